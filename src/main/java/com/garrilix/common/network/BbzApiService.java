package com.garrilix.common.network;

import com.zzxy.httplibrary.QdResponse;

import java.util.Map;

import retrofit2.Call;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.Header;
import retrofit2.http.POST;

/**
 * The endpoints of RequestManager that go to the Bbz controller.
 */
public interface BbzApiService {

    /**
     * Every endpoint here is a form POST. Its relative path resolves against the Retrofit base
     * URL, which must therefore end with a slash.
     */
    @FormUrlEncoded
    @POST("Bbz/getOrders")
    Call<QdResponse> getOrders(@Header("HEADER") String header, @FieldMap Map<String, String> params);

    /**
     * A null header value leaves the header out. A null key or value in the field map makes
     * Retrofit throw instead of sending.
     */
    @FormUrlEncoded
    @POST("Bbz/getHome")
    Call<QdResponse> getHome(@Header("HEADER") String header, @FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("Bbz/getProfile")
    Call<QdResponse> getProfile(@Header("HEADER") String header, @FieldMap Map<String, String> params);

    /**
     * Names that start with get still send POST; the server sees only the path and the form
     * fields.
     */
    @FormUrlEncoded
    @POST("Bbz/getBanners")
    Call<QdResponse> getBanners(@Header("HEADER") String header, @FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("Bbz/getCategories")
    Call<QdResponse> getCategories(@Header("HEADER") String header, @FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("Bbz/getRecord")
    Call<QdResponse> getRecord(@Header("HEADER") String header, @FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("Bbz/getMessages")
    Call<QdResponse> getMessages(@Header("HEADER") String header, @FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("Bbz/getDetail")
    Call<QdResponse> getDetail(@Header("HEADER") String header, @FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("Bbz/postPair")
    Call<QdResponse> postPair(@Header("HEADER") String header, @FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("Bbz/getBrief")
    Call<QdResponse> getBrief(@Header("HEADER") String header, @FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("Bbz/getStatus")
    Call<QdResponse> getStatus(@Header("HEADER") String header, @FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("Bbz/getCount")
    Call<QdResponse> getCount(@Header("HEADER") String header, @FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("Bbz/postForm")
    Call<QdResponse> postForm(@Header("HEADER") String header, @FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("Bbz/getTriple")
    Call<QdResponse> getTriple(@Header("HEADER") String header, @FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("Bbz/getFeed")
    Call<QdResponse> getFeed(@Header("HEADER") String header, @FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("Bbz/getByKey")
    Call<QdResponse> getByKey(@Header("HEADER") String header, @FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("Bbz/getFlags")
    Call<QdResponse> getFlags(@Header("HEADER") String header, @FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("Bbz/postFive")
    Call<QdResponse> postFive(@Header("HEADER") String header, @FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("Bbz/postFormAlt")
    Call<QdResponse> postFormAlt(@Header("HEADER") String header, @FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("Bbz/getByIdAlt")
    Call<QdResponse> getByIdAlt(@Header("HEADER") String header, @FieldMap Map<String, String> params);

    /**
     * An empty field map is allowed and sends an empty form body.
     */
    @FormUrlEncoded
    @POST("Bbz/getNoArgs")
    Call<QdResponse> getNoArgs(@Header("HEADER") String header, @FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("Bbz/postEmpty")
    Call<QdResponse> postEmpty(@Header("HEADER") String header, @FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("Bbz/getKeyed")
    Call<QdResponse> getKeyed(@Header("HEADER") String header, @FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("Bbz/postPairRaw")
    Call<QdResponse> postPairRaw(@Header("HEADER") String header, @FieldMap Map<String, String> params);

    /**
     * Each returned Call can be executed or enqueued once; clone it to send the same request
     * again.
     */
    @FormUrlEncoded
    @POST("Bbz/getAll")
    Call<QdResponse> getAll(@Header("HEADER") String header, @FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("Bbz/postFiveRaw")
    Call<QdResponse> postFiveRaw(@Header("HEADER") String header, @FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("Bbz/getPending")
    Call<QdResponse> getPending(@Header("HEADER") String header, @FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("Bbz/postIntPair")
    Call<QdResponse> postIntPair(@Header("HEADER") String header, @FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("Bbz/getExtra2")
    Call<QdResponse> getExtra2(@Header("HEADER") String header, @FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("Bbz/getConfig")
    Call<QdResponse> getConfig(@Header("HEADER") String header, @FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("Bbz/getKeyUser")
    Call<QdResponse> getKeyUser(@Header("HEADER") String header, @FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("Bbz/getAlt2")
    Call<QdResponse> getAlt2(@Header("HEADER") String header, @FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("Bbz/getTrue")
    Call<QdResponse> getTrue(@Header("HEADER") String header, @FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("Bbz/getRecordKey")
    Call<QdResponse> getRecordKey(@Header("HEADER") String header, @FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("Bbz/postRaw")
    Call<QdResponse> postRaw(@Header("HEADER") String header, @FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("Bbz/getKeyAlt")
    Call<QdResponse> getKeyAlt(@Header("HEADER") String header, @FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("Bbz/getSingleUser")
    Call<QdResponse> getSingleUser(@Header("HEADER") String header, @FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("Bbz/getSwitch")
    Call<QdResponse> getSwitch(@Header("HEADER") String header, @FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("Bbz/getExtra3")
    Call<QdResponse> getExtra3(@Header("HEADER") String header, @FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("Bbz/getFiveStr")
    Call<QdResponse> getFiveStr(@Header("HEADER") String header, @FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("Bbz/getKeyUser2")
    Call<QdResponse> getKeyUser2(@Header("HEADER") String header, @FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("Bbz/getHomeAlt")
    Call<QdResponse> getHomeAlt(@Header("HEADER") String header, @FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("Bbz/getPairCount")
    Call<QdResponse> getPairCount(@Header("HEADER") String header, @FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("Bbz/postKeyRaw")
    Call<QdResponse> postKeyRaw(@Header("HEADER") String header, @FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("Bbz/getPairFlag2")
    Call<QdResponse> getPairFlag2(@Header("HEADER") String header, @FieldMap Map<String, String> params);
}
