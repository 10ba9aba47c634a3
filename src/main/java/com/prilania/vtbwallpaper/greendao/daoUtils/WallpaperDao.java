/*
 * Manages the wallpaper table, whose rows are either collected favourites (IsCollection true) or
 * catalogue rows (false), all through the shared DaoManager session. insertWallpaperAll replaces
 * every catalogue row and every "hot" search record from a map of type to wallpapers on an async
 * session, while favourites survive. setWallpaperInCollection adds or removes a favourite by
 * matching type, name, label and url, and the query methods filter by type, flag or label
 * substring.
 */
package com.prilania.vtbwallpaper.greendao.daoUtils;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.prilania.vtbwallpaper.entitys.SearchRecordsEntity;
import com.prilania.vtbwallpaper.entitys.WallpaperEntity;
import com.prilania.vtbwallpaper.greendao.gen.SearchRecordsEntityDao;
import com.prilania.vtbwallpaper.greendao.gen.WallpaperEntityDao;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Random;

import org.greenrobot.greendao.async.AsyncSession;

/**
 * Description:WallpaperDao
 */

public class WallpaperDao {

    private DaoManager mManager;

    public WallpaperDao(Context context) {
        mManager = DaoManager.getInstance();
        mManager.init(context);
    }

    /**
     * 添加壁纸
     */
    public boolean insertWallpaper(WallpaperEntity entity) {
        boolean sign = false;
        try {
            // Plain insert: an entity whose _id already exists in the table hits the primary key,
            // the exception is caught and false is returned.
            mManager.getDaoSession().getWallpaperEntityDao().insert(entity);
            sign = true;
        } catch (Exception e) {
            sign = false;
            e.printStackTrace();
        }
        return sign;
    }


    /**
     * 更新本地壁纸
     */
    public boolean upWallpaperList(List<WallpaperEntity> entityList) {
        boolean sign = false;
        try {
            // Each entity is matched by its _id and all are written in one transaction, so one
            // failure leaves every row unchanged.
            mManager.getDaoSession().getWallpaperEntityDao().updateInTx(entityList);
            sign = true;
        } catch (Exception e) {
            sign = false;
            e.printStackTrace();
        }
        return sign;
    }

    /**
     * 获取指定的收藏数据
     *
     * @param vtbType 种类
     * @param name    名字
     * @param classes 标签
     * @param url     路径
     */
    public List<WallpaperEntity> getWallpaperInCollection(String vtbType, String name, String classes, String url) {
        // All five conditions are ANDed, so only collected rows equal on url, type, name and label
        // are returned.
        return mManager.getDaoSession().getWallpaperEntityDao().queryBuilder()
                .where(WallpaperEntityDao.Properties.Url.eq(url), WallpaperEntityDao.Properties.IsCollection.eq(true),
                        WallpaperEntityDao.Properties.VtbType.eq(vtbType),
                        WallpaperEntityDao.Properties.Name.eq(name),
                        WallpaperEntityDao.Properties.Classes.eq(classes)).list();
    }


    /**
     * 设置是否指定的收藏
     *
     * @param wallpaperEntity 收藏实体类
     * @param isShow          是否收藏
     */
    public void setWallpaperInCollection(WallpaperEntity wallpaperEntity, boolean isShow) {
        // Looking up first keeps favourites unique, since the table has no unique column besides
        // _id.
        List<WallpaperEntity> wallpaperEntityList = getWallpaperInCollection(wallpaperEntity.getVtbType(), wallpaperEntity.getName(),
                wallpaperEntity.getClasses(), wallpaperEntity.getUrl());
        // Adding inserts only when no match exists; removing deletes every match, and an empty
        // match deletes nothing.
        if (isShow) {
            //为收藏
            if (wallpaperEntityList == null || wallpaperEntityList.size() <= 0) {
                // A fresh entity without _id is built so the favourite gets its own row and the
                // passed-in entity, possibly a catalogue row, stays as it is.
                WallpaperEntity entity = new WallpaperEntity();
                entity.setIsCollection(true);
                entity.setVtbType(wallpaperEntity.getVtbType());
                entity.setClasses(wallpaperEntity.getClasses());
                entity.setKind(wallpaperEntity.getKind());
                entity.setName(wallpaperEntity.getName());
                entity.setUrl(wallpaperEntity.getUrl());
                insertWallpaper(entity);
            }
        } else {
            //取消收藏
            mManager.getDaoSession().getWallpaperEntityDao().deleteInTx(wallpaperEntityList);
        }
    }


    /**
     * 获取收藏的数据
     * 获取指定结记录
     */
    public List<WallpaperEntity> getWallpaperInType(String vtbType, boolean isCollection) {
        // For example, isCollection true with a type lists that type's favourites; false lists its
        // catalogue rows.
        return mManager.getDaoSession().getWallpaperEntityDao().queryBuilder().
                where(WallpaperEntityDao.Properties.IsCollection.eq(isCollection),
                        WallpaperEntityDao.Properties.VtbType.eq(vtbType)).list();
    }


    /**
     * 获取收藏的数量
     */
    public long getWallpaperInCount(boolean isCollection) {
        // Counts across every type.
        return mManager.getDaoSession().getWallpaperEntityDao().queryBuilder().
                where(WallpaperEntityDao.Properties.IsCollection.eq(isCollection)).count();
    }

    /**
     * 按标签模糊查询壁纸
     */
    public List<WallpaperEntity> getWallpaperInLike(String vtbType, String name) {
        // A null or empty type searches all types. The name is wrapped in % so any label
        // containing it matches, and a % or _ inside name also acts as a LIKE wildcard.
        if (TextUtils.isEmpty(vtbType)) {
            return mManager.getDaoSession().getWallpaperEntityDao().queryBuilder()
                    .where(WallpaperEntityDao.Properties.Classes.like("%" + name + "%")).list();
        }
        return mManager.getDaoSession().getWallpaperEntityDao().queryBuilder()
                .where(WallpaperEntityDao.Properties.VtbType.eq(vtbType), WallpaperEntityDao.Properties.Classes.like("%" + name + "%")).list();
    }


    /**
     * 插入全部壁纸 (清除原数据)
     */
    public AsyncSession insertWallpaperAll(Map<String, List<WallpaperEntity>> map) {
        // The returned session lets the caller listen for or wait on the whole refresh as one
        // operation.
        final AsyncSession asyncSession = mManager.getDaoSession().startAsyncSession();
        final Runnable insertAll = new Runnable() {
            @Override
            public void run() {
                //清除历史数据 并更新新的数据
                List<WallpaperEntity> enList = mManager.getDaoSession().getWallpaperEntityDao().queryBuilder()
                        .where(WallpaperEntityDao.Properties.IsCollection.eq(false)).list();
                // Only non-collected rows are removed, which is how favourites outlive a catalogue
                // refresh.
                if (enList != null && enList.size() > 0) {
                    mManager.getDaoSession().getWallpaperEntityDao().deleteInTx(enList);
                }
                // Old "hot" records are cleared so each refresh builds a new set; other search
                // types are kept.
                List<SearchRecordsEntity> recordsEntityList = mManager.getDaoSession().getSearchRecordsEntityDao().queryBuilder()
                        .where(SearchRecordsEntityDao.Properties.VtbType.eq("hot")).list();
                if (recordsEntityList != null && recordsEntityList.size() > 0) {
                    mManager.getDaoSession().getSearchRecordsEntityDao().deleteInTx(recordsEntityList);
                }

                //下面就是添加新的数据
                List<WallpaperEntity> itemList = null;
                Iterator<Map.Entry<String, List<WallpaperEntity>>> iterator = map.entrySet().iterator();
                while (iterator.hasNext()) {
                    Map.Entry<String, List<WallpaperEntity>> entry = iterator.next();
                    // One list is reused for every map entry and cleared before each, so
                    // insertInTx gets only the current type's wallpapers.
                    if (itemList == null) {
                        itemList = new ArrayList<>();
                    } else {
                        itemList.clear();
                    }
                    List<WallpaperEntity> wallpaperEntityList = entry.getValue();
                    if (wallpaperEntityList != null) {
                        for (int i = 0; i < wallpaperEntityList.size(); i++) {
                            WallpaperEntity entity = wallpaperEntityList.get(i);
                            // The caller's entities are changed in place: each takes its map key
                            // as type and is marked as catalogue.
                            entity.setVtbType(entry.getKey());//上一级的数据
                            entity.setIsCollection(false);
                            itemList.add(entity);
                        }
                        // Each inserted entity gets its new _id written back through
                        // updateKeyAfterInsert.
                        mManager.getDaoSession().getWallpaperEntityDao().insertInTx(itemList);

                        //热门搜索的数据
                        if (wallpaperEntityList.size() > 0) {
                            // Two positions are drawn independently and may coincide; since
                            // VTB_NAME is unique and insertOrReplace replaces, each type adds one
                            // or two hot records, and a label already stored under any type is
                            // replaced by the hot one. No time is set on these records.
                            int pos = new Random().nextInt(wallpaperEntityList.size());
                            WallpaperEntity wallpaperEntity = wallpaperEntityList.get(pos);
                            SearchRecordsEntity recordsEntity = new SearchRecordsEntity();
                            recordsEntity.setVtbName(wallpaperEntity.getClasses());
                            recordsEntity.setVtbType("hot");
                            mManager.getDaoSession().getSearchRecordsEntityDao().insertOrReplace(recordsEntity);

                            int random = new Random().nextInt(wallpaperEntityList.size());
                            WallpaperEntity wallpaperEntity1 = wallpaperEntityList.get(random);
                            SearchRecordsEntity recordsEntity1 = new SearchRecordsEntity();
                            recordsEntity1.setVtbName(wallpaperEntity1.getClasses());
                            recordsEntity1.setVtbType("hot");
                            mManager.getDaoSession().getSearchRecordsEntityDao().insertOrReplace(recordsEntity1);
                        }
                    }
                }
            }
        };
        // Queued from the main looper, so the caller has set its completion listener before the
        // transaction can end.
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                // runInTx only enqueues; the runnable then runs in one transaction on the async
                // session's worker, so the deletes and inserts commit or roll back together.
                asyncSession.runInTx(insertAll);
            }
        });
        // Returned before anything is queued; the work starts only once the main looper runs the
        // posted message.
        return asyncSession;
    }

}
