/*
 * Holds one request record as Gson reads it from or writes it to JSON, plus a few extra listing
 * fields, and can be carried with Java serialization. Most fields take their JSON key from
 * @SerializedName, while the fields marked only with @Expose use their own Java names as keys.
 * Every value is kept as a String except the conversations count, so numbers and flags arrive
 * unparsed and callers must convert them. Getters and setters read and write the fields directly.
 * The one constructor fills the request fields but leaves the @Expose fields unset.
 */
package com.evtalix.autozillaseller.autozillasellersapplication.DataModels;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * There is no no-argument constructor, so Gson creates instances without running any constructor
 * or field initializer. Only keys present in the JSON set fields, and all other fields stay null
 * or 0.
 */
public class RequestDataModel implements Serializable {

    @SerializedName("request_id")
    private String requestId;

    @SerializedName("requestsent_vendors_id")
    private String requestVendorsId;

    @SerializedName("company_id")
    private String companyId;

    @SerializedName("timestamp")
    private String timeStamp;

    @SerializedName("read_time")
    private String readTime;

    @SerializedName("flag_spam")
    private String flagSpam;

    @SerializedName("flag_description")
    private String flagDescription;

    @SerializedName("request_status")
    private String requestStatus;

    @SerializedName("order_id")
    private String orderId;

    @SerializedName("time")
    private String time;

    @SerializedName("product_det")
    private String productDetails;

    @SerializedName("user_id")
    private String userID;

    /**
     * Filled from the JSON key regd_no, which does not match the Java name, so search by the key
     * when tracing server data.
     */
    @SerializedName("regd_no")
    private String registeredName;

    @SerializedName("product_id")
    private String productID;

    @SerializedName("product_code")
    private String prodcutCOde;

    @SerializedName("product_name")
    private String productName;

    @SerializedName("qty")
    private String quantity;

    @SerializedName("ship_location")
    private String shipLocation;

    /**
     * Read from req_time, which does not match the Java name.
     */
    @SerializedName("req_time")
    private String timeIndisplayFormat;

    @SerializedName("image")
    private String imagePath;

    @SerializedName("days")
    private String days;

    @SerializedName("response")
    private String response;

    /**
     * This is the only numeric field. Gson fills it from the conversations key. A missing key
     * leaves 0, and a non-numeric value makes parsing fail with a JsonSyntaxException.
     */
    @SerializedName("conversations")
    private int conservation;

    @Expose
    private String model_id;

    @Expose
    private String OEM_id;

    @Expose
    private String commonname_id;

    @Expose
    private String expected_price;

    /**
     * Package-private, unlike the other fields. The empty list exists only for objects made by the
     * constructor. After Gson parsing without a simage key the field is null, so check it before
     * iterating. Java serialization of this object also needs whatever list setSimage stores to be
     * serializable, which ArrayList is.
     */
    @Expose
    List<String> simage = new ArrayList<>();

    @Expose
    private String desired_brand;

    @Expose
    private String year;

    public String getModel_id() {
        return model_id;
    }

    public void setModel_id(String model_id) {
        this.model_id = model_id;
    }

    public String getYear() {
        return year;
    }

    public void setYear(String year) {
        this.year = year;
    }

    public String getOEM_id() {
        return OEM_id;
    }

    public void setOEM_id(String OEM_id) {
        this.OEM_id = OEM_id;
    }

    public String getCommonname_id() {
        return commonname_id;
    }

    public void setCommonname_id(String commonname_id) {
        this.commonname_id = commonname_id;
    }

    public String getExpected_price() {
        return expected_price;
    }

    public void setExpected_price(String expected_price) {
        this.expected_price = expected_price;
    }

    /**
     * Returns the held list, not a copy, so adding to it changes this model.
     */
    public List<String> getSimage() {
        return simage;
    }

    /**
     * Stores the caller's list itself, so later changes made through either reference show up in
     * both.
     */
    public void setSimage(List<String> simage) {
        this.simage = simage;
    }

    public String getDesired_brand() {
        return desired_brand;
    }

    public void setDesired_brand(String desired_brand) {
        this.desired_brand = desired_brand;
    }

    public String getDays() {
        return days;
    }

    public String getResponse() {
        return response;
    }

    public void setResponse(String response) {
        this.response = response;
    }

    public void setDays(String days) {
        this.days = days;
    }

    public String getImagePath() {
        return imagePath;
    }

    public void setImagePath(String imagePath) {
        this.imagePath = imagePath;
    }

    public String getTimeIndisplayFormat() {
        return timeIndisplayFormat;
    }

    public void setTimeIndisplayFormat(String timeIndisplayFormat) {
        this.timeIndisplayFormat = timeIndisplayFormat;
    }

    public String getCompanyId() {
        return companyId;
    }

    public void setCompanyId(String companyId) {
        this.companyId = companyId;
    }


    public int getConservation() {
        return conservation;
    }

    public void setConservation(int conservation) {
        this.conservation = conservation;
    }

    public String getFlagDescription() {
        return flagDescription;
    }

    public void setFlagDescription(String flagDescription) {
        this.flagDescription = flagDescription;
    }

    public String getFlagSpam() {
        return flagSpam;
    }

    public void setFlagSpam(String flagSpam) {
        this.flagSpam = flagSpam;
    }

    public String getOrderId() {
        return orderId;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public String getProdcutCOde() {
        return prodcutCOde;
    }

    public void setProdcutCOde(String prodcutCOde) {
        this.prodcutCOde = prodcutCOde;
    }

    public String getProductDetails() {
        return productDetails;
    }

    public void setProductDetails(String productDetails) {
        this.productDetails = productDetails;
    }

    public String getProductID() {
        return productID;
    }

    public void setProductID(String productID) {
        this.productID = productID;
    }

    public String getProductName() {
        return productName;
    }

    public void setProductName(String productName) {
        this.productName = productName;
    }

    public String getQuantity() {
        return quantity;
    }

    public void setQuantity(String quantity) {
        this.quantity = quantity;
    }

    public String getReadTime() {
        return readTime;
    }

    public void setReadTime(String readTime) {
        this.readTime = readTime;
    }

    public String getRegisteredName() {
        return registeredName;
    }

    public void setRegisteredName(String registeredName) {
        this.registeredName = registeredName;
    }

    public String getRequestId() {
        return requestId;
    }

    public void setRequestId(String requestId) {
        this.requestId = requestId;
    }

    public String getRequestStatus() {
        return requestStatus;
    }

    public void setRequestStatus(String requestStatus) {
        this.requestStatus = requestStatus;
    }

    public String getRequestVendorsId() {
        return requestVendorsId;
    }

    public void setRequestVendorsId(String requestVendorsId) {
        this.requestVendorsId = requestVendorsId;
    }

    public String getShipLocation() {
        return shipLocation;
    }

    public void setShipLocation(String shipLocation) {
        this.shipLocation = shipLocation;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public String getTimeStamp() {
        return timeStamp;
    }

    public void setTimeStamp(String timeStamp) {
        this.timeStamp = timeStamp;
    }

    public String getUserID() {
        return userID;
    }

    public void setUserID(String userID) {
        this.userID = userID;
    }

    public RequestDataModel(String requestVendorsId, String requestId, String companyId, String timeStamp, String readTime, String flagSpam, String flagDescription, String requestStatus, String orderId, String time, String productDetails, String userID, String registeredName, String productID, String prodcutCOde, String productName, String quantity, String shipLocation, String timeIndisplayFormat, String imagePath,String days,String response , int conservation) {
        this.requestId = requestId;
        this.requestVendorsId = requestVendorsId;
        this.companyId = companyId;
        this.timeStamp = timeStamp;
        this.readTime = readTime;
        this.flagSpam = flagSpam;
        this.flagDescription = flagDescription;
        this.requestStatus = requestStatus;
        this.orderId = orderId;
        this.time = time;
        this.productDetails = productDetails;
        this.userID = userID;
        this.registeredName = registeredName;
        this.productID = productID;
        this.prodcutCOde = prodcutCOde;
        this.productName = productName;
        this.quantity = quantity;
        this.shipLocation = shipLocation;
        this.timeIndisplayFormat = timeIndisplayFormat;
        this.imagePath = imagePath;
        this.days = days;
        this.response = response;
        this.conservation = conservation;
    }
}
