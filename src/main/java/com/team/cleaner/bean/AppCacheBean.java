/*
 * Carries one row of the "app_cache" table: app name, package name, an int flag and a cache path,
 * in the same order as AppCacheBeanDao's columns 0 to 3. The DAO reads rows through the
 * four-argument constructor, so its parameter order must stay in step with that column order.
 */
package com.team.cleaner.bean;

public class AppCacheBean {

    String appName;
    String pkgName; // 包名
    /**
     * Stored as a plain int; nothing here limits it to particular values.
     */
    int hasReg;//是否已经注册改广告包名
    String appCachePath;

    public AppCacheBean(String appName, String pkgName, int hasReg, String appCachePath) {
        this.appName = appName;
        this.pkgName = pkgName;
        this.hasReg = hasReg;
        this.appCachePath = appCachePath;

    }

    public AppCacheBean() {
    }

    public String getAppName() {
        return appName;
    }

    public void setAppName(String appName) {
        this.appName = appName;
    }

    public String getPkgName() {
        return pkgName;
    }

    public void setPkgName(String pkgName) {
        this.pkgName = pkgName;
    }

    public int getHasReg() {
        return hasReg;
    }

    public void setHasReg(int hasReg) {
        this.hasReg = hasReg;
    }

    public String getAppCachePath() {
        return appCachePath;
    }

    public void setAppCachePath(String appCachePath) {
        this.appCachePath = appCachePath;
    }
}
