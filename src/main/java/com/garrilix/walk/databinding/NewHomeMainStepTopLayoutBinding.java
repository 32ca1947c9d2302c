/*
 * Exposes the views of the new_home_main_step_top_layout as public final fields. These include the
 * step count and its click view, the reward step button, four corner task slots each with a time
 * label and a guide FrameLayout, the gold and xjhb flip texts, the withdraw views, the background
 * music control, a TuiAAdView and a ViewFlipper. The inflate and bind factories create the binding
 * or attach it to an existing view, and the overloads without a component forward
 * DataBindingUtil.getDefaultComponent(). The constructor receives more views than it stores, so
 * only the fields declared here can be reached through the binding.
 */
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
import com.garrilix.walk.widget.TuiAAdView;
import com.garrilix.walk.R;
import com.garrilix.walk.widget.GoldFlipTextView;

public abstract class NewHomeMainStepTopLayoutBinding extends ViewDataBinding {
  @NonNull
  public final ImageView chargeImg;

  @NonNull
  public final ImageView chbImg;

  @NonNull
  public final ConstraintLayout clMain;

  /**
   * There is one guide FrameLayout per corner, named with the same left/right and top/bottom
   * scheme as the taskLay and taskTime fields.
   */
  @NonNull
  public final FrameLayout guideLeftBottomLay;

  @NonNull
  public final FrameLayout guideRightBottomLay;

  @NonNull
  public final FrameLayout guideLeftTopLay;

  @NonNull
  public final FrameLayout guideRightTopLay;

  /**
   * Although its name ends in Tv, helpTv is a LinearLayout, so treat it as a container and not as
   * a TextView.
   */
  @NonNull
  public final LinearLayout helpTv;

  @NonNull
  public final ConstraintLayout headerLayout;

  @NonNull
  public final ShapeLinearLayout moneyWithdrawLay;

  @NonNull
  public final ImageView qdImg;

  /**
   * The enabled button is a LottieAnimationView and the disabled one is a separate ImageView.
   * Switching between them means changing two views, not setting one flag.
   */
  @NonNull
  public final LottieAnimationView rewardStepBtn;

  @NonNull
  public final ImageView rewardStepBtnDisable;

  @NonNull
  public final ShapeConstraintLayout sclBgMusic;

  @NonNull
  public final ShapeImageView bgMusicIcon;

  @NonNull
  public final TextView stepSum;

  /**
   * Typed as a plain View, so without a cast only View methods such as click listeners and
   * visibility are available.
   */
  @NonNull
  public final View stepClickView;

  /**
   * The left task slots are RelativeLayouts and the right ones are ConstraintLayouts. Code that
   * treats all four corners alike must use a common supertype such as ViewGroup.
   */
  @NonNull
  public final RelativeLayout taskLayLeftBottom;

  @NonNull
  public final RelativeLayout taskLayLeftTop;

  @NonNull
  public final ConstraintLayout taskLayRightBottom;

  @NonNull
  public final ConstraintLayout taskLayRightTop;

  /**
   * Each corner has its own ShapeTextView time label, which pairs by name with the taskLay field
   * of the same corner.
   */
  @NonNull
  public final ShapeTextView taskTimeLeftBottom;

  @NonNull
  public final ShapeTextView taskTimeLeftTop;

  @NonNull
  public final ShapeTextView taskTimeRightBottom;

  @NonNull
  public final ShapeTextView taskTimeRightTop;

  @NonNull
  public final TextView userName;

  /**
   * goldText and xjhbText are GoldFlipTextView instances, so their display behaviour comes from
   * that widget and not from this binding.
   */
  @NonNull
  public final GoldFlipTextView goldText;

  @NonNull
  public final GoldFlipTextView xjhbText;

  @NonNull
  public final TuiAAdView adView;

  /**
   * The binding only holds this ViewFlipper. Its children and flipping are set up elsewhere, in
   * the layout or by the caller.
   */
  @NonNull
  public final ViewFlipper vfAppFlow;

  @NonNull
  public final ShapeLinearLayout withdrawLay;

  @NonNull
  public final ShapeTextView withdrawMoneyTv;

  @NonNull
  public final ShapeTextView withdrawTv;

  /**
   * Arguments arrive in the order the subclass reads them from its mapped array. Views such as the
   * guide position markers, the two Guidelines, stepLay, topBarLay, vLineOne and all the task gold
   * texts and tags are accepted but not stored. To expose one of them, add both a field and an
   * assignment below.
   */
  protected NewHomeMainStepTopLayoutBinding(Object _bindingComponent, View _root,
      int _localFieldCount, View btnBaseLine, ImageView chargeImg, ImageView chbImg,
      ConstraintLayout clMain, View guide4Position, FrameLayout guideLeftBottomLay,
      View guideLeftBottomPosition, FrameLayout guideLeftTopLay, View guideLeftTopPosition,
      FrameLayout guideRightBottomLay, View guideRightBottomPosition, FrameLayout guideRightTopLay,
      View guideRightTopPosition, LinearLayout helpTv, Guideline leftGuideLine, ConstraintLayout headerLayout,
      ImageView moneyWithdrawIcon, ShapeLinearLayout moneyWithdrawLay, ImageView qdImg,
      LottieAnimationView rewardStepBtn, ImageView rewardStepBtnDisable, Guideline rightGuideLine,
      ShapeConstraintLayout sclBgMusic, ShapeImageView bgMusicIcon, View stepClickView,
      TextView stepSum, ConstraintLayout stepLay, TuiAAdView adView,
      TextView taskGoldLeftBottom, TextView taskGoldLeftBottomDesc, ImageView taskGoldLeftBottomTag,
      TextView taskGoldLeftTop, TextView taskGoldLeftTopDesc, ImageView taskGoldLeftTopTag,
      TextView taskGoldRightBottom, TextView taskGoldRightBottomDesc, ImageView taskGoldRightBottomTag,
      TextView taskGoldRightTop, TextView taskGoldRightTopDesc, ImageView taskGoldRightTopTag,
      RelativeLayout taskLayLeftBottom, RelativeLayout taskLayLeftTop, ConstraintLayout taskLayRightBottom,
      ConstraintLayout taskLayRightTop, ShapeTextView taskTimeLeftBottom, ShapeTextView taskTimeLeftTop,
      ShapeTextView taskTimeRightBottom, ShapeTextView taskTimeRightTop,
      StatusBarHeightView topBarLay, TextView userName,
      GoldFlipTextView goldText, GoldFlipTextView xjhbText, View vLineOne,
      ViewFlipper vfAppFlow, ShapeLinearLayout withdrawLay,
      ShapeTextView withdrawMoneyTv, ShapeTextView withdrawTv) {
    super(_bindingComponent, _root, _localFieldCount);
    // Every assignment copies the parameter of the same name. Many parameters share a type, such
    // as ImageView, FrameLayout or ShapeTextView, so passing two of them in the wrong order would
    // still compile.
    this.chargeImg = chargeImg;
    this.chbImg = chbImg;
    this.clMain = clMain;
    this.guideLeftBottomLay = guideLeftBottomLay;
    // guideRightBottomLay and guideRightTopLay sit between position views in the parameter list.
    // Assignment here is by name, so a positional swap at the call site would not show up here.
    this.guideRightBottomLay = guideRightBottomLay;
    this.guideLeftTopLay = guideLeftTopLay;
    this.guideRightTopLay = guideRightTopLay;
    this.helpTv = helpTv;
    this.headerLayout = headerLayout;
    this.moneyWithdrawLay = moneyWithdrawLay;
    this.qdImg = qdImg;
    this.rewardStepBtn = rewardStepBtn;
    this.rewardStepBtnDisable = rewardStepBtnDisable;
    this.sclBgMusic = sclBgMusic;
    this.bgMusicIcon = bgMusicIcon;
    this.stepSum = stepSum;
    this.stepClickView = stepClickView;
    this.taskLayLeftBottom = taskLayLeftBottom;
    this.taskLayLeftTop = taskLayLeftTop;
    this.taskLayRightBottom = taskLayRightBottom;
    this.taskLayRightTop = taskLayRightTop;
    this.taskTimeLeftBottom = taskTimeLeftBottom;
    this.taskTimeLeftTop = taskTimeLeftTop;
    this.taskTimeRightBottom = taskTimeRightBottom;
    this.taskTimeRightTop = taskTimeRightTop;
    this.userName = userName;
    this.goldText = goldText;
    this.xjhbText = xjhbText;
    this.adView = adView;
    this.vfAppFlow = vfAppFlow;
    this.withdrawLay = withdrawLay;
    this.withdrawMoneyTv = withdrawMoneyTv;
    this.withdrawTv = withdrawTv;
  }

  @NonNull
  public static NewHomeMainStepTopLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Forwards using the default component. root and attachToRoot keep their usual LayoutInflater
    // meaning.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static NewHomeMainStepTopLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates new_home_main_step_top_layout with the given component. Only the deprecated
    // overloads accept a component.
    return ViewDataBinding.<NewHomeMainStepTopLayoutBinding>inflateInternal(inflater, R.layout.new_home_main_step_top_layout, root, attachToRoot, component);
  }

  @NonNull
  public static NewHomeMainStepTopLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static NewHomeMainStepTopLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The parent is null and attachToRoot is false, so the caller must place the returned root,
    // and its XML layout params apply only once it is added.
    return ViewDataBinding.<NewHomeMainStepTopLayoutBinding>inflateInternal(inflater, R.layout.new_home_main_step_top_layout, null, false, component);
  }

  public static NewHomeMainStepTopLayoutBinding bind(@NonNull View view) {
    // Uses the default component. The view must be the root of a tree inflated from
    // new_home_main_step_top_layout.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static NewHomeMainStepTopLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // Casts the shared bind result to this type, so it expects a view inflated from this layout.
    return (NewHomeMainStepTopLayoutBinding)bind(component, view, R.layout.new_home_main_step_top_layout);
  }
}
