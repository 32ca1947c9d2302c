package com.walk.server;

import static com.walk.server.Json.obj;

import java.time.LocalDate;
import java.util.List;
import java.util.Map;

/**
 * Index/appConfig: the app config object (AppConfigBean) as AppConfigRequest.applyConfig and the
 * screens read it. The switches carry plain defaults (ads and bottom ads on, tool mode off unless the server is
 * switched to it); the links point at
 * this server's pages; userData is the caller's state. The obfuscated link fields of the bean are
 * left out, so the app keeps its own.
 */
final class ConfigEndpoints {

    private ConfigEndpoints() {
    }

    /** The tabs of the home (TabBean: id, name); ids as the app posts them in TabChangeEvent. */
    static final List<Map<String, Object>> TABS = List.of(
            obj("id", 1, "name", "走路"),
            obj("id", 14, "name", "抽红包"),
            obj("id", 20, "name", "成语闯关"),
            obj("id", 21, "name", "红包群"),
            obj("id", 22, "name", "赢千元"),
            obj("id", 19, "name", "红包雨"),
            obj("id", 23, "name", "我的"));

    static void addTo(Map<String, Endpoint> routes) {
        routes.put("Index/appConfig", ConfigEndpoints::appConfig);
        routes.put("Index/tabConfig", ConfigEndpoints::tabConfig);
    }

    static Object appConfig(Call c) {
        UserState u = c.user;
        LocalDate today = c.today();
        return obj(
                "userData", userData(c),
                "tab_list", TABS,
                "toolSwitch", c.state.toolSwitch,
                "adSwitch", 1,
                "adHeGui", 0,
                "redSwitch", 1,
                "shop_switch", 0,
                "videoTextTipsSwitch", 0,
                "xxlWrongClickSwitch", 0,
                "cpad_switch_mrscjrwdym", 0,
                "dialog_bottom_ad_switch", true,
                "kspjssmsy_switch", false,
                "kspjssmjlgn_switch", false,
                "kspjssmjlgn_num", 0,
                "ksptxtc_qwcan_djs", 0,
                "ksptxtc_gban_djs", 0,
                "zfb_rta_switch", false,
                "rta_is_tx", u.targetWithdrawn,
                "rta_money", UserState.yuan(UserState.TARGET_WITHDRAW_GOLD),
                "is_rta_target", c.state.rtaTarget,
                "is_show_zfb_sign_in", false,
                "jump_wx_login", false,
                "is_guide", 0,
                "nhtyujm", false,
                "auto_jump_time", 0,
                "app_cp_cd_time", 30,
                "red_need_news_num", 0,
                // withdrawals left today
                "sytxcs", Math.max(0, UserState.WITHDRAWALS_PER_DAY - u.withdrawalsOn(today)),
                "ad_switch_list", obj("xrhbfbkjlsp", 0, "zfbqdmrscksp", 0),
                "splashScreenPicUrl", "",
                "yiDunOneClickBusinessId", "",
                "kfUrl", "",
                "audiourl", c.baseUrl + "/music/1.mp3",
                "protocol_url", c.baseUrl + "/xieyi/user",
                "conceal_url", c.baseUrl + "/xieyi/privacy",
                "ctivity_rules_link", c.baseUrl + "/xieyi/rules");
    }

    /** AppConfigBean.UserDataBean: who the caller is and the new-user red packet. */
    static Map<String, Object> userData(Call c) {
        UserState u = c.user;
        boolean isNew = !u.isOld(c.today());
        return obj(
                "uid", u.uid,
                "wxOpenId", u.wxOpenId,
                "gold", String.valueOf(u.gold),
                "money", u.money(),
                "isOld", !isNew,
                "isNew", isNew ? 1 : 0,
                "bind_wx", !u.wxOpenId.isEmpty(),
                "bmCgStatus", u.challengeStatus(c.now()),
                "new_money_text", UserState.yuan(UserState.NEW_USER_GOLD),
                "nuserRedSwitch", isNew ? 1 : 0,
                "nuser_red_money", UserState.yuan(UserState.NEW_USER_GOLD),
                "nuser_red_jb", "最高",
                "nuser_red_desc_img", "",
                "nuser_red_time", 0,
                "nuser_red_double_time", 0,
                "nuser_ad_switch", false);
    }

    /**
     * Index/tabConfig (version; TabConfigList): the tabs of Index/appConfig. The quiz tabs need a
     * day of use: a user new today gets the walk tabs only.
     */
    static Object tabConfig(Call c) {
        boolean old = c.user.isOld(c.today());
        List<Object> list = new java.util.ArrayList<>();
        for (Map<String, Object> tab : TABS) {
            int id = (Integer) tab.get("id");
            if (old || id < 20) list.add(tab);
        }
        return obj("version", old ? "2" : "1", "list", list);
    }
}
