/*
 * Gson-mapped product record: a name and four weighed quantities, read only through getters; the
 * boxed Floats stay null when the JSON omits them.
 */
package com.melrovel.model;

import com.google.gson.annotations.Expose;

public class Produit {

    @Expose
    private String nom;
    @Expose
    private Float qtePeseePignon;
    @Expose
    private Float qtePeseePignonMS;
    @Expose
    private Float qtePeseeTFC;
    @Expose
    private Float qtePeseeVariateur;


    public String getNom() {
        return nom;
    }

    public Float getQtePeseePignon() {
        return qtePeseePignon;
    }

    public Float getQtePeseePignonMS() {
        return qtePeseePignonMS;
    }

    public Float getQtePeseeTFC() {
        return qtePeseeTFC;
    }

    public Float getQtePeseeVariateur() {
        return qtePeseeVariateur;
    }

}
