/*
 * Maps WallpaperEntity objects to the WALLPAPER_ENTITY table for greenDAO's AbstractDao: column
 * metadata, table DDL, binding fields to statement parameters, building entities from cursor rows
 * and writing new row ids back after inserts. WallpaperDao's queries are built from Properties, so
 * a renamed column must change here, in the DDL and in both the bind and read paths together,
 * keeping the same positions.
 */
package com.prilania.vtbwallpaper.greendao.gen;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.prilania.vtbwallpaper.entitys.WallpaperEntity;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/** 
 * DAO for table "WALLPAPER_ENTITY".
*/
public class WallpaperEntityDao extends AbstractDao<WallpaperEntity, Long> {

    public static final String TABLENAME = "WALLPAPER_ENTITY";

    /**
     * Properties of entity WallpaperEntity.<br/>
     * Can be used for QueryBuilder and for referencing column names.
    */
    public static class Properties {
        /**
         * The ordinal is the column position; the bind index is ordinal + 1 and the cursor offset
         * adds the ordinal, e.g. Url is parameter 3 and offset + 2.
         */
        public final static Property _id = new Property(0, Long.class, "_id", true, "_id");
        public final static Property Kind = new Property(1, String.class, "kind", false, "KIND");
        public final static Property Url = new Property(2, String.class, "url", false, "URL");
        public final static Property Name = new Property(3, String.class, "name", false, "NAME");
        public final static Property Classes = new Property(4, String.class, "classes", false, "CLASSES");
        public final static Property VtbType = new Property(5, String.class, "vtbType", false, "VTB_TYPE");
        public final static Property IsCollection = new Property(6, boolean.class, "isCollection", false, "IS_COLLECTION");
    }


    public WallpaperEntityDao(DaoConfig config) {
        super(config);
    }
    
    public WallpaperEntityDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // Only _id is a key: nothing stops two rows sharing url, name and label, so duplicate
        // favourites are kept out by WallpaperDao's lookup rather than by the table. IS_COLLECTION
        // holds the boolean as an INTEGER that cannot be NULL.
        db.execSQL("CREATE TABLE " + constraint + "\"WALLPAPER_ENTITY\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: _id
                "\"KIND\" TEXT," + // 1: kind
                "\"URL\" TEXT," + // 2: url
                "\"NAME\" TEXT," + // 3: name
                "\"CLASSES\" TEXT," + // 4: classes
                "\"VTB_TYPE\" TEXT," + // 5: vtbType
                "\"IS_COLLECTION\" INTEGER NOT NULL );"); // 6: isCollection
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"WALLPAPER_ENTITY\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, WallpaperEntity entity) {
        // Clearing stops a reused statement from keeping the last entity's values; unbound text
        // fields are written as NULL and a null _id gets a new AUTOINCREMENT key.
        stmt.clearBindings();
 
        Long _id = entity.get_id();
        if (_id != null) {
            stmt.bindLong(1, _id);
        }
 
        String kind = entity.getKind();
        if (kind != null) {
            stmt.bindString(2, kind);
        }
 
        String url = entity.getUrl();
        if (url != null) {
            stmt.bindString(3, url);
        }
 
        String name = entity.getName();
        if (name != null) {
            stmt.bindString(4, name);
        }
 
        String classes = entity.getClasses();
        if (classes != null) {
            stmt.bindString(5, classes);
        }
 
        String vtbType = entity.getVtbType();
        if (vtbType != null) {
            stmt.bindString(6, vtbType);
        }
        // The flag is stored as 1 for true and 0 for false, matching the non-zero test when
        // reading.
        stmt.bindLong(7, entity.getIsCollection() ? 1L: 0L);
    }

    /**
     * Same binding for the platform SQLiteStatement; both versions must use the same indexes.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, WallpaperEntity entity) {
        stmt.clearBindings();
 
        Long _id = entity.get_id();
        if (_id != null) {
            stmt.bindLong(1, _id);
        }
 
        String kind = entity.getKind();
        if (kind != null) {
            stmt.bindString(2, kind);
        }
 
        String url = entity.getUrl();
        if (url != null) {
            stmt.bindString(3, url);
        }
 
        String name = entity.getName();
        if (name != null) {
            stmt.bindString(4, name);
        }
 
        String classes = entity.getClasses();
        if (classes != null) {
            stmt.bindString(5, classes);
        }
 
        String vtbType = entity.getVtbType();
        if (vtbType != null) {
            stmt.bindString(6, vtbType);
        }
        stmt.bindLong(7, entity.getIsCollection() ? 1L: 0L);
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // Column 0 is the key; offset allows the entity to start later in a wider cursor row.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    /** @inheritdoc */
    @Override
    public WallpaperEntity readEntity(Cursor cursor, int offset) {
        // Reads columns in order; isCollection is true for any non-zero value, so 1 and any other
        // non-zero integer read as collected.
        WallpaperEntity entity = new WallpaperEntity( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // _id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // kind
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // url
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // name
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // classes
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // vtbType
            cursor.getShort(offset + 6) != 0 // isCollection
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, WallpaperEntity entity, int offset) {
        // Refills an existing instance in place, one setter per column in the same order.
        entity.set_id(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setKind(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setUrl(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setName(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setClasses(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setVtbType(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setIsCollection(cursor.getShort(offset + 6) != 0);
     }
    
    /** @inheritdoc */
    @Override
    protected final Long updateKeyAfterInsert(WallpaperEntity entity, long rowId) {
        // Because _id is INTEGER PRIMARY KEY the rowid is the key; storing it lets later
        // updateInTx and deleteInTx calls in WallpaperDao find this row.
        entity.set_id(rowId);
        return rowId;
    }
    
    /** @inheritdoc */
    @Override
    public Long getKey(WallpaperEntity entity) {
        // A null entity yields a null key instead of throwing.
        if(entity != null) {
            return entity.get_id();
        } else {
            return null;
        }
    }

    /** @inheritdoc */
    @Override    
    public boolean hasKey(WallpaperEntity entity) {
        return entity.get_id() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        // true allows update and updateInTx on wallpapers, as upWallpaperList uses.
        return true;
    }
    
}
