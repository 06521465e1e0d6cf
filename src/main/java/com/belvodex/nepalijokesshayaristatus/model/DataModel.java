/*
 * An unchangeable title and image; the image is a drawable resource id that homeviewadaptor draws
 * above the title.
 */
package com.belvodex.nepalijokesshayaristatus.model;

public class DataModel {
    private final String title;
    private final int image;

    public DataModel(String title, int image) {
        this.title = title;
        this.image = image;
    }

    public String getTitle() { return title; }
    public int getImage() { return image; }
}
