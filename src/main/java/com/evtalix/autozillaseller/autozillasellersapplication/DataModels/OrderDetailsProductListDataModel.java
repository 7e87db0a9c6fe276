/*
 * Maps the snake_case keys of one order product row onto camelCase fields through @SerializedName,
 * and exposes them through getters only. With no setters and no constructor of its own, the fields
 * get values only from Gson's reflective parsing or from reading back a Serializable copy;
 * otherwise every getter returns null.
 */
package com.evtalix.autozillaseller.autozillasellersapplication.DataModels;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * One product of an order, as ItemDetailCustomView shows it. The entries of
 * OrderDetailsData.product_details are of the subclass OrderDetailsDataModel. Values are held as
 * text exactly as received.
 */
public class OrderDetailsProductListDataModel implements Serializable {
    @SerializedName("status")
    private String status;
    @SerializedName("product_id")
    private String productId;
    @SerializedName("order_id")
    private String orderID;
    @SerializedName("date")
    private String date;
    @SerializedName("total_items")
    private String totalItems;
    /**
     * Gson matches on the annotation's key, so renaming the Java field dispalyOrderId leaves the
     * JSON key unchanged, but it does change the derived serialVersionUID that Java serialization
     * checks.
     */
    @SerializedName("display_order_id")
    private String dispalyOrderId;
    @SerializedName("price")
    private String price;
    @SerializedName("ship_location")
    private String shipLocation;
    @SerializedName("image")
    private String image;

    public String getStatus() {
        return status;
    }

    public String getProductId() {
        return productId;
    }

    public String getOrderID() {
        return orderID;
    }

    public String getDate() {
        return date;
    }

    public String getTotalItems() {
        return totalItems;
    }

    public String getDispalyOrderId() {
        return dispalyOrderId;
    }

    public String getPrice() {
        return price;
    }

    public String getShipLocation() {
        return shipLocation;
    }

    public String getImage() {
        return image;
    }
}
