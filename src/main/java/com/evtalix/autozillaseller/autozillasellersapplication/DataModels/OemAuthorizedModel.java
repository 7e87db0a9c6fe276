package com.evtalix.autozillaseller.autozillasellersapplication.DataModels;

import java.io.Serializable;

/**
 * An entry that can be ticked in OEAuthorizedActivity: its id and whether it is ticked.
 */
public class OemAuthorizedModel implements Serializable {
    private String oemId;
    private boolean isChecked;

    public String getOemId() {
        return oemId;
    }

    public void setOemId(String oemId) {
        this.oemId = oemId;
    }

    public boolean isChecked() {
        return isChecked;
    }

    public void setIsChecked(boolean checked) {
        isChecked = checked;
    }
}
