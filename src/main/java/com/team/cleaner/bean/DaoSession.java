/*
 * Ties the four DAOs to one database under a greenDAO session. The constructor clones each DAO's
 * config from the supplied map, sets up its identity scope with the given type, builds the DAO on
 * that config and registers it for its entity class. The DAOs are final and created once per
 * session; clear only empties the identity scopes and leaves the DAOs and database in place.
 */
package com.team.cleaner.bean;

import java.util.Map;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.AbstractDaoSession;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.identityscope.IdentityScopeType;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * @see org.greenrobot.greendao.AbstractDaoSession
 */
public class DaoSession extends AbstractDaoSession {

    private final DaoConfig adBeanDaoConfig;
    private final DaoConfig apkBeanDaoConfig;
    private final DaoConfig appCacheBeanDaoConfig;
    private final DaoConfig residualJunkBeanDaoConfig;

    private final AdBeanDao adBeanDao;
    private final ApkBeanDao apkBeanDao;
    private final AppCacheBeanDao appCacheBeanDao;
    private final ResidualJunkBeanDao residualJunkBeanDao;

    public DaoSession(Database db, IdentityScopeType type, Map<Class<? extends AbstractDao<?, ?>>, DaoConfig>
            daoConfigMap) {
        super(db);

        // Cloning gives this session its own config and identity scope, so entities cached here
        // are not shared with other sessions built from the same map; a map missing any of the
        // four DAO classes makes get return null and clone throw.
        adBeanDaoConfig = daoConfigMap.get(AdBeanDao.class).clone();
        adBeanDaoConfig.initIdentityScope(type);

        apkBeanDaoConfig = daoConfigMap.get(ApkBeanDao.class).clone();
        apkBeanDaoConfig.initIdentityScope(type);

        appCacheBeanDaoConfig = daoConfigMap.get(AppCacheBeanDao.class).clone();
        appCacheBeanDaoConfig.initIdentityScope(type);

        residualJunkBeanDaoConfig = daoConfigMap.get(ResidualJunkBeanDao.class).clone();
        residualJunkBeanDaoConfig.initIdentityScope(type);

        adBeanDao = new AdBeanDao(adBeanDaoConfig, this);
        apkBeanDao = new ApkBeanDao(apkBeanDaoConfig, this);
        appCacheBeanDao = new AppCacheBeanDao(appCacheBeanDaoConfig, this);
        residualJunkBeanDao = new ResidualJunkBeanDao(residualJunkBeanDaoConfig, this);

        // Registration links each entity class to its DAO so the inherited session methods can
        // find the right DAO from an entity's class.
        registerDao(AdBean.class, adBeanDao);
        registerDao(ApkBean.class, apkBeanDao);
        registerDao(AppCacheBean.class, appCacheBeanDao);
        registerDao(ResidualJunkBean.class, residualJunkBeanDao);
    }
    
    /**
     * Drops entities cached in every identity scope, so later reads build fresh objects from the
     * database; rows themselves are untouched.
     */
    public void clear() {
        adBeanDaoConfig.clearIdentityScope();
        apkBeanDaoConfig.clearIdentityScope();
        appCacheBeanDaoConfig.clearIdentityScope();
        residualJunkBeanDaoConfig.clearIdentityScope();
    }

    public AdBeanDao getAdBeanDao() {
        return adBeanDao;
    }

    public ApkBeanDao getApkBeanDao() {
        return apkBeanDao;
    }

    public AppCacheBeanDao getAppCacheBeanDao() {
        return appCacheBeanDao;
    }

    public ResidualJunkBeanDao getResidualJunkBeanDao() {
        return residualJunkBeanDao;
    }

}
