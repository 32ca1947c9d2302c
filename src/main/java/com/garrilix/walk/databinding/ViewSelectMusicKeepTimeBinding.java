/*
 * Declares the binding for the keep-time selection layout: the picker and two shape text views as
 * public fields, a bindable handler, and abstract setters for a concrete binding to implement. The
 * static inflate and bind methods resolve to R.layout.view_select_music_keep_time and use the
 * default binding component when none is given.
 */
package com.garrilix.walk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.hjq.shape.view.ShapeTextView;
import com.garrilix.walk.R;
import com.garrilix.walk.music.fragment.ToolMusicPlayFragment;
import com.garrilix.walk.music.viewmodel.ToolMusicPlayViewModel;

import me.simple.picker.widget.TextPickerView;

public abstract class ViewSelectMusicKeepTimeBinding extends ViewDataBinding {
  @NonNull
  public final TextPickerView musicTimePicker;

  @NonNull
  public final ShapeTextView cancelView;

  @NonNull
  public final ShapeTextView confirmView;

  /**
   * Stored by the concrete setHandler and read by its click dispatch each time a click happens.
   */
  @Bindable
  protected ToolMusicPlayFragment.PlayerClickHandler mHandler;

  protected ViewSelectMusicKeepTimeBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Guideline guideline6, TextPickerView musicTimePicker,
      ShapeTextView cancelView, ShapeTextView confirmView, TextView tvTitle) {
    // _localFieldCount is the number of observed fields the concrete binding tracks.
    super(_bindingComponent, _root, _localFieldCount);
    this.musicTimePicker = musicTimePicker;
    this.cancelView = cancelView;
    this.confirmView = confirmView;
  }

  public abstract void setViewModel(@Nullable ToolMusicPlayViewModel viewModel);

  public abstract void setHandler(@Nullable ToolMusicPlayFragment.PlayerClickHandler handler);

  @NonNull
  public static ViewSelectMusicKeepTimeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The overloads without a component pass the default component from DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ViewSelectMusicKeepTimeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewSelectMusicKeepTimeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only supplies layout parameters and the inflated view is not
    // added to it.
    return ViewDataBinding.inflateInternal(inflater, R.layout.view_select_music_keep_time, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ViewSelectMusicKeepTimeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ViewSelectMusicKeepTimeBinding>inflateInternal(inflater, R.layout.view_select_music_keep_time, null, false, component);
  }

  public static ViewSelectMusicKeepTimeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewSelectMusicKeepTimeBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds a view that was already inflated from this layout, looked up by its resource id, and
    // casts the result to this type.
    return (ViewSelectMusicKeepTimeBinding)bind(component, view, R.layout.view_select_music_keep_time);
  }
}
