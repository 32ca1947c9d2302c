package com.garrilix.answer.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.garrilix.answer.R;

/**
 * Binds item_answer_qy_sign_in: the views by id; the layout binds no expressions.
 */
public class ItemAnswerQySignInBindingImpl extends ItemAnswerQySignInBinding {

    /**
     * No included layouts, so views are found by id alone.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // The slot order here fixes the casts in the constructor: slots 1 and 2 are TextViews, 3
        // and 4 are ImageViews. A mismatch throws ClassCastException when the binding is built.
        sViewsWithIds.put(R.id.tv_day, 1);
        sViewsWithIds.put(R.id.tv_money, 2);
        sViewsWithIds.put(R.id.iv_sign_success, 3);
        sViewsWithIds.put(R.id.iv_red_pocket, 4);
    }

    private long mDirtyFlags = -1L;

    @NonNull
    private final android.widget.LinearLayout mRootLayout;

    public ItemAnswerQySignInBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 5 slots: the root at 0 plus the four ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private ItemAnswerQySignInBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (android.widget.TextView) bindings[1]
                , (android.widget.TextView) bindings[2]
                , (android.widget.ImageView) bindings[3]
                , (android.widget.ImageView) bindings[4]
        );
        // The root stays private here. A root of another view type in the layout would fail this
        // cast.
        this.mRootLayout = (android.widget.LinearLayout) bindings[0];
        // Clears the plain tag the layout put on the root, once mapping has read it.
        this.mRootLayout.setTag(null);
        setRootTag(root);
        // Marks the binding dirty and requests the first bind.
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
            // Both -1 and 1 count as pending. Only executeBindings sets the flags back to 0.
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // This layout declares no variables, so every id is refused with false.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed, so a field change never leads to a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }
}
