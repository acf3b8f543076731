/*
 * Holds the single path value stored in ApkBeanDao's "apk" table; the no-arg constructor leaves it
 * null.
 */
package com.team.cleaner.bean;

public class ApkBean {

    String apkPath;

    public ApkBean(String apkPath) {
        this.apkPath = apkPath;
    }

    public ApkBean() {
    }

    public String getApkPath() {
        return this.apkPath;
    }

    public void setApkPath(String apkPath) {
        this.apkPath = apkPath;
    }

}
