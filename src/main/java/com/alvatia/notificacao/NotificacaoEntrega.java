/*
 * Posts the delivery notification that opens ColetarEntrega, with the service and urgent messages
 * as extras. When parartocar equals "S", the O-and-later path uses the "ENTREGAS" channel; any
 * other value, null included, uses "ENTREGAN". On older releases parartocar only changes which
 * fallback sound resource is chosen, and only for clients other than the one named client. Stored
 * preferences can replace the displayed title and text. The fixed request code 325 makes repeated
 * calls update a single PendingIntent.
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

import com.alvatia.configuracao.ConfiguracaoCliente;
import com.alvatia.motoboy.ListarEntregas;
import com.alvatia.motoboy.exibirEntregaTela.ColetarEntrega;
import com.alvatia.util.NotificationHelper;
import com.alvatia.util.NotificationUtil;
import com.alvatia.util.NotificationUtils;
import com.alvatia.util.SharedPreferences;

public class NotificacaoEntrega {

    public static void notEntrega(String titulo, String mensagem,String mensagemServico,
    String mensagemUrgente,int idServico, String parartocar, Context c)
    {

        long [] vibrar = new long[] { 2000, 2000, 2000, 2000, 2000};

        Uri sound = null;
        ConfiguracaoCliente configuracaoCliente = new ConfiguracaoCliente();
        String nomeCliente = configuracaoCliente.getNomeCliente();
        // Both branches read the same "channelEntrega1" value. For the named client they also
        // share the same fallback. For other clients the fallback id differs between the "S"
        // branch and the other branch.
        if (("S").equals(parartocar)) {
            Log.d("nts","vai dar som notificacao entrega toquetelefone --------- ");
            if (("immediatomotoboy").equals(nomeCliente)) {
                NotificationHelper notificationHelper = new NotificationHelper(c);
                String stringuri = notificationHelper.getSharedPreferences("channelEntrega1");
                // The stored string is parsed when it differs from the empty literal. Otherwise
                // the URI names a resource of this package by numeric id.
                if (stringuri != "") {
                    sound = Uri.parse(stringuri);
                } else {
                    sound = Uri.parse(ContentResolver.SCHEME_ANDROID_RESOURCE
                            + "://" + c.getPackageName() + "/2131492865"); //IMEDIATOMOTOBOY
                }
            }  else {
                NotificationHelper notificationHelper = new NotificationHelper(c);
                String stringuri = notificationHelper.getSharedPreferences("channelEntrega1");
                if (stringuri != "") {
                    sound = Uri.parse(stringuri);
                } else {
                    sound = Uri.parse(ContentResolver.SCHEME_ANDROID_RESOURCE
                            + "://" + c.getPackageName() + "/2131492871"); //Default GUAUCUEXPRESS
                }

            }

            Log.d("nt","fim son ");
        } else {
            Log.d("nts","vai dar som sem ser direto " +
                    "fechou ---------- ");
            if (("immediatomotoboy").equals(nomeCliente)) {
                NotificationHelper notificationHelper = new NotificationHelper(c);
                String stringuri = notificationHelper.getSharedPreferences("channelEntrega1");
                if (stringuri != "") {
                    sound = Uri.parse(stringuri);
                } else {
                    sound = Uri.parse(ContentResolver.SCHEME_ANDROID_RESOURCE
                            + "://" + c.getPackageName() + "/2131492865"); //IMEDIATOMOTOBOY
                }
            }  else {
                NotificationHelper notificationHelper = new NotificationHelper(c);
                String stringuri = notificationHelper.getSharedPreferences("channelEntrega1");
                if (stringuri != "") {
                    sound = Uri.parse(stringuri);
                } else {
                    sound = Uri.parse(ContentResolver.SCHEME_ANDROID_RESOURCE
                            + "://" + c.getPackageName() + "/2131492864"); //Default GUAUCUEXPRESS
                }

            }

            Log.d("nt","fim son ");
        }

        // titulo and mensagem are not put on the Intent. ColetarEntrega receives only
        // mensagemServico, mensagemUrgente and the id 325.
        Intent notificationIntent = new Intent(c, ColetarEntrega.class);
        notificationIntent.putExtra("mensagem_servico",mensagemServico);
        notificationIntent.putExtra("mensagem_urgente",mensagemUrgente);

        //identifica a notificacao
        notificationIntent.putExtra("notificarionId",325);

        TaskStackBuilder stackBuilder = TaskStackBuilder.create(c);
        // The back stack is made of the manifest parents of ListarEntregas, with ColetarEntrega on
        // top.
        stackBuilder.addParentStack(ListarEntregas.class);
        stackBuilder.addNextIntent(notificationIntent);

        PendingIntent pendingIntent = stackBuilder.getPendingIntent(325, PendingIntent.FLAG_UPDATE_CURRENT);

        SharedPreferences sharedPreferences = new SharedPreferences(c);
       String varusarConfig = sharedPreferences.RecuperaPreferencias("usarConfig");
       // The override rule matches the ride notification: anything other than an empty string,
       // null included, swaps in the stored title and subtitle. It runs after the Intent is
       // filled, so the extras are unaffected.
       if (!("").equals(varusarConfig))
       {
           titulo = sharedPreferences.RecuperaPreferencias("titulonotif");
           mensagem = sharedPreferences.RecuperaPreferencias("subtitulonotif");
       }

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationUtils notificationUtils = new NotificationUtils(c);
            // This repeats the parartocar test, so the channel chosen on O and later follows the
            // same value that picked the pre-O sound above.
            if (("S").equals(parartocar)) {
                notificationUtils.getAndroidChannelNotification(pendingIntent, titulo, mensagem, vibrar, 325,
                        "com.alvatia.motoboy.ENTREGAS");
            }else
            {
                notificationUtils.getAndroidChannelNotification(pendingIntent, titulo, mensagem, vibrar, 325,
                        "com.alvatia.motoboy.ENTREGAN");
            }



        } else {
            // Only this pre-O call receives the sound chosen above.
            NotificationUtil.create(c, pendingIntent, titulo, mensagem, sound, vibrar, 325);
        }

    }
}
