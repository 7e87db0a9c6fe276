/*
 * Plain mutable holder for one channel record: a long channel_id plus text fields describing the
 * channel and its owner, each reached through a getter and setter that store and return the value
 * unchanged, with no checks. It carries no Gson annotations and doesn't implement Serializable, so
 * it can't be passed as a Serializable Intent extra.
 */
package com.evtalix.autozillaseller.autozillasellersapplication.DataModels;

public class ChnanelsDataModel {


    public long getChannel_id() {
        return channel_id;
    }

    public void setChannel_id(long channel_id) {
        this.channel_id = channel_id;
    }

    /**
     * A primitive long, so a new instance reports 0 until setChannel_id runs, and an unset id
     * can't be told apart from a real id of 0.
     */
    private long channel_id;
    private String channel_name;
    private String channel_icon;
    private String test;
    private String channel_category;
    private String channel_country;
    private String owner_email;
    private String owner_ph_no;
    /**
     * Kept as text, so sorting by it compares characters: "9" sorts after "10" unless the values
     * are parsed first.
     */
    private String popoularity;
    private String channel_qr_code;


    public String getChannel_name() {
        return channel_name;
    }

    public void setChannel_name(String channel_name) {
        this.channel_name = channel_name;
    }

    public String getChannel_icon() {
        return channel_icon;
    }

    public void setChannel_icon(String channel_icon) {
        this.channel_icon = channel_icon;
    }

    public String getTest() {
        return test;
    }

    public void setTest(String test) {
        this.test = test;
    }


    public String getChannel_category() {
        return channel_category;
    }

    public void setChannel_category(String channel_category) {
        this.channel_category = channel_category;
    }

    public String getChannel_country() {
        return channel_country;
    }

    public void setChannel_country(String channel_country) {
        this.channel_country = channel_country;
    }

    public String getOwner_email() {
        return owner_email;
    }

    public void setOwner_email(String owner_email) {
        this.owner_email = owner_email;
    }


    public String getOwner_ph_no() {
        return owner_ph_no;
    }

    public void setOwner_ph_no(String owner_ph_no) {
        this.owner_ph_no = owner_ph_no;
    }

    public String getPopoularity() {
        return popoularity;
    }

    public void setPopoularity(String popoularity) {
        this.popoularity = popoularity;
    }

    public String getChannel_qr_code() {
        return channel_qr_code;
    }

    public void setChannel_qr_code(String channel_qr_code) {
        this.channel_qr_code = channel_qr_code;
    }

}
