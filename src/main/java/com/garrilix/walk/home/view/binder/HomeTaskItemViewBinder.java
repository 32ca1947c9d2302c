/*
 * Binds each home-page task bean into one row of a multi-type RecyclerView list and turns taps on
 * that row into navigation, ads, dialogs or EventBus posts. The binder copies task fields into a
 * HomeTaskViewHolder, loads icons and text, and rounds the corners of the first and last rows so
 * consecutive rows read as one card. It finishes with the holder's refreshButtonState, whose
 * visibility and button choices override the earlier ones. A tap is routed first by rule_id, then
 * by the type read from a valid URL, then by app-scheme prefixes, and otherwise opens the raw URL.
 * Holders whose task URL ends with certain suffixes listen on the default EventBus only while
 * their button view is attached.
 */
package com.garrilix.walk.home.view.binder;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DecodeFormat;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.hjq.shape.layout.ShapeConstraintLayout;
import com.hjq.shape.layout.ShapeLinearLayout;
import com.hjq.shape.view.ShapeTextView;
import com.garrilix.ad.msdk.presenter.BestInterFullRewardAdPresenter;
import com.garrilix.answer.mvvm.ui.dialog.WithdrawExtraDialog;
import com.garrilix.answer.mvvm.ui.dialog.WithdrawExtraDialogFragment;
import com.garrilix.common.app.AppConstants;
import com.garrilix.common.bean.walk.HomeTask;
import com.garrilix.common.bean.walk.HomeViewPageEvent;
import com.garrilix.common.bean.walk.TaskWithdrawEvent;
import com.garrilix.common.event.EventCodes;
import com.garrilix.common.event.ExtraAdEndEvent;
import com.garrilix.common.bean.walk.GuideTouchEvent;
import com.garrilix.common.event.SignWithdrawEvent;
import com.garrilix.common.event.TaskClickEvent;
import com.garrilix.common.event.TaskStatEvent;
import com.garrilix.common.event.WithdrawCloseEvent;
import com.garrilix.common.helper.ToastHelper;
import com.garrilix.common.utils.ClickUtils;
import com.garrilix.common.utils.ToastUtils;
import com.garrilix.common.webview.WebViewActivity;
import com.garrilix.jxjb.withdraw.fragment.WithdrawFragment;
import com.garrilix.jxjb.withdraw.viewmodel.WithdrawViewModel;
import com.garrilix.walk.R;
import com.garrilix.walk.guide.GuideFingerHelper;
import com.garrilix.walk.home.activity.DispatchActivity;
import com.garrilix.walk.home.activity.HomeActivity;
import com.garrilix.walk.home.activity.InnerSplashActivity;
import com.garrilix.walk.plays.activity.CashRedEnvelopeActivity;
import com.garrilix.walk.plays.activity.HbyActivity;
import com.garrilix.common.utils.AppInstallUtils;
import unnamed.AppUtils;
import com.garrilix.walk.utils.HomeTaskUtils;
import com.garrilix.common.utils.TimeUtils;
import com.lxj.xpopup.core.BasePopupView;

import java.net.URLDecoder;
import java.util.HashMap;

import me.drakeet.multitype.ItemViewBinder;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.ThreadMode;

import unnamed.AdLoadListener;
import unnamed.AppConfigRequest;
import unnamed.DebugLog;
import unnamed.DensityUtils;
import unnamed.DialogDismissListener;
import unnamed.EventTracker;
import unnamed.RewardVideoDispatcher;
import com.hjq.shape.builder.ShapeDrawableBuilder;
import unnamed.SpUtils;
import unnamed.HomeStepCallback;
import unnamed.UserStatsTracker;

public class HomeTaskItemViewBinder extends ItemViewBinder<HomeTask.DataBean.ListBean, HomeTaskItemViewBinder.HomeTaskViewHolder> {
    /**
     * Static, so one slot is shared by every binder and holder. It is read only in
     * onTaskWithdrawEvent, where a non-null value is cast to WithdrawExtraDialog.
     */
    private static BasePopupView popupView;

    /**
     * Page index passed in by the creator. Each bound holder copies it into its position field,
     * which later travels to WebViewActivity as "position".
     */
    private int pageIndex;
    private int moduleType;
    /**
     * Handed to every holder at creation. onClick reads user info from it to decide whether the
     * first row's finger guide should include the withdraw step.
     */
    private HomeStepCallback  userProvider;

    /**
     * The three arguments are fixed for the binder's lifetime, so every row it binds shares the
     * same page index, module type and user provider.
     */
    public HomeTaskItemViewBinder(int pageIndex,int moduleType,HomeStepCallback  userProvider) {
        this.pageIndex = pageIndex;
        this.moduleType = moduleType;
        this.userProvider = userProvider;
    }
    /**
     * Maps a task's index to that row's guide button layout, presumably so a guide can find its
     * target row. It is static, so every binder instance shares one map, and a later bind with the
     * same index replaces the earlier entry.
     */
    public static HashMap<Integer, ViewGroup> holderViews = new HashMap<>();
    @NonNull
    @Override
    protected HomeTaskViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        // Each holder receives the binder's userProvider here. It needs it before any bind
        // happens, because the holder stores it as presenterProvider in its constructor.
        return new HomeTaskViewHolder(inflater.inflate(R.layout.new_home_task_layout, parent, false), userProvider);
    }

    /**
     * Runs for every visible task. Later steps in this method override earlier ones for the same
     * views, so refreshButtonState, called last, has the final say on button and progress
     * visibility.
     */
    @Override
    protected void onBindViewHolder(@NonNull HomeTaskViewHolder holder, @NonNull HomeTask.DataBean.ListBean task) {
        // Marks the holder as not recyclable, so RecyclerView does not reuse it for another task.
        // That keeps a holder's EventBus registration tied to a single task bean.
        holder.setIsRecyclable(false);
        // True only for a valid URL whose type is "sjjetx" and whose button reads "明日提现". Such
        // rows are taken out of holderViews; every other row registers its guide button layout
        // there.
        boolean b = HomeTaskUtils.isUrlValid(task.getUrl())
                && "sjjetx".equals(HomeTaskUtils.getUrlType(task.getUrl()))
                && task.getBtnContent().equals("明日提现");
        if (!b) {
            holderViews.put(task.getIndex(), holder.guideButtonLayout);
        } else {
            holderViews.remove(task.getIndex());
        }
        // For the two SDK task types, the task's times count is stored under a fixed preference
        // key on each bind, so the stored value follows the latest list data.
        if ("tencentDownload".equals(HomeTaskUtils.getUrlType(task.getUrl()))) {
            SpUtils.put("key_sdk_app_times", task.getTimes());
        }
        if ("tencentVideo".equals(HomeTaskUtils.getUrlType(task.getUrl()))) {
            SpUtils.put("key_sdk_video_times", task.getTimes());
        }
        holder.url = task.getUrl();
        holder.rootLayout.setBackgroundColor(Color.parseColor("#FFEED9"));
        // Stores the binder's page index, not the row's adapter position.
        holder.position = pageIndex;
        // Appending "" turns a null URL into the text "null". onTaskWithdrawEvent can then call
        // equals on taskType without a null check.
        holder.taskType = task.getUrl() + "";
        holder.task = task;
        holder.taskId = task.getTask_id();
        holder.viewTime = task.getViewTime();
        // Defaults a missing reward to "0", because DispatchActivity.start receives this string.
        holder.rewardGold = TextUtils.isEmpty(task.getRewardGold()) ? "0" : task.getRewardGold();
        holder.title = task.getTitle();
        holder.todaySteps = task.getTodaySteps();
        holder.hasGotStepRed = task.isHasGotStepRed();
        holder.moduleType = moduleType;

        String icon = task.getIcon();
        // A URL ending in ".gif" is decoded as an animated GIF in ARGB_8888, with only the decoded
        // resource kept in the disk cache. Any other icon, including null, goes through the plain
        // load below.
        if (icon != null && icon.endsWith(".gif")) {
            DebugLog.error("iconUrl", "gif iconUrl = " + icon);
            Glide.with(AppConstants.appContext)
                    .asGif()
                    .format(DecodeFormat.PREFER_ARGB_8888)
                    .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
                    .load(task.getIcon())
                    .into(holder.iconView);
        } else {
            Glide.with(AppConstants.appContext)
                    .load(task.getIcon())
                    .into(holder.iconView);
        }

        // Html.fromHtml can throw on malformed markup. In that case the title is cleared and
        // hidden, the same as for an empty title.
        try {
            // 检查任务标题是否有效
            if (TextUtils.isEmpty(task.getTitle())) {
                holder.titleView.setText("");
                holder.titleView.setVisibility(View.GONE);
            } else {
                holder.titleView.setText(Html.fromHtml(task.getTitle()));
                holder.titleView.setVisibility(View.VISIBLE);
            }
        } catch (Exception e) {
            e.printStackTrace();
            holder.titleView.setText("");
            holder.titleView.setVisibility(View.GONE);
        }

        // Same rule as the title: empty or unparsable HTML hides the detail line.
        // refreshButtonState may hide it again afterwards when the task shows a progress bar.
        try {
            // 检查任务内容是否有效
            if (TextUtils.isEmpty(task.getContent())) {
                holder.detailContent.setText("");
                holder.detailContent.setVisibility(View.GONE);
            } else {
                holder.detailContent.setText(Html.fromHtml(task.getContent()));
                holder.detailContent.setVisibility(View.VISIBLE);
            }
        } catch (Exception e) {
            e.printStackTrace();
            holder.detailContent.setText("");
            holder.detailContent.setVisibility(View.GONE);
        }

        holder.buttonView.setText(task.getBtnContent());
        // rewardIconView ends up GONE in both branches. Only the gold number text depends on the
        // reward, and in the reward branch the reward icon is still loaded into the hidden view.
        if (TextUtils.isEmpty(task.getRewardGold()) || "0".equals(task.getRewardGold())) {
            holder.goldNumberView.setText("");
            holder.rewardIconView.setVisibility(View.GONE);
        } else {
            holder.rewardIconView.setVisibility(View.GONE);
            holder.goldNumberView.setText(task.getRewardGold());
            Glide.with(holder.itemView.getContext())
                    .load(task.getRewardIcon())
                    .into(holder.rewardIconView);
        }

        // The tag icon shows only when the bean supplies a tag icon URL.
        if (TextUtils.isEmpty(task.getTagIcon())) {
            holder.tagIconView.setVisibility(View.GONE);
        } else {
            holder.tagIconView.setVisibility(View.VISIBLE);
            Glide.with(holder.itemView.getContext())
                    .load(task.getTagIcon())
                    .into(holder.tagIconView);
        }

        // The row counts as claimed when both times and maxTimes are non-zero and times has
        // reached the maximum, or when the step red packet is already taken. For example, times 3
        // with maxTimes 3 is claimed, while times 0 with maxTimes 0 is not.
        if ((task.getTimes() != 0 && task.getMaxTimes() != 0 && task.getTimes() >= task.getMaxTimes())
                || task.isHasGotStepRed()) {
            holder.timeView.setVisibility(View.GONE);
            holder.countDownTipsView.setVisibility(View.GONE);
            holder.buttonLayout.setVisibility(View.VISIBLE);
            // This text can still be replaced by refreshButtonState, which sets "去完成" in its last
            // branch.
            holder.buttonView.setText("已领取");
            holder.buttonIcon.setVisibility(View.GONE);

        } else {
            holder.buttonIcon.setVisibility(View.GONE);
        }

        // An active countdown shows the timer and hides the button. refreshButtonState then makes
        // buttonLayout visible again in each of its branches. While timeView is visible, onClick
        // ignores taps on all tasks except rule_id 3.
        if (task.getCountdown() > 0 && !task.isHasGotStepRed()) {
            holder.timeView.setVisibility(View.VISIBLE);
            holder.countDownTipsView.setVisibility(View.VISIBLE);
            holder.buttonLayout.setVisibility(View.GONE);

            // The countdown value is cast to long and formatted as hours, minutes and seconds for
            // the timer label.
            holder.timeView.setText(TimeUtils.formatTimeHms((long) task.getCountdown()));
        } else {
            holder.buttonLayout.setVisibility(View.VISIBLE);
            holder.timeView.setVisibility(View.GONE);
            holder.countDownTipsView.setVisibility(View.GONE);
        }

        if (!TextUtils.isEmpty(task.getContent2())) {
            holder.buttonTips.setVisibility(View.VISIBLE);
            holder.buttonTips.setText(task.getContent2());
        } else {
            holder.buttonTips.setVisibility(View.GONE);
        }

        if (task.isLast()) {
            holder.divider.setVisibility(View.GONE);
        } else {
            holder.divider.setVisibility(View.VISIBLE);
        }

        // The outer shape uses a 15dp radius and the inner content a 20dp radius, with 8dp
        // padding. Vertical padding is dropped on edges that touch a neighbouring row, so stacked
        // rows look like one card.
        int paddingSize  = DensityUtils.dpToPxInt(8);
        float radiusBig = DensityUtils.dpToPxInt(20);
        float radiusSmall = DensityUtils.dpToPxInt(15);

        if (task.isFirst() || task.isLast()) {
            // A task that is both first and last is the only row, so all four corners are rounded
            // and it gets padding on every side.
            if (task.isFirst() && task.isLast()) {
                ShapeDrawableBuilder builder = holder.shapeLayout.getShapeDrawableBuilder();
                builder.setCornerRadius(radiusSmall);
                builder.build();

                ShapeDrawableBuilder contentLay = holder.contentLayout.getShapeDrawableBuilder();
                contentLay.setCornerRadius(radiusBig);
                contentLay.build();
                holder.contentLayout.setPadding(paddingSize, paddingSize, paddingSize, paddingSize);
            } else if (task.isFirst()) {
                // A first row rounds only the first two corners passed to setCornerRadii, the top
                // pair, and gets no bottom padding.
                ShapeDrawableBuilder builder = holder.shapeLayout.getShapeDrawableBuilder();
                builder.setCornerRadii(radiusSmall, radiusSmall, 0, 0);
                builder.build();

                ShapeDrawableBuilder contentLay = holder.contentLayout.getShapeDrawableBuilder();
                contentLay.setCornerRadii(radiusBig, radiusBig, 0, 0);
                contentLay.build();
                holder.contentLayout.setPadding(paddingSize, paddingSize, paddingSize, 0);
            } else if (task.isLast()) {
                // A last row rounds only the last two corners, the bottom pair, and gets no top
                // padding.
                ShapeDrawableBuilder builder = holder.shapeLayout.getShapeDrawableBuilder();
                builder.setCornerRadii(0, 0, radiusSmall, radiusSmall);
                builder.build();

                ShapeDrawableBuilder contentLay = holder.contentLayout.getShapeDrawableBuilder();
                contentLay.setCornerRadii(0, 0, radiusBig, radiusBig);
                contentLay.build();
                holder.contentLayout.setPadding(paddingSize, 0, paddingSize, paddingSize);
            }
        } else {
            // A middle row has square corners and horizontal padding only. Because holders are not
            // recycled, this reset mainly matters when the same holder is bound again with changed
            // first or last flags.
            ShapeDrawableBuilder builder = holder.shapeLayout.getShapeDrawableBuilder();
            builder.setCornerRadius(0);
            builder.build();

            ShapeDrawableBuilder contentLay = holder.contentLayout.getShapeDrawableBuilder();
            contentLay.setCornerRadius(0);
            contentLay.build();
            holder.contentLayout.setPadding(paddingSize, 0, paddingSize, 0);
        }

        // Runs after every other visibility choice, so its progress and button state win.
        holder.refreshButtonState();

    }


    /**
     * Holds one row's views and a copy of its task fields. It handles taps on the row's shape
     * layout and ties EventBus registration to the attach state of the button view.
     */
    static class HomeTaskViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener, View.OnAttachStateChangeListener {
        private TextView countDownTipsView;
        private ImageView iconView;
        private ImageView tagIconView;
        private TextView detailContent;
        private TextView titleView;
        private ShapeTextView buttonView;
        private TextView goldNumberView;
        private TextView buttonTips;
        private RelativeLayout buttonLayout;
        private ImageView rewardIconView;
        private View divider;
        private ShapeLinearLayout contentLayout;
        private ShapeConstraintLayout shapeLayout;
        private View rootLayout;
        private ImageView buttonIcon;
        /**
         * This layout is what the binder stores in the static holderViews map under the task
         * index.
         */
        private ViewGroup guideButtonLayout;
        public TextView timeView;

        /**
         * Raw task URL, kept separately from the type string that onClick derives from it.
         */
        private String url;
        private String taskId;
        /**
         * The task URL as text ("null" for a null URL). onTaskWithdrawEvent compares it with the
         * event type to decide whether this row should react.
         */
        private String taskType;
        private HomeTask.DataBean.ListBean task;
        /**
         * Holds the binder's page index, not this holder's adapter position.
         */
        private int position;
        private int viewTime;
        private String rewardGold;
        private String title;
        private int todaySteps;
        private boolean hasGotStepRed;
        private int moduleType;
        private final ProgressBar progressBar;
        private ConstraintLayout finishProgressLayout;
        private final TextView finishProgressText;
        /**
         * A separate view model is created for each holder. It is used only to request extra video
         * progress after an extra ad ends.
         */
        private WithdrawViewModel withdrawViewModel = new WithdrawViewModel();


        /**
         * Looks up every child view once. The row's shape layout, not only the button, receives
         * taps. The attach listener goes on the button so that EventBus registration follows the
         * row's presence on screen.
         */
        HomeTaskViewHolder(@NonNull View taskView, HomeStepCallback presenterProvider) {
            super(taskView);
            contentLayout = taskView.findViewById(R.id.contentLay);
            iconView = taskView.findViewById(R.id.icon);
            buttonView = taskView.findViewById(R.id.button);
            buttonTips = taskView.findViewById(R.id.button_tips);
            buttonLayout = taskView.findViewById(R.id.button_lay);
            divider = taskView.findViewById(R.id.divider);
            detailContent = taskView.findViewById(R.id.detail_content);
            titleView = taskView.findViewById(R.id.title);
            rewardIconView = taskView.findViewById(R.id.rewardIconIV);
            tagIconView = taskView.findViewById(R.id.tagIcon);
            countDownTipsView = taskView.findViewById(R.id.count_down_view_tips);
            goldNumberView = taskView.findViewById(R.id.taskGoldNumberTV);
            timeView = taskView.findViewById(R.id.tv_time);
            rootLayout = taskView.findViewById(R.id.root_lay);
            buttonIcon = taskView.findViewById(R.id.button_icon);
            progressBar = taskView.findViewById(R.id.pb_finish_progress);
            finishProgressLayout = taskView.findViewById(R.id.cl_finish_progress);
            shapeLayout = taskView.findViewById(R.id.shape_rl);
            guideButtonLayout = taskView.findViewById(R.id.guide_btn_lay);
            finishProgressText = taskView.findViewById(R.id.pb_finish_tv);

            shapeLayout.setOnClickListener(this);
            buttonView.addOnAttachStateChangeListener(this);
            this.presenterProvider = presenterProvider;
        }

        /**
         * Shows the extra-withdraw dialog fragment and records a show event. It does nothing for a
         * null activity or when the app config value getSytxcs is 0.
         */
        private void showWithdrawExtraDialog(Activity activity) {
            if (activity == null) {
                return;
            }
            if (AppConfigRequest.appConfig.getSytxcs() == 0) {
                return;
            }
            WithdrawExtraDialogFragment withdrawExtraDialog = WithdrawExtraDialogFragment.obtainInstance();
            withdrawExtraDialog.setDismissListener(new DialogDismissListener() {
                @Override
                public void onDismiss() {

                }
            });
            // The cast means the activity must be a HomeActivity; any other activity would throw
            // ClassCastException.
            withdrawExtraDialog.showInManager(((HomeActivity) activity).getSupportFragmentManager());
            EventTracker.getInstance().trackEvent(AppConstants.appContext, "ksptx10yuan-show");
        }

        /**
         * getFinish_num must hold an integer string, or parseInt throws NumberFormatException
         * before the dialog is shown. The method opens the extra-withdraw dialog and then
         * increments the daily video click counter.
         */
        private void onVideoTaskClick(@NonNull HomeTask.DataBean.ListBean task, Activity activity) {
            int finishNum = Integer.parseInt(task.getFinish_num());
            int needNum = task.getNeed_num();
            showWithdrawExtraDialog(activity);
            UserStatsTracker.INSTANCE.incrementCount("dailytask-vedio-click", "count-dailytask-vedio-click", -1);
        }

        private String extractUrlParam(String url) {
            String mUrl = "";
            if (TextUtils.isEmpty(url)) {
                return mUrl;
            }
            String decodeUrl = URLDecoder.decode(url);
            if (TextUtils.isEmpty(decodeUrl)) {
                return mUrl;
            }

            String[] parts = decodeUrl.split("&");
            if (parts == null) {
                return mUrl;
            }
            for (int i = 0; i < parts.length; i++) {
                String part = parts[i];
                if (!TextUtils.isEmpty(part) && part.startsWith("url=")) {
                    mUrl = part.substring("url=".length());
                    break;
                }
            }
            return mUrl;
        }


        /**
         * Shows a full-screen ad from the shared presenter for this activity. The dispatcher is
         * tagged with the default task code and has no callback, so nothing is rewarded back to
         * this row.
         */
        private void showInterstitialAd(Activity activity) {
            BestInterFullRewardAdPresenter interstitialAdPresenter = BestInterFullRewardAdPresenter.Companion.getInstance(activity);
            RewardVideoDispatcher rewardVideoDispatcher = new RewardVideoDispatcher(activity, 9000);
            rewardVideoDispatcher.setTaskInfo(EventCodes.DEFAULT_TASK, "", "");
            rewardVideoDispatcher.setCallback(null);
            interstitialAdPresenter.showAd(activity, rewardVideoDispatcher.getTitle(), new AdLoadListener(rewardVideoDispatcher));
        }


        /**
         * Handles tasks with a rule_id. Unfinished tasks post a normal TaskClickEvent, and
         * finished tasks that are not yet withdrawn post a claim event. A task that is finished
         * and already withdrawn (is_tx) gets no response.
         */
        private void handleTaskClick(@NonNull HomeTask.DataBean.ListBean task) {
            int finishNum = Integer.parseInt(task.getFinish_num());
            int needNum = task.getNeed_num();
            // Example: finish "3" with need 5 takes this branch. Finish "-1" also lands here, and
            // its third event argument becomes true.
            if (finishNum < needNum) {
                String name = "homepg_tchbtask_click";
                // rule_id values 1, 2 and 3 map to their own click events. Any other value is
                // tracked with the default name.
                if (task.rule_id == 1) name = "homepg_cgtask_click";
                else if (task.rule_id == 2) name = "homepg_zqhbtask_click";
                else if (task.rule_id == 3) name = "homepg_hbytask_click";

                EventTracker.getInstance().trackEvent(AppConstants.appContext, name);
                // A red-rain task (rule 3) that is still counting down shows a cooldown toast and
                // posts no event.
                if (task.rule_id == 3 && task.getCountdown() > 0) {
                    ToastHelper.showToast("红包雨冷却中，请稍后再来!");
                    return;
                }

                EventBus.getDefault().post(new TaskClickEvent(task, false, finishNum < 0));
            } else if (finishNum >= needNum) {
                // For rule 1, the idiom-task withdrawn flag is written to preferences before the
                // claim event is posted.
                if (!task.isIs_tx()) {
                    if(task.rule_id == 1){
                        SpUtils spUtils = SpUtils.INSTANCE;
                        spUtils.putBoolean("KEY_IDIOM_TASK_WITHDRAWED", true);
                    }
                    EventBus.getDefault().post(new TaskClickEvent(task, true, false));
                }
            }

        }

        /**
         * Assigned in the constructor. It may be null, which onClick checks before reading user
         * info.
         */
        private HomeStepCallback presenterProvider;

        /**
         * Picks one of three button states from finish_num and need_num. -1 shows the button
         * without progress. A positive count at or above the need shows full progress. Anything
         * else shows progress with "去完成".
         */
        private void refreshButtonState() {
            Context context = itemView.getContext();
            int needNum = task.getNeed_num();
            int finishNum = Integer.parseInt(task.getFinish_num());
            boolean isTx = task.isIs_tx();
            DebugLog.debug("每日任务信息",getLayoutPosition() +  "   " +  needNum + "   " + finishNum);

            // With -1 the progress bar is hidden. The background then depends only on is_tx, and
            // the text set by onBindViewHolder is left as it was.
            if (finishNum == -1) {
                buttonLayout.setVisibility(View.VISIBLE);
                finishProgressLayout.setVisibility(View.GONE);
                if (isTx) {
                    buttonView.setBackgroundResource(R.mipmap.icon_item_task_btn_enable_bg);
                } else {
                    buttonView.setBackgroundResource(R.mipmap.icon_item_task_btn_bg);
                }
            } else if (finishNum > 0 && finishNum >= needNum) {
                // For a complete rule 1 task that is already withdrawn, the idiom-task withdrawn
                // flag is saved again on each refresh.
                if (task.rule_id == 1) {
                    if (isTx) {
                        SpUtils.putBoolean("KEY_IDIOM_TASK_WITHDRAWED", true);
                    }
                }
                detailContent.setVisibility(View.GONE);
                buttonLayout.setVisibility(View.VISIBLE);
                finishProgressLayout.setVisibility(View.VISIBLE);
                // Example: need 5, finish "5" shows a full bar with the text "5/5".
                progressBar.setMax(needNum);
                progressBar.setProgress(finishNum);
                finishProgressText.setText(finishNum + "/" + needNum);

                if (isTx) {
                    buttonView.setBackgroundResource(R.mipmap.icon_item_task_btn_disable_bg);
                } else {
                    buttonView.setBackgroundResource(R.mipmap.icon_item_task_btn_enable_bg);
                }
            } else {
                // Also reached when the count is 0, even if need is 0, because the branch above
                // requires finishNum > 0. In that case the bar and text show "0/0" and the button
                // reads "去完成".
                detailContent.setVisibility(View.GONE);
                buttonLayout.setVisibility(View.VISIBLE);
                finishProgressLayout.setVisibility(View.VISIBLE);
                progressBar.setMax(needNum);
                progressBar.setProgress(finishNum);
                finishProgressText.setText(finishNum + "/" + needNum);
                buttonView.setText("去完成");
                buttonView.setBackgroundResource(R.mipmap.icon_item_task_btn_bg);
            }
        }


        /**
         * Receives WithdrawCloseEvent, which the withdraw fragment's dismiss listener posts in
         * onClick. With the default thread mode it runs on the posting thread and reopens the
         * extra-withdraw dialog for this row's activity.
         */
        @org.greenrobot.eventbus.Subscribe
        public void initEvent(WithdrawCloseEvent event) {
            Activity activity = (Activity) rootLayout.getContext();
            showWithdrawExtraDialog(activity);
        }


        /**
         * Tap handler for the row's shape layout. The order of checks matters: fast-click gate,
         * countdown gate, guide scheduling, rule tasks, then URL routing.
         */
        @Override
        public void onClick(View v) {
            // 防止快速点击
            if (!ClickUtils.isFastClick()) {
                return;
            }

            if (itemView == null) return;
            Context context = itemView.getContext();

            // Hiding the timer first lets red-rain tasks get past the countdown check below, so
            // handleTaskClick can show its cooldown toast instead of ignoring the tap.
            if (task.rule_id == 3) {
                timeView.setVisibility(View.GONE);
            }

            // A visible timer means a countdown is running, and the tap is ignored.
            if (context == null || timeView == null || timeView.getVisibility() == View.VISIBLE) {
                return;
            }
            // Only the first row schedules finger guide step 2. The flag is true only when the
            // provider, its user info and that info's data all exist and isXjhb_record returns
            // true.
            if (task.isFirst()) {
                boolean needFirstAddWithdrawGuide = presenterProvider != null && presenterProvider.getUserInfo() != null && presenterProvider.getUserInfo().getData() != null && presenterProvider.getUserInfo().getData().isXjhb_record();
                GuideFingerHelper.INSTANCE.scheduleFingerShow(2, needFirstAddWithdrawGuide);
            }

            // Any positive rule_id bypasses URL routing completely.
            if (task.rule_id > 0) {
                handleTaskClick(task);
                return;
            }
            if (HomeTaskUtils.isUrlValid(this.url)) {
                // Inside this block the local url holds the type string from getUrlType and
                // shadows the field. this.url still holds the full URL.
                String url = HomeTaskUtils.getUrlType(this.url);
                DebugLog.debug("HomeTaskItemViewBinder", "-----" + url + "-----");
                // The JD scheme is checked on the raw URL before any type match. If the JD app is
                // missing, an ad is shown instead.
                if (!TextUtils.isEmpty(this.url) && this.url.startsWith("openapp.jdmobile:")) {
                    if (AppUtils.isAppInstalled(context, "com.jingdong.app.mall")) {//判断是否安装jd
                        AppInstallUtils.openApp(context, "com.jingdong.app.mall", this.url);
                        DebugLog.error("HomeTaskItemViewBinder", "JD mUrl = " + this.url);
                    } else {
                        showInterstitialAd((Activity) context);
                        DebugLog.error("HomeTaskItemViewBinder", "is not install JD app");
                    }

                } else if ("rewardVideo".equals(url)) {
                    showInterstitialAd((Activity) context);
                } else if ("qwccy".equals(url)) {
                    EventBus.getDefault().post(new HomeViewPageEvent(HomeViewPageEvent.HOME_CCY_PAGE));
                } else if ("dati".equals(url)) {
                    EventBus.getDefault().post(new HomeViewPageEvent(HomeViewPageEvent.HOME_DT_PAGE));
                } else if ("qunhongbao".equals(url)) {
                    EventBus.getDefault().post(new HomeViewPageEvent(HomeViewPageEvent.HOME_HBQ_PAGE));
                } else if ("chouhongbao".equals(url)) {
                    Intent intent = new Intent(context, InnerSplashActivity.class);
                    intent.putExtra(InnerSplashActivity.EXTRA_TYPE, 3);
                    context.startActivity(intent);
                } else if ("flop".equals(url)) {
                    Intent intent = new Intent(context, InnerSplashActivity.class);
                    intent.putExtra(InnerSplashActivity.EXTRA_TYPE, 0);
                    context.startActivity(intent);
                    EventTracker.getInstance().trackEvent(AppConstants.appContext, "homepg_luckycard_click");
                } else if ("byxjhb".equals(url)) {
                    Intent intent = new Intent(context, CashRedEnvelopeActivity.class);
                    context.startActivity(intent);
                } else if ("index_guideLottery".equals(url)) {
                    Intent intent = new Intent(context, InnerSplashActivity.class);
                    intent.putExtra(InnerSplashActivity.EXTRA_TYPE, 2);
                    context.startActivity(intent);
                } else if ("sjjetx".equals(url)) {
                    // The withdraw sheet opens only from a HomeActivity, while the click is
                    // tracked for every context. Its dismissal posts WithdrawCloseEvent, which
                    // registered holders turn into the extra-withdraw dialog.
                    if (context instanceof HomeActivity) {
                        WithdrawFragment withdrawFragment = WithdrawFragment.getInstance();
                        withdrawFragment.setDismissListener(new WithdrawFragment.OnFinishListener() {
                            @Override
                            public void onFinish() {
                                EventBus.getDefault().post(new WithdrawCloseEvent());
                            }
                        });
                        withdrawFragment.showWithWithdrawId(((HomeActivity) context).getSupportFragmentManager(), task.getWithdraw_id());
                    }
                    EventTracker.trackEventWithLabel(AppConstants.appContext, "dailytask-click", "count-dailytask-click", "限时提现-立即解锁");
                } else if ("xinrentixian".equals(url)) {
                    if (context instanceof HomeActivity) {
                        WithdrawFragment withdrawFragment = WithdrawFragment.getInstance();
                        withdrawFragment.setDismissListener(new WithdrawFragment.OnFinishListener() {
                            @Override
                            public void onFinish() {
                                EventBus.getDefault().post(new WithdrawCloseEvent());
                            }
                        });
                        withdrawFragment.showWithWithdrawId(((HomeActivity) context).getSupportFragmentManager(), task.getWithdraw_id());
                    }
                    EventTracker.trackEventWithLabel(AppConstants.appContext, "dailytask-click", "count-dailytask-click", "新人提现-去提现");
                } else if ("qiandaotixian".equals(url)) {
                    EventBus.getDefault().post(new SignWithdrawEvent());
                    EventTracker.trackEventWithLabel(AppConstants.appContext, "dailytask-click", "count-dailytask-click", "签到提现-去提现");
                } else if (url.contains("appInstall")) {
                    if (TextUtils.isEmpty(this.url)) return;

                    // The toast does not end the handler, so the link below still opens.
                    if (hasGotStepRed) {
                        ToastUtils.showShort("任务已经领取");
                    }
                    // A task without a reward is marked claimed on the bean itself. A later bind
                    // then reads hasGotStepRed and shows "已领取" through the claimed check.
                    if (this.task != null && TextUtils.isEmpty(this.task.getRewardGold())) {
                        this.task.setBtnContent("已领取");
                        this.task.setHasGotStepRed(true);

                        hasGotStepRed = true;
                        buttonView.setText("已领取");
                        buttonView.setBackgroundResource(R.mipmap.home_icon_task_btn_non);
                    }

                    String realUrl = extractUrlParam(this.url);
                    DebugLog.error("HomeTaskItemViewBinder", "url =" + realUrl);

                    // Failures to open the extracted link, such as an empty URI or no activity
                    // able to handle it, are caught and only printed.
                    try {
                        Intent openLinkIntent = new Intent();
                        openLinkIntent.setAction(Intent.ACTION_VIEW);
                        openLinkIntent.setData(Uri.parse(realUrl));
                        context.startActivity(openLinkIntent);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                } else if ("kanguanggao".equals(url)) {
                    // Registers this holder so it can receive WithdrawCloseEvent.
                    // onViewAttachedToWindow usually registers already for this URL suffix, hence
                    // the check. onViewDetachedFromWindow removes the registration.
                    if (!EventBus.getDefault().isRegistered(this)) {
                        EventBus.getDefault().register(HomeTaskViewHolder.this);
                    }
                    onVideoTaskClick(this.task, (Activity) context);
                    EventTracker.trackEventWithLabel(AppConstants.appContext, "dailytask-click", "count-dailytask-click", "看视频提现-去完成");
                } else {
                    // Any other valid type goes to the dispatch page together with the reward
                    // string, which defaults to "0".
                    DispatchActivity.start(context, url, this.rewardGold, EventCodes.DEFAULT_TASK);//分发页
                }

            } else if (!TextUtils.isEmpty(this.url) && (this.url.startsWith("tbopen://") || this.url.startsWith("tmall://")
                    || this.url.startsWith("taobao://") || this.url.startsWith("m.taobao.com"))) {
                // Reached only for URLs that fail isUrlValid. Taobao schemes open the Taobao app
                // when it is installed, and an ad is shown otherwise.
                if (AppUtils.isAppInstalled(context, "com.taobao.taobao")) {//判断是否安装taobao
                    AppInstallUtils.openApp(context, "com.taobao.taobao", this.url);
                    DebugLog.error("HomeTaskItemViewBinder", "taobao mUrl = " + this.url);
                } else {
                    showInterstitialAd((Activity) context);
                    DebugLog.error("HomeTaskItemViewBinder", "is not install taobao app");
                }
            } else {
                // In this branch url is the raw task URL, not a type. A null URL opens nothing,
                // unless the title contains "红包雨".
                DebugLog.error("HomeTaskItemViewBinder", "url =" + url);
                // A title containing "红包雨" opens the red-rain activity even when the URL is null,
                // because this check comes before the null check.
                if (title != null && title.contains("红包雨")) {
                    Intent intent = new Intent(context, HbyActivity.class);
                    Bundle bundle = new Bundle();
                    bundle.putString("url", url);
                    intent.putExtras(bundle);
                    context.startActivity(intent);
                } else if (url == null) {
                    return;
                } else if (url.startsWith("alipays:")) {
                    // The stat code is 6 when moduleType is 0 and 10 for any other module, the
                    // same rule used for plain web tasks below.
                    Log.e("taskdev", "moduleType:" + moduleType);
                    //埋点
                    EventBus.getDefault().post(new TaskStatEvent(moduleType == 0 ? 6 : 10, 1));
                    //支付宝小程序跳转
                    try {
                        Intent intent = new Intent("android.intent.action.VIEW", Uri.parse(url));
                        context.startActivity(intent);
                    } catch (Exception e) {
                        // If starting the Alipay link throws, a dialog offers to open the Alipay
                        // download page in a browser.
                        new AlertDialog.Builder(context).setMessage("未检测到支付宝客户端，请安装后重试。").setPositiveButton("立即安装", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialogInterface, int i) {

                                Uri uri = Uri.parse("https://d.alipay.com");
                                Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                                context.startActivity(intent);
                            }

                        }).setNegativeButton("取消", null).show();
                    }
                } else {
                    // URLs containing "hpfx" report stat code 11 instead of the per-module code.
                    if (url.contains("hpfx")) {//埋点
                        EventBus.getDefault().post(new TaskStatEvent(11, 1));
                    } else {
                        EventBus.getDefault().post(new TaskStatEvent(moduleType == 0 ? 6 : 10, 1));//埋点
                    }
                    // Any other URL opens in the in-app web view. The row's title, id, view time,
                    // claimed flag and page index are passed as extras.
                    Intent intent = new Intent(context, WebViewActivity.class);
                    Bundle bundle = new Bundle();
                    bundle.putString("Url", url);
                    bundle.putString("Title", this.title);
                    bundle.putString("TaskId", this.taskId);
                    bundle.putString("Task", "cashRed");
                    bundle.putInt("ViewTime", viewTime);
                    bundle.putBoolean("HasGot", hasGotStepRed);
                    bundle.putInt("position", this.position);
                    intent.putExtras(bundle);
                    context.startActivity(intent);

                }

                // Runs for every case in this branch except the null-URL return, including the
                // red-rain and Alipay cases.
                if (!TextUtils.isEmpty(this.title)) {
                    EventTracker.getInstance().trackEventWithValue(AppConstants.appContext, "homepg_h5ad_click", this.title);
                }
            }

        }

        /**
         * Handles guide touch events. State 0 clicks the row whose URL ends with "chengyu", and
         * state 1 clicks the row ending with "zhuanquan". Every registered holder receives the
         * event, and only the matching one acts.
         */
        @org.greenrobot.eventbus.Subscribe(threadMode = ThreadMode.MAIN)
        public void onGuide7TouchEvent(GuideTouchEvent event) {
            String url = task.getUrl();
            // getUrl is dereferenced without a null check. Registration in onViewAttachedToWindow
            // happens only for non-null URLs with one of these suffixes.
            if (!(url.endsWith("chengyu") || url.endsWith("zhuanquan"))) {
                return;
            }

            if (event != null) {
                // States other than 0 and 1 are ignored.
                switch (event.getState()) {
                    case 0:
                        if (url.endsWith("chengyu")) {
                            handleTaskClick(task);
                        }
                        break;
                    case 1:
                        if (url.endsWith("zhuanquan")) {
                            handleTaskClick(task);
                        }
                        break;
                }
            }
        }

        /**
         * Reacts only when the event type equals this row's URL text. If two rows share a URL,
         * both react.
         */
        @org.greenrobot.eventbus.Subscribe(threadMode = ThreadMode.MAIN)
        public void onTaskWithdrawEvent(TaskWithdrawEvent event) {
            if (event == null) {
                return;
            }
            if (this.taskType.equals(event.getType())) {
                // The withdraw task code posts a claim TaskClickEvent for this row, just as a
                // finished rule task does in handleTaskClick.
                if (event.getPosition() == EventCodes.WITHDRAW_TASK_CODE) {
                    EventBus.getDefault().post(new TaskClickEvent(task, true, false));
                } else if (event.getPosition() == 24001) {//额外广告结束
                    Log.e("taskdev", "额外广告结束:0000");
                    if (popupView != null) {
                        ((WithdrawExtraDialog) popupView).postLoad();
                    }
                    EventBus.getDefault().post(new ExtraAdEndEvent());
                    withdrawViewModel.requestExtraVideoProgress();
                }
            }
        }

        /**
         * task is set in onBindViewHolder, which must run before the button attaches, or
         * task.getUrl would throw. Only URLs ending with "chengyu", "zhuanquan" or "kanguanggao"
         * subscribe.
         */
        @Override
        public void onViewAttachedToWindow(View v) {
            String url = task.getUrl();
            if (url == null || !(url.endsWith("chengyu") || url.endsWith("zhuanquan") || url.endsWith("kanguanggao"))) {
                return;
            }
            if (!EventBus.getDefault().isRegistered(this)) {
                EventBus.getDefault().register(this);
            }
        }

        /**
         * Unregisters on every detach, including registrations made in onClick, so a holder off
         * screen receives no events.
         */
        @Override
        public void onViewDetachedFromWindow(View v) {
            if (EventBus.getDefault().isRegistered(this)) {
                EventBus.getDefault().unregister(this);
            }
        }


    }

}
