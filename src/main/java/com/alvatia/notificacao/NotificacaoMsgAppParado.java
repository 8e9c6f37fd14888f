/*
 * Posts a notification that opens MainActivity, carrying the message and the fixed id 315. The
 * sound comes from the stored "channelMsgAppParado" value or else a packaged resource, and it is
 * passed only to the pre-O builder. On O and later the "MSGAPPPARADO" channel id is passed
 * instead.
 */
package com.alvatia.notificacao;

import android.app.PendingIntent;
import android.app.TaskStackBuilder;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;

import com.alvatia.motoboy.MainActivity;
import com.alvatia.util.NotificationHelper;
import com.alvatia.util.NotificationUtil;
import com.alvatia.util.NotificationUtils;

public class NotificacaoMsgAppParado {
    public static void notMsgInfo(String titulo, String mensagem, Context c) {
        int idNotificacao = 315;
        long [] vibrar = new long[] { 1000, 5000, 1000};

        Uri sound = null;

            NotificationHelper notificationHelper = new NotificationHelper(c);
            String stringuri = notificationHelper.getSharedPreferences("channelMsgAppParado");
            // The stored value is taken when it differs from the empty literal. The fallback names
            // a resource of this package by numeric id.
            if (stringuri != "") {
                sound = Uri.parse(stringuri);
            } else {
                // raw sound resource id
                sound = Uri.parse(ContentResolver.SCHEME_ANDROID_RESOURCE
                        + "://" + c.getPackageName() + "/2131492869");
            }


        Intent notificationIntent = new Intent(c, MainActivity.class);
        notificationIntent.putExtra("mensagem_recebida",mensagem);
        //identifica a notificacao
        notificationIntent.putExtra("notificarionId",idNotificacao);

        TaskStackBuilder stackBuilder = TaskStackBuilder.create(c);
        // The back stack is MainActivity's manifest-declared parents, with MainActivity on top.
        stackBuilder.addParentStack(notificationIntent.getComponent());
        stackBuilder.addNextIntent(notificationIntent);

        // With request code 315 and FLAG_UPDATE_CURRENT, a repeated call updates this
        // PendingIntent's extras with the newest message rather than creating a second one.
        PendingIntent pendingIntent = stackBuilder.getPendingIntent(idNotificacao, PendingIntent.FLAG_UPDATE_CURRENT);

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O )
        {
            NotificationUtils notificationUtils = new NotificationUtils(c);
            notificationUtils.getAndroidChannelNotification(pendingIntent,titulo, mensagem,vibrar,idNotificacao,"com.alvatia.motoboy.MSGAPPPARADO");

        }else
        {
            NotificationUtil.create(c, pendingIntent, titulo, mensagem,sound, vibrar, idNotificacao);
        }


    }
}
