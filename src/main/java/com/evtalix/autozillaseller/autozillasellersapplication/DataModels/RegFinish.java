/*
 * Plain holder for two strings that Gson maps to JSON keys named exactly like the fields, since no
 * renaming annotation is given.
 */
package com.evtalix.autozillaseller.autozillasellersapplication.DataModels;

import com.google.gson.annotations.Expose;

public class RegFinish {
    @Expose
     private String vendor_profile_id;
    @Expose
     private String vstep;

    public String getVendor_profile_id() {
        return vendor_profile_id;
    }

    public void setVendor_profile_id(String vendor_profile_id) {
        this.vendor_profile_id = vendor_profile_id;
    }

    public String getVstep() {
        return vstep;
    }

    public void setVstep(String vstep) {
        this.vstep = vstep;
    }
}
