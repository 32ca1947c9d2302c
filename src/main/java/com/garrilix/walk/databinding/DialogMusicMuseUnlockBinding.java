package com.garrilix.walk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.garrilix.walk.R;
import com.garrilix.walk.dialog.MusicMuseUnLockDialog;
import com.hjq.shape.layout.ShapeFrameLayout;

/**
 * Binding for dialog_music_muse_unlock, the music unlock dialog: close, the button that unlocks by a
 * reward video, and the bottom ad's container. The variable 'actions' takes the clicks.
 */
public abstract class DialogMusicMuseUnlockBinding extends ViewDataBinding {
  @NonNull
  public final ImageView closeIv;

  @NonNull
  public final ShapeFrameLayout btnLay;

  @NonNull
  public final FrameLayout adContainer;

  /**
   * May be null; the implementation then ignores both clicks.
   */
  @Bindable
  protected MusicMuseUnLockDialog.UnlockDialogActions mActions;

  /**
   * The views come in the implementation's slot order: 1 closeIv, 2 btnLay, 3 adContainer.
   */
  protected DialogMusicMuseUnlockBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView closeIv, ShapeFrameLayout btnLay, FrameLayout adContainer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.closeIv = closeIv;
    this.btnLay = btnLay;
    this.adContainer = adContainer;
  }

  public abstract void setActions(@Nullable MusicMuseUnLockDialog.UnlockDialogActions actions);

  @Nullable
  public MusicMuseUnLockDialog.UnlockDialogActions getActions() {
    return mActions;
  }

  @NonNull
  public static DialogMusicMuseUnlockBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component set through DataBindingUtil, which may be null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogMusicMuseUnlockBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates dialog_music_muse_unlock and returns the binding made for that layout. The cast
    // holds only while that binding extends this class.
    return (DialogMusicMuseUnlockBinding)ViewDataBinding.inflateInternal(inflater, R.layout.dialog_music_muse_unlock, root, attachToRoot, component);
  }

  public static DialogMusicMuseUnlockBinding bind(@NonNull View view) {
    // Binds an existing view with the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogMusicMuseUnlockBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of dialog_music_muse_unlock, tagged layout/dialog_music_muse_unlock_0.
    return (DialogMusicMuseUnlockBinding)ViewDataBinding.bind(component, view, R.layout.dialog_music_muse_unlock);
  }
}
