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
 * Binding for dialog_newer_sign_in_walk. closeIv is source 1, btnWithdraw is source 2, and jlspNum
 * drives adIcon.
 */
public class DialogNewerSignInWalkBindingImpl extends DialogNewerSignInWalkBinding implements ClickCallback.Listener {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    // Slot 0 is the root; the ids fill the slots after it, in the order of the constructor's casts.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.closeIv, 1);
    sViewsWithIds.put(R.id.title, 2);
    sViewsWithIds.put(R.id.calendarSwitch, 3);
    sViewsWithIds.put(R.id.calendarStatus, 4);
    sViewsWithIds.put(R.id.recyclerView, 5);
    sViewsWithIds.put(R.id.btnWithdraw, 6);
    sViewsWithIds.put(R.id.adIcon, 7);
    sViewsWithIds.put(R.id.adContainer, 8);
  }

  @NonNull
  private final android.widget.LinearLayout mboundView0;

  @NonNull
  private final View.OnClickListener mCallback1;

  @NonNull
  private final View.OnClickListener mCallback2;

  /**
   * -1 marks every flag dirty until the constructor's invalidateAll sets 0x7.
   */
  private long mDirtyFlags = -1L;

  public DialogNewerSignInWalkBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // 9 slots: the root plus the eight ids mapped above.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
  }

  private DialogNewerSignInWalkBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
      , (android.widget.ImageView) bindings[1]
      , (android.widget.TextView) bindings[2]
      , (com.garrilix.walk.widget.SmallTrackSwitch) bindings[3]
      , (android.widget.TextView) bindings[4]
      , (androidx.recyclerview.widget.RecyclerView) bindings[5]
      , (android.widget.FrameLayout) bindings[6]
      , (android.widget.ImageView) bindings[7]
      , (android.widget.FrameLayout) bindings[8]
      );
    this.mboundView0 = (android.widget.LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    mCallback1 = new ClickCallback(this, 1);
    mCallback2 = new ClickCallback(this, 2);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // 0x1 is clickHandler, 0x2 jlspNum and 0x4 the first pass. 0x7 sets all three.
      mDirtyFlags = 0x7L;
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
      setClickHandler((com.garrilix.walk.dialog.NewerSignInDialog.ButtonClickHandler) variable);
      return true;
    }
    if (BR.jlspNum == variableId) {
      setJlspNum((java.lang.Integer) variable);
      return true;
    }
    return false;
  }

  @Override
  public void setClickHandler(@Nullable com.garrilix.walk.dialog.NewerSignInDialog.ButtonClickHandler clickHandler) {
    this.clickHandler = clickHandler;
    synchronized(this) {
      // Listeners are attached only on the first pass. Clicks read clickHandler when they happen,
      // so the new value applies from the next click.
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(BR.clickHandler);
    super.requestRebind();
  }

  @Override
  public void setJlspNum(@Nullable java.lang.Integer jlspNum) {
    this.jlspNum = jlspNum;
    synchronized(this) {
      // 0x2 is the only flag besides the first pass that changes a view, through adIcon's
      // visibility.
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(BR.jlspNum);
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
      // Cleared inside the lock, so a setter's flag raised after this is kept for the next pass.
      mDirtyFlags = 0;
    }
    // The first pass (the last flag) gives the views their click listeners.
    if ((dirtyFlags & 0x4L) != 0) {
      this.closeIv.setOnClickListener(mCallback1);
      this.btnWithdraw.setOnClickListener(mCallback2);
    }
    // The video mark shows when today's withdraw needs a video first (jlspNum 1).
    if ((dirtyFlags & 0x6L) != 0) {
      // 0x6 also covers the first pass, so before setJlspNum is called the icon starts GONE. For
      // example, a null num hides it.
      Integer num = jlspNum;
      // The null check must come first. num == 1 unboxes num, so any Integer holding 1 matches,
      // not only a cached one.
      this.adIcon.setVisibility(num != null && num == 1 ? View.VISIBLE : View.GONE);
    }
  }

  @Override
  public final void _internalCallbackOnClick(int sourceId, View callbackArg_0) {
    switch (sourceId) {
      case 1: {
        // Read at click time. If it is null, the click does nothing.
        com.garrilix.walk.dialog.NewerSignInDialog.ButtonClickHandler handler = this.clickHandler;
        if (handler != null) {
          handler.onCloseClick();
        }
        break;
      }
      case 2: {
        com.garrilix.walk.dialog.NewerSignInDialog.ButtonClickHandler handler = this.clickHandler;
        if (handler != null) {
          handler.onWithdrawClick();
        }
        break;
      }
    }
  }
}
