/*
 * Holds one in-stock product record as Gson maps it from JSON, with every value, prices and counts
 * included, kept as a String. A Gson instance built with excludeFieldsWithoutExposeAnnotation
 * reads and writes only the fields marked @Expose and skips the rest. Implementing Serializable
 * lets a whole record be put into an Intent or Bundle, so it can be handed between screens after
 * loading. Getters and setters only store and return references, with no parsing, trimming or null
 * checks.
 */
package com.evtalix.autozillaseller.autozillasellersapplication.DataModels;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * No serialVersionUID is declared, so Java derives one from the class's members; adding, removing
 * or renaming a field changes it, and a copy serialized with the earlier shape then fails to
 * deserialize with InvalidClassException.
 */
public class InStockDataModel implements Serializable {

    /**
     * Under Gson's default naming the JSON key must match the field name exactly, case included,
     * so renaming any field here leaves it null after parsing.
     */
    @Expose
    private String shipping_id;
    /**
     * Prices arrive as text; any arithmetic needs parsing that copes with null or non-numeric
     * values, since nothing in this class does it.
     */
    @Expose
    private String product_list_price;
    @Expose
    private String product_code;
    @Expose
    private String add_to_wish;
    @Expose
    private String delivery_information;
    /**
     * A day count held as text; a value such as "3" must become an int before it is added to a
     * date.
     */
    @Expose
    private String delivery_days;
    @Expose
    private String returns_accepted;
    @Expose
    private String vendor_product_id;
    /**
     * Kept as received; nothing here checks that it agrees with product_list_price, product_price
     * or you_save.
     */
    @Expose
    private String discount;
    @Expose
    private String image;
    @Expose
    private String shipping_amount;
    @SerializedName("product")
    private String product_name;
    @Expose
    private String description;
    @Expose
    private String company_id;
    @Expose
    private String warranty_duration;
    @Expose
    private String brand;
    /**
     * The mixed-case name is part of the JSON key match, so it must stay spelled exactly as it is.
     */
    @Expose
    private String savings_on_OEM;
    @Expose
    private String seller_feedback;
    @Expose
    private String shipping_information;
    @Expose
    private String product_vehicle;
    @Expose
    private String last_updated_by;
    @Expose
    private String product_condition;
    @Expose
    private String warranty;
    @Expose
    private String product_availability;
    @Expose
    private String notes;
    @Expose
    private String product_id;
    /**
     * Kept as text alongside timestamp; no date format is enforced, so parsing must follow
     * whatever format the JSON carries.
     */
    @Expose
    private String last_updated;
    @Expose
    private String you_save;
    @Expose
    private String timestamp;
    /**
     * A String, so a count must be parsed before any comparison, because string order puts "10"
     * before "9".
     */
    @Expose
    private String sold_till_date;
    @Expose
    private String vpcommission;
    @Expose
    private String manufacturer;
    public String getProduct;
    @Expose
    private String product_price;
    /**
     * A flag kept as raw text; callers decide which values mean the product is on sale.
     */
    @Expose
    private String on_sale;

    public String getSold_till_date() {
        return sold_till_date;
    }

    public void setSold_till_date(String sold_till_date) {
        this.sold_till_date = sold_till_date;
    }

    /**
     * Returns the raw text, for example "1200.50"; convert it before any calculation and expect a
     * NumberFormatException on text that isn't a number.
     */
    public String getProduct_price() {
        return product_price;
    }

    public void setProduct_price(String product_price) {
        this.product_price = product_price;
    }

    public String getShipping_id() {
        return shipping_id;
    }

    public void setShipping_id(String shipping_id) {
        this.shipping_id = shipping_id;
    }

    public String getProduct_list_price() {
        return product_list_price;
    }

    public void setProduct_list_price(String product_list_price) {
        this.product_list_price = product_list_price;
    }

    public String getProduct_code() {
        return product_code;
    }

    public void setProduct_code(String product_code) {
        this.product_code = product_code;
    }

    public String getAdd_to_wish() {
        return add_to_wish;
    }

    public void setAdd_to_wish(String add_to_wish) {
        this.add_to_wish = add_to_wish;
    }

    public String getDelivery_information() {
        return delivery_information;
    }

    public void setDelivery_information(String delivery_information) {
        this.delivery_information = delivery_information;
    }

    public String getDelivery_days() {
        return delivery_days;
    }

    public void setDelivery_days(String delivery_days) {
        this.delivery_days = delivery_days;
    }

    public String getReturns_accepted() {
        return returns_accepted;
    }

    public void setReturns_accepted(String returns_accepted) {
        this.returns_accepted = returns_accepted;
    }

    public String getVendor_product_id() {
        return vendor_product_id;
    }

    public void setVendor_product_id(String vendor_product_id) {
        this.vendor_product_id = vendor_product_id;
    }

    public String getDiscount() {
        return discount;
    }

    public void setDiscount(String discount) {
        this.discount = discount;
    }

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public String getShipping_amount() {
        return shipping_amount;
    }

    public void setShipping_amount(String shipping_amount) {
        this.shipping_amount = shipping_amount;
    }

    public String getProduct_name() {
        return product_name;
    }

    /**
     * A plain Gson writes this value back out under the key product.
     */
    public void setProduct_name(String product_name) {
        this.product_name = product_name;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getCompany_id() {
        return company_id;
    }

    public void setCompany_id(String company_id) {
        this.company_id = company_id;
    }

    public String getWarranty_duration() {
        return warranty_duration;
    }

    public void setWarranty_duration(String warranty_duration) {
        this.warranty_duration = warranty_duration;
    }

    public String getBrand() {
        return brand;
    }

    public void setBrand(String brand) {
        this.brand = brand;
    }

    public String getSavings_on_OEM() {
        return savings_on_OEM;
    }

    public void setSavings_on_OEM(String savings_on_OEM) {
        this.savings_on_OEM = savings_on_OEM;
    }

    public String getSeller_feedback() {
        return seller_feedback;
    }

    public void setSeller_feedback(String seller_feedback) {
        this.seller_feedback = seller_feedback;
    }

    public String getShipping_information() {
        return shipping_information;
    }

    public void setShipping_information(String shipping_information) {
        this.shipping_information = shipping_information;
    }

    public String getProduct_vehicle() {
        return product_vehicle;
    }

    public void setProduct_vehicle(String product_vehicle) {
        this.product_vehicle = product_vehicle;
    }

    public String getLast_updated_by() {
        return last_updated_by;
    }

    public void setLast_updated_by(String last_updated_by) {
        this.last_updated_by = last_updated_by;
    }

    public String getProduct_condition() {
        return product_condition;
    }

    public void setProduct_condition(String product_condition) {
        this.product_condition = product_condition;
    }

    public String getWarranty() {
        return warranty;
    }

    public void setWarranty(String warranty) {
        this.warranty = warranty;
    }

    public String getProduct_availability() {
        return product_availability;
    }

    public void setProduct_availability(String product_availability) {
        this.product_availability = product_availability;
    }

    public String getNotes() {
        return notes;
    }

    public void setNotes(String notes) {
        this.notes = notes;
    }

    public String getProduct_id() {
        return product_id;
    }

    public void setProduct_id(String product_id) {
        this.product_id = product_id;
    }

    public String getLast_updated() {
        return last_updated;
    }

    public void setLast_updated(String last_updated) {
        this.last_updated = last_updated;
    }

    /**
     * Returned as stored; it is never computed from product_list_price minus product_price, so the
     * figures can disagree.
     */
    public String getYou_save() {
        return you_save;
    }

    public void setYou_save(String you_save) {
        this.you_save = you_save;
    }

    public String getTimestamp() {
        return timestamp;
    }

    public void setTimestamp(String timestamp) {
        this.timestamp = timestamp;
    }

    public String getVpcommission() {
        return vpcommission;
    }

    public void setVpcommission(String vpcommission) {
        this.vpcommission = vpcommission;
    }

    public String getManufacturer() {
        return manufacturer;
    }

    public void setManufacturer(String manufacturer) {
        this.manufacturer = manufacturer;
    }

    public String getOn_sale() {
        return on_sale;
    }

    public void setOn_sale(String on_sale) {
        this.on_sale = on_sale;
    }
}
