package com.evtalix.autozillaseller.autozillasellersapplication.DataModels;

/**
 * One workshop type. The number of its sub types is kept as the text received.
 */
public class WorkShopModel {
    private String userTypeName;
    private String sublist;

    public String getUserTypeName() {
        return userTypeName;
    }

    public void setUserTypeName(String userTypeName) {
        this.userTypeName = userTypeName;
    }

    public String getSublist() {
        return sublist;
    }

    public void setSublist(String sublist) {
        this.sublist = sublist;
    }
}
