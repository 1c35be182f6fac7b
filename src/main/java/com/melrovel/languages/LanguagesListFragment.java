/*
 * Shows the languages as a single-choice list, with one row per LanguagesConstants entry and its
 * flag drawn left of the name. It checks the row for the code passed through newInstance's
 * arguments once the activity exists. The owner reads the checked row back through the two
 * getters, which index the parallel arrays by the same list position.
 */
package com.melrovel.languages;

import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.app.ListFragment;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.CheckedTextView;
import android.widget.ListView;

public class LanguagesListFragment extends ListFragment {

    private static final String KEY_COUNTRY_CODE_CHECKED = "countryCodeChecked";

    public static LanguagesListFragment newInstance(String defaultCountryCode) {
        LanguagesListFragment f = new LanguagesListFragment();

        Bundle args = new Bundle();
        args.putString(KEY_COUNTRY_CODE_CHECKED, defaultCountryCode);
        f.setArguments(args);

        return f;
    }


    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        getListView().setChoiceMode(ListView.CHOICE_MODE_SINGLE); // un seul choix possible

        // fond blanc
        getListView().setBackgroundColor(Color.WHITE);

        // adapter
        // on lui donne la liste des langues, le layout de cette liste, et le composant contenant le texte
        ArrayAdapter<String> adapter = new ArrayAdapter<String>(getActivity(), android.R.layout.simple_list_item_single_choice, LanguagesConstants.LANGUAGES) {
            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                // super.getView recycles rows and sets the text; the flag is set on every call
                // because a reused row may still carry another position's drawable.
                View row = super.getView(position, convertView, parent);
                // on recupere l'ID du composant et on l'associe au drawable correspondant
                CheckedTextView checkedTextView = (CheckedTextView) row.findViewById(android.R.id.text1);
                checkedTextView.setCompoundDrawablesWithIntrinsicBounds(LanguagesConstants.FLAGS_IMG[position], 0, 0, 0);
                return row;
            }
        };

        setListAdapter(adapter);

        String countryCodeChecked = getArguments().getString(KEY_COUNTRY_CODE_CHECKED);
        // An unknown code maps to index 1, so English starts checked; setSelection then positions
        // the list on that row.
        int index = LanguagesConstants.locale2index(countryCodeChecked);
        getListView().setItemChecked(index, true);
        getListView().setSelection(index);
    }

    public String getLanguageSelected() {
        // The checked position indexes COUNTRY_CODES directly, so checking the third row returns
        // "fr".
        int choiceIndex = getListView().getCheckedItemPosition();
        return LanguagesConstants.COUNTRY_CODES[choiceIndex];
    }

    public int getFlagSelected() {
        int choiceIndex = getListView().getCheckedItemPosition();
        // Same position as getLanguageSelected, so the flag always matches the code read from that
        // row.
        return LanguagesConstants.FLAGS_IMG[choiceIndex];
    }
}
