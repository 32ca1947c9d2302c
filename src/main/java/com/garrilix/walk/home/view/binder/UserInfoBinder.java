/*
 * Binds a HomeMeUserInfo record to one RecyclerView row in a multitype list. onCreateViewHolder
 * inflates the row, and the holder looks up its views and makes itself their click handler.
 * onBindViewHolder copies the record's gold, money, withdrawal, nickname, avatar and marquee words
 * onto those views. The holder remembers the last gold and withdrawal values, so the number views
 * are reset only when those change. Clicks open activities or a web page, or pass settings taps to
 * the listener given at construction.
 */
package com.garrilix.walk.home.view.binder;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.garrilix.common.app.AppConstants;
import com.garrilix.common.bean.walk.HomeMeUserInfo;
import com.garrilix.common.bean.walk.MarqueeViewBean;
import com.garrilix.common.webview.WebViewActivity;
import com.garrilix.walk.R;
import com.garrilix.walk.home.activity.InnerSplashActivity;
import com.garrilix.walk.home.activity.ProfitListActivity;
import com.garrilix.walk.home.adapter.HomeMarqueeAdapter;
import com.garrilix.walk.home.model.ShopModel;
import com.garrilix.walk.widget.BaseMarqueeAdapter;
import com.garrilix.walk.widget.NumberTextView;
import com.garrilix.walk.widget.RoundedImageView;
import com.garrilix.walk.widget.XMarqueeView;
import com.zzxy.httplibrary.HttpConfig;

import java.util.List;

import me.drakeet.multitype.ItemViewBinder;

import unnamed.AppConfigRequest;
import unnamed.EventTracker;
import unnamed.HomeMeActionListener;
import unnamed.SpUtils;
import unnamed.UserManager;

public class UserInfoBinder extends ItemViewBinder<HomeMeUserInfo, UserInfoBinder.UserInfoViewHolder> {

    /**
     * One marquee adapter held across binds. It is replaced whenever the holder being bound
     * carries another adapter or none.
     */
    private HomeMarqueeAdapter marqueeAdapter;
    /**
     * Handed to each holder at bind time so the holder can report settings taps. It may be null,
     * which the holder checks.
     */
    private HomeMeActionListener actionListener;

    public UserInfoBinder(HomeMeActionListener listener) {
        actionListener = listener;
    }

    @NonNull
    @Override
    protected UserInfoViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup viewGroup) {
        // Inflated with attachToRoot false so that the RecyclerView, not the inflater, adds the
        // row to its parent.
        return new UserInfoViewHolder(inflater.inflate(R.layout.home_me_user_info_layout, viewGroup, false));
    }

    @Override
    protected void onBindViewHolder(@NonNull UserInfoViewHolder userInfoViewHolder, @NonNull HomeMeUserInfo userInfoData) {
        // A record without data returns early, so the row keeps whatever the previous bind put in
        // it.
        if (userInfoData.getData() == null) {
            return;
        }

        // A context taken from a bound view is needed to format the sign-in string below.
        Context context = userInfoViewHolder.signInTimeText.getContext();
        if (context == null) {
            return;
        }
        // A shop switch of 1 shows the right-hand block and also feeds the gold value into
        // totalStepText; any other value hides that block.
        if (AppConfigRequest.appConfig.getShop_switch() == 1){
            // Only refresh the animated number when the gold value changed
            if (userInfoViewHolder.gold != userInfoData.getData().getGold()) {
                userInfoViewHolder.totalStepText.setNumberString(userInfoData.getData().getGold() + "");
            }
            userInfoViewHolder.rightLayout.setVisibility(View.VISIBLE);
        } else {
            userInfoViewHolder.rightLayout.setVisibility(View.GONE);
        }
        // Both gold comparisons must run before holder.gold is overwritten below, or they would
        // always see equal values. For example, holder.gold 120 and new gold 150 sets coinText to
        // "150", and a later bind with 150 leaves it alone. A new holder starts at 0, so a first
        // bind with gold 0 sets no number.
        if (userInfoViewHolder.gold != userInfoData.getData().getGold()) {
            userInfoViewHolder.coinText.setNumberString(userInfoData.getData().getGold() + "");
        }
        // Holders are built without the listener, so it is copied on every bind.
        userInfoViewHolder.actionListener = actionListener;
        userInfoViewHolder.gold = userInfoData.getData().getGold();
        // The account ID shown comes from UserManager, not from the bound record.
        userInfoViewHolder.cityText.setText("账户ID：" + UserManager.getInstance().getUserId());
        userInfoViewHolder.userNameText.setText(userInfoData.getData().getNickname());
        // Fills the home_me_sign_in_time format with the registration time and a fixed app name.
        userInfoViewHolder.signInTimeText.setText(context.getString(R.string.home_me_sign_in_time, userInfoData.getData().getRegTime(), "多福计步"));
        userInfoViewHolder.moneyRmbText.setText(userInfoData.getData().getMoney());
        userInfoViewHolder.totalWithdrawalText.setPostfixString("元");

        // A non-empty withdrawal string is pushed only when it differs from the cached one: "12.5"
        // after "10" refreshes, but "12.5" again does not. An empty or null string shows "0" on
        // every bind and leaves the cache unchanged.
        if (!TextUtils.isEmpty(userInfoData.getData().getWithdraw())) {
            if (!userInfoData.getData().getWithdraw().equals(userInfoViewHolder.withdrawAmount)) {
                userInfoViewHolder.totalWithdrawalText.setNumberString(userInfoData.getData().getWithdraw());
            }
            userInfoViewHolder.withdrawAmount = userInfoData.getData().getWithdraw();
        } else {
            userInfoViewHolder.totalWithdrawalText.setNumberString("0");
        }

        // Glide is scoped to the avatar view, so loading into a reused view replaces any earlier
        // request for it.
        Glide.with(userInfoViewHolder.userAvatar).load(userInfoData.getData().getUserhead()).into(userInfoViewHolder.userAvatar);

        // The marquee row is shown only for a non-empty word list; a null or empty list hides it.
        List<MarqueeViewBean> datas = userInfoData.getData().getAd_word();
        if (datas != null && !datas.isEmpty()) {
            userInfoViewHolder.marqueeLayout.setVisibility(View.VISIBLE);
            // The marquee adapter is held by the binder: it is created and attached whenever the
            // bound holder's marqueeView does not already carry it, and later binds only swap its data.
            BaseMarqueeAdapter adapter = marqueeAdapter;
            // A holder other than the one the adapter was attached to gets a new adapter, because
            // its marqueeView does not hold the shared one. The same holder only gets the new list
            // through setData.
            if (adapter == null || userInfoViewHolder.attachedMarqueeAdapter != adapter) {
                marqueeAdapter = new HomeMarqueeAdapter(datas, userInfoViewHolder.itemView.getContext(), "1");
                userInfoViewHolder.marqueeView.setAdapter(marqueeAdapter);
                userInfoViewHolder.attachedMarqueeAdapter = marqueeAdapter;
            } else {
                adapter.setData(datas);
            }
            userInfoViewHolder.marqueeView.stopFlipping();
        } else {
            userInfoViewHolder.marqueeLayout.setVisibility(View.GONE);
        }
    }

    /**
     * Looks up the row's views once and handles all of their clicks in one onClick. It keeps the
     * last values it showed.
     */
    static class UserInfoViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        private HomeMeActionListener actionListener;

        private RoundedImageView userAvatar;
        private TextView cityText;
        private TextView userNameText;
        private TextView toHbButton;
        private TextView signInTimeText;
        private NumberTextView coinText;
        private TextView moneyRmbText;
        private NumberTextView totalWithdrawalText;
        private NumberTextView totalStepText;
        private TextView checkCoinButton;
        private TextView checkRmbButton;
        private TextView shareButton;
        private ImageView settingsIcon;
        private View rightLayout;
        private View marqueeLayout;
        private XMarqueeView marqueeView;
        /**
         * The adapter last set on this holder's marqueeView, compared with the binder's adapter to
         * decide whether to reattach.
         */
        private HomeMarqueeAdapter attachedMarqueeAdapter;

        /**
         * The last withdrawal and gold values shown, used to skip redundant number refreshes. They
         * start as null and 0.
         */
        private String withdrawAmount;
        private int gold;

        UserInfoViewHolder(@NonNull View itemView) {
            super(itemView);

            userAvatar = itemView.findViewById(R.id.user_avatar);
            cityText = itemView.findViewById(R.id.city);
            userNameText = itemView.findViewById(R.id.user_name);
            toHbButton = itemView.findViewById(R.id.to_hb);
            signInTimeText = itemView.findViewById(R.id.sign_in_time);
            coinText = itemView.findViewById(R.id.my_coin);
            moneyRmbText = itemView.findViewById(R.id.money_rmb);
            totalWithdrawalText = itemView.findViewById(R.id.total_withdrawal);
            totalStepText = itemView.findViewById(R.id.total_step);
            checkCoinButton = itemView.findViewById(R.id.check_coin);
            settingsIcon = itemView.findViewById(R.id.homeMeSetIv);
            rightLayout = itemView.findViewById(R.id.right_lay);
            marqueeLayout = itemView.findViewById(R.id.marqueeLay);
            marqueeView = itemView.findViewById(R.id.xMarqueeView);

            settingsIcon.setOnClickListener(this);
            checkCoinButton.setOnClickListener(this);
            toHbButton.setOnClickListener(this);
            checkRmbButton = itemView.findViewById(R.id.check_rmb);
            checkRmbButton.setOnClickListener(this);
            shareButton = itemView.findViewById(R.id.share_btn);
            shareButton.setOnClickListener(this);
            // The show event is sent only if the button already reports itself shown while the
            // holder is being built.
            if (toHbButton.isShown()) {
                EventTracker.getInstance().trackEvent(AppConstants.TRACK_CATEGORY, "personalpg_moneybutton_show");
            }
        }

        @Override
        public void onClick(View v) {
            int id = v.getId();
            View iv = itemView;
            // Every branch needs a context to start an activity or reach the listener, so a
            // missing item view or context ends the click silently.
            if (iv == null) {
                return;
            }
            Context context = iv.getContext();
            if (context == null) {
                return;
            }
            if (id == R.id.check_coin) {
                Intent intent = new Intent(context, ProfitListActivity.class);
                context.startActivity(intent);
                EventTracker.getInstance().trackEvent(context, "personalpg_walletmassage_click");
            } else if (id == R.id.to_hb) {
                Intent intent = new Intent(context, InnerSplashActivity.class);
                // The same activity is opened by two buttons, told apart only by the EXTRA_TYPE
                // value: 3 here and 10 for check_rmb.
                intent.putExtra(InnerSplashActivity.EXTRA_TYPE, 3);
                context.startActivity(intent);
                EventTracker.getInstance().trackEvent(AppConstants.TRACK_CATEGORY, "personalpg_moneybutton_click");
            } else if (id == R.id.check_rmb) {
                Intent intent = new Intent(context, InnerSplashActivity.class);
                intent.putExtra(InnerSplashActivity.EXTRA_TYPE, 10);
                context.startActivity(intent);
                EventTracker.getInstance().trackEvent(AppConstants.TRACK_CATEGORY, "personalpg_gettingmoney_click");
            } else if (id == R.id.homeMeSetIv) {
                // Settings taps are delegated; with no listener, the tap does nothing.
                if (actionListener != null) {
                    actionListener.onSettingsClick();
                }
            } else if (id == R.id.share_btn) {
                // When the in-memory shop token is empty, it is reloaded through SpUtils with an
                // empty default and stored back into ShopModel for later clicks. If both are
                // empty, the page URL is just the base URL.
                if (TextUtils.isEmpty(ShopModel.shopToken)) {
                    ShopModel.shopToken = SpUtils.getString("KEY_H5_SHOP_TOKEN", "");
                }
                Intent intent = new Intent(context, WebViewActivity.class);
                Bundle bd = new Bundle();
                bd.putString("Url", HttpConfig.getBaseUrl() + ShopModel.shopToken);
                bd.putString("Title", "");
                // The web page receives the URL, an empty title and a fixed task tag in a single
                // bundle.
                bd.putString("Task", "JF");
                intent.putExtras(bd);
                context.startActivity(intent);
            }
        }
    }
}
