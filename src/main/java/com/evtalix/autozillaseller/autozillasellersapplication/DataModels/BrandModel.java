package com.evtalix.autozillaseller.autozillasellersapplication.DataModels;

/**
 * One brand: its name and the address of its image.
 */
public class BrandModel {
    private String brandName;
    private String image;

    public String getBrandName() {
        return brandName;
    }

    public void setBrandName(String brandName) {
        this.brandName = brandName;
    }

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }
}
