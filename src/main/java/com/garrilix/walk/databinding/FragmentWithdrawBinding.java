/*
 * Declares the typed view handle for the withdraw layout. It has public final fields for two
 * included section bindings (top and bottom), the root layout, a list, an icon, a title, a submit
 * image and a tip text, all set once by the protected constructor. A bindable presenter field
 * holds the click proxy, and its setter is left to the subclass. The static inflate overloads
 * inflate fragment_withdraw and return its binding, the bind overloads attach to a view that is
 * already inflated, and the short forms supply the default component.
 */
package com.garrilix.walk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.garrilix.jxjb.withdraw.fragment.WithdrawFragment;
import com.garrilix.walk.R;

public abstract class FragmentWithdrawBinding extends ViewDataBinding {
    /**
     * This is the binding of the included bottom section, not a view; its views are reached
     * through it.
     */
    @NonNull
    public final WithdrawBottomLayoutBinding bottomLayout;
    @NonNull
    public final ConstraintLayout rootLayout;
    @NonNull
    public final RecyclerView recyclerView;
    /**
     * This is the binding of the included top section, reached the same way as the bottom one.
     */
    @NonNull
    public final WithdrawTopLayoutBinding topLayout;
    @NonNull
    public final ImageView iconImage;
    @NonNull
    public final TextView titleText;
    @NonNull
    public final ImageView ivSubmit;
    @NonNull
    public final TextView earnTip;
    @Bindable
    protected WithdrawFragment.ClickProxy mPresenter;
    /**
     * Parameter order must match the order in which the subclass casts its mapped slots.
     */
    protected FragmentWithdrawBinding(Object _bindingComponent, View _root, int _localFieldCount, WithdrawBottomLayoutBinding bottomLayout, ConstraintLayout rootLayout, RecyclerView recyclerView, WithdrawTopLayoutBinding topLayout, ImageView iconImage, TextView titleText, ImageView ivSubmit, TextView earnTip) {
        super(_bindingComponent, _root, _localFieldCount);
        this.bottomLayout = bottomLayout;
        this.rootLayout = rootLayout;
        this.recyclerView = recyclerView;
        this.topLayout = topLayout;
        this.iconImage = iconImage;
        this.titleText = titleText;
        this.ivSubmit = ivSubmit;
        this.earnTip = earnTip;
    }

    /**
     * Abstract: the subclass decides how the presenter is stored and bound.
     */
    public abstract void setPresenter(@Nullable WithdrawFragment.ClickProxy presenter);

  /**
   * attachToRoot follows LayoutInflater: with false, root only supplies layout parameters.
   */
  @NonNull
  public static FragmentWithdrawBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentWithdrawBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (FragmentWithdrawBinding)ViewDataBinding.inflateInternal(inflater, R.layout.fragment_withdraw, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and without attaching, so the caller adds the root view.
   */
  @NonNull
  public static FragmentWithdrawBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentWithdrawBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return (FragmentWithdrawBinding)ViewDataBinding.inflateInternal(inflater, R.layout.fragment_withdraw, null, false, component);
  }

  /**
   * Binds a view that already holds fragment_withdraw, using the default component.
   */
  public static FragmentWithdrawBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentWithdrawBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast assumes the view was inflated from fragment_withdraw.
    return (FragmentWithdrawBinding)ViewDataBinding.bind(component, view, R.layout.fragment_withdraw);
  }
}
