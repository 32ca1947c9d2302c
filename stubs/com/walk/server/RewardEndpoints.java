package com.walk.server;

import static com.walk.server.Json.obj;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Random;

/**
 * Rewards by chance: the nine-cell lottery Lottery/nine and the random gold Gold/randomCoin. The
 * draws are random but repeatable: each comes from the user, the day and the draw's number.
 */
final class RewardEndpoints {

    /** A cell of the board: "money" (gold added and shown as yuan), "gold", or the middle "start". */
    private record Prize(String type, int gold, int weight) {
    }

    /** The cells row by row; the middle one (4) is the start button and is never drawn. */
    private static final List<Prize> BOARD = List.of(
            new Prize("money", 3000, 15), new Prize("gold", 100, 25), new Prize("money", 10000, 3),
            new Prize("gold", 200, 20), new Prize("start", 0, 0), new Prize("gold", 50, 25),
            new Prize("money", 5000, 8), new Prize("gold", 300, 12), new Prize("money", 50000, 1));

    private RewardEndpoints() {
    }

    static void addTo(Map<String, Endpoint> routes) {
        routes.put("Lottery/nine", RewardEndpoints::nineLottery);
        routes.put("Gold/randomCoin", RewardEndpoints::randomCoin);
    }

    private static Random random(Call c, String what, int count) {
        return new Random(Objects.hash(c.user.uid, c.today().toString(), what, count));
    }

    /**
     * Lottery/nine (is_cg, type, go_type; NineLotteryBean): type "1" the board, any other type a
     * draw, LOTTERY_DRAWS_PER_DAY a day. A money prize is added to the balance as gold, so it can
     * be withdrawn at once; the first draw of the day needs no video (jlspNum "0").
     */
    static Object nineLottery(Call c) {
        UserState u = c.user;
        List<Object> cells = new ArrayList<>();
        for (Prize prize : BOARD) {
            cells.add(obj("type", prize.type(), "url", "", "gold", prize.gold(),
                    "money", "money".equals(prize.type()) ? UserState.yuan(prize.gold()) : "0"));
        }
        int index = 0;
        Prize won = null;
        if (!"1".equals(c.field("type"))) {
            if (u.lotteryDrawsToday >= UserState.LOTTERY_DRAWS_PER_DAY) throw new Refused("今日抽奖次数已用完");
            Random random = random(c, "lottery", u.lotteryDrawsToday);
            int total = BOARD.stream().mapToInt(Prize::weight).sum();
            int pick = random.nextInt(total);
            for (int i = 0; i < BOARD.size(); i++) {
                pick -= BOARD.get(i).weight();
                if (pick < 0) {
                    index = i + 1;
                    won = BOARD.get(i);
                    break;
                }
            }
            u.lotteryDrawsToday++;
            u.lotteryDraws++;
            u.addGold(won.gold());
            if ("money".equals(won.type())) c.state.record(u, "九宫格抽中" + UserState.yuan(won.gold()) + "元");
        }
        boolean money = won != null && "money".equals(won.type());
        return obj(
                "cjData", cells,
                "dataList", List.of(),
                "index", index,
                "money", money ? UserState.yuan(won.gold()) : "0",
                "gold", won == null ? 0 : won.gold(),
                "jlspNum", u.lotteryDrawsToday > (won == null ? 0 : 1) ? "1" : "0",
                "remainNum", Math.max(0, UserState.LOTTERY_DRAWS_PER_DAY - u.lotteryDrawsToday),
                "withdrawId", "0",
                "type", "lottery",
                "bindZfb", !u.alipayUserId.isEmpty(),
                "bindWx", !u.wxOpenId.isEmpty(),
                "isVerifyCaptcha", false,
                "isVerifyPhone", u.phone.isEmpty(),
                "captchaId", "",
                "verifyMode", "",
                "is_cg", c.field("is_cg") == null ? "0" : c.field("is_cg"),
                "go_type", c.field("go_type") == null ? "" : c.field("go_type"),
                "user_money", u.money());
    }

    /**
     * Gold/randomCoin (type, changjing: the scene; WithdrawCoinBean): 50 to 300 gold,
     * RANDOM_COINS_PER_DAY times a day. jindu_num is the balance against the minimum withdrawal, in
     * percent.
     */
    static Object randomCoin(Call c) {
        UserState u = c.user;
        if (u.randomCoinsToday >= UserState.RANDOM_COINS_PER_DAY) throw new Refused("今日奖励次数已用完");
        int gold = 50 + random(c, "coin", u.randomCoinsToday).nextInt(251);
        u.randomCoinsToday++;
        u.addGold(gold);
        return obj(
                "gold", gold,
                "btn_text", "看视频翻倍",
                "reward_text", "恭喜获得<font color='#F54322'>" + gold + "</font>金币",
                "jiaobiao_text", "翻倍",
                "user_gold", u.gold,
                "user_money", u.money(),
                "jindu_num", Math.min(100, u.gold * 100 / UserState.MIN_WITHDRAW_GOLD),
                "remain", UserState.RANDOM_COINS_PER_DAY - u.randomCoinsToday,
                "changjing", c.field("changjing") == null ? "" : c.field("changjing"));
    }
}
