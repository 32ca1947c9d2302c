/*
 * Declares the binding for the sign-reward dialog layout. It exposes the ad container, the close
 * and open buttons and the ad tip text as fields, plus a bindable click handler whose setter the
 * Impl subclass supplies. Callers get an instance from a static inflate method, or from bind on a
 * view already inflated from R.layout.dialog_sign_reward. Every path hands that layout id to the
 * ViewDataBinding helpers and casts the result to this type. Button taps reach the dialog only
 * after it sets a non-null listener.
 */
package com.garrilix.walk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.hjq.shape.view.ShapeTextView;
import com.garrilix.walk.R;
import com.garrilix.walk.dialog.SignRewardDialog;

/**
 * 签到奖励弹窗布局绑定对象。
 */
public abstract class DialogSignRewardBinding extends ViewDataBinding {
    /**
     * Container view from the fl_ad_container id, passed in as flAdContainer.
     */
    @NonNull
    public final FrameLayout adContainer;

    @NonNull
    public final AppCompatImageView closeButton;

    @NonNull
    public final AppCompatImageView openButton;

    @NonNull
    public final AppCompatTextView adTipText;

    /**
     * The Impl reads this at the moment a button is tapped, so a replaced handler applies from the
     * next click on; while it is null, taps do nothing.
     */
    @Bindable
    protected SignRewardDialog.RewardClickHandler listener;

    /**
     * Receives every view the Impl resolves from the layout, in the Impl's slot order, and keeps
     * four of them as public fields.
     */
    protected DialogSignRewardBinding(Object _bindingComponent, View _root, int _localFieldCount, ConstraintLayout clMain, FrameLayout flAdContainer, AppCompatImageView ivClose, AppCompatImageView ivOpen, AppCompatImageView ivOpenCurve, AppCompatImageView ivTitle, AppCompatImageView ivTop, AppCompatTextView stvAdTip, ShapeTextView stvTip, ShapeTextView stvWithdrawTip) {
        super(_bindingComponent, _root, _localFieldCount);
        this.adContainer = flAdContainer;
        this.closeButton = ivClose;
        this.openButton = ivOpen;
        this.adTipText = stvAdTip;
    }

    /**
     * The Impl stores the handler, sets dirty bit 1 and requests a rebind.
     */
    public abstract void setListener(@Nullable SignRewardDialog.RewardClickHandler rewardClickHandler);

    /**
     * Inflates with no parent and without attaching, using the default binding component.
     */
    @NonNull
    public static DialogSignRewardBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Same as the one-argument form, but the caller chooses the binding component.
     */
    @Deprecated
    @NonNull
    public static DialogSignRewardBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return (DialogSignRewardBinding) ViewDataBinding.inflateInternal(inflater, R.layout.dialog_sign_reward, null, false, component);
    }

    /**
     * With a parent, the inflated root takes that parent's layout params; z decides whether the
     * root is attached to it right away.
     */
    @NonNull
    public static DialogSignRewardBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean z) {
        return inflate(inflater, parent, z, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static DialogSignRewardBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean z, @Nullable Object component) {
        return (DialogSignRewardBinding) ViewDataBinding.inflateInternal(inflater, R.layout.dialog_sign_reward, parent, z, component);
    }

    /**
     * Wraps a view that already holds this layout instead of inflating a new one.
     */
    public static DialogSignRewardBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static DialogSignRewardBinding bind(@NonNull View view, @Nullable Object component) {
        return (DialogSignRewardBinding) ViewDataBinding.bind(component, view, R.layout.dialog_sign_reward);
    }
}
