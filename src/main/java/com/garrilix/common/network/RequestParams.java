package com.garrilix.common.network;


import java.util.HashMap;
import java.util.Map;

import unnamed.UserManager;

/**
 * Builds the form fields of each request, and the base parameters that travel in the HEADER
 * header as a query string.
 */
public final class RequestParams {

    /**
     * The base parameters: the app always; the signed-in user's id and token
     * when withUser is set; the device model when withDevice is set.
     */
    public static String baseParams(boolean withUser, boolean withDevice) {
        // app=walk always leads, so each optional part can start with "&".
        StringBuilder header = new StringBuilder("app=walk");
        if (withUser) {
            // Id and token are URL-encoded so a "&" or "=" in them cannot split the query string.
            // A null id or token is sent as an empty value ("uid=&token="), not as "null".
            header.append("&uid=").append(encode(UserManager.getInstance().getUserId()))
                    .append("&token=").append(encode(UserManager.getInstance().getToken()));
        }
        if (withDevice) {
            // URLEncoder turns spaces into "+", e.g. a model "Pixel 7" goes as "device=Pixel+7".
            header.append("&device=").append(encode(android.os.Build.MODEL));
        }
        return header.toString();
    }

    /**
     * Same string as baseParams with the same arguments.
     */
    public static String buildHeader(boolean withUser, boolean withDevice) {
        return baseParams(withUser, withDevice);
    }

    /**
     * A new mutable HashMap on every call, so a caller may add to it. HashMap keeps no field
     * order.
     */
    public static Map<String, String> emptyParams() {
        return new HashMap<>();
    }

    /**
     * No fields; the same as emptyParams.
     */
    public static Map<String, String> basicParams() {
        return fields();
    }

    public static Map<String, String> buildCommonParams() {
        return fields();
    }

    public static Map<String, String> buildConfigParams() {
        return fields();
    }

    public static Map<String, String> buildCountParams(String listType, int currentPage, String uid) {
        return fields("listType", listType, "currentPage", currentPage, "uid", uid);
    }

    public static Map<String, String> buildDetailParams(String itemid) {
        return fields("itemid", itemid);
    }

    public static Map<String, String> buildFiveAltParams(String a, String b, String c, String d, String e) {
        return fields("a", a, "b", b, "c", c, "d", d, "e", e);
    }

    public static Map<String, String> buildFiveParams(String a, String b, String c, String d, String e) {
        return fields("a", a, "b", b, "c", c, "d", d, "e", e);
    }

    public static Map<String, String> buildFiveStrParams(String order_id, String canel_reason, String fileUrls, String latitude, String longitude) {
        return fields("order_id", order_id, "canel_reason", canel_reason, "fileUrls", fileUrls, "latitude", latitude, "longitude", longitude);
    }

    /**
     * Unlike the Kotlin fields, a null value here is not dropped. String.valueOf gives the text
     * "null", so a null callType is sent as callType=null.
     */
    public static Map<String, String> buildFlagParams(String tp, Boolean callType) {
        return fields("tp", tp, "callType", callType);
    }

    public static Map<String, String> buildFormParams(String orderid, String amount, String remark, String fileUrls, String latitude) {
        return fields("orderid", orderid, "amount", amount, "remark", remark, "fileUrls", fileUrls, "latitude", latitude);
    }

    public static Map<String, String> buildIdParams(String orderId) {
        return fields("orderId", orderId);
    }

    public static Map<String, String> buildIntParams(String uid, String appliance, String category) {
        return fields("uid", uid, "appliance", appliance, "category", category);
    }

    public static Map<String, String> buildItemParams(String orderid) {
        return fields("orderid", orderid);
    }

    public static Map<String, String> buildKeyForUserParams(String uid, String orderId) {
        return fields("uid", uid, "orderId", orderId);
    }

    public static Map<String, String> buildKeyOnlyParams(String canel_reason) {
        return fields("canel_reason", canel_reason);
    }

    public static Map<String, String> buildKeyParams(String orderId) {
        return fields("orderId", orderId);
    }

    public static Map<String, String> buildKeyRawParams(String key) {
        return fields("key", key);
    }

    public static Map<String, String> buildKeyUserParams(String uid, String timegap) {
        return fields("uid", uid, "timegap", timegap);
    }

    public static Map<String, String> buildKeyedParams(String key) {
        return fields("key", key);
    }

    public static Map<String, String> buildPairAltParams(String orderid, String user_id) {
        return fields("orderid", orderid, "user_id", user_id);
    }

    public static Map<String, String> buildPairCountParams(String source, String tp, int currentPage) {
        return fields("source", source, "tp", tp, "currentPage", currentPage);
    }

    public static Map<String, String> buildPairFlag2Params(String type, String callType) {
        return fields("type", type, "callType", callType);
    }

    public static Map<String, String> buildPairParams(String orderid, String action) {
        return fields("orderid", orderid, "action", action);
    }

    public static Map<String, String> buildPairUser2Params(String address, String name) {
        return fields("address", address, "name", name);
    }

    public static Map<String, String> buildPairUser3Params(String address, String name) {
        return fields("address", address, "name", name);
    }

    public static Map<String, String> buildPairUserParams(String address, String name) {
        return fields("address", address, "name", name);
    }

    public static Map<String, String> buildQueryParams(String canel_reason, String order_id) {
        return fields("canel_reason", canel_reason, "order_id", order_id);
    }

    public static Map<String, String> buildRecordKeyParams(String type) {
        return fields("type", type);
    }

    public static Map<String, String> buildRecordParams(String uid, String latitude, String lontude) {
        return fields("uid", uid, "latitude", latitude, "lontude", lontude);
    }

    public static Map<String, String> buildSevenParams(String address, String status, String type, String applianceCategory, String applianceType, String orderId, String callType) {
        return fields("address", address, "status", status, "type", type, "applianceCategory", applianceCategory, "applianceType", applianceType, "orderId", orderId, "callType", callType);
    }

    public static Map<String, String> buildSingleParams(String orderId) {
        return fields("orderId", orderId);
    }

    public static Map<String, String> buildSingleUserParams(String order_id) {
        return fields("order_id", order_id);
    }

    public static Map<String, String> buildTripleAltParams(String orderId, String canel_reason, String fileUrls) {
        return fields("orderId", orderId, "canel_reason", canel_reason, "fileUrls", fileUrls);
    }

    public static Map<String, String> buildTripleKeyParams(String order_id, String longitude, String latitude) {
        return fields("order_id", order_id, "longitude", longitude, "latitude", latitude);
    }

    public static Map<String, String> buildTripleParams(String status, String listType, String currentPage) {
        return fields("status", status, "listType", listType, "currentPage", currentPage);
    }

    public static Map<String, String> buildTripleUserParams(String canel_reason, String order_id, String currentPage) {
        return fields("canel_reason", canel_reason, "order_id", order_id, "currentPage", currentPage);
    }

    public static Map<String, String> buildUserKeyParams(String orderId, String uid) {
        return fields("orderId", orderId, "uid", uid);
    }

    public static Map<String, String> buildUserParams(String uid) {
        return fields("uid", uid);
    }

    /** The update check's fields: the installed version code and the client type. */
    public static Map<String, String> buildVersionParams(String version, String type) {
        return fields("version", version, "type", type);
    }

    /** The form fields, given as key, value, key, value …; each value as text. */
    static Map<String, String> fields(Object... keysAndValues) {
        Map<String, String> params = emptyParams();
        // Arguments must come in pairs. An odd count throws ArrayIndexOutOfBoundsException on the
        // last key, and a key that is not a String throws ClassCastException. A repeated key keeps
        // the last value.
        for (int i = 0; i < keysAndValues.length; i += 2) {
            // Numbers and Booleans go as their text, e.g. currentPage 2 as "2", and null as
            // "null".
            params.put((String) keysAndValues[i], String.valueOf(keysAndValues[i + 1]));
        }
        return params;
    }

    private static String encode(String value) {
        try {
            return java.net.URLEncoder.encode(value == null ? "" : value, "UTF-8");
        } catch (java.io.UnsupportedEncodingException e) {
            return "";
        }
    }
}
