/*
 * An overlay FrameLayout that shows feedback where a red packet was tapped. showReward adds two
 * children: an animated reward text positioned by margins at (x, y), and an inflated click-effect
 * view placed around the finger point. A 500 ms CountDownTimer then cancels the text's animation
 * and removes the text view. When the view leaves the window, every timer held in activeTimers is
 * cancelled.
 */
package com.garrilix.jxjb.redenveloprain.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Color;
import android.os.CountDownTimer;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import unnamed.ScreenUtils;
import com.garrilix.walk.R;

import java.util.ArrayList;
import java.util.List;

public class RedPacketClickResultView extends FrameLayout {

    private List<CountDownTimer> activeTimers = new ArrayList<>();

    public RedPacketClickResultView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    private void init() {
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        if (activeTimers != null){
            for (CountDownTimer timer : activeTimers) {
                timer.cancel();
            }
        }
    }

    @SuppressLint("InflateParams")
    public void showReward(int x, int y, int fingerX, int fingerY, String showText, boolean isMoney) {
        TextView tipView = new TextView(getContext());
        ViewGroup.MarginLayoutParams tipLP = new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        tipLP.leftMargin = x;
        tipLP.topMargin = y;
        // Money rewards get a leading plus sign, so "0.5" is shown as "+0.5". Other rewards are
        // shown as passed in.
        if (isMoney){
            showText = "+" + showText;
        }
        tipView.setText(showText);
        tipView.setTextColor(Color.parseColor("#FFEAD8"));
        tipView.setTextSize(29f);
        addView(tipView, tipLP);
        Animation animation = AnimationUtils.loadAnimation(getContext(), R.anim.red_result_tip_anim);
        tipView.startAnimation(animation);
        View clickView = LayoutInflater.from(getContext()).inflate(R.layout.red_fall_click_anim_view, null);
        ViewGroup.MarginLayoutParams clickLP = new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // The click view is shifted left and up by half of 145 dp, so a view 145 dp across would
        // be centred on the finger point.
        clickLP.leftMargin = fingerX - ScreenUtils.dp2px(getContext(), 145) / 2;
        clickLP.topMargin = fingerY - ScreenUtils.dp2px(getContext(), 145) / 2;
        addView(clickView, clickLP);
        // Ticks are ignored and only the finish matters. After 500 ms the animation is cancelled
        // and then the tip text is removed from this layout.
        CountDownTimer countDownTimer = new CountDownTimer(500, 100) {
            @Override
            public void onTick(long millisUntilFinished) {

            }

            @Override
            public void onFinish() {
                animation.cancel();
                removeView(tipView);
            }
        };
        countDownTimer.start();
    }
}
