/*
 * Maps AppCacheBean objects to the four-column "app_cache" table through greenDAO's AbstractDao.
 * bindValues fills parameters 1 to 4 from the bean, and readEntity fills the bean from cursor
 * columns offset+0 to offset+3, so both must follow the Properties order. The key type is Void and
 * the key methods return null or false, so no primary key is tracked. The two bindValues overloads
 * must stay identical.
 */
package com.team.cleaner.bean;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/** 
 * DAO for table "app_cache".
*/
public class AppCacheBeanDao extends AbstractDao<AppCacheBean, Void> {

    public static final String TABLENAME = "app_cache";

    /**
     * Properties of entity AppCacheBean.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        public final static Property AppName = new Property(0, String.class, "appName", false, "APP_NAME");
        public final static Property PkgName = new Property(1, String.class, "pkgName", false, "PKG_NAME");
        /**
         * The only non-string column; declared with int.class, so the entity field is a primitive
         * that can never hold null.
         */
        public final static Property HasReg = new Property(2, int.class, "hasReg", false, "HAS_REG");
        public final static Property AppCachePath = new Property(3, String.class, "appCachePath", false, "APP_CACHE_PATH");
    }


    public AppCacheBeanDao(DaoConfig config) {
        super(config);
    }
    
    public AppCacheBeanDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, AppCacheBean entity) {
        // Clearing resets all four parameters to NULL, so any null string field skipped below is
        // stored as NULL rather than left over from the previous entity.
        stmt.clearBindings();
 
        String appName = entity.getAppName();
        if (appName != null) {
            stmt.bindString(1, appName);
        }
 
        String pkgName = entity.getPkgName();
        if (pkgName != null) {
            stmt.bindString(2, pkgName);
        }
        // Bound unconditionally because the primitive int has no null case; a flag of 0 is stored
        // as 0.
        stmt.bindLong(3, entity.getHasReg());
 
        String appCachePath = entity.getAppCachePath();
        if (appCachePath != null) {
            stmt.bindString(4, appCachePath);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, AppCacheBean entity) {
        stmt.clearBindings();
 
        String appName = entity.getAppName();
        if (appName != null) {
            stmt.bindString(1, appName);
        }
 
        String pkgName = entity.getPkgName();
        if (pkgName != null) {
            stmt.bindString(2, pkgName);
        }
        stmt.bindLong(3, entity.getHasReg());
 
        String appCachePath = entity.getAppCachePath();
        if (appCachePath != null) {
            stmt.bindString(4, appCachePath);
        }
    }

    @Override
    public Void readKey(Cursor cursor, int offset) {
        return null;
    }    

    @Override
    public AppCacheBean readEntity(Cursor cursor, int offset) {
        // Offset is the cursor index of the first column: with offset 2 the name comes from column
        // 2, the package from 3, the flag from 4 and the path from 5. String columns map NULL to
        // null, while the flag column is read without a null check.
        AppCacheBean entity = new AppCacheBean( //
            cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0), // appName
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // pkgName
            cursor.getInt(offset + 2), // hasReg
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3) // appCachePath
        );
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, AppCacheBean entity, int offset) {
        entity.setAppName(cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0));
        entity.setPkgName(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setHasReg(cursor.getInt(offset + 2));
        entity.setAppCachePath(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
     }
    
    @Override
    protected final Void updateKeyAfterInsert(AppCacheBean entity, long rowId) {
        return null;
    }
    
    @Override
    public Void getKey(AppCacheBean entity) {
        return null;
    }

    @Override
    public boolean hasKey(AppCacheBean entity) {
        return false;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
    
}
