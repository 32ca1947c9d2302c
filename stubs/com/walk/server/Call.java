package com.walk.server;

import java.time.LocalDate;
import java.util.Map;

/**
 * One API call as an endpoint sees it: the form fields, the base parameters of the HEADER
 * header, the caller's state and the server's shared state.
 */
final class Call {

    final String path;
    final Map<String, String> form;
    final Map<String, String> header;
    final UserState user;
    final ServerState state;
    /** http://127.0.0.1:port, for the links the answers carry. */
    final String baseUrl;

    Call(String path, Map<String, String> form, Map<String, String> header, UserState user,
         ServerState state, String baseUrl) {
        this.path = path;
        this.form = form;
        this.header = header;
        this.user = user;
        this.state = state;
        this.baseUrl = baseUrl;
    }

    /** The user id: the form field uid if present, else uid from HEADER, else "guest". */
    static String uidOf(Map<String, String> form, Map<String, String> header) {
        String uid = form.get("uid");
        if (uid == null || uid.isBlank()) uid = header.get("uid");
        return uid == null || uid.isBlank() ? "guest" : uid.trim();
    }

    /** The first of the named form fields that is present and not blank, trimmed; else null. */
    String field(String... names) {
        for (String name : names) {
            String value = form.get(name);
            if (value != null && !value.isBlank()) return value.trim();
        }
        return null;
    }

    int intField(String name, int fallback) {
        String value = field(name);
        if (value == null) return fallback;
        try {
            return Integer.parseInt(value);
        } catch (NumberFormatException e) {
            throw new Refused("参数" + name + "不是整数");
        }
    }

    /** A form field meaning yes: 1 or true. */
    boolean flag(String name) {
        String value = field(name);
        return "1".equals(value) || "true".equalsIgnoreCase(value);
    }

    LocalDate today() {
        return state.today();
    }

    /** Now in epoch seconds. */
    long now() {
        return state.now();
    }
}
