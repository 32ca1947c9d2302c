package com.walk.server;

import static com.walk.server.Json.obj;

import java.time.LocalDate;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * The red-envelope rain: Redrain/index, Redrain/firstEnter, Redrain/signUp, Redrain/taskStart,
 * Redrain/adCount, Redrain/taskReward, Redrain/fallInfo, Redrain/consume, Redrain/result,
 * Redrain/withdrawInfo, Redrain/withdraw, Redrain/switchGroup.
 *
 * A user signs up once (choosing WeChat or Alipay for the payout), then plays rains: RAINS_PER_DAY
 * a day and one more for each rain task done (watch its videos, then take the reward). A rain is
 * started by fallInfo, used up by consume or result, and result adds the gold tapped, up to
 * ROUND_COIN_CAP, to the rain money; after a rain the next one cools for RAIN_COOL_SECONDS. The
 * rain money is gold too: it adds to the balance, and it is withdrawn by Redrain/withdraw. Its
 * target is RAIN_TARGET_GOLD (100 yuan).
 */
final class RedRainEndpoints {

    private static final DateTimeFormatter DAY = DateTimeFormatter.ofPattern("yyyyMMdd");
    private static final DateTimeFormatter RAIN_ID = DateTimeFormatter.ofPattern("yyyyMMddHHmmss");

    /** A rain task: watch videos of it to take one more rain today. */
    private record Task(String id, String name, int videos) {
    }

    /** The rain's task kinds are the app's: "4" is its video task (the others open pages not in the app). */
    private static final List<Task> TASKS = List.of(
            new Task("4", "看3个视频，红包雨次数+1", 3));

    private RedRainEndpoints() {
    }

    static void addTo(Map<String, Endpoint> routes) {
        routes.put("Redrain/index", RedRainEndpoints::index);
        routes.put("Redrain/firstEnter", RedRainEndpoints::firstEnter);
        routes.put("Redrain/signUp", RedRainEndpoints::signUp);
        routes.put("Redrain/taskStart", RedRainEndpoints::taskStart);
        routes.put("Redrain/adCount", RedRainEndpoints::adCount);
        routes.put("Redrain/taskReward", RedRainEndpoints::taskReward);
        routes.put("Redrain/fallInfo", RedRainEndpoints::fallInfo);
        routes.put("Redrain/consume", RedRainEndpoints::consume);
        routes.put("Redrain/result", RedRainEndpoints::result);
        routes.put("Redrain/withdrawInfo", RedRainEndpoints::withdrawInfo);
        routes.put("Redrain/withdraw", RedRainEndpoints::withdraw);
        routes.put("Redrain/switchGroup", RedRainEndpoints::switchGroup);
    }

    static String dayPrefix(LocalDate day) {
        return day.format(DAY);
    }

    private static String wechatName(UserState u) {
        return u.wxOpenId.isEmpty() ? "" : u.nickname;
    }

    private static String alipayName(UserState u) {
        if (u.alipayUserId.isEmpty()) return "";
        String id = u.alipayUserId;
        return "支付宝用户" + (id.length() > 4 ? id.substring(id.length() - 4) : id);
    }

    private static int coolSeconds(Call c) {
        return (int) Math.max(0, c.user.rainCoolUntil - c.now());
    }

    private static Task task(Call c) {
        String id = c.field("taskId", "task_id");
        for (Task task : TASKS) if (task.id().equals(id)) return task;
        throw new Refused("任务不存在");
    }

    /** "0" to do, "1" done and the reward to take, "2" taken today. */
    private static String taskStatus(UserState u, Task task) {
        if (u.rainTaskClaimed.contains(task.id())) return "2";
        return u.rainTaskVideos.getOrDefault(task.id(), 0) >= task.videos() ? "1" : "0";
    }

    private static List<Object> tasks(Call c) {
        UserState u = c.user;
        List<Object> list = new ArrayList<>();
        for (Task task : TASKS) {
            int watched = u.rainTaskVideos.getOrDefault(task.id(), 0);
            Long started = u.rainTaskStarted.get(task.id());
            list.add(obj(
                    "id", task.id(),
                    "ren_wu_id", task.id(),
                    "red_rain_id", "1",
                    "ren_wu_name", task.name(),
                    "ren_wu_num", String.valueOf(task.videos()),
                    "finish_nums", String.valueOf(watched),
                    "start_nums", String.valueOf(watched),
                    "status", taskStatus(u, task),
                    "img_url", "",
                    "t_day", dayPrefix(c.today()),
                    "add_time", started == null ? "" : c.state.formatTime(started)));
        }
        return list;
    }

    /**
     * Redrain/index (RedInfoBean): the rain money toward the target, the rains left and the
     * cooldown, the tasks, and the account the money goes to.
     */
    static Object index(Call c) {
        UserState u = c.user;
        int available = u.rainAvailable();
        int missing = Math.max(0, UserState.RAIN_TARGET_GOLD - available);
        int cool = coolSeconds(c);
        int left = u.rainsLeft();
        boolean tasksOpen = TASKS.stream().anyMatch(t -> !"2".equals(taskStatus(u, t)));
        int over = missing == 0 ? 2 : left == 0 && !tasksOpen ? 1 : 0;
        boolean wechat = "1".equals(u.rainPayType) && !u.wxOpenId.isEmpty();
        return obj(
                "red", UserState.yuan(Math.min(available, UserState.RAIN_TARGET_GOLD)),
                "cha", UserState.yuan(missing),
                "cha_gold", missing,
                "wt_gold", u.rainLastGold,
                "wt_gold_cha", 100 - available % 100,
                "shengYuTimes", String.valueOf(left),
                "cooling_duration", cool > 0 ? cool : -1,
                "is_cool", cool > 0 ? 1 : 0,
                "is_over", over,
                "nextTime", c.state.secondsToMidnight(),
                "red_fall_time", UserState.RAIN_FALL_SECONDS,
                "renwu", tasks(c),
                "user_name", wechat ? wechatName(u) : u.nickname,
                "user_pic", u.avatar,
                "user_name_wx", wechatName(u),
                "user_pic_wx", u.wxOpenId.isEmpty() ? "" : u.avatar,
                "user_name_zfb", alipayName(u),
                "user_pic_zfb", "",
                "is_wx", !u.wxOpenId.isEmpty(),
                "is_zf", !u.alipayUserId.isEmpty(),
                "gold", u.gold,
                "money", u.money(),
                "gz_url", c.baseUrl + "/xieyi/rules",
                "kefu_url", "",
                "updateType", 0);
    }

    /** Redrain/firstEnter (FirstEnterInfoBean): whether and how often the user signed up. */
    static Object firstEnter(Call c) {
        UserState u = c.user;
        return obj(
                "first_enter", u.rainSignedUp ? 1 : 0,
                "is_wx", !u.wxOpenId.isEmpty(),
                "is_zf", !u.alipayUserId.isEmpty(),
                "user_name", u.nickname,
                "user_pic", u.avatar,
                "bm_num", u.rainSignUps,
                "cur_type", Integer.parseInt(u.rainPayType),
                "btn_text", u.rainSignedUp ? "去抢红包" : "立即报名",
                "bottom_text", "每天" + UserState.RAINS_PER_DAY + "场红包雨，做任务可加场");
    }

    /**
     * Redrain/signUp (payType, or pay_type: "1" WeChat, "2" Alipay; default the one chosen
     * before): signs up, or changes the payout. Answers RedSignInfoBean.
     */
    static Object signUp(Call c) {
        UserState u = c.user;
        String payType = c.field("payType", "pay_type");
        if (payType != null) {
            if (!payType.equals("1") && !payType.equals("2")) throw new Refused("提现方式无效");
            u.rainPayType = payType;
        }
        u.rainSignedUp = true;
        u.rainSignUps++;
        return obj(
                "u_gold", UserState.yuan(Math.min(u.rainAvailable(), UserState.RAIN_TARGET_GOLD)),
                "signed_up", true,
                "bm_num", u.rainSignUps,
                "pay_type", u.rainPayType);
    }

    /** Redrain/taskStart (taskId): notes when the task was started today; answers the index. */
    static Object taskStart(Call c) {
        Task task = task(c);
        c.user.rainTaskStarted.putIfAbsent(task.id(), c.now());
        return index(c);
    }

    /** Redrain/adCount (taskId): one video of the task watched; answers the index. */
    static Object adCount(Call c) {
        Task task = task(c);
        UserState u = c.user;
        if (!"0".equals(taskStatus(u, task))) throw new Refused("任务已完成");
        u.rainTaskVideos.merge(task.id(), 1, Integer::sum);
        return index(c);
    }

    /** Redrain/taskReward (taskId): takes a done task's extra rain; answers the index. */
    static Object taskReward(Call c) {
        Task task = task(c);
        UserState u = c.user;
        String status = taskStatus(u, task);
        if ("2".equals(status)) throw new Refused("奖励已领取");
        if ("0".equals(status)) throw new Refused("任务未完成");
        u.rainTaskClaimed.add(task.id());
        u.rainExtraToday++;
        return index(c);
    }

    private static Map<String, Object> fall(Call c) {
        UserState u = c.user;
        return obj(
                "isType", u.rainOpenAuto ? 1 : 0,
                "oneGolds", UserState.RAIN_ONE_GOLD,
                "maximumAvailable", u.rainOpenCap,
                "round_id", u.rainOpen,
                "txInfo", withdrawInfo(c));
    }

    /**
     * Redrain/fallInfo (RedFallInfoBean): starts a rain; refused before signing up, while
     * cooling, with no rain left or the target reached. A rain already started is answered again.
     */
    static Object fallInfo(Call c) {
        UserState u = c.user;
        if (u.rainOpen != null) return fall(c);
        if (!u.rainSignedUp) throw new Refused("请先报名红包雨");
        int missing = UserState.RAIN_TARGET_GOLD - u.rainAvailable();
        if (missing <= 0) throw new Refused("红包已满100元，请先提现");
        if (u.rainsLeft() <= 0) throw new Refused("今日红包雨次数已用完");
        int cool = coolSeconds(c);
        if (cool > 0) throw new Refused("红包雨冷却中，" + cool + "秒后再来");
        String id = c.state.dateTime().format(RAIN_ID);
        int n = 1;
        while (u.rounds.containsKey(n == 1 ? id : id + "#" + n)) n++;
        u.rainOpen = n == 1 ? id : id + "#" + n;
        u.rainOpenCap = Math.min(UserState.ROUND_COIN_CAP, missing);
        u.rainOpenAuto = u.rainsPlayed == 0;
        u.rainOpenCounted = false;
        return fall(c);
    }

    /** Uses the running rain up: it counts as played and starts the cooldown. */
    private static void countRain(Call c) {
        UserState u = c.user;
        if (u.rainOpenCounted) return;
        u.rainOpenCounted = true;
        u.rainsToday++;
        u.rainsPlayed++;
        u.rainCoolUntil = c.now() + UserState.RAIN_COOL_SECONDS;
    }

    /** Redrain/consume (RedFallInfoBean): ends the running rain; refused when none runs. */
    static Object consume(Call c) {
        if (c.user.rainOpen == null) throw new Refused("没有进行中的红包雨");
        countRain(c);
        return fall(c);
    }

    /**
     * Redrain/result (coins or totalCoin: the gold tapped; isTixian is the client's): adds the
     * gold, up to the rain's maximumAvailable, to the rain money and closes the rain. Answers
     * RedUpdateInfoBean; refused when no rain runs.
     */
    static Object result(Call c) {
        UserState u = c.user;
        if (u.rainOpen == null) throw new Refused("没有进行中的红包雨");
        String sent = c.field("coins", "totalCoin");
        int tapped;
        try {
            tapped = sent == null ? 0 : Integer.parseInt(sent);
        } catch (NumberFormatException e) {
            throw new Refused("金币数无效");
        }
        if (tapped < 0) throw new Refused("金币数无效");
        countRain(c);
        int taken = Math.min(tapped, u.rainOpenCap);
        u.round(u.rainOpen).coins = taken;
        u.rainOpen = null;
        u.rainGold += taken;
        u.addGold(taken);
        u.rainLastGold = taken;
        if (taken > 0) c.state.record(u, "红包雨抢到" + taken + "金币");
        int available = u.rainAvailable();
        int missing = Math.max(0, UserState.RAIN_TARGET_GOLD - available);
        return obj(
                "result_gold", String.valueOf(taken),
                "goldYuan", UserState.yuan(taken),
                "u_gold", UserState.yuan(Math.min(available, UserState.RAIN_TARGET_GOLD)),
                "allMoney", UserState.yuan(UserState.RAIN_TARGET_GOLD),
                "chaYuan", UserState.yuan(missing),
                "chaGold", String.valueOf(missing),
                "is_type", taken % 100 == 0 ? 2 : 1,
                "gold_yu_shu", taken % 100,
                "is_last", u.rainsLeft() == 0 ? 1 : 0,
                "gold", u.gold,
                "money", u.money());
    }

    /** Redrain/withdrawInfo (RedWithdrawInfoBean): how the rain money would be paid out now. */
    static Map<String, Object> withdrawInfo(Call c) {
        UserState u = c.user;
        return obj(
                "money", UserState.yuan(u.rainAvailable()),
                "tid", "0",
                "type", "redrain",
                "isWx", !u.wxOpenId.isEmpty(),
                "isZf", !u.alipayUserId.isEmpty(),
                "isVerifyCaptcha", false,
                "isVerifyPhone", u.phone.isEmpty(),
                "captchaId", "",
                "verifyMode", "",
                "pay_type", u.rainPayType);
    }

    /** Redrain/withdraw (money, default all the rain money not withdrawn): at least the minimum withdraw. */
    static Object withdraw(Call c) {
        UserState u = c.user;
        int available = u.rainAvailable();
        String money = c.field("money");
        int amount = money == null ? available : UserState.gold(money);
        if (amount > available) throw new Refused("红包雨可提现" + UserState.yuan(available) + "元");
        UserState.Withdrawal w = u.withdraw(amount, "redrain", c.field("pay_type"), 0, c.state);
        u.rainWithdrawnGold += amount;
        Map<String, Object> result = WalletEndpoints.record(c, w);
        result.put("withdrawable", UserState.yuan(u.rainAvailable()));
        result.put("user_money", u.money());
        return result;
    }

    /** Adds rain money to every user: it counts as gold the rains gave (StandInServer.giveRainGold). */
    static void giveRainGold(ServerState state, int gold) {
        for (UserState u : state.users()) {
            u.rainGold += gold;
            u.addGold(gold);
        }
    }

    /** Redrain/switchGroup: notes that the user moved on from the finished rain to the lottery tab. */
    static Object switchGroup(Call c) {
        c.user.rainSwitchedGroup = true;
        return obj("switched", true, "tab_id", 14);
    }
}
