// Stand-in for the AppsFlyer attribution SDK (not served here): sends nothing; keeps the dev key and the
// debug flag, and with the debug flag on logs what it would do (tag "AppsFlyer").
package com.appsflyer;

import android.content.Context;
import android.util.Log;

public class AppsFlyerLib {
    private static final AppsFlyerLib INSTANCE = new AppsFlyerLib();
    private String devKey;
    private boolean debugLog;

    public static AppsFlyerLib getInstance() {
        return INSTANCE;
    }

    public AppsFlyerLib init(String devKey, AppsFlyerConversionListener listener, Context context) {
        this.devKey = devKey;
        return this;
    }

    public void start(Context context) {
        if (debugLog) Log.d("AppsFlyer", "start with dev key " + devKey + " (stand-in: nothing sent)");
    }

    public void setDebugLog(boolean debugLog) {
        this.debugLog = debugLog;
    }
}
