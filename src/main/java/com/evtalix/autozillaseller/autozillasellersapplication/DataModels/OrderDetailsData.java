/*
 * Represents one order as Gson reads it. Amounts, dates and identifiers stay as strings, billing
 * details nest as an OrderDetailsAddress, and product lines arrive as an array of
 * OrderDetailsDataModel. No field is computed from another, so totals such as order_total and
 * total_before_tax hold whatever text arrived and are not checked against each other. The class
 * implements Serializable so a whole order can go through Java serialization, which also requires
 * any non-null nested objects to be Serializable.
 */
package com.evtalix.autozillaseller.autozillasellersapplication.DataModels;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class OrderDetailsData implements Serializable {
    @Expose
    private String order_id;
    @Expose
    private String amount;
    @Expose
    private String estimated_tax;
    @Expose
    private String total_before_tax;
    @Expose
    private String shipping_handling;
    @Expose

    private String user_id;
    @Expose
    private String deliverydays;
    @Expose
    private String total_parts;
    @Expose
    private String order_from;
    @Expose

    private String order_date;
    @Expose
    private String payment_method;
    @SerializedName("billing_details")
    private OrderDetailsAddress billing_details;
    /**
     * Null when the key is absent; otherwise it holds one element per entry of the JSON array, in
     * the same order.
     */
    @SerializedName("product_details")
    private OrderDetailsDataModel[] product_details;
    @Expose
    private String total_items;
    @Expose
    private String status;
    /**
     * orderdate and order_date are separate keys and separate fields; setting one leaves the other
     * unchanged.
     */
    @Expose
    private String orderdate;
    @Expose
    private String shipping_amount;
    @Expose
    private String order_total;

    /**
     * Like the other dates here, it is kept as unparsed text.
     */
    @Expose
    private String shippingdate;

    public String getOrder_total() {
        return order_total;
    }

    public void setOrder_total(String order_total) {
        this.order_total = order_total;
    }

    /**
     * Returns the stored array itself rather than a copy, so changing an element through the
     * result changes this order's product details.
     */
    public OrderDetailsDataModel[] getProduct_details() {
        return product_details;
    }

    public void setProduct_details(OrderDetailsDataModel[] product_details) {
        this.product_details = product_details;
    }

    public String getTotal_items() {
        return total_items;
    }

    public void setTotal_items(String total_items) {
        this.total_items = total_items;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getOrderdate() {
        return orderdate;
    }

    public void setOrderdate(String orderdate) {
        this.orderdate = orderdate;
    }

    public String getShipping_amount() {
        return shipping_amount;
    }

    public void setShipping_amount(String shipping_amount) {
        this.shipping_amount = shipping_amount;
    }

    public String getOrder_id() {
        return order_id;
    }

    public void setOrder_id(String order_id) {
        this.order_id = order_id;
    }

    public String getAmount() {
        return amount;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

    public String getEstimated_tax() {
        return estimated_tax;
    }

    public void setEstimated_tax(String estimated_tax) {
        this.estimated_tax = estimated_tax;
    }

    public String getTotal_before_tax() {
        return total_before_tax;
    }

    public void setTotal_before_tax(String total_before_tax) {
        this.total_before_tax = total_before_tax;
    }

    public String getShipping_handling() {
        return shipping_handling;
    }

    public void setShipping_handling(String shipping_handling) {
        this.shipping_handling = shipping_handling;
    }

    public String getUser_id() {
        return user_id;
    }

    public void setUser_id(String user_id) {
        this.user_id = user_id;
    }



    public String getDeliverydays() {
        return deliverydays;
    }

    public void setDeliverydays(String deliverydays) {
        this.deliverydays = deliverydays;
    }

    public String getTotal_parts() {
        return total_parts;
    }

    public void setTotal_parts(String total_parts) {
        this.total_parts = total_parts;
    }

    public String getOrder_from() {
        return order_from;
    }

    public void setOrder_from(String order_from) {
        this.order_from = order_from;
    }

    public String getOrder_date() {
        return order_date;
    }

    public void setOrder_date(String order_date) {
        this.order_date = order_date;
    }

    public String getPayment_method() {
        return payment_method;
    }

    public void setPayment_method(String payment_method) {
        this.payment_method = payment_method;
    }

    public OrderDetailsAddress getBilling_details() {
        return billing_details;
    }

    public void setBilling_details(OrderDetailsAddress billing_details) {
        this.billing_details = billing_details;
    }

    public String getShippingdate() {
        return shippingdate;
    }

    public void setShippingdate(String shippingdate) {
        this.shippingdate = shippingdate;
    }
}
