/*
 * Application subclass that stores itself in a static field, so code without a Context can reach
 * one. Logging is configured in a static block at class load. onCreate registers activity
 * lifecycle callbacks, initializes SDKs, starts a background database check, sets AutoSize to
 * millimeter subunits and prepares the VPN config and MMKV storage.
 */
package com.team.cleaner.app;

import android.app.Application;
import android.content.Context;

import com.team.cleaner.config.Common;
import com.team.cleaner.utils.ScanUtil2;
import com.team.cleaner.utils.log.Log;
import com.tencent.mmkv.MMKV;
import com.quavilix.vpn.VPNConfig;

import me.jessyan.autosize.AutoSizeConfig;
import me.jessyan.autosize.unit.Subunits;

public class App extends Application {

    public static App instance;

    public App() {
        // Setting the field in the constructor makes getInstance usable before onCreate runs.
        instance = this;
    }

    public static App getInstance() {
        return instance;
    }

    public static Context getContext() {
        return getInstance();
    }

    //1 Log
    static {
        // Runs once at class load, before any App instance exists.
        Log.DEBUG = Common.isDebug;
        Log.initLogger();
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;

        registerActivityLifecycleCallbacks(new StatisticActivityLifecycleCallback());
        AppInit.INSTANCE.initSDKs(this);

        // Runs the database check on a plain thread so it does not hold up startup on the main
        // thread.
        new Thread() {
            @Override
            public void run() {
                super.run();
                new ScanUtil2().checkDb(instance);
            }
        }.start();

        // Only MM subunits are scaled; dp and sp values are left unadapted.
        AutoSizeConfig.getInstance().getUnitsManager().setSupportDP(false).setSupportSP(false).setSupportSubunits(Subunits.MM);
        prepareVpnEnv();
    }

    @Override
    public void onTrimMemory(int level) {
        super.onTrimMemory(level);
        // TRIM_MEMORY_UI_HIDDEN means all app UI is hidden. The flag is not cleared here.
        if(level == TRIM_MEMORY_UI_HIDDEN){
            ActivityStack.INSTANCE.setAppBackground(true);
        }
    }

    private void prepareVpnEnv() {
        VPNConfig.INSTANCE.setVPN_PACKAGE(getPackageName());
        MMKV.initialize(this);
    }

}
