/*
 * Describes one row of a typed list: type chooses the row kind from the Type constants, data holds
 * its payload and groupExt holds an optional extra value that only the three-argument constructor
 * sets. The IntDef lets lint flag type values outside the listed constants.
 */
package com.team.cleaner.bean;

import androidx.annotation.IntDef;

public class ItemModel {

    public int type;
    public Object data;
    public Object groupExt;

    public ItemModel(int type, Object data) {
        this.type = type;
        this.data = data;
    }

    public ItemModel(int type, Object data, Object groupExt) {
        this.type = type;
        this.data = data;
        this.groupExt = groupExt;
    }

    @IntDef({Type.ITEM_DEFAULT_EMPTY, Type.ITEM_TYPE_NAME, Type.ITEM_CACHE_JUNK, Type.ITEM_APK_FILES, Type.ITEM_AD_JUNK, Type.ITEM_JUNK_FILES,
            Type.ITEM_CACHE_JUNK_CONTENT, Type.ITEM_APK_FILES_CONTENT, Type.ITEM_AD_JUNK_CONTENT, Type.ITEM_JUNK_FILES_CONTENT,
            Type.ITEM_CONTENT, Type.ITEM_LINE})
    public @interface Type {

        int ITEM_DEFAULT_EMPTY = 999;

        int ITEM_TYPE_NAME = 100;

        int ITEM_CONTENT = 101;

        int ITEM_LINE = 102;

        /*应用缓存垃圾和内存垃圾*/
        int ITEM_CACHE_JUNK = 103;

        // Each header type has a content type one higher: 103 to 104, 105 to 106, 107 to 108 and
        // 109 to 110.
        int ITEM_APK_FILES = 107;

        int ITEM_AD_JUNK = 105;

        int ITEM_JUNK_FILES = 109;


        /*应用缓存垃圾和内存垃圾子条目*/
        int ITEM_CACHE_JUNK_CONTENT = 104;

        int ITEM_APK_FILES_CONTENT = 108;

        int ITEM_AD_JUNK_CONTENT = 106;

        int ITEM_JUNK_FILES_CONTENT = 110;
    }
}
