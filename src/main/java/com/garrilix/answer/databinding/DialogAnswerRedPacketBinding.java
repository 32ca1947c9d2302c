/*
 * Declares the typed view holder for the red packet dialog. It exposes the root container, an
 * included default-page binding, the background, text views, a count label, a progress bar and an
 * open button, and holds four bindable inputs. The inputs are a click handler, a page-state
 * listener, an openable flag and a network resource, each set through an abstract setter that the
 * concrete binding implements. Static inflate and bind overloads resolve against
 * R.layout.dialog_answer_red_packet and cast the result to this type.
 */
package com.garrilix.answer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.imageview.ShapeableImageView;
import com.hjq.shape.layout.ShapeConstraintLayout;
import com.hjq.shape.view.ShapeTextView;
import com.garrilix.answer.R;
import com.garrilix.answer.mvvm.ui.dialog.AnswerRedPacketDialog;
import com.garrilix.common.databinding.LayoutDefaultPageBinding;
import com.garrilix.common.network.ApiResource;
import com.garrilix.common.network.BindResultListener;
import com.garrilix.common.widget.StrokeTextView;

public abstract class DialogAnswerRedPacketBinding extends ViewDataBinding {

    @NonNull
    public final ConstraintLayout clRedPacketRoot;

    /**
     * The binding of the included default-page layout; its own views are reached through this
     * object.
     */
    @NonNull
    public final LayoutDefaultPageBinding layoutDefaultPage;

    @NonNull
    public final AppCompatImageView ivRedPacketBg;

    @NonNull
    public final ShapeTextView tvOpenBtn;

    @NonNull
    public final AppCompatTextView tvRedPacketMoney;

    @NonNull
    public final AppCompatTextView tvRedPacketTip;

    @NonNull
    public final AppCompatTextView tvRedPacketTitle;

    @NonNull
    public final StrokeTextView tvRedPacketCount;

    @NonNull
    public final ProgressBar progressBar;

    /**
     * Set through setClickHandler; the concrete binding decides which views use it.
     */
    @Bindable
    protected AnswerRedPacketDialog.ClickHandler clickHandler;

    @NonNull
    public final AppCompatTextView tvRedPacketAction;

    /**
     * Set through setPageState and read by the concrete binding when it rebinds.
     */
    @Bindable
    protected BindResultListener pageState;

    /**
     * A boxed Boolean, so the setter accepts null as well as true or false.
     */
    @Bindable
    protected Boolean openable;

    /**
     * Network state as an ApiResource, set through setNetworkState.
     */
    @Bindable
    protected ApiResource networkState;

    /**
     * Takes seventeen views after the base arguments but stores only the ten that have fields.
     * ivRedPacketIcon, ivRedPacketHint, ivRedPacketDecor, clRedPacketContent, firstView,
     * secondView and thirdView are not kept.
     */
    protected DialogAnswerRedPacketBinding(Object _bindingComponent, View _root, int _localFieldCount, ConstraintLayout clRedPacketRoot, LayoutDefaultPageBinding layoutDefaultPage, ShapeableImageView ivRedPacketIcon, AppCompatImageView ivRedPacketHint, AppCompatImageView ivRedPacketBg, AppCompatImageView ivRedPacketDecor, ProgressBar progressBar, ShapeConstraintLayout clRedPacketContent, ShapeTextView tvOpenBtn, AppCompatTextView tvRedPacketMoney, AppCompatTextView tvRedPacketTip, AppCompatTextView tvRedPacketTitle, StrokeTextView tvRedPacketCount, AppCompatTextView tvRedPacketAction, View firstView, View secondView, View thirdView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.clRedPacketRoot = clRedPacketRoot;
        this.layoutDefaultPage = layoutDefaultPage;
        this.ivRedPacketBg = ivRedPacketBg;
        this.progressBar = progressBar;
        this.tvOpenBtn = tvOpenBtn;
        this.tvRedPacketMoney = tvRedPacketMoney;
        this.tvRedPacketTip = tvRedPacketTip;
        this.tvRedPacketTitle = tvRedPacketTitle;
        this.tvRedPacketCount = tvRedPacketCount;
        this.tvRedPacketAction = tvRedPacketAction;
    }

    /**
     * Each of the four setters is abstract, so this type holds the inputs while the concrete
     * binding handles storing them and rebinding.
     */
    public abstract void setClickHandler(@Nullable AnswerRedPacketDialog.ClickHandler clickHandler);

    public abstract void setOpenable(@Nullable Boolean openable);

    public abstract void setNetworkState(@Nullable ApiResource networkState);

    public abstract void setPageState(@Nullable BindResultListener pageState);

    @NonNull
    public static DialogAnswerRedPacketBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Delegates with the default binding component. root supplies layout params and receives
        // the view only when attachToRoot is true.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static DialogAnswerRedPacketBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and without attaching, so the caller adds getRoot() to its
        // dialog itself.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static DialogAnswerRedPacketBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object _bindingComponent) {
        return (DialogAnswerRedPacketBinding)ViewDataBinding.inflateInternal(inflater, R.layout.dialog_answer_red_packet, null, false, _bindingComponent);
    }

    @Deprecated
    @NonNull
    public static DialogAnswerRedPacketBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object _bindingComponent) {
        // All inflate overloads end here with this layout's id, and the result is cast to this
        // type.
        return (DialogAnswerRedPacketBinding)ViewDataBinding.inflateInternal(inflater, R.layout.dialog_answer_red_packet, root, attachToRoot, _bindingComponent);
    }

    public static DialogAnswerRedPacketBinding bind(@NonNull View view) {
        // Wraps a view already inflated from this layout instead of inflating a new one.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static DialogAnswerRedPacketBinding bind(@NonNull View view, @Nullable Object _bindingComponent) {
        return (DialogAnswerRedPacketBinding)bind(_bindingComponent, view, R.layout.dialog_answer_red_packet);
    }
}
