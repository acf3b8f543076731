/*
 * Maps ResidualJunkBean objects to and from rows of the residual_junks table through greenDAO's
 * AbstractDao, with Void as the key type. The column order fixed in Properties (appName, pkgNames,
 * residualJunkPath) is used by both bindValues overloads as 1-based parameter indexes and by both
 * readEntity overloads as cursor offsets, so all of them must change together. Every key hook
 * returns null or false, so the entity carries no key value of its own.
 */
package com.team.cleaner.bean;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "residual_junks".
*/
public class ResidualJunkBeanDao extends AbstractDao<ResidualJunkBean, Void> {

    public static final String TABLENAME = "residual_junks";

    /**
     * Properties of entity ResidualJunkBean.<br/>
     * Can be used for QueryBuilder and for referencing column names.
    */
    public static class Properties {
        /**
         * Ordinal 0 here pairs with bind index 1 and cursor column offset + 0, and each later
         * property shifts both by one.
         */
        public final static Property AppName = new Property(0, String.class, "appName", false, "APP_NAME");
        public final static Property PkgNames = new Property(1, String.class, "pkgNames", false, "PKG_NAMES");
        public final static Property ResidualJunkPath = new Property(2, String.class, "residualJunkPath", false, "RESIDUAL_JUNK_PATH");
    }


    public ResidualJunkBeanDao(DaoConfig config) {
        super(config);
    }
    
    public ResidualJunkBeanDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, ResidualJunkBean entity) {
        // Clearing first matters when the statement is reused: a null field is simply not bound,
        // so it goes in as SQL NULL rather than as the previous entity's value.
        stmt.clearBindings();
 
        String appName = entity.getAppName();
        if (appName != null) {
            stmt.bindString(1, appName);
        }
 
        String pkgNames = entity.getPkgNames();
        if (pkgNames != null) {
            stmt.bindString(2, pkgNames);
        }
 
        String residualJunkPath = entity.getResidualJunkPath();
        if (residualJunkPath != null) {
            stmt.bindString(3, residualJunkPath);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, ResidualJunkBean entity) {
        // Same binding as the DatabaseStatement overload, but for the platform SQLiteStatement, so
        // the two bodies must stay identical.
        stmt.clearBindings();
 
        String appName = entity.getAppName();
        if (appName != null) {
            stmt.bindString(1, appName);
        }
 
        String pkgNames = entity.getPkgNames();
        if (pkgNames != null) {
            stmt.bindString(2, pkgNames);
        }
 
        String residualJunkPath = entity.getResidualJunkPath();
        if (residualJunkPath != null) {
            stmt.bindString(3, residualJunkPath);
        }
    }

    @Override
    public Void readKey(Cursor cursor, int offset) {
        return null;
    }    

    @Override
    public ResidualJunkBean readEntity(Cursor cursor, int offset) {
        // offset is where this entity's columns begin in the row, so other columns can come before
        // them, and a NULL column becomes a null field.
        ResidualJunkBean entity = new ResidualJunkBean( //
            cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0), // appName
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // pkgNames
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2) // residualJunkPath
        );
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, ResidualJunkBean entity, int offset) {
        // Overwrites all three fields of the given entity, and sets a field to null where its
        // column is NULL.
        entity.setAppName(cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0));
        entity.setPkgNames(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setResidualJunkPath(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
     }
    
    /**
     * The new rowId is dropped because there is no key field to write it into.
     */
    @Override
    protected final Void updateKeyAfterInsert(ResidualJunkBean entity, long rowId) {
        return null;
    }
    
    @Override
    public Void getKey(ResidualJunkBean entity) {
        return null;
    }

    /**
     * Always false, which agrees with getKey returning null for every entity.
     */
    @Override
    public boolean hasKey(ResidualJunkBean entity) {
        return false;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
    
}
