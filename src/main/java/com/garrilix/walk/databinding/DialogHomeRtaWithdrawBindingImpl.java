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
 * Binds the home withdraw dialog. One listener takes both clicks, and the id given to each
 * ClickCallback tells close (1) from withdraw (2).
 */
public class DialogHomeRtaWithdrawBindingImpl extends DialogHomeRtaWithdrawBinding implements ClickCallback.Listener {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    // Slot 0 is the root; the ids fill the slots after it, in the order of the constructor's casts.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.closeIv, 1);
    sViewsWithIds.put(R.id.btnWithdraw, 2);
    sViewsWithIds.put(R.id.tvBtn, 3);
  }

  @NonNull
  private final android.widget.LinearLayout mboundView0;

  @NonNull
  private final View.OnClickListener mCallback1;

  @NonNull
  private final View.OnClickListener mCallback2;

  /**
   * -1 marks every flag dirty until the constructor's invalidateAll sets the real starting mask.
   */
  private long mDirtyFlags = -1L;

  public DialogHomeRtaWithdrawBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // 4 slots: the root plus the three ids mapped above.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
  }

  private DialogHomeRtaWithdrawBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
      , (android.widget.ImageView) bindings[1]
      , (android.widget.FrameLayout) bindings[2]
      , (android.widget.TextView) bindings[3]
      );
    this.mboundView0 = (android.widget.LinearLayout) bindings[0];
    // The root's tag was needed only to find the view. setRootTag then stores this binding on the
    // root.
    this.mboundView0.setTag(null);
    setRootTag(root);
    mCallback1 = new ClickCallback(this, 1);
    mCallback2 = new ClickCallback(this, 2);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // 0x1 is the controller and 0x2 the first pass. Setting both makes the next executeBindings
      // attach the click listeners.
      mDirtyFlags = 0x3L;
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
    if (BR.controller == variableId) {
      setController((com.garrilix.walk.dialog.HomeRtaWithdrawDialog.WithdrawClickHandler) variable);
      return true;
    }
    return false;
  }

  @Override
  public void setController(@Nullable com.garrilix.walk.dialog.HomeRtaWithdrawDialog.WithdrawClickHandler controller) {
    this.controller = controller;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(BR.controller);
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
      // Read and clear under the lock, so a flag set by a setter during this pass waits for the
      // next pass and is not lost.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    // The first pass (the last flag) gives the views their click listeners.
    if ((dirtyFlags & 0x2L) != 0) {
      this.closeIv.setOnClickListener(mCallback1);
      this.btnWithdraw.setOnClickListener(mCallback2);
    }
  }

  @Override
  public final void _internalCallbackOnClick(int sourceId, View callbackArg_0) {
    switch (sourceId) {
      case 1: {
        // The controller is read at click time, so one set after binding still gets clicks. If it
        // is null, the click does nothing.
        com.garrilix.walk.dialog.HomeRtaWithdrawDialog.WithdrawClickHandler handler = this.controller;
        if (handler != null) {
          handler.onCloseClick();
        }
        break;
      }
      case 2: {
        com.garrilix.walk.dialog.HomeRtaWithdrawDialog.WithdrawClickHandler handler = this.controller;
        if (handler != null) {
          handler.onWithdrawClick();
        }
        break;
      }
    }
  }
}
