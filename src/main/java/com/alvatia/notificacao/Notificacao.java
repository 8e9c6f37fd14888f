/*
 * Static helpers that post a notification whose tap opens an activity through a TaskStackBuilder
 * back stack. Each method builds an Intent for its target activity with the message as an extra
 * and wraps the stack in a PendingIntent using FLAG_UPDATE_CURRENT. On Android O and later it
 * hands that PendingIntent to NotificationUtils along with a channel id, and on older releases to
 * NotificationUtil.create. The methods differ in target activity, extras, pattern array, request
 * code and displayed text. The last two draw a random request code on each call instead of using a
 * fixed one.
 */
package com.alvatia.notificacao;

import android.app.PendingIntent;
import android.app.TaskStackBuilder;
import android.content.Context;
import android.content.Intent;
import android.os.Build;

import com.alvatia.mensagemInformativa.MensagemInformativa;
import com.alvatia.motoboy.ListarEntregas;
import com.alvatia.solicitacaoServico.CorridaMototaxi;
import com.alvatia.solicitacaoServico.SolicitacaoNova;
import com.alvatia.util.NotificationUtil;
import com.alvatia.util.NotificationUtils;

import java.util.Random;

public class Notificacao {
    public static void mostraNotificacaoM(String titulo, String mensagem, Context c)
    {
        long [] vibrar = new long[] { 1000, 5000, 1000};

        // The number 2 is used three times in this method: as the "notificarionId" extra, as the
        // request code and as the id argument given to the builders.
        Intent notificationIntent = new Intent(c, MensagemInformativa.class);
        notificationIntent.putExtra("mensagem_recebida",mensagem);
        notificationIntent.putExtra("notificarionId", 2);

        TaskStackBuilder stackBuilder = TaskStackBuilder.create(c);
        // addParentStack adds the parent activities declared in the manifest for
        // MensagemInformativa, and addNextIntent then puts the target on top, so Back from it
        // walks that chain.
        stackBuilder.addParentStack(notificationIntent.getComponent());
        stackBuilder.addNextIntent(notificationIntent);

        // With FLAG_UPDATE_CURRENT, a later request for code 2 with an equivalent Intent reuses
        // this PendingIntent and replaces its extras with the newest message instead of creating a
        // new one.
        PendingIntent pendingIntent = stackBuilder.getPendingIntent(2, PendingIntent.FLAG_UPDATE_CURRENT);

        // Notification channels exist from API 26 (O). Below that level the helper is called
        // without a channel id.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O )
        {
            NotificationUtils notificationUtils = new NotificationUtils(c);
            notificationUtils.getAndroidChannelNotification(pendingIntent,titulo, mensagem,vibrar,2,"com.alvatia.motoboy.ANDROID");

        }else
        {
            NotificationUtil.create(c, pendingIntent, titulo, mensagem, vibrar, 2);
        }



    }

    /**
     * The displayed body is fixed delivery text, not mensagem. The caller's message reaches
     * ListarEntregas only in the "mensagem_servico" extra.
     */
    public static void mostraNotificacaoServicoVibraDireto(String titulo, String mensagem, Context c)
    {

        long [] vibrar = new long[] { 2000, 2000, 2000, 2000, 2000};


        Intent notificationIntent = new Intent(c, ListarEntregas.class);

        notificationIntent.putExtra("mensagem_servico",mensagem);
        notificationIntent.putExtra("notificarionId", 1);

        TaskStackBuilder stackBuilder = TaskStackBuilder.create(c);
        // ListarEntregas is both the target and the class whose manifest parents form the back
        // stack.
        stackBuilder.addParentStack(ListarEntregas.class);
        stackBuilder.addNextIntent(notificationIntent);

        PendingIntent pendingIntent = stackBuilder.getPendingIntent(1, PendingIntent.FLAG_UPDATE_CURRENT);

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O )
        {
            NotificationUtils notificationUtils = new NotificationUtils(c);
            notificationUtils.getAndroidChannelNotification(pendingIntent,titulo, "Temos entrega para você",vibrar,1,"com.alvatia.motoboy.ANDROID");

        }else
        {
            NotificationUtil.create(c, pendingIntent, titulo, "Temos entrega para você", vibrar, 1);
        }


    }

    /**
     * This method opens SolicitacaoNova but builds its back stack from the parents declared for
     * ListarEntregas. It shows fixed ride text, and mensagem travels only as an extra.
     */
    public static void mostraNotificacaoVibraDiretoSolicitacaoNova(String titulo, String mensagem, Context c)
    {

        long [] vibrar = new long[] { 2000, 2000, 2000, 2000, 2000};


        Intent notificationIntent = new Intent(c, SolicitacaoNova.class);

        notificationIntent.putExtra("mensagem_servico",mensagem);
        notificationIntent.putExtra("notificarionId", 1);

        TaskStackBuilder stackBuilder = TaskStackBuilder.create(c);
        stackBuilder.addParentStack(ListarEntregas.class);
        stackBuilder.addNextIntent(notificationIntent);

        PendingIntent pendingIntent = stackBuilder.getPendingIntent(1, PendingIntent.FLAG_UPDATE_CURRENT);

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O )
        {
            NotificationUtils notificationUtils = new NotificationUtils(c);
            notificationUtils.getAndroidChannelNotification(pendingIntent,titulo, "Temos corrida para você",vibrar,1,"com.alvatia.motoboy.ANDROID");

        }else
        {
            NotificationUtil.create(c, pendingIntent, titulo, "Temos corrida para você", vibrar, 1);
        }


    }

    /**
     * The body text is empty, so only the title is shown. mensagem reaches CorridaMototaxi only as
     * the "mensagem_servico" extra.
     */
    public static void mostraNotificacaoVibraDiretoServicoMototaxi(String titulo, String mensagem, Context c) {

        long[] vibrar = new long[] { 2000, 2000, 2000, 2000, 2000 };


        Intent notificationIntent = new Intent(c, CorridaMototaxi.class);

        notificationIntent.putExtra("mensagem_servico", mensagem);
        notificationIntent.putExtra("notificarionId", 1);

        TaskStackBuilder stackBuilder = TaskStackBuilder.create(c);
        // The back stack again comes from ListarEntregas' declared parents, with CorridaMototaxi
        // on top.
        stackBuilder.addParentStack(ListarEntregas.class);
        stackBuilder.addNextIntent(notificationIntent);

        PendingIntent pendingIntent = stackBuilder.getPendingIntent(1, PendingIntent.FLAG_UPDATE_CURRENT);

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationUtils notificationUtils = new NotificationUtils(c);
            notificationUtils.getAndroidChannelNotification(pendingIntent, titulo, "", vibrar, 1,"com.alvatia.motoboy.ANDROID");

        } else {
            NotificationUtil.create(c, pendingIntent, titulo, "", vibrar, 1);
        }


    }




    /**
     * Unlike the fixed-code methods, this one shows mensagem itself and sets no "notificarionId"
     * extra.
     */
    public static void mostraNotificacaoSolicitacaoServico(String titulo, String mensagem, Context c)
    {
        Random rand = new Random();
        // (100 - 0) + 1 is 101, so nextInt returns 0 through 100 and adding 0 leaves the value
        // unchanged. For example, a draw of 57 becomes both the request code and the builder id.
        // Each call draws anew, so two calls can land on the same code.
        int randomNum = rand.nextInt((100 - 0) + 1) + 0;
         long [] vibrar = new long[] { 2000, 2000, 2000, 2000, 2000};
        Intent notificationIntent = new Intent(c, SolicitacaoNova.class);
        notificationIntent.putExtra("mensagem_recebida",mensagem);

        TaskStackBuilder stackBuilder = TaskStackBuilder.create(c);
        stackBuilder.addParentStack(notificationIntent.getComponent());
        stackBuilder.addNextIntent(notificationIntent);

        // A distinct random code per call lets separate calls keep separate PendingIntents, unless
        // the draw repeats an earlier code for an equivalent Intent.
        PendingIntent pendingIntent = stackBuilder.getPendingIntent(randomNum, PendingIntent.FLAG_UPDATE_CURRENT);

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O )
        {
            NotificationUtils notificationUtils = new NotificationUtils(c);
            notificationUtils.getAndroidChannelNotification(pendingIntent,titulo, mensagem,vibrar,randomNum,"com.alvatia.motoboy.ANDROID");

        }else
        {
            NotificationUtil.create(c, pendingIntent, titulo, mensagem, vibrar, randomNum);
        }

    }




    /**
     * This has the same flow as the random-code method above, but it targets MensagemInformativa
     * and uses the three-value pattern array.
     */
    public static void mostraNotificacaoMensagemErroAplicativo(String titulo, String mensagem, Context c)
    {
        Random rand = new Random();

        int randomNum = rand.nextInt((100 - 0) + 1) + 0;

        long [] vibrar = new long[] { 1000, 5000, 1000};


        Intent notificationIntent = new Intent(c, MensagemInformativa.class);
        notificationIntent.putExtra("mensagem_recebida",mensagem);

        TaskStackBuilder stackBuilder = TaskStackBuilder.create(c);
        stackBuilder.addParentStack(notificationIntent.getComponent());
        stackBuilder.addNextIntent(notificationIntent);

        PendingIntent pendingIntent = stackBuilder.getPendingIntent(randomNum, PendingIntent.FLAG_UPDATE_CURRENT);

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O )
        {
            NotificationUtils notificationUtils = new NotificationUtils(c);
            notificationUtils.getAndroidChannelNotification(pendingIntent,titulo, mensagem,vibrar,randomNum,"com.alvatia.motoboy.ANDROID");

        }else
        {
            NotificationUtil.create(c, pendingIntent, titulo, mensagem, vibrar, randomNum);
        }


    }

}
