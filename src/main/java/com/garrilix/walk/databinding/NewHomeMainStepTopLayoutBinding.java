package com.garrilix.walk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.ViewFlipper;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.hjq.shape.layout.ShapeConstraintLayout;
import com.hjq.shape.layout.ShapeLinearLayout;
import com.hjq.shape.view.ShapeImageView;
import com.hjq.shape.view.ShapeTextView;
import com.garrilix.common.widget.StatusBarHeightView;
import com.garrilix.common.widget.TuiAAdView;
import com.garrilix.walk.R;
import com.garrilix.walk.widget.GoldFlipTextView;

/**
 * Typed holder for the new_home_main_step_top_layout layout. It exposes 33 views as fields and
 * declares no bindable variables.
 */
public abstract class NewHomeMainStepTopLayoutBinding extends ViewDataBinding {
  @NonNull
  public final ImageView actionBg;

  @NonNull
  public final ImageView actionIcon;

  @NonNull
  public final ConstraintLayout actionLayout;

  @NonNull
  public final FrameLayout actionLeftContainer;

  @NonNull
  public final FrameLayout actionLeftIconFrame;

  @NonNull
  public final FrameLayout actionMiddleContainer;

  @NonNull
  public final FrameLayout actionMiddleIconFrame;

  @NonNull
  public final LinearLayout actionRow;

  @NonNull
  public final ConstraintLayout adPanelLayout;

  @NonNull
  public final ShapeLinearLayout adTagLayout;

  @NonNull
  public final ImageView adTagLogo;

  @NonNull
  public final LottieAnimationView animation;

  @NonNull
  public final ImageView arrowIcon;

  @NonNull
  public final ShapeConstraintLayout contentTop;

  @NonNull
  public final ShapeImageView headIcon;

  @NonNull
  public final TextView leftActionMsg;

  @NonNull
  public final View leftActionSplit1;

  @NonNull
  public final RelativeLayout panelLayoutLeft;

  @NonNull
  public final RelativeLayout panelLayoutRight;

  @NonNull
  public final ConstraintLayout panelStep5;

  @NonNull
  public final ConstraintLayout panelStep7;

  @NonNull
  public final ShapeTextView primaryActionButton;

  @NonNull
  public final ShapeTextView primaryActionButtonNext;

  @NonNull
  public final ShapeTextView primaryActionButtonTitle;

  @NonNull
  public final ShapeTextView primaryActionButtonYoumi;

  @NonNull
  public final TextView stepCountNumberText;

  @NonNull
  public final GoldFlipTextView stepCountText;

  @NonNull
  public final GoldFlipTextView tiXianMoney;

  @NonNull
  public final TuiAAdView tuiAdView;

  /**
   * The field name is spelled viewFilpper. Callers must use it exactly as written.
   */
  @NonNull
  public final ViewFlipper viewFilpper;

  @NonNull
  public final ShapeLinearLayout viewGuide;

  @NonNull
  public final ShapeTextView viewGuideTipBtn;

  @NonNull
  public final ShapeTextView viewGuideTipForSure;

  /**
   * Every argument is matched by position, not by name. Many neighbouring parameters share a type
   * (View, TextView, ImageView, FrameLayout). Reordering or inserting one still compiles, but then
   * silently wires the wrong view or fails a cast at runtime. Keep this order in step with the
   * caller's bindings array.
   */
  protected NewHomeMainStepTopLayoutBinding(Object _bindingComponent, View _root,
      int _localFieldCount, View actionBorderTop, ImageView actionBg, ImageView actionIcon,
      ConstraintLayout actionLayout, View actionSplit0, FrameLayout actionLeftContainer,
      View actionSplit0Two, FrameLayout actionMiddleContainer, View actionSplit1Two,
      FrameLayout actionLeftIconFrame, View actionSplit1, FrameLayout actionMiddleIconFrame,
      View actionSplitMore, LinearLayout actionRow, Guideline actionGuideline, ConstraintLayout adPanelLayout,
      ImageView adTag, ShapeLinearLayout adTagLayout, ImageView adTagLogo,
      LottieAnimationView animation, ImageView arrowIcon, Guideline bottomSplit,
      ShapeConstraintLayout contentTop, ShapeImageView headIcon, View leftActionSplit1,
      TextView leftActionMsg, ConstraintLayout infoLayout, TuiAAdView tuiAdView,
      TextView itemMsg1, TextView itemTitle1, ImageView itemIcon1,
      TextView itemMsg2, TextView itemTitle2, ImageView itemIcon2,
      TextView itemMsg3, TextView itemTitle3, ImageView itemIcon3,
      TextView itemMsg4, TextView itemTitle4, ImageView itemIcon4,
      RelativeLayout panelLayoutLeft, RelativeLayout panelLayoutRight, ConstraintLayout panelStep5,
      ConstraintLayout panelStep7, ShapeTextView primaryActionButton, ShapeTextView primaryActionButtonNext,
      ShapeTextView primaryActionButtonTitle, ShapeTextView primaryActionButtonYoumi,
      StatusBarHeightView statusBarHeightView, TextView stepCountNumberText,
      GoldFlipTextView stepCountText, GoldFlipTextView tiXianMoney, View titleSplit,
      ViewFlipper viewFilpper, ShapeLinearLayout viewGuide,
      ShapeTextView viewGuideTip, ShapeTextView viewGuideTipForSure) {
    // _localFieldCount is the number of observable fields the binding tracks. The views passed
    // here do not count toward it.
    super(_bindingComponent, _root, _localFieldCount);
    this.actionBg = actionBg;
    this.actionIcon = actionIcon;
    this.actionLayout = actionLayout;
    this.actionLeftContainer = actionLeftContainer;
    // actionLeftIconFrame and actionMiddleIconFrame sit between split views in the parameter list.
    // Assignment here is by name, so a positional swap at the call site would not show up here.
    this.actionLeftIconFrame = actionLeftIconFrame;
    this.actionMiddleContainer = actionMiddleContainer;
    this.actionMiddleIconFrame = actionMiddleIconFrame;
    this.actionRow = actionRow;
    this.adPanelLayout = adPanelLayout;
    this.adTagLayout = adTagLayout;
    this.adTagLogo = adTagLogo;
    this.animation = animation;
    this.arrowIcon = arrowIcon;
    this.contentTop = contentTop;
    this.headIcon = headIcon;
    this.leftActionMsg = leftActionMsg;
    this.leftActionSplit1 = leftActionSplit1;
    this.panelLayoutLeft = panelLayoutLeft;
    this.panelLayoutRight = panelLayoutRight;
    this.panelStep5 = panelStep5;
    this.panelStep7 = panelStep7;
    this.primaryActionButton = primaryActionButton;
    this.primaryActionButtonNext = primaryActionButtonNext;
    this.primaryActionButtonTitle = primaryActionButtonTitle;
    this.primaryActionButtonYoumi = primaryActionButtonYoumi;
    this.stepCountNumberText = stepCountNumberText;
    this.stepCountText = stepCountText;
    this.tiXianMoney = tiXianMoney;
    this.tuiAdView = tuiAdView;
    this.viewFilpper = viewFilpper;
    this.viewGuide = viewGuide;
    // The field viewGuideTipBtn is filled from the parameter viewGuideTip. Renaming one does not
    // rename the other.
    this.viewGuideTipBtn = viewGuideTip;
    this.viewGuideTipForSure = viewGuideTipForSure;
  }

  @NonNull
  public static NewHomeMainStepTopLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static NewHomeMainStepTopLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is false, root only supplies layout params. The inflated view is not added
    // to it.
    return ViewDataBinding.<NewHomeMainStepTopLayoutBinding>inflateInternal(inflater, R.layout.new_home_main_step_top_layout, root, attachToRoot, component);
  }

  @NonNull
  public static NewHomeMainStepTopLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses the default DataBindingComponent, and the result has no parent container.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static NewHomeMainStepTopLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, the root view gets no layout params from a container.
    return ViewDataBinding.<NewHomeMainStepTopLayoutBinding>inflateInternal(inflater, R.layout.new_home_main_step_top_layout, null, false, component);
  }

  public static NewHomeMainStepTopLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static NewHomeMainStepTopLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only when view is the root of a new_home_main_step_top_layout inflation. A
    // root from another layout does not yield this type.
    return (NewHomeMainStepTopLayoutBinding)bind(component, view, R.layout.new_home_main_step_top_layout);
  }
}
