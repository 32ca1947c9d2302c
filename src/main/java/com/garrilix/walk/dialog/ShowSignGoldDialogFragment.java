/*
 * Shows the gold earned from a sign-in, adds it to the stored gold total, and offers to set a sign
 * reminder when one is not yet on. initView asks DeviceUtils.isSignReminderOn whether to show a
 * single confirm button or a second button pair that saves a reminder for the host activity. The
 * fragment registers on the EventBus in show and unregisters in onDetach. In between, a
 * CalendarRemindEvent closes the dialog and, if the reminder is now on, posts SignStartEvent.
 */
package com.garrilix.walk.dialog;

import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.FragmentManager;

import com.garrilix.common.app.AppConstants;
import com.garrilix.common.bean.walk.GoldCloseEvent;
import com.garrilix.common.bean.walk.GoldUpdateEvent;
import com.garrilix.common.bean.walk.RefreshHomeEvent;
import com.garrilix.common.event.CalendarRemindEvent;
import com.garrilix.common.event.SignStartEvent;
import com.garrilix.walk.R;
import com.garrilix.walk.utils.DeviceUtils;
import com.garrilix.walk.utils.GoldUtils;

import org.greenrobot.eventbus.ThreadMode;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.EventBus;

import unnamed.AdManager;
import unnamed.DelayTask;
import unnamed.EventTracker;
import unnamed.MainHandler;
import unnamed.SpUtils;

/**
 * 签到赚金币的结果页面
 */
public class ShowSignGoldDialogFragment extends BaseDialogFragment implements View.OnClickListener {

    private String goldAmount, htmlText;
    private int position;
    /**
     * Set only when a reminder request starts; onClick then ignores every click for the next 2000
     * ms.
     */
    private long lastClickTime = 0;

    public static ShowSignGoldDialogFragment newInstance() {
        ShowSignGoldDialogFragment fragment = new ShowSignGoldDialogFragment();
        fragment.setArguments(new Bundle());
        return fragment;
    }

    private void dismissDialog() {
        super.dismissDialog(true);
    }

    @Override
    public void onClick(View v) {
        int viewId = v.getId();
        // Example: a reminder request at time T blocks close and button clicks until T+2000 ms;
        // before any request lastClickTime is 0, so no click is blocked.
        if (System.currentTimeMillis() - lastClickTime < 2000) return;
        if (viewId == R.id.closeIv || viewId == R.id.doubleBtnIv) {
            // Both views here post a GoldCloseEvent only when resultTag is non-empty, and a
            // RefreshHomeEvent with the stored position in every case.
            dismissDialog();
            if (!TextUtils.isEmpty(resultTag)) {
                EventBus.getDefault().post(new GoldCloseEvent(resultTag, true));
            }
            EventBus.getDefault().post(new RefreshHomeEvent(true, position));

        } else if (viewId == R.id.doubleBtnIv2 || viewId == R.id.doubleBtnIv2_iv) {
            EventTracker.getInstance().onEvent(null, "homepg_signending_click");
            // Without a context the reminder state can't be checked, so the dialog just closes; if
            // the reminder is already on, there is nothing to set up.
            if (getContext() == null || DeviceUtils.isSignReminderOn(getContext())) {
                dismissDialog();
            } else {  //新手处理跳转去签到页
                lastClickTime = System.currentTimeMillis();
                // requireActivity is reached only after getContext() was non-null above. The
                // dialog stays open until a CalendarRemindEvent arrives.
                new DeviceUtils().saveSignReminder(39321, requireActivity(), true);
            }
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Guarded because registration happens only in show, so a fragment that was never shown is
        // not registered.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onSignCalendarRemindEvent(CalendarRemindEvent event) {//创建日程完成
        // canDismiss comes from BaseDialogFragment; while it is false the event is ignored and the
        // dialog stays open.
        if (event != null && canDismiss) {
            if (closeView != null) {
                closeView.setClickable(false);
            }
            if (getContext() != null && DeviceUtils.isSignReminderOn(getContext())) {
                EventBus.getDefault().post(new SignStartEvent());
            }
            dismissDialog();
        }
    }

    @Override
    public void show(FragmentManager manager, String tag) {
        super.show(manager, tag);
        // Registration follows super.show. The isRegistered check stops a second show from
        // registering twice, which EventBus rejects with an exception.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    protected void initView(View view) {
        if (getDialog() != null && getDialog().getWindow() != null)
            getDialog().getWindow().setDimAmount(0.85f);
        AdManager.setScene(AdManager.getCurrentScene());

        sourceName = "ShowGoldDialogFragment";
        TextView goldTv = (TextView) view.findViewById(R.id.goldTv);
        final TextView doubleBtnIv = (TextView) view.findViewById(R.id.doubleBtnIv);
        TextView userGoldTv = (TextView) view.findViewById(R.id.userGoldTv);
        final View doubleBtnIv2 = view.findViewById(R.id.doubleBtnIv2);
        final View doubleBtnIv2_iv = view.findViewById(R.id.doubleBtnIv2_iv);
        closeView = (ImageView) view.findViewById(R.id.closeIv);
        TextView userMoneyTv = (TextView) view.findViewById(R.id.userMoneyTv);

        closeView.setOnClickListener(this);
        doubleBtnIv.setOnClickListener(this);
        // Without a context both button variants keep their layout defaults.
        if (getContext() != null) {
            // With the reminder on, only the confirm button shows. Otherwise that button is made
            // INVISIBLE, keeping its space, and the second pair is shown; only doubleBtnIv2 gets
            // the listener here.
            if (DeviceUtils.isSignReminderOn(getContext())) {
                doubleBtnIv.setVisibility(View.VISIBLE);
                doubleBtnIv.setText("\u5f00\u5fc3\u6536\u4e0b");
                doubleBtnIv2_iv.setVisibility(View.GONE);
                doubleBtnIv2.setVisibility(View.GONE);
                doubleBtnIv.setOnClickListener(this);
            } else {
                doubleBtnIv.setVisibility(View.INVISIBLE);
                doubleBtnIv2_iv.setVisibility(View.VISIBLE);
                doubleBtnIv2.setVisibility(View.VISIBLE);
                doubleBtnIv2.setOnClickListener(this);
            }
        }

        // htmlText is used when non-empty; otherwise the dialog_gold string is built from
        // goldAmount.
        if (TextUtils.isEmpty(htmlText)) {
            goldTv.setText(Html.fromHtml(getString(R.string.dialog_gold, "" + goldAmount)));
        } else {
            goldTv.setText(Html.fromHtml(htmlText));
        }
        // Adds goldAmount to the stored total and saves it. For example, a stored value that
        // parses to 50 plus an amount that parses to 10 writes and shows 60.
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
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_gold_sign;
    }

    /**
     * Must run before show, since initView reads goldAmount and onClick reads position and
     * resultTag.
     */
    public void setData(String goldAmount, int position, boolean isDoubled, String resultTag) {
        this.goldAmount = goldAmount;
        this.position = position;
        this.resultTag = resultTag;
    }
}
