/*
 * Resolves the withdraw-extra dialog's ten view slots and passes them to the base class, then
 * resizes the background image through ViewSizeHelper on each binding pass. The constructor clears
 * the lookup tags on the root and the background image. It then calls invalidateAll, which sets
 * the one flag executeBindings checks and requests a rebind. The class has no listener or
 * variables, and invalidateAll is the only method that sets the flag again, so the resize reruns
 * only after it is called.
 */
package com.garrilix.walk.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.hjq.shape.layout.ShapeConstraintLayout;
import com.hjq.shape.view.ShapeTextView;
import com.garrilix.walk.R;

import unnamed.ViewSizeHelper;

/**
 * 作用：额外提现弹窗布局绑定实现。
 */
public class DialogWithdrawExtraBindingImpl extends DialogWithdrawExtraBinding {
    @Nullable
    private static final IncludedLayouts sIncludes = null;
    /**
     * Maps ids to slots 2 through 9. Slot 1, the background image, is found by its binding tag
     * instead, which is why its tag is cleared in the constructor.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    /**
     * Bit 1 means the background needs resizing. The value -1 leaves every bit set until
     * invalidateAll stores 1.
     */
    private long mDirtyFlags = -1L;
    @NonNull
    private final ConstraintLayout mboundView0;

    static {
        sViewsWithIds.put(R.id.close_iv, 2);
        sViewsWithIds.put(R.id.shape_bg, 3);
        sViewsWithIds.put(R.id.recycler, 4);
        sViewsWithIds.put(R.id.packet_iv, 5);
        sViewsWithIds.put(R.id.desc_tv, 6);
        sViewsWithIds.put(R.id.ensure_iv, 7);
        sViewsWithIds.put(R.id.btn_tv, 8);
        sViewsWithIds.put(R.id.fl_ad_container, 9);
    }

    public DialogWithdrawExtraBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The count of 10 covers the root at slot 0 plus slots 1 through 9.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }

    private DialogWithdrawExtraBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The order follows the base constructor: bindings[8] is btnText, [2] is closeIcon, [7] is
        // ensureIcon, [9] is adContainer and [1] is backgroundImage.
        super(bindingComponent, root, 0, (TextView) bindings[8], (ImageView) bindings[2], (ShapeTextView) bindings[6], (ImageView) bindings[7], (FrameLayout) bindings[9], (ImageView) bindings[5], (RecyclerView) bindings[4], (ShapeConstraintLayout) bindings[3], (ImageView) bindings[1]);
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.backgroundImage.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    /**
     * No observable fields are registered, so nothing is ever reported as changed.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        // Copies and clears the flags under the lock, so an invalidateAll that runs during this
        // pass is not lost.
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        if ((1L & dirtyFlags) != 0L) {
            // 按 343x194 的设计尺寸调整背景图大小
            ViewSizeHelper.setViewSize(this.backgroundImage, 343, 194, 0);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0L) {
                return true;
            }
            return false;
        }
    }

    /**
     * Stores only bit 1, the single bit executeBindings tests.
     */
    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Returns true for any id without storing anything, since this binding holds no variables.
        return true;
    }
}
