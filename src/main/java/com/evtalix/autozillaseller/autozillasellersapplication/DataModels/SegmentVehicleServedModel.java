package com.evtalix.autozillaseller.autozillasellersapplication.DataModels;

/**
 * A vehicle segment the vendor may serve. It is ticked like an OemAuthorizedModel, whose id is
 * the segment's id.
 */
public class SegmentVehicleServedModel extends OemAuthorizedModel {
    private String vehicleTypeName;
    private String image;

    public String getVehicleTypeName() {
        return vehicleTypeName;
    }

    public void setVehicleTypeName(String vehicleTypeName) {
        this.vehicleTypeName = vehicleTypeName;
    }

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }
}
