package com.team.cleaner.bean;

/**
 * One entry of the photo cleaner grid: the image shown (and deleted) and its size in bytes.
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
