/*
 * Holds public references to the extra-video gold result dialog's container view and to the
 * binding of its included guide-finger layout. The static inflate overloads load
 * R.layout.dialog_extra_video_gold_result, and bind attaches to an existing view. Each simpler
 * form fills in DataBindingUtil's default component and delegates to a deprecated form that calls
 * ViewDataBinding. The concrete subclass locates every view and passes the views in through the
 * protected constructor.
 */
package com.garrilix.answer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.garrilix.answer.R;

public abstract class DialogExtraVideoGoldResultBinding extends ViewDataBinding {

    @NonNull
    public final LayerGuideFingerBinding layerGuideFinger;

    @NonNull
    public final ConstraintLayout layoutRoot;


    protected DialogExtraVideoGoldResultBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.TextView closeCountDownTv
        , android.widget.ImageView closeIv
        , androidx.constraintlayout.widget.ConstraintLayout layoutRoot
        , android.widget.TextView doubleBtnIv
        , android.widget.LinearLayout doubleBtnLay
        , android.view.View doubleTagPositionView
        , android.widget.TextView goldTv
        , LayerGuideFingerBinding layerGuideFinger
        , android.widget.ImageView ivDouble
        , android.widget.ImageView popLightIv
        , com.garrilix.common.widget.bar.StripeProgressBar progress
        , android.view.View progressIndexView
        , android.widget.FrameLayout tagLay
        , android.widget.TextView tagTv
        , android.widget.ImageView titleIv
        , android.widget.ImageView topGoldIv
        , android.widget.FrameLayout ttExpressContainer
        , android.widget.TextView userMoneyTv
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.layerGuideFinger = layerGuideFinger;
        this.layoutRoot = layoutRoot;
    }

    @NonNull
    public static DialogExtraVideoGoldResultBinding inflate(@NonNull LayoutInflater inflater,
                                                            @Nullable ViewGroup root, boolean attachToRoot) {
        // With attachToRoot false, root only supplies layout params for the inflated root view.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static DialogExtraVideoGoldResultBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static DialogExtraVideoGoldResultBinding inflate(@NonNull LayoutInflater inflater,
                                                            @Nullable Object bindingComponent) {
        // Inflates with no parent, so the layout_ attributes on the root view are not resolved
        // against a container.
        return (DialogExtraVideoGoldResultBinding) ViewDataBinding.inflateInternal(inflater, R.layout.dialog_extra_video_gold_result, null, false, bindingComponent);
    }

    @Deprecated
    @NonNull
    public static DialogExtraVideoGoldResultBinding inflate(@NonNull LayoutInflater inflater,
                                                            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // The cast holds because inflateInternal builds the binding registered for this layout id.
        return (DialogExtraVideoGoldResultBinding) ViewDataBinding.inflateInternal(inflater, R.layout.dialog_extra_video_gold_result, root, attachToRoot, bindingComponent);
    }

    public static DialogExtraVideoGoldResultBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static DialogExtraVideoGoldResultBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        // The view must be the root of a dialog_extra_video_gold_result layout, since the layout
        // id selects the binding.
        return (DialogExtraVideoGoldResultBinding) bind(bindingComponent, view, R.layout.dialog_extra_video_gold_result);
    }

}
