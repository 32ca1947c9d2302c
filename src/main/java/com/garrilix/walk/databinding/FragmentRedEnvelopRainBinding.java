/*
 * Declares the view fields and a bindable click-handler field for the fragment_red_envelop_rain
 * layout, plus static factories that inflate that layout or bind an existing view of it. A
 * subclass fills the fields through the protected constructor and implements setFragment, which
 * stores the handler its click callbacks call.
 */
package com.garrilix.walk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.hjq.shape.layout.ShapeRecyclerView;
import com.hjq.shape.view.ShapeTextView;
import com.garrilix.walk.widget.RoundedImageView;
import com.garrilix.jxjb.redenveloprain.fragment.RedEnvelopRainFragment;
import com.garrilix.walk.R;

public abstract class FragmentRedEnvelopRainBinding extends ViewDataBinding {
  @NonNull
  public final RoundedImageView avatarIv;

  @NonNull
  public final ShapeTextView chanceNumTv;

  @NonNull
  public final ShapeTextView btnWithdraw;

  @NonNull
  public final LottieAnimationView lottieView;

  @NonNull
  public final FrameLayout flStatusBar;

  @NonNull
  public final ImageView ivWheel;

  @NonNull
  public final TextView moneyDescTv;

  @NonNull
  public final TextView moneyTv;

  @NonNull
  public final TextView nickNameTv;

  @NonNull
  public final ShapeRecyclerView recycler;

  @NonNull
  public final ShapeTextView startTv;

  @NonNull
  public final LottieAnimationView startGuideAnim;

  @NonNull
  public final ImageView submitBtn;

  @NonNull
  public final TextView submitText;

  @NonNull
  public final ImageView adIcon;

  @NonNull
  public final TextView tvTaskTop;

  @NonNull
  public final TextView tvTimeDesc;

  @NonNull
  public final ShapeTextView btnReceive;

  @NonNull
  public final ShapeTextView btnDoubleWatch;

  @Bindable
  protected RedEnvelopRainFragment.ClickHandler mFragment;

  /**
   * Views arrive by position and in a different order from the fields, with submitText and adIcon
   * last, so callers must follow this parameter list exactly.
   */
  protected FragmentRedEnvelopRainBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RoundedImageView avatarIv, ShapeTextView chanceNumTv, ShapeTextView btnWithdraw,
      LottieAnimationView lottieView, FrameLayout flStatusBar, ImageView ivWheel, View leftLine,
      TextView moneyDescTv, TextView moneyLeftTv, TextView moneyTv, TextView nickNameTv, ShapeRecyclerView recycler,
      View rightLine, ShapeTextView startTv, ImageView smallBg, LottieAnimationView startGuideAnim,
      ImageView submitBtn, TextView tvTaskTop, TextView taskTopText, TextView tvTimeDesc,
      ImageView topBg, ShapeTextView btnReceive, ShapeTextView btnDoubleWatch, TextView submitText,
      ImageView adIcon) {
    // _localFieldCount is the number of observable slots the subclass registers;
    // FragmentRedEnvelopRainBindingImpl passes 0.
    super(_bindingComponent, _root, _localFieldCount);
    this.avatarIv = avatarIv;
    this.chanceNumTv = chanceNumTv;
    this.btnWithdraw = btnWithdraw;
    this.lottieView = lottieView;
    this.flStatusBar = flStatusBar;
    this.ivWheel = ivWheel;
    this.moneyDescTv = moneyDescTv;
    this.moneyTv = moneyTv;
    this.nickNameTv = nickNameTv;
    this.recycler = recycler;
    this.startTv = startTv;
    this.startGuideAnim = startGuideAnim;
    this.submitBtn = submitBtn;
    this.tvTaskTop = tvTaskTop;
    this.tvTimeDesc = tvTimeDesc;
    this.btnReceive = btnReceive;
    this.btnDoubleWatch = btnDoubleWatch;
    this.submitText = submitText;
    this.adIcon = adIcon;
  }

  /**
   * Implemented by the subclass, which stores the handler that the click callbacks call.
   */
  public abstract void setFragment(@Nullable RedEnvelopRainFragment.ClickHandler fragment);

  @NonNull
  public static FragmentRedEnvelopRainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default binding component; root supplies layout parameters and attachToRoot decides
    // whether the view is added to it, as with LayoutInflater.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The overloads taking a component are deprecated; the others pass
   * DataBindingUtil.getDefaultComponent().
   */
  @Deprecated
  @NonNull
  public static FragmentRedEnvelopRainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates R.layout.fragment_red_envelop_rain and returns its binding typed as
    // this class.
    return ViewDataBinding.<FragmentRedEnvelopRainBinding>inflateInternal(inflater, R.layout.fragment_red_envelop_rain, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentRedEnvelopRainBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentRedEnvelopRainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentRedEnvelopRainBinding>inflateInternal(inflater, R.layout.fragment_red_envelop_rain, null, false, component);
  }

  /**
   * Binds a view already inflated from fragment_red_envelop_rain, using the default component.
   */
  public static FragmentRedEnvelopRainBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentRedEnvelopRainBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentRedEnvelopRainBinding)bind(component, view, R.layout.fragment_red_envelop_rain);
  }
}
