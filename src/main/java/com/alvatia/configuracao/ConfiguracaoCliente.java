package com.alvatia.configuracao;

/**
 * The client that this build is made for. The notification helpers know "immediatomotoboy" and
 * the default one, GUAUCUEXPRESS; this build is the default one.
 */
public class ConfiguracaoCliente {
    public String getNomeCliente()
    {
        return "guaucuexpress";
    }
}
