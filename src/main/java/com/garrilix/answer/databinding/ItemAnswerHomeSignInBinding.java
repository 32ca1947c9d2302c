/*
 * Declares the typed binding for the item_answer_home_sign_in layout. It exposes the root
 * ConstraintLayout and static helpers that bind an existing view or inflate a new one, with or
 * without an explicit component. Every helper goes through ViewDataBinding and casts the result to
 * this type.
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

/**
 * Abstract so that a concrete subclass supplies the binding logic for this item.
 */
public abstract class ItemAnswerHomeSignInBinding extends ViewDataBinding {
    /**
     * The only view kept as a field; it is set once in the constructor.
     */
    @NonNull
    public final ConstraintLayout rootLayout;

    /**
     * Uses DataBindingUtil's default component; the view must have been inflated from this layout
     * for the cast to hold.
     */
    public static ItemAnswerHomeSignInBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * attachToRoot decides whether the inflated item is added to root; a non-null root still
     * supplies layout params.
     */
    @NonNull
     public static ItemAnswerHomeSignInBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup root,
            boolean attachToRoot
    ) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Inflates with no parent, so the item root gets no layout params from a container.
     */
    @NonNull
     public static ItemAnswerHomeSignInBinding inflate(
           @NonNull LayoutInflater inflater
     ) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * The local field count is passed straight to ViewDataBinding, which sizes its observer slots
     * from it.
     */
    protected ItemAnswerHomeSignInBinding(
            @Nullable Object _bindingComponent,
            @NonNull View _root,
            int _localFieldCount,
            @NonNull ConstraintLayout rootLayout,
                @NonNull
                        androidx.appcompat.widget.AppCompatImageView ivRedPacket,
                @NonNull
                        androidx.appcompat.widget.AppCompatImageView ivRedPacketStatus,
                @NonNull
                        androidx.appcompat.widget.AppCompatTextView tvLevel,
                @NonNull
                        androidx.appcompat.widget.AppCompatTextView tvNumber
            ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rootLayout = rootLayout;
    }

    @Deprecated
    public static ItemAnswerHomeSignInBinding bind(@NonNull View view,
                                 @Nullable Object component) {
        // Looks up the binding for this layout id with the given component and casts it to this
        // type.
        return (ItemAnswerHomeSignInBinding)ViewDataBinding.bind(component, view, R.layout.item_answer_home_sign_in);
    }

    @Deprecated
    @NonNull
    public static ItemAnswerHomeSignInBinding inflate(@NonNull LayoutInflater inflater,
                                                      @Nullable ViewGroup root, boolean attachToRoot,
                                                      @Nullable Object component) {
        // inflateInternal inflates item_answer_home_sign_in and returns its binding.
        return (ItemAnswerHomeSignInBinding)ViewDataBinding.inflateInternal(inflater, R.layout.item_answer_home_sign_in, root, attachToRoot, component);
    }

    @Deprecated
    @NonNull
    public static ItemAnswerHomeSignInBinding inflate(@NonNull LayoutInflater inflater,
                                                      @Nullable Object component) {
        // Behaves like the four-argument form with a null parent and attachToRoot false.
        return (ItemAnswerHomeSignInBinding)ViewDataBinding.inflateInternal(inflater, R.layout.item_answer_home_sign_in, null, false, component);
    }
}
