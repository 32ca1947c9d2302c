package com.walk.server;

/**
 * One API path of the stand-in server. It returns the envelope's result (maps, lists, strings,
 * numbers; null for none) or throws Refused when the request breaks its rules.
 */
@FunctionalInterface
interface Endpoint {
    Object answer(Call call);
}
