package com.walk.server;

import java.time.Clock;
import java.time.Instant;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Deque;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Everything the stand-in server remembers, in memory: the users by id, the broadcast of recent
 * events (withdrawals, levels, red-rain wins) and the id counter of withdraw records. The server
 * calls the endpoints one at a time under this object's lock.
 */
final class ServerState {

    private static final int EVENTS_KEPT = 50;
    private static final DateTimeFormatter TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");

    private final Clock clock;
    private final Map<String, UserState> users = new LinkedHashMap<>();
    private final Deque<Event> events = new ArrayDeque<>();
    private int lastWithdrawId;

    /** Every user not yet paid the target withdrawal is an RTA target (Index/rtaTarget); off unless switched on. */
    boolean rtaTarget;

    /** The config's toolSwitch for every user: 1 shows the app's tool mode. */
    int toolSwitch;

    /** The newest version of the app that Index/appUpdate offers; code 0 until one is published. */
    int latestVersionCode;
    String latestVersionName = "";
    String latestVersionMessage = "";
    String latestVersionUrl = "";

    /** Something a user did that the quiz's broadcast shows. */
    record Event(String name, String pic, String msg, long time) {
    }

    ServerState(Clock clock) {
        this.clock = clock;
    }

    /** The user with this id; a first call creates it with the new-user gold. */
    UserState user(String uid) {
        return users.computeIfAbsent(uid, id -> new UserState(id, today(), now()));
    }

    /** Forgets the user: a later call with this id starts as a new user. */
    void remove(String uid) {
        users.remove(uid);
    }

    Collection<UserState> users() {
        return users.values();
    }

    LocalDate today() {
        return LocalDate.now(clock);
    }

    long now() {
        return clock.instant().getEpochSecond();
    }

    LocalDateTime dateTime() {
        return LocalDateTime.now(clock);
    }

    long epochOf(LocalDateTime time) {
        return time.atZone(clock.getZone()).toEpochSecond();
    }

    String formatTime(long epochSeconds) {
        return LocalDateTime.ofInstant(Instant.ofEpochSecond(epochSeconds), clock.getZone()).format(TIME);
    }

    /** The seconds left until midnight, when the daily counters start again. */
    int secondsToMidnight() {
        return (int) (today().plusDays(1).atStartOfDay(clock.getZone()).toEpochSecond() - now());
    }

    int nextWithdrawId() {
        return ++lastWithdrawId;
    }

    void record(UserState user, String msg) {
        events.addFirst(new Event(user.nickname, user.avatar, msg, now()));
        while (events.size() > EVENTS_KEPT) events.removeLast();
    }

    List<Event> recentEvents(int count) {
        List<Event> recent = new ArrayList<>();
        for (Event event : events) {
            if (recent.size() == count) break;
            recent.add(event);
        }
        return recent;
    }
}
