/*
 * A full-screen splash container that decides when the app may move on from the splash. On
 * creation it registers for SplashCloseEvent, inflates its layout and builds a SplashAdPresenter
 * on the hosting FragmentActivity. It then either closes after a short delay without an ad, as the
 * stored switch and the SwitchConfig flags decide, or loads a splash ad and shows it once loaded.
 * Every close path meets in initEvent, which calls the close listener, drops the loading dialog
 * and hides the view. show2 attaches the view to the activity's content and starts the presenter.
 */
package com.garrilix.walk.widget;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.FragmentActivity;

import com.gyf.immersionbar.ImmersionBar;
import com.garrilix.ad.msdk.presenter.SplashAdPresenter;
import com.garrilix.common.dialog.LoadingDialog;
import com.garrilix.common.event.SplashCloseEvent;
import com.garrilix.walk.R;
import com.garrilix.walk.databinding.SplashViewLayoutBinding;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import unnamed.AdDisplayChecker;
import unnamed.AdEventListener;
import unnamed.DelayTask;
import unnamed.MainHandler;
import unnamed.SplashManager;
import unnamed.SpUtils;
import unnamed.SwitchConfig;

/**
 * 封装开屏界面 处理是否进入主页逻辑
 * 预先加载开屏数据
 */
public class SplashView extends FrameLayout {
    private Context context;
    private SplashAdPresenter splashAdPresenter;
    private CloseListener closeListener;
    private SplashViewLayoutBinding binding;
    /** Closed without an ad, as the switches say; the presenter's end is then no second close. */
    private boolean closeAtOnce;

    public SplashView(@NonNull Context context) {
        this(context, null);
    }

    public SplashView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        initView();
    }

    /**
     * 首次校验
     */
    private void initView() {
        // The guard keeps a repeated init from registering twice; onDetachedFromWindow
        // unregisters.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        View rootView = LayoutInflater.from(context).inflate(R.layout.splash_view_layout, null);
        binding = DataBindingUtil.bind(rootView);
        // The context must be a FragmentActivity, or this cast fails.
        splashAdPresenter = new SplashAdPresenter((FragmentActivity) context,
                binding.adSplashContent, new AdEventListener() {
            @Override
            public void onAdShow() {
            }

            @Override
            public void onAdDismiss() {
                // When the ad ends, the close goes through SplashCloseEvent unless the view
                // already closed without an ad.
                dismissLoadingDialog();
                if (!closeAtOnce) {
                    EventBus.getDefault().post(new SplashCloseEvent());
                }
            }
        }, binding.skipTv, 2);
        addView(rootView);
        setVisibility(View.GONE);
        int toolSwitch = SpUtils.getInt("KEY_TO_MAIN_ACTIVITY", 2);
        Log.e("SplashView", "toolSwitch:" + toolSwitch);
        // A stored value of 1 with isStoreKpSwitch off, like 0 with isXxlKpSwitch off below,
        // closes without loading an ad. Any other value, including the default 2, falls through to
        // loadSplashAd.
        if (toolSwitch == 1 && !SwitchConfig.config.isStoreKpSwitch()) {
            closeAtOnce = true;
            // The task is handed to MainHandler with a delay of 100. It calls the listener itself
            // and also posts the event so that subscribers see the close.
            MainHandler.postDelayed(new DelayTask() {
                @Override
                public void run() {
                    if (closeListener != null) {
                        closeListener.onSplashClose();
                    }
                    Log.e("SplashView", "onSplashClose000--");
                    EventBus.getDefault().post(new SplashCloseEvent());
                }
            }, 100);
            return;
        }
        if (toolSwitch == 0 && !SwitchConfig.config.isXxlKpSwitch()) {
            closeAtOnce = true;
            MainHandler.postDelayed(new DelayTask() {
                @Override
                public void run() {
                    if (closeListener != null) {
                        closeListener.onSplashClose();
                    }
                    Log.e("SplashView", "onSplashClose1111--");
                    EventBus.getDefault().post(new SplashCloseEvent());
                }
            }, 100);
            return;
        }


        Log.e("SplashView", "开始处理开屏");
        setClickable(false);
        setBackgroundColor(getResources().getColor(R.color.transparent));
        loadSplashAd();
    }

    /**
     * 开屏广告显示二次校验
     */
    public void show2() {
        // The context must be an Activity here.
        ImmersionBar mImmersionBar = ImmersionBar.with((Activity) context);

        mImmersionBar.transparentStatusBar();
        mImmersionBar.init();

        // Any earlier dialog is dropped before a new one is shown.
        dismissLoadingDialog();
        showLoadingDialog();
        ViewGroup viewGroup = ((Activity) context).findViewById(android.R.id.content);

        // The view adds itself to the activity's content view; adding it again while it still has
        // a parent would throw.
        if (viewGroup != null) {
            viewGroup.addView(this);
        }
        setClickable(false);
        setBackgroundColor(getResources().getColor(R.color.transparent));
        splashAdPresenter.start();
    }

    @Subscribe
    public void initEvent(SplashCloseEvent event) {
        if (closeListener != null && !closeAtOnce) {
            closeListener.onSplashClose();
        }
        // On the instant-close path the delayed close task has already called the listener directly.
        dismissLoadingDialog();
        // The view is hidden but stays attached.
        setVisibility(View.GONE);
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        EventBus.getDefault().unregister(this);
    }

    public void setCloseListener(CloseListener closeListener) {
        this.closeListener = closeListener;
    }

    public interface CloseListener {
        void onSplashClose();
    }

    private LoadingDialog loadingDialog = null;

    private void showLoadingDialog() {
        // Only one dialog is kept: an existing one is dismissed before it is replaced.
        if (loadingDialog != null) {
            loadingDialog.dismissDialog();
        }
        loadingDialog = new LoadingDialog(context, "加载中,请稍候...", false, true);
        loadingDialog.show();
    }

    private void dismissLoadingDialog() {
        if (loadingDialog != null) {
            loadingDialog.dismissDialog();
            loadingDialog = null;
        }
    }

    public void loadSplashAd() {
        // The view stays hidden until SplashManager reports a loaded ad.
        SplashManager.INSTANCE.load(new SplashManager.SplashLoadListener() {
            @Override
            public void onSplashLoadSuccess() {
                setVisibility(View.VISIBLE);
                // The loading dialog stays up until the splash closes when showing is not allowed,
                // though the view is made visible.
                if (AdDisplayChecker.canShow()) {
                    Log.e("SplashView", "onSplashLoadSuccess--show-ad");
                    dismissLoadingDialog();
                    splashAdPresenter.showAd(SplashManager.INSTANCE.getSplashAdData());
                }
            }
        });
    }
}
