/*
 * Turns the stored product JSON into two product lists, insecticide and helicide, and derives name
 * lists from them. getProduits has the Data singleton reload its string first and then parses it
 * with Gson, which fills only @Expose fields.
 */
package com.melrovel.model;

import android.content.Context;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.annotations.Expose;
import com.google.gson.reflect.TypeToken;
import com.melrovel.utils.Data;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

public class Produits {

    private static final String TAG = "Produits";

    @Expose
    private List<Produit> insecticide = new ArrayList<Produit>();
    @Expose
    private List<Produit> helicide = new ArrayList<Produit>();

    public List<Produit> getInsecticide() {
        return insecticide;
    }

    public List<Produit> getHelicide() {
        return helicide;
    }

    public List<String> getInsecticideNameList() {
        List<String> nameList = new ArrayList<String>();
        // Keeps the JSON order of the products; a product without a name adds a null entry.
        for (Produit produit: insecticide) {
            nameList.add(produit.getNom());
        }
        return nameList;
    }

    public List<String> getHelicideNameList() {
        List<String> nameList = new ArrayList<String>();
        for (Produit produit: helicide) {
            nameList.add(produit.getNom());
        }
        return nameList;
    }

    public static Produits getProduits(Context context) {
        // Reloaded on every call, so the result reflects what saveData last stored, or the bundled
        // raw file when nothing was saved.
        Data.getInstance(context).loadData(context);
        String stringToParse = Data.getInstance(context)._jsonProduits;

        Gson gson = new GsonBuilder()
                .excludeFieldsWithoutExposeAnnotation()
                .create();
        // The anonymous TypeToken subclass captures Produits as the target type for fromJson.
        Type type = new TypeToken<Produits>() {}.getType();
        Produits produits = gson.fromJson(stringToParse, type);

        return produits;
    }


}
