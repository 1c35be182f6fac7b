/*
 * Shows one full-screen picture of a box model, chosen by the string extra "nom_boite" in the
 * launching Intent. onCreate inflates the layout and reads the extra. It then compares the name
 * against a fixed set of names, and the matching branch puts that name's drawable into a freshly
 * made ImageView added to the layout's RelativeLayout. The two box screens in this document launch
 * it with "boite_de_distances_NG_engrenages" and "boite_nx_engrenages".
 */
package com.melrovel;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.widget.ImageView;
import android.widget.RelativeLayout;

//Affiche le dessin 3D de la boite dont le nom est passe dans l'extra "nom_boite"

public class Affichage_3D_ldpi extends Activity{
		  
	 /**
	  * Only one ImageView is created. All the compared names are distinct literals, so at most one
	  * branch can match and the view is added at most once; adding the same view a second time
	  * would throw, because it would already have a parent.
	  */
	 public void onCreate(Bundle savedInstanceState) {
		 super.onCreate(savedInstanceState);
		 setContentView(R.layout.affichage_3d_ldpi);
		 String nom_boite;
		 // setContentView above must run first, or findViewById cannot find this container from
		 // affichage_3d_ldpi.
		 RelativeLayout relativelayout=(RelativeLayout)findViewById(R.id.relative_layout_aff_3d_ldpi);
		 ImageView imgView = new ImageView(this);
		 Intent intent = getIntent();
		 // The extra must be present, because every branch below calls equals on it. A name that
		 // matches none of the branches leaves the layout with no picture.
		 nom_boite = intent.getStringExtra("nom_boite");
		 Log.d("nom boite",nom_boite);
		 
		 if(nom_boite.equals("boite_std_5"))
		 {
			    imgView.setImageDrawable(getResources().getDrawable(R.drawable.boitededistancesstd));
				relativelayout.addView(imgView);
		 }
		 
		 	if(nom_boite.equals("boite_monobloc_2"))
			 {
				imgView.setImageDrawable(getResources().getDrawable(R.drawable.bmonobloc3));
				relativelayout.addView(imgView);
			 }
			
			 if(nom_boite.equals("boite_extend"))
			  {
				   	imgView.setImageDrawable(getResources().getDrawable(R.drawable.bextend3));
			  		relativelayout.addView(imgView);
			  }
				
				 	if(nom_boite.equals("boite_TFC"))
					 {
						imgView.setImageDrawable(getResources().getDrawable(R.drawable.boitetfc3));
						relativelayout.addView(imgView);
					 }
				 	
				 	 if(nom_boite.equals("boite_bloc_roue_integeree"))
					  {
				  			imgView.setImageDrawable(getResources().getDrawable(R.drawable.bbri3));
				  			relativelayout.addView(imgView);
					  }
					
					 	// Reached from the NX gear box screen, whose Td button sends exactly this
					 	// name.
					 	if(nom_boite.equals("boite_nx_engrenages"))
						 {
							imgView.setImageDrawable(getResources().getDrawable(R.drawable.bgf4));
							relativelayout.addView(imgView);
						 }
				 	
						 if(nom_boite.equals("boite_nx_std"))
						  {
						    	imgView.setImageDrawable(getResources().getDrawable(R.drawable.bnxstd3));
						  		relativelayout.addView(imgView);
						  }
					 	if(nom_boite.equals("boite_etroite_ms"))
						 {
							imgView.setImageDrawable(getResources().getDrawable(R.drawable.bems3d));
							relativelayout.addView(imgView);
						 }

						
					 	if(nom_boite.equals("boite_roue_combine_ms"))
						 {
							imgView.setImageDrawable(getResources().getDrawable(R.drawable.bbrcms3d));
							relativelayout.addView(imgView);
						 }
					 	
						 if(nom_boite.equals("boite_etroite_arriere_ms"))
						  {
						    	imgView.setImageDrawable(getResources().getDrawable(R.drawable.beams3d));
						  		relativelayout.addView(imgView);
						  }
						 
						 if(nom_boite.equals("fertiliseur_entrainement_pignon"))
						  {
						    	imgView.setImageDrawable(getResources().getDrawable(R.drawable.fep3d));
						  		relativelayout.addView(imgView);
						  }
						 
						 if(nom_boite.equals("fertiliseur_entrainement_variateur"))
						  {
								imgView.setImageDrawable(getResources().getDrawable(R.drawable.fev3d));
								relativelayout.addView(imgView);
						  }
						 
						 if(nom_boite.equals("microsem_entrainement_variateur"))
						  {
								imgView.setImageDrawable(getResources().getDrawable(R.drawable.mev3d));
								relativelayout.addView(imgView);
						  }
						 
						 if(nom_boite.equals("microsem_entrainement_pignon"))
						  {
								imgView.setImageDrawable(getResources().getDrawable(R.drawable.mep3d));
								relativelayout.addView(imgView);
						  }
						 
						 if(nom_boite.equals("microsem_entrainement_pignon_tfc"))
						  {
								imgView.setImageDrawable(getResources().getDrawable(R.drawable.meptfc3d));
								relativelayout.addView(imgView);
						  }
						 
						 if(nom_boite.equals("microsem_entrainement_pignon_3niveaux"))
						  {
								imgView.setImageDrawable(getResources().getDrawable(R.drawable.mep3n3d));
								relativelayout.addView(imgView);
						  }
						 
						 // Reached from the NG gear box screen's Td button; that screen also shows
						 // the same drawable inline on extra-large displays.
						 if(nom_boite.equals("boite_de_distances_NG_engrenages"))
						  {
								imgView.setImageDrawable(getResources().getDrawable(R.drawable.bengrenage3d));
								relativelayout.addView(imgView);
						  }

						 if(nom_boite.equals("boite_laterale_tr"))
						  {
								imgView.setImageDrawable(getResources().getDrawable(R.drawable.photo_bltr));
								relativelayout.addView(imgView);
						  }
	 }
		 
		
}
