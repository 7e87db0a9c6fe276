/*
 * Bundles an image string, name, id and position for one entry as mutable strings, with no
 * annotations, validation or Serializable support.
 */
package com.evtalix.autozillaseller.autozillasellersapplication.DataModels;

public class OemModels {
    private String image;
    private String OemName;
    private String OemID;
    private String postion;

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }


    public String getOemId() {
        return OemID;
    }

    /**
     * The parameter oemID differs from the field OemID only in case, so the unqualified assignment
     * reaches the field.
     */
    public void setOemId(String oemID) {
        OemID = oemID;
    }

    public String getOemName() {
        return OemName;
    }

    public void setOemName(String oemName) {
        OemName = oemName;
    }

    public String getPostion() {
        return postion;
    }

    public void setPostion(String postion) {
        this.postion = postion;
    }
}
