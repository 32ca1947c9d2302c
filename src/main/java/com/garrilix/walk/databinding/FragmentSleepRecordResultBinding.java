/*
 * Declares the typed view handle for the sleep-record result layout: the title bar binding, two
 * lists, an empty-state image and text, a hint, a status bar and a container frame. The protected
 * constructor sets each of these fields once. The static inflate overloads inflate
 * fragment_sleep_record_result and return its binding, and the bind overloads attach to a view
 * that is already inflated. The short forms supply the default binding component, and the view
 * model and presenter setters are left to the subclass.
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
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.example.library_mvvm.databinding.TitleBarWhiteBinding;
import com.garrilix.walk.R;
import com.garrilix.walk.sleep.ui.fragment.SleepRecordResultFragment;
import com.garrilix.walk.sleep.viewmodel.RecordViewModel;

public abstract class FragmentSleepRecordResultBinding extends ViewDataBinding {
    @NonNull
    public final ImageView emptyIv;
    @NonNull
    public final TextView emptyTv;
    /**
     * This is the binding of the included title bar, not a view; its views are reached through it.
     */
    @NonNull
    public final TitleBarWhiteBinding titleBar;
    @NonNull
    public final ConstraintLayout rootLayout;
    @NonNull
    public final TextView resultHintTv;
    @NonNull
    public final RecyclerView resultRv;
    @NonNull
    public final FrameLayout statusBar;
    @NonNull
    public final RecyclerView topRv;
    @NonNull
    public final FrameLayout ttExpressContainer;
    /**
     * Parameters come in the order the subclass casts them from its mapped array. _localFieldCount
     * tells the base class how many observed fields the subclass tracks.
     */
    protected FragmentSleepRecordResultBinding(Object _bindingComponent, View _root, int _localFieldCount, ConstraintLayout contentLay, ImageView emptyIv, TextView emptyTv, TitleBarWhiteBinding titleBar, ConstraintLayout rootLayout, TextView resultHintTv, RecyclerView resultRv, FrameLayout statusBar, RecyclerView topRv, FrameLayout ttExpressContainer) {
        super(_bindingComponent, _root, _localFieldCount);
        this.emptyIv = emptyIv;
        this.emptyTv = emptyTv;
        this.titleBar = titleBar;
        this.rootLayout = rootLayout;
        this.resultHintTv = resultHintTv;
        this.resultRv = resultRv;
        this.statusBar = statusBar;
        this.topRv = topRv;
        this.ttExpressContainer = ttExpressContainer;
    }

  /**
   * Abstract: the subclass decides what setting the view model does.
   */
  public abstract void setViewModel(@Nullable RecordViewModel viewModel);

  public abstract void setPresenter(@Nullable SleepRecordResultFragment.ResultPresenter presenter);

  /**
   * attachToRoot follows LayoutInflater: with true the inflated tree is added to root, and with
   * false root only supplies layout parameters.
   */
  @NonNull
  public static FragmentSleepRecordResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentSleepRecordResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (FragmentSleepRecordResultBinding)ViewDataBinding.inflateInternal(inflater, R.layout.fragment_sleep_record_result, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and without attaching, so the caller adds the binding's root view
   * itself.
   */
  @NonNull
  public static FragmentSleepRecordResultBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentSleepRecordResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return (FragmentSleepRecordResultBinding)ViewDataBinding.inflateInternal(inflater, R.layout.fragment_sleep_record_result, null, false, component);
  }

  /**
   * Binds a view that already holds fragment_sleep_record_result, using the default component.
   */
  public static FragmentSleepRecordResultBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentSleepRecordResultBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast assumes the view was inflated from fragment_sleep_record_result.
    return (FragmentSleepRecordResultBinding)ViewDataBinding.bind(component, view, R.layout.fragment_sleep_record_result);
  }
}
