package com.walk.server;

import static com.walk.server.Json.obj;

import java.time.LocalDate;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * The walk home's sign-in card (the header's "signed" task, SignInDataHomeBean) and its sign-in
 * withdrawal: signing in on the card withdraws the day's money to Alipay (Withdraw/cycgtx with
 * the card's type "sign") and marks the day signed, as Sign/cycgqd does for the quiz's gold.
 */
final class SignEndpoints {

    /** The money of day 1 to 7 of a sign-in run on the card, in gold (0.30 to 1.00 yuan). */
    static final int[] SIGN_TX_GOLD = {3000, 3000, 3000, 5000, 5000, 5000, 10000};
    static final String TYPE = "sign";

    private SignEndpoints() {
    }

    /** The card: the seven days of the current run, whether today is signed and Alipay bound. */
    static Map<String, Object> card(Call c) {
        UserState u = c.user;
        LocalDate today = c.today();
        int todayIndex = u.cycleDay(today);
        boolean signedToday = u.signedOn(today);
        List<Object> days = new ArrayList<>();
        for (int day = 1; day <= 7; day++) {
            boolean signed = day < todayIndex || day == todayIndex && signedToday;
            days.add(obj(
                    "day", day,
                    "money", UserState.yuan(SIGN_TX_GOLD[day - 1]),
                    "is_signed", signed ? 1 : 0,
                    "is_today", day == todayIndex,
                    "jlsp_num", 0,
                    "type", TYPE));
        }
        return obj("daily_gold", days, "bind_ali", !u.alipayUserId.isEmpty(), "today_finish", signedToday);
    }

    /**
     * Withdraw/cycgtx of the type "sign": refused without Alipay, when today is signed already or
     * today's withdrawals are used up; otherwise today's money is paid to Alipay and today signed.
     * The money field is the card's, which the server reads from its own run.
     */
    static Object withdraw(Call c) {
        UserState u = c.user;
        LocalDate today = c.today();
        if (u.alipayUserId.isEmpty()) throw new Refused("请先绑定支付宝");
        if (u.signedOn(today)) throw new Refused("今天已经签到过了");
        u.checkWithdrawalsLeft(today);
        int gold = SIGN_TX_GOLD[u.cycleDay(today) - 1];
        u.signDays.add(today);
        u.addGold(gold);
        UserState.Withdrawal w = u.withdraw(gold, "签到提现", "2", 0, c.state);
        Map<String, Object> result = WalletEndpoints.record(c, w);
        result.put("withdraw_tips_title", "提现成功");
        result.put("withdraw_tips", UserState.yuan(gold) + "元已到账");
        result.put("user_money", u.money());
        result.put("gold", u.gold);
        return result;
    }
}
