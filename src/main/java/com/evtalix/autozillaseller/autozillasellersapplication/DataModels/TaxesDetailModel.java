/*
 * Holds one tax entry from a JSON payload, which Gson reads using each field name as its JSON key,
 * such as rate_value or tax_id, because no field carries @SerializedName. All ten values are
 * Strings, including rates, priorities and flags, so callers must parse them. The class has only
 * getters and setters and enforces no rules of its own.
 */
package com.evtalix.autozillaseller.autozillasellersapplication.DataModels;

import com.google.gson.annotations.Expose;

import java.io.Serializable;

/**
 * Gson can build it through the implicit no-argument constructor, and Java serialization works
 * because every field is a String.
 */
public class TaxesDetailModel implements Serializable {

    @Expose
    private String display_including_tax;

    /**
     * Kept as text, so a JSON number such as 18.5 arrives as "18.5" and must be parsed before any
     * arithmetic.
     */
    @Expose
    private String rate_value;

    @Expose
    private String tax;

    @Expose
    private String status;

    @Expose
    private String priority;

    @Expose
    private String display_info;

    @Expose
    private String tax_id;

    @Expose
    private String price_includes_tax;

    @Expose
    private String address_type;

    /**
     * regnumber has no underscore, unlike its neighbours, so the JSON key must be spelled the same
     * way.
     */
    @Expose
    private String regnumber;

    public String getDisplay_including_tax() {
        return display_including_tax;
    }

    public void setDisplay_including_tax(String display_including_tax) {
        this.display_including_tax = display_including_tax;
    }

    public String getRate_value() {
        return rate_value;
    }

    public void setRate_value(String rate_value) {
        this.rate_value = rate_value;
    }

    public String getTax() {
        return tax;
    }

    public void setTax(String tax) {
        this.tax = tax;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getPriority() {
        return priority;
    }

    public void setPriority(String priority) {
        this.priority = priority;
    }

    public String getDisplay_info() {
        return display_info;
    }

    public void setDisplay_info(String display_info) {
        this.display_info = display_info;
    }

    public String getTax_id() {
        return tax_id;
    }

    public void setTax_id(String tax_id) {
        this.tax_id = tax_id;
    }

    public String getPrice_includes_tax() {
        return price_includes_tax;
    }

    public void setPrice_includes_tax(String price_includes_tax) {
        this.price_includes_tax = price_includes_tax;
    }

    public String getAddress_type() {
        return address_type;
    }

    public void setAddress_type(String address_type) {
        this.address_type = address_type;
    }

    public String getRegnumber() {
        return regnumber;
    }

    public void setRegnumber(String regnumber) {
        this.regnumber = regnumber;
    }
}
