/*
 * Declares the typed view handle for the sleep-recording layout. It has public final fields for
 * the alarm text, hint, finish button, root layout, status bar and time text, and a bindable click
 * proxy that the subclass stores and reads. The constructor receives every mapped view and keeps
 * six of them as fields. The inflate and bind overloads produce a binding for
 * fragment_sleep_recording, and the view model and click-proxy setters are left to the subclass.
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

import com.hjq.shape.layout.ShapeConstraintLayout;
import com.hjq.shape.layout.ShapeLinearLayout;
import com.hjq.shape.view.ShapeTextView;
import com.garrilix.walk.R;
import com.garrilix.walk.sleep.ui.fragment.SleepRecordingFragment;
import com.garrilix.walk.sleep.viewmodel.RecordViewModel;

public abstract class FragmentSleepRecordingBinding extends ViewDataBinding {
    @NonNull
    public final TextView alarmTv;
    @NonNull
    public final TextView hintTv;
    @NonNull
    public final ShapeTextView overBtn;
    @NonNull
    public final ShapeLinearLayout rootLayout;
    @NonNull
    public final FrameLayout statusBar;
    @NonNull
    public final TextView timeTv;
    @Bindable
    protected SleepRecordingFragment.ProxyClick mProxyClick;
    /**
     * Parameter order matches the slot casts in the subclass, and _localFieldCount is the number
     * of observed fields.
     */
    protected FragmentSleepRecordingBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView alarmIv, ShapeLinearLayout rootLayout, TextView alarmTv, TextView hintTv, ImageView musicBtn, ImageView musicIv, ShapeConstraintLayout musicLay, TextView musicTimeTv, TextView musicTitleTv, ShapeTextView overBtn, FrameLayout statusBar, TextView timeTv, TextView topTv) {
        super(_bindingComponent, _root, _localFieldCount);
        this.alarmTv = alarmTv;
        this.hintTv = hintTv;
        this.overBtn = overBtn;
        this.rootLayout = rootLayout;
        this.statusBar = statusBar;
        this.timeTv = timeTv;
    }

    /**
     * Abstract: the subclass stores the proxy and schedules a rebind.
     */
    public abstract void setProxyClick(@Nullable SleepRecordingFragment.ProxyClick proxyClick);

  /**
   * attachToRoot follows LayoutInflater: with false, root only supplies layout parameters.
   */
  @NonNull
  public static FragmentSleepRecordingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentSleepRecordingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (FragmentSleepRecordingBinding)ViewDataBinding.inflateInternal(inflater, R.layout.fragment_sleep_recording, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and without attaching, so the caller adds the root view.
   */
  @NonNull
  public static FragmentSleepRecordingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentSleepRecordingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return (FragmentSleepRecordingBinding)ViewDataBinding.inflateInternal(inflater, R.layout.fragment_sleep_recording, null, false, component);
  }

  /**
   * Binds a view that already holds fragment_sleep_recording.
   */
  public static FragmentSleepRecordingBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentSleepRecordingBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (FragmentSleepRecordingBinding)ViewDataBinding.bind(component, view, R.layout.fragment_sleep_recording);
  }

  /**
   * Abstract: the subclass decides what setting the view model does.
   */
  public abstract void setViewModel(@Nullable RecordViewModel viewModel);
}
