/*
 * Declares the typed view holder for the QY sign-in dialog layout. It exposes two RecyclerView
 * lists, an ad container, a background image and a close image, plus one bindable click handler.
 * Static inflate and bind overloads all resolve against R.layout.dialog_answer_qy_sign_in and cast
 * the result to this type. The concrete subclass supplies setClickHandler and the click wiring.
 */
package com.garrilix.answer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.garrilix.answer.R;
import com.garrilix.answer.mvvm.ui.dialog.AnswerQYSignInDialog;

public abstract class DialogAnswerQySignInBinding extends ViewDataBinding {

    @NonNull
    public final FrameLayout flAdContainer;

    @NonNull
    public final RecyclerView rvListOne;

    @NonNull
    public final RecyclerView rvListTwo;

    @NonNull
    public final AppCompatImageView ivSignInBg;

    /**
     * The subclass reads this on every tap. While it is null, taps on the wired views do nothing.
     */
    @Bindable
    protected AnswerQYSignInDialog.ClickHandler clickHandler;

    @NonNull
    public final ImageView ivSignInClose;

    /**
     * Receives seven views in a fixed order that the subclass fills from its slot array.
     * clSignList and ivSignInBackground are accepted but not kept in fields.
     */
    protected DialogAnswerQySignInBinding(Object _bindingComponent, View _root, int _localFieldCount, ConstraintLayout clSignList, FrameLayout flAdContainer, RecyclerView rvListOne, RecyclerView rvListTwo, AppCompatImageView ivSignInBg, AppCompatImageView ivSignInBackground, ImageView ivSignInClose) {
        super(_bindingComponent, _root, _localFieldCount);
        this.flAdContainer = flAdContainer;
        this.rvListOne = rvListOne;
        this.rvListTwo = rvListTwo;
        this.ivSignInBg = ivSignInBg;
        this.ivSignInClose = ivSignInClose;
    }

    /**
     * The concrete binding stores the handler, sets its 0x1 dirty bit, notifies observers and
     * requests a rebind.
     */
    public abstract void setClickHandler(@Nullable AnswerQYSignInDialog.ClickHandler clickHandler);

    @NonNull
    public static DialogAnswerQySignInBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Delegates with the default binding component. root supplies layout params and receives
        // the view only when attachToRoot is true.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static DialogAnswerQySignInBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent and no attaching: the caller places getRoot() into a dialog or container
        // itself.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static DialogAnswerQySignInBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object _bindingComponent) {
        return (DialogAnswerQySignInBinding)ViewDataBinding.inflateInternal(inflater, R.layout.dialog_answer_qy_sign_in, null, false, _bindingComponent);
    }

    @Deprecated
    @NonNull
    public static DialogAnswerQySignInBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object _bindingComponent) {
        return (DialogAnswerQySignInBinding)ViewDataBinding.inflateInternal(inflater, R.layout.dialog_answer_qy_sign_in, root, attachToRoot, _bindingComponent);
    }

    public static DialogAnswerQySignInBinding bind(@NonNull View view) {
        // Wraps a view already inflated from this layout rather than creating a new one.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static DialogAnswerQySignInBinding bind(@NonNull View view, @Nullable Object _bindingComponent) {
        return (DialogAnswerQySignInBinding)bind(_bindingComponent, view, R.layout.dialog_answer_qy_sign_in);
    }
}
