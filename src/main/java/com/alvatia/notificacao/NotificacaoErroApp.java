/*
 * Posts an error-message notification that opens MensagemInformativa, with the text under
 * "mensagem_recebida" and the fixed id 320 as request code. The sound comes from the stored
 * "channelErroApp" value or else a packaged resource, and it goes only to the pre-O builder. The
 * O-and-later call names the "ERROAPP" channel instead. Both builders receive an extra trailing 4
 * that the other notification classes do not pass.
 */
package com.alvatia.notificacao;

import android.app.PendingIntent;
import android.app.TaskStackBuilder;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;

import com.alvatia.mensagemInformativa.MensagemInformativa;
import com.alvatia.util.NotificationHelper;
import com.alvatia.util.NotificationUtil;
import com.alvatia.util.NotificationUtils;

public class NotificacaoErroApp {
    public static void notMsgErroApp(String titulo, String mensagem, Context c)
    {
        int idNotificacao = 320;
        long [] vibrar = new long[] { 1000, 5000, 1000};
        Intent notificationIntent = new Intent(c, MensagemInformativa.class);
        notificationIntent.putExtra("mensagem_recebida",mensagem);
        //identifica a notificacao
        notificationIntent.putExtra("notificarionId",idNotificacao);
        Uri sound = null;
        NotificationHelper notificationHelper = new NotificationHelper(c);
        String stringuri = notificationHelper.getSharedPreferences("channelErroApp");
        // The stored string is used when it differs from the empty literal.
        if (stringuri != "") {
            sound = Uri.parse(stringuri);
        } else {
            // raw sound resource id
            sound = Uri.parse(ContentResolver.SCHEME_ANDROID_RESOURCE
                    + "://" + c.getPackageName() + "/2131492870");
        }
        TaskStackBuilder stackBuilder = TaskStackBuilder.create(c);
        stackBuilder.addParentStack(notificationIntent.getComponent());
        stackBuilder.addNextIntent(notificationIntent);

        // Because the request code is fixed at 320 and FLAG_UPDATE_CURRENT is set, a repeat call
        // refreshes the existing PendingIntent's message extra.
        PendingIntent pendingIntent = stackBuilder.getPendingIntent(idNotificacao, PendingIntent.FLAG_UPDATE_CURRENT);

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O )
        {
            NotificationUtils notificationUtils = new NotificationUtils(c);
            notificationUtils.getAndroidChannelNotification(pendingIntent,titulo, mensagem,vibrar,idNotificacao,
                    "com.alvatia.motoboy.ERROAPP",
                    4);

        }else
        {
            NotificationUtil.create(c, pendingIntent, titulo, mensagem,sound, vibrar, idNotificacao, 4);
        }


    }
}
