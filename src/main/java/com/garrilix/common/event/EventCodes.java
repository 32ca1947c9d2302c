package com.garrilix.common.event;

/**
 * The codes the screens pass along with a request and compare in the event that answers it: the
 * position a reward-video caller gives RewardVideoDispatcher.setTaskInfo, the position of a WeChat
 * binding or an auth request, and so on. The values are this build's own: callers and subscribers
 * only compare them with each other. Posted itself, it marks a finished ad of the interstitial
 * flow (type 9000), which nothing subscribes to yet.
 */
public class EventCodes {
    /**
     * Values run from 3001 to 3108 in order, with no gap and no repeat. Events are matched on ==
     * with these codes, so a new code takes 3109 and never a value already in use. As literal
     * static final ints, they are copied into each class that uses them, so rebuild those classes
     * after changing a value.
     */
    public static final int POS_2 = 3001;
    public static final int POSITION_AD_REWARD = 3002;
    public static final int POSITION_NEWBIE_GIFT_DOUBLE = 3003;
    public static final int POSITION_LUCKY_WHEEL_DOUBLE = 3004;
    public static final int POSITION_DAILY_RED_PACKET = 3005;
    public static final int POSITION_WITHDRAW_PAGE = 3006;
    public static final int POSITION_WITHDRAW_PAGE_SECONDARY = 3007;
    public static final int POSITION_CRAZY_ANSWER = 3008;
    public static final int POSITION_GUESS_IDIOM = 3009;
    public static final int POSITION_ADVANCED_SIGN_IN = 3010;
    public static final int POSITION_HOME_FLOAT_RED_PACKET = 3011;
    public static final int POSITION_DAILY_HUNDRED_CASH = 3012;
    public static final int POSITION_RANDOM_WITHDRAW_DIALOG = 3013;
    public static final int POSITION_WITHDRAW_VIDEO_TASK_DIALOG = 3014;
    public static final int POSITION_RANDOM_WITHDRAW_BANNER = 3015;
    public static final int POSITION_RANDOM_WITHDRAW_SIGN_IN = 3016;
    public static final int POSITION_LEVEL_SKIP_THREE = 3017;
    public static final int POSITION_ZERO_THRESHOLD_DOUBLE = 3018;
    public static final int POSITION_PROP_ENERGY_DOUBLE = 3019;
    public static final int POSITION_PROP_DRAW = 3020;
    public static final int POSITION_LEVEL_SIGN_IN = 3021;
    public static final int POSITION_LEVEL_PASS_RED_PACKET = 3022;
    public static final int POSITION_CLASSIC_PASS_RED_PACKET = 3023;
    public static final int POSITION_LEVEL_FAST_WITHDRAW = 3024;
    public static final int POSITION_RED_RAIN_HOME_TASK = 3025;
    public static final int POSITION_RED_RAIN_GOLD = 3026;
    public static final int POSITION_RED_RAIN_WITHDRAW = 3027;
    public static final int POSITION_WITHDRAW_PRIVILEGE = 3028;
    public static final int POSITION_EXTRA_REWARD_VIDEO = 3029;
    public static final int POSITION_WITHDRAW_EARN_NOW = 3030;
    public static final int POSITION_GRID_SPORT_RED_PACKET = 3031;
    public static final int POSITION_EXTRA_SPORT_RED_PACKET = 3032;
    public static final int POSITION_BEFORE_WITHDRAW_VIDEO = 3033;
    public static final int POSITION_RED_RAIN_GRAB = 3034;
    public static final int POSITION_RED_RAIN_GRAB_AGAIN = 3035;
    public static final int POSITION_RED_RAIN_GRAB_EXTRA = 3036;
    public static final int POSITION_ANSWER_FREE_STAMINA = 3037;
    /**
     * From here on the names are sorted, uppercase before lowercase, and numbered in that order;
     * POS_2 and the POSITION_ block above are not sorted.
     */
    public static final int ADD_LIFE = 3038;
    public static final int AD_REWARD = 3039;
    public static final int AD_SKIP = 3040;
    public static final int ANSWER_NEXT_AD = 3041;
    public static final int ANSWER_REVIVE_AD = 3042;
    public static final int APPLY_WITHDRAW = 3043;
    public static final int AUTH_CODE = 3044;
    public static final int BEGIN_CLICK = 3045;
    public static final int BIND = 3046;
    /**
     * Look-alike names are separate codes: BIND_WECHAT 3047, BIND_WX 3048, WX_BIND_POSITION 3105,
     * wechatBind 3106 and wxBind 3108 never equal each other, so a poster and its subscriber must
     * use the same name.
     */
    public static final int BIND_WECHAT = 3047;
    public static final int BIND_WX = 3048;
    public static final int BIND_WX_POSITION = 3049;
    public static final int BIND_WX_POSITION_WITHDRAW_WAY = 3050;
    public static final int CASHOUT = 3051;
    public static final int COIN_AD = 3052;
    public static final int COIN_VIDEO = 3053;
    public static final int CONTINUE = 3054;
    public static final int CONTINUE_A = 3055;
    public static final int CONTINUE_ANSWER = 3056;
    public static final int CONTINUE_B = 3057;
    public static final int CONTINUE_C = 3058;
    public static final int CONTINUE_CODE = 3059;
    public static final int CONTINUE_WITHDRAW = 3060;
    public static final int DEFAULT_TASK = 3061;
    public static final int DOUBLE_VIDEO = 3062;
    public static final int EXTRA_AD = 3063;
    public static final int FLAG_C = 3064;
    public static final int FLAG_D = 3065;
    public static final int GOLD_DIALOG = 3066;
    public static final int HOME_SIGN_IN = 3067;
    public static final int HOME_TASK = 3068;
    public static final int HOME_TASK_TYPE = 3069;
    public static final int INTERSTITIAL = 3070;
    public static final int MESSAGE_AUTH = 3071;
    public static final int NEWER_WITHDRAW_NOTICE = 3072;
    public static final int PAUSE = 3073;
    public static final int PAY_BIND = 3074;
    /**
     * POSITION_LOTTERY and the other POSITION_ names here belong to the sorted run, apart from the
     * POSITION_ block at 3002 to 3037.
     */
    public static final int POSITION_LOTTERY = 3075;
    public static final int POSITION_NEWER_SIGN_IN = 3076;
    public static final int POSITION_STEP_GOLD = 3077;
    public static final int POSITION_STEP_RED = 3078;
    public static final int POSITION_WALLET = 3079;
    public static final int POSITION_WATCH_VIDEO = 3080;
    public static final int RANDOM_AD = 3081;
    public static final int RANDOM_REWARD = 3082;
    public static final int RED_RAIN_SIGN = 3083;
    public static final int REWARD_AD = 3084;
    public static final int REWARD_ADD_LIFE = 3085;
    public static final int REWARD_DOUBLE = 3086;
    public static final int REWARD_PASS_RED = 3087;
    public static final int REWARD_SEARCH = 3088;
    public static final int REWARD_VIDEO = 3089;
    public static final int REWARD_VIDEO_POSITION = 3090;
    public static final int SIGN_AD = 3091;
    public static final int SIGN_IN = 3092;
    public static final int SUBMIT_PENDING = 3093;
    public static final int TASK_CLICK = 3094;
    public static final int TASK_SPGG = 3095;
    public static final int UNIFIED_REWARD_LOCAL_CODE = 3096;
    public static final int UNIFIED_REWARD_LOCAL_CODE_LOTTERY = 3097;
    public static final int USER_SIGN_IN_BALANCE = 3098;
    public static final int USER_SIGN_IN_BALANCE_EXTRA = 3099;
    public static final int VIDEO_REWARD = 3100;
    public static final int WATCH_VIDEO = 3101;
    public static final int WECHAT_SIGN_IN = 3102;
    public static final int WITHDRAW_TASK_CODE = 3103;
    public static final int WX_AUTH = 3104;
    public static final int WX_BIND_POSITION = 3105;
    public static final int wechatBind = 3106;
    public static final int wechatPosition = 3107;
    public static final int wxBind = 3108;

    /**
     * Posted as an event, the instance carries success, source, position and extra; none of them
     * has a getter, so a subscriber can act only on its arrival.
     */
    private final boolean success;
    private final String source;
    private final int position;
    private final String extra;

    /**
     * Nothing is checked here: source and extra may be null, and position may be any int.
     */
    public EventCodes(boolean success, String source, int position, String extra) {
        this.success = success;
        this.source = source;
        this.position = position;
        this.extra = extra;
    }
}
