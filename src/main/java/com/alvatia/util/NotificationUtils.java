/*
 * Posts a notification on a channel that it creates on demand, with vibration, importance and a
 * sound chosen per channel id. The short overload passes default importance to the long one. The
 * long one creates the channel only when the manager lacks it, then posts a notification that
 * carries title, text and tap intent but no sound of its own. som maps each known channel id to a
 * preference key and a packaged fallback resource, and reads the stored URI through
 * NotificationHelper.
 */
package com.alvatia.util;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.ContentResolver;
import android.content.Context;
import android.content.ContextWrapper;
import android.media.AudioAttributes;
import android.media.RingtoneManager;
import android.net.Uri;

import com.alvatia.configuracao.ConfiguracaoCliente;

/**
 * Posts a notification on a channel, Android O and later. The channel supplies the sound, so each
 * channel is created with the sound that its caller uses below O.
 */
public class NotificationUtils extends ContextWrapper {

    public NotificationUtils(Context base)
    {
        super(base);
    }

    /**
     * Delegates with IMPORTANCE_DEFAULT, so a channel first created through here keeps default
     * importance even if later calls pass another.
     */
    public void getAndroidChannelNotification(PendingIntent pendingIntent, String titulo, String mensagem,
                                              long[] vibrar, int id, String channelId)
    {
        getAndroidChannelNotification(pendingIntent, titulo, mensagem, vibrar, id, channelId,
                NotificationManager.IMPORTANCE_DEFAULT);
    }

    /**
     * A channel keeps its vibration, importance and sound once created: only the first call for a
     * channelId sets them.
     */
    public void getAndroidChannelNotification(PendingIntent pendingIntent, String titulo, String mensagem,
                                              long[] vibrar, int id, String channelId, int importancia)
    {
        NotificationManager manager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
        if (manager.getNotificationChannel(channelId) == null) {
            // channelId doubles as the channel's user-visible name.
            NotificationChannel channel = new NotificationChannel(channelId, channelId, importancia);
            channel.enableVibration(true);
            channel.setVibrationPattern(vibrar);
            // The sound is looked up only here, at creation, so a preference changed later does
            // not reach an existing channel.
            channel.setSound(som(channelId), new AudioAttributes.Builder()
                    .setUsage(AudioAttributes.USAGE_NOTIFICATION).build());
            manager.createNotificationChannel(channel);
        }
        // No sound or vibration is set on the notification itself: on a channel they come from the
        // channel.
        Notification notification = new Notification.Builder(this, channelId)
                .setSmallIcon(android.R.drawable.stat_notify_chat)
                .setContentTitle(titulo)
                .setContentText(mensagem)
                .setContentIntent(pendingIntent)
                .setAutoCancel(true)
                .build();
        // Posting again under the same id replaces the notification already shown with that id.
        manager.notify(id, notification);
    }

    /**
     * The stored sound of the channel's key, else the packaged fallback, as the helpers choose it
     * below O; the device's default for a channel without a key.
     */
    private Uri som(String channelId)
    {
        // ConfiguracaoCliente returns guaucuexpress, so this is false and each delivery and ride
        // channel gets its own fallback.
        boolean immediato = ("immediatomotoboy").equals(new ConfiguracaoCliente().getNomeCliente());
        String chave;
        int fallback;
        // ENTREGAS and ENTREGAN share the key channelEntrega1 but not the fallback; ERROAPP and
        // MSGINFO share a fallback but not the key.
        switch (channelId) {
            case "com.alvatia.motoboy.CORRIDAMOTOTAXI":
                chave = "channelCorridaMototaxi";
                fallback = immediato ? 2131492865 : 2131492868;
                break;
            case "com.alvatia.motoboy.ENTREGAS":
                chave = "channelEntrega1";
                fallback = immediato ? 2131492865 : 2131492871;
                break;
            case "com.alvatia.motoboy.ENTREGAN":
                chave = "channelEntrega1";
                fallback = immediato ? 2131492865 : 2131492864;
                break;
            case "com.alvatia.motoboy.ERROAPP":
                chave = "channelErroApp";
                fallback = 2131492870;
                break;
            case "com.alvatia.motoboy.MSGAPPPARADO":
                chave = "channelMsgAppParado";
                fallback = 2131492869;
                break;
            case "com.alvatia.motoboy.MSGINFO":
                chave = "channelMsgInfo";
                fallback = 2131492870;
                break;
            // Any other id, such as com.alvatia.motoboy.ANDROID, gets the device's default
            // notification sound and reads no preference.
            default:
                return RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);
        }
        String stringuri = new NotificationHelper(this).getSharedPreferences(chave);
        if (stringuri != "") {
            return Uri.parse(stringuri);
        }
        return Uri.parse(ContentResolver.SCHEME_ANDROID_RESOURCE + "://" + getPackageName() + "/" + fallback);
    }
}
