package com.walk.server;

import static com.walk.server.Json.obj;

import java.math.BigDecimal;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Map;
import java.util.function.ToIntFunction;

/**
 * The idiom quiz and its challenge: chuangguan/userindex, chuangguan/broadcast,
 * chuangguan/baoming, chuangguan/txapply, chuangguan/getcgresult, chuangguan/withdrawInfo,
 * chuangguan/reportPass, getuserlive, Ranking/getRank, Task/taskList, Task/getTaskRed.
 *
 * A right answer passes a level and pays RIGHT_ANSWER_GOLD; a wrong one costs a life (energy),
 * which comes back one every 10 minutes or VIDEO_LIVES at a time from getuserlive. Signing up
 * (baoming) starts a three-day challenge; the levels passed unlock the withdraw rules.
 */
final class QuizEndpoints {

    private QuizEndpoints() {
    }

    static void addTo(Map<String, Endpoint> routes) {
        routes.put("chuangguan/userindex", QuizEndpoints::home);
        routes.put("chuangguan/broadcast", QuizEndpoints::broadcast);
        routes.put("chuangguan/baoming", QuizEndpoints::signUp);
        routes.put("chuangguan/txapply", QuizEndpoints::applyWithdraw);
        routes.put("chuangguan/getcgresult", QuizEndpoints::answer);
        routes.put("chuangguan/withdrawInfo", QuizEndpoints::withdrawSteps);
        routes.put("chuangguan/reportPass", QuizEndpoints::reportPass);
        routes.put("getuserlive", QuizEndpoints::takeLives);
        routes.put("Ranking/getRank", QuizEndpoints::rank);
        routes.put("Task/taskList", QuizEndpoints::taskList);
        routes.put("Task/getTaskRed", QuizEndpoints::takeTaskReward);
    }

    /**
     * The energy (also ccy.LiveBean): the lives, the seconds to the next one, and the refills by
     * video left today (video_day_num, and free_power_num for the idiom puzzles, which give none
     * without a video: free_power_num_admin "0").
     */
    static Map<String, Object> live(Call c) {
        UserState u = c.user;
        u.refreshLives(c.now());
        int refills = Math.max(0, UserState.VIDEO_LIVES_PER_DAY - u.videoLivesToday);
        return obj(
                "lives", u.lives,
                "max_lives", UserState.MAX_LIVES,
                "next_live_time", u.nextLifeIn(c.now()),
                "video_day_num", refills,
                "free_power_num", refills,
                "free_power_num_admin", "0");
    }

    /** chuangguan/userindex, the quiz home (AnswerHomeBean.Result). */
    static Object home(Call c) {
        UserState u = c.user;
        long now = c.now();
        UserState.LevelRule next = u.nextRule();
        int lastRuleGold = UserState.LEVEL_RULES.get(UserState.LEVEL_RULES.size() - 1).gold();
        return obj(
                "bmCgStatus", u.challengeStatus(now),
                "bm_count", c.state.users().stream().filter(x -> x.challengeStart >= 0).count(),
                "live", live(c),
                "cgingInfo", obj(
                        "cgNum", u.challengeStart >= 0 ? u.level - u.challengeStartLevel : 0,
                        "remainingTime", u.challengeSecondsLeft(now),
                        "sjjsb_time", 0),
                "withdrawalLimit", UserState.yuan(lastRuleGold),
                "cgadopt", 0,
                "drawRule", obj(
                        "num", next == null ? 0 : Math.max(0, next.level() - u.level),
                        "money", next == null ? "0" : UserState.yuan(next.gold()),
                        "routine_money", UserState.yuan(Math.max(0, UserState.MIN_WITHDRAW_GOLD - u.gold))),
                "level", u.level,
                "answered", u.answered,
                "gold", u.gold,
                "money", u.money(),
                "bind_phone", !u.phone.isEmpty(),
                "bind_wx", !u.wxOpenId.isEmpty(),
                "bind_ali", !u.alipayUserId.isEmpty(),
                "ctivity_rules_link", c.baseUrl + "/xieyi/rules");
    }

    /** chuangguan/broadcast (AnswerRollingBean.Result): the latest events of all users. */
    static Object broadcast(Call c) {
        List<Object> list = new ArrayList<>();
        for (ServerState.Event e : c.state.recentEvents(10)) {
            list.add(obj("name", e.name(), "pic", e.pic(), "msg", e.msg(), "time_msg", ago(c.now() - e.time())));
        }
        return obj("broadcastList", list);
    }

    private static String ago(long seconds) {
        if (seconds < 60) return "刚刚";
        if (seconds < 3600) return seconds / 60 + "分钟前";
        if (seconds < 86400) return seconds / 3600 + "小时前";
        return seconds / 86400 + "天前";
    }

    /** chuangguan/baoming (SignupActivityBean.Result): starts the challenge; refused while one runs. */
    static Object signUp(Call c) {
        UserState u = c.user;
        if (u.challengeStatus(c.now()) == 2) throw new Refused("您已报名，闯关进行中");
        u.challengeStart = c.now();
        u.challengeStartLevel = u.level;
        return obj("bm_is_success", "1", "msg", "报名成功", "remainingTime", u.challengeSecondsLeft(c.now()));
    }

    /**
     * chuangguan/getcgresult (AnswerQYResultBean.Result): one answer. Right when is_right is 1 or
     * true; without is_right, when answer is given and equals right_answer if that is sent too.
     * bm_cg_status 2 passed, 5 failed; bm_surplus_count the lives left.
     */
    static Object answer(Call c) {
        boolean right;
        if (c.field("is_right") != null) {
            right = c.flag("is_right");
        } else {
            String answer = c.field("answer");
            if (answer == null) throw new Refused("请提交答案");
            String expected = c.field("right_answer");
            right = expected == null || expected.equals(answer);
        }
        UserState u = c.user;
        int gold = u.answer(right, c.state);
        return obj(
                "is_right", right,
                "bm_cg_status", right ? 2 : 5,
                "bm_surplus_count", u.lives,
                "level", u.level,
                "cg_num", u.challengeStart >= 0 ? u.level - u.challengeStartLevel : 0,
                "answered", u.answered,
                "add_gold", gold,
                "gold", u.gold,
                "money", u.money(),
                "next_live_time", u.nextLifeIn(c.now()));
    }

    /** getuserlive (TakeLivesBean.Result): VIDEO_LIVES more lives, VIDEO_LIVES_PER_DAY times a day. */
    static Object takeLives(Call c) {
        UserState u = c.user;
        u.refreshLives(c.now());
        if (u.videoLivesToday >= UserState.VIDEO_LIVES_PER_DAY) throw new Refused("今日免费领取次数已用完");
        if (u.lives >= UserState.MAX_LIVES) throw new Refused("能量已满");
        int before = u.lives;
        u.lives = Math.min(UserState.MAX_LIVES, u.lives + UserState.VIDEO_LIVES);
        if (u.lives >= UserState.MAX_LIVES) u.livesSince = c.now();
        u.videoLivesToday++;
        Map<String, Object> result = live(c);
        result.put("add_lives", u.lives - before);
        return result;
    }

    /**
     * chuangguan/txapply (phone, pay_type): withdraws the first level rule reached and not yet
     * withdrawn; needs a phone (the field or a bound one).
     */
    static Object applyWithdraw(Call c) {
        UserState u = c.user;
        String phone = c.field("phone");
        if (phone == null && u.phone.isEmpty()) throw new Refused("请先绑定手机号");
        UserState.LevelRule rule = u.nextRule();
        if (rule == null) throw new Refused("所有档位均已提现");
        UserState.Withdrawal w = u.withdrawRule(rule, "quiz", c.field("pay_type"), c.state);
        Map<String, Object> result = WalletEndpoints.record(c, w);
        result.put("withdraw_id", rule.id());
        result.put("user_money", u.money());
        return result;
    }

    /**
     * chuangguan/withdrawInfo (xyjb.WithdrawInfoBean): the level rules as withdraw steps and the
     * latest events as the ticker. tx_status 1 withdrawn, 2 can withdraw, 0 level not reached;
     * is_next_tx marks the first rule not withdrawn. Steps after the first ask for a video first,
     * and every step asks for a phone check until a phone is bound. Amounts are text.
     */
    static Object withdrawSteps(Call c) {
        UserState u = c.user;
        UserState.LevelRule next = u.nextRule();
        List<Object> list = new ArrayList<>();
        for (int i = 0; i < UserState.LEVEL_RULES.size(); i++) {
            UserState.LevelRule rule = UserState.LEVEL_RULES.get(i);
            int status = u.withdrew(rule.id()) ? 1 : u.level >= rule.level() ? 2 : 0;
            String money = UserState.yuan(rule.gold());
            list.add(obj(
                    "withdraw_id", String.valueOf(rule.id()),
                    "money", money,
                    "max_money", new BigDecimal(money).stripTrailingZeros().toPlainString(),
                    "surplus_title", status == 0 ? "再闯" + (rule.level() - u.level) + "关可提现"
                            : status == 2 ? "已达成，可提现" : "已提现",
                    "place", i == 0 ? 1 : 2,
                    "tx_status", status,
                    "is_next_tx", next != null && next.id() == rule.id() ? 1 : 0,
                    "txfs", 1,
                    "jlsp_num", i == 0 ? 0 : 1,
                    "is_verify_phone", u.phone.isEmpty() ? 1 : 0,
                    "is_verify_captcha", false,
                    "captcha_id", "",
                    "verify_mode", ""));
        }
        List<Object> ticker = new ArrayList<>();
        for (ServerState.Event e : c.state.recentEvents(10)) {
            ticker.add(obj("pic", e.pic(), "text", e.name() + " " + e.msg(), "time_msg", ago(c.now() - e.time())));
        }
        return obj("list", list, "lb_list", ticker);
    }

    /** chuangguan/reportPass: notes the levels passed so far as reported; answers them. */
    static Object reportPass(Call c) {
        UserState u = c.user;
        int before = u.reportedLevel;
        u.reportedLevel = u.level;
        return obj(
                "level", u.level,
                "cg_num", u.challengeStart >= 0 ? u.level - u.challengeStartLevel : 0,
                "new_levels", Math.max(0, u.level - before));
    }

    /**
     * Ranking/getRank (RankBean.Result): all users by level and by gold earned, with the caller's
     * place in each.
     */
    static Object rank(Call c) {
        List<UserState> byLevel = sorted(c, u -> u.level);
        List<UserState> byGold = sorted(c, u -> u.goldEarned);
        return obj(
                "type", c.field("type") == null ? "2" : c.field("type"),
                "level_list", items(byLevel),
                "gold_list", items(byGold),
                "level_user_rank", item(c.user, byLevel.indexOf(c.user) + 1),
                "user_gold_rank", item(c.user, byGold.indexOf(c.user) + 1));
    }

    private static List<UserState> sorted(Call c, ToIntFunction<UserState> key) {
        List<UserState> users = new ArrayList<>(c.state.users());
        users.sort(Comparator.comparingInt(key).reversed().thenComparing(u -> u.uid));
        return users;
    }

    private static List<Object> items(List<UserState> users) {
        List<Object> list = new ArrayList<>();
        for (int i = 0; i < users.size() && i < 50; i++) list.add(item(users.get(i), i + 1));
        return list;
    }

    private static Map<String, Object> item(UserState u, int rank) {
        return obj("rank", rank, "uid", u.uid, "uname", u.nickname, "pic", u.avatar,
                "level", u.level, "guan", "已闯" + u.level + "关", "gold", UserState.yuan(u.goldEarned));
    }

    // ---- the quiz's tasks ----

    /** A task of the task list: type as the app routes it (1 sign-in, 2/4/7 answer, 8 withdraw). */
    private record Task(int id, int type, String title, int gold, boolean daily) {
    }

    private static final List<Task> TASKS = List.of(
            new Task(1, 1, "首次签到", 1000, false),
            new Task(2, 4, "闯过5关", 2000, false),
            new Task(3, 8, "完成首次提现", 3000, false),
            new Task(101, 1, "每日签到", 100, true),
            new Task(102, 2, "今日答对10题", 500, true),
            new Task(103, 7, "今日答题30次", 1000, true),
            new Task(104, 8, "今日完成1次提现", 500, true));

    private static int[] progress(Call c, Task task) {
        UserState u = c.user;
        LocalDate today = c.today();
        return switch (task.id()) {
            case 1 -> new int[]{Math.min(u.signDays.size(), 1), 1};
            case 2 -> new int[]{Math.min(u.level, 5), 5};
            case 3 -> new int[]{Math.min(u.withdrawals.size(), 1), 1};
            case 101 -> new int[]{u.signedOn(today) ? 1 : 0, 1};
            case 102 -> new int[]{Math.min(u.rightToday, 10), 10};
            case 103 -> new int[]{Math.min(u.answeredToday, 30), 30};
            default -> new int[]{Math.min(u.withdrawalsOn(today), 1), 1};
        };
    }

    private static String claimKey(Call c, Task task) {
        return task.daily() ? task.id() + "@" + c.today() : String.valueOf(task.id());
    }

    /** 0 to do, 1 done and claimable, 2 claimed. */
    private static int status(Call c, Task task) {
        if (c.user.claimedTasks.contains(claimKey(c, task))) return 2;
        int[] p = progress(c, task);
        return p[0] >= p[1] ? 1 : 0;
    }

    /** Task/taskList (GameTaskBean.Result): is_new=1 the new-user tasks, else today's tasks. */
    static Object taskList(Call c) {
        boolean newUser = "1".equals(c.field("is_new"));
        List<Object> list = new ArrayList<>();
        for (Task task : TASKS) {
            if (task.daily() == newUser) continue;
            int[] p = progress(c, task);
            int status = status(c, task);
            list.add(obj(
                    "id", task.id(),
                    "task_id", task.id(),
                    "type", task.type(),
                    "title", task.title(),
                    "gold", UserState.yuan(task.gold()),
                    "finish_num", p[0],
                    "need_num", p[1],
                    "status", status,
                    "status_name", status == 2 ? "已领取" : status == 1 ? "领取" : "去完成"));
        }
        return obj("taskList", list);
    }

    /** Task/getTaskRed (task_id): pays a done task once (GameTaskResultBean.Result). */
    static Object takeTaskReward(Call c) {
        int id = c.intField("task_id", c.intField("id", 0));
        Task task = TASKS.stream().filter(t -> t.id() == id).findFirst()
                .orElseThrow(() -> new Refused("任务不存在"));
        int status = status(c, task);
        if (status == 2) throw new Refused("奖励已领取");
        if (status == 0) throw new Refused("任务未完成");
        c.user.claimedTasks.add(claimKey(c, task));
        c.user.addGold(task.gold());
        return obj("task_id", task.id(), "red", UserState.yuan(task.gold()), "add_gold", task.gold(),
                "gold", c.user.gold, "money", c.user.money());
    }
}
