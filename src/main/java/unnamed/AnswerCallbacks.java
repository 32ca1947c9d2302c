package unnamed;

import com.garrilix.common.bean.ccy.LiveBean;
import com.garrilix.common.bean.ccy.RedPackageBean;

/** What the idiom answer page's views ask of their page (AnswerIdiomNewFragment). */
public interface AnswerCallbacks {
    void showRulesDialog(String link);

    void showIdiomGuide();

    void showRedPacket(RedPackageBean bean);

    void showAddLifeDialog(LiveBean liveBean);

    void onSearchText(String text);

    void showTxTaskDialog();

    void onAnswerIdle();

    void showAnswerRedPacket(int type, boolean flag);
}
