package com.alvatia.notificacao;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.service.notification.StatusBarNotification;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The start: Robolectric plays the phone. It posts a delivery notification with the title and
 * message given as -Dtitulo and -Dmensagem, prints what the notification manager holds, then taps
 * the notification and prints the screen that opens and the text that it shows.
 * Run: mvn -q test -Dtest=Exemplo -Dtitulo="..." -Dmensagem="..."
 */
@RunWith(RobolectricTestRunner.class)
public class Exemplo {

    @Test
    public void entrega() throws Exception
    {
        Context c = RuntimeEnvironment.getApplication();
        NotificacaoEntrega.notEntrega(System.getProperty("titulo", "Nova entrega"),
                System.getProperty("mensagem", "Toque para coletar"),
                "Coletar na Rua das Flores, 10", "Urgente", 1, "S", c);
        Notification notification = null;
        for (StatusBarNotification posted : c.getSystemService(NotificationManager.class).getActiveNotifications()) {
            notification = posted.getNotification();
            System.out.println("notificação " + posted.getId() + " no canal " + notification.getChannelId()
                    + ": " + notification.extras.getCharSequence(Notification.EXTRA_TITLE)
                    + " / " + notification.extras.getCharSequence(Notification.EXTRA_TEXT));
        }
        Activity tela = abre(notification);
        System.out.println("tela aberta: " + tela.getClass().getName());
        System.out.println(texto(tela));
    }

    /** Sends the notification's content intent as a tap does and opens the screen on top. */
    static Activity abre(Notification notification) throws Exception
    {
        notification.contentIntent.send();
        // The last activity started, the one above its back stack, comes first.
        Intent topo = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        return Robolectric.buildActivity(Class.forName(topo.getComponent().getClassName())
                .asSubclass(Activity.class), topo).setup().get();
    }

    static String texto(Activity tela)
    {
        return ((TextView) ((ViewGroup) tela.findViewById(android.R.id.content)).getChildAt(0)).getText().toString();
    }
}
