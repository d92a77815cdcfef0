package com.raldato.motorcade.utils;

import android.content.Context;

/**
 * Closing the app's activities.
 */
public class ActivityUtils {

    public static void finishAllActivity(Context context) {
        AppManager.getAppManager().finishAllActivity();
    }

    /**
     * Closes every screen of the app.
     */
    public static void exitApp(Context context) {
        AppManager.getAppManager().AppExit(context);
    }
}
