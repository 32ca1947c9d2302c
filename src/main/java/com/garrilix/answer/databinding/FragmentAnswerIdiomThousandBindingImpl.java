package com.garrilix.answer.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.garrilix.answer.R;

/**
 * Binds fragment_answer_idiom_thousand: the views by id (the root is container); the layout binds
 * no expressions.
 */
public class FragmentAnswerIdiomThousandBindingImpl extends FragmentAnswerIdiomThousandBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // Slots 1 to 9 are found by id; the root needs no entry because it always takes slot 0.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.backIv, 1);
        sViewsWithIds.put(R.id.titleTv, 2);
        sViewsWithIds.put(R.id.livesTv, 3);
        sViewsWithIds.put(R.id.addLifeTv, 4);
        sViewsWithIds.put(R.id.progressTv, 5);
        sViewsWithIds.put(R.id.levelRecyclerView, 6);
        sViewsWithIds.put(R.id.idiomRecyclerView, 7);
        sViewsWithIds.put(R.id.keyRecyclerView, 8);
        sViewsWithIds.put(R.id.loadingView, 9);
    }

    /**
     * All bits set until invalidateAll writes 1.
     */
    private long mDirtyFlags = -1L;

    public FragmentAnswerIdiomThousandBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 10 slots = the root plus the nine ids above; a new view needs an entry and a larger
        // count.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }

    private FragmentAnswerIdiomThousandBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local fields: nothing observable is watched.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[4]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.FrameLayout) bindings[0]
            , (androidx.recyclerview.widget.RecyclerView) bindings[7]
            , (androidx.recyclerview.widget.RecyclerView) bindings[8]
            , (androidx.recyclerview.widget.RecyclerView) bindings[6]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[2]
            );
        // The root is exposed as container, so its tag is cleared through that field.
        this.container.setTag(null);
        setRootTag(root);
        // The queued pass only clears the flags; the layout has no expressions.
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
        // The layout declares no variables, so every id returns false.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // Resetting the flags is all the pass does.
            mDirtyFlags = 0;
        }
    }
}
