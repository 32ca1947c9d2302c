/*
 * Declares the typed binding for dialog_new_tx_task and its static factories. The inflate
 * overloads inflate that layout, with or without a parent and a binding component. The bind
 * overloads create a binding for a root view that is already inflated. The constructor receives
 * the layout's views in the order the concrete subclass casts them from its binding array.
 */
package com.garrilix.answer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;
import com.garrilix.answer.R;
import com.garrilix.common.widget.StrokeTextView;
import com.garrilix.answer.widget.TextProgressBar;

public abstract class DialogNewTxTaskBinding extends ViewDataBinding {

    protected DialogNewTxTaskBinding(Object _bindingComponent, View _root, int _localFieldCount, ConstraintLayout bottomLay, AppCompatImageView closeIv, Group gpOne, AppCompatImageView ivBg, AppCompatImageView ivBgTwo, LottieAnimationView lavAllWithdraw, StrokeTextView stThousandsYuan, RecyclerView taskRecyclerView, AppCompatImageView txRedIv, TextProgressBar txTargetPb, AppCompatTextView txTargetTextTv, View vLineOne, View vLineTwo) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    @NonNull
    public static DialogNewTxTaskBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and without attaching, using the default component.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated

    @NonNull
    public static DialogNewTxTaskBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<DialogNewTxTaskBinding>inflateInternal(inflater, R.layout.dialog_new_tx_task, null, false, component);
    }

    @NonNull
    public static DialogNewTxTaskBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // When attachToParent is true the inflated root is added to parent; otherwise parent only
        // supplies layout params.
        return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated

    @NonNull
    public static DialogNewTxTaskBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
        return ViewDataBinding.<DialogNewTxTaskBinding>inflateInternal(inflater, R.layout.dialog_new_tx_task, parent, attachToParent, component);
    }

    public static DialogNewTxTaskBinding bind(@NonNull View view) {
        // The view must be the root of an inflated dialog_new_tx_task layout.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static DialogNewTxTaskBinding bind(@NonNull View view, @Nullable Object component) {
        // The base bind result is cast to this type, so it relies on the binding created for this
        // layout being a DialogNewTxTaskBinding.
        return (DialogNewTxTaskBinding) bind(component, view,  R.layout.dialog_new_tx_task);
    }

}
