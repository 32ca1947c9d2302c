/*
 * Shows a full-screen dialog where the user picks one of two withdrawal options and reports the
 * pick to a listener. Callers use showWithInfo, which stores the money info before showing.
 * initView then sizes the window, wires the clicks and calls updateOptions, which reads that info,
 * so the info must be set before the view is built. Type 0 is the first layout and type 1 the
 * second; the first can be picked only when the amount is at least 0.1. If the normal show throws,
 * the dialog is added through a commit that allows state loss.
 */
package com.garrilix.walk.dialog;

import android.app.Dialog;
import android.content.DialogInterface;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.hjq.shape.view.ShapeTextView;
import com.garrilix.common.bean.walk.HomeWithdrawMoneyInfo;
import com.garrilix.common.bean.walk.MainGuideEvent;
import com.garrilix.walk.R;
import com.garrilix.walk.utils.RiskTipsHelper;

import java.lang.reflect.Field;

import org.greenrobot.eventbus.EventBus;

public class WithdrawSelectDialogFragment extends BaseDialogFragment implements View.OnClickListener {

    /**
     * The class name serves as the fragment tag in showWithInfo, so every show of this dialog uses
     * the same tag.
     */
    private final String dialogTag = getClass().getName();
    private ViewGroup layout1;
    private ViewGroup layout2;

    private ShapeTextView confirmButton;
    private View closeIv;
    /**
     * Set true at the end of window setup in initView and false in onDismiss; isDialogReady
     * reports it.
     */
    private boolean readyToShow;

    /**
     * Assigned only by showWithInfo. It must be non-null by the time the view is created, because
     * updateOptions and onClick both call getMoney on it.
     */
    private HomeWithdrawMoneyInfo moneyInfo;
    private OnWithdrawSelectListener listener;

    /**
     * 0 means the first option and 1 the second. Starts at 1, and its value at confirm time is
     * what onSelect receives.
     */
    private int selectedType = 1;

    public interface OnWithdrawSelectListener {
        void onSelect(int type);
    }

    /**
     * The arguments bundle is empty; the money info arrives later through showWithInfo instead.
     */
    public static WithdrawSelectDialogFragment newInstance() {
        WithdrawSelectDialogFragment dialog = new WithdrawSelectDialogFragment();
        Bundle args = new Bundle();
        dialog.setArguments(args);
        return dialog;
    }

    /**
     * Keeps the field, each layout's selected state and each check icon in step. A value other
     * than 0 or 1 updates the field but leaves the views unchanged. The layouts must already be
     * bound, so this runs only after initView.
     */
    private void setSelectedType(int type) {
        this.selectedType = type;
        if (type == 0) {
            layout1.setSelected(true);
            layout1.findViewById(R.id.select1_iv2).setVisibility(View.VISIBLE);

            layout2.setSelected(false);
            layout2.findViewById(R.id.select2_iv2).setVisibility(View.INVISIBLE);
        } else if (type == 1) {
            layout1.setSelected(false);
            layout1.findViewById(R.id.select1_iv2).setVisibility(View.INVISIBLE);

            layout2.setSelected(true);
            layout2.findViewById(R.id.select2_iv2).setVisibility(View.VISIBLE);
        }
    }

    /**
     * With an amount below 0.1 the first option's icon and label are greyed out. Both paths leave
     * selectedType at 1, so the dialog always opens with the second option selected. For example,
     * 0.05 gives a grey first option with the second one checked.
     */
    private void updateOptions(HomeWithdrawMoneyInfo moneyInfo) {
        selectedType = 1;
        //金额小于0.1
        if (moneyInfo.getMoney() < 0.1) {
            ((ImageView) layout1.findViewById(R.id.select1_iv1)).setImageResource(R.mipmap.icon_weixin_grey);
            ((TextView) layout1.findViewById(R.id.select1_tv1)).setTextColor(Color.parseColor("#ff999999"));
            //默认选
            selectedType = 1;
        }
        setSelectedType(selectedType);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_select_withdraw;
    }

    @Override
    protected void initView(View v) {
        Dialog dialog = getDialog();
        if (dialog != null) {
            Window window = dialog.getWindow();
            if (window != null) {
                // The width and height changes only take effect once the edited params are written
                // back by setAttributes below.
                WindowManager.LayoutParams attributes = window.getAttributes();
                attributes.width = WindowManager.LayoutParams.MATCH_PARENT;
                attributes.height = WindowManager.LayoutParams.MATCH_PARENT;
                window.setDimAmount(0.7f);
                window.setAttributes(attributes);
            }
        }
        readyToShow = true;
        closeIv = v.findViewById(R.id.closeIv1);

        layout1 = v.findViewById(R.id.select_lay1);
        layout2 = v.findViewById(R.id.select_lay2);

        confirmButton = v.findViewById(R.id.select_over_button);

        closeIv.setOnClickListener(this);
        confirmButton.setOnClickListener(this);
        layout1.setOnClickListener(this);
        layout2.setOnClickListener(this);

        // Runs last because it needs layout1 and layout2 bound.
        updateOptions(moneyInfo);
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.select_lay1) {
            // Applies the 0.1 rule again on tap. At 0.08 a tip is shown and the selection stays
            // unchanged; at 0.1 the first option becomes selected.
            if (moneyInfo.getMoney() >= 0.1) setSelectedType(0);
            else  RiskTipsHelper.INSTANCE.showTip(getContext(),"当前金额仅支持\n支付宝提现");
        } else if(id == R.id.select_lay2) {
            setSelectedType(1);
        } else if (id == R.id.closeIv1) {
            // Closing posts a MainGuideEvent with 0 and never calls the listener. Only the confirm
            // button reports a selection.
            dismiss();
            EventBus.getDefault().post(new MainGuideEvent(0, "零门槛提现选择弹窗关闭"));

        } else if (id == R.id.select_over_button) {
            // Dismisses first, then passes the current selectedType. If no listener is set, the
            // dialog simply closes.
            dismiss();
            if (listener != null) listener.onSelect(selectedType);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The full-screen, no-title style has to be set here, because setStyle has no effect once
        // the fragment's Dialog already exists.
        setStyle(STYLE_NO_TITLE, R.style.DialogFullScreen);

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onDismiss(@NonNull DialogInterface dialog) {
        super.onDismiss(dialog);
        readyToShow = false;
    }

    @Override
    public void showAllowingStateLoss(@NonNull FragmentManager manager, @Nullable String tag) {
        // 通过反射设置显示状态，再以允许状态丢失的方式提交
        try {
            // Sets the private DialogFragment flags that super.show would normally set, each
            // through its own try. If a field cannot be reached, the stack trace is printed and
            // the add still goes ahead.
            Field dismissed = DialogFragment.class.getDeclaredField("mDismissed");
            dismissed.setAccessible(true);
            dismissed.set(this, false);
        } catch (NoSuchFieldException | IllegalAccessException e) {
            e.printStackTrace();
        }
        try {
            Field shownByMe = DialogFragment.class.getDeclaredField("mShownByMe");
            shownByMe.setAccessible(true);
            shownByMe.set(this, true);
        } catch (NoSuchFieldException | IllegalAccessException e) {
            e.printStackTrace();
        }
        FragmentTransaction ft = manager.beginTransaction();
        ft.add(this, tag);
        // Commits even after the host state is saved, where a plain commit would throw.
        ft.commitAllowingStateLoss();
    }

    @Override
    public void show(@NonNull FragmentManager manager, @Nullable String tag) {
        try {
            // Removes this instance before super.show adds it again. Any exception here, such as a
            // commit after state is saved, falls back to showAllowingStateLoss.
            manager.beginTransaction().remove(this).commit();
            super.show(manager, tag);
        } catch (Exception e) {
            showAllowingStateLoss(manager, tag);
        }
    }

    /**
     * Stores the info before show so that the view built afterwards can read it.
     */
    public void showWithInfo(FragmentManager manager,HomeWithdrawMoneyInfo info){
        moneyInfo=info;
        show(manager,dialogTag);
    }

    @Override
    public boolean isDialogReady() {
        return readyToShow;
    }

    public void setOnSelectListener(OnWithdrawSelectListener listener) {
        this.listener = listener;
    }
}
