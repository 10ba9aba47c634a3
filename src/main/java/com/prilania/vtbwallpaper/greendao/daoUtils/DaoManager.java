/*
 * Keeps one shared database access point for the app: a single instance, created when the class
 * loads, stores a Context, opens the database on first use and hands out one reused DaoSession.
 * Callers must call init before any getter, and closeConnection drops the helper and the session
 * so that a later getDaoSession builds a new session.
 */
package com.prilania.vtbwallpaper.greendao.daoUtils;

import android.content.Context;

import com.prilania.commonlibrary.BuildConfig;
import com.prilania.vtbwallpaper.greendao.gen.DaoMaster;
import com.prilania.vtbwallpaper.greendao.gen.DaoSession;

import org.greenrobot.greendao.query.QueryBuilder;

/**
 * Description:DaoManager 数据库管理者
 */

public class DaoManager {
    private static final String TAG = DaoManager.class.getSimpleName();

    private static volatile DaoManager manager = new DaoManager();
    private DaoMaster.DevOpenHelper mHelper;//数据库的帮助类
    private Context mContext;
    private DaoMaster mDaoMaster;//数据的管理类型
    private DaoSession mDaoSession;
    private static final String DB_NAME = "VTB_WALLPAPER_DB";

    public static DaoManager getInstance() {
        return manager;
    }

    private DaoManager() {
        setDebug();
    }

    /**
     * Must run before the first getDaoMaster call, because the helper is built from this context;
     * once the database is open, passing a new context changes nothing.
     */
    public void init(Context context) {
        mContext = context;
    }


    public DaoMaster getDaoMaster() {
        if (mDaoMaster == null) {
            mHelper = new DaoMaster.DevOpenHelper(mContext, DB_NAME, null);
            mDaoMaster = new DaoMaster(mHelper.getWritableDatabase());
        }
        return mDaoMaster;
    }

    public DaoSession getDaoSession() {
        if (mDaoSession == null) {
            if (mDaoMaster == null) {
                mDaoMaster = getDaoMaster();
            }
            // Built once and reused, so every DAO wrapper shares this session and its identity
            // scopes.
            mDaoSession = mDaoMaster.newSession();
        }
        return mDaoSession;
    }

    public void setDebug() {
        // The logging flags are static in QueryBuilder, so turning them on affects every query in
        // the process.
        if (BuildConfig.ENVIRONMENT) {
            QueryBuilder.LOG_SQL = true;
            QueryBuilder.LOG_VALUES = true;
        }
    }


    public void closeConnection() {
        closeHelper();
        closeDaoSession();
    }

    public void closeHelper() {
        if (mHelper != null) {
            mHelper.close();
            mHelper = null;
        }
    }

    public void closeDaoSession() {
        if (mDaoSession != null) {
            mDaoSession.clear();
            mDaoSession = null;
        }
    }
}
