package com.melrovel;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.preference.PreferenceManager;
import android.util.Log;

import com.melrovel.utils.Data;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Splash screen affichée lors du démarrage de l'application.
 */
public class SplashActivity extends Activity {

    /**
     * Shows the splash layout for SPLASHTIME ms, then opens ListeView and finishes. It also counts
     * launches and downloads a product file.
     */
    private static final String TAG = "SplashActivity";

    /**
     * Valeur donnée à "STOPSPLASH".
     */
    private static final int STOPSPLASH = 0;

    /**
     * Temps d'affichage de l'image.
     */
    private static final long SPLASHTIME = 3000;

    /**
     * Handler.
     */
    private final transient Handler splashHandler = new Handler() {

        /*
         * (non-Javadoc)
         *
         * @see android.os.Handler#handleMessage(android.os.Message)
         */
        @Override
        public void handleMessage(final Message msg) {

            switch (msg.what) {
                case STOPSPLASH:
                    /* Pour le message "STOPSPLASH" */

                    // Instanciation de l'intent
                    final Intent tuto = new Intent(
                            SplashActivity.this,
                            ListeView.class);

                    // appel de la page tuto

                    startActivity(tuto);
                    // finish() takes the splash off the back stack, so pressing back from the list
                    // does not return here.
                    finish();
                    break;
                default:
                    break;
            }
            super.handleMessage(msg);
        }
    };
    final Context context=this;

    /**
     * Appelée lors de la création de l'activité.
     *
     * @param icicle objet contenant les données propres à la dernière exécution de
     *               notre activité (si elle existe)
     */
    @Override
    protected void onCreate(final Bundle icicle) {
        super.onCreate(icicle);


        setContentView(R.layout.splash);

        final Message msg = new Message();
        msg.what = STOPSPLASH;
        //mise en place du delai du splash screen
        splashHandler.sendMessageDelayed(msg, SPLASHTIME);

        // compteur d'ouverture

        SharedPreferences appSetting = PreferenceManager
                .getDefaultSharedPreferences(this);


        // The count starts at 1 on first launch, because the default of 0 is incremented.
        long nbOuverture = appSetting.getLong("NOMBRE_OUVERTURE", 0) + 1;


        SharedPreferences.Editor prefsPrivateEditor = appSetting.edit();
        prefsPrivateEditor.putLong("NOMBRE_OUVERTURE", nbOuverture);


        // commit() writes synchronously, so the new count is stored before the download starts.
        prefsPrivateEditor.commit();

        updateLocalFiles(this);

    }

    @Override
    protected void onDestroy() {
        // A splash left early (back, rotation) must not open the list afterwards.
        splashHandler.removeMessages(STOPSPLASH);
        super.onDestroy();
    }

    void updateLocalFiles(Context context) {
        OkHttpClient client = new OkHttpClient();

        Request request = new Request.Builder()
                .url(System.getProperty("produits.url", "https://service.example/media/isobus/produits.json"))
                .build();

        // Callbacks run on an OkHttp background thread, not the UI thread, so anything done here
        // must not touch views.
        client.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                // Something went wrong
                Log.e(TAG, e.getMessage());
            }

            @Override
            public void onResponse(Call call, Response response) {
                try {
                    // The body is read when it arrives; the same callback also runs for non-2xx
                    // responses, whose error page is not stored.
                    String jsonData = response.body().string();
                    if (response.isSuccessful()) Data.getInstance(context).saveData(context, jsonData);
                } catch (IOException e) {
                    Log.e(TAG, e.getMessage());
                }
            }
        });

    }
}
