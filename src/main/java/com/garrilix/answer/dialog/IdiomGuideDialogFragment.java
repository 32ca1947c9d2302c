package com.garrilix.answer.dialog;

import android.app.Dialog;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.viewpager.widget.ViewPager;

import com.garrilix.answer.R;
import com.garrilix.answer.view.IdiomGuideBannerViewPager;
import com.garrilix.answer.view.IdiomGuidePointView;

import org.aspectj.lang.JoinPoint;

import unnamed.AspectFactory;
import unnamed.VoiceAspect;

/** 使用帮助: the idiom game's how-to-play pages (IdiomGuideBannerViewPager) with their page dots. */
public class IdiomGuideDialogFragment extends DialogFragment implements View.OnClickListener {

    private boolean showing;

    public static IdiomGuideDialogFragment newInstance() {
        IdiomGuideDialogFragment fragment = new IdiomGuideDialogFragment();
        fragment.setArguments(new Bundle());
        return fragment;
    }

    public boolean isShowing() {
        return showing;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The flag is raised only when the view is created, so isShowing is false between show and
        // view creation.
        showing = true;
        Dialog dialog = getDialog();
        if (dialog != null && dialog.getWindow() != null) {
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(0));
        }
        View view = inflater.inflate(R.layout.dialog_idiom_guide, container, false);
        IdiomGuideBannerViewPager pager = view.findViewById(R.id.guidePager);
        IdiomGuidePointView pointView = view.findViewById(R.id.guidePoint);
        // Each view creation builds a new pager, so this listener is never registered twice on one
        // pager.
        pager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                // The position plus the offset gives a fractional index. Halfway from page 1 to
                // page 2 passes 1.5, so the dot moves with the swipe.
                pointView.setPointIndex(position + positionOffset);
            }
        });
        // closeIv is the only view with this click listener.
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
        VoiceAspect.getInstance().around(new IdiomGuideDialogClickInvoker(new Object[]{this, view, joinPoint}).linkJoinPoint(69648));
    }

    static final void handleClick(IdiomGuideDialogFragment fragment, View view, JoinPoint joinPoint) {
        // Other ids are ignored. A failed dismiss is only logged, and the flag is cleared either
        // way.
        if (view.getId() == R.id.closeIv) {
            try {
                fragment.dismissAllowingStateLoss();
            } catch (Exception e) {
                e.printStackTrace();
            }
            fragment.showing = false;
        }
    }

    private static JoinPoint.StaticPart clickStaticPart;

    static {
        AspectFactory factory = new AspectFactory("IdiomGuideDialogFragment.java", IdiomGuideDialogFragment.class);
        // The signature describes onClick(View v) and has to stay in step with that method.
        clickStaticPart = factory.makeMethodExecution("method-execution",
                factory.makeMethodSignature("1", "onClick", "com.garrilix.answer.dialog.IdiomGuideDialogFragment", "android.view.View", "v", "", "void"),
                1);
    }
}
