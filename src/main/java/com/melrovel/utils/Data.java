/*
 * Lazily created singleton that holds the current product JSON in the public _jsonProduits field.
 * loadData fills it from private SharedPreferences with the bundled raw file as fallback, or from
 * the raw file alone when TEST_LOCAL_JSON is set. saveData stores a new string only if it parses
 * as Produits, and the next loadData picks it up.
 */
package com.melrovel.utils;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.reflect.TypeToken;
import com.melrovel.R;
import com.melrovel.model.Produits;

import java.lang.reflect.Type;

public class Data {

    private static final String TAG = "Data";
    private static final String PREFS_DATA_FILENAME = "prefs";


    private static Data instance;

    /**
     * The context argument is not used here or stored; the one instance is shared by all callers.
     */
    public static Data getInstance(Context context) {
        if (instance == null) {
            Log.d(TAG, "instance == null -> création nouvelle instance !");
            instance = new Data();
        }
        return instance;
    }

    public String _jsonProduits;

    // constantes
    private static final String PREFS_DATA_JSON_PRODUITS = "jsonProduits";

    public void loadData(Context context) {
        Log.d(TAG, "loadData");
        if (Constants.TEST_LOCAL_JSON) {
            _jsonProduits = ProjectUtils.loadTextFileFrom(context, R.raw.produits);
        } else {
            SharedPreferences prefs = context.getSharedPreferences(PREFS_DATA_FILENAME, Context.MODE_PRIVATE);
            // The raw file is read on every load, even when a saved string exists, because
            // getString takes the default up front.
            String defaultJsonString = ProjectUtils.loadTextFileFrom(context, R.raw.produits);
            _jsonProduits = prefs.getString(PREFS_DATA_JSON_PRODUITS, defaultJsonString);
        }
    }

    public void saveData(Context context, String jsonProduits) {
        Log.d(TAG, "saveData");
        SharedPreferences prefs = context.getSharedPreferences(PREFS_DATA_FILENAME, Context.MODE_PRIVATE);

        Type type = new TypeToken<Produits>() {}.getType();
        try {
            Gson gson = new GsonBuilder()
                    .excludeFieldsWithoutExposeAnnotation()
                    .create();
            // on verifie que le json est valide avant de le sauvegarder
            gson.fromJson(jsonProduits, type);
            // Reached only when parsing did not throw, so unparseable input leaves the previous
            // saved JSON untouched; commit writes synchronously.
            prefs.edit().putString(PREFS_DATA_JSON_PRODUITS, jsonProduits).commit();
        } catch (Exception e) {
            // A failed save is only logged, and the caller gets no signal that the string was not
            // stored.
            Log.e(TAG, e.getMessage());
        }

    }

}
