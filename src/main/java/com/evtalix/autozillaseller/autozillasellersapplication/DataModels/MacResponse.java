/*
 * Carries a response of six string fields that Gson maps by field name, since no @SerializedName
 * is present, so each field name must match its JSON key exactly, underscores included. It
 * implements Serializable, so an instance can pass through Java object serialization.
 */
package com.evtalix.autozillaseller.autozillasellersapplication.DataModels;

import com.google.gson.annotations.Expose;

import java.io.Serializable;

public class MacResponse implements Serializable {
    @Expose
    private String user_id;
    @Expose
    private String step;
    @Expose
    private String mac_enable;
    @Expose
    private String user_type_id;
    @Expose
    private String priority_code;
    @Expose
    private String workshop_profile_id;

    public String getPriority_code() {
        return priority_code;
    }

    public void setPriority_code(String priority_code) {
        this.priority_code = priority_code;
    }

    public String getUser_type_id() {
        return user_type_id;
    }

    public void setUser_type_id(String user_type_id) {
        this.user_type_id = user_type_id;
    }

    public String getMac_enable() {
        return mac_enable;
    }

    public void setMac_enable(String mac_enable) {
        this.mac_enable = mac_enable;
    }

    public String getWorkshop_profile_id() {
        return workshop_profile_id;
    }

    public void setWorkshop_profile_id(String workshop_profile_id) {
        this.workshop_profile_id = workshop_profile_id;
    }

    public String getUser_id() {
        return user_id;
    }

    public void setUser_id(String user_id) {
        this.user_id = user_id;
    }

    public String getStep() {
        return step;
    }

    public void setStep(String step) {
        this.step = step;
    }
}
