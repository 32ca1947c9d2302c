/*
 * Wires the tagged views of the red-envelope-rain layout to click callbacks: six views each get a
 * numbered callback that forwards to one method of the fragment's click handler, and ivWheel gets
 * a fixed style. Nothing here observes data, so the state is two dirty bits. Invalidate all (0x2),
 * set by the constructor, does all the work, while a new handler (0x1) only needs storing, because
 * each click reads the current handler when it happens.
 */
package com.garrilix.walk.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.garrilix.walk.BR;
import com.garrilix.walk.R;

import unnamed.ClickCallback;

public class FragmentRedEnvelopRainBindingImpl extends FragmentRedEnvelopRainBinding implements ClickCallback.Listener {

    /**
     * No included layouts are mapped.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Views found by id get slots 8 to 25. Slots 0 to 7 are the root and the views found by
        // their tags.
        sViewsWithIds.put(R.id.fl_status_bar, 8);
        sViewsWithIds.put(R.id.top_bg, 9);
        sViewsWithIds.put(R.id.small_bg, 10);
        sViewsWithIds.put(R.id.avatar_iv, 11);
        sViewsWithIds.put(R.id.nick_name_tv, 12);
        sViewsWithIds.put(R.id.money_left_tv, 13);
        sViewsWithIds.put(R.id.money_tv, 14);
        sViewsWithIds.put(R.id.money_desc_tv, 15);
        sViewsWithIds.put(R.id.start_tv, 16);
        sViewsWithIds.put(R.id.start_guide_anim, 17);
        sViewsWithIds.put(R.id.chance_num_tv, 18);
        sViewsWithIds.put(R.id.time_desc_tv, 19);
        sViewsWithIds.put(R.id.left_line, 20);
        sViewsWithIds.put(R.id.task_top_text, 21);
        sViewsWithIds.put(R.id.right_line, 22);
        sViewsWithIds.put(R.id.recycler, 23);
        sViewsWithIds.put(R.id.submit_text, 24);
        sViewsWithIds.put(R.id.ad_icon, 25);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    // listeners
    @Nullable
    private final View.OnClickListener mCallback1;
    /**
     * Each callback's number is the sourceId _internalCallbackOnClick switches on; all six are
     * final, made once in the constructor and attached on the first full pass.
     */
    @Nullable
    private final View.OnClickListener mCallback5;
    @Nullable
    private final View.OnClickListener mCallback4;
    @Nullable
    private final View.OnClickListener mCallback2;
    @Nullable
    private final View.OnClickListener mCallback6;
    @Nullable
    private final View.OnClickListener mCallback3;

    public FragmentRedEnvelopRainBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 26 is the size of the bindings array, one more than the highest slot, 25.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 26, sIncludes, sViewsWithIds));
    }
    private FragmentRedEnvelopRainBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local field slots: no LiveData or observable field is registered, which is why
        // onFieldChange can always return false.
        super(bindingComponent, root, 0
            , (com.garrilix.walk.widget.RoundedImageView) bindings[11]
            , (com.hjq.shape.view.ShapeTextView) bindings[18]
            , (com.hjq.shape.view.ShapeTextView) bindings[3]
            , (com.airbnb.lottie.LottieAnimationView) bindings[7]
            , (android.widget.FrameLayout) bindings[8]
            , (android.widget.ImageView) bindings[1]
            , (android.view.View) bindings[20]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[12]
            , (com.hjq.shape.layout.ShapeRecyclerView) bindings[23]
            , (android.view.View) bindings[22]
            , (com.hjq.shape.view.ShapeTextView) bindings[2]
            , (android.widget.ImageView) bindings[10]
            , (com.airbnb.lottie.LottieAnimationView) bindings[17]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[21]
            , (android.widget.TextView) bindings[19]
            , (android.widget.ImageView) bindings[9]
            , (com.hjq.shape.view.ShapeTextView) bindings[5]
            , (com.hjq.shape.view.ShapeTextView) bindings[4]
            , (android.widget.TextView) bindings[24]
            , (android.widget.ImageView) bindings[25]
            );
        // Each tagged view has its tag cleared once mapped; apart from the root, these seven are
        // exactly the views executeBindings styles or gives a listener.
        this.btnWithdraw.setTag(null);
        this.lottieView.setTag(null);
        this.ivWheel.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.startTv.setTag(null);
        this.submitBtn.setTag(null);
        this.btnReceive.setTag(null);
        this.btnDoubleWatch.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new unnamed.ClickCallback(this, 1);
        mCallback5 = new unnamed.ClickCallback(this, 5);
        mCallback4 = new unnamed.ClickCallback(this, 4);
        mCallback2 = new unnamed.ClickCallback(this, 2);
        mCallback6 = new unnamed.ClickCallback(this, 6);
        mCallback3 = new unnamed.ClickCallback(this, 3);
        // Replaces the all-ones start value of mDirtyFlags with 0x2 and schedules the first pass,
        // which attaches every listener and styles ivWheel.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning instead of ORing can drop a pending 0x1, but no step tests that bit.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True while any bit, 0x1 included, waits for executeBindings to clear the field.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // The layout variable's id is BR.clickHandler but it is stored through setFragment; any
        // other id returns false and changes nothing, and an object of another type throws
        // ClassCastException in the cast.
        boolean variableSet = true;
        if (BR.clickHandler == variableId) {
            setFragment((com.garrilix.jxjb.redenveloprain.fragment.RedEnvelopRainFragment.ClickHandler) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With no registered slots, no field change can ever need a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Takes and clears the bits in one locked step so a request made during the pass schedules
        // another one.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Only a full invalidation does work here; a pass started by setFragment's 0x1 changes
        // nothing, since clicks read mFragment when they happen.
        if ((dirtyFlags & 0x2L) != 0) {
            this.btnWithdraw.setOnClickListener(mCallback2);
            this.lottieView.setOnClickListener(mCallback6);
            // ViewStyleHelper.setDefaultStyle gets the fixed arguments 360, 0 and 0 on each full
            // pass.
            unnamed.ViewStyleHelper.setDefaultStyle(this.ivWheel, 360, 0, 0);
            this.startTv.setOnClickListener(mCallback1);
            this.submitBtn.setOnClickListener(mCallback5);
            this.btnReceive.setOnClickListener(mCallback4);
            this.btnDoubleWatch.setOnClickListener(mCallback3);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId, android.view.View callbackArg_0) {
        // One local flag, reused by every case, holds whether a handler is set.
        boolean fragmentOpenWithdrawDataAndFragmentOpenRules;
        // Copied to a local so the null check and the call see the same handler, even if
        // setFragment runs between them.
        com.garrilix.jxjb.redenveloprain.fragment.RedEnvelopRainFragment.ClickHandler fragment = mFragment;

        switch(sourceId) {
            // Source 2 is btnWithdraw and source 1 is startTv. Sources 6, 3, 4 and 5 are
            // lottieView, btnDoubleWatch, btnReceive and submitBtn, in that order.
            case 2: {
                // Every case follows this shape: the click is ignored while no handler is set.
                fragmentOpenWithdrawDataAndFragmentOpenRules = (fragment) != null;
                if (fragmentOpenWithdrawDataAndFragmentOpenRules) {
                    fragment.openWithdrawData();
                }
                break;
            }
            case 1: {
                fragmentOpenWithdrawDataAndFragmentOpenRules = (fragment) != null;
                if (fragmentOpenWithdrawDataAndFragmentOpenRules) {
                    fragment.openRules();
                }
                break;
            }
            case 6: {
                fragmentOpenWithdrawDataAndFragmentOpenRules = (fragment) != null;
                if (fragmentOpenWithdrawDataAndFragmentOpenRules) {
                    fragment.scrollToLatest();
                }
                break;
            }
            case 3: {
                fragmentOpenWithdrawDataAndFragmentOpenRules = (fragment) != null;
                if (fragmentOpenWithdrawDataAndFragmentOpenRules) {
                    fragment.showWithdrawHint();
                }
                break;
            }
            case 4: {
                fragmentOpenWithdrawDataAndFragmentOpenRules = (fragment) != null;
                if (fragmentOpenWithdrawDataAndFragmentOpenRules) {
                    fragment.showShortfallToast();
                }
                break;
            }
            case 5: {
                fragmentOpenWithdrawDataAndFragmentOpenRules = (fragment) != null;
                if (fragmentOpenWithdrawDataAndFragmentOpenRules) {
                    fragment.onBeginClick();
                }
                break;
            }
        }
    }
    // dataBindings
    @Override
    public void setFragment(@Nullable com.garrilix.jxjb.redenveloprain.fragment.RedEnvelopRainFragment.ClickHandler Fragment) {
        // The bit 0x1 is tested by no step; notifyPropertyChanged uses BR.clickHandler, the same
        // id setVariable accepts.
        this.mFragment = Fragment;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.clickHandler);
        super.requestRebind();
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): fragment
        flag 1 (0x2L): invalidate all
    flag mapping end*/
}
