package com.raldato.motorcade.config;

import android.content.Context;

import com.raldato.motorcade.utils.SharedPreferencesUtils;

/**
 * The session values that login stores, read back from SharedPreferencesUtils.
 */
public class UserData {

    public static String getAccountId(Context context) {
        return SharedPreferencesUtils.getValue(context, "accountId");
    }

    public static String getToken(Context context) {
        return SharedPreferencesUtils.getValue(context, "token");
    }

    /**
     * The login name, stored encrypted; null when none is stored.
     */
    public static String getUserName(Context context) {
        return SharedPreferencesUtils.getDecryptValue(context, "user_name");
    }

    /**
     * Clears the rest of the session login stored (loginSeq, entity prefix); the stored name and
     * password are left alone.
     */
    public static void cleanUserData(Context context) {
        SharedPreferencesUtils.removeValue(context, "loginSeq");
        SharedPreferencesUtils.removeValue(context, "baiduEentityPrefix");
    }

    /**
     * Clears app data kept between starts (the last version-check time); runs at every start, so
     * it leaves the session and the stored credentials alone.
     */
    public static void cleanAppData(Context context) {
        SharedPreferencesUtils.removeValue(context, "last_time_get_version_info");
    }
}
