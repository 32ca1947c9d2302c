/*
 * Declares the binding type for the music list fragment layout. It keeps public references to four
 * of its views, one of them the nested title bar binding, and offers static inflate and bind
 * factories. Every factory ends in the library's inflateInternal or bind with
 * R.layout.tool_fragment_music_list. The non-deprecated overloads only supply
 * DataBindingUtil.getDefaultComponent() and forward to the deprecated ones, while setFragment and
 * setViewModel are left for a subclass to implement.
 */
package com.garrilix.walk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.example.library_mvvm.databinding.TitleBarTransparentBlackBinding;
import com.hjq.shape.layout.ShapeFrameLayout;
import com.garrilix.walk.R;
import com.garrilix.walk.music.fragment.ToolMusicListFragment;
import com.garrilix.walk.music.viewmodel.ToolMusicListViewModel;
import com.garrilix.walk.widget.RecyclerViewPagerView;

import net.lucode.hackware.magicindicator.MagicIndicator;

public abstract class ToolFragmentMusicListBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout translucentLayout;

  @NonNull
  public final TitleBarTransparentBlackBinding titleBar;

  @NonNull
  public final MagicIndicator magicIndicator;

  @NonNull
  public final RecyclerViewPagerView musicViewPager;

  /**
   * _localFieldCount goes straight to ViewDataBinding, which uses it to size its table of observed
   * fields; the subclass must pass views in this parameter order.
   */
  protected ToolFragmentMusicListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout translucentLayout, TitleBarTransparentBlackBinding titleBar,
      MagicIndicator magicIndicator, ShapeFrameLayout magicIndicatorLay,
      RecyclerViewPagerView musicViewPager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.translucentLayout = translucentLayout;
    this.titleBar = titleBar;
    this.magicIndicator = magicIndicator;
    this.musicViewPager = musicViewPager;
  }

  public abstract void setFragment(@Nullable ToolMusicListFragment.PlayNavigator fragment);

  public abstract void setViewModel(@Nullable ToolMusicListViewModel viewModel);

  @NonNull
  public static ToolFragmentMusicListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Example: inflate(inflater, parent, false) becomes inflate(inflater, parent, false,
    // defaultComponent), which then calls inflateInternal with this layout id.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ToolFragmentMusicListBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent and attachToRoot false, so the root view comes back detached for the caller
    // to add.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ToolFragmentMusicListBinding bind(@NonNull View view) {
    // Forwards with the default component; the cast in the overload below decides the result type.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ToolFragmentMusicListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ToolFragmentMusicListBinding>inflateInternal(inflater, R.layout.tool_fragment_music_list, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ToolFragmentMusicListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ToolFragmentMusicListBinding>inflateInternal(inflater, R.layout.tool_fragment_music_list, null, false, component);
  }

  @Deprecated
  public static ToolFragmentMusicListBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only when view is the root of tool_fragment_music_list; a view from another
    // layout produces a binding of another type.
    return (ToolFragmentMusicListBinding)bind(component, view, R.layout.tool_fragment_music_list);
  }
}
