/*
 * Mutable holder for one app's label, package, icon, lock flag and APK path.
 */
package com.team.cleaner.cleaner.utils;

import android.graphics.drawable.Drawable;

public class AppInfo {
    public String appName;
    public String packageName;
    public Drawable icon;
    public boolean isLock;
    public String apkPath;
}
