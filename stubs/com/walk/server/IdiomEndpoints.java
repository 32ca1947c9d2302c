package com.walk.server;

import static com.walk.server.Json.obj;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * The idiom puzzles of the quiz: chuangguan/question, chuangguan/submitAnswer,
 * chuangguan/fastPass, chuangguan/passRed, chuangguan/redPacket, chuangguan/answerBack,
 * chuangguan/openNotify, chuangguan/userInfo.
 *
 * The puzzle of a level is IdiomPuzzle.of(level + 1). Solving it (the client checks the
 * characters) passes the level as a right answer of the quiz does, and takes one life; a video
 * passes AD_SKIP_LEVELS levels at once, AD_SKIPS_PER_DAY times a day, and a fast pass shows the
 * answer, FAST_PASSES_PER_DAY times a day (the app fills it in and submits it as a solved
 * puzzle). Every LUCKY_EVERY levels a lucky packet of LUCKY_GOLD can be taken once.
 */
final class IdiomEndpoints {

    private IdiomEndpoints() {
    }

    static void addTo(Map<String, Endpoint> routes) {
        routes.put("chuangguan/question", IdiomEndpoints::question);
        routes.put("chuangguan/submitAnswer", IdiomEndpoints::submitAnswer);
        routes.put("chuangguan/fastPass", IdiomEndpoints::fastPass);
        routes.put("chuangguan/passRed", IdiomEndpoints::passRed);
        routes.put("chuangguan/redPacket", IdiomEndpoints::redPacket);
        routes.put("chuangguan/answerBack", IdiomEndpoints::answerBack);
        routes.put("chuangguan/openNotify", IdiomEndpoints::openNotify);
        routes.put("chuangguan/userInfo", IdiomEndpoints::userInfo);
    }

    /** The last packet level reached (a multiple of LUCKY_EVERY), 0 before the first. */
    private static int packetLevel(UserState u) {
        return u.level / UserState.LUCKY_EVERY * UserState.LUCKY_EVERY;
    }

    /** The packet level whose lucky packet waits to be taken (the level progress stays full), else 0. */
    static int waitingPacket(UserState u) {
        int packet = packetLevel(u);
        return packet > 0 && !u.luckyTaken.contains(packet) ? packet : 0;
    }

    /** The progress bars and flags shared by QuestionIdiomBean and AnswerResultBean. */
    private static Map<String, Object> progress(Call c) {
        UserState u = c.user;
        int packet = packetLevel(u);
        boolean packetWaiting = packet > 0 && !u.luckyTaken.contains(packet);
        UserState.LevelRule rule = u.nextRule();
        int previous = 0;
        for (UserState.LevelRule r : UserState.LEVEL_RULES) {
            if (rule != null && r.id() == rule.id()) break;
            previous = r.level();
        }
        Map<String, Object> result = obj(
                "level_rate_start", packetWaiting ? UserState.LUCKY_EVERY : u.level % UserState.LUCKY_EVERY,
                "level_rate_end", UserState.LUCKY_EVERY,
                "withdraw_rate_start", rule == null ? 0 : Math.min(u.level, rule.level()) - previous,
                "withdraw_rate_end", rule == null ? 0 : rule.level() - previous,
                "dai_title", "第" + (u.level + 1) + "关",
                "is_first_get_question_red", u.luckyTaken.isEmpty(),
                "question_red_record", packet > 0 && u.luckyTaken.contains(packet));
        return result;
    }

    private static List<Object> levelStrip(UserState u) {
        int current = u.level + 1;
        List<Object> list = new ArrayList<>();
        for (int n = Math.max(1, current - 2); n <= current + 3; n++) {
            String msg = null, money = null;
            for (UserState.LevelRule rule : UserState.LEVEL_RULES) {
                if (rule.level() == n) {
                    msg = "闯过" + n + "关可提现" + UserState.yuan(rule.gold()) + "元";
                    money = UserState.yuan(rule.gold());
                }
            }
            list.add(obj("gkNum", n, "gkStatus", n < current ? 1 : n == current ? 2 : 0,
                    "withdraMsg", msg, "higMoney", money));
        }
        list.add(obj("gkNum", current + 4, "gkStatus", 3));
        return list;
    }

    /** IdiomCGInfoBean: the challenge around the puzzle. */
    private static Map<String, Object> challenge(Call c) {
        UserState u = c.user;
        long now = c.now();
        UserState.LevelRule rule = u.nextRule();
        boolean noLives = u.lives <= 0;
        return obj(
                "cgNum", u.challengeStart >= 0 ? u.level - u.challengeStartLevel : u.level,
                "distanceGk", rule == null ? 0 : Math.max(0, rule.level() - u.level),
                "cashMoney", rule == null ? "0" : UserState.yuan(rule.gold()),
                "remainingTime", u.challengeSecondsLeft(now),
                "fastNum", Math.max(0, UserState.FAST_PASSES_PER_DAY - u.fastPassesToday),
                "partTime", 0,
                "partTimeMax", 0,
                "cj_surplus_count", Math.max(0, RewardEndpoints.WHEEL_DRAWS_PER_DAY - u.wheelDrawsToday),
                "cj_cd_time", u.wheelDrawsToday == 0 ? 0 : RewardEndpoints.wheelCoolLeft(c),
                "sjjsb_time", 0,
                "isSign", u.signedOn(c.today()) ? 1 : 0,
                "is_disable", noLives,
                "disable_msg", noLives ? "能量不足，领取能量后继续闯关" : "",
                "adReward", obj(
                        "cgLookSkipDayNum", Math.max(0, UserState.AD_SKIPS_PER_DAY - u.adSkipsToday),
                        "cgLookSkipCd", (int) Math.max(0, u.adSkipCoolUntil - now),
                        "gqNum", UserState.AD_SKIP_LEVELS),
                "gkList", levelStrip(u));
    }

    /** chuangguan/question (QuestionIdiomBean): the puzzle of the next level and its surroundings. */
    static Object question(Call c) {
        UserState u = c.user;
        Map<String, Object> live = QuizEndpoints.live(c);
        UserState.LevelRule rule = u.nextRule();
        int lastRuleGold = UserState.LEVEL_RULES.get(UserState.LEVEL_RULES.size() - 1).gold();
        int waiting = 0;
        for (int n = UserState.LUCKY_EVERY; n <= u.level; n += UserState.LUCKY_EVERY) {
            if (!u.luckyTaken.contains(n)) waiting++;
        }
        Map<String, Object> result = obj(
                "questions", IdiomPuzzle.of(u.level + 1).toJson(),
                "cgInfo", challenge(c),
                "live", live,
                "withdraw_rule_num", rule == null ? 0 : rule.level(),
                "withdraw_rule_money", rule == null ? "0" : UserState.yuan(rule.gold()),
                "withdrawal_limit", UserState.yuan(lastRuleGold),
                "remove_red_num", waiting,
                "user_flow_Nums", u.answered,
                "ti_li_url", "",
                "user_profile", obj(),
                "close_quan_pin_num", -1,
                "close_cha_ping_num", -1);
        result.putAll(progress(c));
        return result;
    }

    /** Passes levels as right answers and takes one life for the puzzle. */
    private static void pass(Call c, int levels) {
        UserState u = c.user;
        for (int i = 0; i < levels; i++) u.answer(true, c.state);
        u.useLife(c.now());
    }

    /**
     * chuangguan/submitAnswer (questions_id, questions_num: the puzzle solved; video 1 when a
     * video passes AD_SKIP_LEVELS levels): refused for a puzzle that is not the current one, with
     * no life left, or with no video skip left. Answers AnswerResultBean.
     */
    static Object submitAnswer(Call c) {
        UserState u = c.user;
        int current = u.level + 1;
        int id = c.intField("questions_id", -1);
        int num = c.intField("questions_num", id);
        if (id != current || num != current) throw new Refused("题目已更新，请重新作答");
        u.refreshLives(c.now());
        if (u.lives <= 0) throw new Refused("能量不足，请先领取能量");
        int levels = 1;
        if (c.flag("video")) {
            if (u.adSkipsToday >= UserState.AD_SKIPS_PER_DAY) throw new Refused("今日看视频过关次数已用完");
            u.adSkipsToday++;
            levels = UserState.AD_SKIP_LEVELS;
        }
        pass(c, levels);
        UserState.LevelRule rule = u.nextRule();
        Map<String, Object> result = obj(
                "is_right", true,
                "isFinishCg", rule == null || u.challengeStatus(c.now()) == 3,
                "withdraw_rule_msg", rule == null ? "" : u.level >= rule.level()
                        ? "可提现<font color='#F54322'>" + UserState.yuan(rule.gold()) + "</font>元"
                        : "再闯<font color='#F54322'>" + (rule.level() - u.level) + "</font>关可提现"
                        + UserState.yuan(rule.gold()) + "元",
                "level", u.level,
                "gold", u.gold,
                "user_live", QuizEndpoints.live(c));
        result.putAll(progress(c));
        return result;
    }

    /** chuangguan/fastPass: uses a fast pass on the current puzzle, whose answer the app then fills in and submits. */
    static Object fastPass(Call c) {
        UserState u = c.user;
        if (u.fastPassesToday >= UserState.FAST_PASSES_PER_DAY) throw new Refused("今日快速通关次数已用完");
        u.refreshLives(c.now());
        if (u.lives <= 0) throw new Refused("能量不足，请先领取能量");
        u.fastPassesToday++;
        return question(c);
    }

    /**
     * chuangguan/passRed (passLevel): the lucky packet of a packet level reached, once; without a
     * valid passLevel, the earliest packet not taken. Answers RedPackageBean.
     */
    static Object passRed(Call c) {
        UserState u = c.user;
        String sent = c.field("passLevel");
        int level = -1;
        if (sent != null && sent.matches("\\d+")) level = Integer.parseInt(sent);
        if (level <= 0 || level % UserState.LUCKY_EVERY != 0 || level > u.level) {
            level = -1;
            for (int n = UserState.LUCKY_EVERY; n <= u.level; n += UserState.LUCKY_EVERY) {
                if (!u.luckyTaken.contains(n)) {
                    level = n;
                    break;
                }
            }
            if (level < 0) throw new Refused("再闯" + (UserState.LUCKY_EVERY - u.level % UserState.LUCKY_EVERY) + "关可领红包");
        }
        if (!u.luckyTaken.add(level)) throw new Refused("该关红包已领取");
        u.addGold(UserState.LUCKY_GOLD);
        UserState.LevelRule rule = u.nextRule();
        int missing = rule == null ? 0 : Math.max(0, rule.gold() - u.gold);
        return obj(
                "red", UserState.yuan(UserState.LUCKY_GOLD),
                "gold", UserState.LUCKY_GOLD,
                "balance", u.money(),
                "difference", UserState.yuan(missing),
                "red_msg", rule == null ? "" : "闯过" + rule.level() + "关可提现" + UserState.yuan(rule.gold()) + "元",
                "pass_level", level);
    }

    /** chuangguan/redPacket (AnswerRedPacketBean): the progress toward the next lucky packet. */
    static Object redPacket(Call c) {
        UserState u = c.user;
        int done = u.level % UserState.LUCKY_EVERY;
        return obj(
                "text_one", "闯关红包",
                "text_two", "再闯" + (UserState.LUCKY_EVERY - done) + "关",
                "text_three", "领" + UserState.yuan(UserState.LUCKY_GOLD) + "元红包",
                "hight", u.level,
                "cghb_chaping_time", 0,
                "jin_du", obj("str1", "红包进度", "start", String.valueOf(done), "end", UserState.LUCKY_EVERY));
    }

    /**
     * chuangguan/answerBack (AnswerBackBean): the offer to a player leaving. p 2 free energy when
     * out of lives and refills are left, 4 sign-in when not signed today, 0 the next withdrawal's
     * distance, 1 plain "keep playing". Nothing is shown before the first level.
     */
    static Object answerBack(Call c) {
        UserState u = c.user;
        u.refreshLives(c.now());
        UserState.LevelRule rule = u.nextRule();
        int p;
        String title, sub;
        if (u.lives <= 0 && u.videoLivesToday < UserState.VIDEO_LIVES_PER_DAY) {
            p = 2;
            title = "能量不足";
            sub = "免费领取能量，继续闯关赢现金";
        } else if (!u.signedOn(c.today())) {
            p = 4;
            title = "今日还未签到";
            sub = "签到领能量，闯关更轻松";
        } else if (rule != null) {
            p = 0;
            title = "再闯<font color='#F54322'>" + Math.max(0, rule.level() - u.level) + "</font>关即可提现";
            sub = "提现" + UserState.yuan(rule.gold()) + "元，确定要离开吗？";
        } else {
            p = 1;
            title = "继续挑战";
            sub = "";
        }
        return obj("outres", obj(
                "is_show", u.level > 0 || u.answered > 0 ? 1 : 0,
                "p", p,
                "tip_obj", obj("title_msg", title, "title_msg_sub", sub, "date", c.today().toString())));
    }

    /** chuangguan/openNotify (nickName: the reminder's key): notes the reminder asked for. */
    static Object openNotify(Call c) {
        String key = c.field("nickName", "date");
        if (key == null) throw new Refused("提醒内容缺失");
        c.user.notifyKeys.add(key);
        return obj("notify", true, "key", key, "count", c.user.notifyKeys.size());
    }

    /** chuangguan/userInfo (AnswerUserInfoBean): the player's energy, level and gold. */
    static Object userInfo(Call c) {
        UserState u = c.user;
        return obj("live", QuizEndpoints.live(c), "level", u.level, "gold", u.gold, "money", u.money());
    }
}
