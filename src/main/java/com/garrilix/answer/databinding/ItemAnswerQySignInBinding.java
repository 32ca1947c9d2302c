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
 * Binding for item_answer_qy_sign_in.
 */
public abstract class ItemAnswerQySignInBinding extends ViewDataBinding {

    /**
     * Fields are assigned once, in the constructor, from the mapped views.
     */
    @NonNull
    public final android.widget.TextView tvDay;

    @NonNull
    public final android.widget.TextView tvMoney;

    @NonNull
    public final android.widget.ImageView ivSignSuccess;

    @NonNull
    public final android.widget.ImageView ivRedPocket;

    /**
     * Views arrive in bindings-array order 1 to 4: tvDay, tvMoney, ivSignSuccess, ivRedPocket. The
     * root is not among them and has no public field.
     */
    protected ItemAnswerQySignInBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.TextView tvDay
        , android.widget.TextView tvMoney
        , android.widget.ImageView ivSignSuccess
        , android.widget.ImageView ivRedPocket
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.tvDay = tvDay;
        this.tvMoney = tvMoney;
        this.ivSignSuccess = ivSignSuccess;
        this.ivRedPocket = ivRedPocket;
    }

    @NonNull
    public static ItemAnswerQySignInBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemAnswerQySignInBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the root's layout_ attributes are not resolved against one. The view is
        // also left unattached until the caller adds it.
        return inflate(inflater, null, false, DataBindingUtil.getDefaultComponent());
    }

    public static ItemAnswerQySignInBinding bind(@NonNull View view) {
        // The view must be the root of an item_answer_qy_sign_in layout.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ItemAnswerQySignInBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // The cast holds only while this layout id resolves to this binding class.
        return (ItemAnswerQySignInBinding) ViewDataBinding.inflateInternal(inflater, R.layout.item_answer_qy_sign_in, root, attachToRoot, component);
    }

    @Deprecated
    public static ItemAnswerQySignInBinding bind(@NonNull View view, @Nullable Object component) {
        return (ItemAnswerQySignInBinding) bind(component, view, R.layout.item_answer_qy_sign_in);
    }
}
