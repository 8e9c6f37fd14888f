/*
 * Notification screen that shows only the text sent under "mensagem_servico".
 */
package com.alvatia.motoboy;

import com.alvatia.util.TelaNotificacao;

public class ListarEntregas extends TelaNotificacao {
    public ListarEntregas()
    {
        super("mensagem_servico");
    }
}
