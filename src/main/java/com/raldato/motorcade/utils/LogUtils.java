package com.raldato.motorcade.utils;

import android.util.Log;

import com.raldato.motorcade.config.Config;

/**
 * Log wrapper that writes only in debug builds (Config.isDebug).
 */
public class LogUtils {

    public static void i(String tag, String msg) {
        if (Config.isDebug) {
            Log.i(tag, String.valueOf(msg));
        }
    }
}
