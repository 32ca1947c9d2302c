package com.garrilix.walk.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.garrilix.walk.BR;
import com.garrilix.walk.R;

import unnamed.ClickCallback;

/**
 * Binding for dialog_music_muse_unlock. Close is source 1 and the unlock button is source 2, and
 * both go to mActions.
 */
public class DialogMusicMuseUnlockBindingImpl extends DialogMusicMuseUnlockBinding implements ClickCallback.Listener {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    // Slot 0 is the root, 1 and 2 the clicked views (tags binding_1, binding_2); the ids follow.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.adContainer, 3);
  }

  @NonNull
  private final android.widget.LinearLayout mboundView0;

  @Nullable
  private final View.OnClickListener mCallback1;
  @Nullable
  private final View.OnClickListener mCallback2;

  // 0x1 actions, 0x2 the first pass
  private long mDirtyFlags = -1L;

  public DialogMusicMuseUnlockBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // 4 slots: the root, closeIv, btnLay and adContainer.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
  }

  private DialogMusicMuseUnlockBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
      , (android.widget.ImageView) bindings[1]
      , (com.hjq.shape.layout.ShapeFrameLayout) bindings[2]
      , (android.widget.FrameLayout) bindings[3]
      );
    this.mboundView0 = (android.widget.LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    // closeIv and btnLay were found by their binding_1 and binding_2 tags, which are cleared once
    // mapped.
    this.closeIv.setTag(null);
    this.btnLay.setTag(null);
    setRootTag(root);
    mCallback1 = new ClickCallback(this, 1);
    mCallback2 = new ClickCallback(this, 2);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // Only the first-pass flag is set here. executeBindings tests just 0x2, and the click path
      // reads mActions directly.
      mDirtyFlags = 0x2L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      return mDirtyFlags != 0;
    }
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    if (BR.actions == variableId) {
      setActions((com.garrilix.walk.dialog.MusicMuseUnLockDialog.UnlockDialogActions) variable);
      return true;
    }
    return false;
  }

  @Override
  public void setActions(@Nullable com.garrilix.walk.dialog.MusicMuseUnLockDialog.UnlockDialogActions Actions) {
    this.mActions = Actions;
    synchronized(this) {
      // Clicks read mActions when they happen, so the new value applies from the next click.
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(BR.actions);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags;
    synchronized(this) {
      // Taking the flags and clearing them happen under one lock, so a setter's flag is never
      // cleared before it is seen.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    // The listeners read mActions when a click comes, so they are set once.
    if ((dirtyFlags & 0x2L) != 0) {
      this.closeIv.setOnClickListener(mCallback1);
      this.btnLay.setOnClickListener(mCallback2);
    }
  }

  @Override
  public final void _internalCallbackOnClick(int sourceId, View callbackArg_0) {
    // Read once, so the null check and the call use the same value even if setActions runs in
    // between.
    com.garrilix.walk.dialog.MusicMuseUnLockDialog.UnlockDialogActions actions = mActions;
    // Without actions both clicks do nothing.
    if (actions == null) {
      return;
    }
    switch (sourceId) {
      case 1: {
        actions.onCloseClick();
        break;
      }
      case 2: {
        actions.onWatchVideoClick();
        break;
      }
    }
  }
}
