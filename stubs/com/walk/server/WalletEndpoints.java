package com.walk.server;

import static com.walk.server.Json.obj;

import java.math.BigDecimal;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Sign-in and withdraw: Sign/cycgqd, Sign/cycgqdym, chuangguan/signinpage, chuangguan/signed,
 * Withdraw/mrrwtxInfo, Withdraw/cycgtx, Withdraw/cgtxymJxjb, Withdraw/records, Withdraw/userInfo,
 * Withdraw/extraVideoInfo, Withdraw/extraVideoProgress, Withdraw/targetWithdraw, and the walk
 * home's Sign/remindSubsidy, Withdraw/randomTx, Withdraw/withdrawMoney, the new user's red packet
 * Hongbao/take, Hongbao/double and Hongbao/isShow, Withdraw/newerSignIn (a withdraw) and Withdraw/newerSignInInfo.
 */
final class WalletEndpoints {

    private WalletEndpoints() {
    }

    static void addTo(Map<String, Endpoint> routes) {
        routes.put("Sign/cycgqd", WalletEndpoints::signIn);
        routes.put("Sign/cycgqdym", c -> signInPage(c, true));
        routes.put("chuangguan/signinpage", c -> signInPage(c, false));
        routes.put("chuangguan/signed", WalletEndpoints::signedState);
        routes.put("Withdraw/mrrwtxInfo", WalletEndpoints::dailyWithdrawTasks);
        routes.put("Withdraw/cycgtx", WalletEndpoints::withdraw);
        routes.put("Withdraw/cgtxymJxjb", WalletEndpoints::withdrawPage);
        routes.put("Withdraw/records", WalletEndpoints::records);
        routes.put("Withdraw/hongbaoInfo", WalletEndpoints::envelopeWithdrawInfo);
        routes.put("Withdraw/userInfo", WalletEndpoints::withdrawUserInfo);
        routes.put("Withdraw/extraVideoInfo", WalletEndpoints::extraVideoInfo);
        routes.put("Withdraw/extraVideoProgress", WalletEndpoints::extraVideoProgress);
        routes.put("Withdraw/targetWithdraw", WalletEndpoints::targetWithdraw);
        routes.put("Index/rtaTarget", WalletEndpoints::rtaTarget);
        routes.put("Sign/remindSubsidy", WalletEndpoints::remindSubsidy);
        routes.put("Withdraw/randomTx", WalletEndpoints::randomWithdraw);
        routes.put("Withdraw/withdrawMoney", WalletEndpoints::withdrawMoney);
        routes.put("Hongbao/take", WalletEndpoints::takeNewerPacket);
        routes.put("Hongbao/double", WalletEndpoints::doubleNewerPacket);
        routes.put("Hongbao/isShow", WalletEndpoints::newerPacketShown);
        routes.put("Withdraw/newerSignIn", WalletEndpoints::withdraw);
        routes.put("Withdraw/newerSignInInfo", WalletEndpoints::newerSignInInfo);
        routes.put("Withdraw/unlock", WalletEndpoints::unlock);
    }

    // ---- sign-in ----

    /** Sign/cycgqd: signs today (SignInResultBean.Result); type=2 (after a video) doubles the gold. */
    static Object signIn(Call c) {
        LocalDate today = c.today();
        int reward = c.user.signIn(today, "2".equals(c.field("type")));
        return signResult(c, reward);
    }

    /** chuangguan/signed: today's sign-in state in the same shape, without signing. */
    static Object signedState(Call c) {
        LocalDate today = c.today();
        Map<String, Object> result = signResult(c, c.user.signGold(today));
        result.put("signed", c.user.signedOn(today));
        return result;
    }

    private static Map<String, Object> signResult(Call c, int gold) {
        UserState u = c.user;
        LocalDate today = c.today();
        return obj(
                "gold", gold,
                "money", UserState.yuan(gold),
                "day", u.cycleDay(today),
                "sign_days", u.streak(today),
                "total_days", u.signDays.size(),
                "user_gold", u.gold,
                "user_money", u.money());
    }

    /**
     * The sign-in page (AnswerSignInBean.Result): the seven days of the current cycle. The idiom
     * home's chuangguan/signinpage reads is_signed 1 as signed; the question page's Sign/cycgqdym
     * (canSignReading) reads 1 as a day that can be signed now, 0 as signed or not yet open.
     */
    static Object signInPage(Call c, boolean canSignReading) {
        UserState u = c.user;
        LocalDate today = c.today();
        int todayIndex = u.cycleDay(today);
        boolean signedToday = u.signedOn(today);
        List<Object> days = new ArrayList<>();
        for (int day = 1; day <= 7; day++) {
            boolean signed = day < todayIndex || day == todayIndex && signedToday;
            int gold = UserState.SIGN_GOLD[day - 1];
            days.add(obj(
                    "day", day,
                    "money", UserState.yuan(gold),
                    "money_title", gold + "金币",
                    "video_money", UserState.yuan(gold),
                    "is_today", day == todayIndex,
                    "is_signed", (canSignReading ? day == todayIndex && !signedToday : signed) ? 1 : 0,
                    "status", signed ? "已领取" : "未领取",
                    "today", todayIndex));
        }
        return obj(
                "daily_gold", days,
                "signed_finish", signedToday,
                "today_signed", signedToday,
                "sign_days", u.streak(today),
                "total_days", u.signDays.size());
    }

    // ---- withdraw ----

    /**
     * Withdraw/cycgtx: withdraws the field money (yuan) from the balance, or the level rule named
     * by withdraw_id (Withdraw/cgtxymJxjb's rule_list; with prepay 1 only checked, paid at the
     * next step); the type redrain withdraws the rain money (Redrain/withdraw), the type sign
     * signs in on the walk home's card (SignEndpoints).
     * Answers WithdrawResultBean.Result.
     */
    static Object withdraw(Call c) {
        if ("redrain".equals(c.field("type"))) return RedRainEndpoints.withdraw(c);
        if (SignEndpoints.TYPE.equals(c.field("type"))) return SignEndpoints.withdraw(c);
        UserState u = c.user;
        String payType = c.field("pay_type");
        String money = c.field("money");
        UserState.Withdrawal w;
        if (money != null) {
            w = u.withdraw(UserState.gold(money), "withdraw", payType, 0, c.state);
        } else if (c.field("withdraw_id") != null) {
            UserState.LevelRule rule = u.rule(c.intField("withdraw_id", 0));
            // the win home's two steps: prepay 1 only checks the rule, the second step pays it
            if ("1".equals(c.field("prepay"))) {
                u.checkRule(rule);
                return obj("money", UserState.yuan(rule.gold()), "withdraw_id", rule.id(), "prepay", "1");
            }
            w = u.withdrawRule(rule, "withdraw", payType, c.state);
        } else {
            // no amount: the withdraw page's random amount is unlocked after its video
            return unlock(c);
        }
        Map<String, Object> result = record(c, w);
        result.put("withdraw_id", w.ruleId());
        result.put("is_big", w.big());
        result.put("withdraw_tips_title", w.big() ? "提现审核中" : "提现成功");
        result.put("withdraw_tips", w.big() ? "大额提现需人工审核，预计1个工作日内到账" : UserState.yuan(w.gold()) + "元已到账");
        result.put("withdraw_tips2", result.get("withdraw_tips"));
        result.put("detx_btn_text", "我知道了");
        result.put("waiter_url", "");
        result.put("user_money", u.money());
        result.put("gold", u.gold);
        return result;
    }

    /** A withdraw record as the record list shows it. */
    static Map<String, Object> record(Call c, UserState.Withdrawal w) {
        return obj(
                "id", w.id(),
                "money", UserState.yuan(w.gold()),
                "time", c.state.formatTime(w.time()),
                "timestamp", w.time(),
                "status", w.big() ? 1 : 2,
                "status_text", w.big() ? "审核中" : "已到账",
                "source", w.source(),
                "pay_type", w.payType());
    }

    /** Records a page of Withdraw/records holds. */
    static final int RECORDS_PAGE_SIZE = 20;

    /**
     * Withdraw/records: the caller's withdraw records, newest first; with page (from 1) only that
     * page of RECORDS_PAGE_SIZE, with the page count total_page.
     */
    static Object records(Call c) {
        List<Object> list = new ArrayList<>();
        int total = 0;
        for (int i = c.user.withdrawals.size() - 1; i >= 0; i--) {
            UserState.Withdrawal w = c.user.withdrawals.get(i);
            list.add(record(c, w));
            total += w.gold();
        }
        int count = list.size();
        int pages = (count + RECORDS_PAGE_SIZE - 1) / RECORDS_PAGE_SIZE;
        if (c.field("page") != null) {
            int page = Math.max(1, c.intField("page", 1));
            int from = Math.min(count, (page - 1) * RECORDS_PAGE_SIZE);
            list = new ArrayList<>(list.subList(from, Math.min(count, from + RECORDS_PAGE_SIZE)));
        }
        return obj("list", list, "count", count, "total_page", pages, "total_money", UserState.yuan(total));
    }

    /**
     * Withdraw/cgtxymJxjb, the quiz's withdraw page (AnswerWithdrawBean.Result): the balance and
     * the level rules with their state, withdraw_status 1 level not reached, 2 can withdraw, 3
     * withdrawn, 5 transferring (a big one under review).
     */
    /** Withdraw/hongbaoInfo, one red packet's withdraw info (EnvelopeWithdrawInfoBean): the balance and how to pay it. */
    static Object envelopeWithdrawInfo(Call c) {
        UserState u = c.user;
        return obj(
                "bind_zfb", !u.alipayUserId.isEmpty(),
                "bind_wx", !u.wxOpenId.isEmpty(),
                "money", u.money(),
                "tixian_gui_ze", obj("is_verify_phone", u.phone.isEmpty(), "is_verify_captcha", false, "pay_type", u.wxOpenId.isEmpty() ? 2 : 1));
    }

    static Object withdrawPage(Call c) {
        UserState u = c.user;
        List<Object> rules = new ArrayList<>();
        for (UserState.LevelRule rule : UserState.LEVEL_RULES) {
            UserState.Withdrawal done = u.withdrawals.stream().filter(w -> w.ruleId() == rule.id()).findFirst().orElse(null);
            int status = done != null ? (done.big() ? 5 : 3) : u.level >= rule.level() ? 2 : 1;
            rules.add(obj(
                    "id", rule.id(),
                    "level", rule.level(),
                    "user_level", u.level,
                    "withdraw_status", status,
                    "max_tx_money", UserState.yuan(rule.gold()),
                    "money", UserState.yuan(rule.gold()),
                    "describe", "闯过" + rule.level() + "关可提现" + UserState.yuan(rule.gold()) + "元"));
        }
        return obj(
                "money", u.money(),
                "gold", u.gold,
                "level", u.level,
                "min_money", UserState.yuan(UserState.MIN_WITHDRAW_GOLD),
                "remain_times", Math.max(0, UserState.WITHDRAWALS_PER_DAY - u.withdrawalsOn(c.today())),
                "rule_list", rules);
    }

    /**
     * Withdraw/mrrwtxInfo, the daily withdraw tasks (DailyTaskResultBean.Result): zqrwtx counts
     * today's home tasks done (signed, step goal, 10 answers), cgrwtx today's right answers of
     * 10; is_tx says whether the user has withdrawn today.
     */
    static Object dailyWithdrawTasks(Call c) {
        UserState u = c.user;
        LocalDate today = c.today();
        boolean withdrewToday = u.withdrawalsOn(today) > 0;
        int homeDone = (u.signedOn(today) ? 1 : 0) + (u.steps >= UserState.STEP_GOAL ? 1 : 0) + (u.answeredToday >= 10 ? 1 : 0);
        return obj(
                "zqrwtx", obj("finish_num", homeDone, "need_num", 3, "is_tx", withdrewToday,
                        "money", UserState.yuan(UserState.MIN_WITHDRAW_GOLD)),
                "cgrwtx", obj("finish_num", Math.min(u.rightToday, 10), "need_num", 10, "is_tx", withdrewToday,
                        "money", UserState.yuan(UserState.MIN_WITHDRAW_GOLD)));
    }

    /** The amounts of the withdraw page, yuan. */
    private static final int[] PAGE_AMOUNTS = {3000, 10000, 50000, 100000, 200000, 500000};
    /** Videos a day that unlock the page's random amount. */
    private static final int RANDOM_AMOUNT_VIDEOS = 3;

    private static BigDecimal yuanNumber(int gold) {
        return new BigDecimal(UserState.yuan(gold));
    }

    /**
     * Withdraw/userInfo (uid, type; tx.WithdrawUserInfo): the withdraw page. The random amount is
     * unlocked by RANDOM_AMOUNT_VIDEOS extra-reward videos today or by Withdraw/unlock (jhjiesuo true while locked,
     * qdjiesuo true once signed today); the fixed amounts are the rest. Amounts from
     * BIG_WITHDRAW_GOLD are big; every amount asks for a phone check (isVerifyPhone 1) until a
     * phone is bound. The amounts' withdrawId are numbers (1 to 6, the random amount 100), as the
     * home tasks name them.
     */
    static Object withdrawUserInfo(Call c) {
        UserState u = c.user;
        boolean noPhone = u.phone.isEmpty();
        List<Object> rules = new ArrayList<>();
        int videos = c.today().equals(u.randomUnlockedOn) ? RANDOM_AMOUNT_VIDEOS : Math.min(u.extraVideosToday, RANDOM_AMOUNT_VIDEOS);
        rules.add(obj(
                "withdrawId", "100",
                "type", "random",
                "money", yuanNumber(UserState.MIN_WITHDRAW_GOLD),
                "jine_text", "随机金额",
                "gq_text", videos < RANDOM_AMOUNT_VIDEOS ? "看视频解锁" : "",
                "descText", "每日一次",
                "jhjiesuo", videos < RANDOM_AMOUNT_VIDEOS,
                "qdjiesuo", u.signedOn(c.today()),
                "needVideo", RANDOM_AMOUNT_VIDEOS,
                "dayVideo", videos,
                "isBig", false,
                "isVerifyCaptcha", false,
                "isVerifyPhone", noPhone ? 1 : 0,
                "captchaId", "",
                "verifyMode", ""));
        for (int i = 0; i < PAGE_AMOUNTS.length; i++) {
            int gold = PAGE_AMOUNTS[i];
            rules.add(obj(
                    "withdrawId", String.valueOf(i + 1),
                    "type", "fixed",
                    "money", yuanNumber(gold),
                    "jine_text", UserState.yuan(gold),
                    "gq_text", "",
                    "descText", i == 0 ? "新人专享" : "",
                    "jhjiesuo", false,
                    "qdjiesuo", false,
                    "needVideo", 0,
                    "dayVideo", 0,
                    "isBig", gold >= UserState.BIG_WITHDRAW_GOLD,
                    "isVerifyCaptcha", false,
                    "isVerifyPhone", noPhone ? 1 : 0,
                    "captchaId", "",
                    "verifyMode", ""));
        }
        boolean out = u.verifyFailuresToday >= UserState.VERIFY_FAILURES_PER_DAY;
        return obj(
                "uname", u.nickname,
                "money", yuanNumber(u.gold),
                "status", u.withdrawalsOn(c.today()) >= UserState.WITHDRAWALS_PER_DAY ? "2" : "1",
                "bindWx", !u.wxOpenId.isEmpty(),
                "bindZfb", !u.alipayUserId.isEmpty(),
                "yundong_red_remain", u.randomCoinsLeft(),
                "captchaVerifyOut", out,
                "captchaVerifyOutText", out ? "今日验证失败次数过多，请明天再试" : "",
                "yzsm", "为保障账户安全，提现前需完成一次验证",
                "txguizeUrl", c.baseUrl + "/xieyi/rules",
                "withdrawNoteRules", rules);
    }

    /**
     * Withdraw/unlock (unlock_id; also Withdraw/cycgtx without an amount): unlocks today's random
     * amount of the withdraw page (its withdrawId, RANDOM_AMOUNT_ID); another id is refused.
     */
    static Object unlock(Call c) {
        String id = c.field("unlock_id");
        if (id != null && !id.isEmpty() && !RANDOM_AMOUNT_ID.equals(id)) throw new Refused("该金额无需解锁");
        c.user.randomUnlockedOn = c.today();
        return obj("unlock_id", RANDOM_AMOUNT_ID, "unlocked", true);
    }

    /** The withdrawId of the withdraw page's random amount. */
    static final String RANDOM_AMOUNT_ID = "100";

    /** The extra-reward withdrawal as tx.EwjlBean. */
    private static Map<String, Object> extraReward(Call c) {
        UserState u = c.user;
        int done = Math.min(u.extraVideosToday, UserState.EXTRA_VIDEOS);
        return obj(
                "withdrawId", "extra",
                "title", "看" + UserState.EXTRA_VIDEOS + "个视频可提现" + UserState.yuan(UserState.EXTRA_GOLD) + "元",
                "money", yuanNumber(UserState.EXTRA_GOLD),
                "type", "extra",
                "needNum", UserState.EXTRA_VIDEOS,
                "finishNum", done,
                "remain_num", UserState.EXTRA_VIDEOS - done,
                "isVerifyCaptcha", false,
                "isVerifyPhone", u.phone.isEmpty(),
                "captchaId", "",
                "verifyMode", "",
                "bind_zfb", !u.alipayUserId.isEmpty(),
                "bind_wx", !u.wxOpenId.isEmpty());
    }

    /** Withdraw/extraVideoInfo (type; tx.WithdrawExtraVideoInfo): today's extra-reward withdrawal. */
    static Object extraVideoInfo(Call c) {
        return obj("data", List.of(extraReward(c)));
    }

    /**
     * Withdraw/extraVideoProgress: one more extra-reward video today; the last of EXTRA_VIDEOS adds
     * EXTRA_GOLD to the balance, to be withdrawn. Refused once all are watched.
     */
    static Object extraVideoProgress(Call c) {
        UserState u = c.user;
        if (u.extraVideosToday >= UserState.EXTRA_VIDEOS) throw new Refused("今日视频任务已完成");
        u.extraVideosToday++;
        boolean done = u.extraVideosToday == UserState.EXTRA_VIDEOS;
        if (done) u.addGold(UserState.EXTRA_GOLD);
        Map<String, Object> result = extraReward(c);
        result.put("reward_gold", done ? UserState.EXTRA_GOLD : 0);
        return result;
    }

    /**
     * Withdraw/targetWithdraw (TargetWithdrawResultBean): the one-time target withdrawal of
     * TARGET_WITHDRAW_GOLD to Alipay, given on top of the balance; needs Alipay bound.
     */
    static Object targetWithdraw(Call c) {
        UserState u = c.user;
        if (u.targetWithdrawn) throw new Refused("已完成目标提现");
        if (u.alipayUserId.isEmpty()) throw new Refused("请先绑定支付宝");
        u.checkWithdrawalsLeft(c.today());
        u.addGold(UserState.TARGET_WITHDRAW_GOLD);
        UserState.Withdrawal w = u.withdraw(UserState.TARGET_WITHDRAW_GOLD, "target", "2", 0, c.state);
        u.targetWithdrawn = true;
        Map<String, Object> result = record(c, w);
        result.put("user_money", u.money());
        return result;
    }

    // ---- the walk home's sign-in subsidy and withdraw offers ----

    /** Gold of the sign-in reminder subsidy. */
    private static final int SUBSIDY_GOLD = 200;

    /** Sign/remindSubsidy: the reminder subsidy, once a day after today's sign-in. */
    static Object remindSubsidy(Call c) {
        UserState u = c.user;
        if (!u.signedOn(c.today())) throw new Refused("请先完成今日签到");
        if (u.subsidyTakenToday) throw new Refused("今日补贴已领取");
        u.subsidyTakenToday = true;
        u.earn(SUBSIDY_GOLD, "签到提醒补贴", c.now());
        return obj("gold", SUBSIDY_GOLD, "user_gold", u.gold, "user_money", u.money());
    }

    /**
     * Withdraw/randomTx: the random amount offered for the next withdrawal today (0.30 to 1.00
     * yuan, fixed for the user, day and withdrawal number); withdrawn through Withdraw/cycgtx.
     */
    static Object randomWithdraw(Call c) {
        UserState u = c.user;
        int done = u.withdrawalsOn(c.today());
        int gold = UserState.MIN_WITHDRAW_GOLD
                + new java.util.Random(java.util.Objects.hash(u.uid, c.today().toString(), done)).nextInt(71) * 100;
        return obj("money", UserState.yuan(gold), "gold", gold, "user_money", u.money(),
                "can_withdraw", u.gold >= gold && done < UserState.WITHDRAWALS_PER_DAY,
                "withdraw_left", Math.max(0, UserState.WITHDRAWALS_PER_DAY - done));
    }

    /** Index/rtaTarget (RtaIsTargetBean): whether the user is still a target of the target withdrawal. */
    static Object rtaTarget(Call c) {
        return obj("is_target", c.state.rtaTarget && !c.user.targetWithdrawn);
    }

    /** Withdraw/withdrawMoney: the balance that can be withdrawn now and the day's withdrawals left. */
    static Object withdrawMoney(Call c) {
        UserState u = c.user;
        int left = Math.max(0, UserState.WITHDRAWALS_PER_DAY - u.withdrawalsOn(c.today()));
        return obj("money", u.money(), "gold", u.gold, "min_money", UserState.yuan(UserState.MIN_WITHDRAW_GOLD),
                "can_withdraw", u.gold >= UserState.MIN_WITHDRAW_GOLD && left > 0, "withdraw_left", left,
                "withdraw_count", u.withdrawals.size());
    }

    /** Hongbao/take: the new user's red packet, once. */
    static Object takeNewerPacket(Call c) {
        UserState u = c.user;
        if (u.newerPacketTaken) throw new Refused("新人红包已领取");
        u.newerPacketTaken = true;
        u.gold += UserState.NEWER_PACKET_GOLD;
        u.goldEarned += UserState.NEWER_PACKET_GOLD;
        return obj("gold", UserState.NEWER_PACKET_GOLD, "user_gold", u.gold, "user_money", u.money());
    }

    /** Hongbao/isShow: whether the new user's red-packet dialog is still to be shown (not taken yet). */
    static Object newerPacketShown(Call c) {
        return obj("is_show", !c.user.newerPacketTaken);
    }

    /** Hongbao/double: the red packet once more after a video, once. */
    static Object doubleNewerPacket(Call c) {
        UserState u = c.user;
        if (!u.newerPacketTaken) throw new Refused("请先领取新人红包");
        if (u.newerPacketDoubled) throw new Refused("新人红包已翻倍");
        u.newerPacketDoubled = true;
        u.gold += UserState.NEWER_PACKET_GOLD;
        u.goldEarned += UserState.NEWER_PACKET_GOLD;
        return obj("gold", UserState.NEWER_PACKET_GOLD, "user_gold", u.gold, "user_money", u.money());
    }

    /** Withdraw/newerSignInInfo: what a new user may withdraw on sign-in day `day`. */
    static Object newerSignInInfo(Call c) {
        UserState u = c.user;
        int day = c.intField("day", 1);
        return obj("day", day, "signed", u.signDays.size() >= day,
                "money", UserState.yuan(UserState.MIN_WITHDRAW_GOLD), "user_money", u.money());
    }
}
