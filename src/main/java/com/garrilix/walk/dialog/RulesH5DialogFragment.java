/*
 * Shows a rules text as HTML in a centered, non-cancelable dialog that has a close button. Callers
 * set the text through showWithContent, which stores it and then calls show. show tries a normal
 * commit and, if that throws, falls back to showAllowingStateLoss. The text is kept in the
 * saved-state bundle under "ruleContent", so onCreate can hand it back to bindViews when the
 * fragment is rebuilt. The close button and the back key both end in dismissAllowingStateLoss.
 */
package com.garrilix.walk.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.graphics.Color;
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
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.garrilix.walk.R;

import java.lang.reflect.Field;

public class RulesH5DialogFragment extends DialogFragment implements View.OnClickListener {
    private String ruleContent;
    private Activity activity;
    private TextView closeTv;
    private Dialog dialog;

    /**
     * The arguments Bundle stays empty; the text travels only through the field and the saved
     * state.
     */
    public static RulesH5DialogFragment newInstance() {
        RulesH5DialogFragment fragment = new RulesH5DialogFragment();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }

    private void bindViews(View root) {
        closeTv = (TextView) root.findViewById(R.id.closeTv);
        TextView ruleContentTv = root.findViewById(R.id.ruleContentTv);
        closeTv.setOnClickListener(this);
        // ruleContent is restored from the saved state when the system recreates the fragment.
        ruleContentTv.setText(Html.fromHtml(ruleContent));

    }

    @Override
    public void onClick(View v) {
        int vId = v.getId();
        if (vId == R.id.closeTv) {
            dismissAllowingStateLoss();
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Restores only while the field is still null, so a value already set on this instance is
        // not replaced by the bundle.
        if (savedInstanceState != null && ruleContent == null) {
            ruleContent = savedInstanceState.getString("ruleContent");
        }
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putString("ruleContent", ruleContent);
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

            // With both turned off, neither an outside tap nor the default back handling closes
            // the dialog; only the close button and the key listener below do.
            dialog.setCanceledOnTouchOutside(false);
            dialog.setCancelable(false);
            Window window = dialog.getWindow();
            WindowManager.LayoutParams lp = window.getAttributes();
            lp.gravity = Gravity.CENTER;
            window.setAttributes(lp);
            // Replaces the default window background so that only the inflated layout is drawn.
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
        // attachToRoot is false because the DialogFragment puts the returned view into its dialog
        // itself.
        View view = inflater.inflate(R.layout.dialog_rules_h5, container, false);
        bindViews(view);
        getDialog().setOnKeyListener(new DialogInterface.OnKeyListener() {
            @Override
            public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                if (keyCode == KeyEvent.KEYCODE_BACK) {
                    dismissAllowingStateLoss();
                    // Returns false, so the event is left unconsumed; since the dialog is not
                    // cancelable, the default back handling does not cancel it.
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
        super.onDismiss(dialog);
    }

    @Override
    public void show(FragmentManager manager, String tag) {
        try {
            // Removes this instance first, so the add inside super.show starts from a detached
            // fragment. An exception from either step, such as one from committing after the state
            // was saved, leads to showAllowingStateLoss.
            manager.beginTransaction().remove(this).commit();
            super.show(manager, tag);
        } catch (final Exception e) {
            showAllowingStateLoss(manager, tag);
        }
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

    /**
     * The text has to be set before show, because bindViews reads it when the view is created.
     */
    public void showWithContent(FragmentManager manger, String tag, String text) {
        ruleContent = text;
        show(manger, tag);
    }


}
