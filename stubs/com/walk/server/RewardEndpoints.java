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
 * And the walk home's rewards: the header tasks (Task/headerTaskList, Gold/getGold), task gold
 * (Gold/addGold), gold bubbles (Gold/addGoldDetail), the gold records (Gold/records), task counts
 * (Task/goldTask, Task/report), reward videos (Task/rewardVideo, Task/dpReward,
 * Task/dpRewardByAid) and the hundred-yuan activity (Activity/baiyuan).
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
        routes.put("chuangguan/lotteryPage", RewardEndpoints::wheelPage);
        routes.put("chuangguan/lottery", RewardEndpoints::wheelDraw);
        routes.put("chuangguan/lotteryReward", RewardEndpoints::wheelReward);
        routes.put("Task/headerTaskList", RewardEndpoints::headerTaskList);
        routes.put("Gold/getGold", RewardEndpoints::headerTaskGold);
        routes.put("Gold/addGold", RewardEndpoints::addGold);
        routes.put("Gold/double", RewardEndpoints::doubleGold);
        routes.put("Gold/addGoldDetail", RewardEndpoints::addGoldDetail);
        routes.put("Gold/records", RewardEndpoints::goldRecords);
        routes.put("Task/goldTask", RewardEndpoints::goldTask);
        routes.put("Task/report", RewardEndpoints::report);
        routes.put("Task/rewardVideo", RewardEndpoints::rewardVideo);
        routes.put("Task/dpReward", RewardEndpoints::dpReward);
        routes.put("Task/dpRewardByAid", RewardEndpoints::dpReward);
        routes.put("Activity/baiyuan", RewardEndpoints::baiyuan);
    }

    private static Random random(Call c, String what, int count) {
        return new Random(Objects.hash(c.user.uid, c.today().toString(), what, count));
    }

    /**
     * Lottery/nine (is_cg, type, go_type; NineLotteryBean): type "1" the board, any other type a
     * draw, LOTTERY_DRAWS_PER_DAY a day; a draw of the quiz's level lottery (is_cg "1") while a
     * level's lucky packet waits is that packet's draw instead (the level progress starts again).
     * A money prize is added to the balance as gold, so it can be withdrawn at once; a gold prize
     * waits for the lottery's gold dialog (Gold/randomCoin of the scene nine_lottery); the first
     * draw of the day needs no video (jlspNum "0").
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
            int packet = "1".equals(c.field("is_cg")) ? IdiomEndpoints.waitingPacket(u) : 0;
            if (packet == 0 && u.lotteryDrawsToday >= UserState.LOTTERY_DRAWS_PER_DAY) throw new Refused("今日抽奖次数已用完");
            Random random = random(c, "lottery", u.lotteryDrawsToday + 1000 * packet);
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
            if (packet > 0) u.luckyTaken.add(packet);
            else u.lotteryDrawsToday++;
            u.lotteryDraws++;
            if ("money".equals(won.type())) {
                u.addGold(won.gold());
                c.state.record(u, "九宫格抽中" + UserState.yuan(won.gold()) + "元");
            } else {
                u.lotteryGoldPending = won.gold();
            }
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
     * RANDOM_COINS_PER_DAY times a day; in the scene nine_lottery, type 1 (the draw's own gold
     * dialog) pays the gold prize of the last draw instead. Type 2 is the round after a doubling
     * video, whose button only takes the gold. jindu_num is the balance against the minimum
     * withdrawal, in percent.
     */
    static Object randomCoin(Call c) {
        UserState u = c.user;
        int gold;
        if ("nine_lottery".equals(c.field("changjing")) && "1".equals(c.field("type")) && u.lotteryGoldPending > 0) {
            gold = u.lotteryGoldPending;
            u.lotteryGoldPending = 0;
            u.earn(gold, "九宫格抽奖", c.now());
        } else {
            if (u.randomCoinsToday >= UserState.RANDOM_COINS_PER_DAY) throw new Refused("今日奖励次数已用完");
            gold = 50 + random(c, "coin", u.randomCoinsToday).nextInt(251);
            u.randomCoinsToday++;
            u.addGold(gold);
        }
        return obj(
                "gold", gold,
                "btn_text", "2".equals(c.field("type")) ? "开心收下" : "看视频翻倍",
                "reward_text", "恭喜获得<font color='#F54322'>" + gold + "</font>金币",
                "jiaobiao_text", "翻倍",
                "user_gold", u.gold,
                "user_money", u.money(),
                "jindu_num", Math.min(100, u.gold * 100 / UserState.MIN_WITHDRAW_GOLD),
                "remain", u.randomCoinsLeft(),
                "changjing", c.field("changjing") == null ? "" : c.field("changjing"));
    }

    // ---- the quiz's lucky wheel ----

    /** A slot of the wheel (jp_pos = index + 1): its name, the energy or gold it gives, its weight. */
    private record WheelPrize(String name, int energy, int gold, boolean doubles, int weight) {
    }

    private static final List<WheelPrize> WHEEL = List.of(
            new WheelPrize("快速过关卡", 0, 0, false, 10), new WheelPrize("时间加速包", 0, 0, false, 15),
            new WheelPrize("谢谢参与", 0, 0, false, 15), new WheelPrize("1点能量", 1, 0, true, 20),
            new WheelPrize("谢谢参与", 0, 0, false, 10), new WheelPrize("10点能量", 10, 0, true, 5),
            new WheelPrize("0.3元红包", 0, 3000, false, 5), new WheelPrize("5点能量", 5, 0, true, 20));
    static final int WHEEL_DRAWS_PER_DAY = 5;
    /** Seconds between two draws. */
    static final int WHEEL_COOL_SECONDS = 60;

    static int wheelCoolLeft(Call c) {
        return (int) Math.max(0, c.user.wheelLastDraw + WHEEL_COOL_SECONDS - c.now());
    }

    /** chuangguan/lotteryPage (AnswerLotteryPageBean): draws left today and the cool-down left. */
    static Object wheelPage(Call c) {
        UserState u = c.user;
        return obj("cj_surplus_count", Math.max(0, WHEEL_DRAWS_PER_DAY - u.wheelDrawsToday),
                "cd_time", u.wheelDrawsToday == 0 ? 0 : wheelCoolLeft(c), "is_not_skip_ad", false);
    }

    /** chuangguan/lottery (AnswerLotteryResultBean): draws a slot by weight; its prize waits to be taken. */
    static Object wheelDraw(Call c) {
        UserState u = c.user;
        if (u.wheelDrawsToday >= WHEEL_DRAWS_PER_DAY) throw new Refused("今日抽奖次数已用完");
        if (u.wheelDrawsToday > 0 && wheelCoolLeft(c) > 0) throw new Refused("请" + wheelCoolLeft(c) + "秒后再抽");
        int pick = random(c, "wheel", u.wheelDrawsToday).nextInt(WHEEL.stream().mapToInt(WheelPrize::weight).sum());
        int pos = 0;
        while (pick >= WHEEL.get(pos).weight()) pick -= WHEEL.get(pos++).weight();
        WheelPrize prize = WHEEL.get(pos);
        u.wheelDrawsToday++;
        u.wheelLastDraw = c.now();
        u.wheelPrizePending = pos + 1;
        return obj("jp_pos", pos + 1, "jp_str", prize.name(), "is_double", prize.doubles() ? 1 : 0,
                "energy", prize.energy());
    }

    /**
     * chuangguan/lotteryReward (jp_str, is_double): takes the last draw's prize once: its energy
     * (twice with is_double "1" where the slot doubles) or its gold.
     */
    static Object wheelReward(Call c) {
        UserState u = c.user;
        if (u.wheelPrizePending == 0) throw new Refused("奖励已领取");
        WheelPrize prize = WHEEL.get(u.wheelPrizePending - 1);
        u.wheelPrizePending = 0;
        int energy = prize.energy() * (prize.doubles() && "1".equals(c.field("is_double")) ? 2 : 1);
        u.lives += energy;
        if (prize.gold() > 0) u.earn(prize.gold(), "答题抽奖", c.now());
        return obj("jp_str", prize.name(), "energy", energy, "gold", prize.gold(), "lives", u.lives,
                "user_money", u.money());
    }

    // ---- the walk home's rewards ----

    /** A header task: its gold and the seconds before it can be taken again. */
    private record HeaderTask(int id, String type, String name, int gold, int coolSeconds) {
    }

    private static final List<HeaderTask> HEADER_TASKS = List.of(
            new HeaderTask(101, "lmkhb", "零门槛红包", 50, 3600),
            new HeaderTask(102, "bsjl", "步数奖励", 100, 1800),
            new HeaderTask(103, "signed", "签到", 0, 0),
            new HeaderTask(104, "choutixian", "抽提现", 80, 1200));
    /** Gold bubbles a day, and the most one bubble may carry. */
    private static final int BUBBLES_PER_DAY = 10;
    private static final int BUBBLE_MAX_GOLD = 500;
    /** Reward videos a day; every VIDEOS_PER_ENVELOPE of them also add a red envelope. */
    private static final int DP_REWARDS_PER_DAY = 20;
    private static final int VIDEOS_PER_ENVELOPE = 5;
    private static final int DP_GOLD = 100;
    private static final int ENVELOPE_GOLD = 1000;
    /** Count of a gold task that completes it, and its gold. */
    private static final int TASK_NEED = 10;
    private static final int TASK_GOLD = 300;
    /** The hundred-yuan activity's target, in gold earned. */
    private static final int BAIYUAN_GOLD = 100 * UserState.GOLD_PER_YUAN;

    private static int coolLeft(Call c, HeaderTask task) {
        Long taken = c.user.headerTaskTaken.get(task.id());
        return taken == null ? 0 : (int) Math.max(0, taken + task.coolSeconds() - c.now());
    }

    /**
     * Task/headerTaskList (MainBatteryHeaderTaskBeanList): position is the header's slot (0 top left,
     * 1 bottom left, 2 top right, 3 bottom right), times is the cool-down left, in seconds; the
     * sign-in task carries its card (sign_data).
     */
    static Object headerTaskList(Call c) {
        List<Object> list = new ArrayList<>();
        for (HeaderTask task : HEADER_TASKS) {
            int left = coolLeft(c, task);
            // the nine-cell lottery's tile waits for tomorrow once the day's draws are used
            if ("choutixian".equals(task.type()) && c.user.lotteryDrawsToday >= UserState.LOTTERY_DRAWS_PER_DAY) left = c.state.secondsToMidnight();
            Map<String, Object> item = obj("task_id", task.id(), "position", list.size(), "type", task.type(), "name", task.name(), "icon", "",
                    "gold", String.valueOf(task.gold()), "money", task.gold() + "金币", "times", left, "remain_num", left > 0 ? 0 : 1,
                    "status", left > 0 ? 0 : 1);
            if ("signed".equals(task.type())) item.put("sign_data", SignEndpoints.card(c));
            list.add(item);
        }
        return obj("list", list);
    }

    /** The gold answer the walk home's gold dialogs read (GoldBean); remain 1: it may be doubled once (Gold/double). */
    private static Map<String, Object> goldAnswer(Call c, int gold, UserState.GoldRecord record) {
        UserState u = c.user;
        return obj("gold", gold, "did", String.valueOf(record.id()), "hongbao", 0, "money", UserState.yuan(gold),
                "user_hongbao", 0, "user_money", u.money(), "user_gold", u.gold, "fanbei_text", "看视频翻倍",
                "remain", 1, "btn_text", "看视频翻倍",
                "tx_tips", u.gold >= UserState.MIN_WITHDRAW_GOLD ? "已满" + UserState.yuan(UserState.MIN_WITHDRAW_GOLD) + "元，可提现" : "");
    }

    /** Gold/double (did): after a doubling video, the reward with that did is paid once more, once. */
    static Object doubleGold(Call c) {
        int did = c.intField("did", 0);
        UserState.GoldRecord reward = c.user.goldRecords.stream().filter(r -> r.id() == did).findFirst()
                .orElseThrow(() -> new Refused("奖励不存在"));
        if (!c.user.goldTakenToday.add("double:" + did)) throw new Refused(302, "已翻倍");
        Map<String, Object> answer = goldAnswer(c, reward.gold(), c.user.earn(reward.gold(), "翻倍奖励", c.now()));
        answer.put("msg", "翻倍成功");
        answer.put("remain", 0);
        answer.put("is_double", true);
        answer.put("btn_text", "开心收下");
        return answer;
    }

    /** Gold/getGold (id): takes a header task's gold and starts its cool-down. */
    static Object headerTaskGold(Call c) {
        int id = c.intField("id", 0);
        HeaderTask task = HEADER_TASKS.stream().filter(t -> t.id() == id).findFirst()
                .orElseThrow(() -> new Refused("任务不存在"));
        int left = coolLeft(c, task);
        if (left > 0) throw new Refused("请" + (left / 60 + 1) + "分钟后再来");
        c.user.headerTaskTaken.put(task.id(), c.now());
        return goldAnswer(c, task.gold(), c.user.earn(task.gold(), task.name(), c.now()));
    }

    /**
     * Gold/addGold (task_id, source; the app sends no signature): the gold of a finished gold task
     * (Task/goldTask), once a day; 301 when the task is not finished, 302 when its gold is already taken.
     */
    static Object addGold(Call c) {
        String task = c.field("task_id");
        if (task == null) throw new Refused("任务不存在");
        if (HOME_VIDEO_TASK.equals(task)) return homeVideoGold(c);
        if (c.user.taskCountsToday.getOrDefault(task, 0) < TASK_NEED) throw new Refused(301, "任务未完成");
        if (!c.user.goldTakenToday.add("task:" + task)) throw new Refused(302, "今日奖励已领取");
        return goldAnswer(c, TASK_GOLD, c.user.earn(TASK_GOLD, "任务奖励", c.now()));
    }

    /** The home's video task (its row's task_id): HOME_VIDEO_GOLD a watched video, HOME_VIDEOS_PER_DAY a day. */
    static final String HOME_VIDEO_TASK = "video";
    static final int HOME_VIDEO_GOLD = 100;
    static final int HOME_VIDEOS_PER_DAY = 5;

    static int homeVideosToday(UserState u) {
        return u.taskCountsToday.getOrDefault(HOME_VIDEO_TASK, 0);
    }

    /** Gold/addGold for the home's video task: each watched video pays, until the day's videos are done (302). */
    private static Object homeVideoGold(Call c) {
        UserState u = c.user;
        if (homeVideosToday(u) >= HOME_VIDEOS_PER_DAY) throw new Refused(302, "今日视频任务已完成");
        u.taskCountsToday.merge(HOME_VIDEO_TASK, 1, Integer::sum);
        return goldAnswer(c, HOME_VIDEO_GOLD, u.earn(HOME_VIDEO_GOLD, "看视频领金币", c.now()));
    }

    /** Gold/addGoldDetail (bean: the bubble's gold, source): a gold bubble, BUBBLES_PER_DAY a day. */
    static Object addGoldDetail(Call c) {
        UserState u = c.user;
        int gold = c.intField("bean", 0);
        if (gold <= 0 || gold > BUBBLE_MAX_GOLD) throw new Refused("金币数量无效");
        if (u.bubblesToday >= BUBBLES_PER_DAY) throw new Refused(302, "今日金币已领完");
        u.bubblesToday++;
        return goldAnswer(c, gold, u.earn(gold, "金币气泡", c.now()));
    }

    /**
     * Gold/records (type: "1" income, "2" withdrawals, else both; skip; CountInfoBeanList): 20 at a
     * time, newest first.
     */
    static Object goldRecords(Call c) {
        UserState u = c.user;
        String type = c.field("type");
        List<Map<String, Object>> all = new ArrayList<>();
        if (!"2".equals(type)) {
            for (UserState.GoldRecord r : u.goldRecords) {
                all.add(obj("id", r.id(), "title", r.title(), "gold", r.gold(), "time", c.state.formatTime(r.time()),
                        "type", "1", "at", r.time()));
            }
        }
        if (!"1".equals(type)) {
            for (UserState.Withdrawal w : u.withdrawals) {
                all.add(obj("id", w.id(), "title", "提现", "gold", -w.gold(), "time", c.state.formatTime(w.time()),
                        "type", "2", "at", w.time()));
            }
        }
        all.sort((a, b) -> Long.compare((Long) b.get("at"), (Long) a.get("at")));
        int skip = Math.max(0, c.intField("skip", 0));
        List<Object> page = new ArrayList<>();
        for (int i = skip; i < Math.min(all.size(), skip + 20); i++) {
            Map<String, Object> row = all.get(i);
            row.remove("at");
            page.add(row);
        }
        return obj("list", page, "skip", skip + page.size());
    }

    private static Map<String, Object> countTask(Call c, String type, int count) {
        if (type == null) throw new Refused("任务类型缺失");
        if (count < 0) throw new Refused("次数无效");
        int total = c.user.taskCountsToday.merge(type, count, Integer::sum);
        return obj("type", type, "count", total, "need", TASK_NEED, "finish", total >= TASK_NEED,
                "taken", c.user.goldTakenToday.contains("task:" + type));
    }

    /** Task/goldTask (type, count): counts count steps of a gold task today. */
    static Object goldTask(Call c) {
        return countTask(c, c.field("type"), c.intField("count", 1));
    }

    /** Task/report (type): one step of the task type. */
    static Object report(Call c) {
        return countTask(c, c.field("type"), 1);
    }

    /** Task/rewardVideo (md5, call_type; RewardVideoBean): counts a watched video of the call type. */
    static Object rewardVideo(Call c) {
        String md5 = c.field("md5");
        if (md5 == null) throw new Refused("视频校验失败");
        String type = c.field("call_type") == null ? "" : c.field("call_type");
        int num = c.user.videosToday.merge(type, 1, Integer::sum);
        String token = Integer.toHexString(Objects.hash(c.user.uid, type, num, md5));
        return obj("video_num", num, "rand_str", token, "gold", 0);
    }

    /**
     * Task/dpReward (task_id, bid) and Task/dpRewardByAid (aid, bid; DpRewardData): DP_GOLD a
     * video, DP_REWARDS_PER_DAY a day; every VIDEOS_PER_ENVELOPE-th adds a red envelope. 304 when
     * the day's rewards are all taken.
     */
    static Object dpReward(Call c) {
        UserState u = c.user;
        if (c.field("task_id", "aid") == null || c.field("bid") == null) throw new Refused("参数缺失");
        if (u.dpRewardsToday >= DP_REWARDS_PER_DAY) throw new Refused(304, "今天的奖励任务已完成");
        u.dpRewardsToday++;
        boolean envelope = u.dpRewardsToday % VIDEOS_PER_ENVELOPE == 0;
        int gold = DP_GOLD + (envelope ? ENVELOPE_GOLD : 0);
        u.earn(gold, envelope ? "视频红包" : "视频奖励", c.now());
        return obj("gold", String.valueOf(gold), "red_amount", UserState.yuan(envelope ? ENVELOPE_GOLD : 0),
                "red_need_news_num", VIDEOS_PER_ENVELOPE - u.dpRewardsToday % VIDEOS_PER_ENVELOPE,
                "is_finish", u.dpRewardsToday >= DP_REWARDS_PER_DAY);
    }

    /** Activity/baiyuan: the hundred-yuan activity, the gold earned so far against its target. */
    static Object baiyuan(Call c) {
        UserState u = c.user;
        int earned = Math.min(u.goldEarned, BAIYUAN_GOLD);
        return obj("target_money", UserState.yuan(BAIYUAN_GOLD), "money", UserState.yuan(earned),
                "need_money", UserState.yuan(BAIYUAN_GOLD - earned), "progress", earned * 100L / BAIYUAN_GOLD,
                "finish", earned >= BAIYUAN_GOLD, "user_money", u.money());
    }
}
