/*
 * Posts informational notifications that open MensagemInformativa, in two variants that differ
 * only in the fixed number used as extra, request code and builder id. notMsgInfo uses 310 and
 * notMsgInfoToqueUnico uses 2. Both read the sound from the stored "channelMsgInfo" value, fall
 * back to a packaged resource, and pass that sound only to the pre-O builder. On O and later both
 * use the "MSGINFO" channel.
 */
package com.alvatia.notificacao;

import android.app.PendingIntent;
import android.app.TaskStackBuilder;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.util.Log;

import com.alvatia.mensagemInformativa.MensagemInformativa;
import com.alvatia.util.NotificationHelper;
import com.alvatia.util.NotificationUtil;
import com.alvatia.util.NotificationUtils;

public class NotificacaoMsgInfo {
    /**
     * Tag for the Log.i calls that record which variant ran.
     */
    private static final String TAG = "APP_MAPP";

    public static void notMsgInfo(String titulo, String mensagem, Context c) {
        Log.i(TAG,"NotificacaoMsgInfo -notMsgInfo ");
        long [] vibrar = new long[] { 2000, 1000, 3000, 1000};
        Uri sound = null;

            NotificationHelper notificationHelper = new NotificationHelper(c);
            String stringuri = notificationHelper.getSharedPreferences("channelMsgInfo");
            // The stored string is parsed when it differs from the empty literal. The fallback
            // names a resource of this package by numeric id.
            if (stringuri != "") {
                sound = Uri.parse(stringuri);
            } else {
                // raw sound resource id
                sound = Uri.parse(ContentResolver.SCHEME_ANDROID_RESOURCE
                        + "://" + c.getPackageName() + "/2131492870");
            }


        Intent notificationIntent = new Intent(c, MensagemInformativa.class);
        notificationIntent.putExtra("mensagem_recebida",mensagem);

        notificationIntent.putExtra("notificarionId",310);

        TaskStackBuilder stackBuilder = TaskStackBuilder.create(c);
        stackBuilder.addParentStack(notificationIntent.getComponent());
        stackBuilder.addNextIntent(notificationIntent);
        // The fixed code 310 with FLAG_UPDATE_CURRENT makes repeat calls reuse one PendingIntent
        // and overwrite its message extra.
        PendingIntent pendingIntent = stackBuilder.getPendingIntent(310, PendingIntent.FLAG_UPDATE_CURRENT);

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O )
        {
            NotificationUtils notificationUtils = new NotificationUtils(c);
            notificationUtils.getAndroidChannelNotification(pendingIntent,titulo, mensagem,vibrar,310,"com.alvatia.motoboy.MSGINFO");

        }else
        {
            NotificationUtil.create(c, pendingIntent, titulo, mensagem,sound, vibrar, 310);
        }

    }

    public static void notMsgInfoToqueUnico(String titulo, String mensagem, Context c) {
        Log.i(TAG,"NotificacaoMsgInfo -notMsgInfoToqueUnico ");
        long [] vibrar = new long[] { 2000, 1000, 3000, 1000};
        Uri sound = null;

        NotificationHelper notificationHelper = new NotificationHelper(c);
        String stringuri = notificationHelper.getSharedPreferences("channelMsgInfo");
        if (stringuri != "") {
            sound = Uri.parse(stringuri);
        } else {
            // raw sound resource id
            sound = Uri.parse(ContentResolver.SCHEME_ANDROID_RESOURCE
                    + "://" + c.getPackageName() + "/2131492870");
        }


        Intent notificationIntent = new Intent(c, MensagemInformativa.class);
        notificationIntent.putExtra("mensagem_recebida", mensagem);

        // 2 is also the request code and builder id that Notificacao.mostraNotificacaoM uses for
        // the same target activity.
        notificationIntent.putExtra("notificarionId", 2);

        TaskStackBuilder stackBuilder = TaskStackBuilder.create(c);
        stackBuilder.addParentStack(notificationIntent.getComponent());
        stackBuilder.addNextIntent(notificationIntent);
        // The back stack is the manifest parents of MensagemInformativa, then the activity itself,
        // tied to request code 2.
        PendingIntent pendingIntent = stackBuilder.getPendingIntent(2, PendingIntent.FLAG_UPDATE_CURRENT);

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationUtils notificationUtils = new NotificationUtils(c);
            notificationUtils.getAndroidChannelNotification(pendingIntent, titulo, mensagem, vibrar, 2,
                    "com.alvatia.motoboy.MSGINFO");

        } else {
            NotificationUtil.create(c, pendingIntent, titulo, mensagem, sound, vibrar, 2);
        }

    }

}
