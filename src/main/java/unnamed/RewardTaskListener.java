package unnamed;

import com.garrilix.common.bean.walk.DpRewardData;

/** The answer to a reward claim by ad (Task/dpRewardByAid): the reward, or a status ("done"). */
public interface RewardTaskListener {
    void notifyReward(DpRewardData data, String msg);

    void notifyStatus(String status);
}
