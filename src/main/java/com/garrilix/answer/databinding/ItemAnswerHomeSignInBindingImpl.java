package com.garrilix.answer.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.garrilix.answer.R;

/**
 * Binds item_answer_home_sign_in: the views by id; the layout declares no variables.
 */
public class ItemAnswerHomeSignInBindingImpl extends ItemAnswerHomeSignInBinding {

    /**
     * No layouts are included here, so this stays null and mapBindings looks up views only through
     * the ids below.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // Each id maps to its slot in the bindings array, and slot 0 is the root. The constructor
        // casts slots 1 to 4 in this order, so moving an id here means moving its cast too.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.iv_red_packet, 1);
        sViewsWithIds.put(R.id.iv_sign_success, 2);
        sViewsWithIds.put(R.id.tv_day, 3);
        sViewsWithIds.put(R.id.tv_money, 4);
    }

    /**
     * All bits are set until the constructor calls invalidateAll. Any nonzero value means a bind
     * is still pending.
     */
    private long mDirtyFlags = -1L;

    public ItemAnswerHomeSignInBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The array size of 5 is the root plus the four ids above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private ItemAnswerHomeSignInBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Here the root is handed to the parent as a public field, not kept privately. The 0 local
        // fields agrees with onFieldChange watching nothing.
        super(bindingComponent, root, 0
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
                , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
                , (androidx.appcompat.widget.AppCompatImageView) bindings[2]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
        );
        ((androidx.constraintlayout.widget.ConstraintLayout) bindings[0]).setTag(null);
        // Stores this binding on the root view, so the binding can be found again from that view.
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
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }
}
