/*
 * Mutable holder filled through setters; before they run, name and path are null and size is 0,
 * with no check on any value.
 */
package com.team.cleaner.bean;

/**
 * A file found under the Downloads directory: its name, full path and length in bytes.
 */
public class SysDownloadBean {

    private String name;
    private String path;
    private long size;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public long getSize() {
        return size;
    }

    public void setSize(long size) {
        this.size = size;
    }
}
