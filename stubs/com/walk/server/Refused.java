package com.walk.server;

/**
 * Thrown by an endpoint when a request breaks the endpoint's own rules (signing in twice in a
 * day, withdrawing more than the balance, ...). The server answers it as the envelope
 * {"status": status, "msg": message, "result": null}; nothing in the state has changed.
 */
final class Refused extends RuntimeException {

    private static final long serialVersionUID = 1L;

    /** The status of a rule failure unless an endpoint names another. */
    static final int RULE = 201;

    final int status;

    Refused(String message) {
        this(RULE, message);
    }

    Refused(int status, String message) {
        super(message, null, false, false);
        this.status = status;
    }
}
