/*
 * Pairs a filter label with a checked flag. Both are set by the constructor and can be changed
 * later, and the class implements Serializable without any Gson annotations.
 */
package com.evtalix.autozillaseller.autozillasellersapplication.DataModels;

import java.io.Serializable;

public class OrderFilterModel implements Serializable {
    private String filterType;
    private boolean isChecked;
    /**
     * There is no no-argument constructor, so every instance needs both values up front.
     */
    public OrderFilterModel(String filterType, boolean isChecked){
        this.filterType = filterType;
        this.isChecked = isChecked;
    }

    public String getFilterType() {
        return filterType;
    }

    public void setFilterType(String filterType) {
        this.filterType = filterType;
    }

    public boolean isChecked() {
        return isChecked;
    }

    /**
     * The setter is named setIsChecked, not setChecked, while the getter is isChecked.
     */
    public void setIsChecked(boolean checked) {
        isChecked = checked;
    }
}
