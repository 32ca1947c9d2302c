/*
 * Binds an answer-screen layout to an AnswerQYViewModel and an AnswerQYFragment. The constructor
 * pulls 35 views out of the inflated root and wires eight click dispatchers. All pending work is
 * tracked in one long bitmask, mDirtyFlags, guarded by synchronized(this). The setters and the
 * LiveData change handlers OR bits into it and ask for a rebind. executeBindings then takes and
 * clears the mask, re-reads and re-observes only the LiveData whose bit, the view-model bit or the
 * full-rebind bit is set, and writes text and visibility into the matching views. Clicks come back
 * through _internalCallbackOnClick with a source id 1–8, and each one calls a fragment method when
 * a fragment is set.
 */
package com.garrilix.answer.databinding;

import android.text.Html;
import android.text.Spanned;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.MutableLiveData;

import com.garrilix.answer.R;
import com.garrilix.answer.BindingFields;
import com.garrilix.answer.mvvm.ui.fragment.AnswerQYFragment;
import com.garrilix.answer.mvvm.viewmodel.AnswerQYViewModel;

import unnamed.ClickDispatcher;

/**
 * Implements ClickDispatcher.Listener so that each ClickDispatcher built in the constructor can
 * report its numeric source id back to _internalCallbackOnClick.
 */
public class FragmentAnswerQyBindingImpl extends FragmentAnswerQyBinding implements ClickDispatcher.Listener {

    /**
     * Null because the layout passes no included layouts to mapBindings, so every slot is a plain
     * view.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;

    /**
     * Maps view ids to bindings-array slots 22–34. These views carry ids but no binding
     * expressions; slots 0–21 are filled from the layout's binding tags.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.loadErrorLay, 22);
        sViewsWithIds.put(R.id.flTranslucent, 23);
        sViewsWithIds.put(R.id.guideline, 24);
        sViewsWithIds.put(R.id.answerEnergyBg, 25);
        sViewsWithIds.put(R.id.lav_time_acceleration, 26);
        sViewsWithIds.put(R.id.passNumTv, 27);
        sViewsWithIds.put(R.id.answerLevelRv, 28);
        sViewsWithIds.put(R.id.idiomRv, 29);
        sViewsWithIds.put(R.id.answerLLy, 30);
        sViewsWithIds.put(R.id.txProgressBg, 31);
        sViewsWithIds.put(R.id.txProgress, 32);
        sViewsWithIds.put(R.id.addGoldAnimLay, 33);
        sViewsWithIds.put(R.id.txRedPacketIv, 34);
    }
    /**
     * Starts with every bit set; the constructor's invalidateAll then replaces it with just the
     * full-rebind bit.
     */
    private long mDirtyFlags = -1L;
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView1;
    /**
     * Its visibility follows LiveData slot 0 (signedIn) and its text is slot 7 (signInText) parsed
     * as HTML.
     */
    @NonNull
    private final com.hjq.shape.view.ShapeTextView mboundView13;
    /**
     * Gets mCallback1, so a click here exits the page.
     */
    @NonNull
    private final android.widget.ImageView mboundView2;
    /**
     * Shows the inviteCode LiveData (slot 3) rendered from HTML.
     */
    @NonNull
    private final android.widget.TextView mboundView21;
    /**
     * Shown when passEnabled is true and removed (GONE) when it is false, the opposite of
     * cjButton, tipTv and partTimeProgressBar.
     */
    @NonNull
    private final android.widget.ImageView mboundView4;
    /**
     * Displays answerTitle (LiveData slot 11).
     */
    @NonNull
    private final com.garrilix.common.widget.StrokeTextView mboundView7;
    /**
     * Text comes from userName (slot 14) and visibility from loading (slot 4), so two independent
     * LiveData drive this one view.
     */
    @NonNull
    private final android.widget.TextView mboundView8;
    // click listeners, each forwarding its source id to _internalCallbackOnClick
    @Nullable
    private final android.view.View.OnClickListener mCallback5;
    @Nullable
    private final android.view.View.OnClickListener mCallback1;
    @Nullable
    private final android.view.View.OnClickListener mCallback6;
    @Nullable
    private final android.view.View.OnClickListener mCallback7;
    @Nullable
    private final android.view.View.OnClickListener mCallback3;
    @Nullable
    private final android.view.View.OnClickListener mCallback2;
    @Nullable
    private final android.view.View.OnClickListener mCallback8;
    @Nullable
    private final android.view.View.OnClickListener mCallback4;

    /**
     * mapBindings walks the root once and fills an array of 35 slots (indices 0–34), which the
     * private constructor then casts into typed fields.
     */
    public FragmentAnswerQyBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 35, sIncludes, sViewsWithIds));
    }
    /**
     * The 15 passed to super is the number of LiveData observer slots, matching localFieldId 0–14
     * in onFieldChange. Each cast fixes a slot to a view type, so a layout edit that changes a
     * view's class makes this constructor throw ClassCastException.
     */
    private FragmentAnswerQyBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 15
            , (android.widget.FrameLayout) bindings[33]
            , (android.widget.ImageView) bindings[17]
            , (android.widget.TextView) bindings[11]
            , (android.widget.ImageView) bindings[25]
            , (androidx.recyclerview.widget.RecyclerView) bindings[30]
            , (androidx.recyclerview.widget.RecyclerView) bindings[28]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[9]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.ImageView) bindings[19]
            , (com.hjq.shape.view.ShapeTextView) bindings[20]
            , (android.widget.FrameLayout) bindings[23]
            , (androidx.constraintlayout.widget.Guideline) bindings[24]
            , (android.widget.ImageView) bindings[18]
            , (androidx.recyclerview.widget.RecyclerView) bindings[29]
            , (com.airbnb.lottie.LottieAnimationView) bindings[26]
            , (android.view.View) bindings[22]
            , (android.widget.ImageView) bindings[14]
            , (android.widget.ProgressBar) bindings[16]
            , (android.widget.TextView) bindings[3]
            , (com.garrilix.answer.widget.AnswerPartProgressView) bindings[12]
            , (android.widget.TextView) bindings[27]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[6]
            , (com.garrilix.walk.widget.PullRefreshLayout) bindings[0], (androidx.appcompat.widget.AppCompatTextView) bindings[15]
            , (android.widget.ProgressBar) bindings[32]
            , (android.widget.ImageView) bindings[31]
            , (android.widget.ImageView) bindings[34]
            );
        // Clears the binding tag that mapBindings used to locate each bound view, leaving the
        // view's tag free for other use.
        this.adButton.setTag(null);
        this.shareTv.setTag(null);
        this.adDayCountTv.setTag(null);
        this.answerHintTv.setTag(null);
        this.cjButton.setTag(null);
        this.submitButton.setTag(null);
        this.fastPassBg.setTag(null);
        this.answerSignIv.setTag(null);
        this.coinContainer.setTag(null);
        this.cgProgressBar.setTag(null);
        // Views not handed to the superclass are kept in this class's own final fields, each taken
        // from its fixed slot.
        this.mboundView1 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView13 = (com.hjq.shape.view.ShapeTextView) bindings[13];
        this.mboundView13.setTag(null);
        this.mboundView2 = (android.widget.ImageView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView21 = (android.widget.TextView) bindings[21];
        this.mboundView21.setTag(null);
        this.mboundView4 = (android.widget.ImageView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView7 = (com.garrilix.common.widget.StrokeTextView) bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView8 = (android.widget.TextView) bindings[8];
        this.mboundView8.setTag(null);
        this.tipTv.setTag(null);
        this.signInIv.setTag(null);
        this.partTimeProgressBar.setTag(null);
        this.refreshLayout.setTag(null);
        this.passRedTv.setTag(null);
        // Associates this binding with the root view so it can be found from the root later.
        setRootTag(root);
        // Source ids 1–8 must match the case labels in _internalCallbackOnClick. The dispatchers
        // must exist before invalidateAll, because the first executeBindings attaches them.
        mCallback5 = new ClickDispatcher(this, 5);
        mCallback1 = new ClickDispatcher(this, 1);
        mCallback6 = new ClickDispatcher(this, 6);
        mCallback7 = new ClickDispatcher(this, 7);
        mCallback3 = new ClickDispatcher(this, 3);
        mCallback2 = new ClickDispatcher(this, 2);
        mCallback8 = new ClickDispatcher(this, 8);
        mCallback4 = new ClickDispatcher(this, 4);
        // Runs last so the first binding pass sees fully built fields. The full-rebind bit it sets
        // attaches the click listeners and pushes every value.
        invalidateAll();
    }

    /**
     * Assigns rather than ORs. This loses nothing, because 0x20000 is part of every view-model
     * mask tested in executeBindings (for example 0x28001), so every branch runs.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x20000L;
        }
        requestRebind();
    }

    /**
     * True while any dirty bit is set. There are no included child bindings to ask, because
     * sIncludes is null.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Returns false for any id other than viewModel or fragment, telling the caller that this
     * layout does not use that variable. A value of the wrong type throws ClassCastException at
     * the cast.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BindingFields.viewModel == variableId) {
            setViewModel((com.garrilix.answer.mvvm.viewmodel.AnswerQYViewModel) variable);
        }
        else if (BindingFields.fragment == variableId) {
            setFragment((com.garrilix.answer.mvvm.ui.fragment.AnswerQYFragment) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Bit 0x8000 is part of every LiveData mask in executeBindings, so switching models re-reads
     * and re-registers all 15 LiveData. With a null model, every LiveData reads as null: text
     * becomes null and booleans become false.
     */
    @Override
    public void setViewModel(@Nullable com.garrilix.answer.mvvm.viewmodel.AnswerQYViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x8000L;
        }
        notifyPropertyChanged(BindingFields.viewModel);
        super.requestRebind();
    }
    /**
     * The fragment is read only when a click arrives. Bit 0x10000 lies outside 0x2ffff and every
     * other mask in executeBindings, so setting it alone updates no view.
     */
    @Override
    public void setFragment(@Nullable com.garrilix.answer.mvvm.ui.fragment.AnswerQYFragment Fragment) {
        this.mFragment = Fragment;
        synchronized(this) {
            mDirtyFlags |= 0x10000L;
        }
        notifyPropertyChanged(BindingFields.fragment);
        super.requestRebind();
    }

    /**
     * localFieldId is the slot number given to updateLiveDataRegistration in executeBindings (0
     * signedIn, 1 pageTitle, 2 passEnabled, and so on up to 14 userName). Returning true marks the
     * change and lets a rebind be scheduled; an unknown slot returns false.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelShowFlag((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 1 :
                return onChangeViewModelSubtitle((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeViewModelAnimShow((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 3 :
                return onChangeViewModelBody((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 4 :
                return onChangeViewModelLoading((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 5 :
                return onChangeViewModelBonusVisible((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 6 :
                return onChangeViewModelCoinText((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 7 :
                return onChangeViewModelCountdownText((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 8 :
                return onChangeViewModelDescription((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 9 :
                return onChangeViewModelHint((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 10 :
                return onChangeViewModelProgressText((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 11 :
                return onChangeViewModelRewardText((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 12 :
                return onChangeViewModelGuideVisible((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 13 :
                return onChangeViewModelTipText((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 14 :
                return onChangeViewModelTimeText((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
        }
        return false;
    }
    /**
     * Each handler below follows one pattern: only a whole-value change (_all) counts, and it ORs
     * in the bit equal to 1 shifted by its slot. Here slot 0 sets 0x1, which re-reads signedIn.
     */
    private boolean onChangeViewModelShowFlag(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelShowFlag, int fieldId) {
        if (fieldId == BindingFields._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 1 sets 0x2, which re-reads pageTitle. Because 0x2 is also in the 0x28022 mask, it
     * recomputes passRedTv's visibility together with adEnabled.
     */
    private boolean onChangeViewModelSubtitle(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelSubtitle, int fieldId) {
        if (fieldId == BindingFields._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 2 sets 0x4, which re-reads passEnabled and updates the visibility of five views.
     */
    private boolean onChangeViewModelAnimShow(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelAnimShow, int fieldId) {
        if (fieldId == BindingFields._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 3 sets 0x8, which re-parses inviteCode into mboundView21.
     */
    private boolean onChangeViewModelBody(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelBody, int fieldId) {
        if (fieldId == BindingFields._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 4 sets 0x10, which re-reads loading for mboundView8's visibility.
     */
    private boolean onChangeViewModelLoading(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelLoading, int fieldId) {
        if (fieldId == BindingFields._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 5 sets 0x20, which re-reads adEnabled for coinContainer, cgProgressBar and passRedTv
     * visibility.
     */
    private boolean onChangeViewModelBonusVisible(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelBonusVisible, int fieldId) {
        if (fieldId == BindingFields._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 6 sets 0x40, which re-reads nextDesc into fastPassBg's text.
     */
    private boolean onChangeViewModelCoinText(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelCoinText, int fieldId) {
        if (fieldId == BindingFields._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 7 sets 0x80, which re-parses signInText into mboundView13.
     */
    private boolean onChangeViewModelCountdownText(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelCountdownText, int fieldId) {
        if (fieldId == BindingFields._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 8 sets 0x100, which re-reads tipText into tipTv.
     */
    private boolean onChangeViewModelDescription(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelDescription, int fieldId) {
        if (fieldId == BindingFields._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 9 sets 0x200, which re-reads answerHint into answerHintTv.
     */
    private boolean onChangeViewModelHint(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelHint, int fieldId) {
        if (fieldId == BindingFields._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 10 sets 0x400, which re-reads dayText into adDayCountTv.
     */
    private boolean onChangeViewModelProgressText(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelProgressText, int fieldId) {
        if (fieldId == BindingFields._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x400L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 11 sets 0x800, which re-reads answerTitle into mboundView7.
     */
    private boolean onChangeViewModelRewardText(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelRewardText, int fieldId) {
        if (fieldId == BindingFields._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x800L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 12 sets 0x1000, which re-reads answerSubmitted for the visibility of submitButton and
     * fastPassBg.
     */
    private boolean onChangeViewModelGuideVisible(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelGuideVisible, int fieldId) {
        if (fieldId == BindingFields._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 13 sets 0x2000, which re-reads shareText into shareTv.
     */
    private boolean onChangeViewModelTipText(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelTipText, int fieldId) {
        if (fieldId == BindingFields._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 14 sets 0x4000, which re-reads userName into mboundView8's text.
     */
    private boolean onChangeViewModelTimeText(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelTimeText, int fieldId) {
        if (fieldId == BindingFields._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4000L;
            }
            return true;
        }
        return false;
    }

    /**
     * Works in two passes. It first computes the values whose mask bits are set, then writes to
     * the views under the same masks, so a view is written only when its value was just computed.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copies and clears the mask under the lock. A change that arrives during this pass
            // sets fresh bits and causes another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // bits 0x1..0x4000 belong to the observed LiveData fields, 0x8000 to the view model,
        // 0x10000 to the fragment and 0x20000 to a full rebind
        AnswerQYViewModel viewModel = mViewModel;
        // Starts as null because its branch below assigns only when the LiveData is non-null.
        String viewModelUserNameGetValue = null;
        MutableLiveData<String> viewModelPageTitle = null;
        int viewModelSignedInVisibility;
        int viewModelPassEnabledVisibility;
        int viewModelPassEnabledInvisibility;
        boolean viewModelAdEnabledGetValue;
        int viewModelAdEnabledVisibility;
        String viewModelNextDescGetValue;
        int viewModelAnswerSubmittedVisibility;
        Spanned viewModelSignInTextFromHtml;
        String viewModelAnswerTitleGetValue;
        String viewModelTipTextGetValue;
        int viewModelLoadingVisibility;
        String viewModelAnswerHintGetValue;
        String viewModelShareTextGetValue;
        String viewModelDayTextGetValue;
        Spanned viewModelInviteCodeFromHtml;
        String viewModelPageTitleGetValue;

        // 0x2ffff covers the fifteen LiveData bits, the view-model bit and the full-rebind bit. A
        // fragment-only change (0x10000) skips all reads.
        if ((dirtyFlags & 0x2ffffL) != 0) {
            // Each mask is full-rebind 0x20000, plus view-model 0x8000, plus the LiveData's own
            // bit; here 0x1 gives 0x28001.
            long signedInDirtyFlags = dirtyFlags & 0x28001L;
            if (signedInDirtyFlags != 0) {
                // A null view model yields a null LiveData, and registering null on slot 0 leaves
                // that slot with nothing observed.
                MutableLiveData<Boolean> viewModelSignedIn = viewModel != null ? viewModel.getSignedIn() : null;
                updateLiveDataRegistration(0, viewModelSignedIn);
                // safeUnbox turns a null Boolean into false, so an unset value or a missing model
                // hides the view.
                boolean viewModelSignedInGetValue = ViewDataBinding.safeUnbox(viewModelSignedIn != null ? viewModelSignedIn.getValue() : null);
                if (signedInDirtyFlags != 0) {
                    dirtyFlags |= viewModelSignedInGetValue ? 0x80000000L : 0x40000000L;
                }
                viewModelSignedInVisibility = viewModelSignedInGetValue ? View.VISIBLE : View.GONE;
            } else {
                viewModelSignedInVisibility = 0;
            }
            if ((dirtyFlags & 0x28002L) != 0) {
                // Kept in the outer variable so the ad-enabled page-title read further down can
                // fall back to it.
                viewModelPageTitle = viewModel != null ? viewModel.getPageTitle() : null;
                updateLiveDataRegistration(1, viewModelPageTitle);
                viewModelPageTitleGetValue = viewModelPageTitle != null ? viewModelPageTitle.getValue() : null;
            } else {
                viewModelPageTitle = null;
                viewModelPageTitleGetValue = null;
            }
            long passEnabledDirtyFlags = dirtyFlags & 0x28004L;
            if (passEnabledDirtyFlags != 0) {
                MutableLiveData<Boolean> viewModelPassEnabled = viewModel != null ? viewModel.getPassEnabled() : null;
                updateLiveDataRegistration(2, viewModelPassEnabled);
                boolean viewModelPassEnabledGetValue = ViewDataBinding.safeUnbox(viewModelPassEnabled != null ? viewModelPassEnabled.getValue() : null);
                if (passEnabledDirtyFlags != 0) {
                    if (viewModelPassEnabledGetValue) {
                        dirtyFlags |= 0x80000L;
                        dirtyFlags |= 0x200000000L;
                    } else {
                        dirtyFlags |= 0x40000L;
                        dirtyFlags |= 0x100000000L;
                    }
                }
                viewModelPassEnabledVisibility = viewModelPassEnabledGetValue ? View.VISIBLE : View.GONE;
                // When passEnabled is true, the views given this value become INVISIBLE, keeping
                // their layout space. When it is false they are VISIBLE. This is the reverse of
                // viewModelPassEnabledVisibility.
                viewModelPassEnabledInvisibility = viewModelPassEnabledGetValue ? View.INVISIBLE : View.VISIBLE;
            } else {
                viewModelPassEnabledInvisibility = 0;
                viewModelPassEnabledVisibility = 0;
            }
            if ((dirtyFlags & 0x28008L) != 0) {
                MutableLiveData<String> viewModelInviteCode = viewModel != null ? viewModel.getInviteCode() : null;
                updateLiveDataRegistration(3, viewModelInviteCode);
                // Parsed with FROM_HTML_MODE_COMPACT, so markup in the string shows as styled
                // spans instead of literal tags.
                viewModelInviteCodeFromHtml = Html.fromHtml(viewModelInviteCode != null ? viewModelInviteCode.getValue() : null, Html.FROM_HTML_MODE_COMPACT);
            } else {
                viewModelInviteCodeFromHtml = null;
            }
            long loadingDirtyFlags = dirtyFlags & 0x28010L;
            if (loadingDirtyFlags != 0) {
                MutableLiveData<Boolean> viewModelLoading = viewModel != null ? viewModel.getLoading() : null;
                updateLiveDataRegistration(4, viewModelLoading);
                boolean viewModelLoadingGetValue = ViewDataBinding.safeUnbox(viewModelLoading != null ? viewModelLoading.getValue() : null);
                if (loadingDirtyFlags != 0) {
                    dirtyFlags |= viewModelLoadingGetValue ? 0x20000000L : 0x10000000L;
                }
                viewModelLoadingVisibility = viewModelLoadingGetValue ? View.VISIBLE : View.GONE;
            } else {
                viewModelLoadingVisibility = 0;
            }
            // 0x28022 includes pageTitle's bit 0x2 as well as adEnabled's 0x20, because
            // passRedTv's visibility depends on both values.
            long adEnabledDirtyFlags = dirtyFlags & 0x28022L;
            if (adEnabledDirtyFlags != 0) {
                MutableLiveData<Boolean> viewModelAdEnabled = viewModel != null ? viewModel.getAdEnabled() : null;
                updateLiveDataRegistration(5, viewModelAdEnabled);
                viewModelAdEnabledGetValue = ViewDataBinding.safeUnbox(viewModelAdEnabled != null ? viewModelAdEnabled.getValue() : null);
                if (adEnabledDirtyFlags != 0) {
                    if (viewModelAdEnabledGetValue) {
                        // 0x2000000 is the flag that makes the page-title block after this one
                        // read the title. It is set only when ad is enabled.
                        dirtyFlags |= 0x2000000L;
                    } else {
                        dirtyFlags |= 0x1000000L;
                    }
                }
                if ((dirtyFlags & 0x28020L) != 0) {
                    dirtyFlags |= viewModelAdEnabledGetValue ? 0x8000000L : 0x4000000L;
                }
                // Gives only GONE or 0, and 0 equals View.VISIBLE. For example, adEnabled false
                // with bit 0x20 dirty gives GONE, and true gives VISIBLE.
                if ((dirtyFlags & 0x28020L) != 0 && !viewModelAdEnabledGetValue) {
                    viewModelAdEnabledVisibility = View.GONE;
                } else {
                    viewModelAdEnabledVisibility = 0;
                }
            } else {
                viewModelAdEnabledVisibility = 0;
                viewModelAdEnabledGetValue = false;
            }
            if ((dirtyFlags & 0x28040L) != 0) {
                MutableLiveData<String> viewModelNextDesc = viewModel != null ? viewModel.getNextDesc() : null;
                updateLiveDataRegistration(6, viewModelNextDesc);
                viewModelNextDescGetValue = viewModelNextDesc != null ? viewModelNextDesc.getValue() : null;
            } else {
                viewModelNextDescGetValue = null;
            }
            if ((dirtyFlags & 0x28080L) != 0) {
                MutableLiveData<String> viewModelSignInText = viewModel != null ? viewModel.getSignInText() : null;
                updateLiveDataRegistration(7, viewModelSignInText);
                viewModelSignInTextFromHtml = Html.fromHtml(viewModelSignInText != null ? viewModelSignInText.getValue() : null, Html.FROM_HTML_MODE_COMPACT);
            } else {
                viewModelSignInTextFromHtml = null;
            }
            if ((dirtyFlags & 0x28100L) != 0) {
                MutableLiveData<String> viewModelTipText = viewModel != null ? viewModel.getTipText() : null;
                updateLiveDataRegistration(8, viewModelTipText);
                viewModelTipTextGetValue = viewModelTipText != null ? viewModelTipText.getValue() : null;
            } else {
                viewModelTipTextGetValue = null;
            }
            if ((dirtyFlags & 0x28200L) != 0) {
                MutableLiveData<String> viewModelAnswerHint = viewModel != null ? viewModel.getAnswerHint() : null;
                updateLiveDataRegistration(9, viewModelAnswerHint);
                viewModelAnswerHintGetValue = viewModelAnswerHint != null ? viewModelAnswerHint.getValue() : null;
            } else {
                viewModelAnswerHintGetValue = null;
            }
            if ((dirtyFlags & 0x28400L) != 0) {
                MutableLiveData<String> viewModelDayText = viewModel != null ? viewModel.getDayText() : null;
                updateLiveDataRegistration(10, viewModelDayText);
                viewModelDayTextGetValue = viewModelDayText != null ? viewModelDayText.getValue() : null;
            } else {
                viewModelDayTextGetValue = null;
            }
            if ((dirtyFlags & 0x28800L) != 0) {
                MutableLiveData<String> viewModelAnswerTitle = viewModel != null ? viewModel.getAnswerTitle() : null;
                updateLiveDataRegistration(11, viewModelAnswerTitle);
                viewModelAnswerTitleGetValue = viewModelAnswerTitle != null ? viewModelAnswerTitle.getValue() : null;
            } else {
                viewModelAnswerTitleGetValue = null;
            }
            // 0x29000 is 0x20000, 0x8000 and answerSubmitted's bit 0x1000.
            long answerSubmittedDirtyFlags = dirtyFlags & 0x29000L;
            if (answerSubmittedDirtyFlags != 0) {
                MutableLiveData<Boolean> viewModelAnswerSubmitted = viewModel != null ? viewModel.getAnswerSubmitted() : null;
                updateLiveDataRegistration(12, viewModelAnswerSubmitted);
                boolean viewModelAnswerSubmittedGetValue = ViewDataBinding.safeUnbox(viewModelAnswerSubmitted != null ? viewModelAnswerSubmitted.getValue() : null);
                if (answerSubmittedDirtyFlags != 0) {
                    dirtyFlags |= viewModelAnswerSubmittedGetValue ? 0x800000L : 0x400000L;
                }
                viewModelAnswerSubmittedVisibility = viewModelAnswerSubmittedGetValue ? View.VISIBLE : View.GONE;
            } else {
                viewModelAnswerSubmittedVisibility = 0;
            }
            if ((dirtyFlags & 0x2a000L) != 0) {
                MutableLiveData<String> viewModelShareText = viewModel != null ? viewModel.getShareText() : null;
                updateLiveDataRegistration(13, viewModelShareText);
                viewModelShareTextGetValue = viewModelShareText != null ? viewModelShareText.getValue() : null;
            } else {
                viewModelShareTextGetValue = null;
            }
            // 0x2c000 is 0x20000, 0x8000 and userName's bit 0x4000. A null LiveData leaves the
            // value at its initial null.
            if ((dirtyFlags & 0x2c000L) != 0) {
                MutableLiveData<String> viewModelUserName = viewModel != null ? viewModel.getUserName() : null;
                updateLiveDataRegistration(14, viewModelUserName);
                if (viewModelUserName != null) {
                    viewModelUserNameGetValue = viewModelUserName.getValue();
                }
            }
        } else {
            // Placeholders only: every view-update test below also fails in this case, so none of
            // these values is written.
            viewModelDayTextGetValue = null;
            viewModelInviteCodeFromHtml = null;
            viewModelShareTextGetValue = null;
            viewModelAnswerHintGetValue = null;
            viewModelNextDescGetValue = null;
            viewModelSignInTextFromHtml = null;
            viewModelPageTitleGetValue = null;
            viewModelAnswerTitleGetValue = null;
            viewModelUserNameGetValue = null;
            viewModelTipTextGetValue = null;
            viewModelAnswerSubmittedVisibility = 0;
            viewModelSignedInVisibility = 0;
            viewModelPassEnabledInvisibility = 0;
            viewModelPassEnabledVisibility = 0;
            viewModelAdEnabledVisibility = 0;
            viewModelAdEnabledGetValue = false;
            viewModelLoadingVisibility = 0;
        }

        // the page title is only read here when ad is enabled
        boolean viewModelPageTitleNotEmpty;
        // Re-registers slot 1 and re-reads the title. With a null view model, the fallback is the
        // LiveData obtained above, which is then null as well.
        if ((dirtyFlags & 0x2000000L) != 0) {
            MutableLiveData<String> pageTitle = viewModel != null ? viewModel.getPageTitle() : viewModelPageTitle;
            updateLiveDataRegistration(1, pageTitle);
            if (pageTitle != null) {
                viewModelPageTitleGetValue = pageTitle.getValue();
            }
            // TextUtils.isEmpty is true for both null and "", so either one counts as no title.
            viewModelPageTitleNotEmpty = !TextUtils.isEmpty(viewModelPageTitleGetValue);
        } else {
            viewModelPageTitleNotEmpty = false;
        }
        long pageTitleDirtyFlags = dirtyFlags & 0x28022L;
        int viewModelPageTitleVisibility;
        // The title shows only when ad is enabled and the title is non-empty. For example,
        // adEnabled true with title "abc" gives VISIBLE; adEnabled false gives GONE whatever the
        // title; title "" gives GONE.
        if (pageTitleDirtyFlags != 0) {
            if (!viewModelAdEnabledGetValue) {
                viewModelPageTitleNotEmpty = false;
            }
            if (pageTitleDirtyFlags != 0) {
                dirtyFlags |= viewModelPageTitleNotEmpty ? 0x200000L : 0x100000L;
            }
            viewModelPageTitleVisibility = viewModelPageTitleNotEmpty ? View.VISIBLE : View.GONE;
        } else {
            viewModelPageTitleVisibility = 0;
        }

        // The listeners are fixed objects, so attaching them once on a full rebind is enough;
        // view-model or LiveData changes leave them in place.
        if ((dirtyFlags & 0x20000L) != 0) {
            this.adButton.setOnClickListener(mCallback5);
            this.shareTv.setOnClickListener(mCallback4);
            this.answerHintTv.setOnClickListener(mCallback3);
            this.cjButton.setOnClickListener(mCallback2);
            this.submitButton.setOnClickListener(mCallback7);
            this.answerSignIv.setOnClickListener(mCallback6);
            // loadingView gets source id 8, which maps to the reload action.
            this.loadingView.setOnClickListener(mCallback8);
            this.mboundView2.setOnClickListener(mCallback1);
        }
        // Each write below uses the same mask as the branch that computed its value, so a
        // placeholder from a skipped branch never reaches a view.
        if ((dirtyFlags & 0x2a000L) != 0) {
            TextViewBindingAdapter.setText(this.shareTv, viewModelShareTextGetValue);
        }
        if ((dirtyFlags & 0x28400L) != 0) {
            TextViewBindingAdapter.setText(this.adDayCountTv, viewModelDayTextGetValue);
        }
        if ((dirtyFlags & 0x28200L) != 0) {
            TextViewBindingAdapter.setText(this.answerHintTv, viewModelAnswerHintGetValue);
        }
        if ((dirtyFlags & 0x28004L) != 0) {
            // The three views given the inverse value keep their space when hidden, while
            // mboundView4 and signInIv are removed entirely.
            this.cjButton.setVisibility(viewModelPassEnabledInvisibility);
            this.mboundView4.setVisibility(viewModelPassEnabledVisibility);
            this.tipTv.setVisibility(viewModelPassEnabledInvisibility);
            this.signInIv.setVisibility(viewModelPassEnabledVisibility);
            this.partTimeProgressBar.setVisibility(viewModelPassEnabledInvisibility);
        }
        // submitButton and fastPassBg appear and disappear together, following answerSubmitted.
        if ((dirtyFlags & 0x29000L) != 0) {
            this.submitButton.setVisibility(viewModelAnswerSubmittedVisibility);
            this.fastPassBg.setVisibility(viewModelAnswerSubmittedVisibility);
        }
        if ((dirtyFlags & 0x28040L) != 0) {
            TextViewBindingAdapter.setText(this.fastPassBg, viewModelNextDescGetValue);
        }
        if ((dirtyFlags & 0x28020L) != 0) {
            this.coinContainer.setVisibility(viewModelAdEnabledVisibility);
            this.cgProgressBar.setVisibility(viewModelAdEnabledVisibility);
        }
        // mboundView13's visibility and its HTML text below come from two different LiveData and
        // update independently.
        if ((dirtyFlags & 0x28001L) != 0) {
            this.mboundView13.setVisibility(viewModelSignedInVisibility);
        }
        if ((dirtyFlags & 0x28080L) != 0) {
            TextViewBindingAdapter.setText(this.mboundView13, viewModelSignInTextFromHtml);
        }
        if ((dirtyFlags & 0x28008L) != 0) {
            TextViewBindingAdapter.setText(this.mboundView21, viewModelInviteCodeFromHtml);
        }
        if ((dirtyFlags & 0x28800L) != 0) {
            TextViewBindingAdapter.setText(this.mboundView7, viewModelAnswerTitleGetValue);
        }
        // mboundView8's text and its visibility below are driven separately, by userName and by
        // loading.
        if ((dirtyFlags & 0x2c000L) != 0) {
            TextViewBindingAdapter.setText(this.mboundView8, viewModelUserNameGetValue);
        }
        if ((dirtyFlags & 0x28010L) != 0) {
            this.mboundView8.setVisibility(viewModelLoadingVisibility);
        }
        if ((dirtyFlags & 0x28100L) != 0) {
            TextViewBindingAdapter.setText(this.tipTv, viewModelTipTextGetValue);
        }
        // The text is written whenever pageTitle changes, even while the visibility below keeps
        // the view hidden.
        if ((dirtyFlags & 0x28002L) != 0) {
            TextViewBindingAdapter.setText(this.passRedTv, viewModelPageTitleGetValue);
        }
        if ((dirtyFlags & 0x28022L) != 0) {
            this.passRedTv.setVisibility(viewModelPageTitleVisibility);
        }
    }

    /**
     * Reads mFragment once into a local, then dispatches on the id given to each ClickDispatcher.
     * A null fragment makes every click a no-op, and an unknown id falls through to default.
     */
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // Fragment != null
        boolean fragmentJavaLangObjectNull = false;
        // Fragment
        com.garrilix.answer.mvvm.ui.fragment.AnswerQYFragment fragment = mFragment;

        switch(sourceId) {
            // Id 1 comes from mboundView2.
            case 1: {
                // fragment != null
                fragmentJavaLangObjectNull = (fragment) != (null);
                if (fragmentJavaLangObjectNull) {

                    fragment.exitPage();
                }
                break;
            }
            // Id 2 comes from cjButton.
            case 2: {
                // fragment != null
                fragmentJavaLangObjectNull = (fragment) != (null);
                if (fragmentJavaLangObjectNull) {

                    fragment.showRewardDialog();
                }
                break;
            }
            // Id 3 comes from answerHintTv.
            case 3: {
                // fragment != null
                fragmentJavaLangObjectNull = (fragment) != (null);
                if (fragmentJavaLangObjectNull) {

                    fragment.showIdiomGuide();
                }
                break;
            }
            // Id 4 comes from shareTv, which calls the same fragment method as id 6.
            case 4: {
                // fragment != null
                fragmentJavaLangObjectNull = (fragment) != (null);
                if (fragmentJavaLangObjectNull) {

                    fragment.onSignDialogClick();
                }
                break;
            }
            // Id 5 comes from adButton.
            case 5: {
                // fragment != null
                fragmentJavaLangObjectNull = (fragment) != (null);
                if (fragmentJavaLangObjectNull) {

                    fragment.onAdPassClick();
                }
                break;
            }
            // Id 6 comes from answerSignIv.
            case 6: {
                // fragment != null
                fragmentJavaLangObjectNull = (fragment) != (null);
                if (fragmentJavaLangObjectNull) {

                    fragment.onSignDialogClick();
                }
                break;
            }
            // Id 7 comes from submitButton.
            case 7: {
                // fragment != null
                fragmentJavaLangObjectNull = (fragment) != (null);
                if (fragmentJavaLangObjectNull) {

                    fragment.onSubmitClick();
                }
                break;
            }
            // Id 8 comes from loadingView.
            case 8: {
                // fragment != null
                fragmentJavaLangObjectNull = (fragment) != (null);
                if (fragmentJavaLangObjectNull) {

                    fragment.onLoadAgainClick();
                }
                break;
            }
            default:
                break;
        }
    }
}
