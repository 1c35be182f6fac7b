/*
 * Shows HTML in a WebView inside an AlertDialog with a title and a single OK button. Each factory
 * stores a title and either an asset file name or an HTML string in the arguments. onCreateDialog
 * loads the file when a name is present and otherwise the HTML string.
 */
package com.melrovel.utils;

import android.app.AlertDialog;
import android.app.Dialog;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.view.LayoutInflater;
import android.webkit.WebView;

import com.melrovel.R;

public class LicensesDialogFragment extends DialogFragment {

    private static String KEY_TITLE = "title";
    private static String KEY_FILENAME = "filename";
    private static String KEY_HTML = "html";

    public static LicensesDialogFragment newInstanceFromFile(String title, String filename) {
        LicensesDialogFragment f = new LicensesDialogFragment();
        Bundle args = new Bundle();
        args.putString(KEY_TITLE, title);
        args.putString(KEY_FILENAME, filename);
        f.setArguments(args);
        return f;
    }

    public static LicensesDialogFragment newInstanceFromHTML(String title,String html) {
        LicensesDialogFragment f = new LicensesDialogFragment();
        Bundle args = new Bundle();
        args.putString(KEY_TITLE, title);
        args.putString(KEY_HTML, html);
        f.setArguments(args);
        return f;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Bundle args = getArguments();
        String title = args.getString(KEY_TITLE);
        String html = args.getString(KEY_HTML);
        String filename = args.getString(KEY_FILENAME);

        LayoutInflater inflater = LayoutInflater.from(getActivity());
        // Inflated with a null parent because setView on the AlertDialog becomes its container.
        WebView webView = (WebView) inflater.inflate(R.layout.dialog_licenses, null);
        // A file name wins whenever both keys are set; newInstanceFromHTML leaves it null, so the
        // HTML branch runs.
        if (filename != null) {
            webView.loadUrl("file:///android_asset/" + filename);
        } else {
            webView.loadData(html, "text/html", null);
        }

        Dialog d = new AlertDialog.Builder(getActivity())
                .setTitle(title)
                .setView(webView)
                .setPositiveButton(android.R.string.ok, null)
                .create();
        return d;
    }
}
