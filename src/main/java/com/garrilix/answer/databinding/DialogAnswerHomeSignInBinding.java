/*
 * Declares the typed view holder for the home sign-in dialog layout. Public final fields expose
 * the views a caller works with, and one bindable click handler is held for the concrete subclass
 * to wire to clicks. Every static inflate or bind path ends in ViewDataBinding.inflateInternal or
 * bind with R.layout.dialog_answer_home_sign_in. The cast to this type holds only for a view of
 * that layout. Callers create the binding first, then pass a handler through setClickHandler.
 */
package com.garrilix.answer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.garrilix.answer.R;
import com.garrilix.answer.mvvm.ui.dialog.AnswerHomeSignInDialog;
import com.garrilix.common.widget.StrokeTextView;

public abstract class DialogAnswerHomeSignInBinding extends ViewDataBinding {

    @NonNull
    public final ConstraintLayout clSignList;

    @NonNull
    public final ConstraintLayout clSignWay;

    @NonNull
    public final FrameLayout flAdContainer;

    @NonNull
    public final GridView gvListOne;

    @NonNull
    public final GridView gvListTwo;

    @NonNull
    public final AppCompatImageView ivSignInBg;

    @NonNull
    public final StrokeTextView tvSignInBtn;

    /**
     * The subclass reads this on each click, so it may stay null until setClickHandler runs. Until
     * then, a tap on a wired view does nothing.
     */
    @Bindable
    protected AnswerHomeSignInDialog.SignInClickHandler clickHandler;

    @NonNull
    public final AppCompatImageView ivSignInClose;

    @NonNull
    public final AppCompatTextView tvAdvancedSignInMoney;

    @NonNull
    public final AppCompatImageView ivSignInHint;

    @NonNull
    public final AppCompatTextView tvOrdinarySignInMoney;

    /**
     * Receives fifteen views after the base arguments, in a fixed order that the subclass fills
     * from its slot array. Only the views that have a field here are stored; ivSignInBackground,
     * tvOr, tvSelectTip and tvSelectTitle are not kept.
     */
    protected DialogAnswerHomeSignInBinding(Object _bindingComponent, View _root, int _localFieldCount, ConstraintLayout clSignList, ConstraintLayout clSignWay, FrameLayout flAdContainer, GridView gvListOne, GridView gvListTwo, AppCompatImageView ivSignInBg, AppCompatImageView ivSignInBackground, StrokeTextView tvSignInBtn, AppCompatImageView ivSignInClose, AppCompatTextView tvAdvancedSignInMoney, TextView tvOr, AppCompatImageView ivSignInHint, AppCompatTextView tvOrdinarySignInMoney, AppCompatTextView tvSelectTip, AppCompatTextView tvSelectTitle) {
        super(_bindingComponent, _root, _localFieldCount);
        this.clSignList = clSignList;
        this.clSignWay = clSignWay;
        this.flAdContainer = flAdContainer;
        this.gvListOne = gvListOne;
        this.gvListTwo = gvListTwo;
        this.ivSignInBg = ivSignInBg;
        this.tvSignInBtn = tvSignInBtn;
        this.ivSignInClose = ivSignInClose;
        this.tvAdvancedSignInMoney = tvAdvancedSignInMoney;
        this.ivSignInHint = ivSignInHint;
        this.tvOrdinarySignInMoney = tvOrdinarySignInMoney;
    }

    /**
     * The concrete binding implements this by storing the handler, setting its 0x1 dirty bit,
     * notifying observers and requesting a rebind.
     */
    public abstract void setClickHandler(@Nullable AnswerHomeSignInDialog.SignInClickHandler clickHandler);

    @NonNull
    public static DialogAnswerHomeSignInBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Delegates with the app-wide default binding component. root supplies layout params, and
        // the inflated view is added to it only when attachToRoot is true.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static DialogAnswerHomeSignInBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and without attaching, so the caller must place getRoot() into a
        // dialog or container itself.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static DialogAnswerHomeSignInBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object _bindingComponent) {
        return (DialogAnswerHomeSignInBinding)ViewDataBinding.inflateInternal(inflater, R.layout.dialog_answer_home_sign_in, null, false, _bindingComponent);
    }

    @Deprecated
    @NonNull
    public static DialogAnswerHomeSignInBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object _bindingComponent) {
        // All inflate overloads end here, passing this layout's id so that inflateInternal returns
        // a binding for it, which is then cast to this type.
        return (DialogAnswerHomeSignInBinding)ViewDataBinding.inflateInternal(inflater, R.layout.dialog_answer_home_sign_in, root, attachToRoot, _bindingComponent);
    }

    public static DialogAnswerHomeSignInBinding bind(@NonNull View view) {
        // Wraps a view already inflated from this layout instead of creating a new one, using the
        // default binding component.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static DialogAnswerHomeSignInBinding bind(@NonNull View view, @Nullable Object _bindingComponent) {
        return (DialogAnswerHomeSignInBinding)bind(_bindingComponent, view, R.layout.dialog_answer_home_sign_in);
    }
}
