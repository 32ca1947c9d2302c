package com.garrilix.answer.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.garrilix.answer.R;

/**
 * Binds dialog_rank: the views by id, and its variables; the layout binds no expressions.
 */
public class DialogRankBindingImpl extends DialogRankBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Each value is the view's slot in the bindings array. Slot 0 is the root, so eight ids
        // need nine slots, the count passed to mapBindings.
        sViewsWithIds.put(R.id.refresh_layout, 1);
        sViewsWithIds.put(R.id.rv_rank, 2);
        sViewsWithIds.put(R.id.tv_rank, 3);
        sViewsWithIds.put(R.id.gp_rank, 4);
        sViewsWithIds.put(R.id.tv_no_data, 5);
        sViewsWithIds.put(R.id.first_view, 6);
        sViewsWithIds.put(R.id.second_view, 7);
        sViewsWithIds.put(R.id.third_view, 8);
    }

    /**
     * All bits are set until the constructor's invalidateAll sets the value to 1.
     */
    private long mDirtyFlags = -1L;

    @NonNull
    private final android.widget.LinearLayout mRootLayout;

    public DialogRankBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The 9 must stay in step with the ids mapped above: one slot per id plus the root.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }

    private DialogRankBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // These casts fail at construction if a view with one of these ids changes type in the
        // layout.
        super(bindingComponent, root, 0
                , (com.garrilix.walk.widget.PullRefreshLayout) bindings[1]
                , (androidx.recyclerview.widget.RecyclerView) bindings[2]
                , (android.widget.TextView) bindings[3]
                , (android.widget.LinearLayout) bindings[4]
                , (android.widget.TextView) bindings[5]
                , (com.garrilix.answer.mvvm.ui.customview.FirstThreeView) bindings[6]
                , (com.garrilix.answer.mvvm.ui.customview.FirstThreeView) bindings[7]
                , (com.garrilix.answer.mvvm.ui.customview.FirstThreeView) bindings[8]
        );
        this.mRootLayout = (android.widget.LinearLayout) bindings[0];
        // Clears the root's mapping tag. setRootTag then attaches this binding to it.
        this.mRootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Only bit 0 is used. executeBindings resets it, after which hasPendingBindings
            // returns false.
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
        // Ids are checked in turn and the first match wins. An unknown id returns false. A value
        // of the wrong type throws ClassCastException, and null is stored as is.
        if (com.garrilix.answer.BindingFields.resultListener == variableId) {
            setResultListener((com.garrilix.common.network.BindResultListener) variable);
            return true;
        }
        else if (com.garrilix.answer.BindingFields.type == variableId) {
            setType((java.lang.Integer) variable);
            return true;
        }
        else if (com.garrilix.answer.BindingFields.viewModel == variableId) {
            setViewModel((com.garrilix.answer.mvvm.viewmodel.AnswerHomeViewModel) variable);
            return true;
        }
        else if (com.garrilix.answer.BindingFields.clickHandler == variableId) {
            setClickHandler((com.garrilix.answer.mvvm.ui.dialog.RankDialog.ClickHandler) variable);
            return true;
        }
        else if (com.garrilix.answer.BindingFields.result == variableId) {
            setResult((com.garrilix.common.network.ApiResource) variable);
            return true;
        }
        else if (com.garrilix.answer.BindingFields.levelUserRank == variableId) {
            setLevelUserRank((com.garrilix.common.bean.qcjb.RankBean.Result.RankItemBean) variable);
            return true;
        }
        return false;
    }

    @Override
    public void setResultListener(@Nullable com.garrilix.common.network.BindResultListener resultListener) {
        // Stores only. No dirty bit is set and no rebind is requested.
        this.mResultListener = resultListener;
    }

    @Override
    public void setType(@Nullable java.lang.Integer type) {
        this.mType = type;
    }

    @Override
    public void setViewModel(@Nullable com.garrilix.answer.mvvm.viewmodel.AnswerHomeViewModel viewModel) {
        this.mViewModel = viewModel;
    }

    @Override
    public void setClickHandler(@Nullable com.garrilix.answer.mvvm.ui.dialog.RankDialog.ClickHandler clickHandler) {
        this.mClickHandler = clickHandler;
    }

    @Override
    public void setResult(@Nullable com.garrilix.common.network.ApiResource result) {
        this.mResult = result;
    }

    @Override
    public void setLevelUserRank(@Nullable com.garrilix.common.bean.qcjb.RankBean.Result.RankItemBean levelUserRank) {
        this.mLevelUserRank = levelUserRank;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked, so only invalidateAll requests a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // Clearing the flag is all a rebind does. No variable is read into the views.
            mDirtyFlags = 0;
        }
    }
}
