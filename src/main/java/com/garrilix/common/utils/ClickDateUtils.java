/*
 * Tells whether a per-feature action already happened today by comparing a stored yyyy-MM-dd
 * string with today's date. It also limits a phone-permission prompt to once per two days using a
 * stored millisecond timestamp. isClickedToday and isDoneToday each map an integer type code to a
 * storage key read through SpUtils.INSTANCE and compare that value with getToday; both only read
 * these keys. shouldRequestPhonePermission reads and writes its own timestamp key, so each true
 * answer restarts its two-day window.
 */
package com.garrilix.common.utils;

import android.text.TextUtils;

import java.text.SimpleDateFormat;
import java.util.Date;

import unnamed.SpUtils;

public class ClickDateUtils {

    /**
     * 今天是否已经点击过
     *
     * @return true 今天已经点过了    false 今天还没有点过
     */
    public static boolean isClickedToday(int type) {

        // today is always replaced by getToday, and clickTime stays empty for any type code that
        // has no case.
        String today = "";
        String clickTime = "";

        // Each case reads one key with an empty-string default. A code with no case, such as 14,
        // keeps clickTime empty and so returns false. Codes 1, 2, 42, 48, 49 and 50 to 63 except
        // 51 are handled only here, not in isDoneToday.
        switch (type) {
            case 1://开屏
                clickTime = SpUtils.INSTANCE.getString("KEY_SPLASH_CLICK_DATE", "");
                break;
            case 2://信息流
                clickTime = SpUtils.INSTANCE.getString("KEY_FEED_CLICK_DATE", "");
                break;
            case 3://翻倍领取激励视频
                clickTime = SpUtils.INSTANCE.getString("KEY_REWARD_CLICK_DATE", "");
                break;
            case 4://退出红包
                clickTime = SpUtils.INSTANCE.getString("KEY_EXIT_RED", "");
                break;
            case 5://全屏视频
                clickTime = SpUtils.INSTANCE.getString("KEY_AD_FULL_SCREEN_VIDEO", "");
                break;
            case 6://金币点击广告
                clickTime = SpUtils.INSTANCE.getString("KEY_AD_USERWALLETVIEW", "");
                break;
            case 11://返回键提示退出应用
                clickTime = SpUtils.INSTANCE.getString("KEY_EXIT_APP_TIPS", "");
                break;
            case 34://工具签到 累计天数
                clickTime = SpUtils.INSTANCE.getString("KEY_TOOL_SIGN_IN_COUNT", "");
                break;
            case 35://工具签到 连续登录
                clickTime = SpUtils.INSTANCE.getString("KEY_TOOL_SIGN_IN_ALWAYS", "");
                break;
            case 64://工具签到 翻倍
                clickTime = SpUtils.INSTANCE.getString("KEY_TOOL_DW", "");
                break;
            case 51://史上每天抽奖站内通知展示
                clickTime = SpUtils.INSTANCE.getString("KEY_SHOW_RANDOM_TX", "");
                break;
            case 13://大屏激励视频
                clickTime = SpUtils.INSTANCE.getString("KEY_DP_REWARD", "");
                break;
            case 7://看广告得生命
                clickTime = SpUtils.INSTANCE.getString("KEY_CP_AD_LIFE", "");
                break;
            case 8://查看解析领取红包
                clickTime = SpUtils.INSTANCE.getString("KEY_CP_AD_PASS_RED", "");
                break;
            case 9://开启宝箱红包
                clickTime = SpUtils.INSTANCE.getString("KEY_CP_AD_OPEN_RED", "");
                break;
            case 10://宝箱 答题红包
                clickTime = SpUtils.INSTANCE.getString("KEY_CP_AD_OPEN_ANSWER", "");
                break;
            case 42://来电答题双倍生命
                clickTime = SpUtils.INSTANCE.getString("KEY_CP_LUCK_RED", "");
                break;
            case 40://幸运大抽奖
                clickTime = SpUtils.INSTANCE.getString("KEY_CP_LOTTERY", "");
                break;
            case 41://翻牌
                clickTime = SpUtils.INSTANCE.getString("KEY_CP_FLOP", "");
                break;
            case 45://我的
                clickTime = SpUtils.INSTANCE.getString("KEY_CP_TAB_ME", "");
                break;
            case 44://春晓问答
                clickTime = SpUtils.INSTANCE.getString("KEY_CP_TAB_CCY", "");
                break;
            case 46://提现
                clickTime = SpUtils.INSTANCE.getString("KEY_CP_TX", "");
                break;
            case 48://步步赚 插屏
                clickTime = SpUtils.INSTANCE.getString("KEY_STEP_CHAPING", "");
                break;
            case 36://春晓答题
                clickTime = SpUtils.INSTANCE.getString("KEY_XXL_STEP_DATE", "");
                break;
            case 39://答题预加载底部banner
                clickTime = SpUtils.INSTANCE.getString("KEY_INIT_STEP_DATE", "");
                break;
            case 49://每天提现分享奖励展示
                clickTime = SpUtils.INSTANCE.getString("KEY_SHOW_DAY_TX_SHARE", "");
                break;
            case 47://首次安装第二天强提提现弹窗
                clickTime = SpUtils.INSTANCE.getString("KEY_STEP_TX_DIALOG", "");
                break;
            case 61://首页签到dialog
                clickTime = SpUtils.INSTANCE.getString("KEY_SIGN_DIALOG_HOME", "");
                break;

            case 54://进入诗词库(奖励视频)
                clickTime = SpUtils.INSTANCE.getString("KEY_ENTER_CHB", "");
                break;
            case 12://领取红包看视频
                clickTime = SpUtils.INSTANCE.getString("KEY_SET_WALLPAPER", "");
                break;
            case 50://tab切换看广告
                clickTime = SpUtils.INSTANCE.getString("KEY_TAB_CHANGE_CP", "");
                break;
            case 52://答题红包弹窗
                clickTime = SpUtils.INSTANCE.getString("KEY_SHOW_ANSWER_LEVEL", "");
                break;
            case 53://个人中心红包弹窗
                clickTime = SpUtils.INSTANCE.getString("KEY_USER_CENTER", "");
                break;
            case 55://进入提现页面
                clickTime = SpUtils.INSTANCE.getString("KEY_ENTER_WITHDRAW_PAGE", "");
                break;
            case 56://进入提现页面 去赚钱
                clickTime = SpUtils.INSTANCE.getString("KEY_ENTER_WITHDRAW_PAGE_AD", "");
                break;
            case 57://通常话表情包
                clickTime = SpUtils.INSTANCE.getString("KEY_ENTER_TCHBQ", "");
                break;
            case 58://答题大奖赛
                clickTime = SpUtils.INSTANCE.getString("KEY_ENTER_WIN_ANSWER", "");
                break;
            case 59://古典诗词大会
                clickTime = SpUtils.INSTANCE.getString("KEY_ENTER_CLASSIC_ANSWER", "");
                break;
            case 60://首页领红包
                clickTime = SpUtils.INSTANCE.getString("KEY_ENTER_RED_HOME", "");
                break;
            case 62://成语大会打开
                clickTime = SpUtils.INSTANCE.getString("KEY_ENTER_IDIOM", "");
                break;
            // Code 63 reads KEY_ENTER_MINE, a different key from code 45 (KEY_CP_TAB_ME) and code
            // 1008 (KEY_HOME_TAB_ME), so each of the three is tracked per day on its own.
            case 63:
                clickTime = SpUtils.INSTANCE.getString("KEY_ENTER_MINE", "");
                break;

            // Codes 1005 to 1008 read the same keys in both methods, so either method gives the
            // same answer for them.
            case 1005:// 首页 tab wifi
                clickTime = SpUtils.INSTANCE.getString("KEY_HOME_TAB_WIFI", "");
                break;

            case 1006:// 首页 tab 看视频
                clickTime = SpUtils.INSTANCE.getString("KEY_HOME_TAB_VIDEO", "");
                break;

            case 1007:// 首页 tab 春晓
                clickTime = SpUtils.INSTANCE.getString("KEY_HOME_TAB_CCY", "");
                break;
            case 1008:// 首页 tab 我的
                clickTime = SpUtils.INSTANCE.getString("KEY_HOME_TAB_ME", "");
                break;

        }

        // getToday formats the current time in the device's default time zone, so the answer flips
        // at local midnight.
        today = getToday();

        // Since getToday always yields a non-empty date, only an exact string match counts. A
        // value saved on any earlier day, or stored in another form such as a full timestamp,
        // gives false.
        if (TextUtils.isEmpty(today)) {
            return true;
        } else {
            return today.equals(clickTime);
        }
    }


    /**
     * Runs the same check as isClickedToday over a narrower set of codes, plus 1001, 1002 and
     * 1004, which only this method accepts. For every code the two share, both read the same key
     * and so return the same result.
     */
    public static boolean isDoneToday(int type) {

        String today = "";
        String clickTime = "";

        // Codes present in isClickedToday but absent here, such as 1, 2 or 42, fall through with
        // clickTime empty and return false.
        switch (type) {
            case 3://翻倍领取激励视频
                clickTime = SpUtils.INSTANCE.getString("KEY_REWARD_CLICK_DATE", "");
                break;
            case 4://退出红包
                clickTime = SpUtils.INSTANCE.getString("KEY_EXIT_RED", "");
                break;
            case 5://全屏视频
                clickTime = SpUtils.INSTANCE.getString("KEY_AD_FULL_SCREEN_VIDEO", "");
                break;
            case 6://金币点击广告
                clickTime = SpUtils.INSTANCE.getString("KEY_AD_USERWALLETVIEW", "");
                break;
            case 11://返回键提示退出应用
                clickTime = SpUtils.INSTANCE.getString("KEY_EXIT_APP_TIPS", "");
                break;
            case 12:
                clickTime = SpUtils.INSTANCE.getString("KEY_SET_WALLPAPER", "");
                break;


            case 34://工具签到 累计天数
                clickTime = SpUtils.INSTANCE.getString("KEY_TOOL_SIGN_IN_COUNT", "");
                break;
            case 35://工具签到 连续登录
                clickTime = SpUtils.INSTANCE.getString("KEY_TOOL_SIGN_IN_ALWAYS", "");
                break;
            case 64://工具签到 翻倍
                clickTime = SpUtils.INSTANCE.getString("KEY_TOOL_DW", "");
                break;
            case 51://史上每天抽奖站内通知展示
                clickTime = SpUtils.INSTANCE.getString("KEY_SHOW_RANDOM_TX", "");
                break;
            case 13://大屏激励视频
                clickTime = SpUtils.INSTANCE.getString("KEY_DP_REWARD", "");
                break;


            case 7://看广告得生命
                clickTime = SpUtils.INSTANCE.getString("KEY_CP_AD_LIFE", "");
                break;
            case 8://查看解析领取红包
                clickTime = SpUtils.INSTANCE.getString("KEY_CP_AD_PASS_RED", "");
                break;
            case 9://开启宝箱红包
                clickTime = SpUtils.INSTANCE.getString("KEY_CP_AD_OPEN_RED", "");
                break;
            case 10://宝箱 答题红包
                clickTime = SpUtils.INSTANCE.getString("KEY_CP_AD_OPEN_ANSWER", "");
                break;
            case 40://幸运大抽奖
                clickTime = SpUtils.INSTANCE.getString("KEY_CP_LOTTERY", "");
                break;
            case 41://翻牌
                clickTime = SpUtils.INSTANCE.getString("KEY_CP_FLOP", "");
                break;
            case 36://春晓答题
                clickTime = SpUtils.INSTANCE.getString("KEY_XXL_STEP_DATE", "");
                break;
            case 39://答题预加载底部banner
                clickTime = SpUtils.INSTANCE.getString("KEY_INIT_STEP_DATE", "");
                break;


            case 47://首次安装第二天强提提现弹窗
                clickTime = SpUtils.INSTANCE.getString("KEY_STEP_TX_DIALOG", "");
                break;


            case 45://我的
                clickTime = SpUtils.INSTANCE.getString("KEY_CP_TAB_ME", "");
                break;
            case 44://春晓问答
                clickTime = SpUtils.INSTANCE.getString("KEY_CP_TAB_CCY", "");
                break;
            case 46://提现
                clickTime = SpUtils.INSTANCE.getString("KEY_CP_TX", "");
                break;
            // Codes 1002, 1001 and 1004 are read only by this method, and isClickedToday returns
            // false for them.
            case 1002://浏览器签到
                clickTime = SpUtils.INSTANCE.getString("KEY_BROWSER_QD_DATE", "");
                break;
            case 1001://游戏中心签到
                clickTime = SpUtils.INSTANCE.getString("KEY_GAME_CENTER_QD_DATE", "");
                break;
            case 1004:// 工具 上次提示同步到日历的时间
                clickTime = SpUtils.INSTANCE.getString("KEY_SYN_REMIND", "");
                break;
            case 1005:// 首页 tab wifi
                clickTime = SpUtils.INSTANCE.getString("KEY_HOME_TAB_WIFI", "");
                break;

            case 1006:// 首页 tab 看视频
                clickTime = SpUtils.INSTANCE.getString("KEY_HOME_TAB_VIDEO", "");
                break;

            case 1007:// 首页 tab 春晓
                clickTime = SpUtils.INSTANCE.getString("KEY_HOME_TAB_CCY", "");
                break;

            case 1008:// 首页 tab 我的
                clickTime = SpUtils.INSTANCE.getString("KEY_HOME_TAB_ME", "");
                break;


        }

        today = getToday();

        if (TextUtils.isEmpty(today)) {
            return true;
        } else {
            // Example: if the key holds today's yyyy-MM-dd string the result is true. After local
            // midnight the same stored value no longer matches and the result turns false.
            return today.equals(clickTime);
        }
    }


    /**
     * Builds a new SimpleDateFormat on each call, so no formatter is shared between threads. The
     * pattern gives a ten-character, zero-padded date with a four-digit year.
     */
    public static String getToday() {
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
        Date date = new Date(System.currentTimeMillis());
        return format.format(date);
    }


    /**
     * 两天内只申请一次电话权限
     *
     * @return true 允许申请     false 不允许申请
     */
    public static boolean shouldRequestPhonePermission() {
        // 0 is the default when the key has never been written, and the method treats it as never
        // requested.
        long keyPhonePermissionTime = SpUtils.INSTANCE.getLong("KEY_PHONE_PERMISSION_TIME", 0L);
        long clickTime = System.currentTimeMillis();//当前时间

        if (keyPhonePermissionTime == 0) {  //等于0,证明从来没申请过这个权限
            // Recording the time on the first call is what starts the two-day window.
            SpUtils.INSTANCE.putLong("KEY_PHONE_PERMISSION_TIME", clickTime);
            return true;
        } else {
            // 172800000 ms is 2 × 24 × 3600 × 1000, exactly two days. The test is strict:
            // 172800001 ms after the stored time gives true and exactly 172800000 gives false. A
            // clock set back before the stored time makes the difference negative and also gives
            // false.
            if ((clickTime - keyPhonePermissionTime) > 172800000) {//大于两天
                // Storing the new time restarts the window, so after a true answer the next true
                // needs another full two days.
                SpUtils.INSTANCE.putLong("KEY_PHONE_PERMISSION_TIME", clickTime);
                return true;
            } else {
                // A false answer leaves the stored time unchanged, so refused calls do not push
                // the window back.
                return false;
            }
        }


    }
}
