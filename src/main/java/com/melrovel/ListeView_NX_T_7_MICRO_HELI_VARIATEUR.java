/*
 * Shows a two-row picture list of wheel choices and, when a row is tapped, opens
 * Activite_micro_helicide_variateur with that row's wheel figures as string extras. onCreate first
 * applies the saved language, then builds the view, wires the Web and home icons, and fills the
 * adapter with labels and drawables matched by index. CallFunc turns the tapped position into an
 * Intent, and both forward and back navigation set custom slide animations.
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

public class ListeView_NX_T_7_MICRO_HELI_VARIATEUR extends Activity {

    private ListView malistView = null;
    private ItemAdapterArrowL11 adapter = null;
ImageView Web,home ;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The language code is stored under FAVORITE_LANGUAGE, and "fr" is used when no value has
        // been saved.
        SharedPreferences settings = PreferenceManager.getDefaultSharedPreferences(this);
        String strLangue = settings.getString("FAVORITE_LANGUAGE", "fr");

        Locale locale = new Locale(strLangue);
        Locale.setDefault(locale);
        // The locale is applied before setContentView and the getString calls below, so that the
        // layout and the row labels load in the chosen language.
        Configuration config = new Configuration();
        config.locale = locale;
        getBaseContext().getResources().updateConfiguration(config,
                getBaseContext().getResources().getDisplayMetrics());



        setContentView(R.layout.liste_item_sans_langues);

        Web=(ImageView) findViewById(R.id.Web);
        Web.setClickable(true);
        Web.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                Utilitaires.lancementPageMelrovel(ListeView_NX_T_7_MICRO_HELI_VARIATEUR.this);
            }
        });
        // homeListener is a field set when the object is built, so it is already non-null when it
        // is passed in here.
        home=(ImageView) findViewById(R.id.home);
        home.setClickable(true);
        home.setOnClickListener(homeListener);


        malistView = (ListView) findViewById(R.id.malistview);
        // Labels and drawables are paired by index: row 0 shows dia_roue_89 and row 1 shows
        // dia_roue_77. Both lists must keep the same length and order, because CallFunc relies on
        // these positions.
        List<String> malistetexte = new ArrayList<String>();
        malistetexte.add(getString(R.string.Liste_Semoir_WingFold_Roue7v5__20));
        malistetexte.add(getString(R.string.Liste_Semoir_WingFold_Roue235__75));

        List<Drawable> imgs = new ArrayList<Drawable>();
        imgs.add(getResources().getDrawable(R.drawable.dia_roue_89));
        imgs.add(getResources().getDrawable(R.drawable.dia_roue_77));
        adapter = new ItemAdapterArrowL11(this, R.layout.rowarray, malistetexte, imgs);
        malistView.setAdapter(adapter);

        // Click d'un item
        malistView.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // position is the index of the tapped row, so it is 0 or 1 for the two rows built
                // above.
                CallFunc(position);

            }
        });

    }

    private OnClickListener homeListener=new OnClickListener() {
        @Override
        public void onClick(View v) {
            Utilitaires.GoHome(ListeView_NX_T_7_MICRO_HELI_VARIATEUR.this);
        }
    };

    /**
     * Row 0 sends DeveloppeRoue "280" and row 1 sends "241", both with NombreDeTours "100". All
     * values are Strings, so the target has to read them as string extras.
     */
    private void CallFunc(int position) {
        Intent intent = null;
        switch (position) {
            case 0:
                intent = new Intent(this.getBaseContext(), Activite_micro_helicide_variateur.class);
                intent.putExtra("PreviousActivity", "TutoListView");
                intent.putExtra("DeveloppeRoue", "280");
                intent.putExtra("NombreDeTours", "100");
                break;


            case 1:
                intent = new Intent(this.getBaseContext(), Activite_micro_helicide_variateur.class);
                intent.putExtra("PreviousActivity", "TutoListView");


                intent.putExtra("PreviousActivity", "TutoListView");
                intent.putExtra("DeveloppeRoue", "241");
                intent.putExtra("NombreDeTours", "100");

                break;


        }

        // on change d'activité seulement si l'intent a été initialisé
        if (intent != null)
            startActivity(intent);

        // Called right after startActivity, so the forward change uses the anim_out/anim_in pair.
        overridePendingTransition(R.anim.anim_out, R.anim.anim_in);


    }

    @Override
    public void onBackPressed(){
        super.onBackPressed();
        // super.onBackPressed finishes the activity first, so the reverse pair anim_in2/anim_out2
        // applies to the closing screen.
        overridePendingTransition(R.anim.anim_in2, R.anim.anim_out2);
    }
}
