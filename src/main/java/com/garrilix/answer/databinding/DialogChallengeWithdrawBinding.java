/*
 * Gives the challenge-withdraw dialog binding its static entry points: inflate
 * R.layout.dialog_challenge_withdraw, or attach to a view that is already inflated. The simpler
 * inflate and bind overloads fill in DataBindingUtil's default component. They then delegate to
 * the deprecated overloads, which pass the layout id to ViewDataBinding. The concrete subclass
 * that ViewDataBinding builds for that id supplies the views through the protected constructor.
 */
package com.garrilix.answer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.garrilix.answer.R;

public abstract class DialogChallengeWithdrawBinding extends ViewDataBinding {

    protected DialogChallengeWithdrawBinding(Object _bindingComponent, View _root, int _localFieldCount
        , androidx.appcompat.widget.AppCompatImageView ivBg
        , androidx.appcompat.widget.AppCompatImageView ivClose
        , androidx.appcompat.widget.AppCompatImageView ivRedPocket
        , com.garrilix.answer.widget.TextProgressBar tpbPassNum
        , androidx.appcompat.widget.AppCompatTextView tvTitle
        , androidx.appcompat.widget.AppCompatTextView tvWithdrawNum
        , androidx.appcompat.widget.AppCompatTextView tvWithdrawTip
    ) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    @NonNull
    public static DialogChallengeWithdrawBinding inflate(@NonNull LayoutInflater inflater,
                                                         @Nullable ViewGroup root, boolean attachToRoot) {
        // With attachToRoot true, the new tree is added to root. With false, root only supplies
        // layout params for the inflated root view.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static DialogChallengeWithdrawBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so the layout_ attributes on the layout's root view are not
        // resolved against a container.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static DialogChallengeWithdrawBinding inflate(@NonNull LayoutInflater inflater,
                                                         @Nullable Object bindingComponent) {
        // The cast holds because inflateInternal builds the binding registered for this layout id.
        return (DialogChallengeWithdrawBinding) ViewDataBinding.inflateInternal(inflater, R.layout.dialog_challenge_withdraw, null, false, bindingComponent);
    }

    @Deprecated
    @NonNull
    public static DialogChallengeWithdrawBinding inflate(@NonNull LayoutInflater inflater,
                                                         @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        return (DialogChallengeWithdrawBinding) ViewDataBinding.inflateInternal(inflater, R.layout.dialog_challenge_withdraw, root, attachToRoot, bindingComponent);
    }

    public static DialogChallengeWithdrawBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static DialogChallengeWithdrawBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        // The view must be the root of a dialog_challenge_withdraw layout, because the layout id
        // decides which binding is built around it.
        return (DialogChallengeWithdrawBinding) bind(bindingComponent, view, R.layout.dialog_challenge_withdraw);
    }
}
