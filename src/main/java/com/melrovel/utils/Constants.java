package com.melrovel.utils;

public class Constants {

    /**
     * Indique la localisation de la base d'URL pour les fichiers hébergées sur le serveur
     */
    public static final String BASE_URL = "http://service.seeder.example/media/isobus/";

    // utiliser le fichier contenu dans res/raw, à la place du fichier téléchargé sur le serveur distant
    public static final boolean TEST_LOCAL_JSON = false;

    /**
     * Les différents fichiers utilisés dans le projet
     */
    public static final String JSON_PRODUITS_FILENAME = "produits.json";

}
