/*
 * Base screen for notification taps: each subclass passes the extra keys it shows. onCreate joins
 * their string values into one TextView, in constructor order and one per line. It then cancels
 * the notification whose id came in the intent.
 */
package com.alvatia.util;

import android.app.Activity;
import android.app.NotificationManager;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

/**
 * A screen that a notification opens: it shows the texts sent under its extras and clears the
 * notification whose id came as "notificarionId".
 */
public abstract class TelaNotificacao extends Activity {
    private final String[] extras;

    protected TelaNotificacao(String... extras)
    {
        this.extras = extras;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        List<String> textos = new ArrayList<>();
        for (String extra : extras) {
            String valor = getIntent().getStringExtra(extra);
            // Absent extras are dropped, so no blank line appears; with none present the view is
            // empty.
            if (valor != null) {
                textos.add(valor);
            }
        }
        TextView texto = new TextView(this);
        texto.setText(TextUtils.join("\n", textos));
        setContentView(texto);
        // The key is checked first, so an intent without it cancels nothing instead of id 0.
        if (getIntent().hasExtra("notificarionId")) {
            ((NotificationManager) getSystemService(NOTIFICATION_SERVICE))
                    .cancel(getIntent().getIntExtra("notificarionId", 0));
        }
    }
}
