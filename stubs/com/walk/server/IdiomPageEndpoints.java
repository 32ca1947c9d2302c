package com.walk.server;

import static com.walk.server.Json.obj;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * The idiom answer page's counters (AnswerIdiomNewFragment's presenter): chuangguan/answerPage,
 * chuangguan/redList, chuangguan/openRed and chuangguan/guide.
 *
 * The lucky packets waiting are those of the packet levels reached and not taken (as in
 * IdiomEndpoints); the open-red grid lists one cell per waiting packet, and opening a cell takes
 * the earliest waiting packet. The guide is seen once "update" reports it.
 */
final class IdiomPageEndpoints {

    private IdiomPageEndpoints() {
    }

    static void addTo(Map<String, Endpoint> routes) {
        routes.put("chuangguan/answerPage", IdiomPageEndpoints::answerPage);
        routes.put("chuangguan/redList", IdiomPageEndpoints::redList);
        routes.put("chuangguan/openRed", IdiomPageEndpoints::openRed);
        routes.put("chuangguan/guide", IdiomPageEndpoints::guide);
    }

    private static int waiting(UserState u) {
        int waiting = 0;
        for (int n = UserState.LUCKY_EVERY; n <= u.level; n += UserState.LUCKY_EVERY) {
            if (!u.luckyTaken.contains(n)) waiting++;
        }
        return waiting;
    }

    /** chuangguan/answerPage (AnswerPageBean): packets waiting, the yuan to the last withdrawal, the energy. */
    static Object answerPage(Call c) {
        UserState u = c.user;
        int lastRuleGold = UserState.LEVEL_RULES.get(UserState.LEVEL_RULES.size() - 1).gold();
        return obj(
                "remove_red_num", waiting(u),
                "withdrawalLimit", UserState.yuan(lastRuleGold),
                "live", QuizEndpoints.live(c));
    }

    /** chuangguan/redList (RedListBean): one openable cell per waiting packet. */
    static Object redList(Call c) {
        List<Object> list = new ArrayList<>();
        int count = waiting(c.user);
        for (int i = 0; i < count; i++) list.add(obj("index", i, "status", 1));
        return obj("list", list);
    }

    /** chuangguan/openRed (index): takes the earliest waiting packet; answers RedPackageBean. */
    static Object openRed(Call c) {
        return IdiomEndpoints.passRed(c);
    }

    /** chuangguan/guide (action get|update, type): is_guide 1 once the guide was reported seen. */
    static Object guide(Call c) {
        UserState u = c.user;
        String key = "guide" + c.field("type");
        if ("update".equals(c.field("action"))) u.notifyKeys.add(key);
        return obj("is_guide", u.notifyKeys.contains(key) ? 1 : 0);
    }
}
