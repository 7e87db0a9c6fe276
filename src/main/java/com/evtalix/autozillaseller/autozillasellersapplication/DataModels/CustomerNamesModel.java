/*
 * Serializable pair of a workshop profile id and its display name, both Strings, so an instance
 * can travel in an Intent extra or Bundle; the setters store values unchecked, null included.
 */
package com.evtalix.autozillaseller.autozillasellersapplication.DataModels;

import java.io.Serializable;

public class CustomerNamesModel implements Serializable {
    private String workshopProfileId;
    private String workshopProfileName;

    public String getWorkshopProfileId() {
        return workshopProfileId;
    }

    public void setWorkshopProfileId(String workshopProfileId) {
        this.workshopProfileId = workshopProfileId;
    }

    public String getWorkshopProfileName() {
        return workshopProfileName;
    }

    public void setWorkshopProfileName(String workshopProfileName) {
        this.workshopProfileName = workshopProfileName;
    }
}
