/*
 * Collect-delivery screen that shows the service text, then the urgency text, one per line.
 */
package com.alvatia.motoboy.exibirEntregaTela;

import com.alvatia.util.TelaNotificacao;

public class ColetarEntrega extends TelaNotificacao {
    public ColetarEntrega()
    {
        super("mensagem_servico", "mensagem_urgente");
    }
}
