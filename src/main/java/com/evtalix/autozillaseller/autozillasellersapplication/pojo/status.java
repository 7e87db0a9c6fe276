package com.evtalix.autozillaseller.autozillasellersapplication.pojo;

import com.google.gson.annotations.Expose;

/**
 * The server's answer to an upload or an order item status update: what it stored, or what
 * was missing.
 */
public class status {
    @Expose
    private String status;

    public String getStatus() {
        return status;
    }
}
