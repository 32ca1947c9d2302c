/*
 * Binds the answer home screen layout. It maps 27 view slots from the inflated tree, passes two
 * bound values (task state and user info) down to the included default-page binding, and wires one
 * image view's click to a presenter. Setters record what changed as bits in mDirtyFlags under the
 * object lock and request a rebind. executeBindings later swaps the bits out and applies only the
 * affected updates. The three included bindings (top bar, bottom progress bar, default page) are
 * linked as children, and invalidation, pending checks, the lifecycle owner and binding execution
 * are all forwarded to them.
 */
package com.garrilix.answer.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.garrilix.answer.BindingFields;

import unnamed.ClickDispatcher;

/**
 * Implements ClickDispatcher.Listener so the ClickDispatcher built in the constructor can hold
 * this binding as its listener.
 */
public class FramentAnswerHomeBindingImpl extends FramentAnswerHomeBinding implements ClickDispatcher.Listener {

    /**
     * Describes which layouts are included inside which parent slots, sized for the same 27 slots
     * that are passed to mapBindings.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(27);
        // The default page layout included under slot 0 (the root FrameLayout) is stored at slot
        // 5.
        sIncludes.setIncludes(0,
                new String[]{"layout_default_page"},
                new int[]{5},
                new int[]{com.garrilix.common.R.layout.layout_default_page});
        // Under slot 1 (the ConstraintLayout), the top bar and bottom progress bar includes land
        // in slots 3 and 4.
        sIncludes.setIncludes(1,
                new String[]{"view_home_top_bar","view_bottom_progress_bar"},
                new int[]{3,4},
                new int[]{com.garrilix.answer.R.layout.view_home_top_bar,
                        com.garrilix.answer.R.layout.view_bottom_progress_bar});
        // Maps view ids to slots 6 through 26. Slots 0 to 2 are not keyed by id and are located
        // through their binding tags instead.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.garrilix.answer.R.id.pull_refresh_layout, 6);
        sViewsWithIds.put(com.garrilix.answer.R.id.srl, 7);
        sViewsWithIds.put(com.garrilix.answer.R.id.fl_status_bar, 8);
        sViewsWithIds.put(com.garrilix.answer.R.id.iv_home_top_bg, 9);
        sViewsWithIds.put(com.garrilix.answer.R.id.iv_top_title, 10);
        sViewsWithIds.put(com.garrilix.answer.R.id.vf_rolling_info, 11);
        sViewsWithIds.put(com.garrilix.answer.R.id.lav_task, 12);
        sViewsWithIds.put(com.garrilix.answer.R.id.red_anim_start, 13);
        sViewsWithIds.put(com.garrilix.answer.R.id.iv_role, 14);
        sViewsWithIds.put(com.garrilix.answer.R.id.lav_unWithdraw, 15);
        sViewsWithIds.put(com.garrilix.answer.R.id.v_line_four, 16);
        sViewsWithIds.put(com.garrilix.answer.R.id.tv_no_withdraw_rent_time, 17);
        sViewsWithIds.put(com.garrilix.answer.R.id.gp_no_withdraw, 18);
        sViewsWithIds.put(com.garrilix.answer.R.id.iv_start_up, 19);
        sViewsWithIds.put(com.garrilix.answer.R.id.iv_energy_anim_over, 20);
        sViewsWithIds.put(com.garrilix.answer.R.id.v_line, 21);
        sViewsWithIds.put(com.garrilix.answer.R.id.v_line_two, 22);
        sViewsWithIds.put(com.garrilix.answer.R.id.tv_thousands_yuan_tip, 23);
        sViewsWithIds.put(com.garrilix.answer.R.id.tv_notice_info, 24);
        sViewsWithIds.put(com.garrilix.answer.R.id.lav_task_lookup, 25);
        sViewsWithIds.put(com.garrilix.answer.R.id.lav_task_take_award, 26);
    }
    @NonNull
    private final android.widget.FrameLayout flRoot;
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout constraintRoot;
    /**
     * The single click listener for the ranking image, created once in the constructor and
     * attached only during a full rebind.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback;

    /**
     * mapBindings walks root and fills a 27-element array indexed by the slot numbers above, which
     * the private constructor then casts into typed fields.
     */
    public FramentAnswerHomeBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 27, sIncludes, sViewsWithIds));
    }
    private FramentAnswerHomeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 3 is the number of observed local fields, matching the three cases 0 to 2 handled in
        // onFieldChange.
        super(bindingComponent, root, 3
                , (android.widget.FrameLayout) bindings[8]
                , (androidx.constraintlayout.widget.Group) bindings[18]
                , (com.garrilix.common.databinding.LayoutDefaultPageBinding) bindings[5]
                , (com.garrilix.answer.databinding.ViewHomeTopBarBinding) bindings[3]
                , (com.garrilix.answer.databinding.ViewBottomProgressBarBinding) bindings[4]
                , (androidx.appcompat.widget.AppCompatImageView) bindings[20]
                , (androidx.appcompat.widget.AppCompatImageView) bindings[9]
                , (androidx.appcompat.widget.AppCompatImageView) bindings[2]
                , (androidx.appcompat.widget.AppCompatImageView) bindings[14]
                , (androidx.appcompat.widget.AppCompatImageView) bindings[19]
                , (androidx.appcompat.widget.AppCompatImageView) bindings[10]
                , (com.airbnb.lottie.LottieAnimationView) bindings[12]
                , (com.airbnb.lottie.LottieAnimationView) bindings[25]
                , (com.airbnb.lottie.LottieAnimationView) bindings[26]
                , (com.airbnb.lottie.LottieAnimationView) bindings[15]
                , (com.garrilix.walk.widget.PullRefreshLayout) bindings[6]
                , (androidx.appcompat.widget.AppCompatImageView) bindings[13]
                , (androidx.core.widget.NestedScrollView) bindings[7]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[17]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[24]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[23]
                , (android.view.View) bindings[21]
                , (android.view.View) bindings[16]
                , (android.view.View) bindings[22]
                , (android.widget.ViewFlipper) bindings[11]
            );
        // Links each included binding to this one so that their rebind requests are routed through
        // this root binding.
        setContainedBinding(this.layoutDefaultPage);
        setContainedBinding(this.includeHomeTopBar);
        setContainedBinding(this.bottomProgressBar);
        // Clears the binding tag on views that were found by tag rather than by id.
        this.ivRanking.setTag(null);
        this.flRoot = (android.widget.FrameLayout) bindings[0];
        this.flRoot.setTag(null);
        this.constraintRoot = (androidx.constraintlayout.widget.ConstraintLayout) bindings[1];
        this.constraintRoot.setTag(null);
        // Marks root with this binding so DataBindingUtil can find the binding from the view
        // later.
        setRootTag(root);
        // Source id 1 is the only callback id created here, so _internalCallbackOnClick does not
        // need to check it.
        mCallback = new ClickDispatcher(this, 1);
        // Schedules the first full bind; nothing is applied to the views until executeBindings
        // runs.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the flags rather than ORing into them, because the full-rebind bit 0x40
                // alone satisfies every check in executeBindings.
                mDirtyFlags = 0x40L;
        }
        // Included bindings keep their own flags, so each one must be invalidated separately.
        includeHomeTopBar.invalidateAll();
        bottomProgressBar.invalidateAll();
        layoutDefaultPage.invalidateAll();
        requestRebind();
    }

    /**
     * Reports pending work if this binding has any dirty bit or if any included binding still has
     * pending work.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (includeHomeTopBar.hasPendingBindings()) {
            return true;
        }
        if (bottomProgressBar.hasPendingBindings()) {
            return true;
        }
        if (layoutDefaultPage.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * Dispatches a BindingFields id to its typed setter and returns false for any id this layout
     * does not declare. A value of the wrong type fails the cast with a ClassCastException.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BindingFields.taskState == variableId) {
            setTaskState((com.garrilix.common.network.BindResultListener) variable);
        }
        else if (BindingFields.presenter == variableId) {
            setPresenter((com.garrilix.answer.mvvm.ui.fragment.AnswerHomeFragment.RankingClickHandler) variable);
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
     * Each setter stores its value first, then sets its own bit (taskState 0x8, presenter 0x10,
     * userInfo 0x20) under the lock, notifies observers and requests a rebind.
     */
    @Override
    public void setTaskState(@Nullable com.garrilix.common.network.BindResultListener TaskState) {
        this.mTaskState = TaskState;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BindingFields.taskState);
        super.requestRebind();
    }
    @Override
    public void setUserInfo(@Nullable com.garrilix.common.network.ApiResource UserInfo) {
        this.mUserInfo = UserInfo;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(BindingFields.userInfo);
        super.requestRebind();
    }
    /**
     * The presenter bit 0x10 is not tested in executeBindings; the click handler reads mPresenter
     * at click time, so a new presenter takes effect without a rebind.
     */
    @Override
    public void setPresenter(@Nullable com.garrilix.answer.mvvm.ui.fragment.AnswerHomeFragment.RankingClickHandler Presenter) {
        this.mPresenter = Presenter;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(BindingFields.presenter);
        super.requestRebind();
    }

    /**
     * Each included binding holds its own lifecycle owner, so the owner is passed on to all three.
     */
    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        includeHomeTopBar.setLifecycleOwner(lifecycleOwner);
        bottomProgressBar.setLifecycleOwner(lifecycleOwner);
        layoutDefaultPage.setLifecycleOwner(lifecycleOwner);
    }

    /**
     * Local field ids 0, 1 and 2 are the bottom progress bar, top bar and default page bindings;
     * any other id returns false.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeBottomProgressBar((com.garrilix.answer.databinding.ViewBottomProgressBarBinding) object, fieldId);
            case 1 :
                return onChangeTopBar((com.garrilix.answer.databinding.ViewHomeTopBarBinding) object, fieldId);
            case 2 :
                return onChangeLayoutDefaultPage((com.garrilix.common.databinding.LayoutDefaultPageBinding) object, fieldId);
        }
        return false;
    }
    /**
     * Only a change reported as BindingFields.all marks the include dirty; any single-field change
     * returns false and leaves the flags as they were.
     */
    private boolean onChangeBottomProgressBar(com.garrilix.answer.databinding.ViewBottomProgressBarBinding BottomProgressBar, int fieldId) {
        if (fieldId == BindingFields.all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeTopBar(com.garrilix.answer.databinding.ViewHomeTopBarBinding TopBar, int fieldId) {
        if (fieldId == BindingFields.all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeLayoutDefaultPage(com.garrilix.common.databinding.LayoutDefaultPageBinding LayoutDefaultPage, int fieldId) {
        if (fieldId == BindingFields.all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Takes and clears the dirty bits in one locked step, so a setter that runs during the
        // bind sets fresh bits for the next pass instead of losing them.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The variables are read after the flags are cleared, so a setter that runs afterward
        // re-marks its bit and its value is picked up on the next pass.
        com.garrilix.common.network.BindResultListener taskState = mTaskState;
        com.garrilix.common.network.ApiResource userInfo = mUserInfo;

        // 0x60 is userInfo (0x20) or full rebind (0x40). After only setUserInfo, dirtyFlags is
        // 0x20: it passes this test but fails both 0x48 and 0x40, so the default page receives the
        // user info alone.
        if ((dirtyFlags & 0x60L) != 0) {
            layoutDefaultPage.setUserInfo(userInfo);
        }
        // 0x48 combines the taskState bit 0x8 with the full-rebind bit.
        if ((dirtyFlags & 0x48L) != 0) {
            layoutDefaultPage.setTaskState(taskState);
        }
        // The listener only needs to be attached once, so only a full rebind sets it.
        if ((dirtyFlags & 0x40L) != 0) {
            this.ivRanking.setOnClickListener(mCallback);
        }
        // Included bindings run their own pending bindings on every pass, whatever bits were set
        // here.
        executeBindingsOn(includeHomeTopBar);
        executeBindingsOn(bottomProgressBar);
        executeBindingsOn(layoutDefaultPage);
    }

    /**
     * Runs on a click of the ranking image. With no presenter set, the click does nothing, and
     * sourceId and the view are not consulted.
     */
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        com.garrilix.answer.mvvm.ui.fragment.AnswerHomeFragment.RankingClickHandler presenter = mPresenter;
        boolean presenterJavaLangObjectNull = false;

        presenterJavaLangObjectNull = (presenter) != (null);
        if (presenterJavaLangObjectNull) {
            presenter.onRankingClick();
        }
    }
    /**
     * Starts with every bit set, but the constructor's invalidateAll overwrites it with 0x40
     * before any bind runs.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): bottomProgressBar
        flag 1 (0x2L): topBar
        flag 2 (0x4L): layoutDefaultPage
        flag 3 (0x8L): taskState
        flag 4 (0x10L): presenter
        flag 5 (0x20L): userInfo
        flag 6 (0x40L): full rebind
    flag mapping end*/
}
