/*
 * Holds one product as a bag of text fields, each paired with a getter and setter that read or
 * write that field alone. Every field carries @Expose with its defaults, so a Gson built with
 * excludeFieldsWithoutExposeAnnotation still reads and writes all of them, and a Gson built
 * without that option ignores the annotation. With no @SerializedName, each JSON key must equal
 * the Java field name character for character. No method touches more than one field, so calls may
 * come in any order and no field is derived from another.
 */
package com.evtalix.autozillaseller.autozillasellersapplication.DataModels;

import com.google.gson.annotations.Expose;

import java.io.Serializable;

/**
 * Flat holder for one product record from a parts search, filled by Gson from the response JSON.
 * Every field is a String, so numbers, flags and dates arrive as text and callers must parse them.
 * A key absent from the JSON leaves its field null, so any getter here can return null. No
 * serialVersionUID is declared, so the JVM derives one from the class shape. Adding, removing or
 * retyping a field changes it, and a copy serialized under the old shape then fails to read back
 * with InvalidClassException.
 */
public class ProductModel implements Serializable
 {
    /**
     * Gson fills this field only from a key spelled exactly product_model; a key such as
     * productModel is skipped and the field stays null, and JSON keys that match no field here are
     * dropped without error.
     */
    @Expose
     private String product_model;
    @Expose
     private String edp_shipping;
    /**
     * ProductModel does not override equals or hashCode, so two records with the same product_id
     * are different objects to List.contains or a HashSet; deduplicate by comparing this field.
     */
    @Expose
     private String product_id;
    /**
     * meta_keywords, meta_description and page_title are stored as received; this class neither
     * trims nor shortens them, so any length limit is up to whoever displays or sends them.
     */
    @Expose
     private String meta_keywords;
    @Expose
     private String variant_id;
     /**
      * Quantity values are text. Compare them only after parsing to integers, because string order
      * puts "10" before "9".
      */
     @Expose
      private String qty_step;
    /**
     * No field here is transient, so Java serialization writes every one; marking a field
     * transient would drop it from that copy and also from default Gson parsing, which skips
     * transient fields.
     */
    @Expose
     private String details_layout;
    @Expose
     private String promo_text;
    /**
     * Only the id as text; this class holds no vehicle object and does no lookup from the id.
     */
    @Expose
     private String vehicle_id;
    @Expose
     private String brand_name;
    /**
     * A JSON boolean reaches this String field as "true" or "false", and a JSON number as its
     * literal text, because Gson's String adapter converts both; compare with equals, since ==
     * compares references and can be false for equal text.
     */
    @Expose
     private String approved;
     @Expose
      private String savings_on_OEM;
     /**
      * Integer.parseInt accepts "12" but throws NumberFormatException on "12.0", so a value with a
      * decimal part needs Double.parseDouble instead.
      */
     @Expose
      private String stock;
     /**
      * A plural name but a single String. Any list inside it is left unsplit here.
      */
     @Expose
      private String tax_ids;
     /**
      * Kept as one unparsed string; any structure inside it must be parsed by the caller, since
      * Gson stores it here as plain text.
      */
     @Expose
      private String shipping_params;
     @Expose
      private String options_type;
     @Expose
      private String low_avail_limit;
    /**
     * Like the other flag fields, a JSON 1 arrives here as "1", and Boolean.parseBoolean("1") is
     * false, which would read a set flag as unset.
     */
    @Expose
     private String free_shipping;
    /**
     * Kept as received; this class adds no host or prefix, so a relative path stays relative.
     */
    @Expose
     private String image;
    /**
     * Kept separate from stock, low_avail_limit and out_of_stock_actions; no availability is
     * computed from stock here, so these fields can disagree.
     */
    @Expose
     private String product_availability;
    /**
     * Double.parseDouble always expects a dot as the decimal mark, whatever the device locale, so
     * "12,50" throws NumberFormatException while "12.50" gives 12.5.
     */
    @Expose
     private String discount;
    /**
     * An absent key gives null, not 0. Check for null before parsing, because
     * Integer.parseInt(null) throws NumberFormatException while Double.parseDouble(null) throws
     * NullPointerException.
     */
    @Expose
     private String age_limit;
     @Expose
      private String avail_since;
     @Expose
      private String feature_comparison;
     /**
      * warranty and warranty_duration are separate keys; neither is derived from the other here.
      */
     @Expose
      private String warranty;
    @Expose
     private String page_title;
    @Expose
     private String age_warning_message;
    @Expose
     private String exceptions_type;
     /**
      * Kept as raw text, with no format or time zone applied by this class. The same holds for
      * updated_timestamp, avail_since and the production date and year.
      */
     @Expose
      private String timestamp;
     /**
      * As with savings_on_OEM, the upper-case OEM must match the JSON key exactly.
      */
     @Expose
      private String OEM_id;
     @Expose
      private String vpcommission;
    @Expose
     private String warranty_duration;
    /**
     * Separate from is_returnable and returns_accepted; this class keeps the three as independent
     * text and applies no rule linking them.
     */
    @Expose
     private String return_period;
    @Expose
     private String vendor_product_id;
    /**
     * length, width, height and weight are text with no unit attached by this class, so any
     * arithmetic on them must parse each value and apply units itself.
     */
    @Expose
     private String length;
     @Expose
      private String updated_timestamp;
     /**
      * shortname, product and product_name are three separate keys; a caller wanting a display
      * name must pick one and handle null, since none falls back to another here.
      */
     @Expose
      private String shortname;
     /**
      * Prices stay as text. Parse them before any arithmetic; an empty or non-numeric value makes
      * Double.parseDouble or new BigDecimal throw NumberFormatException.
      */
     @Expose
      private String list_price;
     @Expose
      private String seller_feedback;
    @Expose
     private String product_condition;
    @Expose
     private String delivery_information;
    /**
     * Flag-like fields are text too. Boolean.parseBoolean returns true only for "true" (ignoring
     * case), so check against the value the server actually sends instead of assuming it parses.
     */
    @Expose
     private String is_pbp;
     @Expose
      private String product;
     @Expose
      private String shipping_id;
     @Expose
      private String returns_accepted;
      @Expose
       private String unlimited_download;
       /**
        * Compare minprice and maxprice numerically. As strings "100.00" sorts before "20.00",
        * which would swap the range.
        */
       @Expose
        private String minprice;
    @Expose
     private String notes;
    @Expose
     private String facebook_obj_type;
     @Expose
      private String zero_price_action;
     /**
      * A single String despite the plural name. Any separator inside is not handled here.
      */
     @Expose
      private String vendor_cities;
     /**
      * amount, shipping_amount and shipping_freight come from separate keys and are never summed
      * or compared here; any total must be computed by the caller after parsing each one.
      */
     @Expose
      private String amount;
    @Expose
     private String volume_id;
    @Expose
     private String height;
     /**
      * description, short_description and full_description are independent; any markup in them is
      * kept as received, so showing one as plain text shows its tags literally.
      */
     @Expose
      private String description;
     @Expose
      private String is_returnable;
     /**
      * A count held as text, so parse before comparing or doing arithmetic.
      */
     @Expose
      private String seller_count;
     @Expose
      private String is_edp;
    /**
     * Gson keeps a JSON number's literal text, so 12.50 arrives as "12.50" with its trailing zero,
     * whereas Double.parseDouble turns it into 12.5.
     */
    @Expose
     private String product_list_price;
    @Expose
     private String localization;
    /**
     * Compared as text; equals is case-sensitive, so matching a status against a constant needs
     * the server's exact spelling.
     */
    @Expose
     private String status;
     /**
      * Stored as received and not checked to be a URL.
      */
     @Expose
      private String buy_now_url;
       @Expose
        private String width;
    @Expose
     private String full_description;
    @Expose
     private String brand_id;
    @Expose
     private String maxprice;
   @Expose
    private String production_date;

    /**
     * is_op and is_oper are separate keys and are filled independently. Neither is derived from
     * the other.
     */
    @Expose
    private String is_op;
    @Expose
     private String sold_till_date;
    @Expose
     private String model_id;
    @Expose
     private String manufacturer;
     /**
      * Case is not normalised here, so "EN" and "en" are different values under equals; use
      * equalsIgnoreCase when matching a language code.
      */
     @Expose
      private String lang_code;
    @Expose
     private String specific_variant;
    @Expose
     private String out_of_stock_actions;
    @Expose
     private String company_id;
     @Expose
      private String weight;
      @Expose
       private String shipping_freight;
       @Expose
        private String shipping_amount;
    @Expose
     private String product_name;
    @Expose
     private String add_to_wish;
   /**
    * Kept apart from product_id, vendor_product_id and variant_id. Each is read from its own key,
    * and this class never copies one into another.
    */
   @Expose
    private String id;
    @Expose
     private String last_updated_by;
    @Expose
     private String short_description;
   @Expose
    private String busu_id;
    /**
     * A single String, not a parsed list of ids.
     */
    @Expose
     private String usergroup_ids;
    /**
     * max_qty and min_qty are text. Numerically 5 < 12 holds, but the strings compare "12" < "5".
     */
    @Expose
     private String max_qty;
    @Expose
     private String production_year;
    /**
     * For money, new BigDecimal("0.1") is exact, while the double sum 0.1 + 0.2 gives
     * 0.30000000000000004, so totals built from this text are better parsed as BigDecimal.
     */
    @Expose
     private String product_price;
    /**
     * Parsing does not trim: Integer.parseInt(" 5") throws NumberFormatException, so padded
     * quantity text needs trim() first.
     */
    @Expose
     private String min_qty;
    @Expose
     private String product_type;
    /**
     * Stored as received, not computed from list_price and product_price. Changing those through
     * their setters does not update it.
     */
    @Expose
     private String you_save;
    /**
     * JSON false reaches this field as "false" and an absent key leaves null, so put the literal
     * first, as in "true".equals(value), to avoid a NullPointerException.
     */
    @Expose
     private String on_sale;
     @Expose
      private String shipping_information;
    @Expose
     private String delivery_days;
     /**
      * Kept as one string; this class does no splitting, so a caller matching single words must
      * split it on whatever separator the server uses.
      */
     @Expose
      private String search_words;
      @Expose
       private String age_verification;
      @Expose
       private String is_oper;
      @Expose
       private String meta_description;
    @Expose
     private String list_qty_count;
    @Expose
     private String tracking;
    @Expose
     private String product_code;

     /**
      * Getters hand back the stored reference. A null result means the key was absent from the
      * JSON, or null in it, or the field was never set.
      */
     public String getProduct_model() {
         return product_model;
     }

     /**
      * Setters store the argument as given, with no trimming, validation or null check. The same
      * holds for every setter below.
      */
     public void setProduct_model(String product_model) {
         this.product_model = product_model;
     }

     public String getEdp_shipping() {
         return edp_shipping;
     }

     public void setEdp_shipping(String edp_shipping) {
         this.edp_shipping = edp_shipping;
     }

     public String getProduct_id() {
         return product_id;
     }

     public void setProduct_id(String product_id) {
         this.product_id = product_id;
     }

     public String getMeta_keywords() {
         return meta_keywords;
     }

     public void setMeta_keywords(String meta_keywords) {
         this.meta_keywords = meta_keywords;
     }

     public String getVariant_id() {
         return variant_id;
     }

     public void setVariant_id(String variant_id) {
         this.variant_id = variant_id;
     }

     public String getQty_step() {
         return qty_step;
     }

     public void setQty_step(String qty_step) {
         this.qty_step = qty_step;
     }

     public String getDetails_layout() {
         return details_layout;
     }

     public void setDetails_layout(String details_layout) {
         this.details_layout = details_layout;
     }

     public String getPromo_text() {
         return promo_text;
     }

     public void setPromo_text(String promo_text) {
         this.promo_text = promo_text;
     }

     public String getVehicle_id() {
         return vehicle_id;
     }

     public void setVehicle_id(String vehicle_id) {
         this.vehicle_id = vehicle_id;
     }

     public String getBrand_name() {
         return brand_name;
     }

     public void setBrand_name(String brand_name) {
         this.brand_name = brand_name;
     }

     public String getApproved() {
         return approved;
     }

     public void setApproved(String approved) {
         this.approved = approved;
     }

     public String getSavings_on_OEM() {
         return savings_on_OEM;
     }

     public void setSavings_on_OEM(String savings_on_OEM) {
         this.savings_on_OEM = savings_on_OEM;
     }

     /**
      * Returns null when the key was absent, which is distinct from "0"; a caller treating null as
      * out of stock must do so explicitly.
      */
     public String getStock() {
         return stock;
     }

     public void setStock(String stock) {
         this.stock = stock;
     }

     /**
      * Because the field is typed String, a response that sends tax_ids as a JSON array or object
      * makes Gson throw JsonSyntaxException, and the whole record fails to deserialize, not only
      * this field.
      */
     public String getTax_ids() {
         return tax_ids;
     }

     public void setTax_ids(String tax_ids) {
         this.tax_ids = tax_ids;
     }

     public String getShipping_params() {
         return shipping_params;
     }

     public void setShipping_params(String shipping_params) {
         this.shipping_params = shipping_params;
     }

     public String getOptions_type() {
         return options_type;
     }

     public void setOptions_type(String options_type) {
         this.options_type = options_type;
     }

     public String getLow_avail_limit() {
         return low_avail_limit;
     }

     public void setLow_avail_limit(String low_avail_limit) {
         this.low_avail_limit = low_avail_limit;
     }

     public String getFree_shipping() {
         return free_shipping;
     }

     public void setFree_shipping(String free_shipping) {
         this.free_shipping = free_shipping;
     }

     public String getImage() {
         return image;
     }

     public void setImage(String image) {
         this.image = image;
     }

     public String getProduct_availability() {
         return product_availability;
     }

     public void setProduct_availability(String product_availability) {
         this.product_availability = product_availability;
     }

     public String getDiscount() {
         return discount;
     }

     public void setDiscount(String discount) {
         this.discount = discount;
     }

     public String getAge_limit() {
         return age_limit;
     }

     public void setAge_limit(String age_limit) {
         this.age_limit = age_limit;
     }

     public String getAvail_since() {
         return avail_since;
     }

     public void setAvail_since(String avail_since) {
         this.avail_since = avail_since;
     }

     public String getFeature_comparison() {
         return feature_comparison;
     }

     public void setFeature_comparison(String feature_comparison) {
         this.feature_comparison = feature_comparison;
     }

     public String getWarranty() {
         return warranty;
     }

     public void setWarranty(String warranty) {
         this.warranty = warranty;
     }

     public String getPage_title() {
         return page_title;
     }

     public void setPage_title(String page_title) {
         this.page_title = page_title;
     }

     public String getAge_warning_message() {
         return age_warning_message;
     }

     public void setAge_warning_message(String age_warning_message) {
         this.age_warning_message = age_warning_message;
     }

     public String getExceptions_type() {
         return exceptions_type;
     }

     public void setExceptions_type(String exceptions_type) {
         this.exceptions_type = exceptions_type;
     }

     /**
      * Returns the raw text; sorting records by this value as strings puts "100" before "99", so
      * numeric timestamps must be parsed with Long.parseLong before comparing.
      */
     public String getTimestamp() {
         return timestamp;
     }

     public void setTimestamp(String timestamp) {
         this.timestamp = timestamp;
     }

     public String getOEM_id() {
         return OEM_id;
     }

     /**
      * The parameter shares the field's name, so this. is what makes the assignment reach the
      * field; without it the parameter would be assigned to itself and the field left unchanged.
      * Every setter here relies on this.
      */
     public void setOEM_id(String OEM_id) {
         this.OEM_id = OEM_id;
     }

     public String getVpcommission() {
         return vpcommission;
     }

     public void setVpcommission(String vpcommission) {
         this.vpcommission = vpcommission;
     }

     public String getWarranty_duration() {
         return warranty_duration;
     }

     public void setWarranty_duration(String warranty_duration) {
         this.warranty_duration = warranty_duration;
     }

     public String getReturn_period() {
         return return_period;
     }

     public void setReturn_period(String return_period) {
         this.return_period = return_period;
     }

     public String getVendor_product_id() {
         return vendor_product_id;
     }

     public void setVendor_product_id(String vendor_product_id) {
         this.vendor_product_id = vendor_product_id;
     }

     public String getLength() {
         return length;
     }

     public void setLength(String length) {
         this.length = length;
     }

     public String getUpdated_timestamp() {
         return updated_timestamp;
     }

     public void setUpdated_timestamp(String updated_timestamp) {
         this.updated_timestamp = updated_timestamp;
     }

     public String getShortname() {
         return shortname;
     }

     public void setShortname(String shortname) {
         this.shortname = shortname;
     }

     /**
      * Independent of product_list_price and product_price. The three are separate keys, and this
      * class never reconciles them.
      */
     public String getList_price() {
         return list_price;
     }

     public void setList_price(String list_price) {
         this.list_price = list_price;
     }

     public String getSeller_feedback() {
         return seller_feedback;
     }

     public void setSeller_feedback(String seller_feedback) {
         this.seller_feedback = seller_feedback;
     }

     public String getProduct_condition() {
         return product_condition;
     }

     public void setProduct_condition(String product_condition) {
         this.product_condition = product_condition;
     }

     public String getDelivery_information() {
         return delivery_information;
     }

     public void setDelivery_information(String delivery_information) {
         this.delivery_information = delivery_information;
     }

     public String getIs_pbp() {
         return is_pbp;
     }

     public void setIs_pbp(String is_pbp) {
         this.is_pbp = is_pbp;
     }

     public String getProduct() {
         return product;
     }

     public void setProduct(String product) {
         this.product = product;
     }

     public String getShipping_id() {
         return shipping_id;
     }

     public void setShipping_id(String shipping_id) {
         this.shipping_id = shipping_id;
     }

     public String getReturns_accepted() {
         return returns_accepted;
     }

     public void setReturns_accepted(String returns_accepted) {
         this.returns_accepted = returns_accepted;
     }

     public String getUnlimited_download() {
         return unlimited_download;
     }

     public void setUnlimited_download(String unlimited_download) {
         this.unlimited_download = unlimited_download;
     }

     public String getMinprice() {
         return minprice;
     }

     /**
      * Setting minprice is not checked against maxprice; a caller may store a minimum above the
      * maximum and nothing here reports it.
      */
     public void setMinprice(String minprice) {
         this.minprice = minprice;
     }

     public String getNotes() {
         return notes;
     }

     public void setNotes(String notes) {
         this.notes = notes;
     }

     public String getFacebook_obj_type() {
         return facebook_obj_type;
     }

     public void setFacebook_obj_type(String facebook_obj_type) {
         this.facebook_obj_type = facebook_obj_type;
     }

     public String getZero_price_action() {
         return zero_price_action;
     }

     public void setZero_price_action(String zero_price_action) {
         this.zero_price_action = zero_price_action;
     }

     public String getVendor_cities() {
         return vendor_cities;
     }

     public void setVendor_cities(String vendor_cities) {
         this.vendor_cities = vendor_cities;
     }

     public String getAmount() {
         return amount;
     }

     public void setAmount(String amount) {
         this.amount = amount;
     }

     public String getVolume_id() {
         return volume_id;
     }

     public void setVolume_id(String volume_id) {
         this.volume_id = volume_id;
     }

     public String getHeight() {
         return height;
     }

     public void setHeight(String height) {
         this.height = height;
     }

     public String getDescription() {
         return description;
     }

     public void setDescription(String description) {
         this.description = description;
     }

     public String getIs_returnable() {
         return is_returnable;
     }

     public void setIs_returnable(String is_returnable) {
         this.is_returnable = is_returnable;
     }

     public String getSeller_count() {
         return seller_count;
     }

     public void setSeller_count(String seller_count) {
         this.seller_count = seller_count;
     }

     public String getIs_edp() {
         return is_edp;
     }

     public void setIs_edp(String is_edp) {
         this.is_edp = is_edp;
     }

     public String getProduct_list_price() {
         return product_list_price;
     }

     public void setProduct_list_price(String product_list_price) {
         this.product_list_price = product_list_price;
     }

     public String getLocalization() {
         return localization;
     }

     public void setLocalization(String localization) {
         this.localization = localization;
     }

     public String getStatus() {
         return status;
     }

     /**
      * Only this object changes; an instance already passed elsewhere through Java serialization
      * is a separate copy and keeps the old value.
      */
     public void setStatus(String status) {
         this.status = status;
     }

     public String getBuy_now_url() {
         return buy_now_url;
     }

     public void setBuy_now_url(String buy_now_url) {
         this.buy_now_url = buy_now_url;
     }

     public String getWidth() {
         return width;
     }

     public void setWidth(String width) {
         this.width = width;
     }

     public String getFull_description() {
         return full_description;
     }

     public void setFull_description(String full_description) {
         this.full_description = full_description;
     }

     public String getBrand_id() {
         return brand_id;
     }

     public void setBrand_id(String brand_id) {
         this.brand_id = brand_id;
     }

     /**
      * Returns the raw text. An empty string here is not a number and must be handled before
      * parsing.
      */
     public String getMaxprice() {
         return maxprice;
     }

     public void setMaxprice(String maxprice) {
         this.maxprice = maxprice;
     }

     public String getProduction_date() {
         return production_date;
     }

     public void setProduction_date(String production_date) {
         this.production_date = production_date;
     }

     public String getIs_op() {
         return is_op;
     }

     public void setIs_op(String is_op) {
         this.is_op = is_op;
     }

     public String getSold_till_date() {
         return sold_till_date;
     }

     public void setSold_till_date(String sold_till_date) {
         this.sold_till_date = sold_till_date;
     }

     public String getModel_id() {
         return model_id;
     }

     public void setModel_id(String model_id) {
         this.model_id = model_id;
     }

     /**
      * Kept apart from brand_name and brand_id; the class never derives the manufacturer from the
      * brand or the reverse.
      */
     public String getManufacturer() {
         return manufacturer;
     }

     public void setManufacturer(String manufacturer) {
         this.manufacturer = manufacturer;
     }

     public String getLang_code() {
         return lang_code;
     }

     public void setLang_code(String lang_code) {
         this.lang_code = lang_code;
     }

     public String getSpecific_variant() {
         return specific_variant;
     }

     public void setSpecific_variant(String specific_variant) {
         this.specific_variant = specific_variant;
     }

     public String getOut_of_stock_actions() {
         return out_of_stock_actions;
     }

     public void setOut_of_stock_actions(String out_of_stock_actions) {
         this.out_of_stock_actions = out_of_stock_actions;
     }

     public String getCompany_id() {
         return company_id;
     }

     public void setCompany_id(String company_id) {
         this.company_id = company_id;
     }

     public String getWeight() {
         return weight;
     }

     public void setWeight(String weight) {
         this.weight = weight;
     }

     public String getShipping_freight() {
         return shipping_freight;
     }

     /**
      * Only this field changes; shipping_amount and any total built from the two are not updated.
      */
     public void setShipping_freight(String shipping_freight) {
         this.shipping_freight = shipping_freight;
     }

     public String getShipping_amount() {
         return shipping_amount;
     }

     public void setShipping_amount(String shipping_amount) {
         this.shipping_amount = shipping_amount;
     }

     /**
      * Calling trim() or length() on a null result throws NullPointerException, so check for null
      * before working with the name.
      */
     public String getProduct_name() {
         return product_name;
     }

     public void setProduct_name(String product_name) {
         this.product_name = product_name;
     }

     public String getAdd_to_wish() {
         return add_to_wish;
     }

     public void setAdd_to_wish(String add_to_wish) {
         this.add_to_wish = add_to_wish;
     }

     public String getId() {
         return id;
     }

     public void setId(String id) {
         this.id = id;
     }

     public String getLast_updated_by() {
         return last_updated_by;
     }

     public void setLast_updated_by(String last_updated_by) {
         this.last_updated_by = last_updated_by;
     }

     public String getShort_description() {
         return short_description;
     }

     public void setShort_description(String short_description) {
         this.short_description = short_description;
     }

     public String getBusu_id() {
         return busu_id;
     }

     public void setBusu_id(String busu_id) {
         this.busu_id = busu_id;
     }

     public String getUsergroup_ids() {
         return usergroup_ids;
     }

     /**
      * Stores the value as one string; a caller that edits a single id inside it must rebuild the
      * whole text and pass it back here.
      */
     public void setUsergroup_ids(String usergroup_ids) {
         this.usergroup_ids = usergroup_ids;
     }

     public String getMax_qty() {
         return max_qty;
     }

     public void setMax_qty(String max_qty) {
         this.max_qty = max_qty;
     }

     public String getProduction_year() {
         return production_year;
     }

     public void setProduction_year(String production_year) {
         this.production_year = production_year;
     }

     public String getProduct_price() {
         return product_price;
     }

     /**
      * Only product_price changes; discount and on_sale keep their old text.
      */
     public void setProduct_price(String product_price) {
         this.product_price = product_price;
     }

     public String getMin_qty() {
         return min_qty;
     }

     public void setMin_qty(String min_qty) {
         this.min_qty = min_qty;
     }

     public String getProduct_type() {
         return product_type;
     }

     public void setProduct_type(String product_type) {
         this.product_type = product_type;
     }

     /**
      * May disagree with the difference of the price fields, since it is never recomputed here.
      */
     public String getYou_save() {
         return you_save;
     }

     public void setYou_save(String you_save) {
         this.you_save = you_save;
     }

     public String getOn_sale() {
         return on_sale;
     }

     public void setOn_sale(String on_sale) {
         this.on_sale = on_sale;
     }

     public String getShipping_information() {
         return shipping_information;
     }

     public void setShipping_information(String shipping_information) {
         this.shipping_information = shipping_information;
     }

     /**
      * Held as text; Integer.parseInt needs plain digits, so any other content here throws
      * NumberFormatException and should be caught where it is parsed.
      */
     public String getDelivery_days() {
         return delivery_days;
     }

     public void setDelivery_days(String delivery_days) {
         this.delivery_days = delivery_days;
     }

     public String getSearch_words() {
         return search_words;
     }

     public void setSearch_words(String search_words) {
         this.search_words = search_words;
     }

     public String getAge_verification() {
         return age_verification;
     }

     public void setAge_verification(String age_verification) {
         this.age_verification = age_verification;
     }

     public String getIs_oper() {
         return is_oper;
     }

     public void setIs_oper(String is_oper) {
         this.is_oper = is_oper;
     }

     public String getMeta_description() {
         return meta_description;
     }

     public void setMeta_description(String meta_description) {
         this.meta_description = meta_description;
     }

     public String getList_qty_count() {
         return list_qty_count;
     }

     public void setList_qty_count(String list_qty_count) {
         this.list_qty_count = list_qty_count;
     }

     public String getTracking() {
         return tracking;
     }

     public void setTracking(String tracking) {
         this.tracking = tracking;
     }

     /**
      * Codes stay as text, so a value such as "0123" keeps its leading zero; turning it into a
      * number would give 123, which no longer equals the original string.
      */
     public String getProduct_code() {
         return product_code;
     }

     public void setProduct_code(String product_code) {
         this.product_code = product_code;
     }
 }
