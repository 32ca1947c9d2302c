/*
 * Immutable pair of an envelope and a body string. toJsonObject parses the body as JSON and
 * returns null for an empty body; it also returns null when the body is not valid JSON, after
 * passing the exception to a reporting call.
 */
package unnamed;

import android.text.TextUtils;

import org.json.JSONObject;

public final class Letter {

    public final String envelope;

    public final String body;

    public Letter(String envelope, String body) {
        this.envelope = envelope;
        this.body = body;
    }

    @Override
    public String toString() {
        return String.format("<Letter envelop=%s body=%s>", envelope, body);
    }

    public String getBody() {
        return body;
    }

    public String getEnvelope() {
        return envelope;
    }

    public JSONObject toJsonObject() {
        if (TextUtils.isEmpty(body)) {
            return null;
        }
        JSONObject json = null;
        try {
            json = new JSONObject(body);
        } catch (Exception e) {
            com.alipay.sdk.m.u.u1fcb.ఉ(e);
        }
        return json;
    }
}
