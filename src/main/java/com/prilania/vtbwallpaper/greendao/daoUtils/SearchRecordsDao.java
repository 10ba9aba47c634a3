/*
 * Stores and reads search history rows through the shared DaoManager session: each record holds a
 * type, a name and a time, lists come back newest first, and a whole type can be deleted at once.
 * Write methods catch any exception and report it as false, while the list queries let exceptions
 * reach the caller.
 */
package com.prilania.vtbwallpaper.greendao.daoUtils;

import android.content.Context;

import com.prilania.vtbwallpaper.entitys.SearchRecordsEntity;
import com.prilania.vtbwallpaper.greendao.gen.SearchRecordsEntityDao;
import com.prilania.vtbwallpaper.utils.VTBTimeUtils;

import java.util.List;

/**
 * Description:SearchRecordsDao
 */

public class SearchRecordsDao {

    private DaoManager mManager;

    /**
     * The manager is a singleton, so this only swaps the context it will use if the database has
     * not been opened yet.
     */
    public SearchRecordsDao(Context context) {
        mManager = DaoManager.getInstance();
        mManager.init(context);
    }

    /**
     * 添加或者更新搜索记录
     */
    public boolean insertOrUp(SearchRecordsEntity entity) {
        boolean sign = false;
        try {
            // INSERT OR REPLACE: a row with the same _id, or with the same VTB_NAME (a UNIQUE
            // column), is replaced rather than duplicated.
            mManager.getDaoSession().getSearchRecordsEntityDao().insertOrReplace(entity);
            sign = true;
        } catch (Exception e) {
            sign = false;
            e.printStackTrace();
        }
        return sign;
    }


    /**
     * 添加或者更新搜索记录
     */
    public boolean insertOrUp(String vtbType, String vtbName) {
        boolean sign = false;
        try {
            SearchRecordsEntity entity = new SearchRecordsEntity();
            entity.setVtbType(vtbType);
            entity.setVtbName(vtbName);
            // No _id is set, so the name decides: saving the name "abc" twice leaves one row,
            // holding the second call's type and time.
            entity.setVtbTime(VTBTimeUtils.currentDateParserLong());
            mManager.getDaoSession().getSearchRecordsEntityDao().insertOrReplace(entity);
            sign = true;
        } catch (Exception e) {
            sign = false;
            e.printStackTrace();
        }
        return sign;
    }

    /**
     * 获取指定类型的记录
     */
    public List<SearchRecordsEntity> getSearchRecordsAllInType(String vtbType) {
        // Exact match on type, newest VTB_TIME first; an unknown type gives an empty list.
        return mManager.getDaoSession().getSearchRecordsEntityDao().queryBuilder().
                where(SearchRecordsEntityDao.Properties.VtbType.eq(vtbType)).orderDesc(SearchRecordsEntityDao.Properties.VtbTime).list();

    }



    /**
     * 获取全部记录
     */
    public List<SearchRecordsEntity> getSearchRecordsAll() {
        return mManager.getDaoSession().getSearchRecordsEntityDao().queryBuilder().orderDesc(SearchRecordsEntityDao.Properties.VtbTime).list();
    }


    /**
     * 删除指定类型的全部搜索记录
     */
    public boolean deleteAll(String vtbType) {
        boolean sign;
        try {
            List<SearchRecordsEntity> vtbEntityList = mManager.getDaoSession().getSearchRecordsEntityDao().queryBuilder()
                    .where(SearchRecordsEntityDao.Properties.VtbType.eq(vtbType)).list();
            // An empty match skips the delete but still counts as success.
            if (vtbEntityList.size() > 0) {
                mManager.getDaoSession().getSearchRecordsEntityDao().deleteInTx(vtbEntityList);
            }
            sign = true;
        } catch (Exception e) {
            sign = false;
            e.printStackTrace();
        }
        return sign;
    }

}
