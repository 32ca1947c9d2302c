/*
 * Shows a centred withdrawal-failure dialog whose title and HTML body come from a RuleBean, with a
 * close icon, a close text and an "again" action. showWithRule stores the rule and then shows the
 * dialog; show falls back to forceShow, which adds the fragment with reflection and
 * commitAllowingStateLoss. Clicks reach onClick, which passes a TxFailDialogClickInvoker to
 * VoiceAspect's around, and that invoker calls handleClick. The "again" action runs the callback
 * before dismissing. showing tracks visibility through isShowing.
 */
package com.garrilix.answer.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.Html;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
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

import com.garrilix.answer.R;
import com.garrilix.common.bean.ccy.RuleBean;

import java.lang.reflect.Field;

import org.aspectj.lang.JoinPoint;

import unnamed.AspectFactory;
import unnamed.VoiceAspect;
import unnamed.AdCallback2;

/**
 * 提现失败弹框
 */
public class TxFailDialogFragment extends DialogFragment implements View.OnClickListener {


    private Dialog dialog;
    private ImageView closeView;
    private Activity activity;
    private boolean showing;
    /**
     * Supplies the title and HTML content; it is read only when the view is created.
     */
    private RuleBean rule;
    /**
     * Run on the "again" tap; it may be null.
     */
    private AdCallback2 callback;

    /**
     * rule must be set, normally via showWithRule, before the view is created; a null rule, as
     * after the system recreates the fragment, dismisses the dialog.
     */
    private void initViews(View view) {
        // Set even when the rule is null; the dismissSafely that follows clears it again.
        showing = true;
        closeView = view.findViewById(R.id.closeIv);
        TextView titleTv = view.findViewById(R.id.titleTv);
        TextView ruleContentTv = view.findViewById(R.id.ruleContentTv);
        TextView againTv = view.findViewById(R.id.againTv);
        TextView closeTv = view.findViewById(R.id.closeTv);
        closeView.setOnClickListener(this);
        closeTv.setOnClickListener(this);
        againTv.setOnClickListener(this);

        if (rule == null) {
            dismissSafely();
            return;
        }
        titleTv.setText(rule.getTitle());
        // Concatenating with "" turns null content into the text "null" rather than passing null
        // to fromHtml.
        ruleContentTv.setText(Html.fromHtml("" + rule.getContent()));
    }

    /**
     * Swallows exceptions from dismissAllowingStateLoss and clears showing whether or not the
     * dismiss succeeded.
     */
    public void dismissSafely() {
        try {
            dismissAllowingStateLoss();
        } catch (Exception e) {
            e.printStackTrace();
        }
        showing = false;
    }

    /**
     * The bundle stays empty, so the rule and callback come only from showWithRule and
     * setCallback.
     */
    public static TxFailDialogFragment newInstance() {
        TxFailDialogFragment fragment = new TxFailDialogFragment();
        Bundle bundle = new Bundle();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onClick(View view) {
        JoinPoint joinPoint = AspectFactory.makeJoinPoint(clickStaticPart, this, this, view);
        VoiceAspect.getInstance().around(new TxFailDialogClickInvoker(new Object[]{this, view, joinPoint}).linkJoinPoint(69648));
    }

    /**
     * The close icon and the close text only dismiss; "again" runs the callback first, then
     * dismisses. Other ids are ignored.
     */
    static final void handleClick(TxFailDialogFragment txFailDialogFragment, View view, JoinPoint joinPoint) {
        int id = view.getId();
        if (id == R.id.closeIv || id == R.id.closeTv){
            txFailDialogFragment.dismissSafely();
        } else if (id == R.id.againTv){
            if (txFailDialogFragment.callback != null){
                txFailDialogFragment.callback.onCallback();
            }
            txFailDialogFragment.dismissSafely();
        }
    }

    static {
        // Runs at class load so clickStaticPart exists before any onClick.
        initJoinPoints();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        dialog = getDialog();
        activity = getActivity();
        if (dialog != null && activity != null) {
            dialog.setCanceledOnTouchOutside(false);
            dialog.setCancelable(false);
            Window window = dialog.getWindow();

            WindowManager.LayoutParams layoutParams = window.getAttributes();
            // Centres the dialog and makes the window background transparent.
            layoutParams.gravity = Gravity.CENTER;
            window.setAttributes(layoutParams);
            window.setBackgroundDrawable(new ColorDrawable(0));
        }

        View view = inflater.inflate(R.layout.dialog_tx_fail, container, false);
        initViews(view);
        // The back key dismisses through dismissSafely, because setCancelable(false) stops the
        // dialog closing itself; returning false leaves the event unconsumed.
        getDialog().setOnKeyListener(new DialogInterface.OnKeyListener() {
            @Override
            public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                if (keyCode == KeyEvent.KEYCODE_BACK) {
                    dismissSafely();
                    return false;
                }

                return false;
            }
        });
        return view;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        // Keeps isShowing accurate on every dismissal path.
        super.onDismiss(dialog);
        showing = false;
    }

    @Override
    public void show(FragmentManager manager, String tag) {
        try {
            FragmentTransaction ft = manager.beginTransaction();
            ft.remove(this).commit();
            super.show(manager, tag);
        } catch (Exception exception) {
            forceShow(manager, tag);
        }
    }

    /**
     * The rule must be stored before show so that initViews finds it.
     */
    public void showWithRule(FragmentManager manager, String tag, RuleBean rule) {
        this.rule = rule;
        show(manager, tag);
    }

    /**
     * Sets DialogFragment's private mDismissed to false and mShownByMe to true by reflection, then
     * commits with state loss allowed; reflection failures only print stack traces.
     */
    public void forceShow(FragmentManager fragmentManager, String tag) {
        try {
            Field dismissed = DialogFragment.class.getDeclaredField("mDismissed");
            dismissed.setAccessible(true);
            dismissed.set(this, false);
        } catch (NoSuchFieldException | IllegalAccessException e) {
            e.printStackTrace();
        }
        try {
            Field shown = DialogFragment.class.getDeclaredField("mShownByMe");
            shown.setAccessible(true);
            shown.set(this, true);
        } catch (NoSuchFieldException | IllegalAccessException e) {
            e.printStackTrace();
        }

        FragmentTransaction transaction = fragmentManager.beginTransaction();
        transaction.add(this, tag);
        transaction.commitAllowingStateLoss();
    }

    public boolean isShowing() {
        return showing;
    }


    public void setCallback(AdCallback2 callback) {
        this.callback = callback;
    }

    /**JoinPoint start**/
    private static JoinPoint.StaticPart clickStaticPart;

    /** Aspectj **/
    private static void initJoinPoints() {
        // Builds the method-execution description of onClick(View) that makeJoinPoint uses.
        AspectFactory factory = new AspectFactory("TxFailDialogFragment.java", TxFailDialogFragment.class);
        clickStaticPart = factory.makeMethodExecution("method-execution",
                factory.makeMethodSignature("1", "onClick", "com.garrilix.answer.dialog.TxFailDialogFragment", "android.view.View", "v", "", "void"),
                133);
    }
}
