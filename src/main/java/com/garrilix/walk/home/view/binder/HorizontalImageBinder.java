/*
 * Renders a HomeImageTask item either as one clickable image or as a grid row of several images,
 * depending on how many entries the item holds. onBindViewHolder picks the mode by list size. With
 * one entry it loads that entry's src through Glide into singleImageView and stores its url on the
 * holder. With more than one it sizes the grid to one column per entry and passes the list to the
 * holder's HomeImageTaskAdapter, and with none it hides both views. The holder's clickable flag
 * and url link binding to onClick: only the single-image mode responds to taps on the whole row,
 * and the tap is routed by url type.
 */
package com.garrilix.walk.home.view.binder;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.garrilix.common.bean.walk.HomeImageTask;
import com.garrilix.common.bean.walk.HomeViewPageEvent;
import com.garrilix.common.bean.walk.MusicTaskEvent;
import com.garrilix.common.bean.walk.SleepRecordEvent;
import com.garrilix.common.webview.WebViewActivity;
import com.garrilix.common.widget.XGridLayoutManager;
import com.garrilix.walk.R;
import com.garrilix.walk.home.activity.DispatchActivity;
import com.garrilix.walk.home.activity.InnerSplashActivity;
import com.garrilix.walk.home.adapter.HomeImageTaskAdapter;
import com.garrilix.walk.utils.HomeTaskUtils;
import com.garrilix.walk.widget.RoundedImageView;

import java.util.List;

import me.drakeet.multitype.ItemViewBinder;

import org.greenrobot.eventbus.EventBus;

import com.garrilix.common.app.AppConstants;
import unnamed.EventTracker;
import unnamed.DebugLog;

public class HorizontalImageBinder extends ItemViewBinder<HomeImageTask,
        HorizontalImageBinder.HorizontalImageViewHolder> {

    private String logTag = "HorizontalImageViewBinder";
    /**
     * Column count used when a holder is created; binding with several entries replaces the layout
     * manager with one sized to the list.
     */
    private static int spanCount = 2;

    @Override
    protected void onBindViewHolder(@NonNull HorizontalImageViewHolder holder, @NonNull HomeImageTask item) {
        if (item == null || item.getData() == null || item.getData().getList() == null) {
            return;
        }
        // The background is reset to fully transparent (alpha 00) before the size check, so only
        // the single-image branch below paints an opaque colour.
        if (holder.getAbsoluteAdapterPosition() == 1) {
            holder.imageLayout.setBackgroundColor(Color.parseColor("#00FFFFFF"));
        } else {
            holder.imageLayout.setBackgroundColor(Color.parseColor("#00FFFFFF"));
        }
        int size = item.getData().getList().size();
        DebugLog.error(logTag, "image size = " + size);
        if (size == 1) {
            // Only this branch enables taps on the row; onClick reads the clickable flag and the
            // url set here.
            holder.clickable = true;
            // 根据 背景 选择 图案颜色
            if (item.getPosition() == 1) {
                // An item at position 1 gets a light grey background (#F5F5F5); any other position
                // gets white.
                holder.imageLayout.setBackgroundColor(Color.parseColor("#F5F5F5"));
            } else {
                holder.imageLayout.setBackgroundColor(Color.parseColor("#FFFFFF"));
            }
            HomeImageTask.DataBean.ListBean imageInfo = item.getData().getList().get(0);
            // Kept on the holder so onClick can route the tap later without needing the item.
            holder.url = imageInfo.getUrl();
            holder.recyclerView.setVisibility(View.GONE);
            holder.singleImageView.setVisibility(View.VISIBLE);
            Glide.with(holder.singleImageView)
                    .load(imageInfo.getSrc())
                    .into(holder.singleImageView);
        } else if (size > 1) {
            // In grid mode the row itself ignores taps, because onClick returns while clickable is
            // false.
            holder.clickable = false;
            holder.recyclerView.setVisibility(View.VISIBLE);
            holder.singleImageView.setVisibility(View.GONE);
            Context context = holder.recyclerView.getContext();
            if (context != null) {
                // One column per entry, so three entries lay out as a single row of three. A new
                // layout manager is built on every bind in this branch.
                XGridLayoutManager layoutManager =
                        new XGridLayoutManager(context, size);
                holder.recyclerView.setLayoutManager(layoutManager);
            }
            holder.updateAdapter(item.getData().getList());
        } else {
            holder.recyclerView.setVisibility(View.GONE);
            holder.singleImageView.setVisibility(View.GONE);
        }
    }

    @NonNull
    @Override
    protected HorizontalImageViewHolder onCreateViewHolder(
            @NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        View view = inflater.inflate(R.layout.home_horizontal_image_task_view, parent, false);
        return new HorizontalImageViewHolder(view);
    }

    static final class HorizontalImageViewHolder extends RecyclerView.ViewHolder
            implements View.OnClickListener {

        private RelativeLayout imageLayout;
        private RecyclerView recyclerView;
        private RoundedImageView singleImageView;
        private HomeImageTaskAdapter adapter;
        private String url;
        private boolean clickable;

        private HorizontalImageViewHolder(@NonNull View itemView) {
            super(itemView);
            imageLayout = itemView.findViewById(R.id.image_lay);
            recyclerView = itemView.findViewById(R.id.recycler_view);
            singleImageView = itemView.findViewById(R.id.single_image_view);
            // The grid starts with spanCount columns and an empty adapter. onBindViewHolder may
            // swap the layout manager but keeps reusing this adapter.
            recyclerView.setLayoutManager(
                    new XGridLayoutManager(itemView.getContext(), spanCount));
            adapter = new HomeImageTaskAdapter();
            recyclerView.setAdapter(adapter);
            itemView.setOnClickListener(this);
        }

        /**
         * Replaces the adapter's data and redraws the whole grid; it does nothing if no adapter
         * exists.
         */
        private void updateAdapter(List<HomeImageTask.DataBean.ListBean> list) {
            if (adapter == null) {
                return;
            }
            adapter.setData(list);
            adapter.notifyDataSetChanged();
        }

        @Override
        public void onClick(View v) {
            View itemView = this.itemView;
            if (itemView == null) {
                return;
            }
            Context context = itemView.getContext();
            if (context == null) {
                return;
            }
            // Taps do nothing unless the last bind used the single-image mode.
            if (!clickable) {
                return;
            }
            // Accepted urls route by type. "flop" and "chouhongbao" open InnerSplashActivity with
            // type 0 or 3, and "idionsPuzzle" switches the home page. "shuimian" and "yinyue" post
            // a SleepRecordEvent or MusicTaskEvent and record a tracking event. Any other type
            // goes to DispatchActivity.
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
                } else if ("shuimian".equals(target)){
                    EventBus.getDefault().post(new SleepRecordEvent());
                    EventTracker.getInstance().track(AppConstants.TRACK_CATEGORY, "sleepicon-click");
                } else if ("yinyue".equals(target)) {
                    EventBus.getDefault().post(new MusicTaskEvent());
                    EventTracker.getInstance().track(AppConstants.TRACK_CATEGORY, "musicicon-click");
                } else {
                    DispatchActivity.dispatch(context, target, "");
                }
            } else {
                // Any url that HomeTaskUtils rejects is passed, as it is, to WebViewActivity under
                // the "Url" extra, with an empty "Title".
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
