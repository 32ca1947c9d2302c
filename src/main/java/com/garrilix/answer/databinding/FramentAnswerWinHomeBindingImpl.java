/*
 * Concrete binding for the win-home screen. It maps 18 view slots and passes the task state and
 * user info down to the included default-page binding. Setters set bits in mDirtyFlags under the
 * object lock and request a rebind. executeBindings swaps the bits out and pushes only the values
 * whose bits, or the full-rebind bit, are set. Invalidation, pending checks, the lifecycle owner
 * and binding execution are forwarded to the one included binding.
 */
package com.garrilix.answer.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.garrilix.answer.BindingFields;

public class FramentAnswerWinHomeBindingImpl extends FramentAnswerWinHomeBinding  {

    /**
     * Sized to the 18 slots given to mapBindings; the default-page layout included under root slot
     * 0 is stored at slot 1.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(18);
        sIncludes.setIncludes(0,
                new String[]{"layout_default_page"},
                new int[]{1},
                new int[]{com.garrilix.common.R.layout.layout_default_page});
        // Ids map to slots 2 through 17. Slot 0, the root FrameLayout, is found by its binding tag
        // instead, so the constructor clears that tag.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.garrilix.answer.R.id.pull_refresh_layout, 2);
        sViewsWithIds.put(com.garrilix.answer.R.id.fl_status_bar, 3);
        sViewsWithIds.put(com.garrilix.answer.R.id.iv_bg_header, 4);
        sViewsWithIds.put(com.garrilix.answer.R.id.v_line_one, 5);
        sViewsWithIds.put(com.garrilix.answer.R.id.vf_rolling_info, 6);
        sViewsWithIds.put(com.garrilix.answer.R.id.scl_music_switch, 7);
        sViewsWithIds.put(com.garrilix.answer.R.id.siv_music_switch, 8);
        sViewsWithIds.put(com.garrilix.answer.R.id.stv_rule, 9);
        sViewsWithIds.put(com.garrilix.answer.R.id.cl_main, 10);
        sViewsWithIds.put(com.garrilix.answer.R.id.tv_pass_progress_rent_time, 11);
        sViewsWithIds.put(com.garrilix.answer.R.id.tv_description, 12);
        sViewsWithIds.put(com.garrilix.answer.R.id.tpb_pass_progressbar, 13);
        sViewsWithIds.put(com.garrilix.answer.R.id.iv_thousands_withdraw, 14);
        sViewsWithIds.put(com.garrilix.answer.R.id.rv_pass_list, 15);
        sViewsWithIds.put(com.garrilix.answer.R.id.stv_scroll_tip, 16);
        sViewsWithIds.put(com.garrilix.answer.R.id.cl_go_answer, 17);
    }
    @NonNull
    private final android.widget.FrameLayout flRoot;

    /**
     * mapBindings walks root and returns an 18-element array keyed by the slot numbers above,
     * which the private constructor casts into typed fields.
     */
    public FramentAnswerWinHomeBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds));
    }
    private FramentAnswerWinHomeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observed local field, the included default page, handled as case 0 in onFieldChange.
        super(bindingComponent, root, 1
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[17]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[10]
                , (android.widget.FrameLayout) bindings[3]
                , (com.garrilix.common.databinding.LayoutDefaultPageBinding) bindings[1]
                , (androidx.appcompat.widget.AppCompatImageView) bindings[4]
                , (androidx.appcompat.widget.AppCompatImageView) bindings[14]
                , (com.garrilix.walk.widget.PullRefreshLayout) bindings[2]
                , (androidx.recyclerview.widget.RecyclerView) bindings[15]
                , (com.hjq.shape.layout.ShapeConstraintLayout) bindings[7]
                , (androidx.appcompat.widget.AppCompatImageView) bindings[8]
                , (com.hjq.shape.view.ShapeTextView) bindings[9]
                , (com.hjq.shape.view.ShapeTextView) bindings[16]
                , (com.garrilix.answer.widget.TextProgressBar) bindings[13]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[12]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[11]
                , (android.view.View) bindings[5]
                , (android.widget.ViewFlipper) bindings[6]
            );
        // Links the include so that its rebind requests go through this root binding.
        setContainedBinding(this.layoutDefaultPage);
        this.flRoot = (android.widget.FrameLayout) bindings[0];
        this.flRoot.setTag(null);
        // Tags root with this binding so it can be looked up from the view later.
        setRootTag(root);
        // Schedules the first full bind; the views are untouched until executeBindings runs.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, because the full-rebind bit 0x8 alone satisfies both
                // checks in executeBindings.
                mDirtyFlags = 0x8L;
        }
        layoutDefaultPage.invalidateAll();
        requestRebind();
    }

    /**
     * Returns true when this binding has any dirty bit or the included page still has pending
     * work.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (layoutDefaultPage.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * Handles only taskState and userInfo; any other id returns false, and a value of the wrong
     * type throws a ClassCastException on the cast.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BindingFields.taskState == variableId) {
            setTaskState((com.garrilix.common.network.BindResultListener) variable);
        }
        else if (BindingFields.userInfo == variableId) {
            setUserInfo((com.garrilix.common.network.ApiResource) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Stores the value before setting bit 0x2 under the lock, so executeBindings finds this or a
     * newer value once it sees the bit.
     */
    @Override
    public void setTaskState(@Nullable com.garrilix.common.network.BindResultListener TaskState) {
        this.mTaskState = TaskState;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BindingFields.taskState);
        super.requestRebind();
    }
    /**
     * userInfo uses bit 0x4; the other steps match setTaskState.
     */
    @Override
    public void setUserInfo(@Nullable com.garrilix.common.network.ApiResource UserInfo) {
        this.mUserInfo = UserInfo;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BindingFields.userInfo);
        super.requestRebind();
    }

    /**
     * The include keeps its own lifecycle owner, so the owner is passed on as well.
     */
    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        layoutDefaultPage.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeLayoutDefaultPage((com.garrilix.common.databinding.LayoutDefaultPageBinding) object, fieldId);
        }
        return false;
    }
    /**
     * Only BindingFields.all marks the include dirty (bit 0x1); any other field id returns false
     * and changes nothing.
     */
    private boolean onChangeLayoutDefaultPage(com.garrilix.common.databinding.LayoutDefaultPageBinding LayoutDefaultPage, int fieldId) {
        if (fieldId == BindingFields.all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Takes and zeroes the flags in one locked step, so bits set by a setter during the bind
        // survive for the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.garrilix.common.network.BindResultListener taskState = mTaskState;
        com.garrilix.common.network.ApiResource userInfo = mUserInfo;

        // 0xc is userInfo (0x4) or full rebind (0x8). After only setTaskState, dirtyFlags is 0x2:
        // 0x2 & 0xc is 0, so this is skipped, while 0x2 & 0xa is 0x2, so only the task state is
        // pushed.
        if ((dirtyFlags & 0xcL) != 0) {
            layoutDefaultPage.setUserInfo(userInfo);
        }
        if ((dirtyFlags & 0xaL) != 0) {
            layoutDefaultPage.setTaskState(taskState);
        }
        // The include runs its own pending bindings on every pass, whatever bits were set here.
        executeBindingsOn(layoutDefaultPage);
    }
    /**
     * Begins with all bits set, then the constructor's invalidateAll sets it to 0x8.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): layoutDefaultPage
        flag 1 (0x2L): taskState
        flag 2 (0x4L): userInfo
        flag 3 (0x8L): full rebind
    flag mapping end*/
}
