/*
 * Shows the two wheel sizes reached from the variator row of ListeView_NX_T_7_MICRO_INSECT.
 * Tapping a size opens Activite_micro_insecticide_variateur with that size's figures as string
 * extras. onCreate applies the saved language first, then builds the layout, wires the Web and
 * home icons, and fills the adapter with labels and images matched by position. Forward and back
 * navigation each set their own slide animation.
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

public class ListeView_NX_T_7_MICRO_INSECT_VARIATEUR extends Activity {

    private ListView malistView = null;
    private ItemAdapterArrowL11 adapter = null;
    ImageView Web,home;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        SharedPreferences settings = PreferenceManager.getDefaultSharedPreferences(this);
        // Reads the chosen language code, which is "fr" when none has been saved.
        String strLangue = settings.getString("FAVORITE_LANGUAGE", "fr");

        Locale locale = new Locale(strLangue);
        Locale.setDefault(locale);
        // The locale is set before setContentView and getString, so the inflated layout and the
        // row texts use the chosen language.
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
                Utilitaires.lancementPageMelrovel(ListeView_NX_T_7_MICRO_INSECT_VARIATEUR.this);
            }
        });
        // homeListener is a field created with the object, so it is non-null when attached here.
        home=(ImageView) findViewById(R.id.home);
        home.setClickable(true);
        home.setOnClickListener(homeListener);


        malistView = (ListView) findViewById(R.id.malistview);
        List<String> malistetexte = new ArrayList<String>();
        // Row 0 uses dia_roue_89 and row 1 uses dia_roue_77. Label and image share an index, and
        // CallFunc maps that same index to the wheel values.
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
                // The list has two rows, so position is 0 or 1.
                CallFunc(position);

            }
        });

    }

    private OnClickListener homeListener=new OnClickListener() {
        @Override
        public void onClick(View v) {
            Utilitaires.GoHome(ListeView_NX_T_7_MICRO_INSECT_VARIATEUR.this);
        }
    };

    /**
     * Row 0 sends DeveloppeRoue "280" and row 1 sends "241", each with NombreDeTours "100". They
     * are stored as Strings, so the target must read them with string getters.
     */
    private void CallFunc(int position) {
        Intent intent = null;
        switch (position) {
            case 0:
                intent = new Intent(this.getBaseContext(), Activite_micro_insecticide_variateur.class);
                intent.putExtra("PreviousActivity", "TutoListView");
                intent.putExtra("DeveloppeRoue", "280");
                intent.putExtra("NombreDeTours", "100");
                break;


            case 1:
                intent = new Intent(this.getBaseContext(), Activite_micro_insecticide_variateur.class);
                intent.putExtra("PreviousActivity", "TutoListView");


                intent.putExtra("PreviousActivity", "TutoListView");
                intent.putExtra("DeveloppeRoue", "241");
                intent.putExtra("NombreDeTours", "100");

                break;


        }

        // on change d'activité seulement si l'intent a été initialisé
        if (intent != null)
            startActivity(intent);

        // Comes right after startActivity, so the opening transition uses anim_out/anim_in.
        overridePendingTransition(R.anim.anim_out, R.anim.anim_in);


    }

    @Override
    public void onBackPressed(){
        super.onBackPressed();
        // super.onBackPressed has already finished the activity, so the reverse anim_in2/anim_out2
        // pair applies to the closing.
        overridePendingTransition(R.anim.anim_in2, R.anim.anim_out2);
    }
}
