package unnamed;

import com.garrilix.common.bean.UpdateInfoBean;
import com.zzxy.httplibrary.QdResponse;

import java.util.Map;

import retrofit2.Call;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.Header;
import retrofit2.http.POST;

/**
 * The endpoints of UserRequest: the update check, the account removal and the tool mode's mine
 * page.
 */
public interface UserApi {

    /**
     * The method names do not tell the endpoint: this one is the update check. Its header goes in
     * HEADER, its fields form-encoded.
     */
    @FormUrlEncoded
    @POST("Index/appUpdate")
    Call<QdResponse<UpdateInfoBean>> fetchWithParams(@Header("HEADER") String header, @FieldMap Map<String, String> params);

    /**
     * This one removes the account.
     */
    @FormUrlEncoded
    @POST("Users/destroyAccount")
    Call<QdResponse<Object>> fetchCommonData(@Header("HEADER") String header, @FieldMap Map<String, String> params);

    /**
     * This one fetches the mine page's config.
     */
    @FormUrlEncoded
    @POST("Index/mePageConfig")
    Call<QdResponse<MineInfo>> postCommonData(@Header("HEADER") String header, @FieldMap Map<String, String> params);
}
