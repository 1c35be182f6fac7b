/*
 * Shows a two-row list that chooses between two drive types. The first row opens
 * Activite_micro_insecticide_pignon with fixed wheel figures. The second row opens the
 * ListeView_NX_T_7_MICRO_INSECT_VARIATEUR list, where the wheel size is picked next. The saved
 * language is applied before any view or string loads, and each screen change sets a custom slide
 * animation.
 */
package com.melrovel;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.ImageView;
import android.widget.ListView;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class ListeView_NX_T_7_MICRO_INSECT extends Activity {

    private ListView malistView = null;
    private ItemAdapterArrowL11 adapter = null;
    ImageView Web, home;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        SharedPreferences settings = PreferenceManager.getDefaultSharedPreferences(this);
        // If no FAVORITE_LANGUAGE has been saved, "fr" is the default.
        String strLangue = settings.getString("FAVORITE_LANGUAGE", "fr");

        Locale locale = new Locale(strLangue);
        Locale.setDefault(locale);
        // The configuration is updated before setContentView and getString run, otherwise the
        // layout and labels would load in the previous locale.
        Configuration config = new Configuration();
        config.locale = locale;
        getBaseContext().getResources().updateConfiguration(config,
                getBaseContext().getResources().getDisplayMetrics());



        setContentView(R.layout.liste_item_sans_langues);

        Web = (ImageView) findViewById(R.id.Web);
        Web.setClickable(true);
        Web.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                Utilitaires.lancementPageMelrovel(ListeView_NX_T_7_MICRO_INSECT.this);
            }
        });
        // homeListener is initialised as a field when the object is built, so it already exists at
        // this point.
        home=(ImageView) findViewById(R.id.home);
        home.setClickable(true);
        home.setOnClickListener(homeListener);


        malistView = (ListView) findViewById(R.id.malistview);
        List<String> malistetexte = new ArrayList<String>();
        // Row 0 is the pinion drive and row 1 is the variator drive. Each image is added at the
        // same index as its label, and CallFunc dispatches on that index.
        malistetexte.add(getString(R.string.Liste_EntrainementAPignons));
        malistetexte.add(getString(R.string.Liste_EntrainementParVariateur));

        List<Drawable> imgs = new ArrayList<Drawable>();
       imgs.add(getResources().getDrawable(R.drawable.micro_pignon_liste));
     imgs.add(getResources().getDrawable(R.drawable.mev3d_liste));
        adapter = new ItemAdapterArrowL11(this, R.layout.rowarray, malistetexte, imgs);
        malistView.setAdapter(adapter);

        // Click d'un item
        malistView.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Only positions 0 and 1 can arrive here, because the adapter holds two rows.
                CallFunc(position);

            }
        });

    }

    private OnClickListener homeListener=new OnClickListener() {
        @Override
        public void onClick(View v) {
            Utilitaires.GoHome(ListeView_NX_T_7_MICRO_INSECT.this);
        }
    };

    /**
     * Row 0 passes DeveloppeRoue "280" and NombreDeTours "100" as Strings. Row 1 passes only
     * PreviousActivity, because the next list supplies the wheel values itself.
     */
    private void CallFunc(int position) {
        Intent intent = null;
        switch (position) {
            case 0:


                intent = new Intent(this.getBaseContext(), Activite_micro_insecticide_pignon.class);
                intent.putExtra("DeveloppeRoue", "280");
                intent.putExtra("NombreDeTours", "100");

                intent.putExtra("PreviousActivity", "TutoListView");


                break;


            case 1:
                intent = new Intent(this.getBaseContext(), ListeView_NX_T_7_MICRO_INSECT_VARIATEUR.class);
                intent.putExtra("PreviousActivity", "TutoListView");


                break;


        }

        // on change d'activité seulement si l'intent a été initialisé
        if (intent != null)
            startActivity(intent);

        // Placed right after startActivity, so the forward change uses anim_out/anim_in.
        overridePendingTransition(R.anim.anim_out, R.anim.anim_in);


    }

    @Override
    public void onBackPressed(){
        super.onBackPressed();
        // Runs after super.onBackPressed has finished the activity, so the closing uses the
        // reverse anim_in2/anim_out2 pair.
        overridePendingTransition(R.anim.anim_in2, R.anim.anim_out2);
    }
}
