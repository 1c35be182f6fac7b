/*
 * Serializable holder of 23 string values, with a getter and a setter for each. The constructor
 * takes all 23 in order and sets every field at once; each setter then replaces a single value.
 * Java serialization stores the fields as they are declared. Renaming, removing or retyping one
 * therefore changes the form that already-saved copies were written in.
 */
package com.melrovel;

import java.io.Serializable;

public class Etat implements Serializable{
	/**
	 * Each field starts as the empty string, but the only constructor overwrites every one with
	 * its argument, so a null argument leaves that field null.
	 */
	private String mA1 = "";  
	private String mA2 = "";
	private String mA3 = "";
	private String mA4 = "";
	private String mA5 = "";
	private String mA6 = "";
	private String mA7 = "";
	private String mA8 = "";
	private String mA9 = "";
	private String mA10 = "";
	private String mA11 = "";
	private String mA12 = "";
	private String mA13 = "";
	private String mA14 = "";
	private String mA15 = "";
	private String mA16 = "";
	private String mA17 = "";
	private String mA18 = "";
	private String mA19 = "";
	private String mA20 = "";
	private String mA21 = "";
	private String mA22 = "";
	private String mA23 = "";
	
	/**
	 * Arguments are positional, pA1 to mA1 through pA23 to mA23. Swapping two String arguments
	 * still compiles but stores the values in each other's fields.
	 */
	public Etat(String pA1, String pA2, String pA3, String pA4, String pA5, String pA6, String pA7, String pA8, String pA9,
			String pA10, String pA11, String pA12, String pA13, String pA14, String pA15, String pA16, String pA17, String pA18,
			String pA19, String pA20, String pA21, String pA22, String pA23) {
		mA1 = pA1;
		mA2 = pA2;
		mA3 = pA3;
		mA4 = pA4;
		mA5 = pA5;
		mA6 = pA6;
		mA7 = pA7;
		mA8 = pA8;
		mA9 = pA9;
		mA10 = pA10;
		mA11 = pA11;
		mA12 = pA12;
		mA13 = pA13;
		mA14 = pA14;
		mA15 = pA15;
		mA16 = pA16;
		mA17 = pA17;
		mA18 = pA18;
		mA19 = pA19;
		mA20 = pA20;
		mA21 = pA21;
		mA22 = pA22;
		mA23 = pA23;
	} 

	/**
	 * Getters return the stored reference and setters accept any value, null included, with no
	 * checks. Each setter parameter shares its field's name, which is why this. is needed.
	 */
	public String getA1() {
		return mA1;
	}

	public void setA1(String mA1) {
		this.mA1 = mA1;
	}
	public String getA2() {
		return mA2;
	}

	public void setA2(String mA2) {
		this.mA2 = mA2;
	}
	public String getA3() {
		return mA3;
	}

	public void setA3(String mA3) {
		this.mA3 = mA3;
	}
	public String getA4() {
		return mA4;
	}
	public void setA4(String mA4) {
		this.mA4 = mA4;
	}
	public String getA5() {
		return mA5;
	}
	public void setA5(String mA5) {
		this.mA5 = mA5;
	}
	public String getA6() {
		return mA6;
	}
	public void setA6(String mA6) {
		this.mA6 = mA6;
	}
	public String getA7() {
		return mA7;
	}
	public void setA7(String mA7) {
		this.mA7 = mA7;
	}
	public String getA8() {
		return mA8;
	}
	public void setA8(String mA8) {
		this.mA8 = mA8;
	}
	public String getA9() {
		return mA9;
	}
	public void setA9(String mA9) {
		this.mA9 = mA9;
	}
	public String getA10() {
		return mA10;
	}
	public void setA10(String mA10) {
		this.mA10 = mA10;
	}
	public String getA11() {
		return mA11;
	}

	public void setA11(String mA11) {
		this.mA11 = mA11;
	}
	public String getA12() {
		return mA12;
	}
	public void setA12(String mA12) {
		this.mA12 = mA12;
	}
	public String getA13() {
		return mA13;
	}
	public void setA13(String mA13) {
		this.mA13 = mA13;
	}
	public String getA14() {
		return mA14;
	}
	public void setA14(String mA14) {
		this.mA14 = mA14;
	}
	public String getA15() {
		return mA15;
	}
	public void setA15(String mA15) {
		this.mA15 = mA15;
	}
	public String getA16() {
		return mA16;
	}
	public void setA16(String mA16) {
		this.mA16 = mA16;
	}
	public String getA17() {
		return mA17;
	}
	public void setA17(String mA17) {
		this.mA17 = mA17;
	}
	public String getA18() {
		return mA18;
	}
	public void setA18(String mA18) {
		this.mA18 = mA18;
	}
	public String getA19() {
		return mA19;
	}
	public void setA19(String mA19) {
		this.mA19 = mA19;
	}
	public String getA20() {
		return mA20;
	}
	public void setA20(String mA20) {
		this.mA20 = mA20;
	}
	public String getA21() {
		return mA21;
	}
	public void setA21(String mA21) {
		this.mA21 = mA21;
	}
	public String getA22() {
		return mA22;
	}
	public void setA22(String mA22) {
		this.mA22 = mA22;
	}
	public String getA23() {
		return mA23;
	}
	public void setA23(String mA23) {
		this.mA23 = mA23;
	}

	
}
