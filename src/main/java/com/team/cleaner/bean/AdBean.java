/*
 * Plain holder for an ad's name and path. A constructor sets both, and getters and setters read
 * and replace them with no check on either value.
 */
package com.team.cleaner.bean;

/**
 * The entity for the "ad_cache" table: AD_NAME and AD_PATH, with no key.
 */
public class AdBean {

    String adName;
    String adPath;

    public AdBean(String adName, String adPath) {
        this.adName = adName;
        this.adPath = adPath;
    }

    public String getAdName() {
        return adName;
    }

    public void setAdName(String adName) {
        this.adName = adName;
    }

    public String getAdPath() {
        return adPath;
    }

    public void setAdPath(String adPath) {
        this.adPath = adPath;
    }
}
