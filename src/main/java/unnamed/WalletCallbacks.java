package unnamed;

import com.garrilix.common.bean.ccy.RuleBean;

/** What the wallet (UserWalletView, through WalletPresenter) asks of its page (UserWalletFragment). */
public interface WalletCallbacks {
    /**
     * The page implements these; only the wallet's view calls them.
     */
    void showFullAd();

    void showRulesDialog(String link);

    void showTxFailDialog(RuleBean ruleBean);
}
