/*
 * Wraps the list found under the JSON key taxes. A response without that key leaves getTaxes()
 * returning null rather than an empty list.
 */
package com.evtalix.autozillaseller.autozillasellersapplication.DataModels;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class TaxesModel implements Serializable {

    @SerializedName("taxes")
    private List<TaxesDetailModel> taxes;

    public List<TaxesDetailModel> getTaxes() {
        return taxes;
    }

    public void setTaxes(List<TaxesDetailModel> taxes) {
        this.taxes = taxes;
    }
}
