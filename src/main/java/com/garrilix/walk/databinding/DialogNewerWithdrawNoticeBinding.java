/*
 * Declares the typed view fields, the bindable variables and the inflate and bind entry points for
 * the new-user withdrawal notice layout, leaving the three setters to a subclass. Every inflate
 * and bind overload ends in ViewDataBinding with R.layout.dialog_newer_withdraw_notice and casts
 * the result to this type. The abstract setters take the notice type, a WeChat-selected flag and a
 * click listener; the subclass turns these into view updates and click forwarding.
 */
package com.garrilix.walk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.hjq.shape.layout.ShapeConstraintLayout;
import com.hjq.shape.view.ShapeTextView;
import com.garrilix.common.widget.DrawableCenterTextView;
import com.garrilix.jxjb.ui.dialog.NewerWithdrawNoticeDialog;
import com.garrilix.walk.R;

public abstract class DialogNewerWithdrawNoticeBinding extends ViewDataBinding {
  @NonNull
  public final DrawableCenterTextView confirmButton;

  @NonNull
  public final FrameLayout adContainer;

  @NonNull
  public final AppCompatImageView closeImage;

  @NonNull
  public final ShapeTextView noticeTextView;

  @NonNull
  public final AppCompatTextView countDownTextView;

  @NonNull
  public final AppCompatTextView moneyTextView;

  /**
   * Named shapeView, but it holds the sclMain argument from the constructor.
   */
  @NonNull
  public final ShapeConstraintLayout shapeView;

  /**
   * Written by the subclass setters; the getter returns it as stored, which is null until a value
   * is set.
   */
  @Bindable
  protected Integer mNoticeType;

  @Bindable
  protected Boolean mWechatSelected;

  /**
   * Has no getter here; it is reachable only through this protected field.
   */
  @Bindable
  protected NewerWithdrawNoticeDialog.ClickProxy mDialogListener;

  /**
   * Receives every view that has an id, in the order the implementation casts them. Only seven are
   * kept as fields; the rest are reachable only through the root view.
   */
  protected DialogNewerWithdrawNoticeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      DrawableCenterTextView confirmButton, FrameLayout adContainer, AppCompatImageView closeImage,
      LottieAnimationView lavFinger, ShapeConstraintLayout sclMain, ShapeTextView stvBgWithdrawInfo,
      ShapeTextView noticeTextView, AppCompatTextView tvAccountInfoContent,
      AppCompatTextView tvAccountInfoTitle, AppCompatTextView countDownTextView,
      AppCompatTextView moneyTextView, AppCompatTextView newerRedAutoToAccount, View vLineOne) {
    super(_bindingComponent, _root, _localFieldCount);
    this.confirmButton = confirmButton;
    this.adContainer = adContainer;
    this.closeImage = closeImage;
    this.noticeTextView = noticeTextView;
    this.countDownTextView = countDownTextView;
    this.moneyTextView = moneyTextView;
    this.shapeView = sclMain;
  }

  public abstract void setNoticeType(@Nullable Integer noticeType);

  @Nullable
  public Integer getNoticeType() {
    return mNoticeType;
  }

  public abstract void setWechatSelected(@Nullable Boolean wechatSelected);

  @Nullable
  public Boolean getWechatSelected() {
    return mWechatSelected;
  }

  public abstract void setDialogListener(@Nullable NewerWithdrawNoticeDialog.ClickProxy dialogListener);

  @NonNull
  public static DialogNewerWithdrawNoticeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies the default binding component and delegates to the four-argument overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogNewerWithdrawNoticeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates the layout and returns its binding. As with LayoutInflater, when attachToRoot is
    // false the parent only supplies layout parameters.
    return ViewDataBinding.<DialogNewerWithdrawNoticeBinding>inflateInternal(inflater, R.layout.dialog_newer_withdraw_notice, root, attachToRoot, component);
  }

  @NonNull
  public static DialogNewerWithdrawNoticeBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and attachToRoot false, using the default component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogNewerWithdrawNoticeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, the root's layout parameters are not resolved against any container.
    return ViewDataBinding.<DialogNewerWithdrawNoticeBinding>inflateInternal(inflater, R.layout.dialog_newer_withdraw_notice, null, false, component);
  }

  public static DialogNewerWithdrawNoticeBinding bind(@NonNull View view) {
    // Binds a view already inflated from this layout, using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogNewerWithdrawNoticeBinding bind(@NonNull View view, @Nullable Object component) {
    // The result of ViewDataBinding.bind is cast to this type for the caller.
    return (DialogNewerWithdrawNoticeBinding) ViewDataBinding.bind(component, view, R.layout.dialog_newer_withdraw_notice);
  }
}
