package com.garrilix.answer.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.garrilix.answer.R;

/**
 * Binds view_home_top_bar: the views by id; the layout binds no expressions.
 */
public class ViewHomeTopBarBindingImpl extends ViewHomeTopBarBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slots 1 to 10 follow the superclass constructor order. Slot 0 is left for the root
        // LinearLayout.
        sViewsWithIds.put(R.id.iv_switch_bg, 1);
        sViewsWithIds.put(R.id.iv_music, 2);
        sViewsWithIds.put(R.id.stv_rule, 3);
        sViewsWithIds.put(R.id.tv_lives, 4);
        sViewsWithIds.put(R.id.tv_next_live, 5);
        sViewsWithIds.put(R.id.sjjsb_layout, 6);
        sViewsWithIds.put(R.id.iv_answer_anim, 7);
        sViewsWithIds.put(R.id.iv_reward_icon, 8);
        sViewsWithIds.put(R.id.tv_withdraw_limit, 9);
        sViewsWithIds.put(R.id.to_tx_iv, 10);
    }

    private long mDirtyFlags = -1L;

    @NonNull
    private final android.widget.LinearLayout mRootLayout;

    public ViewHomeTopBarBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 11 is the root plus ten id views, one more than the highest slot.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }

    private ViewHomeTopBarBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The cast types must match the views in the layout, or construction throws
        // ClassCastException.
        super(bindingComponent, root, 0
                , (android.widget.ImageView) bindings[1]
                , (android.widget.ImageView) bindings[2]
                , (com.hjq.shape.view.ShapeTextView) bindings[3]
                , (android.widget.TextView) bindings[4]
                , (android.widget.TextView) bindings[5]
                , (android.widget.LinearLayout) bindings[6]
                , (android.widget.ImageView) bindings[7]
                , (android.widget.ImageView) bindings[8]
                , (android.widget.TextView) bindings[9]
                , (android.widget.ImageView) bindings[10]
        );
        this.mRootLayout = (android.widget.LinearLayout) bindings[0];
        this.mRootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // The layout binds no expressions, so a rebind only clears the dirty flag.
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }
}
