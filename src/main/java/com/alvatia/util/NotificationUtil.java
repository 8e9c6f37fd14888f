package com.alvatia.util;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.media.RingtoneManager;
import android.net.Uri;

/**
 * Posts a notification without a channel, the path below Android O.
 */
public class NotificationUtil {

    public static void create(Context c, PendingIntent pendingIntent, String titulo, String mensagem,
                              long[] vibrar, int id)
    {
        create(c, pendingIntent, titulo, mensagem, null, vibrar, id);
    }

    public static void create(Context c, PendingIntent pendingIntent, String titulo, String mensagem,
                              Uri sound, long[] vibrar, int id)
    {
        create(c, pendingIntent, titulo, mensagem, sound, vibrar, id, NotificationManager.IMPORTANCE_DEFAULT);
    }

    /**
     * importancia is a NotificationManager importance; below O it becomes the matching priority,
     * IMPORTANCE_HIGH (4) giving PRIORITY_HIGH (1), IMPORTANCE_DEFAULT (3) PRIORITY_DEFAULT (0).
     * Without a sound the device's default one plays.
     */
    public static void create(Context c, PendingIntent pendingIntent, String titulo, String mensagem,
                              Uri sound, long[] vibrar, int id, int importancia)
    {
        Notification notification = new Notification.Builder(c)
                .setSmallIcon(android.R.drawable.stat_notify_chat)
                .setContentTitle(titulo)
                .setContentText(mensagem)
                .setContentIntent(pendingIntent)
                .setAutoCancel(true)
                .setVibrate(vibrar)
                .setSound(sound != null ? sound : RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION))
                .setPriority(importancia - NotificationManager.IMPORTANCE_DEFAULT)
                .build();
        ((NotificationManager) c.getSystemService(Context.NOTIFICATION_SERVICE)).notify(id, notification);
    }
}
