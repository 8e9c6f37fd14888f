package com.alvatia.util;

import android.content.Context;

/**
 * Reads the sound URI stored for a channel key in the app's preferences.
 */
public class NotificationHelper {
    private final Context context;

    public NotificationHelper(Context context)
    {
        this.context = context;
    }

    /**
     * The stored URI, or the "" literal itself when there is none: the callers compare it with !=.
     */
    public String getSharedPreferences(String channelKey)
    {
        return new SharedPreferences(context).RecuperaPreferencias(channelKey);
    }
}
