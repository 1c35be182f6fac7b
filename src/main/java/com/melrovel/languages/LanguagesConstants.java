/*
 * Holds three parallel arrays that share one index: display names, flag drawables and two-letter
 * codes. It maps a code to a list position or a flag by linear search, and falls back to English
 * when no code matches.
 */
package com.melrovel.languages;

import com.melrovel.R;

public class LanguagesConstants {
    public static String[] LANGUAGES = {
            " Bulgaria",
            " England",
            " France",
            " Germany",
            " Greece",
            " Hungary",
            " Italy",
            " Japan",
            " Netherlands",
            " Poland",
            " Romania",
            " Russia",
            " Serbia",
            " Slovakia",
            " Spain",
    };

    // idem que pour les langues
    public static int[] FLAGS_IMG = {
            R.drawable.bulgarie,
            R.drawable.angleterre,
            R.drawable.france,
            R.drawable.allemagne,
            R.drawable.grece,
            R.drawable.hongrie,
            R.drawable.italie,
            R.drawable.japon,
            R.drawable.hollande,
            R.drawable.pologne,
            R.drawable.roumanie,
            R.drawable.russie,
            R.drawable.serbie,
            R.drawable.slovaquie,
            R.drawable.espagne,
    };

    /**
     * Same order as LANGUAGES and FLAGS_IMG, so adding a language means inserting at the same
     * position in all three arrays.
     */
    public static String[] COUNTRY_CODES ={
            "bg",
            "en",
            "fr",
            "de",
            "el",
            "hu",
            "it",
            "ja",
            "nl",
            "pl",
            "ro",
            "ru",
            "sr",
            "sk",
            "es",
    };

    private static final int DEFAULT_FLAG_IMG = R.drawable.angleterre;
    /**
     * Position of "en" in COUNTRY_CODES; it must move with that entry if the arrays are reordered.
     */
    private static final int DEFAULT_INDEX = 1;

    public static final String DEFAULT_LANGUAGE = "en";

    /**
     * Dictionnaire de langue en fonction de la chaine de caractere du Locale
     * Par defaut => Anglais
     */
    public static int locale2index(String countryCode) {
        // Linear scan: "fr" matches at i = 2, while "pt" finds nothing and yields 1, the English
        // row; equals is called on countryCode, so it must not be null.
        for (int i = 0 ; i < COUNTRY_CODES.length ; i++) {
            String code = COUNTRY_CODES[i];
            if (countryCode.equals(code)) {
                return i;
            }
        }
        return DEFAULT_INDEX;
    }

    public static int locale2drawableId(String countryCode) {
        for (int i = 0 ; i < COUNTRY_CODES.length ; i++) {
            String code = COUNTRY_CODES[i];
            if (countryCode.equals(code)) {
                // Uses the matched position in the parallel array, so "de" gives FLAGS_IMG[3];
                // unknown codes get the English flag.
                return FLAGS_IMG[i];
            }
        }
        return DEFAULT_FLAG_IMG;
    }

}
