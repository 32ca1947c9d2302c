/*
 * Declares the base binding for the red-packet rain sign layout, exposing fourteen of its views as
 * public final fields for other code to drive. The static factories inflate
 * R.layout.fragment_red_envelop_rain_sign or bind an existing view. Each non-deprecated overload
 * fills in DataBindingUtil.getDefaultComponent() and forwards to a deprecated overload that calls
 * ViewDataBinding's inflateInternal or bind. A concrete subclass supplies the views through the
 * protected constructor.
 */
package com.garrilix.walk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.hjq.shape.view.ShapeTextView;
import com.garrilix.common.widget.NumberFlipView;
import com.garrilix.walk.widget.RoundedImageView;
import com.garrilix.walk.R;

/**
 * Abstract so the inflation machinery can return a subclass that also runs the binding pass;
 * callers need only this type.
 */
public abstract class FragmentRedEnvelopRainSignBinding extends ViewDataBinding {

    @NonNull
    public final RoundedImageView ivAvatar;

    @NonNull
    public final ImageView ivBackground;

    @NonNull
    public final ImageView ivClose;

    @NonNull
    public final ShapeTextView tvEnsure;

    @NonNull
    public final TextView tvMoney;

    @NonNull
    public final RoundedImageView ivResultAvatar;

    @NonNull
    public final ImageView ivSignBadge;

    @NonNull
    public final ImageView ivDecor;

    @NonNull
    public final TextView tvResultRightMoney;

    @NonNull
    public final TextView tvUnit;

    /**
     * One of two ConstraintLayout sections held as separate references, so each can be changed on
     * its own without looking it up again.
     */
    @NonNull
    public final ConstraintLayout clSignFirst;

    @NonNull
    public final ConstraintLayout clSignSecond;

    @NonNull
    public final TextView tvSignStatus;

    /**
     * The binding puts nothing into this container; any children come from other code.
     */
    @NonNull
    public final FrameLayout flTtAdContainer;

    /**
     * Arguments are positional and many share a type (ImageView, TextView), so a subclass that
     * passes them out of order compiles but binds fields to the wrong views.
     */
    protected FragmentRedEnvelopRainSignBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                                RoundedImageView ivAvatar,
                                                ImageView ivBackground,
                                                ImageView ivClose,
                                                ShapeTextView tvEnsure,
                                                ImageView ivFlag,
                                                TextView tvMoney,
                                                RoundedImageView ivResultAvatar,
                                                ImageView ivSignBadge,
                                                ImageView ivDecor,
                                                TextView tvResultMoney,
                                                TextView tvResultRightMoney,
                                                TextView tvResultRightUnit,
                                                ImageView ivResultTag,
                                                NumberFlipView numberFlipResultMoney,
                                                TextView tvUnit,
                                                TextView tvResultUnit,
                                                ConstraintLayout clSignFirst,
                                                ConstraintLayout clSignSecond,
                                                ImageView ivTag,
                                                TextView tvSignStatus,
                                                FrameLayout flTtAdContainer,
                                                TextView unitTv) {
        // Must run before the assignments below; it registers the root and the observable-field
        // count with ViewDataBinding.
        super(_bindingComponent, _root, _localFieldCount);

        // The references are final and have no setters, so each field names the same view for the
        // life of the binding.
        this.ivAvatar = ivAvatar;
        this.ivBackground = ivBackground;
        this.ivClose = ivClose;
        this.tvEnsure = tvEnsure;
        this.tvMoney = tvMoney;
        this.ivResultAvatar = ivResultAvatar;
        this.ivSignBadge = ivSignBadge;
        this.ivDecor = ivDecor;
        this.tvResultRightMoney = tvResultRightMoney;
        this.tvUnit = tvUnit;
        this.clSignFirst = clSignFirst;
        this.clSignSecond = clSignSecond;
        this.tvSignStatus = tvSignStatus;
        this.flTtAdContainer = flTtAdContainer;
    }

    /**
     * 绑定视图
     *
     * @param view 根视图
     * @return FragmentRedEnvelopRainSignBinding
     */
    public static FragmentRedEnvelopRainSignBinding bind(@NonNull View view) {
        // Uses the current default component, which is null unless
        // DataBindingUtil.setDefaultComponent was called.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentRedEnvelopRainSignBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // A non-null root with attachToRoot false supplies only layout parameters; true adds the
        // inflated view to root.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * 填充布局
     *
     * @param inflater 布局填充器
     * @return FragmentRedEnvelopRainSignBinding
     */
    @NonNull
    public static FragmentRedEnvelopRainSignBinding inflate(@NonNull LayoutInflater inflater) {
        // Passes no parent, so the root view gets no container layout parameters at inflation
        // time.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * 填充（已废弃）
     *
     * @param inflater 布局填充器
     * @param component 数据绑定组件
     * @return FragmentRedEnvelopRainSignBinding
     */
    @Deprecated
    @NonNull
    public static FragmentRedEnvelopRainSignBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // The cast holds only while the generated mapper builds a subclass of this type for this
        // layout id; otherwise it throws ClassCastException.
        return (FragmentRedEnvelopRainSignBinding) inflateInternal(inflater, R.layout.fragment_red_envelop_rain_sign, null, false, component);
    }

    /**
     * 绑定视图（已废弃）
     *
     * @param view 根视图
     * @param component 数据绑定组件
     * @return FragmentRedEnvelopRainSignBinding
     */
    @Deprecated
    public static FragmentRedEnvelopRainSignBinding bind(@NonNull View view, @Nullable Object component) {
        // The view must come from this layout, because the layout id decides which binding class
        // the mapper creates for it.
        return (FragmentRedEnvelopRainSignBinding) bind(component, view, R.layout.fragment_red_envelop_rain_sign);
    }

    @Deprecated
    @NonNull
    public static FragmentRedEnvelopRainSignBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Final step for every inflate overload; root, attachToRoot and component go to
        // inflateInternal as given.
        return (FragmentRedEnvelopRainSignBinding) inflateInternal(inflater, R.layout.fragment_red_envelop_rain_sign, root, attachToRoot, component);
    }
}
