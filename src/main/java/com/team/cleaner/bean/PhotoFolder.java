/*
 * Accumulates one folder's image paths and their total byte size as add is called.
 */
package com.team.cleaner.bean;

import java.util.ArrayList;
import java.util.List;

/**
 * One folder of the photo cleaner grid: its images (the first is shown; all are deleted) and the
 * size in bytes of all of them.
 */
public class PhotoFolder {

    private final List<String> paths = new ArrayList<>();
    private long size;

    public void add(String path, long size) {
        paths.add(path);
        this.size += size;
    }

    public String getFirstPhotoPath() {
        // Throws IndexOutOfBoundsException when no path has been added yet.
        return paths.get(0);
    }

    public List<String> getPaths() {
        // Returns the live list, so a caller's changes show up here.
        return paths;
    }

    public long getSize() {
        return size;
    }
}
