/*
 * Binds home-page task cards in a RecyclerView and routes taps on them. onBindViewHolder fills the
 * icon, title, and HTML-rendered button and description text, then hands the bean to its holder.
 * The holder runs a once-per-second countdown through WeakHandler. For URLs accepted by
 * HomeTaskUtils.isUrlValid, a tap picks a destination by URL type: it starts InnerSplashActivity
 * with a type extra, posts a HomeViewPageEvent to switch the home page, or opens
 * RedEnvelopesActivity. Other URLs open HbyActivity or WebViewActivity. setItems swaps in a new
 * list without notifying.
 */
package com.garrilix.walk.home.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.text.Html;
import android.text.Spanned;
import android.text.SpannedString;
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
import com.garrilix.common.bean.walk.HomeViewPageEvent;
import com.garrilix.common.bean.walk.NewHomeSingleTask;
import com.garrilix.common.bean.walk.RefreshHomeEvent;
import com.garrilix.common.bean.walk.TabBean;
import com.garrilix.common.utils.ToastUtils;
import com.garrilix.common.webview.WebViewActivity;
import com.garrilix.walk.R;
import com.garrilix.walk.home.activity.InnerSplashActivity;
import com.garrilix.walk.plays.activity.HbyActivity;
import com.garrilix.walk.plays.activity.RedEnvelopesActivity;
import com.garrilix.walk.utils.HomeTaskUtils;

import java.util.Collections;
import java.util.List;
import java.util.stream.Collectors;

import org.greenrobot.eventbus.EventBus;

import unnamed.AppConfigRequest;
import unnamed.WeakHandler;
import unnamed.DebugLog;
import unnamed.EventTracker;
import unnamed.UserStatsTracker;

public class NewHomeImageViewListAdapter extends RecyclerView.Adapter<NewHomeImageViewListAdapter.ViewHolder> {

    /**
     * Empty until setItems is called, so getItemCount returns 0 before then.
     */
    private List<NewHomeSingleTask.Data.NewHomeSingleTaskDataBean> items = Collections.emptyList();

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        NewHomeSingleTask.Data.NewHomeSingleTaskDataBean bean = items.get(position);
        // A null entry skips binding entirely, and the holder keeps whatever an earlier binding
        // left on it.
        if(bean == null) return;
        holder.bindBean(bean);
        // Kept on the holder so that onClick can route by it later.
        holder.url=bean.getUrl();
        String icon = bean.getIcon();
        holder.itemImage.setScaleType(ImageView.ScaleType.FIT_CENTER);
        // An empty icon leaves the ImageView as an earlier binding left it; only a non-empty URL
        // loads an image and shows the view.
        if(!TextUtils.isEmpty(icon)) {
            DebugLog.error("HomeImageTaskAdapter", "icon image url = " + icon);
            Glide.with(holder.itemImage).load(icon).into(holder.itemImage);
            holder.itemImage.setVisibility(View.VISIBLE);
        }
        Spanned btnSpanned;
        // Each text is parsed in its own try, so a failure in one yields empty text without
        // affecting the other.
        try {
            btnSpanned = Html.fromHtml("" + bean.getBtn_text(), Html.FROM_HTML_MODE_LEGACY);
        } catch (Exception e) {
            e.printStackTrace();
            btnSpanned = new SpannedString("");
        }
        Spanned descSpannded;
        try {
            descSpannded = Html.fromHtml("" + bean.getDesc(), Html.FROM_HTML_MODE_LEGACY);
        } catch (Exception e) {
            e.printStackTrace();
            descSpannded = new SpannedString("");
        }
        holder.itemBtn.setText(btnSpanned);
        holder.itemDesc.setText(descSpannded);
        holder.itemTitle.setText(bean.getTitle());
    }

    @Override
    @NonNull
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_new_single_list, parent, false);
        return new ViewHolder(view);
    }

    public static class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener, WeakHandler.MessageHandler {
        private ImageView itemImage;
        private TextView itemDesc;
        private TextView itemBtn;
        private TextView itemTitle;
        private NewHomeSingleTask.Data.NewHomeSingleTaskDataBean bean;
        /**
         * Delivers the countdown messages to handleMsg on this holder.
         */
        private WeakHandler handler = new WeakHandler(this);

        ViewHolder(View v) {
            super(v);
            itemImage=v.findViewById(R.id.itemIv);
            itemDesc=v.findViewById(R.id.itemTv);
            itemBtn=v.findViewById(R.id.itemBtn);
            itemTitle=v.findViewById(R.id.itemTitleTv);
            v.setOnClickListener(this);
        }

        public void bindBean(NewHomeSingleTask.Data.NewHomeSingleTaskDataBean bean) {
            this.bean = bean;
            // Clearing pending messages stops the countdown of whatever bean this holder showed
            // before being recycled.
            handler.removeCallbacksAndMessages(null);
            if (bean != null && bean.getCountdown() > 0) {
                // The first tick runs right away. With a countdown of 3, ticks at about 0, 1 and 2
                // seconds bring it to 2, 1 and then 0, and the refresh event is posted at roughly
                // 2 seconds.
                handler.sendEmptyMessageDelayed(10086, 0);
            } else if (!(bean == null) && "限时红包雨".equals(bean.getTitle())) {
            }
        }

        @Override
        public void handleMsg(Message msg) {
            // Decrements the bean itself, so the remaining time survives rebinding, and onClick
            // reads the same value.
            bean.setCountdown(bean.getCountdown() - 1);
            if (bean.getCountdown() > 0) {
                handler.removeCallbacksAndMessages(null);
                handler.sendEmptyMessageDelayed(10086, 1000);
            } else {
                // Reaching zero posts a home-main refresh and stops further ticks.
                EventBus.getDefault().post(new RefreshHomeEvent(true, RefreshHomeEvent.POSITION_HOME_MAIN));
                handler.removeCallbacksAndMessages(null);
            }
        }

        private String url;

        @Override
        public void onClick(View v) {
            if (itemView == null) return;
            Context ctx = itemView.getContext();
            if (ctx == null) return;
            // Every tap is recorded before any routing, including taps whose type matches no
            // branch.
            UserStatsTracker.INSTANCE.recordUserType("homepage-jszq-click", "jszq-click-usertype");
            boolean inner = HomeTaskUtils.isUrlValid(url);
            if (inner) {
                String type = HomeTaskUtils.getUrlType(url);
                // Unmatched types do nothing beyond the record made above.
                if ("flop".equals(type)) {
                    //翻一翻不走翻一翻页面了
                    Intent intent = new Intent(ctx, InnerSplashActivity.class);
                    intent.putExtra(InnerSplashActivity.EXTRA_TYPE, 0);
                    ctx.startActivity(intent);
                } else if ("idionsPuzzle".equals(type)) {
                    EventBus.getDefault().post(new HomeViewPageEvent(HomeViewPageEvent.HOME_CCY_PAGE));
                } else if ("chouhongbao".equals(type)) {
                    Intent intent = new Intent(ctx, InnerSplashActivity.class);
                    intent.putExtra(InnerSplashActivity.EXTRA_TYPE, 3);
                    ((Activity) ctx).startActivity(intent);
                    EventTracker.getInstance().track(AppConstants.TRACK_CATEGORY, "homepage-ttchb-click");
                } else if ("index_guideLottery".equals(type)) {
                    Intent intent = new Intent(ctx, InnerSplashActivity.class);
                    intent.putExtra(InnerSplashActivity.EXTRA_TYPE, 2);
                    ctx.startActivity(intent);
                    EventTracker.getInstance().track(AppConstants.TRACK_CATEGORY, "homepage-xydzp-click");
                } else if ("qunhongbao".equals(type)) {
                    List<TabBean> tabs = AppConfigRequest.appConfig.getTab_list();
                    //配置过的需要跳转
                    if (!tabs.stream().filter(tabBean -> tabBean.getId() == 21).collect(Collectors.toList()).isEmpty()) {
                        EventBus.getDefault().post(new HomeViewPageEvent(HomeViewPageEvent.HOME_HBQ_PAGE));
                    } else {
                        //没配置的跳到新页面
                        ctx.startActivity(new Intent(ctx, RedEnvelopesActivity.class));
                    }
                    EventTracker.getInstance().track(AppConstants.TRACK_CATEGORY, "homepage-tchbq-click");
                } else if ("hongbaoyu".equals(type)) {
                    EventBus.getDefault().post(new HomeViewPageEvent(HomeViewPageEvent.HOME_HBY_PAGE));
                    EventTracker.getInstance().track(AppConstants.TRACK_CATEGORY, "homepage-xshby-click");

                } else if ("chengyu".equals(type)) {
                    EventBus.getDefault().post(new HomeViewPageEvent(HomeViewPageEvent.HOME_CCY_PAGE));
                    UserStatsTracker.INSTANCE.incrementCount("homepage-jszq-click", "cydb-click-count", -1);
                }
            } else {
                //如果是限时红包雨，倒计时结束后才会打开红包雨
                if ("限时红包雨".equals("" + itemDesc.getText())) {
                    // A countdown at or below zero opens HbyActivity with the URL under the key
                    // "url". Otherwise a cooldown toast is shown.
                    if (bean != null && bean.getCountdown() <= 0) {
                        Intent intent = new Intent(ctx, HbyActivity.class);

                        Bundle bundle = new Bundle();
                        bundle.putString("url", url);
                        bundle.putString("Title", "");
                        intent.putExtras(bundle);
                        ctx.startActivity(intent);
                        EventTracker.getInstance().track(AppConstants.TRACK_CATEGORY, "homepg_hby_click");
                    } else {
                        ToastUtils.showShort("红包雨冷却中，请稍后再来!");
                    }
                } else {

                    // Every other URL opens in WebViewActivity, which receives the address under
                    // the key "Url" with an empty title.
                    Intent intent = new Intent(ctx, WebViewActivity.class);
                    Bundle bundle = new Bundle();
                    bundle.putString("Url", url);
                    bundle.putString("Title", "");
                    intent.putExtras(bundle);
                    ctx.startActivity(intent);
                }
            }
        }
    }


    /**
     * Replaces the list reference without calling notifyDataSetChanged, so the caller has to
     * notify.
     */
    public void setItems(@NonNull List<NewHomeSingleTask.Data.NewHomeSingleTaskDataBean> data) {
        this.items = data;
    }

}
