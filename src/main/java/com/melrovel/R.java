package com.melrovel;

/** Wrapper for resources.
 * These are used to generate constants for referencing various Android asset types.
 * The 'R' class is automatically generated -- do not modify! */
public final class R
{
  private R()
  {
  }


  /**
   * Utility class that aggregates all animation resource IDs.
   */
  public static final class anim
  {
    private anim()
    {
    }


    public static final int anim_in = 0x7f010000;

    public static final int anim_in2 = 0x7f010001;

    public static final int anim_out = 0x7f010002;

    public static final int anim_out2 = 0x7f010003;
  }


  /**
   * Utility class that aggregates all color resource IDs.
   */
  public static final class color
  {
    private color()
    {
    }


    public static final int white = 0x7f020000;
  }


  /**
   * Utility class that aggregates all dimension resource IDs.
   */
  public static final class dimen
  {
    private dimen()
    {
    }


    public static final int textsize = 0x7f030000;
  }


  /**
   * Utility class that aggregates all drawable resource IDs.
   */
  public static final class drawable
  {
    private drawable()
    {
    }


    public static final int alert = 0x7f040000;

    public static final int allemagne = 0x7f040001;

    public static final int angleterre = 0x7f040002;

    public static final int bbrcms2d = 0x7f040003;

    public static final int bbrcms3d = 0x7f040004;

    public static final int bbrcms3d_cw = 0x7f040005;

    public static final int bbrcms_liste = 0x7f040006;

    public static final int bbri2 = 0x7f040007;

    public static final int bbri3 = 0x7f040008;

    public static final int bbri_liste = 0x7f040009;

    public static final int bbricw = 0x7f04000a;

    public static final int bdgfwf3d_241_cw = 0x7f04000b;

    public static final int bdgfwf3d_280_cw = 0x7f04000c;

    public static final int beams2d = 0x7f04000d;

    public static final int beams3d = 0x7f04000e;

    public static final int beams3d_cw = 0x7f04000f;

    public static final int beams_liste = 0x7f040010;

    public static final int beatwin3d_cw = 0x7f040011;

    public static final int bems3d = 0x7f040012;

    public static final int bems3d_cw = 0x7f040013;

    public static final int bems_liste = 0x7f040014;

    public static final int bengrenage2 = 0x7f040015;

    public static final int bengrenage22 = 0x7f040016;

    public static final int bengrenage3d = 0x7f040017;

    public static final int bengrenage_liste = 0x7f040018;

    public static final int bengrenagecw = 0x7f040019;

    public static final int bextend2 = 0x7f04001a;

    public static final int bextend210h_cw = 0x7f04001b;

    public static final int bextend270h_cw = 0x7f04001c;

    public static final int bextend3 = 0x7f04001d;

    public static final int bextend_liste = 0x7f04001e;

    public static final int bgf3 = 0x7f04001f;

    public static final int bgf4 = 0x7f040020;

    public static final int bgf7p_liste = 0x7f040021;

    public static final int bltr2d = 0x7f040022;

    public static final int bltr3d = 0x7f040023;

    public static final int bltr_cw = 0x7f040024;

    public static final int bltr_liste = 0x7f040025;

    public static final int bmonobloc2 = 0x7f040026;

    public static final int bmonobloc2_liste = 0x7f040027;

    public static final int bmonobloc3 = 0x7f040028;

    public static final int bmonobloc_twin_cw = 0x7f040029;

    public static final int bmonobloccw = 0x7f04002a;

    public static final int bnxstd2 = 0x7f04002b;

    public static final int bnxstd3 = 0x7f04002c;

    public static final int bnxstdcw = 0x7f04002d;

    public static final int bnxstdporte_liste = 0x7f04002e;

    public static final int bnxstdtraine_liste = 0x7f04002f;

    public static final int boitededistancesstd = 0x7f040030;

    public static final int boitetfc2 = 0x7f040031;

    public static final int boitetfc3 = 0x7f040032;

    public static final int bstd5_liste = 0x7f040033;

    public static final int bstd5cw = 0x7f040034;

    public static final int bstd7pp = 0x7f040035;

    public static final int bstd7pp_cw = 0x7f040036;

    public static final int bstdm3d = 0x7f040037;

    public static final int bstdm3d_cw = 0x7f040038;

    public static final int bstdm_liste = 0x7f040039;

    public static final int btfc_liste = 0x7f04003a;

    public static final int btfccw = 0x7f04003b;

    public static final int bulgarie = 0x7f04003c;

    public static final int cadre = 0x7f04003d;

    public static final int copiedelist_item_arrow = 0x7f04003e;

    public static final int copiedelogomonosem = 0x7f04003f;

    public static final int dia_roue_58 = 0x7f040040;

    public static final int dia_roue_65 = 0x7f040041;

    public static final int dia_roue_75 = 0x7f040042;

    public static final int dia_roue_77 = 0x7f040043;

    public static final int dia_roue_89 = 0x7f040044;

    public static final int dist_boite1 = 0x7f040045;

    public static final int dvp_roue_180 = 0x7f040046;

    public static final int dvp_roue_203 = 0x7f040047;

    public static final int dvp_roue_235 = 0x7f040048;

    public static final int espagne = 0x7f040049;

    public static final int fep2d = 0x7f04004a;

    public static final int fep2d_a1 = 0x7f04004b;

    public static final int fep3d = 0x7f04004c;

    public static final int fep3d_180_cw = 0x7f04004d;

    public static final int fep3d_203_cw = 0x7f04004e;

    public static final int fep3d_235_cw = 0x7f04004f;

    public static final int fep3d_280_cw = 0x7f040050;

    public static final int fep3d_cw = 0x7f040051;

    public static final int fep3d_liste = 0x7f040052;

    public static final int ferti2 = 0x7f040053;

    public static final int ferti_drive_liste = 0x7f040054;

    public static final int ferti_pignon_liste = 0x7f040055;

    public static final int fev2d = 0x7f040056;

    public static final int fev2d_10 = 0x7f040057;

    public static final int fev2d_gamme25 = 0x7f040058;

    public static final int fev3d = 0x7f040059;

    public static final int fev3d_203_cw = 0x7f04005a;

    public static final int fev3d_241_cw = 0x7f04005b;

    public static final int fev3d_280_cw = 0x7f04005c;

    public static final int fond1 = 0x7f04005d;

    public static final int fond2 = 0x7f04005e;

    public static final int france = 0x7f04005f;

    public static final int grece = 0x7f040060;

    public static final int hollande = 0x7f040061;

    public static final int hongrie = 0x7f040062;

    public static final int ic_delete = 0x7f040063;

    public static final int ic_info = 0x7f040064;

    public static final int ic_launcher = 0x7f040065;

    public static final int ic_menu_delete = 0x7f040066;

    public static final int ic_menu_home = 0x7f040067;

    public static final int ic_menu_mapmode = 0x7f040068;

    public static final int ic_menu_save = 0x7f040069;

    public static final int ic_pignon_12_25_noir = 0x7f04006a;

    public static final int ic_pignon_12_25_rouge = 0x7f04006b;

    public static final int ic_pignon_option = 0x7f04006c;

    public static final int ic_pignon_std = 0x7f04006d;

    public static final int icon_roue_100 = 0x7f04006e;

    public static final int img013bis = 0x7f04006f;

    public static final int img18 = 0x7f040070;

    public static final int information = 0x7f040071;

    public static final int italie = 0x7f040072;

    public static final int japon = 0x7f040073;

    public static final int list_item_arrow = 0x7f040074;

    public static final int listview_background = 0x7f040075;

    public static final int listview_background2 = 0x7f040076;

    public static final int listview_background2_import_produit = 0x7f040077;

    public static final int listview_background_import_produit = 0x7f040078;

    public static final int listview_background_mes_reglages = 0x7f040079;

    public static final int listview_background_xlarge = 0x7f04007a;

    public static final int listview_background_xlarge_mes_reglages = 0x7f04007b;

    public static final int mecav4t = 0x7f04007c;

    public static final int mep2d = 0x7f04007d;

    public static final int mep2d_pesee = 0x7f04007e;

    public static final int mep3d = 0x7f04007f;

    public static final int mep3d_180_cw = 0x7f040080;

    public static final int mep3d_203_cw = 0x7f040081;

    public static final int mep3d_235_cw = 0x7f040082;

    public static final int mep3d_280_cw = 0x7f040083;

    public static final int mep3n2d = 0x7f040084;

    public static final int mep3n2d_pesee = 0x7f040085;

    public static final int mep3n3d = 0x7f040086;

    public static final int mep3n3d_cw = 0x7f040087;

    public static final int meptfc2d = 0x7f040088;

    public static final int meptfc2d_pesee = 0x7f040089;

    public static final int meptfc3d = 0x7f04008a;

    public static final int meptfc_liste = 0x7f04008b;

    public static final int meptfccw = 0x7f04008c;

    public static final int mev2d = 0x7f04008d;

    public static final int mev2d_10 = 0x7f04008e;

    public static final int mev3d = 0x7f04008f;

    public static final int mev3d_180_cw = 0x7f040090;

    public static final int mev3d_203_cw = 0x7f040091;

    public static final int mev3d_241_cw = 0x7f040092;

    public static final int mev3d_280_cw = 0x7f040093;

    public static final int mev3d_liste = 0x7f040094;

    public static final int mev_balance_import = 0x7f040095;

    public static final int mh_liste = 0x7f040096;

    public static final int mi_liste = 0x7f040097;

    public static final int micro_combi_1 = 0x7f040098;

    public static final int micro_combi_2 = 0x7f040099;

    public static final int micro_drive_liste = 0x7f04009a;

    public static final int micro_pignon_liste = 0x7f04009b;

    public static final int mst = 0x7f04009c;

    public static final int nct = 0x7f04009d;

    public static final int ngp4t = 0x7f04009e;

    public static final int ngp4tr = 0x7f04009f;

    public static final int ngp_tr = 0x7f0400a0;

    public static final int ngp_tr_grise = 0x7f0400a1;

    public static final int nxt = 0x7f0400a2;

    public static final int photo_bltr = 0x7f0400a3;

    public static final int pignon_std = 0x7f0400a4;

    public static final int pologne = 0x7f0400a5;

    public static final int roumanie = 0x7f0400a6;

    public static final int russie = 0x7f0400a7;

    public static final int save2 = 0x7f0400a8;

    public static final int save2_list = 0x7f0400a9;

    public static final int scrollbar_vertical_thumb = 0x7f0400aa;

    public static final int selector = 0x7f0400ab;

    public static final int selector2 = 0x7f0400ac;

    public static final int selector_icon_roue = 0x7f0400ad;

    public static final int selector_icon_roue_background_1 = 0x7f0400ae;

    public static final int selector_icon_roue_background_2 = 0x7f0400af;

    public static final int selector_icon_valeur_option = 0x7f0400b0;

    public static final int selector_icon_valeur_option_background_1 = 0x7f0400b1;

    public static final int selector_import_produit = 0x7f0400b2;

    public static final int selector_xlarge = 0x7f0400b3;

    public static final int selector_xlarge2 = 0x7f0400b4;

    public static final int serbie = 0x7f0400b5;

    public static final int slovaquie = 0x7f0400b6;

    public static final int splash = 0x7f0400b7;

    public static final int splash3 = 0x7f0400b8;

    public static final int stat_sys_download_anim0 = 0x7f0400b9;

    public static final int wingfold_8rgs_235_75_liste = 0x7f0400ba;

    public static final int wingfold_8rgs_7_5_20_liste = 0x7f0400bb;
  }


  /**
   * Utility class that aggregates all view ID resource IDs.
   */
  public static final class id
  {
    private id()
    {
    }


    public static final int DensiteSouhaite = 0x7f050000;

    public static final int Developpe = 0x7f050001;

    public static final int Distance = 0x7f050002;

    public static final int Distance_souhaitee = 0x7f050003;

    public static final int IV_ic_pignon_12_25_noir = 0x7f050004;

    public static final int IV_ic_pignon_12_25_rouge = 0x7f050005;

    public static final int IV_ic_pignon_option = 0x7f050006;

    public static final int IV_ic_pignon_std = 0x7f050007;

    public static final int Inter_rangs = 0x7f050008;

    public static final int PoidsMesure = 0x7f050009;

    public static final int Population_souhaitee = 0x7f05000a;

    public static final int SousTitre = 0x7f05000b;

    public static final int SousTitre2 = 0x7f05000c;

    public static final int Td = 0x7f05000d;

    public static final int TextView1 = 0x7f05000e;

    public static final int TextView2 = 0x7f05000f;

    public static final int TextView2_1 = 0x7f050010;

    public static final int TextView3 = 0x7f050011;

    public static final int TextView4 = 0x7f050012;

    public static final int TextView5 = 0x7f050013;

    public static final int TextView6 = 0x7f050014;

    public static final int Titre = 0x7f050015;

    public static final int Trous_du_disque = 0x7f050016;

    public static final int Web = 0x7f050017;

    public static final int aideConfig_GammeEntrainement = 0x7f050018;

    public static final int aideConfig_importProduit = 0x7f050019;

    public static final int aide_config = 0x7f05001a;

    public static final int alerte_resultats = 0x7f05001b;

    public static final int bas = 0x7f05001c;

    public static final int boite_a1 = 0x7f05001d;

    public static final int button_ok = 0x7f05001e;

    public static final int calcul = 0x7f05001f;

    public static final int centre = 0x7f050020;

    public static final int container = 0x7f050021;

    public static final int developpe_theorique = 0x7f050022;

    public static final int developpe_theorique_config = 0x7f050023;

    public static final int drapeau = 0x7f050024;

    public static final int droite = 0x7f050025;

    public static final int entete = 0x7f050026;

    public static final int gammeEntrainement = 0x7f050027;

    public static final int gammeEntrainement_TextView1 = 0x7f050028;

    public static final int gauche = 0x7f050029;

    public static final int group = 0x7f05002a;

    public static final int groupGammeEntrainement = 0x7f05002b;

    public static final int home = 0x7f05002c;

    public static final int image2d = 0x7f05002d;

    public static final int image3d = 0x7f05002e;

    public static final int imageB = 0x7f05002f;

    public static final int imageL = 0x7f050030;

    public static final int imageV = 0x7f050031;

    public static final int imageView = 0x7f050032;

    public static final int imageView1 = 0x7f050033;

    public static final int imageView2 = 0x7f050034;

    public static final int imageViewM = 0x7f050035;

    public static final int listViewImportProduit = 0x7f050036;

    public static final int malistview = 0x7f050037;

    public static final int menu_nrf = 0x7f050038;

    public static final int menu_ouvrir = 0x7f050039;

    public static final int menu_renommer = 0x7f05003a;

    public static final int menu_supprimer = 0x7f05003b;

    public static final int ou = 0x7f05003c;

    public static final int panel = 0x7f05003d;

    public static final int panel_caroursel = 0x7f05003e;

    public static final int pied = 0x7f05003f;

    public static final int principal = 0x7f050040;

    public static final int principal1 = 0x7f050041;

    public static final int principal2 = 0x7f050042;

    public static final int principal3 = 0x7f050043;

    public static final int radio1 = 0x7f050044;

    public static final int radio2 = 0x7f050045;

    public static final int radioButton12dents = 0x7f050046;

    public static final int radioButton25dents = 0x7f050047;

    public static final int radioButtonDistance = 0x7f050048;

    public static final int radioButtonTourRoue = 0x7f050049;

    public static final int radioButtonTourSixPans = 0x7f05004a;

    public static final int rapport_A1 = 0x7f05004b;

    public static final int relativeLayoutImportProduit = 0x7f05004c;

    public static final int relative_layout_aff_3d_ldpi = 0x7f05004d;

    public static final int resultatValeurNoir = 0x7f05004e;

    public static final int resultatValeurOption = 0x7f05004f;

    public static final int resultatValeurRouge = 0x7f050050;

    public static final int resultatValeurStd = 0x7f050051;

    public static final int rien = 0x7f050052;

    public static final int rien2 = 0x7f050053;

    public static final int sauvegarde = 0x7f050054;

    public static final int splash = 0x7f050055;

    public static final int text = 0x7f050056;

    public static final int text2 = 0x7f050057;

    public static final int text3 = 0x7f050058;

    public static final int text3_1 = 0x7f050059;

    public static final int text4 = 0x7f05005a;

    public static final int text40 = 0x7f05005b;

    public static final int text41 = 0x7f05005c;

    public static final int text5 = 0x7f05005d;

    public static final int text6 = 0x7f05005e;

    public static final int textV = 0x7f05005f;

    public static final int text_InterRangs = 0x7f050060;

    public static final int text_PoidsMesure = 0x7f050061;

    public static final int valeurCalcule = 0x7f050062;

    public static final int valeurCalcule2 = 0x7f050063;

    public static final int valeurbasse = 0x7f050064;

    public static final int valeurbasse1 = 0x7f050065;

    public static final int valeurbassesync = 0x7f050066;

    public static final int valeurhaute = 0x7f050067;

    public static final int valeurhaute1 = 0x7f050068;

    public static final int valeurhautesync = 0x7f050069;

    public static final int valeuroption = 0x7f05006a;

    public static final int valeuroption1 = 0x7f05006b;

    public static final int valeuroption1sync = 0x7f05006c;

    public static final int valeuroption2 = 0x7f05006d;

    public static final int valeuroption21 = 0x7f05006e;

    public static final int valeuroption2sync = 0x7f05006f;

    public static final int valeuroption3 = 0x7f050070;

    public static final int valeuroption4 = 0x7f050071;

    public static final int valeuroption5 = 0x7f050072;
  }


  /**
   * Utility class that aggregates all layout resource IDs.
   */
  public static final class layout
  {
    private layout()
    {
    }


    public static final int affichage_3d_ldpi = 0x7f060000;

    public static final int aide_config_ferti_pignon = 0x7f060001;

    public static final int aide_config_ferti_variateur = 0x7f060002;

    public static final int aide_config_ferti_variateur_gamme = 0x7f060003;

    public static final int aide_config_import_produit = 0x7f060004;

    public static final int aide_config_micro_pignon = 0x7f060005;

    public static final int aide_config_micro_pignon_ms = 0x7f060006;

    public static final int aide_config_micro_pignon_tfc = 0x7f060007;

    public static final int aide_config_micro_variateur = 0x7f060008;

    public static final int avertissement_premier_lancement = 0x7f060009;

    public static final int developpe_theorique = 0x7f06000a;

    public static final int dialog_languages = 0x7f06000b;

    public static final int dialog_licenses = 0x7f06000c;

    public static final int en_tete = 0x7f06000d;

    public static final int ferti_pignons = 0x7f06000e;

    public static final int ferti_variateur = 0x7f06000f;

    public static final int liste_item_avec_langues = 0x7f060010;

    public static final int liste_item_sans_langues = 0x7f060011;

    public static final int menu = 0x7f060012;

    public static final int micro_helicide_pignons = 0x7f060013;

    public static final int micro_helicide_variateur = 0x7f060014;

    public static final int micro_insecticide_pignons = 0x7f060015;

    public static final int micro_insecticide_pignons_ms = 0x7f060016;

    public static final int micro_insecticide_variateur = 0x7f060017;

    public static final int panel = 0x7f060018;

    public static final int pied_langues = 0x7f060019;

    public static final int row = 0x7f06001a;

    public static final int rowarray = 0x7f06001b;

    public static final int rowarray2 = 0x7f06001c;

    public static final int rowarray_import_produit = 0x7f06001d;

    public static final int scroll_ferti_pignons = 0x7f06001e;

    public static final int scroll_ferti_variateur = 0x7f06001f;

    public static final int scroll_micro_helicide_pignons = 0x7f060020;

    public static final int scroll_micro_helicide_variateur = 0x7f060021;

    public static final int scroll_micro_insecticide_pignons = 0x7f060022;

    public static final int scroll_micro_insecticide_pignons_ms = 0x7f060023;

    public static final int scroll_micro_insecticide_variateur = 0x7f060024;

    public static final int scroll_tfc_monobloc2_extend_brbdi = 0x7f060025;

    public static final int scroll_twin_row = 0x7f060026;

    public static final int splash = 0x7f060027;

    public static final int tfc_monobloc2_extend_brbdi = 0x7f060028;

    public static final int twin_row = 0x7f060029;
  }


  /**
   * Utility class that aggregates all raw resource IDs.
   */
  public static final class raw
  {
    private raw()
    {
    }


    public static final int produits = 0x7f070000;
  }


  /**
   * Utility class that aggregates all string resource IDs.
   */
  public static final class string
  {
    private string()
    {
    }


    public static final int Annuler = 0x7f080000;

    public static final int B_CALCUL = 0x7f080001;

    public static final int Boite_Renommer = 0x7f080002;

    public static final int Boite_Sauvegarde = 0x7f080003;

    public static final int Deleted = 0x7f080004;

    public static final int Developpe = 0x7f080005;

    public static final int Distance_mesuree_pour = 0x7f080006;

    public static final int Do = 0x7f080007;

    public static final int Erreur1 = 0x7f080008;

    public static final int Erreur2 = 0x7f080009;

    public static final int Erreur3 = 0x7f08000a;

    public static final int Inter_rangs = 0x7f08000b;

    public static final int Langue = 0x7f08000c;

    public static final int Liste_BoiteDeDistance = 0x7f08000d;

    public static final int Liste_BoiteDeDistance_BlocRoueBoiteDistanceIntegree = 0x7f08000e;

    public static final int Liste_BoiteDeDistance_BlocRoueCombine = 0x7f08000f;

    public static final int Liste_BoiteDeDistance_Engrenages = 0x7f080010;

    public static final int Liste_BoiteDeDistance_Etroite = 0x7f080011;

    public static final int Liste_BoiteDeDistance_EtroiteArriere = 0x7f080012;

    public static final int Liste_BoiteDeDistance_Extend = 0x7f080013;

    public static final int Liste_BoiteDeDistance_Extend_210H = 0x7f080014;

    public static final int Liste_BoiteDeDistance_Extend_210H_roue = 0x7f080015;

    public static final int Liste_BoiteDeDistance_Extend_270H = 0x7f080016;

    public static final int Liste_BoiteDeDistance_Extend_270H_roue = 0x7f080017;

    public static final int Liste_BoiteDeDistance_Laterale_twin = 0x7f080018;

    public static final int Liste_BoiteDeDistance_Monobloc2 = 0x7f080019;

    public static final int Liste_BoiteDeDistance_Monobloc2_twin = 0x7f08001a;

    public static final int Liste_BoiteDeDistance_Std = 0x7f08001b;

    public static final int Liste_BoiteDeDistance_Std_5 = 0x7f08001c;

    public static final int Liste_BoiteDeDistance_Std_MECA = 0x7f08001d;

    public static final int Liste_BoiteDeDistance_TFC = 0x7f08001e;

    public static final int Liste_Element_MECA_P_5 = 0x7f08001f;

    public static final int Liste_Element_MS_P_5 = 0x7f080020;

    public static final int Liste_Element_NC_P_5 = 0x7f080021;

    public static final int Liste_Element_NG_P_5 = 0x7f080022;

    public static final int Liste_Element_NG_P_7 = 0x7f080023;

    public static final int Liste_Element_NG_TR_P_5 = 0x7f080024;

    public static final int Liste_Element_NX_P_7 = 0x7f080025;

    public static final int Liste_Element_NX_T_7 = 0x7f080026;

    public static final int Liste_EntrainementAPignons = 0x7f080027;

    public static final int Liste_EntrainementParVariateur = 0x7f080028;

    public static final int Liste_Fertiliseur = 0x7f080029;

    public static final int Liste_MesReglages = 0x7f08002a;

    public static final int Liste_MicrosemCombine = 0x7f08002b;

    public static final int Liste_MicrosemHelicide = 0x7f08002c;

    public static final int Liste_MicrosemInsecticide = 0x7f08002d;

    public static final int Liste_MiseEnRoute = 0x7f08002e;

    public static final int Liste_Roue_235_75 = 0x7f08002f;

    public static final int Liste_Roue_23_10v5 = 0x7f080030;

    public static final int Liste_Roue_6v50_16 = 0x7f080031;

    public static final int Liste_Roue_7v5_20 = 0x7f080032;

    public static final int Liste_Roues_500_15__6v5_80_15__26_12 = 0x7f080033;

    public static final int Liste_Semoir_Extend210H = 0x7f080034;

    public static final int Liste_Semoir_Extend270H = 0x7f080035;

    public static final int Liste_Semoir_WingFold_Roue235__75 = 0x7f080036;

    public static final int Liste_Semoir_WingFold_Roue7v5__20 = 0x7f080037;

    public static final int Nom_Sauvegarde = 0x7f080038;

    public static final int Nombre_de_trous = 0x7f080039;

    public static final int Non = 0x7f08003a;

    public static final int Nothing = 0x7f08003b;

    public static final int Nouveau_Nom = 0x7f08003c;

    public static final int Open = 0x7f08003d;

    public static final int Oui = 0x7f08003e;

    public static final int PoidsMesure = 0x7f08003f;

    public static final int Pop_up_Alerte_msg1 = 0x7f080040;

    public static final int Pop_up_Alerte_msg2 = 0x7f080041;

    public static final int Pop_up_Alerte_msg3 = 0x7f080042;

    public static final int Pop_up_Dev_theo_msg1 = 0x7f080043;

    public static final int Pop_up_Dev_theo_msg2 = 0x7f080044;

    public static final int Pop_up_Dev_theo_msg3 = 0x7f080045;

    public static final int Pop_up_Dev_theo_reponse1 = 0x7f080046;

    public static final int Pop_up_Dev_theo_reponse2 = 0x7f080047;

    public static final int Pop_up_Pignon_12_25_noir_msg1 = 0x7f080048;

    public static final int Pop_up_Pignon_12_25_noir_titre = 0x7f080049;

    public static final int Pop_up_Pignon_12_25_rouge_msg1 = 0x7f08004a;

    public static final int Pop_up_Pignon_12_25_rouge_msg2 = 0x7f08004b;

    public static final int Pop_up_Pignon_Option_msg1 = 0x7f08004c;

    public static final int Pop_up_Pignon_Option_titre = 0x7f08004d;

    public static final int Pop_up_Pignon_Std_msg1 = 0x7f08004e;

    public static final int Pop_up_Pignon_Std_titre = 0x7f08004f;

    public static final int Quitter = 0x7f080050;

    public static final int RB_Distance_entre_graines = 0x7f080051;

    public static final int RB_Population = 0x7f080052;

    public static final int Renamed = 0x7f080053;

    public static final int Suppress = 0x7f080054;

    public static final int TW_Developpe_de_roue = 0x7f080055;

    public static final int Texte5_NX_Engrenages_235_75 = 0x7f080056;

    public static final int Texte5_NX_Engrenages_235_75_roue = 0x7f080057;

    public static final int Texte5_NX_Engrenages_7_5_20 = 0x7f080058;

    public static final int Texte5_NX_Engrenages_7_5_20_roue = 0x7f080059;

    public static final int app_name = 0x7f08005a;

    public static final int conditions_utilisation_reponse1 = 0x7f08005b;

    public static final int conditions_utilisation_reponse2 = 0x7f08005c;

    public static final int conditions_utilisation_titre = 0x7f08005d;

    public static final int de_roue = 0x7f08005e;

    public static final int dents = 0x7f08005f;

    public static final int developpe_theorique = 0x7f080060;

    public static final int developpe_theorique_texte_ligne1 = 0x7f080061;

    public static final int developpe_theorique_texte_ligne2 = 0x7f080062;

    public static final int developpe_theorique_texte_ligne3 = 0x7f080063;

    public static final int du_disque = 0x7f080064;

    public static final int ferti_alerte_calcul_Button1 = 0x7f080065;

    public static final int ferti_alerte_calcul_TextView1 = 0x7f080066;

    public static final int ferti_alerte_calcul_TextView2 = 0x7f080067;

    public static final int ferti_alerte_calcul_TextView3 = 0x7f080068;

    public static final int ferti_alerte_calcul_TextView4 = 0x7f080069;

    public static final int ferti_alerte_calcul_title = 0x7f08006a;

    public static final int ferti_pignon_Hint1 = 0x7f08006b;

    public static final int ferti_pignon_Hint2 = 0x7f08006c;

    public static final int ferti_pignon_RadioButon0 = 0x7f08006d;

    public static final int ferti_pignon_RadioButon1 = 0x7f08006e;

    public static final int ferti_pignon_RadioButon2 = 0x7f08006f;

    public static final int ferti_pignon_TextView1 = 0x7f080070;

    public static final int ferti_pignon_TextView2 = 0x7f080071;

    public static final int ferti_pignon_TextView3 = 0x7f080072;

    public static final int ferti_pignon_TitreLong = 0x7f080073;

    public static final int ferti_pignon_aide_config_TextView2 = 0x7f080074;

    public static final int ferti_pignon_aide_config_TextView4 = 0x7f080075;

    public static final int ferti_pignon_aide_config_Title = 0x7f080076;

    public static final int ferti_variateur_TextView1_0 = 0x7f080077;

    public static final int ferti_variateur_TextView1_1 = 0x7f080078;

    public static final int ferti_variateur_TextView4 = 0x7f080079;

    public static final int ferti_variateur_TextView4_1 = 0x7f08007a;

    public static final int ferti_variateur_TextView4_2 = 0x7f08007b;

    public static final int ferti_variateur_TitreLong = 0x7f08007c;

    public static final int ferti_variateur_aide_config_gamme_TextView1 = 0x7f08007d;

    public static final int ferti_variateur_aide_config_gamme_TextView2 = 0x7f08007e;

    public static final int ferti_variateur_aide_config_gamme_TextView3 = 0x7f08007f;

    public static final int ferti_variateur_aide_config_gamme_TextView4 = 0x7f080080;

    public static final int ferti_variateur_aide_config_gamme_TextView5 = 0x7f080081;

    public static final int ferti_variateur_aide_config_gamme_TextView6 = 0x7f080082;

    public static final int ferti_variateur_aide_config_gamme_Title = 0x7f080083;

    public static final int ferti_variateur_gamme12_densite_souhaite_trop_faible_msg2 = 0x7f080084;

    public static final int ferti_variateur_gamme12_densite_souhaite_trop_forte_msg1 = 0x7f080085;

    public static final int ferti_variateur_gamme12_densite_souhaite_trop_forte_msg3 = 0x7f080086;

    public static final int ferti_variateur_gamme12_densite_souhaite_trop_forte_msg4 = 0x7f080087;

    public static final int ferti_variateur_gamme25_densite_souhaite_trop_faible_msg1 = 0x7f080088;

    public static final int ferti_variateur_gamme25_densite_souhaite_trop_faible_msg2 = 0x7f080089;

    public static final int ferti_variateur_gamme25_densite_souhaite_trop_faible_msg3 = 0x7f08008a;

    public static final int ferti_variateur_gamme25_densite_souhaite_trop_faible_msg4 = 0x7f08008b;

    public static final int ferti_variateur_gamme25_densite_souhaite_trop_grande_msg1 = 0x7f08008c;

    public static final int ferti_variateur_gamme25_densite_souhaite_trop_grande_msg2 = 0x7f08008d;

    public static final int ferti_variateur_valeur_calcule = 0x7f08008e;

    public static final int grha = 0x7f08008f;

    public static final int hint_Developpe = 0x7f080090;

    public static final int hint_Inter_rangs = 0x7f080091;

    public static final int hint_Inter_rangs_facultatif = 0x7f080092;

    public static final int hint_Offset = 0x7f080093;

    public static final int hint_Population = 0x7f080094;

    public static final int hint_distance = 0x7f080095;

    public static final int legal_notice = 0x7f080096;

    public static final int legal_notice_language = 0x7f080097;

    public static final int mains_propres = 0x7f080098;

    public static final int micro_helicide_pignon_TitreLong = 0x7f080099;

    public static final int micro_helicide_variateur_TitreLong = 0x7f08009a;

    public static final int micro_insecticide_pignon_TitreLong = 0x7f08009b;

    public static final int micro_insecticide_pignon_ms_TitreLong = 0x7f08009c;

    public static final int micro_insecticide_variateur_TitreLong = 0x7f08009d;

    public static final int micro_pignon_TFC_TextView1 = 0x7f08009e;

    public static final int micro_pignon_TextView1 = 0x7f08009f;

    public static final int micro_pignon_ms_TextView1 = 0x7f0800a0;

    public static final int micro_variateur_ImporterProduit = 0x7f0800a1;

    public static final int micro_variateur_TextView2 = 0x7f0800a2;

    public static final int micro_variateur_aide_config_TextView1 = 0x7f0800a3;

    public static final int micro_variateur_aide_config_TextView2 = 0x7f0800a4;

    public static final int micro_variateur_aide_config_TextView3 = 0x7f0800a5;

    public static final int micro_variateur_aide_config_TextView4 = 0x7f0800a6;

    public static final int micro_variateur_aide_config_Title = 0x7f0800a7;

    public static final int offset = 0x7f0800a8;

    public static final int ou = 0x7f0800a9;

    public static final int sauvegarde = 0x7f0800aa;

    public static final int tniveaux = 0x7f0800ab;

    public static final int vingt_tours_de_roue = 0x7f0800ac;
  }


  /**
   * Utility class that aggregates all style resource IDs.
   */
  public static final class style
  {
    private style()
    {
    }


    public static final int AppBaseTheme = 0x7f090000;

    public static final int AppTheme = 0x7f090001;
  }
}
