/*
 * Rewrites successful HTTP responses whose JSON body carries an encrypted "result". The data field
 * inside that result is decrypted using its server_token and a key chosen from the constructor's
 * array, and the decrypted JSON replaces "result". Responses that are unsuccessful or have no body
 * pass through untouched. When parsing or decryption throws after the body was read, the original
 * text is put back as a fresh body.
 */
package unnamed;

import android.text.TextUtils;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

import org.json.JSONObject;

import com.zzxy.httplibrary.HttpManager;

/**
 * @Description: 返回数据解密
 */
public class ResponseDecryptInterceptor implements Interceptor {
    /**
     * Indexed by the poiuhjkl selector: "1" maps to 0, "2" to 1, "3" to 2; an index past the
     * array's end throws inside the try, so the raw body is returned.
     */
    private CipherKey[] decryptKeys;

    public ResponseDecryptInterceptor(CipherKey[] decryptKeys) {
        this.decryptKeys = decryptKeys;
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        Response response = chain.proceed(request);
        if (HttpManager.isSuccess(response) && response.body() != null) {
            String rawBody = null;
            try {
                // Reading the body consumes it, so every path after this point must install a new
                // body built from totalJson or from the raw text.
                rawBody = response.body().string();
                JSONObject totalJson = new JSONObject(rawBody);
                String deResult = totalJson.optString("result", "");
                if (!TextUtils.isEmpty(deResult)) {
                    JSONObject dataJson = new JSONObject(deResult);
                    String serverToken = dataJson.optString("server_token", "");
                    String data = dataJson.optString("data", "");
                    String poiuhjkl = dataJson.optString("poiuhjkl", "");
                    // A missing or unrecognised selector falls back to the first key.
                    CipherKey current = decryptKeys[0];
                    if ("1".equals(poiuhjkl)) {
                        current = decryptKeys[0];
                    } else if ("2".equals(poiuhjkl)) {
                        current = decryptKeys[1];
                    } else if ("3".equals(poiuhjkl)) {
                        current = decryptKeys[2];
                    }

                    // When the chosen key slot is null or token or data is empty, the body is
                    // re-emitted with only JSON re-serialisation.
                    if (current != null && !TextUtils.isEmpty(data) && !TextUtils.isEmpty(serverToken)) {
                        String decryptData = CipherUtils.decrypt(data, serverToken, current.getKey());
                        // An empty decryption result leaves the encrypted result in place.
                        if (!TextUtils.isEmpty(decryptData)) {
                            JSONObject resultObject = new JSONObject(decryptData);
                            totalJson.put("result", resultObject);
                        }
                    }
                }
                String strBody = totalJson.toString();
                // The rebuilt body keeps the original content type.
                ResponseBody finalBody = ResponseBody.create(response.body().contentType(), strBody);
                DebugLog.error("RetrofitApiManager", "QdApiServer strBody" + (strBody));
                response = response.newBuilder().body(finalBody).build();
            } catch (Exception e) {
                e.printStackTrace();
                DebugLog.error("RetrofitApiManager", "phase raw data: failed =" + e.getMessage());
                if (rawBody != null) {
                    ResponseBody rawResponseBody = ResponseBody.create(response.body().contentType(), rawBody);
                    response = response.newBuilder().body(rawResponseBody).build();
                }
            }
        }
        return response;
    }
}
