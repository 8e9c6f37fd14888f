/*
 * Posts the ride notification that opens CorridaMototaxi, choosing a sound by client name and
 * letting stored preferences replace the displayed title and text. The sound comes from the stored
 * "channelCorridaMototaxi" value or else from a packaged resource URI. It is handed only to the
 * pre-O builder; on O and later the call passes the "CORRIDAMOTOTAXI" channel id instead. The
 * fixed request code 337 makes repeated calls update one PendingIntent.
 */
package com.alvatia.notificacao;

import android.app.PendingIntent;
import android.app.TaskStackBuilder;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;

import com.alvatia.configuracao.ConfiguracaoCliente;
import com.alvatia.motoboy.ListarEntregas;
import com.alvatia.solicitacaoServico.CorridaMototaxi;
import com.alvatia.util.NotificationHelper;
import com.alvatia.util.NotificationUtil;
import com.alvatia.util.NotificationUtils;
import com.alvatia.util.SharedPreferences;

public class NotificacaoCorridaMototaxi {

    public static void notCorridaMototaxi(String titulo, String mensagem, Context c)
    {
        ConfiguracaoCliente configuracaoCliente = new ConfiguracaoCliente();
        String nomeCliente = configuracaoCliente.getNomeCliente();
        long [] vibrar = new long[] { 2000, 2000, 2000, 2000, 2000};
        Uri sound = null;
        // The two branches differ only in the fallback resource id; both read the same stored
        // channel key first.
        if (("immediatomotoboy").equals(nomeCliente)) {
            NotificationHelper notificationHelper = new NotificationHelper(c);
            String stringuri = notificationHelper.getSharedPreferences("channelCorridaMototaxi");
            if (stringuri != "") {
                sound = Uri.parse(stringuri);
            } else {
                sound = Uri.parse(ContentResolver.SCHEME_ANDROID_RESOURCE
                        + "://" + c.getPackageName() + "/2131492865"); //IMEDIATOMOTOBOY
            }
        }  else {
            NotificationHelper notificationHelper = new NotificationHelper(c);
            String stringuri = notificationHelper.getSharedPreferences("channelCorridaMototaxi");
            if (stringuri != "") {
                sound = Uri.parse(stringuri);
            } else {
                sound = Uri.parse(ContentResolver.SCHEME_ANDROID_RESOURCE
                        + "://" + c.getPackageName() + "/2131492868"); //Default GUAUCUEXPRESS
            }

        }
        int idServico = 1;
        int idNotificacao = 337;
        Intent notificationIntent = new Intent(c, CorridaMototaxi.class);
        notificationIntent.putExtra("mensagem_servico", mensagem);
        // idServico is fixed at 1, so this extra is always the string "1".
        notificationIntent.putExtra("mensagem_idServico", String.valueOf(idServico));
        notificationIntent.putExtra("notificarionId", idNotificacao);

        TaskStackBuilder stackBuilder = TaskStackBuilder.create(c);
        stackBuilder.addParentStack(ListarEntregas.class);
        stackBuilder.addNextIntent(notificationIntent);

        PendingIntent pendingIntent = stackBuilder.getPendingIntent(idNotificacao, PendingIntent.FLAG_UPDATE_CURRENT);

        // This runs after the extras are set, so the Intent keeps the caller's mensagem even when
        // the displayed text is replaced.
        SharedPreferences sharedPreferences = new SharedPreferences(c);
        String varusarConfig = sharedPreferences.RecuperaPreferencias("usarConfig");
        // Any stored value other than the empty string makes the stored "titulonotif" and
        // "subtitulonotif" replace both texts. That includes null, since "".equals(null) is false.
        if (!"".equals(varusarConfig)) {
            titulo = sharedPreferences.RecuperaPreferencias("titulonotif");
            mensagem = sharedPreferences.RecuperaPreferencias("subtitulonotif");
        }

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationUtils notificationUtils = new NotificationUtils(c);
            notificationUtils.getAndroidChannelNotification(pendingIntent, titulo, mensagem, vibrar,idNotificacao,
                    "com.alvatia.motoboy.CORRIDAMOTOTAXI");

        } else {
            NotificationUtil.create(c, pendingIntent, titulo, mensagem, sound, vibrar, idNotificacao);
        }
    }
}
