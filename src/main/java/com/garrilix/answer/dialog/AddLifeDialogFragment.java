package com.garrilix.answer.dialog;

import android.app.Dialog;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;

import com.garrilix.answer.R;
import com.garrilix.common.bean.ccy.LiveBean;

import org.aspectj.lang.JoinPoint;

import unnamed.AspectFactory;
import unnamed.CloseCallback;
import unnamed.VoiceAspect;

/**
 * 增加体力弹框: the lives left, a get button and a close button. The close callback hears 0 for
 * "get energy" and 1 for close; the page decides how the energy comes (free or after a video).
 */
public class AddLifeDialogFragment extends DialogFragment implements View.OnClickListener {

    /**
     * Set only by showDialog. When it is null the dialog shows 0 lives.
     */
    private LiveBean liveBean;
    private CloseCallback closeCallback;
    private boolean showing;

    public static AddLifeDialogFragment newInstance() {
        AddLifeDialogFragment fragment = new AddLifeDialogFragment();
        fragment.setArguments(new Bundle());
        return fragment;
    }

    public void setCloseCallback(CloseCallback callback) {
        closeCallback = callback;
    }

    public boolean isShowing() {
        return showing;
    }

    /**
     * The flag is raised before show so that isShowing is already true while the transaction is
     * pending. If show throws, for example after state was saved, the flag is reset.
     */
    public void showDialog(FragmentManager manager, String tag, LiveBean liveBean) {
        this.liveBean = liveBean;
        showing = true;
        try {
            show(manager, tag);
        } catch (Exception e) {
            showing = false;
            e.printStackTrace();
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        Dialog dialog = getDialog();
        if (dialog != null && dialog.getWindow() != null) {
            // A tap outside does not close the dialog, so closing goes through its buttons
            // instead.
            dialog.setCanceledOnTouchOutside(false);
            // The window is made transparent so that only the layout's own background is drawn.
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(0));
        }
        View view = inflater.inflate(R.layout.dialog_add_life, container, false);
        TextView livesTv = view.findViewById(R.id.livesTv);
        livesTv.setText("当前体力：" + (liveBean == null ? 0 : liveBean.getLives()));
        view.findViewById(R.id.getLifeTv).setOnClickListener(this);
        view.findViewById(R.id.closeIv).setOnClickListener(this);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        showing = false;
    }

    @Override
    public void onClick(View view) {
        JoinPoint joinPoint = AspectFactory.makeJoinPoint(clickStaticPart, this, this, view);
        VoiceAspect.getInstance().around(new AddLifeDialogClickInvoker(new Object[]{this, view, joinPoint}).linkJoinPoint(69648));
    }

    /**
     * Any id other than getLifeTv counts as close, type 1. Only getLifeTv gives 0.
     */
    static final void handleClick(AddLifeDialogFragment fragment, View view, JoinPoint joinPoint) {
        int id = view.getId();
        int closeType = id == R.id.getLifeTv ? 0 : 1;
        try {
            // A failed dismiss is only logged. The flag is still cleared and the callback still
            // runs.
            fragment.dismissAllowingStateLoss();
        } catch (Exception e) {
            e.printStackTrace();
        }
        // The flag is cleared here rather than waiting for onDestroyView, so the callback already
        // sees isShowing as false.
        fragment.showing = false;
        if (fragment.closeCallback != null) {
            fragment.closeCallback.onClose(closeType);
        }
    }

    private static JoinPoint.StaticPart clickStaticPart;

    static {
        AspectFactory factory = new AspectFactory("AddLifeDialogFragment.java", AddLifeDialogFragment.class);
        // The signature describes onClick(View v) and has to stay in step with that method.
        clickStaticPart = factory.makeMethodExecution("method-execution",
                factory.makeMethodSignature("1", "onClick", "com.garrilix.answer.dialog.AddLifeDialogFragment", "android.view.View", "v", "", "void"),
                1);
    }
}
