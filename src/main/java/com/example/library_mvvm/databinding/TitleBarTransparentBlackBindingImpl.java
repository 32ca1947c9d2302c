package com.example.library_mvvm.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.example.library_mvvm.R;

/**
 * Binds title_bar_transparent_black: it has no variables, only the title bar found by id.
 */
public class TitleBarTransparentBlackBindingImpl extends TitleBarTransparentBlackBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    // Slot 0 is the root; the ids fill the slots after it, in the order of the constructor's casts.
    sViewsWithIds = new SparseIntArray();
    // The id is titleBar in camel case, and slot 1 must match the TitleBar cast of bindings[1].
    sViewsWithIds.put(R.id.titleBar, 1);
  }

  @NonNull
  private final android.widget.FrameLayout mboundView0;

  /**
   * Every bit stays set until the constructor's invalidateAll narrows the flags to 0x1.
   */
  private long mDirtyFlags = -1L;

  public TitleBarTransparentBlackBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // There are 2 slots: the FrameLayout root and the title bar.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
  }

  private TitleBarTransparentBlackBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
      , (com.hjq.bar.TitleBar) bindings[1]
      );
    this.mboundView0 = (android.widget.FrameLayout) bindings[0];
    // mapBindings found the root by its tag, and the tag is cleared once it has been read.
    this.mboundView0.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // No variables: one bit for the first pass.
      mDirtyFlags = 0x1L;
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
    // The layout has no variables, so every id reports as not set.
    return false;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
      // Clearing the flags is the whole pass, since there is nothing to bind.
      mDirtyFlags = 0;
    }
  }
}
