/*
 * Supplies the app with lists of rule rows from a SQLite file in the cache directory. getInstance
 * returns a process-wide object that holds only the file path. Each getter opens a read-only
 * handle, wraps it in a fresh greenDAO session, loads every row of one table and closes the handle
 * in a finally block. No connection or session is shared between calls, so the getters can be
 * called in any order.
 */
package com.team.cleaner.db;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import com.team.cleaner.bean.AdBean;
import com.team.cleaner.bean.AdBeanDao;
import com.team.cleaner.bean.ApkBean;
import com.team.cleaner.bean.ApkBeanDao;
import com.team.cleaner.bean.AppCacheBean;
import com.team.cleaner.bean.AppCacheBeanDao;
import com.team.cleaner.bean.DaoSession;
import com.team.cleaner.bean.ResidualJunkBean;
import com.team.cleaner.bean.ResidualJunkBeanDao;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.StandardDatabase;
import org.greenrobot.greendao.identityscope.IdentityScopeType;
import org.greenrobot.greendao.internal.DaoConfig;

import java.io.File;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Reads the scan rules from cacheDir/rule/rule.db (copied from assets by ScanUtil2.checkDb).
 * Each read opens the file, loads one table through its DAO and closes it again, so a copy made
 * later (checkDb rewrites the file) is always what gets read.
 */
public class DbController {

    private static DbController instance;

    private final String dbPath;

    private DbController(String dbPath) {
        this.dbPath = dbPath;
    }

    public static synchronized DbController getInstance(Context context) {
        String path = new File(context.getCacheDir(), "rule/rule.db").getAbsolutePath();
        // The path is rebuilt from the given context on every call. If nothing is held yet, or the
        // held path differs, a new instance replaces the old one, so the object always points at
        // the current cache directory's rule/rule.db.
        if (instance == null || !instance.dbPath.equals(path)) {
            instance = new DbController(path);
        }
        return instance;
    }

    public List<AppCacheBean> getAppCacheBeans() {
        Database db = open();
        try {
            // loadAll reads the whole table into a list before the finally closes the handle, so
            // the returned list stays usable after the database is closed.
            return newSession(db).getAppCacheBeanDao().loadAll();
        } finally {
            db.close();
        }
    }

    public List<AdBean> getAdBeans() {
        Database db = open();
        try {
            return newSession(db).getAdBeanDao().loadAll();
        } finally {
            db.close();
        }
    }

    public List<ApkBean> getApkBeans() {
        Database db = open();
        try {
            return newSession(db).getApkBeanDao().loadAll();
        } finally {
            db.close();
        }
    }

    public List<ResidualJunkBean> getResidualJunkBeans() {
        Database db = open();
        try {
            return newSession(db).getResidualJunkBeanDao().loadAll();
        } finally {
            db.close();
        }
    }

    private Database open() {
        // OPEN_READONLY means a missing or unreadable file makes openDatabase throw an
        // SQLiteException instead of creating an empty database.
        return new StandardDatabase(SQLiteDatabase.openDatabase(dbPath, null, SQLiteDatabase.OPEN_READONLY));
    }

    /**
     * The entities have no key, so no identity scope is used.
     */
    private static DaoSession newSession(Database db) {
        // Every DAO gets a config bound to the same open handle. The session is discarded after
        // one load, so none of them outlives the close in the caller.
        Map<Class<? extends AbstractDao<?, ?>>, DaoConfig> configs = new HashMap<>();
        configs.put(AdBeanDao.class, new DaoConfig(db, AdBeanDao.class));
        configs.put(ApkBeanDao.class, new DaoConfig(db, ApkBeanDao.class));
        configs.put(AppCacheBeanDao.class, new DaoConfig(db, AppCacheBeanDao.class));
        configs.put(ResidualJunkBeanDao.class, new DaoConfig(db, ResidualJunkBeanDao.class));
        return new DaoSession(db, IdentityScopeType.None, configs);
    }
}
