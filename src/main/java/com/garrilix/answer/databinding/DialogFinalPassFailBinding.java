package com.garrilix.answer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.garrilix.answer.R;

/**
 * Binding for dialog_final_pass_fail.
 */
public abstract class DialogFinalPassFailBinding extends ViewDataBinding {

    @NonNull
    public final android.widget.TextView tvAutoJump;

    @NonNull
    public final android.widget.FrameLayout flBottomAd;

    /**
     * The subclass setter stores the handler here; getClickHandler returns it, and it is null
     * until set.
     */
    @Bindable
    protected com.garrilix.answer.mvvm.ui.dialog.FinalPassFailDialog.ClickHandler mClickHandler;

    /**
     * The views arrive in the order the subclass passes them: tvAutoJump is bindings[1] and
     * flBottomAd is bindings[2].
     */
    protected DialogFinalPassFailBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.TextView tvAutoJump
        , android.widget.FrameLayout flBottomAd
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.tvAutoJump = tvAutoJump;
        this.flBottomAd = flBottomAd;
    }

    public abstract void setClickHandler(@Nullable com.garrilix.answer.mvvm.ui.dialog.FinalPassFailDialog.ClickHandler clickHandler);

    @Nullable
    public com.garrilix.answer.mvvm.ui.dialog.FinalPassFailDialog.ClickHandler getClickHandler() {
        return mClickHandler;
    }

    @NonNull
    public static DialogFinalPassFailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the default component from DataBindingUtil, which may be null.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static DialogFinalPassFailBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and without attaching.
        return inflate(inflater, null, false, DataBindingUtil.getDefaultComponent());
    }

    public static DialogFinalPassFailBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static DialogFinalPassFailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // The layout id ties this class to dialog_final_pass_fail; the cast holds as long as that
        // layout inflates to this binding type.
        return (DialogFinalPassFailBinding) ViewDataBinding.inflateInternal(inflater, R.layout.dialog_final_pass_fail, root, attachToRoot, component);
    }

    @Deprecated
    public static DialogFinalPassFailBinding bind(@NonNull View view, @Nullable Object component) {
        return (DialogFinalPassFailBinding) bind(component, view, R.layout.dialog_final_pass_fail);
    }
}
