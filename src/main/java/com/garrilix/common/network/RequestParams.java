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
        StringBuilder header = new StringBuilder("app=walk");
        if (withUser) {
            header.append("&uid=").append(encode(UserManager.getInstance().getUserId()))
                    .append("&token=").append(encode(UserManager.getInstance().getToken()));
        }
        if (withDevice) {
            header.append("&device=").append(encode(android.os.Build.MODEL));
        }
        return header.toString();
    }

    public static String buildHeader(boolean withUser, boolean withDevice) {
        return baseParams(withUser, withDevice);
    }

    public static Map<String, String> emptyParams() {
        return new HashMap<>();
    }

    public static Map<String, String> basicParams() {
        Map<String, String> params = emptyParams();
        return params;
    }

    public static Map<String, String> buildCommonParams() {
        Map<String, String> params = emptyParams();
        return params;
    }

    public static Map<String, String> buildConfigParams() {
        Map<String, String> params = emptyParams();
        return params;
    }

    public static Map<String, String> buildCountParams(String listType, int currentPage, String uid) {
        Map<String, String> params = emptyParams();
        params.put("listType", String.valueOf(listType));
        params.put("currentPage", String.valueOf(currentPage));
        params.put("uid", String.valueOf(uid));
        return params;
    }

    public static Map<String, String> buildDetailParams(String itemid) {
        Map<String, String> params = emptyParams();
        params.put("itemid", String.valueOf(itemid));
        return params;
    }

    public static Map<String, String> buildFiveAltParams(String a, String b, String c, String d, String e) {
        Map<String, String> params = emptyParams();
        params.put("a", String.valueOf(a));
        params.put("b", String.valueOf(b));
        params.put("c", String.valueOf(c));
        params.put("d", String.valueOf(d));
        params.put("e", String.valueOf(e));
        return params;
    }

    public static Map<String, String> buildFiveParams(String a, String b, String c, String d, String e) {
        Map<String, String> params = emptyParams();
        params.put("a", String.valueOf(a));
        params.put("b", String.valueOf(b));
        params.put("c", String.valueOf(c));
        params.put("d", String.valueOf(d));
        params.put("e", String.valueOf(e));
        return params;
    }

    public static Map<String, String> buildFiveStrParams(String order_id, String canel_reason, String fileUrls, String latitude, String longitude) {
        Map<String, String> params = emptyParams();
        params.put("order_id", String.valueOf(order_id));
        params.put("canel_reason", String.valueOf(canel_reason));
        params.put("fileUrls", String.valueOf(fileUrls));
        params.put("latitude", String.valueOf(latitude));
        params.put("longitude", String.valueOf(longitude));
        return params;
    }

    public static Map<String, String> buildFlagParams(String tp, Boolean callType) {
        Map<String, String> params = emptyParams();
        params.put("tp", String.valueOf(tp));
        params.put("callType", String.valueOf(callType));
        return params;
    }

    public static Map<String, String> buildFormParams(String orderid, String amount, String remark, String fileUrls, String latitude) {
        Map<String, String> params = emptyParams();
        params.put("orderid", String.valueOf(orderid));
        params.put("amount", String.valueOf(amount));
        params.put("remark", String.valueOf(remark));
        params.put("fileUrls", String.valueOf(fileUrls));
        params.put("latitude", String.valueOf(latitude));
        return params;
    }

    public static Map<String, String> buildIdParams(String orderId) {
        Map<String, String> params = emptyParams();
        params.put("orderId", String.valueOf(orderId));
        return params;
    }

    public static Map<String, String> buildIntParams(String uid, String appliance, String category) {
        Map<String, String> params = emptyParams();
        params.put("uid", String.valueOf(uid));
        params.put("appliance", appliance);
        params.put("category", String.valueOf(category));
        return params;
    }

    public static Map<String, String> buildItemParams(String orderid) {
        Map<String, String> params = emptyParams();
        params.put("orderid", String.valueOf(orderid));
        return params;
    }

    public static Map<String, String> buildKeyForUserParams(String uid, String orderId) {
        Map<String, String> params = emptyParams();
        params.put("uid", String.valueOf(uid));
        params.put("orderId", String.valueOf(orderId));
        return params;
    }

    public static Map<String, String> buildKeyOnlyParams(String canel_reason) {
        Map<String, String> params = emptyParams();
        params.put("canel_reason", String.valueOf(canel_reason));
        return params;
    }

    public static Map<String, String> buildKeyParams(String orderId) {
        Map<String, String> params = emptyParams();
        params.put("orderId", String.valueOf(orderId));
        return params;
    }

    public static Map<String, String> buildKeyRawParams(String key) {
        Map<String, String> params = emptyParams();
        params.put("key", String.valueOf(key));
        return params;
    }

    public static Map<String, String> buildKeyUserParams(String uid, String timegap) {
        Map<String, String> params = emptyParams();
        params.put("uid", String.valueOf(uid));
        params.put("timegap", String.valueOf(timegap));
        return params;
    }

    public static Map<String, String> buildKeyedParams(String key) {
        Map<String, String> params = emptyParams();
        params.put("key", String.valueOf(key));
        return params;
    }

    public static Map<String, String> buildPairAltParams(String orderid, String user_id) {
        Map<String, String> params = emptyParams();
        params.put("orderid", String.valueOf(orderid));
        params.put("user_id", String.valueOf(user_id));
        return params;
    }

    public static Map<String, String> buildPairCountParams(String source, String tp, int currentPage) {
        Map<String, String> params = emptyParams();
        params.put("source", String.valueOf(source));
        params.put("tp", String.valueOf(tp));
        params.put("currentPage", String.valueOf(currentPage));
        return params;
    }

    public static Map<String, String> buildPairFlag2Params(String type, String callType) {
        Map<String, String> params = emptyParams();
        params.put("type", String.valueOf(type));
        params.put("callType", String.valueOf(callType));
        return params;
    }

    public static Map<String, String> buildPairParams(String orderid, String action) {
        Map<String, String> params = emptyParams();
        params.put("orderid", String.valueOf(orderid));
        params.put("action", String.valueOf(action));
        return params;
    }

    public static Map<String, String> buildPairUser2Params(String address, String name) {
        Map<String, String> params = emptyParams();
        params.put("address", String.valueOf(address));
        params.put("name", String.valueOf(name));
        return params;
    }

    public static Map<String, String> buildPairUser3Params(String address, String name) {
        Map<String, String> params = emptyParams();
        params.put("address", String.valueOf(address));
        params.put("name", String.valueOf(name));
        return params;
    }

    public static Map<String, String> buildPairUserParams(String address, String name) {
        Map<String, String> params = emptyParams();
        params.put("address", String.valueOf(address));
        params.put("name", String.valueOf(name));
        return params;
    }

    public static Map<String, String> buildQueryParams(String canel_reason, String order_id) {
        Map<String, String> params = emptyParams();
        params.put("canel_reason", String.valueOf(canel_reason));
        params.put("order_id", String.valueOf(order_id));
        return params;
    }

    public static Map<String, String> buildRecordKeyParams(String type) {
        Map<String, String> params = emptyParams();
        params.put("type", String.valueOf(type));
        return params;
    }

    public static Map<String, String> buildRecordParams(String uid, String latitude, String lontude) {
        Map<String, String> params = emptyParams();
        params.put("uid", String.valueOf(uid));
        params.put("latitude", String.valueOf(latitude));
        params.put("lontude", String.valueOf(lontude));
        return params;
    }

    public static Map<String, String> buildSevenParams(String address, String status, String type, String applianceCategory, String applianceType, String orderId, String callType) {
        Map<String, String> params = emptyParams();
        params.put("address", String.valueOf(address));
        params.put("status", String.valueOf(status));
        params.put("type", String.valueOf(type));
        params.put("applianceCategory", String.valueOf(applianceCategory));
        params.put("applianceType", String.valueOf(applianceType));
        params.put("orderId", String.valueOf(orderId));
        params.put("callType", String.valueOf(callType));
        return params;
    }

    public static Map<String, String> buildSingleParams(String orderId) {
        Map<String, String> params = emptyParams();
        params.put("orderId", String.valueOf(orderId));
        return params;
    }

    public static Map<String, String> buildSingleUserParams(String order_id) {
        Map<String, String> params = emptyParams();
        params.put("order_id", String.valueOf(order_id));
        return params;
    }

    public static Map<String, String> buildTripleAltParams(String orderId, String canel_reason, String fileUrls) {
        Map<String, String> params = emptyParams();
        params.put("orderId", String.valueOf(orderId));
        params.put("canel_reason", String.valueOf(canel_reason));
        params.put("fileUrls", String.valueOf(fileUrls));
        return params;
    }

    public static Map<String, String> buildTripleKeyParams(String order_id, String longitude, String latitude) {
        Map<String, String> params = emptyParams();
        params.put("order_id", String.valueOf(order_id));
        params.put("longitude", String.valueOf(longitude));
        params.put("latitude", String.valueOf(latitude));
        return params;
    }

    public static Map<String, String> buildTripleParams(String status, String listType, String currentPage) {
        Map<String, String> params = emptyParams();
        params.put("status", String.valueOf(status));
        params.put("listType", String.valueOf(listType));
        params.put("currentPage", String.valueOf(currentPage));
        return params;
    }

    public static Map<String, String> buildTripleUserParams(String canel_reason, String order_id, String currentPage) {
        Map<String, String> params = emptyParams();
        params.put("canel_reason", String.valueOf(canel_reason));
        params.put("order_id", String.valueOf(order_id));
        params.put("currentPage", String.valueOf(currentPage));
        return params;
    }

    public static Map<String, String> buildUserKeyParams(String orderId, String uid) {
        Map<String, String> params = emptyParams();
        params.put("orderId", String.valueOf(orderId));
        params.put("uid", String.valueOf(uid));
        return params;
    }

    public static Map<String, String> buildUserParams(String uid) {
        Map<String, String> params = emptyParams();
        params.put("uid", String.valueOf(uid));
        return params;
    }

    public static Map<String, String> buildUserParams(String uid, String inviter_uid) {
        Map<String, String> params = emptyParams();
        params.put("uid", String.valueOf(uid));
        params.put("inviter_uid", String.valueOf(inviter_uid));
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
