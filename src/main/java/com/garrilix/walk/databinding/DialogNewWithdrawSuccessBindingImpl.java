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
 * Binding for dialog_new_withdraw_success. The close view is source 1 (cancel) and btnIv is source
 * 2 (confirm).
 */
public class DialogNewWithdrawSuccessBindingImpl extends DialogNewWithdrawSuccessBinding implements ClickCallback.Listener {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    // Slot 0 is the root and slot 1 the close view (tag binding_1); the ids fill the slots after
    // them, in the order of the constructor's casts.
    sViewsWithIds = new SparseIntArray();
    // The adContainer field is found by the id fl_ad_container, not by an id of its own name.
    sViewsWithIds.put(R.id.fl_ad_container, 2);
    sViewsWithIds.put(R.id.contentLay, 3);
    sViewsWithIds.put(R.id.typeTv, 4);
    sViewsWithIds.put(R.id.typeIcon, 5);
    sViewsWithIds.put(R.id.amountTv, 6);
    sViewsWithIds.put(R.id.tipTv, 7);
    sViewsWithIds.put(R.id.btnIv, 8);
  }

  @NonNull
  private final android.widget.LinearLayout mboundView0;

  @NonNull
  private final android.widget.ImageView mboundView1;

  @NonNull
  private final View.OnClickListener mCallback1;

  @NonNull
  private final View.OnClickListener mCallback2;

  private long mDirtyFlags = -1L;

  public DialogNewWithdrawSuccessBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // 9 slots: the root, the tagged close view and the seven ids.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
  }

  private DialogNewWithdrawSuccessBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
      , (android.widget.FrameLayout) bindings[2]
      , (android.view.View) bindings[3]
      , (android.widget.TextView) bindings[4]
      , (android.widget.ImageView) bindings[5]
      , (android.widget.TextView) bindings[6]
      , (android.widget.TextView) bindings[7]
      , (android.widget.ImageView) bindings[8]
      );
    this.mboundView0 = (android.widget.LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    // The close view has no id. It is found by its binding_1 tag, kept here, and its tag is
    // cleared once mapped.
    this.mboundView1 = (android.widget.ImageView) bindings[1];
    this.mboundView1.setTag(null);
    setRootTag(root);
    mCallback1 = new ClickCallback(this, 1);
    mCallback2 = new ClickCallback(this, 2);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // 0x1 is clickHandler and 0x2 the first pass. Both set means listeners are attached on the
      // next rebind.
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
    if (BR.clickHandler == variableId) {
      setClickHandler((com.garrilix.walk.dialog.NewWithdrawSuccessDialog.ClickHandler) variable);
      return true;
    }
    return false;
  }

  @Override
  public void setClickHandler(@Nullable com.garrilix.walk.dialog.NewWithdrawSuccessDialog.ClickHandler clickHandler) {
    this.clickHandler = clickHandler;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(BR.clickHandler);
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
      dirtyFlags = mDirtyFlags;
      // Cleared inside the lock, so a flag a setter raises after this belongs to the next pass.
      mDirtyFlags = 0;
    }
    // The first pass (the last flag) gives the views their click listeners.
    if ((dirtyFlags & 0x2L) != 0) {
      // Callback 1 leads to onCancelClick and callback 2 to onConfirmClick.
      this.mboundView1.setOnClickListener(mCallback1);
      this.btnIv.setOnClickListener(mCallback2);
    }
  }

  @Override
  public final void _internalCallbackOnClick(int sourceId, View callbackArg_0) {
    // Read at click time. If it is null, neither click does anything.
    com.garrilix.walk.dialog.NewWithdrawSuccessDialog.ClickHandler handler = this.clickHandler;
    if (handler == null) return;
    // Any other source id is ignored.
    if (sourceId == 1) {
      handler.onCancelClick();
    } else if (sourceId == 2) {
      handler.onConfirmClick();
    }
  }
}
