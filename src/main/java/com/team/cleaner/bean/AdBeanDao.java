/*
 * Maps AdBean objects to rows of the "ad_cache" table through greenDAO's AbstractDao. bindValues
 * copies the two string fields into statement parameters 1 and 2, and readEntity copies cursor
 * columns back into a new or existing AdBean. The key type is Void and every key method returns
 * null or false, so the DAO tracks no primary key for these rows. The two bindValues overloads
 * must stay identical because either statement kind can be used.
 */
package com.team.cleaner.bean;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/** 
 * DAO for table "ad_cache".
*/
public class AdBeanDao extends AbstractDao<AdBean, Void> {

    public static final String TABLENAME = "ad_cache";

    /**
     * Properties of entity AdBean.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Ordinal 0 pairs with bind parameter 1 and cursor column offset+0, and ordinal 1 with
         * parameter 2 and offset+1, so reordering one side means reordering the other.
         */
        public final static Property AdName = new Property(0, String.class, "adName", false, "AD_NAME");
        public final static Property AdPath = new Property(1, String.class, "adPath", false, "AD_PATH");
    }


    public AdBeanDao(DaoConfig config) {
        super(config);
    }
    
    public AdBeanDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, AdBean entity) {
        // Clearing first resets every parameter to NULL, so a null field skipped below is stored
        // as NULL instead of the value bound for the previous entity.
        stmt.clearBindings();
 
        String adName = entity.getAdName();
        if (adName != null) {
            stmt.bindString(1, adName);
        }
 
        String adPath = entity.getAdPath();
        if (adPath != null) {
            stmt.bindString(2, adPath);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, AdBean entity) {
        stmt.clearBindings();
 
        String adName = entity.getAdName();
        if (adName != null) {
            stmt.bindString(1, adName);
        }
 
        String adPath = entity.getAdPath();
        if (adPath != null) {
            stmt.bindString(2, adPath);
        }
    }

    @Override
    public Void readKey(Cursor cursor, int offset) {
        return null;
    }    

    @Override
    public AdBean readEntity(Cursor cursor, int offset) {
        // Offset is the cursor index of this entity's first column: with offset 0 the name comes
        // from column 0 and the path from column 1, and a NULL column becomes a null field.
        AdBean entity = new AdBean( //
            cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0), // adName
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1) // adPath
        );
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, AdBean entity, int offset) {
        entity.setAdName(cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0));
        entity.setAdPath(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
     }
    
    @Override
    protected final Void updateKeyAfterInsert(AdBean entity, long rowId) {
        return null;
    }
    
    @Override
    public Void getKey(AdBean entity) {
        return null;
    }

    @Override
    public boolean hasKey(AdBean entity) {
        return false;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
    
}
