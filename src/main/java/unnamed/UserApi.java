package unnamed;

import com.zzxy.httplibrary.QdResponse;

import java.util.Map;

import retrofit2.Call;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.Header;
import retrofit2.http.POST;

/**
 * The endpoints of UserRequest.
 */
public interface UserApi {

    @FormUrlEncoded
    @POST("User/fetchWithParams")
    Call<QdResponse> fetchWithParams(@Header("HEADER") String header, @FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("User/fetchCommonData")
    Call<QdResponse> fetchCommonData(@Header("HEADER") String header, @FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("User/postCommonData")
    Call<QdResponse> postCommonData(@Header("HEADER") String header, @FieldMap Map<String, String> params);
}
