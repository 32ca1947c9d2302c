package com.garrilix.walk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.hjq.shape.view.ShapeTextView;
import com.garrilix.jxjb.ui.dialog.NewerDoubleRedPacketDialog;
import com.garrilix.walk.R;

/**
 * Binding for dialog_newer_double_red_packet. Keeps the views the dialog and the implementation
 * use; tvCountDownNum and flAdContainer are stored as countDownText and adContainer.
 */
public abstract class DialogNewerDoubleRedPacketBinding extends ViewDataBinding {
  @NonNull
  public final ShapeTextView takeButton;

  @NonNull
  public final AppCompatTextView tvBtnDouble;

  @NonNull
  public final AppCompatTextView tvMoney;

  @NonNull
  public final AppCompatTextView countDownText;

  @NonNull
  public final FrameLayout adContainer;

  /**
   * No getter is declared for this one, unlike payType.
   */
  @Bindable
  protected NewerDoubleRedPacketDialog.RedPacketClickHandler dialogListener;

  /**
   * Boxed, so it may be null.
   */
  @Bindable
  protected Integer payType;

  /**
   * The parameter order is fixed by the implementation's super call.
   */
  protected DialogNewerDoubleRedPacketBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout clMainTake, ConstraintLayout clContent, FrameLayout flAdContainer,
      AppCompatImageView ivBg, AppCompatImageView ivClose, LottieAnimationView lavFingerGuide,
      AppCompatTextView tvBtnDouble, AppCompatTextView tvCountDownNum, AppCompatTextView tvMoney,
      AppCompatTextView tvOnlyNewerTip, ShapeTextView takeButton, AppCompatTextView tvTitle,
      View vLine, View vLineThree, View vLineTwo) {
    // Of the fifteen views passed in, only five are kept as fields. The rest are taken only to
    // match the call's order.
    super(_bindingComponent, _root, _localFieldCount);
    this.takeButton = takeButton;
    this.tvBtnDouble = tvBtnDouble;
    this.tvMoney = tvMoney;
    // tvCountDownNum is stored under the name countDownText and flAdContainer under adContainer.
    this.countDownText = tvCountDownNum;
    this.adContainer = flAdContainer;
  }

  public abstract void setDialogListener(@Nullable NewerDoubleRedPacketDialog.RedPacketClickHandler dialogListener);

  public abstract void setPayType(@Nullable Integer payType);

  @Nullable
  public Integer getPayType() {
    return payType;
  }

  @NonNull
  public static DialogNewerDoubleRedPacketBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component set through DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogNewerDoubleRedPacketBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The typed call returns the binding without a cast. It holds only while the layout's binding
    // extends this class.
    return ViewDataBinding.<DialogNewerDoubleRedPacketBinding>inflateInternal(inflater, R.layout.dialog_newer_double_red_packet, root, attachToRoot, component);
  }

  public static DialogNewerDoubleRedPacketBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogNewerDoubleRedPacketBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of dialog_newer_double_red_packet.
    return (DialogNewerDoubleRedPacketBinding)bind(component, view, R.layout.dialog_newer_double_red_packet);
  }
}
