/*
 * Ride screen that shows the service text, then the service id, one per line.
 */
package com.alvatia.solicitacaoServico;

import com.alvatia.util.TelaNotificacao;

public class CorridaMototaxi extends TelaNotificacao {
    public CorridaMototaxi()
    {
        super("mensagem_servico", "mensagem_idServico");
    }
}
