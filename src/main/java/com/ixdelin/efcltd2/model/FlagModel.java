package com.ixdelin.efcltd2.model;

/**
 * Plain holder built in code for one country tile: flag drawable, country name, list index and
 * ISO code. Not parsed from JSON.
 */
public class FlagModel {
    private int image;
    private String title;
    private int index;
    /**
     * The ISO code is stored as given; no case change or check happens here.
     */
    private String isoCode;

    public FlagModel(int image, String title, int index, String isoCode) {
        this.image = image;
        this.title = title;
        this.index = index;
        this.isoCode = isoCode;
    }

    /**
     * A drawable resource id, for setImageResource.
     */
    public int getImage() {
        return image;
    }

    public String getTitle() {
        return title;
    }

    public String getIsoCode() {
        return isoCode;
    }
}
