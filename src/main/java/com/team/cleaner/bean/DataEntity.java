/*
 * Models a two-level list: each DataEntity is a titled group with an optional total size and a
 * list of ChildrenData rows. Both levels carry a selection flag that starts as true, so everything
 * is selected until a caller clears it. A ChildrenData row points at either one MFile or a list of
 * MFiles, depending on which constructor built it, and sorts by size from largest to smallest.
 */
package com.team.cleaner.bean;

import android.graphics.drawable.Drawable;

import java.util.List;

public class DataEntity {

    private String title;
    private boolean select = true;
    /**
     * Boxed Long; the two-argument constructor leaves it null.
     */
    private Long size;
    private List<ChildrenData> childrenDataList;

    public DataEntity() {
    }

    public DataEntity(String title, Long size, List<ChildrenData> childrenDataList) {
        this.title = title;
        this.size = size;
        this.childrenDataList = childrenDataList;

    }


    public DataEntity(String title, List<ChildrenData> childrenDataList) {
        this.title = title;
        this.childrenDataList = childrenDataList;
    }

    public boolean isSelect() {
        return select;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }

    public Long getSize() {
        return size;
    }

    public void setSize(Long size) {
        this.size = size;
    }

    public List<ChildrenData> getChildrenDataList() {
        return childrenDataList;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setChildrenDataList(List<ChildrenData> childrenDataList) {
        this.childrenDataList = childrenDataList;
    }

    /**
     * Only one of file and files is set by the first two constructors; the other stays null, and
     * the third constructor sets neither, nor the size or icon.
     */
    public static class ChildrenData implements Comparable<ChildrenData> {
        private String subContent;
        private Long size;
        private boolean select = true;
        private MFile file;
        private Drawable appIcon;
        private List<MFile> files;

        public ChildrenData(String subContent, Long size, Drawable appIcon, MFile file, boolean select) {
            this.subContent = subContent;
            this.size = size;
            this.select = select;
            this.file = file;
            this.appIcon = appIcon;
        }

        public ChildrenData(String subContent, Long size, Drawable appIcon, List<MFile> files, boolean select) {
            this.subContent = subContent;
            this.size = size;
            this.select = select;
            this.files = files;
            this.appIcon = appIcon;
        }


        public ChildrenData(String subContent, boolean select) {
            this.subContent = subContent;
            this.select = select;
        }

        public List<MFile> getFiles() {
            return files;
        }

        public void setFiles(List<MFile> files) {
            this.files = files;
        }

        public MFile getFile() {
            return file;
        }

        public void setFile(MFile file) {
            this.file = file;
        }

        public Drawable getAppIcon() {
            return appIcon;
        }

        public void setAppIcon(Drawable appIcon) {
            this.appIcon = appIcon;
        }

        public Long getSize() {
            return size;
        }

        public void setSize(Long size) {
            this.size = size;
        }

        public String getSubContent() {
            return subContent;
        }

        public void setSubContent(String subContent) {
            this.subContent = subContent;
        }

        public boolean isSelect() {
            return select;
        }

        public void setSelect(boolean select) {
            this.select = select;
        }

        @Override
        public int compareTo(ChildrenData o) {
            // Compares the other row's size with this one, reversing the natural order: sizes 10,
            // 30 and 20 sort as 30, 20, 10. Both sizes must be non-null, otherwise compareTo
            // throws a NullPointerException while sorting.
            return o.size.compareTo(size);//倒序
        }
    }
}
