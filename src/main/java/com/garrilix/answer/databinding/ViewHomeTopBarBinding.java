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
 * Binding for view_home_top_bar.
 */
public abstract class ViewHomeTopBarBinding extends ViewDataBinding {

    /**
     * Every view field is set once in the constructor and is final.
     */
    @NonNull
    public final android.widget.ImageView ivSwitchBg;

    @NonNull
    public final android.widget.ImageView ivMusic;

    @NonNull
    public final com.hjq.shape.view.ShapeTextView stvRule;

    @NonNull
    public final android.widget.TextView tvLives;

    @NonNull
    public final android.widget.TextView tvNextLive;

    @NonNull
    public final android.widget.LinearLayout sjjsbLayout;

    @NonNull
    public final android.widget.ImageView ivAnswerAnim;

    @NonNull
    public final android.widget.ImageView ivRewardIcon;

    @NonNull
    public final android.widget.TextView tvWithdrawLimit;

    @NonNull
    public final android.widget.ImageView toTxIv;

    /**
     * The parameter order must match slots 1 to 10 in the implementation's casts. Swapping two of
     * the same type would compile but bind the wrong views.
     */
    protected ViewHomeTopBarBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.ImageView ivSwitchBg
        , android.widget.ImageView ivMusic
        , com.hjq.shape.view.ShapeTextView stvRule
        , android.widget.TextView tvLives
        , android.widget.TextView tvNextLive
        , android.widget.LinearLayout sjjsbLayout
        , android.widget.ImageView ivAnswerAnim
        , android.widget.ImageView ivRewardIcon
        , android.widget.TextView tvWithdrawLimit
        , android.widget.ImageView toTxIv
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivSwitchBg = ivSwitchBg;
        this.ivMusic = ivMusic;
        this.stvRule = stvRule;
        this.tvLives = tvLives;
        this.tvNextLive = tvNextLive;
        this.sjjsbLayout = sjjsbLayout;
        this.ivAnswerAnim = ivAnswerAnim;
        this.ivRewardIcon = ivRewardIcon;
        this.tvWithdrawLimit = tvWithdrawLimit;
        this.toTxIv = toTxIv;
    }

    @NonNull
    public static ViewHomeTopBarBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Both short overloads use the default component. inflate(inflater) passes no parent and
        // does not attach.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ViewHomeTopBarBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false, DataBindingUtil.getDefaultComponent());
    }

    public static ViewHomeTopBarBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Deprecated. The shorter overloads pass the default component instead of an explicit one.
     */
    @Deprecated
    @NonNull
    public static ViewHomeTopBarBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return (ViewHomeTopBarBinding) ViewDataBinding.inflateInternal(inflater, R.layout.view_home_top_bar, root, attachToRoot, component);
    }

    @Deprecated
    public static ViewHomeTopBarBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast holds only when the view was inflated from view_home_top_bar.
        return (ViewHomeTopBarBinding) bind(component, view, R.layout.view_home_top_bar);
    }
}
