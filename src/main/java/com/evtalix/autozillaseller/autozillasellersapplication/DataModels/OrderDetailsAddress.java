package com.evtalix.autozillaseller.autozillasellersapplication.DataModels;

import java.io.Serializable;

/**
 * The billing_details of an OrderDetailsData. No code reads its fields, so it declares none.
 */
public class OrderDetailsAddress implements Serializable {
}
