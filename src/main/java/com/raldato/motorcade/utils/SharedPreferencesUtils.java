/*
 * Stores, reads and removes string values by key in the app's preferences, either as given or
 * passed through SecurityUtils encryption. Each call fetches the preferences object anew from the
 * given Context, so this class holds no state of its own. Values written with addEncryptValue must
 * be read back with getDecryptValue.
 */
package com.raldato.motorcade.utils;

import android.content.Context;
import android.content.SharedPreferences;

import com.raldato.motorcade.config.Config;
import com.raldato.motorcade.security.SecurityUtils;

/**
 * Shared Preferences工具
 */
public class SharedPreferencesUtils {

    /**
     * All methods here use the same private file, Config.SHARED_APP_PREFERENCE_NAME, so a key written by
     * one is seen by the others. Writes use commit, so the write finishes before the method
     * returns.
     */
    public static void addValue(Context context, String key, String value) {
        // Any exception is caught and dropped, so the caller gets no sign that the value was not
        // stored.
        try {
            SharedPreferences preferences = context.getSharedPreferences(
                    Config.SHARED_APP_PREFERENCE_NAME, Context.MODE_PRIVATE);
            SharedPreferences.Editor editor = preferences.edit();
            editor.putString(key, value);// 将 String 值写入偏好设置对象
            editor.commit();// 提交更改
        } catch (Exception e) {
        }
    }

    public static void addEncryptValue(Context context, String key, String value) {
        try {
            SharedPreferences preferences = context.getSharedPreferences(
                    Config.SHARED_APP_PREFERENCE_NAME, Context.MODE_PRIVATE);
            SharedPreferences.Editor editor = preferences.edit();
            // The ciphertext from SecurityUtils.encrypt is stored under key; if encrypt throws,
            // the catch skips the put and nothing is written.
            editor.putString(key, SecurityUtils.encrypt(value));// 将 String 值写入偏好设置对象
            editor.commit();// 提交更改
        } catch (Exception e) {
        }
    }

    public static String getValue(Context context, String key) {
        SharedPreferences preferences = context.getSharedPreferences(Config.SHARED_APP_PREFERENCE_NAME,
                Context.MODE_PRIVATE);
        // Returns null when the key has never been written or was removed.
        return preferences.getString(key, null);
    }

    public static String getDecryptValue(Context context, String key) {
        SharedPreferences preferences = context.getSharedPreferences(Config.SHARED_APP_PREFERENCE_NAME,
                Context.MODE_PRIVATE);
        String value = preferences.getString(key, null);
        // Any exception thrown while decrypting the stored string becomes a null result.
        try {
            return SecurityUtils.decrypt(value);
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * Unlike the write methods, this has no try/catch, so exceptions reach the caller; removing an
     * absent key changes nothing.
     */
    public static void removeValue(Context context, String key) {
        SharedPreferences preferences = context.getSharedPreferences(Config.SHARED_APP_PREFERENCE_NAME,
                Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = preferences.edit();
        editor.remove(key);// 从偏好设置对象中移除该键
        editor.commit();// 提交更改
    }

}
