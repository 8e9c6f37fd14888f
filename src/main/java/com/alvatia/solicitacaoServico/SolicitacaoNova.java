/*
 * New-request screen that shows the service text, then the received message, whichever are
 * present.
 */
package com.alvatia.solicitacaoServico;

import com.alvatia.util.TelaNotificacao;

public class SolicitacaoNova extends TelaNotificacao {
    public SolicitacaoNova()
    {
        super("mensagem_servico", "mensagem_recebida");
    }
}
