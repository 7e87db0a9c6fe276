/*
 * Holds a seller account record as plain strings that Gson reads and writes. Each field's
 * @SerializedName fixes its JSON key, so the Java name and the key can differ, and renaming a
 * field leaves the JSON format unchanged. Gson sets the private fields directly by reflection
 * rather than through the setters, and a key absent from the JSON leaves its field null. The
 * getters and setters each read or write one field; nothing here parses, checks or combines
 * values, so any number or date among them stays text until a caller converts it.
 */
package com.evtalix.autozillaseller.autozillasellersapplication.DataModels;

import com.google.gson.annotations.SerializedName;

/**
 * Only the implicit no-argument constructor exists, so a new instance starts with every field null
 * until Gson or the setters fill it. With no equals or hashCode override, two instances holding
 * the same values still compare unequal.
 */
public class LoginModel {

    /**
     * The key and the field name differ in form here (underscores versus camel case); the
     * annotation value, not the field name, is what must match the JSON.
     */
    @SerializedName("account_name")
    private String accountName;

    @SerializedName("accounting_system_in_use")
    private String accountingSystemInUse;

    @SerializedName("area_of_inventory")
    private String areaOfInventory;

    @SerializedName("bank_account")
    private String bankAccount;

    @SerializedName("bank_name")
    private String bankName;

    @SerializedName("business_name")
    private String businessName;

    @SerializedName("business_number")
    private String businessNumber;

    @SerializedName("business_owner")
    private String businessOwner;

    @SerializedName("company_id")
    private String companyId;

    @SerializedName("compliance")
    private String compliance;

    @SerializedName("franchised_chain_of")
    private String franchisedChainOf;

    @SerializedName("ifsc_code")
    private String ifscCode;

    @SerializedName("in_business_since")
    private String inBusinessSince;

    @SerializedName("inventory_mgmt_in_use")
    private String inventoryMgmtInUse;

    @SerializedName("land_area")
    private String landArea;

    @SerializedName("land_mark")
    private String landMark;

    @SerializedName("last_updated_by")
    private String lastUpdatedBy;

    /**
     * The JSON key password maps to the field passWord. The value is kept as an ordinary String
     * and is written back under the same key when Gson serializes this object and the field is
     * non-null, since a default Gson omits null fields.
     */
    @SerializedName("password")
    private String passWord;

    /**
     * This is the only field whose name starts with a capital letter. Because the annotation pins
     * the key to preferred_territory, that spelling affects only the Java side, through
     * getPreferredTeritory and setPreferredTeritory.
     */
    @SerializedName("preferred_territory")
    private String PreferredTeritory;

    @SerializedName("product_OEMs")
    private String productOEMs;

    @SerializedName("registered_business")
    private String registeredBusiness;

    /**
     * The key rshop_name fills retrurnShopName. The fields from here through returnState take
     * their keys from rshop_name, raddress_1, raddress_2, rcity and rstate, so the keys cannot be
     * worked out from the field names.
     */
    @SerializedName("rshop_name")
    private String retrurnShopName;

    @SerializedName("raddress_1")
    private String returnAddress1;

    @SerializedName("raddress_2")
    private String returnAddress2;

    @SerializedName("rcity")
    private String returnCity;

    @SerializedName("rstate")
    private String returnState;

    @SerializedName("service_tax")
    private String serviceTax;

    /**
     * Kept as the raw string from the timestamp key; no format is assumed or checked here, so any
     * parsing and its failure cases belong to the caller.
     */
    @SerializedName("timestamp")
    private String timeStamp;

    @SerializedName("vat")
    private String vat;

    @SerializedName("vehicle_brands")
    private String vehicleBrands;

    @SerializedName("vehicle_type_id")
    private String vehicleTypeId;

    @SerializedName("vendor_policy")
    private String vendorPolicy;

    @SerializedName("vendor_profile_id")
    private String vendorProfileId;

    @SerializedName("vendor_type_id")
    private String vendorTypeId;

    /**
     * The keys waddress_1, waddress_2, wcity, wshop_name and wstate fill the workShop fields. Gson
     * matches by key, not by position, so declaring workShopName after workShopCity has no effect
     * on reading or writing.
     */
    @SerializedName("waddress_1")
    private String workShopAdress1;

    @SerializedName("waddress_2")
    private String workShopAdress2;

    @SerializedName("wcity")
    private String workShopCity;

    @SerializedName("wshop_name")
    private String workShopName;

    @SerializedName("wstate")
    private String workShopState;


    /**
     * The accessor pairs do not follow field order (this pair comes before getAccountName); the
     * order has no effect on Gson or on callers.
     */
    public String getAccountingSystemInUse() {
        return accountingSystemInUse;
    }

    public void setAccountingSystemInUse(String accountingSystemInUse) {
        this.accountingSystemInUse = accountingSystemInUse;
    }

    public String getAccountName() {
        return accountName;
    }

    public void setAccountName(String accountName) {
        this.accountName = accountName;
    }

    public String getAreaOfInventory() {
        return areaOfInventory;
    }

    public void setAreaOfInventory(String areaOfInventory) {
        this.areaOfInventory = areaOfInventory;
    }

    public String getBankAccount() {
        return bankAccount;
    }

    public void setBankAccount(String bankAccount) {
        this.bankAccount = bankAccount;
    }

    public String getBankName() {
        return bankName;
    }

    public void setBankName(String bankName) {
        this.bankName = bankName;
    }

    public String getBusinessName() {
        return businessName;
    }

    public void setBusinessName(String businessName) {
        this.businessName = businessName;
    }

    public String getBusinessNumber() {
        return businessNumber;
    }

    public void setBusinessNumber(String businessNumber) {
        this.businessNumber = businessNumber;
    }

    public String getBusinessOwner() {
        return businessOwner;
    }

    public void setBusinessOwner(String businessOwner) {
        this.businessOwner = businessOwner;
    }

    public String getCompanyId() {
        return companyId;
    }

    public void setCompanyId(String companyId) {
        this.companyId = companyId;
    }

    public String getCompliance() {
        return compliance;
    }

    public void setCompliance(String compliance) {
        this.compliance = compliance;
    }

    public String getFranchisedChainOf() {
        return franchisedChainOf;
    }

    public void setFranchisedChainOf(String franchisedChainOf) {
        this.franchisedChainOf = franchisedChainOf;
    }

    public String getIfscCode() {
        return ifscCode;
    }

    public void setIfscCode(String ifscCode) {
        this.ifscCode = ifscCode;
    }

    public String getInBusinessSince() {
        return inBusinessSince;
    }

    public void setInBusinessSince(String inBusinessSince) {
        this.inBusinessSince = inBusinessSince;
    }

    public String getInventoryMgmtInUse() {
        return inventoryMgmtInUse;
    }

    public void setInventoryMgmtInUse(String inventoryMgmtInUse) {
        this.inventoryMgmtInUse = inventoryMgmtInUse;
    }

    public String getLandArea() {
        return landArea;
    }

    public void setLandArea(String landArea) {
        this.landArea = landArea;
    }

    public String getLandMark() {
        return landMark;
    }

    public void setLandMark(String landMark) {
        this.landMark = landMark;
    }

    public String getLastUpdatedBy() {
        return lastUpdatedBy;
    }

    public void setLastUpdatedBy(String lastUpdatedBy) {
        this.lastUpdatedBy = lastUpdatedBy;
    }

    /**
     * Returns the password text exactly as it was received or last set, without masking.
     */
    public String getPassWord() {
        return passWord;
    }

    public void setPassWord(String passWord) {
        this.passWord = passWord;
    }

    public String getPreferredTeritory() {
        return PreferredTeritory;
    }

    /**
     * The parameter preferredTeritory differs from the field PreferredTeritory only in the case of
     * its first letter, so the bare name on the left resolves to the field and the assignment
     * works without this.
     */
    public void setPreferredTeritory(String preferredTeritory) {
        PreferredTeritory = preferredTeritory;
    }

    public String getProductOEMs() {
        return productOEMs;
    }

    public void setProductOEMs(String productOEMs) {
        this.productOEMs = productOEMs;
    }

    public String getRegisteredBusiness() {
        return registeredBusiness;
    }

    public void setRegisteredBusiness(String registeredBusiness) {
        this.registeredBusiness = registeredBusiness;
    }

    /**
     * Accessor names follow the field names, not the JSON keys, so the value read from rshop_name
     * comes back through getRetrurnShopName.
     */
    public String getRetrurnShopName() {
        return retrurnShopName;
    }

    public void setRetrurnShopName(String retrurnShopName) {
        this.retrurnShopName = retrurnShopName;
    }

    public String getReturnAddress1() {
        return returnAddress1;
    }

    public void setReturnAddress1(String returnAddress1) {
        this.returnAddress1 = returnAddress1;
    }

    public String getReturnAddress2() {
        return returnAddress2;
    }

    public void setReturnAddress2(String returnAddress2) {
        this.returnAddress2 = returnAddress2;
    }

    public String getReturnCity() {
        return returnCity;
    }

    public void setReturnCity(String returnCity) {
        this.returnCity = returnCity;
    }

    public String getReturnState() {
        return returnState;
    }

    public void setReturnState(String returnState) {
        this.returnState = returnState;
    }

    public String getServiceTax() {
        return serviceTax;
    }

    public void setServiceTax(String serviceTax) {
        this.serviceTax = serviceTax;
    }

    public String getTimeStamp() {
        return timeStamp;
    }

    public void setTimeStamp(String timeStamp) {
        this.timeStamp = timeStamp;
    }

    public String getVat() {
        return vat;
    }

    public void setVat(String vat) {
        this.vat = vat;
    }

    public String getVehicleBrands() {
        return vehicleBrands;
    }

    public void setVehicleBrands(String vehicleBrands) {
        this.vehicleBrands = vehicleBrands;
    }

    public String getVehicleTypeId() {
        return vehicleTypeId;
    }

    public void setVehicleTypeId(String vehicleTypeId) {
        this.vehicleTypeId = vehicleTypeId;
    }

    public String getVendorPolicy() {
        return vendorPolicy;
    }

    public void setVendorPolicy(String vendorPolicy) {
        this.vendorPolicy = vendorPolicy;
    }

    public String getVendorProfileId() {
        return vendorProfileId;
    }

    public void setVendorProfileId(String vendorProfileId) {
        this.vendorProfileId = vendorProfileId;
    }

    public String getVendorTypeId() {
        return vendorTypeId;
    }

    public void setVendorTypeId(String vendorTypeId) {
        this.vendorTypeId = vendorTypeId;
    }

    /**
     * Returns the value read from the key waddress_1, or null if that key was missing.
     */
    public String getWorkShopAdress1() {
        return workShopAdress1;
    }

    public void setWorkShopAdress1(String workShopAdress1) {
        this.workShopAdress1 = workShopAdress1;
    }

    public String getWorkShopAdress2() {
        return workShopAdress2;
    }

    public void setWorkShopAdress2(String workShopAdress2) {
        this.workShopAdress2 = workShopAdress2;
    }

    public String getWorkShopCity() {
        return workShopCity;
    }

    public void setWorkShopCity(String workShopCity) {
        this.workShopCity = workShopCity;
    }

    public String getWorkShopName() {
        return workShopName;
    }

    public void setWorkShopName(String workShopName) {
        this.workShopName = workShopName;
    }

    public String getWorkShopState() {
        return workShopState;
    }

    public void setWorkShopState(String workShopState) {
        this.workShopState = workShopState;
    }

}
