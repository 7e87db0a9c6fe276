package com.evtalix.autozillaseller.autozillasellersapplication.DataModels;

/**
 * One product category: its name and the address of its image.
 */
public class CategoriesModel {
    private String category;
    private String image;

    public String getCategory() {
        return category;
    }

    public void setCategory(String category) {
        this.category = category;
    }

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }
}
