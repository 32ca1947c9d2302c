/*
 * Shows a single image ad inside a frame. loadAdForType or loadAd asks a lazily created
 * AdPresenter for an ad, and the presenter's onAdLoaded callback stores the bean and passes it to
 * setAdInfo. setAdInfo decides visibility, loads the image with Glide and reports an exposure. A
 * tap on the image opens the ad's activity URL, either as an alipays: intent or in
 * WebViewActivity, then reports a click. The adType field is set only by loadAdForType and tags
 * the AdEvent posted on the EventBus for both the show (0) and the click (1).
 */
package com.garrilix.walk.widget;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DecodeFormat;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.garrilix.common.app.AppConstants;
import com.garrilix.common.bean.TAAdBean;
import com.garrilix.common.event.AdEvent;
import com.garrilix.common.webview.WebViewActivity;
import com.garrilix.walk.R;
import com.garrilix.walk.home.model.AdPresenter;

import org.greenrobot.eventbus.EventBus;

import unnamed.AdDisplayChecker;
import unnamed.AdListener;
import unnamed.AppUtils;
import unnamed.DebugLog;
import unnamed.MainHandler;
import unnamed.ScreenUtils;
import unnamed.DelayTask;
import unnamed.SwitchConfig;
import unnamed.UserManager;

public class TuiAAdView extends FrameLayout implements View.OnClickListener {

    /**
     * Held from the constructor and used for the install check, the dialog and starting
     * activities.
     */
    private Context context;
    private ImageView adImageView;
    /**
     * Latest ad from onAdLoaded; clicks read it later, so a tap acts on whichever ad loaded last.
     */
    private TAAdBean adBean;
    /**
     * Created by the first loadAd call that passes the switch and display checks, then reused;
     * while it is null, exposure and click reports are skipped.
     */
    private AdPresenter presenter;
    private int adType;

    public TuiAAdView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TuiAAdView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initView(context);

    }

    /**
     *  显示推啊广告数据
     */
    private void setAdInfo(TAAdBean taAdBean){
        DebugLog.debug("devuser", "加载成功:");
        // If any of these is null, the current visibility is left unchanged.
        if (taAdBean==null||adImageView==null||taAdBean.getData()==null){
            return;
        }
       // When a package name is given, the ad is shown only if that app is installed on the
       // device; an empty name skips the check.
       if (!TextUtils.isEmpty(taAdBean.getData().getPackageName())){
           boolean isAppInstalled = AppUtils.isAppInstalled(context, taAdBean.getData().getPackageName());
           DebugLog.debug("TuiAAdView","setAdInfo isInstalled = "+isAppInstalled);
           if (!isAppInstalled){
               setVisibility(GONE);
               return;
           }
       }
        if (TextUtils.isEmpty(taAdBean.getData().getImageUrl())){
            setVisibility(GONE);
            return;
        }
        // The show event is posted here, before the image has loaded, once the ad has passed both
        // checks.
        setVisibility(VISIBLE);
        EventBus.getDefault().post(new AdEvent(adType,0));

        try {
            final String imageUrl = taAdBean.getData().getImageUrl();
            DebugLog.debug("TuiAAdView","gif imageUrl = "+imageUrl);
            // Glide starts from a main-thread post and loads through the application context, so
            // the request follows the application lifecycle rather than this view's; exceptions
            // inside run happen later and are not caught by the surrounding try.
            MainHandler.post(new DelayTask() {
                @Override
                public void run() {
                    // The suffix test is case-sensitive: a URL ending in .gif is decoded as an
                    // animation with ARGB_8888 and its decoded resource is disk-cached, while
                    // .GIF, or .gif followed by a query, goes through the default load.
                    if (imageUrl!=null&&imageUrl instanceof String&&imageUrl.endsWith(".gif")){
                        Glide.with(AppConstants.appContext).asGif().diskCacheStrategy(DiskCacheStrategy.RESOURCE)
                                .format(DecodeFormat.PREFER_ARGB_8888).load(imageUrl).into(adImageView);
                    }else {
                        Glide.with(AppConstants.appContext).load(imageUrl).into(adImageView);
                    }
                }
            });
            if (presenter!=null){
                // Parameters are appended with &, so the report URL is expected to carry a query
                // already; for base?a=1 the result is base?a=1&device_id=D&userId=U.
                String reportExposureParam = taAdBean.getData().getReportExposureUrl()+ "&device_id=" + ScreenUtils.getDeviceId()
                        +"&userId="+ UserManager.getInstance().getUserId();
                presenter.reportExposure(reportExposureParam);
            }
        }catch (Exception e){
            e.printStackTrace();
        }
    }




    private void initView(Context context){
        this.context = context;
        // Inflated without a parent and then added, so the layout root becomes this frame's child.
        View mView = inflate(context, R.layout.tui_a_ad_view,null);
         adImageView = (ImageView)mView.findViewById(R.id.tui_a_iv);
         LinearLayout taLinearLayout = (LinearLayout)mView.findViewById(R.id.tui_a_ad_lay);
         adImageView.setOnClickListener(this);
        addView(mView);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.tui_a_iv:
                //打开推啊广告
                openAdTarget();

                if (presenter !=null){
                    if (adBean ==null||adBean.getData()==null||TextUtils.isEmpty(adBean.getData().getReportClickUrl())){
                        return;
                    }
                    String reportClickParam = adBean.getData().getReportClickUrl() + "&device_id=" + ScreenUtils.getDeviceId()
                            +"&userId="+ UserManager.getInstance().getUserId();
                    presenter.reportClick(reportClickParam);
                }
                break;
        }
    }

    private void postAdClickEvent(){
        EventBus.getDefault().post(new AdEvent(adType,1));
    }
    /**
     *  打开广告
     */
    private void openAdTarget() {
        // With no target URL nothing happens, not even the click event.
        if (context == null || adBean == null || adBean.getData() == null || TextUtils.isEmpty(adBean.getData().getActivityUrl())) {
            return;
        }
        postAdClickEvent();

        // URLs with the alipays: scheme go straight to a VIEW intent; if starting it throws, for
        // example when no app handles the scheme, a dialog offers an install page or cancel.
        if (adBean.getData().getActivityUrl().startsWith("alipays:")) {
            try {
                Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(adBean.getData().getActivityUrl()));
                context.startActivity(intent);
            } catch (Exception e) {
                new AlertDialog.Builder(context)
                        .setMessage("未检测到支付宝客户端，请安装后重试。")
                        .setPositiveButton("立即安装", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialogInterface, int i) {

                                Uri alipayUrl = Uri.parse("https://d.alipay.com");
                                context.startActivity(new Intent("android.intent.action.VIEW", alipayUrl));
                            }
                        }).setNegativeButton("取消", null).show();
            }
        } else {
            // Other URLs get the device and user ids appended with & and open in WebViewActivity,
            // passed under the keys Url, Title, showHead and Task.
            String url = adBean.getData().getActivityUrl() + "&device_id=" + ScreenUtils.getDeviceId()
                    +"&userId="+ UserManager.getInstance().getUserId();
            Intent intent = new Intent(context, WebViewActivity.class);
            Bundle bundle = new Bundle();

            bundle.putString("Url", url);
            bundle.putString("Title", adBean.getData().getExtTitle());
            bundle.putBoolean("showHead", true);
            bundle.putString("Task", "H5");
            intent.putExtras(bundle);
            context.startActivity(intent);
        }
    }



    public void loadAd(String positionId, int adType) {
        // When the switch is off or the display checker refuses, the call returns without a
        // request and the view's visibility stays as it was.
        if (SwitchConfig.config.getTaSdkSwitch()==0){
            return;
        }
        if(!AdDisplayChecker.canShow()){
            return;
        }

        if (presenter==null){
            presenter = new AdPresenter(new AdListener() {
                @Override
                public void onAdLoaded(TAAdBean taAdBean, String s) {
                    // A null result is dropped, which keeps the previous ad and its click target.
                    if (taAdBean==null){
                        return;
                    }
                    adBean = taAdBean;
                    setAdInfo(adBean);
                }

                @Override
                public void onAdStart() {

                }

                @Override
                public void onAdComplete() {

                }

                @Override
                public void onAdDismiss() {

                }

                @Override
                public void onAdFailed(String errorMsg, int adType1) {

                }

                @Override
                public void onAdCancel() {

                }
            });
        }
        // Each call requests a new ad; adType is not stored here, so events keep the value from
        // the last loadAdForType call, or 0 if there was none.
        presenter.loadAd(positionId,adType);

    }

    public void loadAdForType(String positionId, int adType){
        // Stored before loading, so the AdEvent posted when the ad shows carries this type.
        this.adType = adType;
        loadAd(positionId,adType);
    }
}
