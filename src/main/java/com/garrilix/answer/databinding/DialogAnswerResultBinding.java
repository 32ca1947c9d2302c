/*
 * Declares the typed view fields and the two bindable variables for the answer-result dialog
 * layout, along with static helpers that inflate or bind that layout. Each short helper passes
 * DataBindingUtil's default component to its deprecated overload. That overload calls
 * ViewDataBinding.inflateInternal or bind with R.layout.dialog_answer_result and casts the result.
 * The subclass implements the abstract setters for type and resultListener and supplies the views
 * to the constructor in layout slot order.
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
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.garrilix.answer.R;
import com.garrilix.answer.mvvm.ui.dialog.AnswerResultDialog;

public abstract class DialogAnswerResultBinding extends ViewDataBinding {

    @NonNull
    public final ConstraintLayout layoutFailed;
    @NonNull
    public final ConstraintLayout layoutSucceed;
    @NonNull
    public final AppCompatImageView ivBackground;
    @NonNull
    public final AppCompatImageView ivClose;
    @NonNull
    public final AppCompatTextView tvConfirm;
    @NonNull
    public final AppCompatTextView tvSkip;
    @NonNull
    public final AppCompatTextView tvAwardDes;
    @NonNull
    public final AppCompatTextView tvCountDown;
    @NonNull
    public final AppCompatTextView tvPassNumDes;
    @NonNull
    public final AppCompatTextView tvRentNum;
    @NonNull
    public final AppCompatTextView tvTotalNum;
    /**
     * The implementing subclass reads this when a click arrives, not during binding.
     */
    @Bindable
    protected AnswerResultDialog.ClickHandler mResultListener;
    /**
     * Selects which result panel is shown. It is null until setType runs, and getType returns it
     * unchanged.
     */
    @Bindable
    protected Integer mType;

    protected DialogAnswerResultBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ConstraintLayout layoutFailed
        , ConstraintLayout layoutSucceed
        , AppCompatImageView ivBackground
        , AppCompatImageView ivClose
        , AppCompatImageView ivRedPocketWelcome
        , AppCompatTextView tvConfirm
        , AppCompatTextView tvSkip
        , AppCompatTextView tvAwardDes
        , AppCompatTextView tvCountDown
        , AppCompatTextView tvPassNumDes
        , AppCompatTextView tvRegretFail
        , AppCompatTextView tvRentNum
        , AppCompatTextView tvSuccess
        , AppCompatTextView tvTotalNum
        , View vLine
        , View vLineTwo
    ) {
        // _localFieldCount is the number of observable fields the subclass tracks; the
        // implementation passes 0.
        super(_bindingComponent, _root, _localFieldCount);
        this.layoutFailed = layoutFailed;
        this.layoutSucceed = layoutSucceed;
        this.ivBackground = ivBackground;
        this.ivClose = ivClose;
        this.tvConfirm = tvConfirm;
        this.tvSkip = tvSkip;
        this.tvAwardDes = tvAwardDes;
        this.tvCountDown = tvCountDown;
        this.tvPassNumDes = tvPassNumDes;
        this.tvRentNum = tvRentNum;
        this.tvTotalNum = tvTotalNum;
    }

    /**
     * The implementation stores the value, marks it dirty and requests a rebind.
     */
    public abstract void setType(@Nullable Integer type);

    @Nullable
    public Integer getType() {
        return mType;
    }

    public abstract void setResultListener(@Nullable AnswerResultDialog.ClickHandler resultListener);

    @NonNull
    public static DialogAnswerResultBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // attachToRoot is passed through: when it is true, the inflated view is added to root.
        return DialogAnswerResultBinding.inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static DialogAnswerResultBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so the view is not attached and no parent layout parameters are
        // applied.
        return DialogAnswerResultBinding.inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Wraps a view of this layout that is already inflated instead of inflating a new one.
     */
    public static DialogAnswerResultBinding bind(@NonNull View view) {
        return DialogAnswerResultBinding.bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static DialogAnswerResultBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return (DialogAnswerResultBinding) ViewDataBinding.inflateInternal(inflater, R.layout.dialog_answer_result, root, attachToRoot, component);
    }

    @Deprecated
    @NonNull
    public static DialogAnswerResultBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object component) {
        return (DialogAnswerResultBinding) ViewDataBinding.inflateInternal(inflater, R.layout.dialog_answer_result, null, false, component);
    }

    @Deprecated
    public static DialogAnswerResultBinding bind(@NonNull View view, @Nullable Object component) {
        // Uses the layout id to cast the returned binding to this type.
        return (DialogAnswerResultBinding)bind(component, view, R.layout.dialog_answer_result);
    }
}
