package com.walk.server;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;
import java.util.TreeSet;

/**
 * One user's state on the stand-in server, and the rules that change it.
 *
 * Money: the balance is not kept apart; it is the gold, 10000 gold to the yuan, shown rounded
 * down to the fen. A withdrawal takes its amount off the gold. Every new user starts with
 * NEW_USER_GOLD (the new-user red packet). Daily counters (steps, answers, free energy, verify
 * failures, rains, rain tasks, fast passes, video skips, lottery draws, random gold, extra-reward
 * videos) start again on a new day.
 */
final class UserState {

    static final int GOLD_PER_YUAN = 10000;
    static final int NEW_USER_GOLD = 5000;
    static final int NEWER_PACKET_GOLD = 3000;
    /** The gold of day 1 to 7 of a sign-in run; day 8 starts the cycle again. */
    static final int[] SIGN_GOLD = {100, 200, 300, 400, 500, 600, 1000};
    static final int MIN_WITHDRAW_GOLD = 3000;
    static final int WITHDRAWALS_PER_DAY = 3;
    /** Withdrawals from this amount on are "big": they wait for review instead of paying at once. */
    static final int BIG_WITHDRAW_GOLD = 5 * GOLD_PER_YUAN;
    static final int STEP_GOAL = 6000;
    static final int MAX_LIVES = 5;
    static final int LIFE_SECONDS = 600;
    static final int VIDEO_LIVES = 3;
    static final int VIDEO_LIVES_PER_DAY = 5;
    static final int RIGHT_ANSWER_GOLD = 100;
    static final int CHALLENGE_SECONDS = 3 * 24 * 3600;
    /** The most gold one red-envelope rain gives. */
    static final int ROUND_COIN_CAP = 500;
    /** The gold of one envelope tapped. */
    static final int RAIN_ONE_GOLD = 10;
    /** The red-envelope rain's target: 100 yuan of rain money withdraws it. */
    static final int RAIN_TARGET_GOLD = 100 * GOLD_PER_YUAN;
    static final int RAINS_PER_DAY = 3;
    static final int RAIN_COOL_SECONDS = 300;
    static final int RAIN_FALL_SECONDS = 15;
    /** The puzzles of one lucky packet, and its gold. */
    static final int LUCKY_EVERY = 5;
    static final int LUCKY_GOLD = 300;
    static final int FAST_PASSES_PER_DAY = 3;
    static final int AD_SKIPS_PER_DAY = 3;
    /** The levels one video skip passes. */
    static final int AD_SKIP_LEVELS = 3;
    static final int LOTTERY_DRAWS_PER_DAY = 5;
    static final int RANDOM_COINS_PER_DAY = 10;
    /** The extra-reward withdrawal: this many videos a day unlock EXTRA_GOLD. */
    static final int EXTRA_VIDEOS = 5;
    static final int EXTRA_GOLD = 3000;
    /** The one-time target withdrawal to Alipay. */
    static final int TARGET_WITHDRAW_GOLD = GOLD_PER_YUAN;
    static final int VERIFY_FAILURES_PER_DAY = 3;
    static final int CODE_SECONDS = 300;

    /** The quiz's withdraw levels: passing `level` unlocks withdrawing `gold` once. */
    record LevelRule(int id, int level, int gold) {
    }

    static final List<LevelRule> LEVEL_RULES = List.of(
            new LevelRule(1, 10, 3000),
            new LevelRule(2, 50, 10000),
            new LevelRule(3, 200, 100000),
            new LevelRule(4, 500, 500000),
            new LevelRule(5, 1000, 10000000));

    /** A withdraw record; source is "withdraw", "quiz", "redrain" or "target". */
    record Withdrawal(int id, int gold, long time, LocalDate day, String source, String payType, int ruleId) {
        boolean big() {
            return gold >= BIG_WITHDRAW_GOLD;
        }
    }

    /** One red-envelope rain the user played, and the gold it gave. */
    static final class Round {
        int coins;
    }

    final String uid;
    final LocalDate createdOn;
    String nickname;
    String avatar = "";
    String phone = "";
    String wxOpenId = "";
    String alipayUserId = "";

    int gold = NEW_USER_GOLD;
    /** The new user's red packet (Hongbao/take) and its doubling (Hongbao/double). */
    boolean newerPacketTaken;
    boolean newerPacketDoubled;
    /** All gold ever received, for the ranking. */
    int goldEarned = NEW_USER_GOLD;
    final TreeSet<LocalDate> signDays = new TreeSet<>();
    final List<Withdrawal> withdrawals = new ArrayList<>();

    // quiz
    int level;
    int answered;
    int lives = MAX_LIVES;
    /** Since when the next life is counted, in epoch seconds. */
    long livesSince;
    long challengeStart = -1;
    int challengeStartLevel;
    final Set<String> claimedTasks = new HashSet<>();

    // red-envelope rain: the rains played, by id (yyyyMMddHHmmss of the start, then #n)
    final Map<String, Round> rounds = new TreeMap<>();
    int rainGold;
    int rainWithdrawnGold;
    boolean rainSignedUp;
    int rainSignUps;
    /** How the rain money is paid out: "1" WeChat, "2" Alipay. */
    String rainPayType = "2";
    int rainsPlayed;
    /** The rain started by Redrain/fallInfo and not reported yet; null when none runs. */
    String rainOpen;
    int rainOpenCap;
    /** Whether the envelopes of the running rain fall by themselves (the user's first rain). */
    boolean rainOpenAuto;
    boolean rainOpenCounted;
    long rainCoolUntil;
    int rainLastGold;
    boolean rainSwitchedGroup;

    // the quiz's puzzles, rewards and reminders
    final Set<Integer> luckyTaken = new HashSet<>();
    final Set<String> notifyKeys = new TreeSet<>();
    int reportedLevel;

    // withdraw extras
    boolean targetWithdrawn;
    int lotteryDraws;

    // phone codes and captcha
    String lastCode;
    String lastCodePhone;
    long lastCodeTime;

    // the walk home's rewards: the gold records, the header tasks' last take (epoch seconds) and
    // the Yidun verification
    final List<GoldRecord> goldRecords = new ArrayList<>();
    final Map<Integer, Long> headerTaskTaken = new TreeMap<>();
    boolean verified;

    // daily counters, for `day`
    private LocalDate day;
    int steps;
    int answeredToday;
    int rightToday;
    int videoLivesToday;
    int verifyFailuresToday;
    int rainsToday;
    int rainExtraToday;
    /** Per rain task: the videos watched today, the start time, and whether the reward is taken. */
    final Map<String, Integer> rainTaskVideos = new TreeMap<>();
    final Map<String, Long> rainTaskStarted = new TreeMap<>();
    final Set<String> rainTaskClaimed = new HashSet<>();
    int fastPassesToday;
    int adSkipsToday;
    long adSkipCoolUntil;
    int lotteryDrawsToday;
    /** The gold prize of the last nine-cell draw, paid when its gold dialog asks (Gold/randomCoin). */
    int lotteryGoldPending;
    /** The quiz's lucky wheel: draws today, the last draw's time, and its prize slot until taken (0 none). */
    int wheelDrawsToday;
    long wheelLastDraw;
    int wheelPrizePending;
    int randomCoinsToday;
    int extraVideosToday;
    /** The day the withdraw page's random amount was unlocked by its video (Withdraw/unlock). */
    LocalDate randomUnlockedOn;

    /** Today's takes of the walk home: gold keys taken, task counts, videos per call type. */
    final Set<String> goldTakenToday = new HashSet<>();
    final Map<String, Integer> taskCountsToday = new TreeMap<>();
    final Map<String, Integer> videosToday = new TreeMap<>();
    int dpRewardsToday;
    int bubblesToday;
    int flowToday;
    boolean subsidyTakenToday;

    UserState(String uid, LocalDate today, long now) {
        this.uid = uid;
        this.createdOn = today;
        this.nickname = "用户" + uid;
        this.livesSince = now;
        this.day = today;
    }

    /** Starts the daily counters again when the day has changed since the last call. */
    void rollDay(LocalDate today) {
        if (today.equals(day)) return;
        day = today;
        steps = 0;
        answeredToday = 0;
        rightToday = 0;
        videoLivesToday = 0;
        verifyFailuresToday = 0;
        rainsToday = 0;
        rainExtraToday = 0;
        rainTaskVideos.clear();
        rainTaskStarted.clear();
        rainTaskClaimed.clear();
        fastPassesToday = 0;
        adSkipsToday = 0;
        lotteryDrawsToday = 0;
        wheelDrawsToday = 0;
        randomCoinsToday = 0;
        extraVideosToday = 0;
        goldTakenToday.clear();
        taskCountsToday.clear();
        videosToday.clear();
        dpRewardsToday = 0;
        bubblesToday = 0;
        flowToday = 0;
        subsidyTakenToday = false;
    }

    static String yuan(int gold) {
        return BigDecimal.valueOf(gold).divide(BigDecimal.valueOf(GOLD_PER_YUAN), 2, RoundingMode.DOWN).toPlainString();
    }

    /** Yuan as written by the client ("0.3", "1", "20.00") in gold; refused when not a fen amount. */
    static int gold(String yuan) {
        try {
            BigDecimal amount = new BigDecimal(yuan.trim());
            if (amount.signum() <= 0 || amount.stripTrailingZeros().scale() > 2) {
                throw new Refused("提现金额无效");
            }
            return amount.multiply(BigDecimal.valueOf(GOLD_PER_YUAN)).intValueExact();
        } catch (NumberFormatException | ArithmeticException e) {
            throw new Refused("提现金额无效");
        }
    }

    String money() {
        return yuan(gold);
    }

    void addGold(int amount) {
        gold += amount;
        goldEarned += amount;
    }

    /** One gold change of the walk home's rewards, as Gold/records lists it. */
    record GoldRecord(int id, String title, int gold, long time) {
    }

    /** Adds gold earned for title and records it; the record's id is the reward's did. */
    GoldRecord earn(int amount, String title, long now) {
        addGold(amount);
        GoldRecord record = new GoldRecord(goldRecords.size() + 1, title, amount, now);
        goldRecords.add(record);
        return record;
    }

    boolean isOld(LocalDate today) {
        return createdOn.isBefore(today);
    }

    // ---- sign-in ----

    boolean signedOn(LocalDate date) {
        return signDays.contains(date);
    }

    /** The run of signed days ending today, or yesterday when today is not signed yet. */
    int streak(LocalDate today) {
        LocalDate date = signedOn(today) ? today : today.minusDays(1);
        int run = 0;
        while (signedOn(date)) {
            run++;
            date = date.minusDays(1);
        }
        return run;
    }

    /** Today's place (1 to 7) in the sign-in cycle. */
    int cycleDay(LocalDate today) {
        int run = streak(today);
        return signedOn(today) ? (run - 1) % 7 + 1 : run % 7 + 1;
    }

    int signGold(LocalDate today) {
        return SIGN_GOLD[cycleDay(today) - 1];
    }

    /** Signs today; a second sign-in the same day is refused. Returns the gold given. */
    int signIn(LocalDate today, boolean doubled) {
        if (signedOn(today)) throw new Refused("今天已经签到过了");
        signDays.add(today);
        int reward = signGold(today) * (doubled ? 2 : 1);
        addGold(reward);
        return reward;
    }

    /** The random gold (Gold/randomCoin) left today. */
    int randomCoinsLeft() {
        return Math.max(0, RANDOM_COINS_PER_DAY - randomCoinsToday);
    }

    // ---- withdraw ----

    int withdrawalsOn(LocalDate date) {
        return (int) withdrawals.stream().filter(w -> w.day().equals(date)).count();
    }

    boolean withdrew(int ruleId) {
        return withdrawals.stream().anyMatch(w -> w.ruleId() == ruleId);
    }

    /** Refused when today's withdrawals are used up. */
    void checkWithdrawalsLeft(LocalDate today) {
        if (withdrawalsOn(today) >= WITHDRAWALS_PER_DAY) throw new Refused("今日提现次数已用完，明天再来");
    }

    /** Takes the amount off the balance and records it; refused below the minimum, above the balance or the daily count. */
    Withdrawal withdraw(int amount, String source, String payType, int ruleId, ServerState state) {
        if (amount < MIN_WITHDRAW_GOLD) throw new Refused("最低提现" + yuan(MIN_WITHDRAW_GOLD) + "元");
        if (amount > gold) throw new Refused("余额不足，当前余额" + money() + "元");
        checkWithdrawalsLeft(state.today());
        gold -= amount;
        Withdrawal withdrawal = new Withdrawal(state.nextWithdrawId(), amount, state.now(), state.today(), source,
                payType == null ? "1" : payType, ruleId);
        withdrawals.add(withdrawal);
        state.record(this, "成功提现" + yuan(amount) + "元");
        return withdrawal;
    }

    LevelRule rule(int id) {
        for (LevelRule rule : LEVEL_RULES) if (rule.id() == id) return rule;
        throw new Refused("提现档位不存在");
    }

    /** The first level rule not withdrawn yet, reached or not; null when all are done. */
    LevelRule nextRule() {
        for (LevelRule rule : LEVEL_RULES) if (!withdrew(rule.id())) return rule;
        return null;
    }

    /** Refused unless the rule's level is reached and the rule not withdrawn before. */
    void checkRule(LevelRule rule) {
        if (withdrew(rule.id())) throw new Refused("该档位已提现");
        if (level < rule.level()) throw new Refused("再闯" + (rule.level() - level) + "关即可提现" + yuan(rule.gold()) + "元");
    }

    /** Withdraws a level rule: the level must be reached and the rule not withdrawn before. */
    Withdrawal withdrawRule(LevelRule rule, String source, String payType, ServerState state) {
        checkRule(rule);
        return withdraw(rule.gold(), source, payType, rule.id(), state);
    }

    // ---- quiz ----

    /** Adds the lives regained since livesSince, one every LIFE_SECONDS up to MAX_LIVES. */
    void refreshLives(long now) {
        if (lives >= MAX_LIVES) {
            livesSince = now;
            return;
        }
        long gained = (now - livesSince) / LIFE_SECONDS;
        lives = (int) Math.min(MAX_LIVES, lives + gained);
        livesSince = lives >= MAX_LIVES ? now : livesSince + gained * LIFE_SECONDS;
    }

    /** Seconds until the next life, or -1 when the lives are full. */
    int nextLifeIn(long now) {
        return lives >= MAX_LIVES ? -1 : (int) (LIFE_SECONDS - (now - livesSince));
    }

    /** Takes one life (a solved puzzle); refused with none left. */
    void useLife(long now) {
        refreshLives(now);
        if (lives <= 0) throw new Refused("能量不足，请先领取能量");
        if (lives == MAX_LIVES) livesSince = now;
        lives--;
    }

    /** 1 sign-up phase, 2 in the challenge, 3 the challenge time is over. */
    int challengeStatus(long now) {
        if (challengeStart < 0) return 1;
        return now < challengeStart + CHALLENGE_SECONDS ? 2 : 3;
    }

    int challengeSecondsLeft(long now) {
        return challengeStatus(now) == 2 ? (int) (challengeStart + CHALLENGE_SECONDS - now) : 0;
    }

    /** Answers one question: a right answer passes the level and pays gold, a wrong one costs a life. */
    int answer(boolean right, ServerState state) {
        long now = state.now();
        refreshLives(now);
        if (lives <= 0) throw new Refused("能量不足，请先领取能量");
        answered++;
        answeredToday++;
        if (!right) {
            if (lives == MAX_LIVES) livesSince = now;
            lives--;
            return 0;
        }
        rightToday++;
        level++;
        addGold(RIGHT_ANSWER_GOLD);
        if (level % 10 == 0) state.record(this, "闯过第" + level + "关");
        return RIGHT_ANSWER_GOLD;
    }

    // ---- red-envelope rain ----

    Round round(String id) {
        return rounds.computeIfAbsent(id, k -> new Round());
    }

    /** The rain money not withdrawn yet. */
    int rainAvailable() {
        return rainGold - rainWithdrawnGold;
    }

    /** The rains left today: the daily ones and those won by tasks, less those played. */
    int rainsLeft() {
        return Math.max(0, RAINS_PER_DAY + rainExtraToday - rainsToday);
    }

    int rainGoldOn(String dayPrefix) {
        int sum = 0;
        for (Map.Entry<String, Round> e : rounds.entrySet()) {
            if (e.getKey().startsWith(dayPrefix)) sum += e.getValue().coins;
        }
        return sum;
    }

    // ---- phone ----

    static String maskPhone(String phone) {
        return phone == null || phone.length() < 11 ? "" : phone.substring(0, 3) + "****" + phone.substring(7);
    }
}
