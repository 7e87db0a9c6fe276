package com.evtalix.autozillaseller.autozillasellersapplication.DataModels;

/**
 * An entry of OrderDetailsData.product_details: the same product row that ItemDetailCustomView
 * shows, under the name the order uses.
 */
public class OrderDetailsDataModel extends OrderDetailsProductListDataModel {
}
