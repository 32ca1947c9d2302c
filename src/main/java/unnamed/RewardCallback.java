package unnamed;

/** The floating video red packet's view asks its presenter: load the reward's gold, or drop it. */
public interface RewardCallback {
    void onRewardReset();

    void onRewardRefresh();
}
