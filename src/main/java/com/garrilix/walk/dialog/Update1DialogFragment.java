/*
 * Shows an app update prompt with a confirm button and, when the update is not forced, a close
 * icon. showWithInfo shows the fragment and stores the UpdateInfoBean. initViews uses that bean to
 * set the close icon's visibility, and onResume fills the title and message from it. The buttons
 * do not close the dialog themselves; they call hide or show on the VisibilityListener given to
 * setCallback. isShowing tracks the span from view creation to dismissal, and show falls back to a
 * manual add when the normal path throws.
 */
package com.garrilix.walk.dialog;

import android.annotation.SuppressLint;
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
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.garrilix.common.bean.UpdateInfoBean;
import com.garrilix.walk.R;

import unnamed.VisibilityListener;

public class Update1DialogFragment extends DialogFragment implements View.OnClickListener {
    private Activity activity;
    private ImageView closeButton;
    LinearLayout okBtnLayout;
    TextView messageText, titleText;
    private UpdateInfoBean updateInfo;
    private VisibilityListener callback;
    /**
     * True from view creation until onDismiss or dismissDialog runs; exposed through isShowing().
     */
    private boolean isShowing;
    private Dialog dialog;

    private void initViews(View view) {
        clearState();
        // Set when the view is built, not when show is called.
        isShowing = true;
        okBtnLayout = (LinearLayout) view.findViewById(R.id.ok_btn_layout);
        titleText = (TextView) view.findViewById(R.id.exit_app_str);
        messageText = (TextView) view.findViewById(R.id.exit_app_str2);
        okBtnLayout.setOnClickListener(this);
        closeButton = (ImageView) view.findViewById(R.id.closeIv);
        closeButton.setOnClickListener(this);
        // A null updateInfo hides the close icon, as does an is_force value of 1.
        if(updateInfo!=null&&updateInfo.getIs_force()!=1){
            closeButton.setVisibility(View.VISIBLE);
        }else{
            closeButton.setVisibility(View.GONE);
        }
    }

    public static Update1DialogFragment newInstance() {
        Update1DialogFragment fragment = new Update1DialogFragment();
        fragment.setArguments(new Bundle());
        return fragment;
    }

    @Override
    public void onClick(View v) {
        int viewId = v.getId();
        // Neither branch dismisses the dialog: hiding or showing is left to the callback, and
        // nothing happens when no callback is set.
        if (viewId == R.id.ok_btn_layout) {
            if (callback != null) {
                callback.hide();
            }
        }
        if(viewId == R.id.closeIv){
            if(callback!=null){
                callback.show();
            }
        }
    }

    private void clearState() {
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
        // Window settings apply only when both a dialog and an activity exist: cancelable by back
        // or outside touch, centred, dimmed to 0.4, with a transparent background.
        if (dialog != null && activity != null) {
            dialog.setCanceledOnTouchOutside(true);
            dialog.setCancelable(true);
            Window dialogWindow = dialog.getWindow();
            WindowManager.LayoutParams lp = dialogWindow.getAttributes();
            lp.gravity = Gravity.CENTER;
            dialogWindow.setDimAmount((float) 0.4);
            dialogWindow.setAttributes(lp);
            dialogWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
        View view = inflater.inflate(R.layout.dialog_update_app, container, false);
        initViews(view);
        // Back is consumed and routed through dismissDialog, which clears isShowing; other keys
        // keep the default handling.
        getDialog().setOnKeyListener(new DialogInterface.OnKeyListener() {
            @Override
            public boolean onKey(DialogInterface arg0, int keyCode, KeyEvent arg2) {
                if (keyCode == KeyEvent.KEYCODE_BACK) {
                    dismissDialog();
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
        isShowing = false;
    }


    @SuppressLint("SetTextI18n")
    @Override
    public void onResume() {
        super.onResume();
        // Title and message are set only when the version name and the message are both present;
        // otherwise the layout's text stays.
        if (updateInfo != null && updateInfo.getVersionname() != null && updateInfo.getMessage() != null) {
            titleText.setText("\u591a\u798f\u8ba1\u6b65\u65b0\u7248" + updateInfo.getVersionname());
            messageText.setText(updateInfo.getMessage() + "");
        }
    }

    @Override
    public void show(FragmentManager manager, String tag) {
        try {
            // Removes any earlier add of this fragment before super.show adds it again; if either
            // step throws, showAsFallback takes over.
            manager.beginTransaction().remove(this).commit();
            super.show(manager, tag);
        } catch (Exception e) {
            showAsFallback(manager, tag);
        }
    }

    public void setCallback(VisibilityListener ok) {
        this.callback = ok;
    }

    public void showAsFallback(FragmentManager manager, String tag) {
        try {
            // Uses reflection to set DialogFragment's internal flags to the values show() would
            // set, not dismissed and shown by this fragment. A missing field only prints a stack
            // trace, and the add still happens.
            java.lang.reflect.Field dismissed = DialogFragment.class.getDeclaredField("mDismissed");
            dismissed.setAccessible(true);
            dismissed.set(this, false);
        } catch (NoSuchFieldException e) {
            e.printStackTrace();
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        }
        try {
            java.lang.reflect.Field dismissed = DialogFragment.class.getDeclaredField("mShownByMe");
            dismissed.setAccessible(true);
            dismissed.set(this, true);
        } catch (NoSuchFieldException e) {
            e.printStackTrace();
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        }
        FragmentTransaction transaction = manager.beginTransaction();
        transaction.add(this, tag);
        // commitAllowingStateLoss lets the add go through even after the host has saved its state.
        transaction.commitAllowingStateLoss();
    }

    public boolean isShowing() {
        return isShowing;
    }

    public void showWithInfo(FragmentManager manager, String tag, UpdateInfoBean updateInfo) {
        // show only schedules the transaction, so updateInfo is set here before initViews and
        // onResume read it when the views are created.
        show(manager, tag);
        this.updateInfo = updateInfo;
    }


    public void dismissDialog() {
        // Cleared before dismissing; a failure of dismissAllowingStateLoss only prints a stack
        // trace.
        isShowing = false;
        try {
            dismissAllowingStateLoss();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

}
