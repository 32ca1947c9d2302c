package com.garrilix.walk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.garrilix.walk.R;

/**
 * Binding for dialog_newer_sign_in_walk, the walk copy of the newcomer 7-day sign-in dialog (NewerSignInDialog): title, the calendar reminder switch and its state, the day grid, the withdraw button with its video mark (shown when jlspNum is 1) and the bottom ad.
 */
public abstract class DialogNewerSignInWalkBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.ImageView closeIv;

  @NonNull
  public final android.widget.TextView title;

  @NonNull
  public final com.garrilix.walk.widget.SmallTrackSwitch calendarSwitch;

  @NonNull
  public final android.widget.TextView calendarStatus;

  @NonNull
  public final androidx.recyclerview.widget.RecyclerView recyclerView;

  @NonNull
  public final android.widget.FrameLayout btnWithdraw;

  /**
   * The implementation sets its visibility whenever jlspNum or the first pass is dirty, so a
   * direct change is overwritten then.
   */
  @NonNull
  public final android.widget.ImageView adIcon;

  @NonNull
  public final android.widget.FrameLayout adContainer;

  /**
   * May be null; the implementation then ignores both clicks.
   */
  @Bindable
  protected com.garrilix.walk.dialog.NewerSignInDialog.ButtonClickHandler clickHandler;

  /**
   * Only the value 1 shows adIcon. Null or any other value hides it.
   */
  @Bindable
  protected java.lang.Integer jlspNum;

  /**
   * The views come in the implementation's slot order, 1 to 8, closeIv to adContainer.
   */
  protected DialogNewerSignInWalkBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.ImageView closeIv, android.widget.TextView title, com.garrilix.walk.widget.SmallTrackSwitch calendarSwitch, android.widget.TextView calendarStatus, androidx.recyclerview.widget.RecyclerView recyclerView, android.widget.FrameLayout btnWithdraw, android.widget.ImageView adIcon, android.widget.FrameLayout adContainer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.closeIv = closeIv;
    this.title = title;
    this.calendarSwitch = calendarSwitch;
    this.calendarStatus = calendarStatus;
    this.recyclerView = recyclerView;
    this.btnWithdraw = btnWithdraw;
    this.adIcon = adIcon;
    this.adContainer = adContainer;
  }

  public abstract void setClickHandler(@Nullable com.garrilix.walk.dialog.NewerSignInDialog.ButtonClickHandler clickHandler);

  @Nullable
  public com.garrilix.walk.dialog.NewerSignInDialog.ButtonClickHandler getClickHandler() {
    return clickHandler;
  }

  /**
   * Triggers a rebind that updates adIcon's visibility.
   */
  public abstract void setJlspNum(@Nullable java.lang.Integer jlspNum);

  @Nullable
  public java.lang.Integer getJlspNum() {
    return jlspNum;
  }

  @NonNull
  public static DialogNewerSignInWalkBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component set through DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogNewerSignInWalkBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The cast holds only while the binding made for dialog_newer_sign_in_walk extends this class.
    return (DialogNewerSignInWalkBinding)ViewDataBinding.inflateInternal(inflater, R.layout.dialog_newer_sign_in_walk, root, attachToRoot, component);
  }

  public static DialogNewerSignInWalkBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogNewerSignInWalkBinding bind(@NonNull View view, @Nullable Object component) {
    return (DialogNewerSignInWalkBinding)bind(component, view, R.layout.dialog_newer_sign_in_walk);
  }
}
