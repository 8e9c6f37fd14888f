/*
 * Robolectric tests that post each kind of notification and check, through the shadow notification
 * manager, its id, channel, title, text and the intents a tap starts. The helper postada checks
 * one posted notification and returns its target intent, and each test then checks the extras that
 * intent carries. Tests that cannot predict an id clear the manager first and read the single
 * active one. Channel sounds and importance are read from the channels created at the first post.
 * One test lowers SDK_INT to reach the channel-less path and restores it afterwards.
 */
package com.alvatia.notificacao;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.preference.PreferenceManager;

import com.alvatia.mensagemInformativa.MensagemInformativa;
import com.alvatia.motoboy.ListarEntregas;
import com.alvatia.motoboy.MainActivity;
import com.alvatia.motoboy.exibirEntregaTela.ColetarEntrega;
import com.alvatia.solicitacaoServico.CorridaMototaxi;
import com.alvatia.solicitacaoServico.SolicitacaoNova;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowNotificationManager;
import org.robolectric.util.ReflectionHelpers;

@RunWith(RobolectricTestRunner.class)
public class NotificacaoTest {
    private final Context c = RuntimeEnvironment.getApplication();
    private final NotificationManager manager = c.getSystemService(NotificationManager.class);

    /** Checks the notification posted under id and returns the intent of the screen that it opens. */
    private Intent postada(int id, String canal, String titulo, String texto, Class<? extends Activity> tela)
    {
        // If nothing was posted under id, this is null and the next line throws a
        // NullPointerException.
        Notification n = shadowOf(manager).getNotification(id);
        // A null canal expects a notification posted without any channel, as below Android O.
        assertEquals(canal == null ? null : "com.alvatia.motoboy." + canal, n.getChannelId());
        assertEquals(titulo, n.extras.getCharSequence(Notification.EXTRA_TITLE).toString());
        assertEquals(texto, n.extras.getCharSequence(Notification.EXTRA_TEXT).toString());
        // The content PendingIntent carries several intents started as a back stack: the first
        // must be MainActivity and the last the screen under test, which can be MainActivity
        // itself.
        Intent[] pilha = shadowOf(n.contentIntent).getSavedIntents();
        assertEquals(MainActivity.class.getName(), pilha[0].getComponent().getClassName());
        assertEquals(tela.getName(), pilha[pilha.length - 1].getComponent().getClassName());
        return pilha[pilha.length - 1];
    }

    private int idSorteado()
    {
        // Reads the id of whichever notification is active; this is right only when exactly one
        // is, so callers run cancelAll first.
        return manager.getActiveNotifications()[0].getId();
    }

    private Uri somDoCanal(String canal)
    {
        // The sound the channel was created with; the channel exists only after a post on it,
        // otherwise this throws.
        return manager.getNotificationChannel("com.alvatia.motoboy." + canal).getSound();
    }

    private void guarda(String chave, String valor)
    {
        // commit writes synchronously, so the value is stored before the notification code reads
        // it.
        PreferenceManager.getDefaultSharedPreferences(c).edit().putString(chave, valor).commit();
    }

    @Test
    public void mensagemInformativa()
    {
        // Expected under the fixed id 2 on the generic ANDROID channel, with that id passed as
        // notificarionId so the screen can clear it.
        Notificacao.mostraNotificacaoM("Aviso", "Chuva forte", c);
        Intent tela = postada(2, "ANDROID", "Aviso", "Chuva forte", MensagemInformativa.class);
        assertEquals("Chuva forte", tela.getStringExtra("mensagem_recebida"));
        assertEquals(2, tela.getIntExtra("notificarionId", 0));

        NotificacaoMsgInfo.notMsgInfo("Info", "Nova taxa", c);
        assertEquals(310, postada(310, "MSGINFO", "Info", "Nova taxa", MensagemInformativa.class)
                .getIntExtra("notificarionId", 0));

        // The single-tap variant reuses id 2, now on MSGINFO, replacing the earlier post with that
        // id.
        NotificacaoMsgInfo.notMsgInfoToqueUnico("Info", "Toque", c);
        assertEquals("Toque", postada(2, "MSGINFO", "Info", "Toque", MensagemInformativa.class)
                .getStringExtra("mensagem_recebida"));
    }

    @Test
    public void mensagemErro()
    {
        NotificacaoErroApp.notMsgErroApp("Erro", "Falha no GPS", c);
        Intent tela = postada(320, "ERROAPP", "Erro", "Falha no GPS", MensagemInformativa.class);
        assertEquals("Falha no GPS", tela.getStringExtra("mensagem_recebida"));
        assertEquals(320, tela.getIntExtra("notificarionId", 0));
        // Clears the manager so the next post is the only active one and idSorteado can read its
        // id.
        manager.cancelAll();

        // This error call uses an id the test does not fix, on the ANDROID channel rather than
        // ERROAPP.
        Notificacao.mostraNotificacaoMensagemErroAplicativo("Erro", "Sem rede", c);
        assertEquals("Sem rede", postada(idSorteado(), "ANDROID", "Erro", "Sem rede", MensagemInformativa.class)
                .getStringExtra("mensagem_recebida"));
    }

    @Test
    public void entregaDisponivel()
    {
        // The visible text is a fixed sentence; the caller's message travels only in the
        // mensagem_servico extra.
        Notificacao.mostraNotificacaoServicoVibraDireto("Entregas", "Pedido 7", c);
        Intent tela = postada(1, "ANDROID", "Entregas", "Temos entrega para você", ListarEntregas.class);
        assertEquals("Pedido 7", tela.getStringExtra("mensagem_servico"));
        assertEquals(1, tela.getIntExtra("notificarionId", 0));
    }

    @Test
    public void entregaColetar()
    {
        // The 9 is not the notification id: the delivery post lands on 325, on ENTREGAS because
        // the flag is "S".
        NotificacaoEntrega.notEntrega("Entrega", "Coletar já", "Rua A, 1", "Urgente", 9, "S", c);
        Intent tela = postada(325, "ENTREGAS", "Entrega", "Coletar já", ColetarEntrega.class);
        assertEquals("Rua A, 1", tela.getStringExtra("mensagem_servico"));
        assertEquals("Urgente", tela.getStringExtra("mensagem_urgente"));
        assertEquals(325, tela.getIntExtra("notificarionId", 0));
    }

    @Test
    public void solicitacaoNova()
    {
        // As with deliveries, the shown text is fixed and the caller's message is carried in
        // mensagem_servico.
        Notificacao.mostraNotificacaoVibraDiretoSolicitacaoNova("Corrida", "Centro", c);
        assertEquals("Centro", postada(1, "ANDROID", "Corrida", "Temos corrida para você", SolicitacaoNova.class)
                .getStringExtra("mensagem_servico"));
        manager.cancelAll();

        // Unlike the call above, this one shows the caller's message and puts it under
        // mensagem_recebida.
        Notificacao.mostraNotificacaoSolicitacaoServico("Serviço", "Buscar documento", c);
        assertEquals("Buscar documento", postada(idSorteado(), "ANDROID", "Serviço", "Buscar documento",
                SolicitacaoNova.class).getStringExtra("mensagem_recebida"));
    }

    /** Counts the posts that reach the notification manager. */
    @Implements(NotificationManager.class)
    public static class Contador extends ShadowNotificationManager {
        /**
         * Static so the test can read it; it is not tied to one test run, so the test resets it
         * before use.
         */
        static int postagens;

        @Implementation
        @Override
        protected void notify(String tag, int id, Notification notification)
        {
            postagens++;
            // Delegates so the shadow still records the notification that postada reads.
            super.notify(tag, id, notification);
        }
    }

    @Test
    @Config(shadows = Contador.class)
    public void corridaMototaxi()
    {
        Contador.postagens = 0;
        Notificacao.mostraNotificacaoVibraDiretoServicoMototaxi("Mototaxi", "Praça", c);
        // The call must reach the manager exactly once.
        assertEquals(1, Contador.postagens);
        // The notification text is empty; the place is carried only in mensagem_servico.
        assertEquals("Praça", postada(1, "ANDROID", "Mototaxi", "", CorridaMototaxi.class)
                .getStringExtra("mensagem_servico"));

        NotificacaoCorridaMototaxi.notCorridaMototaxi("Corrida", "Rodoviária", c);
        Intent tela = postada(337, "CORRIDAMOTOTAXI", "Corrida", "Rodoviária", CorridaMototaxi.class);
        assertEquals("Rodoviária", tela.getStringExtra("mensagem_servico"));
        // The ride screen also receives the service id, as the string "1".
        assertEquals("1", tela.getStringExtra("mensagem_idServico"));
        assertEquals(337, tela.getIntExtra("notificarionId", 0));
    }

    @Test
    public void appParado()
    {
        NotificacaoMsgAppParado.notMsgInfo("Parado", "Abra o app", c);
        // The app-stopped notice opens MainActivity itself, so it is both the first and the last
        // intent of the stack.
        Intent tela = postada(315, "MSGAPPPARADO", "Parado", "Abra o app", MainActivity.class);
        assertEquals("Abra o app", tela.getStringExtra("mensagem_recebida"));
        assertEquals(315, tela.getIntExtra("notificarionId", 0));
    }

    @Test
    public void telaMostraTextosELimpaNotificacao() throws Exception
    {
        NotificacaoEntrega.notEntrega("Entrega", "Coletar", "Rua B, 2", "Urgente", 3, "S", c);
        // Sends the content intent as a tap does and builds the top screen, ColetarEntrega.
        Activity tela = Exemplo.abre(shadowOf(manager).getNotification(325));
        // The extras are joined in constructor order: mensagem_servico, then mensagem_urgente.
        assertEquals("Rua B, 2\nUrgente", Exemplo.texto(tela));
        // Opening the screen cancelled 325 through its notificarionId extra.
        assertNull(shadowOf(manager).getNotification(325));
    }

    @Test
    public void usarConfigTrocaTituloEMensagemMasNaoOsExtras()
    {
        // With usarConfig set to "S", the stored title and subtitle replace the caller's ones,
        // while the screen's extras still carry the caller's data.
        guarda("usarConfig", "S");
        guarda("titulonotif", "Título salvo");
        guarda("subtitulonotif", "Mensagem salva");
        // Flag "N" selects the ENTREGAN channel.
        NotificacaoEntrega.notEntrega("Entrega", "Do chamador", "Rua C", "Não", 1, "N", c);
        assertEquals("Rua C", postada(325, "ENTREGAN", "Título salvo", "Mensagem salva", ColetarEntrega.class)
                .getStringExtra("mensagem_servico"));
    }

    @Test
    public void parartocarEscolheOCanalEOSomDele()
    {
        NotificacaoEntrega.notEntrega("Entrega", "Tocar", "Rua D", "", 1, "S", c);
        assertEquals("com.alvatia.motoboy.ENTREGAS", shadowOf(manager).getNotification(325).getChannelId());
        // A null flag also selects ENTREGAN, as "N" does.
        NotificacaoEntrega.notEntrega("Entrega", "Sem tocar", "Rua D", "", 1, null, c);
        assertEquals("com.alvatia.motoboy.ENTREGAN", shadowOf(manager).getNotification(325).getChannelId());

        // Nothing is stored under channelEntrega1 and this build is not immediatomotoboy, so each
        // channel gets its own fallback resource.
        assertEquals(Uri.parse("android.resource://com.alvatia.motoboy/2131492871"), somDoCanal("ENTREGAS"));
        assertEquals(Uri.parse("android.resource://com.alvatia.motoboy/2131492864"), somDoCanal("ENTREGAN"));
    }

    @Test
    public void somGuardadoDoCanalVenceOPadrao()
    {
        guarda("channelCorridaMototaxi", "content://media/internal/audio/media/12");
        NotificacaoCorridaMototaxi.notCorridaMototaxi("Corrida", "Centro", c);
        // A stored URI under the channel's key wins over the fallback; it must be stored before
        // the first post, because the channel keeps the sound it was created with.
        assertEquals(Uri.parse("content://media/internal/audio/media/12"), somDoCanal("CORRIDAMOTOTAXI"));
    }

    @Test
    public void erroTemImportanciaAlta()
    {
        NotificacaoErroApp.notMsgErroApp("Erro", "Falha", c);
        // Error notices get a high-importance channel.
        assertEquals(NotificationManager.IMPORTANCE_HIGH,
                manager.getNotificationChannel("com.alvatia.motoboy.ERROAPP").getImportance());
    }

    @Test
    public void abaixoDoOreoPostaSemCanalComSomEPrioridade()
    {
        int sdk = Build.VERSION.SDK_INT;
        // Faking API 25 sends both calls down the channel-less path; finally restores the real
        // value so later tests keep the channel path.
        ReflectionHelpers.setStaticField(Build.VERSION.class, "SDK_INT", Build.VERSION_CODES.N_MR1);
        try {
            NotificacaoErroApp.notMsgErroApp("Erro", "Falha", c);
            NotificacaoMsgInfo.notMsgInfo("Info", "Aviso", c);
        } finally {
            ReflectionHelpers.setStaticField(Build.VERSION.class, "SDK_INT", sdk);
        }
        postada(320, null, "Erro", "Falha", MensagemInformativa.class);
        Notification erro = shadowOf(manager).getNotification(320);
        // Without a channel the sound is set on the notification itself, here the ERROAPP
        // fallback, since no URI is stored.
        assertEquals(Uri.parse("android.resource://com.alvatia.motoboy/2131492870"), erro.sound);
        // The error post's high importance becomes PRIORITY_HIGH on this path, while the info post
        // under id 310 keeps PRIORITY_DEFAULT.
        assertEquals(Notification.PRIORITY_HIGH, erro.priority);
        // Vibration is set on the notification itself here, and its pattern starts at 1000.
        assertEquals(1000, erro.vibrate[0]);
        assertEquals(Notification.PRIORITY_DEFAULT, shadowOf(manager).getNotification(310).priority);
        // No channel is created on this path.
        assertEquals(0, manager.getNotificationChannels().size());
    }
}
