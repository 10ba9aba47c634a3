/*
 * Binds one DAO per table, search records and wallpapers, to a single database and gives each its
 * own identity scope. The constructor clones the shared per-DAO configs from the map, sets up
 * their scopes with the given type and registers each DAO for its entity class; clear empties
 * those scopes.
 */
package com.prilania.vtbwallpaper.greendao.gen;

import com.prilania.vtbwallpaper.entitys.SearchRecordsEntity;
import com.prilania.vtbwallpaper.entitys.WallpaperEntity;

import java.util.Map;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.AbstractDaoSession;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.identityscope.IdentityScopeType;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * Session holding the DAOs of this schema.
*/
public class DaoSession extends AbstractDaoSession {

    private final DaoConfig searchRecordsEntityDaoConfig;
    private final DaoConfig wallpaperEntityDaoConfig;

    private final SearchRecordsEntityDao searchRecordsEntityDao;
    private final WallpaperEntityDao wallpaperEntityDao;

    public DaoSession(Database db, IdentityScopeType type, Map<Class<? extends AbstractDao<?, ?>>, DaoConfig>
            daoConfigMap) {
        super(db);

        // Cloning keeps the identity scope set up here private to this session and leaves the
        // template configs in the map unchanged.
        searchRecordsEntityDaoConfig = daoConfigMap.get(SearchRecordsEntityDao.class).clone();
        searchRecordsEntityDaoConfig.initIdentityScope(type);

        wallpaperEntityDaoConfig = daoConfigMap.get(WallpaperEntityDao.class).clone();
        wallpaperEntityDaoConfig.initIdentityScope(type);

        searchRecordsEntityDao = new SearchRecordsEntityDao(searchRecordsEntityDaoConfig, this);
        wallpaperEntityDao = new WallpaperEntityDao(wallpaperEntityDaoConfig, this);

        // Registration maps the entity class to its DAO so the generic session methods of
        // AbstractDaoSession can find it.
        registerDao(SearchRecordsEntity.class, searchRecordsEntityDao);
        registerDao(WallpaperEntity.class, wallpaperEntityDao);
    }
    
    /**
     * Drops cached entities only; database rows stay, and later loads read them again.
     */
    public void clear() {
        searchRecordsEntityDaoConfig.clearIdentityScope();
        wallpaperEntityDaoConfig.clearIdentityScope();
    }

    public SearchRecordsEntityDao getSearchRecordsEntityDao() {
        return searchRecordsEntityDao;
    }

    public WallpaperEntityDao getWallpaperEntityDao() {
        return wallpaperEntityDao;
    }

}
