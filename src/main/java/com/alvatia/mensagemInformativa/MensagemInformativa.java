/*
 * Notification screen that shows only the text sent under "mensagem_recebida".
 */
package com.alvatia.mensagemInformativa;

import com.alvatia.util.TelaNotificacao;

public class MensagemInformativa extends TelaNotificacao {
    public MensagemInformativa()
    {
        super("mensagem_recebida");
    }
}
