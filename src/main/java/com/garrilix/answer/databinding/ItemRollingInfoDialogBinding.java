package com.garrilix.answer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.imageview.ShapeableImageView;
import com.garrilix.answer.R;
import com.garrilix.common.bean.qcjb.AnswerRollingBean;

/**
 * Binding for item_rolling_info_dialog: one line of the quiz's rolling broadcast (avatar, text,
 * time), bound from its item.
 */
public abstract class ItemRollingInfoDialogBinding extends ViewDataBinding {
    @NonNull
    public final ConstraintLayout rootLayout;
    @NonNull
    public final ShapeableImageView ivAvatar;
    @NonNull
    public final AppCompatTextView tvContent;
    @NonNull
    public final AppCompatTextView tvTime;

    /**
     * Written only through setBroadcastItem in a subclass. Until then getBroadcastItem returns
     * null.
     */
    @Bindable
    protected AnswerRollingBean.Result.BroadcastList broadcastItem;

    protected ItemRollingInfoDialogBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ConstraintLayout rootLayout
        , ShapeableImageView ivAvatar
        , AppCompatTextView tvContent
        , AppCompatTextView tvTime
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rootLayout = rootLayout;
        this.ivAvatar = ivAvatar;
        this.tvContent = tvContent;
        this.tvTime = tvTime;
    }

    /**
     * Implementations store the item and schedule a rebind. A null item is accepted.
     */
    public abstract void setBroadcastItem(@Nullable AnswerRollingBean.Result.BroadcastList item);

    @Nullable
    public AnswerRollingBean.Result.BroadcastList getBroadcastItem() {
        return broadcastItem;
    }

    @NonNull
    public static ItemRollingInfoDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // A null root only skips layout params. With attachToRoot false the view is returned
        // unattached.
        return (ItemRollingInfoDialogBinding) ViewDataBinding.inflateInternal(inflater, R.layout.item_rolling_info_dialog, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemRollingInfoDialogBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Binds a view already inflated from item_rolling_info_dialog, using the default component.
     */
    public static ItemRollingInfoDialogBinding bind(@NonNull View view) {
        return (ItemRollingInfoDialogBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.item_rolling_info_dialog);
    }
}
