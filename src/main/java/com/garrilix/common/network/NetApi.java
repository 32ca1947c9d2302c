package com.garrilix.common.network;

import com.zzxy.httplibrary.QdResponse;

import java.util.Map;

import retrofit2.Call;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.Header;
import retrofit2.http.POST;
import retrofit2.http.Url;

/**
 * One form POST to any path of the app's server; NetCallbacks names the paths.
 */
public interface NetApi {

    @FormUrlEncoded
    @POST
    Call<QdResponse> post(@Url String path, @Header("HEADER") String header, @FieldMap Map<String, String> params);
}
