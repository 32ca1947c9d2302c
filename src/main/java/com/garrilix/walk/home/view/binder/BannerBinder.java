/*
 * Shows a HomeBannerInfo item as an auto-rotating image banner and routes a tap on a slide to a
 * screen chosen from that slide's url. onBindViewHolder copies each entry's photo into the
 * banner's data and keeps the matching entries in the holder's items list, so one position indexes
 * both. BannerViewHolder configures and starts the banner once, at creation, and receives clicks
 * as the OnBannerListener. A click posts an ActionEvent, then dispatches by the url's type through
 * HomeTaskUtils, opens an alipays: link through the system, or loads any other non-empty url in
 * WebViewActivity.
 */
package com.garrilix.walk.home.view.binder;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.garrilix.common.bean.walk.HomeBannerInfo;
import com.garrilix.common.bean.walk.HomeViewPageEvent;
import com.garrilix.common.event.ActionEvent;
import com.garrilix.common.webview.WebViewActivity;
import com.garrilix.walk.R;
import com.garrilix.walk.home.activity.DispatchActivity;
import com.garrilix.walk.home.activity.InnerSplashActivity;
import com.garrilix.walk.utils.GlideImageLoader;
import com.garrilix.walk.utils.HomeTaskUtils;
import com.youth.banner.Banner;
import com.youth.banner.listener.OnBannerListener;

import java.util.ArrayList;
import java.util.List;

import me.drakeet.multitype.ItemViewBinder;

import org.greenrobot.eventbus.EventBus;

import unnamed.DebugLog;

public class BannerBinder extends ItemViewBinder<HomeBannerInfo, BannerBinder.BannerViewHolder> {

    @NonNull
    @Override
    protected BannerViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        return new BannerViewHolder(inflater.inflate(R.layout.home_banner_ad_layout, parent, false));
    }

    @Override
    protected void onBindViewHolder(@NonNull BannerViewHolder holder, @NonNull HomeBannerInfo item) {
        // Returns without touching the holder when there is no list, so a recycled holder keeps
        // the previous item's slides and click targets.
        if (item == null || item.getData() == null || item.getData().getList() == null) {
            return;
        }
        // Photos and entries are collected in the same order: slide i shows images.get(i) and a
        // click at i reads items.get(i). For example, three entries give positions 0 to 2 in both
        // lists.
        List<String> images = new ArrayList<>();
        // Cleared before the refill below, so a reused holder replaces the old entries instead of
        // appending to them.
        holder.items.clear();
        for (int i = 0; i < item.getData().getList().size(); i++) {
            images.add(item.getData().getList().get(i).getPhoto());
        }
        holder.banner.setDatas(images);
        holder.items.addAll(item.getData().getList());
    }

    static class BannerViewHolder extends RecyclerView.ViewHolder implements OnBannerListener<String> {

        private Banner banner;

        /**
         * Starts empty and is handed both to the image loader and to the banner's first setDatas
         * call.
         */
        private List<String> images = new ArrayList<>();

        /**
         * Entries from the last bind, aligned with the slide positions; OnBannerClick reads the
         * url from here.
         */
        private List<HomeBannerInfo.DataBean.ListBean> items = new ArrayList<>();

        BannerViewHolder(@NonNull View itemView) {
            super(itemView);
            banner = itemView.findViewById(R.id.banner);
            banner.setAdapter(new GlideImageLoader(images));
            // Starts with the holder's empty list; real images arrive through setDatas() in
            // onBindViewHolder.
            banner.setDatas(images);
            // Sets the auto-play interval to 3000 and starts rotation once, when the holder is
            // created. Later binds only swap the data.
            banner.setLoopTime(3000);
            banner.setOnBannerListener(this);
            banner.start();
        }

        @Override
        public void OnBannerClick(String data, int position) {
            // Positions outside items are ignored, for example a click that arrives before the
            // first bind, while items is still empty.
            if (position >= 0 && position < items.size()) {
                DebugLog.debug("OnBannerClick", "position = " + position);
                // The event is posted before the view and context checks, so it fires even when no
                // screen is opened afterwards.
                EventBus.getDefault().post(new ActionEvent(9, 1));

                View itemView = this.itemView;
                if (itemView == null) {
                    return;
                }

                Context context = itemView.getContext();
                if (context == null) {
                    return;
                }

                String url = items.get(position).getUrl();
                // Urls that HomeTaskUtils accepts map to a type string. "flop" and "chouhongbao"
                // open InnerSplashActivity with type 0 or 3, "idionsPuzzle" posts an event that
                // switches the home pager's page, and any other type goes to DispatchActivity.
                if (HomeTaskUtils.isUrlValid(url)) {
                    String target = HomeTaskUtils.getUrlType(url);
                    if ("flop".equals(target)) {
                        Intent intent = new Intent(context, InnerSplashActivity.class);
                        intent.putExtra(InnerSplashActivity.EXTRA_TYPE, 0);
                        context.startActivity(intent);
                    } else if ("idionsPuzzle".equals(target)) {
                        EventBus.getDefault().post(new HomeViewPageEvent(HomeViewPageEvent.HOME_CCY_PAGE));
                    } else if ("chouhongbao".equals(target)) {
                        Intent intent = new Intent(context, InnerSplashActivity.class);
                        intent.putExtra(InnerSplashActivity.EXTRA_TYPE, 3);
                        context.startActivity(intent);
                    } else {
                        DispatchActivity.dispatch(context, target, "");
                    }
                } else {
                    // For urls that HomeTaskUtils rejects, an empty url does nothing and an
                    // alipays: link is handed to the system as ACTION_VIEW. Anything else opens in
                    // WebViewActivity.
                    if (!TextUtils.isEmpty(url)) {
                        if (url.startsWith("alipays:")) {
                            try {
                                Intent in1 = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                                context.startActivity(in1);
                            } catch (Exception e) {
                                new AlertDialog.Builder(context)
                                        .setMessage("未检测到支付宝客户端，请安装后重试。")
                                        .setPositiveButton("立即安装", new DialogInterface.OnClickListener() {
                                            @Override
                                            public void onClick(DialogInterface dialog, int which) {
                                                Uri alipayUrl = Uri.parse("https://d.alipay.com");
                                                context.startActivity(new Intent("android.intent.action.VIEW", alipayUrl));
                                            }
                                        }).setNegativeButton("取消", null).show();
                            }
                        } else {
                            // The url and an empty title travel as Bundle extras under the keys
                            // "Url" and "Title".
                            Intent intent = new Intent(context, WebViewActivity.class);
                            Bundle bundle = new Bundle();
                            bundle.putString("Url", url);
                            bundle.putString("Title", "");
                            intent.putExtras(bundle);
                            context.startActivity(intent);
                        }
                    }
                }
            }
        }
    }
}
