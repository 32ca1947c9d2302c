package com.garrilix.walk.dialog;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.FragmentManager;

import com.garrilix.walk.R;

import unnamed.DialogActionListener;

/**
 * The floating video red packet's reward: its gold, a plain claim, a doubled claim by video, and
 * the close button (DpRewardView shows it and acts on the buttons).
 */
public class DpRewardDialogFragment extends BaseDialogFragment implements View.OnClickListener {

    private DialogActionListener actionListener;
    private String gold;

    public static DpRewardDialogFragment newInstance() {
        DpRewardDialogFragment fragment = new DpRewardDialogFragment();
        fragment.setArguments(new Bundle());
        return fragment;
    }

    public void show(FragmentManager manager, String tag, String gold) {
        this.gold = gold;
        super.show(manager, tag);
    }

    public boolean isShowing() {
        return isShowing;
    }

    public void setDialogActionListener(DialogActionListener listener) {
        this.actionListener = listener;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_dp_reward;
    }

    @Override
    protected void initView(View view) {
        // Rebuilt by the system (the gold and the listener aren't kept), the dialog has nothing to
        // claim: it closes.
        if (actionListener == null) {
            dismissDialog(true);
            return;
        }
        TextView goldText = view.findViewById(R.id.dpRewardGoldTv);
        goldText.setText(getString(R.string.dialog_new_gold, TextUtils.isEmpty(gold) ? "0" : gold));
        view.findViewById(R.id.dpRewardCloseIv).setOnClickListener(this);
        view.findViewById(R.id.dpRewardNormalBtn).setOnClickListener(this);
        view.findViewById(R.id.dpRewardDoubleBtn).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        dismissDialog(true);
        if (actionListener == null) {
            return;
        }
        if (id == R.id.dpRewardCloseIv) {
            actionListener.onClose();
        } else if (id == R.id.dpRewardNormalBtn) {
            actionListener.onNormalClick();
        } else if (id == R.id.dpRewardDoubleBtn) {
            actionListener.onDoubleClick();
        }
    }
}
