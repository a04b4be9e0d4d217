/*
 * Holds an image string, a title and an int eGoodType, all fixed by the constructor because the
 * class has only getters. It is not Parcelable, so it cannot go into a Parcel as it stands.
 */
package com.rensavel.kentbank.models;

public class EGoodsNavigationItemModel {

    private String navigationImage;
    private String navigationTitle;
    private int eGoodType;

    public EGoodsNavigationItemModel(String navigationImage, String navigationTitle, int eGoodType) {
        this.navigationImage = navigationImage;
        this.navigationTitle = navigationTitle;
        this.eGoodType = eGoodType;
    }

    public String getNavigationImage() {
        return navigationImage;
    }

    public String getNavigationTitle() {
        return navigationTitle;
    }

    public int geteGoodType() {
        return eGoodType;
    }
}
