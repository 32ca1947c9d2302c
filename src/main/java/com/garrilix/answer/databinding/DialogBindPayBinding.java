/*
 * Holds typed references to six views of the bind-pay dialog layout and offers static helpers that
 * inflate or bind R.layout.dialog_bind_pay. It declares no bindable variables, so callers set
 * content directly on the public view fields. Each short inflate or bind helper passes
 * DataBindingUtil's default component to its deprecated overload, which makes the call and casts
 * the result to this type.
 */
package com.garrilix.answer.databinding;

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

import com.hjq.shape.layout.ShapeConstraintLayout;
import com.hjq.shape.view.ShapeTextView;
import com.garrilix.answer.R;

public abstract class DialogBindPayBinding extends ViewDataBinding {

    @NonNull
    public final TextView tvTitle;
    @NonNull
    public final ShapeTextView btnPay;
    @NonNull
    public final ImageView ivClose;
    @NonNull
    public final FrameLayout flContainer;
    @NonNull
    public final ImageView ivIcon;
    @NonNull
    public final TextView tvAmount;

    /**
     * The subclass passes in the views found in the inflated layout, and _localFieldCount is the
     * number of observable fields it tracks.
     */
    protected DialogBindPayBinding(Object _bindingComponent, View _root, int _localFieldCount
        , TextView tvTitle
        , ShapeTextView btnPay
        , ImageView ivClose
        , FrameLayout flContainer
        , ImageView ivIcon
        , TextView tvAmount
        , ShapeConstraintLayout shapeConstraintLayout
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.tvTitle = tvTitle;
        this.btnPay = btnPay;
        this.ivClose = ivClose;
        this.flContainer = flContainer;
        this.ivIcon = ivIcon;
        this.tvAmount = tvAmount;
    }

    @NonNull
    public static DialogBindPayBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // The default component is null unless the app has set one through DataBindingUtil.
        return DialogBindPayBinding.inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static DialogBindPayBinding inflate(@NonNull LayoutInflater inflater) {
        return DialogBindPayBinding.inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static DialogBindPayBinding bind(@NonNull View view) {
        return DialogBindPayBinding.bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static DialogBindPayBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // root supplies the layout parameters and, when attachToRoot is true, is the parent the
        // new view is added to.
        return (DialogBindPayBinding) ViewDataBinding.inflateInternal(inflater, R.layout.dialog_bind_pay, root, attachToRoot, component);
    }

    @Deprecated
    @NonNull
    public static DialogBindPayBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object component) {
        // With no parent, the returned view is detached and has no parent layout parameters.
        return (DialogBindPayBinding) ViewDataBinding.inflateInternal(inflater, R.layout.dialog_bind_pay, null, false, component);
    }

    @Deprecated
    public static DialogBindPayBinding bind(@NonNull View view, @Nullable Object component) {
        // Binds an existing view; the layout id lets data binding choose the matching binding
        // class for it.
        return (DialogBindPayBinding)bind(component, view, R.layout.dialog_bind_pay);
    }
}
