/*
 * Shows the gold earned from a walking reward and adds it to the locally stored gold total.
 * setData must run before the dialog is shown. initView uses the GoldBean and the doubled flag to
 * choose between a plain button and an animated speed-up button, renders the reward and title from
 * HTML, and writes the new total to SpUtils. A GoldUpdateEvent follows 300 ms later. A click on
 * the close icon or the button area either starts the speed-up flow or reports the close, then
 * posts a RefreshHomeEvent with the stored position.
 */
package com.garrilix.walk.dialog;

import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.TextView;

import com.garrilix.common.app.AppConstants;
import com.garrilix.common.bean.GoldBean;
import com.garrilix.common.bean.walk.GoldCloseEvent;
import com.garrilix.common.bean.walk.GoldUpdateEvent;
import com.garrilix.common.bean.walk.RefreshHomeEvent;
import com.garrilix.common.bean.walk.YunDongEvent;
import com.garrilix.walk.R;
import com.garrilix.walk.utils.GoldUtils;

import org.greenrobot.eventbus.EventBus;

import unnamed.AdManager;
import unnamed.DelayTask;
import unnamed.EventTracker;
import unnamed.MainHandler;
import unnamed.SpUtils;

/**
 * 走路赚金币的结果页面
 */
public class ShowRandomGoldDialogFragment extends BaseDialogFragment implements View.OnClickListener {

    /**
     * Kept as text because it is both formatted into the fallback reward string and parsed by
     * GoldUtils.parseGold for the running total.
     */
    private String goldAmount;
    private int position;
    private GoldBean goldBean;
    private ImageView doubleImage;
    /**
     * Set only by setData; true switches the layout to the speed-up variant and makes the button
     * post a YunDongEvent instead of a GoldCloseEvent.
     */
    private boolean doubled = false;
    /**
     * Public so callers can read it after the dialog closes; only onClick sets it to false, when
     * the speed-up button is taken.
     */
    public boolean canSpeedUp=true;

    public static ShowRandomGoldDialogFragment newInstance() {
        ShowRandomGoldDialogFragment fragment = new ShowRandomGoldDialogFragment();
        fragment.setArguments(new Bundle());
        return fragment;
    }

    private void dismissDialog() {
        super.dismissDialog(true);
    }

    @Override
    public void onClick(View v) {
        int viewId = v.getId();
        if (viewId == R.id.closeIv || viewId == R.id.doubleBtnLay) {
            // With doubled set, the button starts the speed-up flow and skips the GoldCloseEvent;
            // the close icon always takes the resultTag path.
            if (viewId == R.id.doubleBtnLay && doubled){
                canSpeedUp = false;
                EventTracker.getInstance().onEvent(null, "30yuan-speed");
                EventBus.getDefault().post(new YunDongEvent("", false, YunDongEvent.POSITION_RANDOM_COIN));
            }else if (!TextUtils.isEmpty(resultTag)) {
                EventBus.getDefault().post(new GoldCloseEvent(resultTag, true));
            }
            dismissDialog();
        }
        // Sits outside the id check and runs for any view routed here; only the close icon and the
        // button area register this listener.
        EventBus.getDefault().post(new RefreshHomeEvent(true, position));
    }

    @Override
    protected void initView(View view) {
        // Rebuilt by the system (setData isn't kept), the dialog has no reward to show: it closes.
        if (goldBean == null) {
            dismissDialog();
            return;
        }
        if (getDialog() != null && getDialog().getWindow() != null)
            getDialog().getWindow().setDimAmount(0.85f);
        AdManager.setScene(AdManager.getCurrentScene());

        sourceName = "ShowGoldDialogFragment";
        TextView goldTv = (TextView) view.findViewById(R.id.goldTv);
        TextView doubleBtnIv = (TextView) view.findViewById(R.id.doubleBtnIv);
        doubleImage = (ImageView) view.findViewById(R.id.ivDouble);
        TextView userGoldTv = (TextView) view.findViewById(R.id.userGoldTv);
        closeView = (ImageView) view.findViewById(R.id.closeIv);
        TextView userMoneyTv = (TextView) view.findViewById(R.id.userMoneyTv);
        TextView titleTv = (TextView) view.findViewById(R.id.titleTv);
        View guideFingerView = view.findViewById(R.id.guideFingerView);
        ViewGroup doubleLay = (ViewGroup) view.findViewById(R.id.doubleBtnLay);

        closeView.setOnClickListener(this);
        doubleLay.setOnClickListener(this);

        if (!doubled) {  //没有奖励加速的情况
            guideFingerView.setVisibility(View.GONE);
            doubleLay.clearAnimation();
            doubleBtnIv.setText(goldBean.getBtn_text());
            doubleImage.setVisibility(View.GONE);
        } else {  //有惊喜加速的情况
            guideFingerView.setVisibility(View.VISIBLE);
            doubleBtnIv.setText(goldBean.getBtn_text());
            doubleImage.setVisibility(View.VISIBLE);
            doubleLay.setVisibility(View.VISIBLE);

            Animation animation = AnimationUtils.loadAnimation(getContext(), R.anim.dialog_double_btn_anim);
            doubleLay.setAnimation(animation);
        }
        // Rendering the server text is wrapped so a failure falls back to the dialog_random_gold
        // string built from goldAmount, the same text used when reward_text is empty.
        if (!TextUtils.isEmpty(goldBean.getReward_text())) {
            try {
                goldTv.setText(Html.fromHtml(goldBean.getReward_text()));
            } catch (Throwable t) {
                goldTv.setText(Html.fromHtml(getString(R.string.dialog_random_gold, "" + goldAmount)));
            }
        } else {
            goldTv.setText(Html.fromHtml(getString(R.string.dialog_random_gold, "" + goldAmount)));
        }
        // Reads the stored total, adds this reward and saves it. For example, if parseGold yields
        // 100 for the stored value and 20 for goldAmount, 120 is written back, shown, and passed
        // to formatGold for the money line.
        final int finalAmount = GoldUtils.parseGold(SpUtils.getString("KEY_USER_GOLD", "0")) +
                GoldUtils.parseGold(goldAmount);
        SpUtils.putString("KEY_USER_GOLD", String.valueOf(finalAmount));
        userGoldTv.setText("" + (finalAmount));
        userMoneyTv.setText(getString(R.string.dialog_user_money, GoldUtils.formatGold(finalAmount)));

        //发送金币更新事件
        MainHandler.postDelayed(new DelayTask() {
            @Override
            public void run() {
                EventBus.getDefault().post(new GoldUpdateEvent());
            }
        },300);

        // An empty detx_text or a failure while rendering it hides the title.
        try {
            if (TextUtils.isEmpty(goldBean.getDetx_text()))
                titleTv.setVisibility(View.GONE);
            else {
                titleTv.setVisibility(View.VISIBLE);
                titleTv.setText(Html.fromHtml(goldBean.getDetx_text()));
            }
        }catch (Throwable t){
            t.printStackTrace();
            titleTv.setVisibility(View.GONE);
        }

        EventTracker.getInstance().onEvent(null, "30yuan-jbreward");
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_gold_random;
    }

    /**
     * Must be called before show, because initView reads every field set here. goldBean must be
     * non-null, since its gold value is read at once. resultTag is the base-class field that
     * onClick posts with.
     */
    public void setData(GoldBean goldBean, int position, boolean isDoubled, String resultTag) {
        this.goldAmount = "" + goldBean.getGold();
        this.position = position;
        this.goldBean = goldBean;
        this.doubled = isDoubled;
        this.resultTag = resultTag;
    }
}
