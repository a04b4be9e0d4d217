/*
 * Mutable holder for one navigation entry: an int image value, a title, a fragment tag, an
 * activity tag and two int account codes. It is filled either through the six-argument constructor
 * or through the no-argument constructor followed by setters. Nothing is validated or derived, so
 * nulls and zeros pass straight through to whoever reads the getters.
 */
package com.rensavel.kentbank.models;

public class NavigationItemModel {

    private int mNavigationImage;
    private String mNavigationTitle;
    private String mFragmentTag;
    private String mActivityTag;
    private int mAccountType;
    private int mAccountSubType;

    /**
     * Leaves every field at its Java default, so getters return null or 0 until the matching
     * setter runs.
     */
    public NavigationItemModel() {

    }

    public int getmAccountSubType() {
        return mAccountSubType;
    }

    public int getmAccountType() {
        return mAccountType;
    }

    public String getmActivityTag() {
        return mActivityTag;
    }

    public String getmFragmentTag() {
        return mFragmentTag;
    }

    public int getmNavigationImage() {
        return mNavigationImage;
    }

    public String getmNavigationTitle() {
        return mNavigationTitle;
    }


    public void setmAccountSubType(int mAccountSubType) {
        this.mAccountSubType = mAccountSubType;
    }

    public void setmAccountType(int mAccountType) {
        this.mAccountType = mAccountType;
    }

    public void setmActivityTag(String mActivityTag) {
        this.mActivityTag = mActivityTag;
    }

    public void setmFragmentTag(String mFragmentTag) {
        this.mFragmentTag = mFragmentTag;
    }

    public void setmNavigationImage(int mNavigationImage) {
        this.mNavigationImage = mNavigationImage;
    }

    public void setmNavigationTitle(String mNavigationTitle) {
        this.mNavigationTitle = mNavigationTitle;
    }

    /**
     * Arguments are stored by position. The two String tags and the two int codes sit side by
     * side, so swapping either pair compiles without error.
     */
    public NavigationItemModel(int mNavigationImage, String mNavigationTitle, String mFragmentTag, String mActivityTag, int mAccountType, int mAccountSubType) {
        this.mNavigationImage = mNavigationImage;
        this.mNavigationTitle = mNavigationTitle;
        this.mFragmentTag = mFragmentTag;
        this.mActivityTag = mActivityTag;
        this.mAccountType = mAccountType;
        this.mAccountSubType = mAccountSubType;

    }
}
