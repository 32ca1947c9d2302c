/*
 * Declares the typed binding for dialog_limited_time_activity. It holds the layout's two images,
 * its text and its view flipper, along with a bindable listener. Static factories either inflate
 * the layout or bind a root view that is already inflated, and the concrete subclass supplies the
 * views and implements setListener.
 */
package com.garrilix.answer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ViewFlipper;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.garrilix.answer.R;
import com.garrilix.answer.mvvm.ui.dialog.LimitedActivityDialog;

public abstract class DialogLimitedTimeActivityBinding extends ViewDataBinding {

    @NonNull
    public final AppCompatImageView imageViewOne;

    @NonNull
    public final AppCompatTextView textView;

    @NonNull
    public final AppCompatImageView imageViewTwo;

    @NonNull
    public final ViewFlipper viewFlipper;

    @Bindable
    protected LimitedActivityDialog.LimitedActivityListener mListener;

    protected DialogLimitedTimeActivityBinding(Object _bindingComponent, View _root, int _localFieldCount, Guideline guideline, AppCompatImageView ivBg, AppCompatImageView imageViewOne, AppCompatTextView textView, AppCompatImageView imageViewTwo, ViewFlipper viewFlipper) {
        super(_bindingComponent, _root, _localFieldCount);
        this.imageViewOne = imageViewOne;
        this.textView = textView;
        this.imageViewTwo = imageViewTwo;
        this.viewFlipper = viewFlipper;
    }

    public abstract void setListener(@Nullable LimitedActivityDialog.LimitedActivityListener Listener);


    @NonNull
    public static DialogLimitedTimeActivityBinding inflate(@NonNull LayoutInflater inflater) {
        // Uses the default binding component and inflates without a parent, so the root is left
        // unattached and gets no layout params from a parent.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }


    @Deprecated
    @NonNull

    public static DialogLimitedTimeActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // inflateInternal inflates the layout resource and returns the binding created for it,
        // typed as this class.
        return ViewDataBinding.<DialogLimitedTimeActivityBinding>inflateInternal(inflater, R.layout.dialog_limited_time_activity, null, false, component);
    }


    @NonNull
    public static DialogLimitedTimeActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // With attachToParent true, the inflated root is added to parent; with false, parent only
        // supplies layout params.
        return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
    }


    @Deprecated
    @NonNull

    public static DialogLimitedTimeActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
        return ViewDataBinding.<DialogLimitedTimeActivityBinding>inflateInternal(inflater, R.layout.dialog_limited_time_activity, parent, attachToParent, component);
    }


    @Deprecated
    public static DialogLimitedTimeActivityBinding bind(@NonNull View view, @Nullable Object component) {
        // The view must be the root of an inflated dialog_limited_time_activity layout, and the
        // result of the base bind is cast to this type.
        return (DialogLimitedTimeActivityBinding) bind(component, view, R.layout.dialog_limited_time_activity);
    }


    public static DialogLimitedTimeActivityBinding bind(@NonNull View root) {
        return bind(root, DataBindingUtil.getDefaultComponent());
    }


}
