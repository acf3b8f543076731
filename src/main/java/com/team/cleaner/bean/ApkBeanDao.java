/*
 * Maps ApkBean objects to the one-column "apk" table through greenDAO's AbstractDao: the path is
 * bound as parameter 1 and read back from cursor column offset+0. The key type is Void and the key
 * methods return null or false, so no primary key is tracked per row. Both bindValues overloads
 * must keep the same binding.
 */
package com.team.cleaner.bean;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/** 
 * DAO for table "apk".
*/
public class ApkBeanDao extends AbstractDao<ApkBean, Void> {

    public static final String TABLENAME = "apk";

    /**
     * Properties of entity ApkBean.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        public final static Property ApkPath = new Property(0, String.class, "apkPath", false, "APK_PATH");
    }


    public ApkBeanDao(DaoConfig config) {
        super(config);
    }
    
    public ApkBeanDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, ApkBean entity) {
        // Clearing resets the parameter to NULL, so a null path is written as NULL and not as the
        // previous entity's path.
        stmt.clearBindings();
 
        String apkPath = entity.getApkPath();
        if (apkPath != null) {
            stmt.bindString(1, apkPath);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, ApkBean entity) {
        stmt.clearBindings();
 
        String apkPath = entity.getApkPath();
        if (apkPath != null) {
            stmt.bindString(1, apkPath);
        }
    }

    @Override
    public Void readKey(Cursor cursor, int offset) {
        return null;
    }    

    @Override
    public ApkBean readEntity(Cursor cursor, int offset) {
        // With offset 0 the path comes from column 0; a NULL column yields an ApkBean whose path
        // is null.
        ApkBean entity = new ApkBean( //
            cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0) // apkPath
        );
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, ApkBean entity, int offset) {
        entity.setApkPath(cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0));
     }
    
    @Override
    protected final Void updateKeyAfterInsert(ApkBean entity, long rowId) {
        return null;
    }
    
    @Override
    public Void getKey(ApkBean entity) {
        return null;
    }

    @Override
    public boolean hasKey(ApkBean entity) {
        return false;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
    
}
