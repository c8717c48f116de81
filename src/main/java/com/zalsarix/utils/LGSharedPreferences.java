/*
 * Wraps one private preferences file named LGPreferences, reached through Application's static
 * context, so every call needs Application.onCreate to have run first. Writes use apply, which
 * changes the in-memory values at once and saves them to disk in the background. Objects are
 * stored as their Gson JSON text.
 */
package com.zalsarix.utils;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;
import com.zalsarix.pojos.common.Application;

/**
 * The app's own preferences. Objects are stored as JSON.
 */
public class LGSharedPreferences {

    private static final Gson gson = new Gson();

    private static SharedPreferences preferences() {
        return Application.getContext().getSharedPreferences("LGPreferences", Context.MODE_PRIVATE);
    }

    public static String getString(String key) {
        // An absent key reads as an empty string here and as false in getBoolean.
        return preferences().getString(key, "");
    }

    public static boolean getBoolean(String key) {
        return preferences().getBoolean(key, false);
    }

    public static void saveString(String key, String value) {
        preferences().edit().putString(key, value).apply();
    }

    public static void saveBoolean(String key, boolean value) {
        preferences().edit().putBoolean(key, value).apply();
    }

    public static void setResponsePreference(Object object, String key) {
        saveString(key, gson.toJson(object));
    }

    // Null when nothing is saved under the key.
    public static <T> T getResponsePreference(Class<T> type, String key) {
        // Reads with a null default, so an absent key hands Gson null, which returns null instead
        // of throwing.
        return gson.fromJson(preferences().getString(key, null), type);
    }

    public static void clear() {
        preferences().edit().clear().apply();
    }
}
