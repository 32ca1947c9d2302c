/*
 * Declares the binding for the withdraw-extra dialog layout. It exposes btnText, closeIcon,
 * ensureIcon, adContainer and backgroundImage as fields and has no bindable variables. Instances
 * come from the static inflate or bind methods, each of which passes
 * R.layout.dialog_withdraw_extra to the ViewDataBinding helpers and casts the result. The Impl
 * subclass resolves the views and passes them to the constructor in slot order.
 */
package com.garrilix.walk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.hjq.shape.layout.ShapeConstraintLayout;
import com.hjq.shape.view.ShapeTextView;
import com.garrilix.walk.R;

/**
 * 作用：额外提现弹窗布局绑定对象。
 */
public abstract class DialogWithdrawExtraBinding extends ViewDataBinding {
    @NonNull
    public final TextView btnText;

    @NonNull
    public final ImageView closeIcon;

    @NonNull
    public final ImageView ensureIcon;

    @NonNull
    public final FrameLayout adContainer;

    /**
     * Taken from shapeBgIv; the Impl resizes this view whenever bindings run with bit 1 set.
     */
    @NonNull
    public final ImageView backgroundImage;

    /**
     * Nine views arrive from the Impl, and five are kept as public fields.
     */
    protected DialogWithdrawExtraBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView btnTv, ImageView closeIv, ShapeTextView descTv, ImageView ensureIv, FrameLayout flAdContainer, ImageView packetIv, RecyclerView recycler, ShapeConstraintLayout shapeBg, ImageView shapeBgIv) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnText = btnTv;
        this.closeIcon = closeIv;
        this.ensureIcon = ensureIv;
        this.adContainer = flAdContainer;
        this.backgroundImage = shapeBgIv;
    }

    /**
     * Inflates with no parent and without attaching, using the default binding component.
     */
    @NonNull
    public static DialogWithdrawExtraBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Lets the caller choose the binding component; with no parent, the root gets no layout params
     * from a container.
     */
    @Deprecated
    @NonNull
    public static DialogWithdrawExtraBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return (DialogWithdrawExtraBinding) ViewDataBinding.inflateInternal(inflater, R.layout.dialog_withdraw_extra, null, false, component);
    }

    /**
     * With a parent, the inflated root takes that parent's layout params; z decides whether the
     * root is attached immediately.
     */
    @NonNull
    public static DialogWithdrawExtraBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean z) {
        return inflate(inflater, parent, z, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static DialogWithdrawExtraBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean z, @Nullable Object component) {
        return (DialogWithdrawExtraBinding) ViewDataBinding.inflateInternal(inflater, R.layout.dialog_withdraw_extra, parent, z, component);
    }

    /**
     * Wraps a view already inflated from this layout.
     */
    public static DialogWithdrawExtraBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static DialogWithdrawExtraBinding bind(@NonNull View view, @Nullable Object component) {
        return (DialogWithdrawExtraBinding) ViewDataBinding.bind(component, view, R.layout.dialog_withdraw_extra);
    }
}
