package com.garrilix.common.bean;

/**
 * The result of calls whose body callers do not read (Users/hqsjjetxjh, AliPay/userAuth and the
 * other report-style requests); only the envelope's status matters, so it has no fields.
 */
public class BaseRequestModel {
}
