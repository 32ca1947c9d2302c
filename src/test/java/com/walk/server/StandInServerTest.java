package com.walk.server;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.time.Clock;
import java.time.Duration;
import java.time.Instant;
import java.time.ZoneId;
import java.time.ZoneOffset;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

/** The stand-in server through real HTTP POSTs, as the app's client sends them. */
public class StandInServerTest {

    /** A clock the test moves forward. */
    private static final class TestClock extends Clock {
        Instant now = Instant.parse("2024-05-01T02:00:00Z");

        @Override public ZoneId getZone() { return ZoneOffset.ofHours(8); }
        @Override public Clock withZone(ZoneId zone) { return this; }
        @Override public Instant instant() { return now; }
    }

    private final TestClock clock = new TestClock();
    private StandInServer server;

    @Before
    public void setUp() {
        server = StandInServer.start(0, clock);
    }

    @After
    public void tearDown() {
        server.stop();
    }

    private HttpURLConnection post(String path, String header, String... fields) throws IOException {
        StringBuilder body = new StringBuilder();
        for (int i = 0; i < fields.length; i += 2) {
            if (body.length() > 0) body.append('&');
            body.append(fields[i]).append('=').append(URLEncoder.encode(fields[i + 1], StandardCharsets.UTF_8));
        }
        HttpURLConnection connection = (HttpURLConnection) new URL(server.baseUrl() + "/" + path).openConnection();
        connection.setRequestMethod("POST");
        connection.setDoOutput(true);
        connection.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
        if (header != null) connection.setRequestProperty("HEADER", header);
        try (OutputStream out = connection.getOutputStream()) {
            out.write(body.toString().getBytes(StandardCharsets.UTF_8));
        }
        return connection;
    }

    /** Posts and returns the envelope, checking it comes as HTTP 200. */
    private JsonObject call(String path, String uid, String... fields) throws IOException {
        HttpURLConnection connection = post(path, "uid=" + uid + "&version=1.0&channel=test", fields);
        assertEquals(200, connection.getResponseCode());
        try (InputStream in = connection.getInputStream()) {
            return JsonParser.parseString(new String(in.readAllBytes(), StandardCharsets.UTF_8)).getAsJsonObject();
        }
    }

    private static JsonObject ok(JsonObject envelope) {
        assertEquals(envelope.toString(), 200, envelope.get("status").getAsInt());
        return envelope.getAsJsonObject("result");
    }

    private static void refused(JsonObject envelope) {
        assertEquals(envelope.toString(), 201, envelope.get("status").getAsInt());
        assertFalse(envelope.get("msg").getAsString().isEmpty());
        assertTrue(envelope.get("result").isJsonNull());
    }

    @Test
    public void configHasTabListAndLinksToThisServer() throws IOException {
        JsonObject config = ok(call("Index/appConfig", "c1"));
        JsonArray tabs = config.getAsJsonArray("tab_list");
        assertTrue(tabs.size() > 0);
        boolean home = false;
        for (JsonElement tab : tabs) home |= tab.getAsJsonObject().get("id").getAsInt() == 1;
        assertTrue(home);
        assertEquals(0, config.get("toolSwitch").getAsInt());
        assertEquals("c1", config.getAsJsonObject("userData").get("uid").getAsString());
        String protocol = config.get("protocol_url").getAsString();
        assertEquals(server.baseUrl() + "/xieyi/user", protocol);
        HttpURLConnection page = (HttpURLConnection) new URL(protocol).openConnection();
        assertEquals(200, page.getResponseCode());
    }

    @Test
    public void signInTwiceADayFailsTheSecondTime() throws IOException {
        JsonObject first = ok(call("Sign/cycgqd", "s1"));
        assertTrue(first.get("gold").getAsInt() > 0);
        assertEquals(UserState.NEW_USER_GOLD + first.get("gold").getAsInt(), first.get("user_gold").getAsInt());
        refused(call("Sign/cycgqd", "s1"));
        assertTrue(ok(call("Sign/cycgqdym", "s1")).get("signed_finish").getAsBoolean());

        clock.now = clock.now.plus(Duration.ofDays(1));
        JsonObject nextDay = ok(call("Sign/cycgqd", "s1"));
        assertEquals(2, nextDay.get("sign_days").getAsInt());
    }

    @Test
    public void withdrawLowersTheBalanceAndIsRecorded() throws IOException {
        assertEquals("0.50", ok(call("Users/hqsjjetxjh", "w1")).get("money").getAsString());

        JsonObject withdrawal = ok(call("Withdraw/cycgtx", "w1", "money", "0.3", "pay_type", "1"));
        assertEquals("0.30", withdrawal.get("money").getAsString());
        assertEquals("0.20", ok(call("Users/hqsjjetxjh", "w1")).get("money").getAsString());

        JsonArray records = ok(call("Withdraw/records", "w1")).getAsJsonArray("list");
        assertEquals(1, records.size());
        assertEquals(withdrawal.get("id").getAsInt(), records.get(0).getAsJsonObject().get("id").getAsInt());
        assertEquals("0.30", records.get(0).getAsJsonObject().get("money").getAsString());

        refused(call("Withdraw/cycgtx", "w1", "money", "100"));
        assertEquals("0.20", ok(call("Withdraw/cgtxymJxjb", "w1")).get("money").getAsString());
        assertEquals(1, ok(call("Withdraw/records", "w1")).getAsJsonArray("list").size());
    }

    @Test
    public void unknownPathIs404() throws IOException {
        assertEquals(404, post("Nothing/here", "uid=1").getResponseCode());
    }

    @Test
    public void expiredTokenAnswersLoginExpired() throws IOException {
        HttpURLConnection connection = post("Index/homeData", "uid=1&token=expired");
        assertEquals(200, connection.getResponseCode());
        try (InputStream in = connection.getInputStream()) {
            JsonObject envelope = JsonParser.parseString(new String(in.readAllBytes(), StandardCharsets.UTF_8)).getAsJsonObject();
            assertEquals(80001, envelope.get("status").getAsInt());
        }
    }

    @Test
    public void answersAdvanceTheLevelAndPayGold() throws IOException {
        JsonObject right = ok(call("chuangguan/getcgresult", "q1", "is_right", "1"));
        assertEquals(1, right.get("level").getAsInt());
        assertEquals(UserState.NEW_USER_GOLD + UserState.RIGHT_ANSWER_GOLD, right.get("gold").getAsInt());
        JsonObject wrong = ok(call("chuangguan/getcgresult", "q1", "answer", "A", "right_answer", "B"));
        assertEquals(1, wrong.get("level").getAsInt());
        assertEquals(UserState.MAX_LIVES - 1, wrong.get("bm_surplus_count").getAsInt());
        assertEquals(1, ok(call("chuangguan/userindex", "q1")).get("level").getAsInt());
    }

    @Test
    public void uidComesFromTheFormBeforeTheHeader() throws IOException {
        ok(call("Sign/cycgqd", "h1", "uid", "f1"));
        assertEquals(1, ok(call("Users/hqsjjetxjh", "f1")).get("sign_days").getAsInt());
        assertEquals(0, ok(call("Users/hqsjjetxjh", "h1")).get("sign_days").getAsInt());
    }
}
