/*
 * Main screen; when a notification opens it, it shows the "mensagem_recebida" extra.
 */
package com.alvatia.motoboy;

import com.alvatia.util.TelaNotificacao;

public class MainActivity extends TelaNotificacao {
    public MainActivity()
    {
        super("mensagem_recebida");
    }
}
