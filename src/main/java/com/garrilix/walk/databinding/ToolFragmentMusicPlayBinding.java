/*
 * Declares the binding type for the music play fragment layout. It exposes eleven views as public
 * final fields, one of them the nested keep-time binding. It keeps the fragment's click handler
 * and the view model as @Bindable protected fields, which a subclass sets through the abstract
 * setters. Static inflate and bind overloads supply DataBindingUtil.getDefaultComponent() and end
 * in inflateInternal or bind with R.layout.tool_fragment_music_play.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.hjq.shape.layout.ShapeLinearLayout;
import com.hjq.shape.view.ShapeButton;
import com.garrilix.walk.R;
import com.garrilix.walk.music.fragment.ToolMusicPlayFragment;
import com.garrilix.walk.music.viewmodel.ToolMusicPlayViewModel;

public abstract class ToolFragmentMusicPlayBinding extends ViewDataBinding {
  @NonNull
  public final ShapeLinearLayout shapeLinearLayout;

  @NonNull
  public final FrameLayout frameLayout;

  @NonNull
  public final ConstraintLayout constraintLayout;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final ConstraintLayout controlLayout;

  @NonNull
  public final ImageView secondImage;

  @NonNull
  public final ImageView thirdImage;

  /**
   * Named include, but filled from the constructor's keepTimeBinding argument; it holds the
   * binding of the nested keep-time layout, not a view.
   */
  @NonNull
  public final ViewSelectMusicKeepTimeBinding include;

  @NonNull
  public final TextView timeText;

  @NonNull
  public final ShapeButton actionButton;

  @Bindable
  protected ToolMusicPlayFragment.PlayerClickHandler fragment;

  @Bindable
  protected ToolMusicPlayViewModel viewModel;

  /**
   * Views are assigned in parameter order, so a subclass must pass them in exactly this sequence.
   */
  protected ToolFragmentMusicPlayBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ShapeLinearLayout shapeLinearLayout, FrameLayout frameLayout,
      ConstraintLayout constraintLayout, TextView titleText, ImageView imageView,
      ConstraintLayout controlLayout, ImageView secondImage, ImageView thirdImage,
      ViewSelectMusicKeepTimeBinding keepTimeBinding, TextView timeText,
      ShapeButton actionButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.shapeLinearLayout = shapeLinearLayout;
    this.frameLayout = frameLayout;
    this.constraintLayout = constraintLayout;
    this.titleText = titleText;
    this.imageView = imageView;
    this.controlLayout = controlLayout;
    this.secondImage = secondImage;
    this.thirdImage = thirdImage;
    this.include = keepTimeBinding;
    this.timeText = timeText;
    this.actionButton = actionButton;
  }

  public abstract void setFragment(@Nullable ToolMusicPlayFragment.PlayerClickHandler fragment);

  public abstract void setViewModel(@Nullable ToolMusicPlayViewModel viewModel);

  @Nullable
  public ToolMusicPlayViewModel getViewModel() {
    return viewModel;
  }

  @NonNull
  public static ToolFragmentMusicPlayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ToolFragmentMusicPlayBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent and attachToRoot false, so the caller receives a detached root to attach
    // itself.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ToolFragmentMusicPlayBinding bind(@NonNull View view) {
    // Uses the default component; the view must be the root of tool_fragment_music_play for the
    // cast in the component overload to hold.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ToolFragmentMusicPlayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Every inflate path ends here with this layout id.
    return ViewDataBinding.<ToolFragmentMusicPlayBinding>inflateInternal(inflater, R.layout.tool_fragment_music_play, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ToolFragmentMusicPlayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ToolFragmentMusicPlayBinding>inflateInternal(inflater, R.layout.tool_fragment_music_play, null, false, component);
  }

  @Deprecated
  public static ToolFragmentMusicPlayBinding bind(@NonNull View view, @Nullable Object component) {
    return (ToolFragmentMusicPlayBinding)bind(component, view, R.layout.tool_fragment_music_play);
  }
}
