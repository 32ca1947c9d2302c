/*
 * Builds and maintains the "me" screen. onCreateView inflates the layout, registers a binder for
 * each item class in a MultiTypeAdapter, wires pull-to-refresh and the empty view, subscribes to
 * EventBus and schedules the first refresh. A refresh asks HomeMePresenter for data, which comes
 * back through showItems or showError. showItems moves most feature entries out of the list into a
 * separate collection, and openUserSettings hands that collection to the settings screen. EventBus
 * events either patch the user's gold in place or mark a refresh for refreshIfPending to run.
 */
package com.garrilix.walk.home.view;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.garrilix.common.bean.walk.GoldUpdateEvent;
import com.garrilix.common.bean.walk.HomeBannerInfo;
import com.garrilix.common.bean.walk.HomeImageAdTask;
import com.garrilix.common.bean.walk.HomeImageTask;
import com.garrilix.common.bean.walk.HomeMeCompany;
import com.garrilix.common.bean.walk.HomeMeDivider;
import com.garrilix.common.bean.walk.HomeMeFeatures;
import com.garrilix.common.bean.walk.HomeMeUserInfo;
import com.garrilix.common.bean.walk.HomeTask;
import com.garrilix.common.bean.walk.SynWeChatEvent;
import com.garrilix.common.bean.walk.TabConfigEvent;
import com.garrilix.common.event.EventCodes;
import com.garrilix.common.utils.ClickUtils;
import com.garrilix.walk.widget.PullRefreshLayout;
import com.garrilix.common.widget.XLinearLayoutManager;
import com.garrilix.walk.R;
import com.garrilix.walk.home.activity.UserSettingActivity;
import com.garrilix.walk.home.presenter.HomeMePresenter;
import com.garrilix.walk.home.view.binder.BannerBinder;
import com.garrilix.walk.home.view.binder.HomeMeDividerBinder;
import com.garrilix.walk.home.view.binder.HomeTaskItemViewBinder;
import com.garrilix.walk.home.view.binder.ImageAdBinder;
import com.garrilix.walk.home.view.binder.UserInfoBinder;
import com.garrilix.walk.home.view.binder.FeatureBinder;
import com.garrilix.walk.home.view.binder.HomeCompanyBinder;
import com.garrilix.walk.home.view.binder.HorizontalImageBinder;
import com.garrilix.walk.utils.GoldUtils;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import me.drakeet.multitype.MultiTypeAdapter;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import unnamed.DebugLog;
import unnamed.HomeMeActionListener;
import unnamed.SpUtils;

public class HomeMeView implements PullRefreshLayout.OnRefreshListener {

    private static final String TAG = "\u14ee";
    private Context context;
    private HomeMePresenter presenter;
    private HomeMeActionListener config;
    /**
     * Backing list given to the adapter. showItems replaces its content rather than appending, and
     * onGoldUpdateEvent acts only when its first element is user info.
     */
    private List<Object> items;
    // 装载主页面内容的
    private View rootView;
    private RecyclerView recyclerView;
    private MultiTypeAdapter adapter;
    private XLinearLayoutManager layoutManager;
    private TextView emptyView;
    private PullRefreshLayout refreshLayout;
    private ProgressBar loadingBar;
    private RelativeLayout gamesCenterView;
    /**
     * Holds the feature entries that filterFeatures moves out of the list; it stays null until
     * onCreateView creates it.
     */
    private List<HomeMeFeatures.DataBean.ListBean> features;
    /**
     * Set by a WeChat sync event and consumed once by refreshIfPending.
     */
    private boolean pendingRefresh;
    /**
     * Starts at 1, is reset to 1 by onRefresh and is incremented after each non-empty result, so
     * after one refresh and one result it is 2.
     */
    private int page = 1;

    public HomeMeView(Context context, HomeMePresenter presenter, HomeMeActionListener cfg) {
        this.items = new ArrayList<>();
        this.context = context;
        this.presenter = presenter;
        this.config = cfg;
    }

    /**
     * 显示任务列表
     */
    public void showItems(List<Object> items) {
        hideLoading();
        if (refreshLayout != null) {
            refreshLayout.setRefreshing(false);
        }

        if (adapter != null) {
            // An empty or null result keeps the current list. The empty view appears only if the
            // adapter has nothing to show, and page is not incremented.
            if (items == null || items.isEmpty()) {
                if (adapter.getItems() != null && adapter.getItems().isEmpty()) {
                    showEmptyView();
                }
                return;
            }
            this.items.clear();
            this.items.addAll(items);

            // Filtering runs on the copied list before it reaches the adapter, so the moved
            // feature entries never render in this list.
            filterFeatures();
            com.garrilix.common.app.AppConstants.INSTANCE.refreshConfig();
            hideEmptyView();
            adapter.setItems(this.items);
            adapter.notifyDataSetChanged();
            page++;
        }

    }

    /**
     * 分割数据
     */
    private void filterFeatures() {
        // Iterating a CopyOnWriteArrayList snapshot lets items.remove run inside the loop without
        // a ConcurrentModificationException. Feature entries named user agreement, privacy policy,
        // about us, version update or contact support stay in the list, and the user agreement is
        // flagged as first. Every other feature entry is cleared into features and removed from
        // the list.
        if (items != null && !items.isEmpty()) {
            features.clear();
            for (Object o : new CopyOnWriteArrayList<>(items)) {
                if (o instanceof HomeMeFeatures.DataBean.ListBean) {
                    HomeMeFeatures.DataBean.ListBean bean = (HomeMeFeatures.DataBean.ListBean) o;
                    String name = bean.getText();
                    if ("用户协议".equals(name)
                            || "隐私政策".equals(name)
                            || "关于我们".equals(name)
                            || "版本更新".equals(name)
                            || "联系客服".equals(name)) {
                        if ("用户协议".equals(name)) {
                            bean.setFirst(true);
                        }
                        continue;
                    }
                    features.add(bean);
                    items.remove(o);
                }
            }
        }
    }


    /**
     * 处理错误信息
     */
    public void showError(String message) {
        hideLoading();
        if (refreshLayout != null) {
            refreshLayout.setRefreshing(false);
        }
        if (adapter != null) {
            // With nothing loaded yet, an error leaves the empty view visible, and tapping it
            // retries the refresh; with existing items, those items stay on screen.
            if (adapter.getItems() == null || adapter.getItems().isEmpty()) {
                showEmptyView();
            } else {
                hideEmptyView();
            }
        }
        DebugLog.error(TAG, message);
    }

    /**
     * Returns the games_center_view child of the inflated layout, or null before onCreateView has
     * run.
     */
    public View getView() {
        return gamesCenterView;
    }

    /**
     * 监听消息
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onSynWeChatEvent(SynWeChatEvent message) {
        if (message != null && message.isSynWeChat()) {
            pendingRefresh = true;
            DebugLog.info(TAG, "onSynWeChatEvent");
        }
    }

    public void refreshIfPending() {
        if (pendingRefresh) {
            pendingRefresh = false;
            onRefresh();
        }
    }


    /**
     * Gold is read from the value stored under KEY_USER_GOLD, defaulting to "0", and written into
     * the user info item, and only position 0 is redrawn. Nothing happens unless that first item
     * is a HomeMeUserInfo with data.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onGoldUpdateEvent(GoldUpdateEvent event) {
        if (event != null && items != null && !items.isEmpty()) {
            Object o = items.get(0);
            if (o instanceof HomeMeUserInfo) {
                HomeMeUserInfo userInfo = (HomeMeUserInfo) o;
                HomeMeUserInfo.DataBean userData = userInfo.getData();
                if (userData != null) {
                    userData.setGold(GoldUtils.parseGold(SpUtils.getString("KEY_USER_GOLD", "0")));
                    if (adapter != null) {
                        adapter.notifyItemChanged(0);
                    }
                }
            }
        }
    }


    /**
     * 刷新，每次刷新重置当前页号为 1
     */
    @Override
    public void onRefresh() {
        // Every pull, empty-view tap, pending refresh and the delayed first refresh goes through
        // here and restarts from page 1. With no presenter it stops before any request is made or
        // any TabConfigEvent is posted.
        page = 1;
        hideLoading();
        hideEmptyView();
        if (presenter != null) {
            presenter.onStart();
        } else return;

        presenter.onRefresh(page);

        EventBus.getDefault().post(new TabConfigEvent());

    }


    private void hideLoading() {
        if (loadingBar != null) {
            loadingBar.setVisibility(View.GONE);
        }
    }

    private void showEmptyView() {
        if (emptyView != null) {
            emptyView.setVisibility(View.VISIBLE);
        }
    }

    private void hideEmptyView() {
        if (emptyView != null) {
            emptyView.setVisibility(View.GONE);
        }
    }

    public void unregisterEventBus() {
        EventBus.getDefault().unregister(this);
    }

    public void openUserSettings() {
        Intent intent = new Intent(context, UserSettingActivity.class);
        // The cast holds because features is the ArrayList made in onCreateView; the settings
        // screen receives whatever filterFeatures last split off.
        intent.putExtra("HomeMeFeaturesList", (Serializable) features);
        context.startActivity(intent);
    }

    public void onStop() {
    }

    /**
     * EventBus registration comes last, after the views exist, and the presenter's onDestroy
     * undoes it through unregisterEventBus. Running this method twice without unregistering would
     * make EventBus reject the second registration.
     */
    public void onCreateView(Bundle savedInstanceState) {
        if (context == null) return;
        // The layout is inflated with no parent; the returned root is used to find children and to
        // schedule the first refresh.
        rootView = LayoutInflater.from(context).inflate(R.layout.home_me_view, null);
        features = new ArrayList<>();
        //设置Adapter
        adapter = new MultiTypeAdapter();
        //设置类型
        UserInfoBinder infoBinder = new UserInfoBinder(config);
        adapter.register(HomeMeUserInfo.class, infoBinder);
        adapter.register(HomeBannerInfo.class, new BannerBinder());
        // Each class that can appear in a result list needs a binder registered here.
        adapter.register(HomeTask.DataBean.ListBean.class, new HomeTaskItemViewBinder(EventCodes.TASK_CLICK, 0, null));
        adapter.register(HomeMeFeatures.DataBean.ListBean.class, new FeatureBinder());
        adapter.register(HomeMeDivider.class, new HomeMeDividerBinder());
        adapter.register(HomeMeCompany.class, new HomeCompanyBinder());
        adapter.register(HomeImageTask.class, new HorizontalImageBinder());
        adapter.register(HomeImageAdTask.class, new ImageAdBinder());

        //初始化View中的组件
        gamesCenterView = rootView.findViewById(R.id.games_center_view);
        recyclerView = rootView.findViewById(R.id.recycler_view);
        emptyView = rootView.findViewById(R.id.empty_view);

        loadingBar = rootView.findViewById(R.id.loading_bar);
        loadingBar.setVisibility(View.GONE);
        refreshLayout = rootView.findViewById(R.id.pull_refresh_layout);

        layoutManager = new XLinearLayoutManager(context);
        layoutManager.setOrientation(RecyclerView.VERTICAL);

        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(adapter);
        // With no item animator, the notifyItemChanged(0) call from gold updates redraws the row
        // without a change animation.
        recyclerView.setItemAnimator(null);

        refreshLayout.setOnRefreshListener(this);

        // The first refresh runs 200 ms after creation through the root view's message queue
        // rather than immediately.
        rootView.postDelayed(new Runnable() {
            @Override
            public void run() {
                onRefresh();
            }
        }, 200L);

        emptyView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (ClickUtils.isSafeClick()) {
                    onRefresh();
                }
            }
        });
        //注册事件总线
        EventBus.getDefault().register(this);
    }


}
