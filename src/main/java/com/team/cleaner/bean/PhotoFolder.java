package com.team.cleaner.bean;

/**
 * One folder of the photo cleaner grid: its first image (shown and deleted) and the size in bytes
 * of all its images.
 */
public class PhotoFolder {

    private final String firstPhotoPath;
    private final long size;

    public PhotoFolder(String firstPhotoPath, long size) {
        this.firstPhotoPath = firstPhotoPath;
        this.size = size;
    }

    public String getFirstPhotoPath() {
        return firstPhotoPath;
    }

    public long getSize() {
        return size;
    }
}
