/*
 * Shows an amount gained, a balance and a remaining difference from a RedPackageBean, each
 * formatted by MoneyFormatter, in a non-cancelable dialog pinned to the top of the screen. Callers
 * pass the bean through showWithRedPack, which stores it and then calls show. show tries a normal
 * commit and falls back to showAllowingStateLoss if that throws. bindViews sets redPackOpened,
 * which isRedPackOpened reports and which closeDialog and onDismiss clear. The close icon, the
 * close text and the back key all go through closeDialog, which notifies the listener set by
 * setListener before dismissing.
 */
package com.garrilix.walk.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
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
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.garrilix.common.bean.ccy.RedPackageBean;
import com.garrilix.walk.R;

import java.lang.reflect.Field;

import unnamed.MoneyFormatter;
import unnamed.RedPackCloseListener;

public class ShowRedPackDialogFragment extends DialogFragment implements View.OnClickListener {
    /**
     * Set only by showWithRedPack and not saved in any bundle, so a fragment rebuilt by the system
     * starts with null here.
     */
    private RedPackageBean redPack;
    private Activity activity;
    private Dialog dialog;
    /**
     * True from view binding until the dialog closes or is dismissed; it stays false when
     * bindViews finds no bean.
     */
    private boolean redPackOpened;
    private RedPackCloseListener listener;

    public static ShowRedPackDialogFragment newInstance() {
        ShowRedPackDialogFragment fragment = new ShowRedPackDialogFragment();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }

    private void bindViews(View root) {
        // Rebuilt by the system (the bean and listener aren't kept), the dialog has nothing to
        // show: it closes.
        if (redPack == null) {
            dismissAllowingStateLoss();
            return;
        }
        // Set before the views are filled, so isRedPackOpened reads true while the dialog is up.
        redPackOpened = true;
        ImageView closeIv = (ImageView) root.findViewById(R.id.closeIv);
        TextView closeTv = (TextView) root.findViewById(R.id.closeTv);
        TextView cashTv = (TextView) root.findViewById(R.id.cashTv);
        TextView balanceTv = (TextView) root.findViewById(R.id.balanceTv);
        TextView targetMoneyTv = (TextView) root.findViewById(R.id.targetMoneyTv);

        closeIv.setOnClickListener(this);
        closeTv.setOnClickListener(this);
        // The gained amount gets a leading plus sign; the two lines below wrap their formatted
        // amounts in fixed text written as escaped literals.
        cashTv.setText("+" + MoneyFormatter.format(redPack.getRed()));
        balanceTv.setText("\u4f59\u989d\uff1a" + MoneyFormatter.format(redPack.getBalance()));
        targetMoneyTv.setText("\u518d\u8d5a" + MoneyFormatter.format(redPack.getDifference()) + "\u5373\u53ef\u63d0\u73b0");
    }

    @Override
    public void onClick(View v) {
        int vId = v.getId();
        if (vId == R.id.closeIv || vId == R.id.closeTv) {
            closeDialog();
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        dialog = getDialog();
        activity = getActivity();


        FragmentActivity fragmentActivity = (FragmentActivity) activity;
        // Window setup needs both a dialog and an activity; the view is inflated and bound either
        // way.
        if (dialog != null && fragmentActivity != null) {

            // With both turned off, only the two close views and the key listener below can close
            // the dialog.
            dialog.setCanceledOnTouchOutside(false);
            dialog.setCancelable(false);
            Window window = dialog.getWindow();
            WindowManager.LayoutParams lp = window.getAttributes();
            // TOP gravity places the window at the top edge of the screen instead of centering it.
            lp.gravity = Gravity.TOP;
            window.setAttributes(lp);
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
        // attachToRoot is false because the DialogFragment puts the returned view into its dialog
        // itself.
        View view = inflater.inflate(R.layout.dialog_cash_red_pack, container, false);
        bindViews(view);
        getDialog().setOnKeyListener(new DialogInterface.OnKeyListener() {
            @Override
            public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                if (keyCode == KeyEvent.KEYCODE_BACK) {
                    closeDialog();
                    // Back goes through closeDialog so the listener hears about it too; returning
                    // true consumes the event.
                    return true;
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
        super.onDismiss(dialog);
        // Clears the flag for dismissals that do not go through closeDialog as well.
        redPackOpened = false;
    }

    @Override
    public void show(FragmentManager manager, String tag) {
        try {
            manager.beginTransaction().remove(this).commit();
            super.show(manager, tag);
        } catch (final Exception e) {
            showAllowingStateLoss(manager, tag);
        }
    }

    public void closeDialog() {
        // The listener runs before the dismiss, and it runs even if the dismiss then fails.
        if (listener != null) {
            listener.onClose();
        }
        // Dismiss errors are printed and swallowed so that the flag below is still cleared.
        try {
            dismissAllowingStateLoss();
        } catch (Exception e) {
            e.printStackTrace();
        }
        redPackOpened = false;
    }

    /**
     * Held only in this field, so a fragment rebuilt by the system has no listener.
     */
    public void setListener(RedPackCloseListener listener) {
        this.listener = listener;
    }

    /**
     * The bean has to be set before show, since bindViews reads it when the view is created; a
     * null purse makes the dialog close itself.
     */
    public void showWithRedPack(FragmentManager manger, String tag, RedPackageBean purse) {
        redPack = purse;
        show(manger, tag);
    }

    public boolean isRedPackOpened() {
        return redPackOpened;
    }


    public void showAllowingStateLoss(FragmentManager manager, String tag) {
        // Set DialogFragment's private state by reflection, as show() would, then commit allowing state loss
        try {
            Field dismissed = DialogFragment.class.getDeclaredField("mDismissed");
            dismissed.setAccessible(true);
            dismissed.set(this, false);
        } catch (NoSuchFieldException | IllegalAccessException e) {
            // A missing field is only printed, and the add below still goes ahead.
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
        // Adds the fragment without a container id, so it shows only through its own dialog
        // window.
        ft.add(this, tag);
        ft.commitAllowingStateLoss();
    }


}
