/*
 * Supplies the concrete binding for the splash layout, which has no variables and no expressions.
 * The public constructor runs mapBindings over the inflated tree to fill a three-slot array: slot
 * 0 holds the root FrameLayout, and sViewsWithIds places the ad container and skip text in slots 1
 * and 2. The private constructor then passes slots 1 and 2 to the base class. A dirty-flag long
 * tracks pending rebinds: invalidateAll sets it, executeBindings clears it, and hasPendingBindings
 * reports it, each under the instance lock.
 */
package com.garrilix.walk.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.garrilix.walk.R;

public class SplashViewLayoutBindingImpl extends SplashViewLayoutBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new SparseIntArray();
    // Values are indexes into the bindings array, and 0 is kept for the root view, so the array
    // size passed to mapBindings is 3.
    sViewsWithIds.put(R.id.ad_splash_content, 1);
    sViewsWithIds.put(R.id.skip_tv, 2);
  }

  @NonNull
  private final FrameLayout rootLayout;

  /**
   * Starts at -1, so every bit reads as dirty until the constructor's invalidateAll narrows it to
   * bit 0x1.
   */
  private long mDirtyFlags = -1L;

  public SplashViewLayoutBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
  }
  private SplashViewLayoutBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
      , (FrameLayout) bindings[1]
      , (TextView) bindings[2]
      );
    this.rootLayout = (FrameLayout) bindings[0];
    // Clears the root's layout tag so that setRootTag can store this binding on the root in its
    // place.
    this.rootLayout.setTag(null);
    setRootTag(root);
    // Sets the dirty bit and schedules a rebind, so executeBindings runs once after construction.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        mDirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
      // Any id is accepted and ignored, and true is returned even though there is nothing to set.
      boolean variableSet = true;
    return variableSet;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // No observable fields are registered, since the base was given a count of 0, so there is
    // never a change to report.
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
      // There are no expressions to evaluate; clearing the flags is what ends the pending state
      // reported by hasPendingBindings.
      mDirtyFlags = 0;
    }
  }
}
