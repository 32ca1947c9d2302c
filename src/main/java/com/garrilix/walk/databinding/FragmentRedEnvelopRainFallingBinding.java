/*
 * Declares the base binding for the red-packet rain falling layout. It exposes the layout's views
 * as public final fields and offers static factories that either inflate
 * R.layout.fragment_red_envelop_rain_falling or attach to an existing view. Each non-deprecated
 * factory fills in DataBindingUtil.getDefaultComponent() and forwards to a deprecated overload
 * that takes the component explicitly. That overload calls ViewDataBinding's inflateInternal or
 * bind with this layout id. The fields are set once, by the protected constructor, which a
 * concrete subclass calls after it has mapped the views.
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
import androidx.constraintlayout.widget.Group;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.garrilix.jxjb.redenveloprain.view.RedPacketClickResultView;
import com.garrilix.jxjb.redenveloprain.view.RedPacketFallingView;
import com.garrilix.walk.R;

/**
 * Abstract because the view lookup and the binding pass live in a subclass; callers hold this type
 * and read its fields.
 */
public abstract class FragmentRedEnvelopRainFallingBinding extends ViewDataBinding {

    @NonNull
    public final ImageView ivTopBg;

    @NonNull
    public final ImageView countDownImage;

    @NonNull
    public final FrameLayout flStatusBar;

    /**
     * A ConstraintLayout Group applies visibility and elevation changes to every view it
     * references, so changing this one view changes that whole set together.
     */
    @NonNull
    public final Group group;

    @NonNull
    public final TextView tvLeftTime;

    @NonNull
    public final TextView tvLeftTimeUnit;

    @NonNull
    public final ImageView ivBackground;

    @NonNull
    public final RedPacketFallingView fallingView;

    @NonNull
    public final RedPacketClickResultView redPacketClickResultView;

    /**
     * Layout root; the subclass passes the view from slot 0 of its binding array here.
     */
    @NonNull
    public final ConstraintLayout clRoot;
    @NonNull
    public final ImageView closeBtn;
    @NonNull
    public final TextView tipView;
    @NonNull
    public final FrameLayout adContainer;

    /**
     * Arguments are positional and several share a type, so a subclass that passes them out of
     * order still compiles but points fields at the wrong views.
     */
    protected FragmentRedEnvelopRainFallingBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                                   ImageView ivTopBg,
                                                   ImageView countDownImage,
                                                   FrameLayout flStatusBar,
                                                   Group group,
                                                   TextView tvLeftTime,
                                                   TextView tvLeftTimeUnit,
                                                   TextView tvLeftTimeSign,
                                                   ImageView ivBackground,
                                                   RedPacketFallingView fallingView,
                                                   RedPacketClickResultView redPacketClickResultView,
                                                   ConstraintLayout clRoot,
                                                   ImageView closeBtn,
                                                   TextView tipView,
                                                   FrameLayout adContainer) {
        // Registers the root and the observable-field count with ViewDataBinding; Java requires
        // this call before any field is assigned.
        super(_bindingComponent, _root, _localFieldCount);

        this.ivTopBg = ivTopBg;
        this.countDownImage = countDownImage;
        this.flStatusBar = flStatusBar;
        this.group = group;
        this.tvLeftTime = tvLeftTime;
        this.tvLeftTimeUnit = tvLeftTimeUnit;
        this.ivBackground = ivBackground;
        this.fallingView = fallingView;
        this.redPacketClickResultView = redPacketClickResultView;
        this.clRoot = clRoot;
        this.closeBtn = closeBtn;
        this.tipView = tipView;
        this.adContainer = adContainer;
    }

    /**
     * 绑定视图
     *
     * @param view 根视图
     * @return FragmentRedEnvelopRainFallingBinding
     */
    public static FragmentRedEnvelopRainFallingBinding bind(@NonNull View view) {
        // The default component is whatever was last given to DataBindingUtil.setDefaultComponent,
        // or null if none was set.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentRedEnvelopRainFallingBinding inflate(@NonNull LayoutInflater inflater,
                                                               @Nullable ViewGroup root,
                                                               boolean attachToRoot) {
        // With a non-null root and attachToRoot false, the root only supplies layout parameters
        // and the inflated view is returned unattached.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * 填充布局
     *
     * @param inflater 布局填充器
     * @return FragmentRedEnvelopRainFallingBinding
     */
    @NonNull
    public static FragmentRedEnvelopRainFallingBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so the returned root has no container layout parameters until
        // it is added somewhere.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * 填充（已废弃）
     *
     * @param inflater  布局填充器
     * @param component 数据绑定组件
     * @return FragmentRedEnvelopRainFallingBinding
     */
    @Deprecated
    @NonNull
    public static FragmentRedEnvelopRainFallingBinding inflate(@NonNull LayoutInflater inflater,
                                                               @Nullable Object component) {
        // The cast relies on the generated mapper building a subclass of this type for this layout
        // id; any other mapping throws ClassCastException here.
        return (FragmentRedEnvelopRainFallingBinding) inflateInternal(inflater,
                R.layout.fragment_red_envelop_rain_falling, null, false, component);
    }

    /**
     * 绑定视图（已废弃）
     *
     * @param view      根视图
     * @param component 数据绑定组件
     * @return FragmentRedEnvelopRainFallingBinding
     */
    @Deprecated
    public static FragmentRedEnvelopRainFallingBinding bind(@NonNull View view, @Nullable Object component) {
        // Builds the binding for a hierarchy already inflated from this layout; the layout id
        // tells the mapper which binding class to create.
        return (FragmentRedEnvelopRainFallingBinding) bind(component, view,
                R.layout.fragment_red_envelop_rain_falling);
    }

    /**
     * Every other inflate overload ends here; the component argument is handed to inflateInternal
     * unchecked.
     */
    @Deprecated
    @NonNull
    public static FragmentRedEnvelopRainFallingBinding inflate(@NonNull LayoutInflater inflater,
                                                               @Nullable ViewGroup root,
                                                               boolean attachToRoot, @Nullable Object component) {
        return (FragmentRedEnvelopRainFallingBinding) inflateInternal(inflater,
                R.layout.fragment_red_envelop_rain_falling, root, attachToRoot,
                component);
    }
}
