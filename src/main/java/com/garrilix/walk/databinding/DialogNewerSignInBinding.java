/*
 * Abstract base for the new-user sign-in dialog binding, holding four views, two bindable
 * variables and static factories for R.layout.dialog_newer_sign_in. The factories either inflate
 * the layout or bind an existing view, using DataBindingUtil's default component unless one is
 * passed, and a subclass supplies the two setters.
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
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.garrilix.jxjb.ui.dialog.NewerSignInDialog;
import com.garrilix.walk.R;

public abstract class DialogNewerSignInBinding extends ViewDataBinding {

    @NonNull
    public final ConstraintLayout buttonLayout;
    @NonNull
    public final RecyclerView signInList;
    @NonNull
    public final AppCompatTextView dayText;
    @NonNull
    public final AppCompatTextView signButtonText;
    @Bindable
    protected NewerSignInDialog.ClickProxy dialogListener;
    /**
     * Nullable pay type; unlike the withdraw-notice binding, no getter is defined for it.
     */
    @Bindable
    protected Integer payType;

    /**
     * Of the eight views passed in, only clBtn (stored as buttonLayout), signInList, dayText and
     * signButtonText are kept; barrier, clMain, flRewardVideoNotEnough and ivBtn get no field, so
     * code needing them must look them up from the root.
     */
    protected DialogNewerSignInBinding(Object _bindingComponent, View _root, int _localFieldCount
        , Barrier barrier, ConstraintLayout clBtn, ConstraintLayout clMain, FrameLayout flRewardVideoNotEnough
        , AppCompatImageView ivBtn, RecyclerView signInList, AppCompatTextView dayText
        , AppCompatTextView signButtonText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.buttonLayout = clBtn;
        this.signInList = signInList;
        this.dayText = dayText;
        this.signButtonText = signButtonText;
    }

    public abstract void setDialogListener(@Nullable NewerSignInDialog.ClickProxy dialogListener);
    public abstract void setPayType(@Nullable Integer outPayType);

    @NonNull
    public static DialogNewerSignInBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the default component; attachToRoot decides whether the root view is added to root.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static DialogNewerSignInBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent and no attach, so the caller adds the returned root itself.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static DialogNewerSignInBinding bind(@NonNull View view) {
        // Wraps a view already inflated from this layout.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static DialogNewerSignInBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Deprecated form taking an explicit component; both plain inflate overloads end in one of
        // these two.
        return ViewDataBinding.<DialogNewerSignInBinding>inflateInternal(inflater, R.layout.dialog_newer_sign_in, root, attachToRoot, component);
    }
    @NonNull
    @Deprecated
    public static DialogNewerSignInBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<DialogNewerSignInBinding>inflateInternal(inflater, R.layout.dialog_newer_sign_in, null, false, component);
    }
    @Deprecated
    public static DialogNewerSignInBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast assumes the view was inflated from this layout.
        return (DialogNewerSignInBinding)bind(component, view, R.layout.dialog_newer_sign_in);
    }
}
