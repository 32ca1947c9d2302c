/*
 * Holds typed references to seventeen views of the new-user fragment layout, plus two bindable
 * inputs: a NewUserViewModel and a NewUserFragment.ClickHandler. A caller first obtains an
 * instance from one of the static methods, which all resolve to R.layout.fragment_new_user. It
 * then supplies the two inputs through the abstract setters, which a subclass implements. The
 * overloads without a component argument fill in DataBindingUtil.getDefaultComponent() before
 * forwarding to the deprecated overloads that take it explicitly.
 */
package com.garrilix.walk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.hjq.shape.layout.ShapeFrameLayout;
import com.garrilix.walk.R;
import com.garrilix.walk.home.fragment.NewUserFragment;
import com.garrilix.walk.home.viewmodel.NewUserViewModel;
import com.garrilix.walk.widget.NumberTextView;

public abstract class FragmentNewUserBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView iconIv;

  @NonNull
  public final AppCompatImageView backIv;

  @NonNull
  public final ShapeFrameLayout contentLayout;

  @NonNull
  public final ShapeFrameLayout bottomBtn;

  @NonNull
  public final FrameLayout loadingLayout;

  @NonNull
  public final TextView titleTv;

  @NonNull
  public final AppCompatImageView closeIv;

  @NonNull
  public final AppCompatImageView rightIconIv;

  @NonNull
  public final RecyclerView taskList;

  @NonNull
  public final RecyclerView rewardList;

  @NonNull
  public final TextView subtitleTv;

  @NonNull
  public final TextView subtitle2Tv;

  @NonNull
  public final TextView actionTv2;

  /**
   * The balance view is the project's NumberTextView rather than a plain TextView, so code that
   * writes to it can use that widget's own methods.
   */
  @NonNull
  public final NumberTextView balanceTv;

  @NonNull
  public final TextView rightActionTv;

  @NonNull
  public final AppCompatImageView shadowIv;

  @NonNull
  public final TextView actionTv;

  /**
   * Starts as null, and it is protected so the subclass's setViewModel can store the value it
   * receives.
   */
  @Bindable
  protected NewUserViewModel mViewModel;

  /**
   * Starts as null as well, and it is stored by the subclass's setClickHandler.
   */
  @Bindable
  protected NewUserFragment.ClickHandler mClickHandler;

  /**
   * Receives seventeen views, in the order of the Impl's bindings, and keeps each as a field.
   */
  protected FragmentNewUserBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView iconIv, AppCompatImageView backIv,
      ShapeFrameLayout contentLayout, ShapeFrameLayout bottomBtn, FrameLayout loadingLayout,
      TextView titleTv, AppCompatImageView closeIv, AppCompatImageView rightIconIv,
      RecyclerView taskList, RecyclerView rewardList, TextView subtitleTv, TextView subtitle2Tv,
      TextView actionTv2, NumberTextView balanceTv, TextView rightActionTv,
      AppCompatImageView shadowIv, TextView actionTv) {
    // super runs first so that the root view and the local field count are recorded before the
    // seventeen final fields are assigned.
    super(_bindingComponent, _root, _localFieldCount);
    // Each view field is final and assigned only in this constructor, so a binding's view
    // references never change for its lifetime.
    this.iconIv = iconIv;
    this.backIv = backIv;
    this.contentLayout = contentLayout;
    this.bottomBtn = bottomBtn;
    this.loadingLayout = loadingLayout;
    this.titleTv = titleTv;
    this.closeIv = closeIv;
    this.rightIconIv = rightIconIv;
    this.taskList = taskList;
    this.rewardList = rewardList;
    this.subtitleTv = subtitleTv;
    this.subtitle2Tv = subtitle2Tv;
    this.actionTv2 = actionTv2;
    this.balanceTv = balanceTv;
    this.rightActionTv = rightActionTv;
    this.shadowIv = shadowIv;
    this.actionTv = actionTv;
  }

  /**
   * The parameter is nullable, so a caller may pass null; what the bound views then show depends
   * on the subclass.
   */
  public abstract void setViewModel(@Nullable NewUserViewModel viewModel);

  /**
   * The parameter is nullable like the model, and the handler type is nested in NewUserFragment.
   */
  public abstract void setClickHandler(@Nullable NewUserFragment.ClickHandler clickHandler);

  @NonNull
  public static FragmentNewUserBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and attachToRoot false, so the caller, typically when creating a
    // fragment view, decides where the root goes.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentNewUserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentNewUserBinding>inflateInternal(inflater, R.layout.fragment_new_user, null, false, component);
  }

  @NonNull
  public static FragmentNewUserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With a parent, the inflater builds layout params for the root; passing attachToRoot true
    // also adds the root to that parent.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentNewUserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The type argument on inflateInternal lets the result come back as this type without a
    // separate cast.
    return ViewDataBinding.<FragmentNewUserBinding>inflateInternal(inflater, R.layout.fragment_new_user, root, attachToRoot, component);
  }

  public static FragmentNewUserBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentNewUserBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds an existing view inflated from this layout; the cast narrows the general
    // ViewDataBinding that the base bind returns.
    return (FragmentNewUserBinding)bind(component, view, R.layout.fragment_new_user);
  }
}
