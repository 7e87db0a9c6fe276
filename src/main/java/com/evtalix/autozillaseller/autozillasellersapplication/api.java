package com.evtalix.autozillaseller.autozillasellersapplication;

import com.evtalix.autozillaseller.autozillasellersapplication.DataModels.MacResponse;
import com.evtalix.autozillaseller.autozillasellersapplication.pojo.status;

import retrofit.http.Body;
import retrofit.http.GET;
import retrofit.http.Multipart;
import retrofit.http.POST;
import retrofit.http.Part;
import retrofit.http.Query;
import retrofit.mime.MultipartTypedOutput;
import retrofit.mime.TypedFile;
import retrofit.mime.TypedInput;

import rx.Observable;

/**
 * Retrofit interface. Each call returns an Observable that sends its request only once subscribed.
 */
public interface api {

    /**
     * Both upload calls post multipart to the same endpoint and differ only in the parts they
     * send. Retrofit 1 sends no list as parts, so multiuploadimages' prod_pic part is a
     * MultipartTypedOutput holding one part per file.
     */
    @Multipart
    @POST("/wbs.php")
    Observable<status> uploadimages(
            @Part("method") String method,
            @Part("prod_pic") TypedFile file,
            @Part("temp_product_id") String tempProductId,
            @Part("pos") int pos);

    @Multipart
    @POST("/wbs.php")
    Observable<status> multiuploadimages(
            @Part("method") String method,
            @Part("prod_pic") MultipartTypedOutput file,
            @Part("temp_product_id") String tempProductId);


    /**
     * mac_id is added to the URL as a query parameter.
     */
    @GET("/api/RegisterDetailsByMac")
    Observable<MacResponse> registerwithmac(@Query("mac_id") String macid);

    /**
     * Posts an order item's new status as the JSON object that ItemDetailCustomView builds.
     */
    @POST("/api/UpdateOrderItemStatus")
    Observable<status> updateorderitemstatus(@Body TypedInput data);

}
