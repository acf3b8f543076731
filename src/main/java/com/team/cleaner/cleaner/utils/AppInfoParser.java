/*
 * Builds AppInfo lists from the packages that PackageManager reports as installed, copying each
 * package's name, icon, label and APK source path. isLock is never set here, so it stays false.
 * getAppInfos keeps every package, while getNotSystemAppInfos drops system apps and updated system
 * apps.
 */
package com.team.cleaner.cleaner.utils;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import java.util.ArrayList;
import java.util.List;

public class AppInfoParser {
    /**
     * Returns a new list with one entry per package from getInstalledPackages(0). Icons and labels
     * are loaded inside the loop, so the cost grows with the number of packages.
     */
    public static List<AppInfo> getAppInfos(Context context) {
        PackageManager packMgr = context.getPackageManager();
        List<PackageInfo> packInfos = packMgr.getInstalledPackages(0);
        List<AppInfo> appInfos = new ArrayList<AppInfo>();
        for (PackageInfo packInfo : packInfos) {
            AppInfo appInfo = new AppInfo();
            appInfo.packageName = packInfo.packageName;
            appInfo.icon = packInfo.applicationInfo.loadIcon(packMgr);
            appInfo.appName = packInfo.applicationInfo.loadLabel(packMgr)
                    .toString();
            appInfo.apkPath = packInfo.applicationInfo.sourceDir;
            appInfos.add(appInfo);
        }
        return appInfos;
    }

    public static List<AppInfo> getNotSystemAppInfos(Context context) {
        PackageManager packMgr = context.getPackageManager();
        List<PackageInfo> packInfos = packMgr.getInstalledPackages(0);
        List<AppInfo> appInfos = new ArrayList<AppInfo>();
        for (PackageInfo packInfo : packInfos) {
            // isSystem为true的应用是系统应用
            boolean isSystem = (packInfo.applicationInfo.flags & ApplicationInfo.FLAG_SYSTEM) == 1;
            // isSysUpdate为true的应用是系统更新的应用
            boolean isSysUpdate = (packInfo.applicationInfo.flags & ApplicationInfo.FLAG_UPDATED_SYSTEM_APP) != 0;
            // A package is kept only if neither flag is set, so a preinstalled app that has since
            // been updated is also left out.
            if (!(isSystem || isSysUpdate)) {
                AppInfo appInfo = new AppInfo();
                appInfo.packageName = packInfo.packageName;
                appInfo.icon = packInfo.applicationInfo.loadIcon(packMgr);
                appInfo.appName = packInfo.applicationInfo.loadLabel(packMgr)
                        .toString();
                appInfo.apkPath = packInfo.applicationInfo.sourceDir;
                appInfos.add(appInfo);
            }
        }
        return appInfos;

    }
}
