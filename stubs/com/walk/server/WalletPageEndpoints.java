package com.walk.server;

import static com.walk.server.Json.obj;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * The quiz's wallet (UserWalletView, the withdraw dialogs): Withdraw/wallet and Withdraw/walletTx.
 *
 * The wallet lists the normal amounts (withdraw_id NORMAL_ID_BASE + index, any time the balance
 * allows) and the level rules (withdraw_id the rule's id, once the level is reached, each once);
 * withdraw_status 1 level not reached, 2 can withdraw, 3 withdrawn, 5 transferring (a big one).
 * Withdraw/walletTx withdraws one of them and lowers the balance.
 */
final class WalletPageEndpoints {

    private WalletPageEndpoints() {
    }

    static final int NORMAL_ID_BASE = 100;
    private static final int[] NORMAL_AMOUNTS = {3000, 10000, 50000};

    static void addTo(Map<String, Endpoint> routes) {
        routes.put("Withdraw/wallet", WalletPageEndpoints::wallet);
        routes.put("Withdraw/walletTx", WalletPageEndpoints::withdraw);
    }

    private static BigDecimal yuan(int gold) {
        return new BigDecimal(UserState.yuan(gold));
    }

    /** Withdraw/wallet (tx.UserWalletBean). */
    static Object wallet(Call c) {
        UserState u = c.user;
        List<Object> normal = new ArrayList<>();
        for (int i = 0; i < NORMAL_AMOUNTS.length; i++) {
            normal.add(obj("withdraw_id", NORMAL_ID_BASE + i, "money", yuan(NORMAL_AMOUNTS[i]),
                    "withdraw_status", 2, "is_big", NORMAL_AMOUNTS[i] >= UserState.BIG_WITHDRAW_GOLD));
        }
        List<Object> levels = new ArrayList<>();
        for (UserState.LevelRule rule : UserState.LEVEL_RULES) {
            UserState.Withdrawal done = u.withdrawals.stream().filter(w -> w.ruleId() == rule.id()).findFirst().orElse(null);
            int status = done != null ? (done.big() ? 5 : 3) : u.level >= rule.level() ? 2 : 1;
            levels.add(obj(
                    "withdraw_id", rule.id(),
                    "level", rule.level(),
                    "user_level", u.level,
                    "withdraw_status", status,
                    "money", yuan(rule.gold()),
                    "max_tx_money", UserState.yuan(rule.gold()),
                    "is_big", rule.gold() >= UserState.BIG_WITHDRAW_GOLD,
                    "describe", "闯过" + rule.level() + "关可提现" + UserState.yuan(rule.gold()) + "元"));
        }
        UserState.LevelRule next = u.nextRule();
        return obj(
                "money", yuan(u.gold),
                "normal_withdraw", obj("title", "普通提现", "desc", "", "rule_list", normal),
                "level_withdraw", obj("title", "闯关提现", "desc", "闯关越多，提现越多", "rule_list", levels),
                "withdraw_rule", next == null ? null : obj(
                        "msg", "再闯" + Math.max(0, next.level() - u.level) + "关可提现" + UserState.yuan(next.gold()) + "元",
                        "cashMoney", next.level(),
                        "distanceGk", Math.max(0, next.level() - u.level)),
                "bind_wx", !u.wxOpenId.isEmpty(),
                "bind_zfb", !u.alipayUserId.isEmpty(),
                "status", 0,
                "withdraw_rule_url", "");
    }

    /** Withdraw/walletTx (withdraw_id, pay_type; tx.UserWithdrawResultBean): withdraws a normal amount or a level rule. */
    static Object withdraw(Call c) {
        UserState u = c.user;
        int id = c.intField("withdraw_id", -1);
        String payType = c.field("pay_type");
        UserState.Withdrawal w;
        if (id >= NORMAL_ID_BASE && id < NORMAL_ID_BASE + NORMAL_AMOUNTS.length) {
            w = u.withdraw(NORMAL_AMOUNTS[id - NORMAL_ID_BASE], "wallet", payType, 0, c.state);
        } else {
            w = u.withdrawRule(u.rule(id), "wallet", payType, c.state);
        }
        return obj(
                "money", UserState.yuan(w.gold()),
                "prepay", "",
                "risk", 0,
                "is_big", w.big(),
                "withdraw_tips", w.big() ? "大额提现需人工审核，预计1个工作日内到账" : UserState.yuan(w.gold()) + "元已到账",
                "withdraw_tips2", "余额" + u.money() + "元",
                "detx_btn_text", "我知道了",
                "contact_tips", 1,
                "waiter_url", "");
    }
}
