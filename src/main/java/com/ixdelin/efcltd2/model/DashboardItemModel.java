package com.ixdelin.efcltd2.model;

/**
 * One tile of a dashboard grid: a drawable, a title and the code that the click listener receives.
 */
public class DashboardItemModel {
    /**
     * image is a drawable resource id, not a URL. id is compared by the click listener, not by
     * grid position.
     */
    private int image;
    private String title;
    private int id;

    public DashboardItemModel(int image, String title, int id) {
        this.image = image;
        this.title = title;
        this.id = id;
    }

    public int getImage() {
        return image;
    }

    public String getTitle() {
        return title;
    }

    public int getId() {
        return id;
    }
}
