package com.alvatia.util;

import android.content.Context;
import android.preference.PreferenceManager;

/**
 * Reads the app's preferences.
 */
public class SharedPreferences {
    private final Context context;

    public SharedPreferences(Context context)
    {
        this.context = context;
    }

    /**
     * The string stored under key, or "" when there is none.
     */
    public String RecuperaPreferencias(String key)
    {
        return PreferenceManager.getDefaultSharedPreferences(context).getString(key, "");
    }
}
