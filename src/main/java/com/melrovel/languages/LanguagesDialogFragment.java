package com.melrovel.languages;

import android.app.Dialog;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.melrovel.ListeView;
import com.melrovel.R;

/**
 * Modal dialog hosting the language list; the hosting activity must be a ListeView, which receives
 * the choice.
 */
public class LanguagesDialogFragment extends DialogFragment {

    private static final String KEY_COUNTRY_CODE_CHECKED = "countryCodeChecked";

    /**
     * The code is kept in the arguments so it survives the fragment being recreated.
     */
    public static LanguagesDialogFragment newInstance(String defaultCountryCode) {
        LanguagesDialogFragment f = new LanguagesDialogFragment();

        Bundle args = new Bundle();
        args.putString(KEY_COUNTRY_CODE_CHECKED, defaultCountryCode);
        f.setArguments(args);

        return f;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        String countryCodeChecked = getArguments().getString(KEY_COUNTRY_CODE_CHECKED);

        View view = inflater.inflate(R.layout.dialog_languages, container, false);

        // creation du fragment de liste des langues
        final LanguagesListFragment listFragment = LanguagesListFragment.newInstance(countryCodeChecked);
        // The list is a child fragment, so it lives and dies with this dialog. replace drops the
        // list that a recreated dialog restores, so only this one shows.
        getChildFragmentManager().beginTransaction().replace(R.id.container, listFragment).commit();

        view.findViewById(R.id.button_ok).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // on recupere le code de langue choisi
                String language = listFragment.getLanguageSelected();
                // on recupere le resId du drawable selon la langue choisie
                int flagResId = listFragment.getFlagSelected();

                ((ListeView) getActivity()).onLanguageChoosen(language, flagResId);
                dismiss();
            }
        });

        return view;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog = super.onCreateDialog(savedInstanceState);
        dialog.setTitle("Language");
        // Not cancelable: the user can only leave through OK, so a language is always reported.
        setCancelable(false);
        return dialog;
    }

}
