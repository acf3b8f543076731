/*
 * Tagged loggers that all obey one shared DEBUG switch, so nothing prints while it is false. The
 * plain levels pass text straight through. api joins prefix and message with a space. json indents
 * a body by two spaces before logging it at debug level.
 */
package com.team.cleaner.utils.log;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Tagged logger over android.util.Log. Nothing is printed unless DEBUG is true (App sets it from
 * Common.isDebug).
 */
public class Log {

    /**
     * Static and shared by every Log instance and by LogUtils, so one assignment turns all output
     * on or off.
     */
    public static boolean DEBUG = false;

    private final String tag;

    public Log(String tag) {
        this.tag = tag;
    }

    /**
     * android.util.Log needs no setup; kept as the single place App calls at start.
     */
    public static void initLogger() {
    }

    public void d(String msg) {
        if (DEBUG) android.util.Log.d(tag, msg);
    }

    public void i(String msg) {
        if (DEBUG) android.util.Log.i(tag, msg);
    }

    public void e(String msg) {
        if (DEBUG) android.util.Log.e(tag, msg);
    }

    /**
     * One HTTP log block (LogInterceptor), prefixed with the API path.
     */
    public void api(String prefix, String msg) {
        if (DEBUG) android.util.Log.d(tag, prefix + " " + msg);
    }

    /**
     * A JSON body, indented when it parses as an object or array.
     */
    public void json(String prefix, String json) {
        if (!DEBUG) return;
        String text = json;
        try {
            String trimmed = json.trim();
            if (trimmed.startsWith("{")) {
                text = new JSONObject(trimmed).toString(2);
            } else if (trimmed.startsWith("[")) {
                text = new JSONArray(trimmed).toString(2);
            }
        } catch (Exception ignored) {
        }
        android.util.Log.d(tag, prefix + " " + text);
    }
}
