package com.melrovel;

import com.melrovel.model.Produit;

import java.util.List;

/* Ecran micro insecticide pignons - même entraînement, mêmes tables et mêmes règles que l'écran
 * micro hélicide pignons ; seuls le layout, les produits et l'étiquette des sauvegardes changent. */
public class Activite_micro_insecticide_pignon extends Activite_micro_helicide_pignon {

    @Override
    protected int layoutEcran() {
        return R.layout.micro_insecticide_pignons;
    }

    @Override
    protected String prefixeSauvegarde() {
        return "Activite_micro_insecticide_pignon_";
    }

    @Override
    protected List<Produit> produitsImportables() {
        // Only the insecticide list is offered for import here; the layout and the save label are
        // the other two differences from the parent screen.
        return produits.getInsecticide();
    }
}
