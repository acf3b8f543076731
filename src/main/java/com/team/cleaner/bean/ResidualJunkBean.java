/*
 * Plain holder for an app name, a package-names string and a residual-junk path. DaoSession
 * registers this class with a ResidualJunkBeanDao, and the no-arg constructor leaves all three
 * fields null until the setters fill them.
 */
package com.team.cleaner.bean;

public class ResidualJunkBean {
    String appName;
    String pkgNames; // 包名
    String residualJunkPath;

    public ResidualJunkBean(String appName, String pkgNames, String residualJunkPath) {
        this.appName = appName;
        this.pkgNames = pkgNames;
        this.residualJunkPath = residualJunkPath;
    }

    public ResidualJunkBean() {
    }

    public String getAppName() {
        return appName;
    }

    public void setAppName(String appName) {
        this.appName = appName;
    }

    public String getPkgNames() {
        return pkgNames;
    }

    public void setPkgNames(String pkgNames) {
        this.pkgNames = pkgNames;
    }

    public String getResidualJunkPath() {
        return residualJunkPath;
    }

    public void setResidualJunkPath(String residualJunkPath) {
        this.residualJunkPath = residualJunkPath;
    }
}
