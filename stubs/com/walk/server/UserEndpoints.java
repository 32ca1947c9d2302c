package com.walk.server;

import static com.walk.server.Json.obj;

import java.time.LocalDate;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * The user, the home and the me page: Index/homeData, Users/hqsjjetxjh, Users/bindwx,
 * Users/bindPhone, Index/mePageConfigJxjb, the tool mode's Index/mePageConfig, Index/appUpdate,
 * Users/destroyAccount, and the music list ToolJiBu/qcjbyinyuelist, and Users/status and the
 * network card's Index/netFlow.
 */
final class UserEndpoints {

    private UserEndpoints() {
    }

    static void addTo(Map<String, Endpoint> routes) {
        routes.put("Index/homeData", UserEndpoints::homeData);
        routes.put("Users/hqsjjetxjh", UserEndpoints::userInfo);
        routes.put("Users/bindwx", UserEndpoints::bindWechat);
        routes.put("Users/bindPhone", UserEndpoints::bindPhone);
        routes.put("Index/mePageConfigJxjb", UserEndpoints::mePage);
        routes.put("Index/mePageConfig", UserEndpoints::toolMePage);
        routes.put("Index/appUpdate", UserEndpoints::appUpdate);
        routes.put("Users/destroyAccount", UserEndpoints::destroyAccount);
        routes.put("ToolJiBu/qcjbyinyuelist", UserEndpoints::musicList);
        routes.put("Users/status", UserEndpoints::status);
        routes.put("Index/netFlow", UserEndpoints::netFlow);
    }

    /** The user as Users/hqsjjetxjh answers it; other answers reuse it. */
    static Map<String, Object> user(Call c) {
        UserState u = c.user;
        return obj(
                "uid", u.uid,
                "nickname", u.nickname,
                "avatar", u.avatar,
                "gold", u.gold,
                "money", u.money(),
                "phone", UserState.maskPhone(u.phone),
                "bind_phone", !u.phone.isEmpty(),
                "bind_wx", !u.wxOpenId.isEmpty(),
                "bind_ali", !u.alipayUserId.isEmpty(),
                "sign_days", u.signDays.size(),
                "level", u.level,
                "is_new", u.isOld(c.today()) ? 0 : 1);
    }

    static Object userInfo(Call c) {
        return user(c);
    }

    /**
     * The home list as CacheHomeDataUtil parses it, only the types the step home has binders for:
     * type 1 the user header, type 8 a task title, type 4 the task group. The optional field steps
     * reports today's steps (the highest report of the day counts).
     */
    static Object homeData(Call c) {
        UserState u = c.user;
        LocalDate today = c.today();
        int steps = c.intField("steps", -1);
        if (steps > u.steps) u.steps = steps;
        int residue = c.state.secondsToMidnight();

        Map<String, Object> header = obj("type", 1, "data", obj(
                "nickname", u.nickname,
                "gold", u.gold,
                "money", u.money(),
                "xjhb_money", Double.parseDouble(UserState.yuan(u.rainAvailable())),
                "residuetime", residue,
                "isOldUser", u.isOld(today),
                "yundong_red_time", 0,
                "yundong_red_remain", u.randomCoinsLeft(),
                "show_lmkhb_tx", false,
                "xjhb_record", !u.withdrawals.isEmpty(),
                "baiyuan_guide", false,
                "sign_tips", !u.signedOn(today),
                "app_lunbo_time", 3,
                "kf_url", "",
                "pfhb_icon", c.baseUrl + "/icon/pfhb.png"));

        boolean signed = u.signedOn(today);
        int playedRounds = (int) u.rounds.entrySet().stream()
                .filter(e -> e.getKey().startsWith(RedRainEndpoints.dayPrefix(today)) && e.getValue().coins > 0).count();
        int videos = RewardEndpoints.homeVideosToday(u);
        List<Object> tasks = List.of(
                task("sign", 0, "每日签到", "已连续签到" + u.streak(today) + "天", "qiandaotixian",
                        signed ? "已签到" : "去签到", "+" + u.signGold(today), signed ? 1 : 0, 1, 0),
                task("steps", 0, "走路赚金币", "今日已走" + u.steps + "步", "bushu",
                        u.steps >= UserState.STEP_GOAL ? "已达标" : "去走路", "",
                        Math.min(u.steps, UserState.STEP_GOAL), UserState.STEP_GOAL, u.steps),
                task("dati", 0, "闯关答题", "今日已答" + u.answeredToday + "题", "dati",
                        "去答题", "+" + UserState.RIGHT_ANSWER_GOLD, Math.min(u.answeredToday, 10), 10, 0),
                task(RewardEndpoints.HOME_VIDEO_TASK, 4, "看视频领金币", "每看一次视频领" + RewardEndpoints.HOME_VIDEO_GOLD + "金币",
                        RewardEndpoints.HOME_VIDEO_TASK, videos >= RewardEndpoints.HOME_VIDEOS_PER_DAY ? "已完成" : "去观看",
                        "+" + RewardEndpoints.HOME_VIDEO_GOLD, videos, RewardEndpoints.HOME_VIDEOS_PER_DAY, 0),
                task("hongbaoyu", 3, "抢红包雨", "每场最多" + UserState.ROUND_COIN_CAP + "金币", "hongbaoyu",
                        "去抢红包", "+" + UserState.ROUND_COIN_CAP, Math.min(playedRounds, 3), 3, 0));

        return obj(
                "residuetime", residue,
                "list", List.of(
                        header,
                        imageRow("shuimian"),
                        imageRow("yinyue"),
                        obj("type", 8, "data", obj("title", "每日任务")),
                        obj("type", 4, "data", obj("list", tasks))));
    }

    /** An image row of the home (HomeImageTask, type 3) with one image, whose tap opens the url's in-app target. */
    private static Map<String, Object> imageRow(String url) {
        return obj("type", 3, "position", 0, "data", obj("list", List.of(obj("src", "", "url", url))));
    }

    /** One task card of the home (HomeTask.DataBean.ListBean). */
    private static Map<String, Object> task(String id, int ruleId, String title, String content, String url,
                                            String button, String reward, int done, int need, int steps) {
        return obj(
                "task_id", id,
                "rule_id", ruleId,
                "title", title,
                "content", content,
                "content2", "",
                "icon", "",
                "tagIcon", "",
                "url", url,
                "btnContent", button,
                "rewardGold", reward,
                "rewardIcon", "",
                "times", done,
                "maxTimes", need,
                "countdown", 0,
                "viewTime", 0,
                "todaySteps", steps,
                "need_num", need,
                "finish_num", String.valueOf(done),
                "is_tx", false,
                "hasGotStepRed", false,
                "withdraw_id", 0,
                "apkPackagename", "");
    }

    /** Users/bindwx (nickName, openid, avatarUrl, ...): binds WeChat; an openid bound to another user is refused. */
    static Object bindWechat(Call c) {
        String openid = c.field("openid");
        if (openid == null) throw new Refused("微信授权信息缺失");
        for (UserState other : c.state.users()) {
            if (other != c.user && openid.equals(other.wxOpenId)) throw new Refused("该微信已绑定其他账号");
        }
        c.user.wxOpenId = openid;
        String nickname = c.field("nickName", "nickname");
        if (nickname != null) c.user.nickname = nickname;
        String avatar = c.field("avatarUrl", "avatar");
        if (avatar != null) c.user.avatar = avatar;
        return obj("bind_wx", true, "openid", openid, "nickname", c.user.nickname, "avatar", c.user.avatar);
    }

    /** Users/bindPhone (phone, yzm): yzm must be the last code sent to that phone, within its time. */
    static Object bindPhone(Call c) {
        UserState u = c.user;
        String phone = c.field("phone", "mobile");
        String code = c.field("yzm", "code");
        if (phone == null || code == null) throw new Refused("请输入手机号和验证码");
        if (!phone.equals(u.lastCodePhone) || !code.equals(u.lastCode)) throw new Refused("验证码错误");
        if (c.now() - u.lastCodeTime > UserState.CODE_SECONDS) throw new Refused("验证码已过期");
        u.phone = phone;
        u.lastCode = null;
        return obj("bind_phone", true, "phone", UserState.maskPhone(phone));
    }

    /**
     * The me page (NewUserModel.Result): list items by type, 2 the user with the sign-in state, 4
     * the entries of the games, 5 the links.
     */
    static Object mePage(Call c) {
        UserState u = c.user;
        LocalDate today = c.today();
        Map<String, Object> me = obj("type", 2, "data", obj(
                "userhead", u.avatar,
                "nickname", u.nickname,
                "uid", u.uid,
                "gold", u.gold,
                "money", u.money(),
                "signData", obj("today_finish", u.signedOn(today), "sign_days", u.streak(today), "qlt_src", "")));
        Map<String, Object> games = obj("type", 4, "data", obj("list", List.of(
                obj("title", "红包雨", "content", "每天" + UserState.RAINS_PER_DAY + "场", "icon", "", "url", "hongbaoyu", "style", 1),
                obj("title", "抽红包", "content", "天天抽红包", "icon", "", "url", "chouhongbao", "style", 1))));
        List<Object> links = new ArrayList<>();
        links.add(obj("text", "用户协议", "url", c.baseUrl + "/xieyi/user", "icon", "", "notice", null));
        links.add(obj("text", "隐私政策", "url", c.baseUrl + "/xieyi/privacy", "icon", "", "notice", null));
        links.add(obj("text", "活动规则", "url", c.baseUrl + "/xieyi/rules", "icon", "", "notice", null));
        links.add(obj("text", "版本更新", "url", "", "icon", "", "notice", null));
        links.add(obj("text", "设置", "url", "", "icon", "", "notice", null));
        // kept by the page for the settings' pages, not listed
        links.add(obj("text", "注销账户", "url", c.baseUrl + "/xieyi/logout", "icon", "", "notice", null));
        links.add(obj("text", "应用权限说明", "url", c.baseUrl + "/xieyi/permission", "icon", "", "notice", null));
        links.add(obj("text", "第三方SDK列表", "url", c.baseUrl + "/xieyi/sdk", "icon", "", "notice", null));
        return obj("list", List.of(me, games, obj("type", 5, "data", obj("list", links))));
    }

    /**
     * The tool mode's mine page (MineInfo): the user, the links of the SDK list and of the
     * account-removal notice, and the menu in three sections; the rows "设置" and "关于我们" carry
     * the rows of their pages.
     */
    static Object toolMePage(Call c) {
        UserState u = c.user;
        String pages = c.baseUrl + "/xieyi/";
        List<Object> settings = List.of(
                row("清除缓存", ""),
                row("注销账号", ""),
                row("撤回隐私协议授权", ""),
                row("第三方SDK列表", pages + "sdk"));
        List<Object> about = List.of(
                row("用户协议", pages + "user"),
                row("隐私政策", pages + "privacy"),
                row("版本更新", ""));
        Map<String, Object> settingRow = row("设置", "");
        settingRow.put("list", settings);
        Map<String, Object> aboutRow = row("关于我们", "");
        aboutRow.put("list", about);
        return obj(
                "avatarUrl", u.avatar,
                "nickname", u.nickname,
                "sdkListText", pages + "sdk",
                "logoutText", pages + "logout",
                "sectionOne", List.of(row("活动规则", pages + "rules")),
                "sectionTwo", List.of(settingRow, aboutRow),
                "sectionThree", List.of(row("清除缓存", "")));
    }

    /** A row of the tool mode's menu (MineInfo.Item). */
    private static Map<String, Object> row(String title, String url) {
        return obj("title", title, "url", url, "iconUrl", "", "redDot", null);
    }

    /**
     * Index/appUpdate (version): the newest published version (see StandInServer.publishVersion)
     * when it is newer than the version the client sent (the field version, else version from
     * HEADER); otherwise the client's own version, which the app reads as "already the latest".
     */
    static Object appUpdate(Call c) {
        String sent = c.field("version");
        if (sent == null) sent = c.header.getOrDefault("version", "");
        int code;
        try {
            code = Integer.parseInt(sent.trim());
        } catch (NumberFormatException e) {
            code = 0;
        }
        ServerState s = c.state;
        if (s.latestVersionCode > code) {
            return obj("version", s.latestVersionCode, "versionname", s.latestVersionName,
                    "message", s.latestVersionMessage, "is_force", 0, "url", s.latestVersionUrl);
        }
        return obj("version", code, "versionname", sent, "message", "当前已是最新版本", "is_force", 0, "url", "");
    }

    /** Users/destroyAccount: removes the account; the id then starts over as a new user. */
    static Object destroyAccount(Call c) {
        c.state.remove(c.user.uid);
        return obj("uid", c.user.uid, "destroyed", true);
    }

    /** The music list (YlistResult): ylist items with the app's fields and plain ones (name, url, duration). */
    static Object musicList(Call c) {
        List<Object> list = new ArrayList<>();
        for (Pages.Track t : Pages.TRACKS) {
            String url = c.baseUrl + "/music/" + t.id() + ".mp3";
            list.add(obj(
                    "id", t.id(),
                    "name", t.name(),
                    "url", url,
                    "duration", Pages.TRACK_SECONDS,
                    "level", t.level(),
                    "mb3", url,
                    "mb3Txt1", t.name(),
                    "mb3Txt2", t.description(),
                    "mb3Img1", ""));
        }
        return obj("ylist", list);
    }

    /** Users/status: the user as Users/hqsjjetxjh answers it, with the verification. */
    static Object status(Call c) {
        Map<String, Object> result = user(c);
        result.put("verified", c.user.verified);
        return result;
    }

    /** Flow (MB) a day that the network card turns into gold, and the gold per MB. */
    private static final int FLOW_PER_DAY = 1000;
    private static final int GOLD_PER_MB = 1;

    /** Index/netFlow (type, flow: MB): turns today's saved flow into gold, FLOW_PER_DAY a day. */
    static Object netFlow(Call c) {
        UserState u = c.user;
        int flow = c.intField("flow", 0);
        if (flow <= 0) throw new Refused("流量无效");
        int taken = Math.min(flow, FLOW_PER_DAY - u.flowToday);
        if (taken <= 0) throw new Refused("今日流量奖励已领完");
        u.flowToday += taken;
        int gold = taken * GOLD_PER_MB;
        u.earn(gold, "流量奖励", c.now());
        return obj("type", c.field("type") == null ? "" : c.field("type"), "flow", taken, "gold", gold,
                "today_flow", u.flowToday, "flow_left", FLOW_PER_DAY - u.flowToday,
                "user_gold", u.gold, "user_money", u.money());
    }
}
