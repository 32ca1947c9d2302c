package com.walk.server;

import static com.walk.server.Json.obj;

import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.time.temporal.ChronoUnit;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * The red-envelope rain: Redrain/index, Redrain/signUp, Redrain/result, Redrain/withdraw.
 *
 * A round starts every hour on the hour and lasts the hour; its id is yyyyMMddHH. A user signs up
 * for the running round or a coming one, then reports the coins tapped while it runs (several
 * reports add up, to ROUND_COIN_CAP a round). The coins are gold; Redrain/withdraw pays out the
 * rain's gold not withdrawn yet.
 */
final class RedRainEndpoints {

    private static final DateTimeFormatter ROUND_ID = DateTimeFormatter.ofPattern("yyyyMMddHH");
    private static final DateTimeFormatter DAY = DateTimeFormatter.ofPattern("yyyyMMdd");
    private static final int ROUNDS_SHOWN = 3;

    private RedRainEndpoints() {
    }

    static void addTo(Map<String, Endpoint> routes) {
        routes.put("Redrain/index", RedRainEndpoints::index);
        routes.put("Redrain/signUp", RedRainEndpoints::signUp);
        routes.put("Redrain/result", RedRainEndpoints::result);
        routes.put("Redrain/withdraw", RedRainEndpoints::withdraw);
    }

    static String dayPrefix(LocalDate day) {
        return day.format(DAY);
    }

    private static LocalDateTime currentStart(Call c) {
        return c.state.dateTime().truncatedTo(ChronoUnit.HOURS);
    }

    private static String currentId(Call c) {
        return currentStart(c).format(ROUND_ID);
    }

    /** The round named by the field round_id, else the running one; refused when not an id. */
    private static String roundId(Call c) {
        String id = c.field("round_id");
        if (id == null) return currentId(c);
        if (!id.matches("\\d{10}")) throw new Refused("场次不存在");
        return id;
    }

    private static Map<String, Object> round(Call c, LocalDateTime start) {
        String id = start.format(ROUND_ID);
        UserState.Round mine = c.user.rounds.get(id);
        long startAt = c.state.epochOf(start);
        return obj(
                "id", id,
                "title", start.getHour() + ":00场",
                "start_time", startAt,
                "end_time", startAt + 3600,
                "status", id.equals(currentId(c)) ? 1 : 0,
                "signed_up", mine != null && mine.signedUp,
                "coins", mine == null ? 0 : mine.coins,
                "max_coins", UserState.ROUND_COIN_CAP);
    }

    /** Redrain/index: the running round and the next ones, with the user's part in each. */
    static Object index(Call c) {
        UserState u = c.user;
        LocalDateTime start = currentStart(c);
        List<Object> rounds = new ArrayList<>();
        for (int i = 0; i < ROUNDS_SHOWN; i++) rounds.add(round(c, start.plusHours(i)));
        int today = u.rainGoldOn(dayPrefix(c.today()));
        UserState.Round current = u.rounds.get(currentId(c));
        return obj(
                "rounds", rounds,
                "current_round", currentId(c),
                "nextTime", c.state.epochOf(start.plusHours(1)) - c.now(),
                "is_cool", current != null && current.coins >= UserState.ROUND_COIN_CAP ? 1 : 0,
                "updateType", 0,
                "today_coins", today,
                "red", UserState.yuan(today),
                "cha_gold", Math.max(0, UserState.MIN_WITHDRAW_GOLD - (u.rainGold - u.rainWithdrawnGold)),
                "withdrawable", UserState.yuan(u.rainGold - u.rainWithdrawnGold),
                "gold", u.gold,
                "money", u.money(),
                "user_name", u.nickname,
                "user_pic", u.avatar,
                "renwu", List.of(),
                "gz_url", c.baseUrl + "/xieyi/rules",
                "kefu_url", "");
    }

    /** Redrain/signUp (round_id, default the running round): refused for a past round or twice. */
    static Object signUp(Call c) {
        String id = roundId(c);
        if (id.compareTo(currentId(c)) < 0) throw new Refused("本场红包雨已结束");
        UserState.Round round = c.user.round(id);
        if (round.signedUp) throw new Refused("已报名本场红包雨");
        round.signedUp = true;
        return obj("round_id", id, "signed_up", true, "coins", round.coins);
    }

    /**
     * Redrain/result (round_id, coins): adds the coins tapped to the round and to the gold, up to
     * ROUND_COIN_CAP a round; answers the coins taken and the sums.
     */
    static Object result(Call c) {
        String id = roundId(c);
        int tapped = c.intField("coins", -1);
        if (tapped <= 0) throw new Refused("金币数无效");
        UserState u = c.user;
        UserState.Round round = u.rounds.get(id);
        if (round == null || !round.signedUp) throw new Refused("未报名本场红包雨");
        int order = id.compareTo(currentId(c));
        if (order > 0) throw new Refused("本场红包雨未开始");
        if (order < 0) throw new Refused("本场红包雨已结束");
        if (round.coins >= UserState.ROUND_COIN_CAP) throw new Refused("本场红包已抢完");
        int taken = Math.min(tapped, UserState.ROUND_COIN_CAP - round.coins);
        round.coins += taken;
        u.rainGold += taken;
        u.addGold(taken);
        c.state.record(u, "红包雨抢到" + taken + "金币");
        return obj(
                "round_id", id,
                "coins", taken,
                "round_coins", round.coins,
                "today_coins", u.rainGoldOn(dayPrefix(c.today())),
                "gold", u.gold,
                "money", u.money());
    }

    /** Redrain/withdraw (money, default all the rain's gold not withdrawn): at least the minimum withdraw. */
    static Object withdraw(Call c) {
        UserState u = c.user;
        int available = u.rainGold - u.rainWithdrawnGold;
        String money = c.field("money");
        int amount = money == null ? available : UserState.gold(money);
        if (amount > available) throw new Refused("红包雨可提现" + UserState.yuan(available) + "元");
        UserState.Withdrawal w = u.withdraw(amount, "redrain", c.field("pay_type"), 0, c.state);
        u.rainWithdrawnGold += amount;
        Map<String, Object> result = WalletEndpoints.record(c, w);
        result.put("withdrawable", UserState.yuan(u.rainGold - u.rainWithdrawnGold));
        result.put("user_money", u.money());
        return result;
    }
}
