package unnamed;

import com.zzxy.httplibrary.QdResponse;

import java.util.Map;

import retrofit2.Call;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.Header;
import retrofit2.http.POST;

/**
 * The endpoints of RequestManager that go to the User controller.
 */
public interface UserApiService {

    /**
     * Each call sends its header in HEADER and its fields form-encoded in the body. Retrofit
     * throws on a null map and leaves out a null header. The raw QdResponse gives its data
     * untyped, so callers convert it themselves.
     */
    @FormUrlEncoded
    @POST("User/getUserInfo")
    Call<QdResponse> getUserInfo(@Header("HEADER") String header, @FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("User/getSettings")
    Call<QdResponse> getSettings(@Header("HEADER") String header, @FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("User/setFlag")
    Call<QdResponse> setFlag(@Header("HEADER") String header, @FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("User/getItem")
    Call<QdResponse> getItem(@Header("HEADER") String header, @FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("User/fetchById")
    Call<QdResponse> fetchById(@Header("HEADER") String header, @FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("User/getSummary")
    Call<QdResponse> getSummary(@Header("HEADER") String header, @FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("User/getPair")
    Call<QdResponse> getPair(@Header("HEADER") String header, @FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("User/getAltSettings")
    Call<QdResponse> getAltSettings(@Header("HEADER") String header, @FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("User/getUserExtra")
    Call<QdResponse> getUserExtra(@Header("HEADER") String header, @FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("User/getSpecial")
    Call<QdResponse> getSpecial(@Header("HEADER") String header, @FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("User/getTripleUser")
    Call<QdResponse> getTripleUser(@Header("HEADER") String header, @FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("User/getCheck")
    Call<QdResponse> getCheck(@Header("HEADER") String header, @FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("User/getTripleAlt")
    Call<QdResponse> getTripleAlt(@Header("HEADER") String header, @FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("User/getPairUser")
    Call<QdResponse> getPairUser(@Header("HEADER") String header, @FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("User/getRefresh")
    Call<QdResponse> getRefresh(@Header("HEADER") String header, @FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("User/getAltItem")
    Call<QdResponse> getAltItem(@Header("HEADER") String header, @FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("User/getPairFlag")
    Call<QdResponse> getPairFlag(@Header("HEADER") String header, @FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("User/getTripleKey")
    Call<QdResponse> getTripleKey(@Header("HEADER") String header, @FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("User/getSwitchUser")
    Call<QdResponse> getSwitchUser(@Header("HEADER") String header, @FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("User/getKeyedUser")
    Call<QdResponse> getKeyedUser(@Header("HEADER") String header, @FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("User/getPairUser2")
    Call<QdResponse> getPairUser2(@Header("HEADER") String header, @FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("User/getPairUser3")
    Call<QdResponse> getPairUser3(@Header("HEADER") String header, @FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("User/getKeyUser3")
    Call<QdResponse> getKeyUser3(@Header("HEADER") String header, @FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("User/getCheck2")
    Call<QdResponse> getCheck2(@Header("HEADER") String header, @FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("User/getUser")
    Call<QdResponse> getUser(@Header("HEADER") String header, @FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("User/getSeven")
    Call<QdResponse> getSeven(@Header("HEADER") String header, @FieldMap Map<String, String> params);
}
