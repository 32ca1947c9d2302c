/*
 * Binds a new-user screen: six LiveData of a view model drive an image on backIv and the text of
 * four TextViews, and two click listeners forward taps to a click handler. Setters and LiveData
 * change callbacks OR bits into mDirtyFlags under the object lock and request a rebind.
 * executeBindings then snapshots and clears the bits, and redoes only the reads and view updates
 * whose masks match. Each LiveData is observed in its own local slot, 0 to 5, so a value change
 * comes back through onFieldChange and marks that slot's bit. The click handler is read only when
 * a click arrives.
 */
package com.garrilix.walk.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.garrilix.walk.BR;
import com.garrilix.walk.R;

import unnamed.BindingAdapters;
import unnamed.ClickCallback;

/**
 * Implements ClickCallback.Listener so the two click callbacks created in the constructor report
 * back into _internalCallbackOnClick by their numbers.
 */
public class FragmentNewUserBindingImpl extends FragmentNewUserBinding implements ClickCallback.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Gives the views found by id slots 7 to 17 of the bindings array; slots 0 to 6 hold the root
     * and the views found by their layout tags.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.flTranslucent, 7);
        sViewsWithIds.put(R.id.top_bg, 8);
        sViewsWithIds.put(R.id.flHead, 9);
        sViewsWithIds.put(R.id.ivHead, 10);
        sViewsWithIds.put(R.id.appCompatImageView, 11);
        sViewsWithIds.put(R.id.textView6, 12);
        sViewsWithIds.put(R.id.textView9, 13);
        sViewsWithIds.put(R.id.textView11, 14);
        sViewsWithIds.put(R.id.rvMore, 15);
        sViewsWithIds.put(R.id.flAd, 16);
        sViewsWithIds.put(R.id.rvUser, 17);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    // listeners
    @Nullable
    private final View.OnClickListener mCallback1;
    @Nullable
    private final View.OnClickListener mCallback2;

    public FragmentNewUserBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the view tree into an array of 18 slots, one more than the highest
        // slot, 17, before the private constructor casts them.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds));
    }
    private FragmentNewUserBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 6 is the count of local field slots, 0 to 5, one per LiveData registered in
        // executeBindings. The casts are positional, so they must follow the base constructor's
        // parameter order; a slot holding another view type throws ClassCastException here.
        super(bindingComponent, root, 6
            , (androidx.appcompat.widget.AppCompatImageView) bindings[11]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[3]
            , (com.hjq.shape.layout.ShapeFrameLayout) bindings[16]
            , (com.hjq.shape.layout.ShapeFrameLayout) bindings[9]
            , (android.widget.FrameLayout) bindings[7]
            , (android.widget.TextView) bindings[2]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[10]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[6]
            , (androidx.recyclerview.widget.RecyclerView) bindings[15]
            , (androidx.recyclerview.widget.RecyclerView) bindings[17]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[12]
            , (com.garrilix.walk.widget.NumberTextView) bindings[4]
            , (android.widget.TextView) bindings[13]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[8]
            , (android.widget.TextView) bindings[1]
            );
        // These seven views, the root included, were found by their tags in slots 0 to 6; the tags
        // are cleared once the views are mapped.
        this.backIv.setTag(null);
        this.titleTv.setTag(null);
        this.rightIconIv.setTag(null);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.subtitleTv.setTag(null);
        this.balanceTv.setTag(null);
        this.actionTv.setTag(null);
        // Stores this binding on the root view so it can be looked up from that view later.
        setRootTag(root);
        // listeners
        mCallback1 = new unnamed.ClickCallback(this, 1);
        mCallback2 = new unnamed.ClickCallback(this, 2);
        // Replaces the all-ones start value of mDirtyFlags with 0x100 and schedules the first
        // pass, which does every update and attaches the listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning instead of ORing loses nothing, because 0x100 is part of every mask
                // executeBindings tests (0x17f, 0x161, 0x142, 0x144, 0x148, 0x150, 0x100), so it
                // alone triggers every update.
                mDirtyFlags = 0x100L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending until executeBindings clears the field under the same
            // lock.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Sets a variable by its BR id. An unknown id returns false and changes nothing; an object
        // of the wrong type throws ClassCastException in the cast, while null is passed on to the
        // setter.
        boolean variableSet = true;
        if (BR.viewModel == variableId) {
            setViewModel((com.garrilix.walk.home.viewmodel.NewUserViewModel) variable);
        }
        else if (BR.clickHandler == variableId) {
            setClickHandler((com.garrilix.walk.home.fragment.NewUserFragment.ClickHandler) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slots follow the updateLiveDataRegistration calls in executeBindings: 0 holds
        // getErrorMessage, 1 getUserName, 2 getNickName, 3 getAccountId, 4 getTitle and 5
        // getLoading, and each handler sets bit 1 << slot. An unknown slot returns false, so no
        // rebind is asked for.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelTitle((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeViewModelSubtitle((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeViewModelAmount((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 3 :
                return onChangeViewModelPrice((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 4 :
                return onChangeViewModelHint((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 5 :
                return onChangeViewModelEnabled((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    /**
     * Only BR._all, the id a LiveData change arrives with, marks the bit and returns true to ask
     * for a rebind; any other id returns false. Slot 0's bit, 0x1, is in mask 0x161, so a new
     * error value refreshes backIv.
     */
    private boolean onChangeViewModelTitle(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelTitle, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
                return true;
        }
            return false;
    }
    /**
     * Slot 1 (getUserName): 0x2 is in mask 0x142, whose step sets titleTv.
     */
    private boolean onChangeViewModelSubtitle(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelSubtitle, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
                return true;
        }
            return false;
    }
    /**
     * Slot 2 (getNickName): 0x4 is in mask 0x144, whose step sets balanceTv.
     */
    private boolean onChangeViewModelAmount(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelAmount, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
                    }
                return true;
        }
            return false;
    }
    /**
     * Slot 3 (getAccountId): 0x8 is in mask 0x148, whose step sets subtitleTv.
     */
    private boolean onChangeViewModelPrice(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelPrice, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
                    }
                return true;
        }
            return false;
    }
    /**
     * Slot 4 (getTitle): 0x10 is in mask 0x150, whose step sets actionTv.
     */
    private boolean onChangeViewModelHint(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelHint, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
                    }
                return true;
        }
            return false;
    }
    /**
     * Slot 5 (getLoading): 0x20 is in mask 0x161, so a loading change refreshes backIv's drawable
     * together with the error text.
     */
    private boolean onChangeViewModelEnabled(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelEnabled, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
                    }
                return true;
        }
            return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Takes the bits and clears them in one locked step, so a change that lands during this
        // pass sets fresh bits and asks for another pass rather than being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Read once so the whole pass uses one view model. If it is null, every LiveData and value
        // below stays null and each slot is registered with null, which drops its observer.
        com.garrilix.walk.home.viewmodel.NewUserViewModel viewModel = mViewModel;
        java.lang.String viewModelErrorGet = null;
        android.graphics.drawable.Drawable viewModelLoadingPicUserBg2PicUserBg7 = null;
        java.lang.String viewModelAmountGet = null;
        java.lang.String viewModelHintGet = null;
        java.lang.String viewModelPriceGet = null;
        java.lang.String viewModelTitleGet = null;

        // 0x17f is every bit but 0x80: the six LiveData bits, viewModel (0x40) and invalidate all
        // (0x100). Each inner mask is one LiveData bit plus 0x40 and 0x100, so a new view model or
        // a full invalidation re-reads all six LiveData.
        if ((dirtyFlags & 0x17fL) != 0) {

            // 0x161 = 0x100 | 0x40 | 0x20 | 0x1: the error and loading LiveData are handled
            // together because both feed the one setImageUrl call.
            if ((dirtyFlags & 0x161L) != 0) {
                androidx.lifecycle.LiveData<java.lang.String> viewModelError = null;
                androidx.lifecycle.LiveData<java.lang.Boolean> viewModelLoading = null;
                java.lang.Boolean viewModelLoadingGet = null;

                if (viewModel != null) {
                    // read viewModel.error
                    viewModelError = viewModel.getErrorMessage();
                    // read viewModel.loading
                    viewModelLoading = viewModel.getLoading();
                }
                // Registering on each pass moves the observer from any earlier view model's
                // LiveData to the current one, so later value changes reach onFieldChange in slots
                // 0 and 5.
                updateLiveDataRegistration(0, viewModelError);
                updateLiveDataRegistration(5, viewModelLoading);

                if (viewModelError != null) {
                    // read viewModel.error.getValue()
                    viewModelErrorGet = viewModelError.getValue();
                }
                if (viewModelLoading != null) {
                    // read viewModel.loading.getValue()
                    viewModelLoadingGet = viewModelLoading.getValue();
                }

                // read viewModel.loading.getValue().booleanValue()
                boolean viewModelLoadingGetBooleanUnbox = androidx.databinding.ViewDataBinding.safeUnbox(viewModelLoadingGet);
                if ((dirtyFlags & 0x161L) != 0) {
                    if (viewModelLoadingGetBooleanUnbox) {
                            dirtyFlags |= 0x400L;
                    }
                    else {
                            dirtyFlags |= 0x200L;
                    }
                }

                // safeUnbox turns a null Boolean into false, so a missing or unset loading value
                // picks pic_user_bg7 and true picks pic_user_bg2; the drawable is resolved with
                // backIv's context.
                viewModelLoadingPicUserBg2PicUserBg7 = androidx.appcompat.content.res.AppCompatResources.getDrawable(this.backIv.getContext(), ((viewModelLoadingGetBooleanUnbox) ? (R.drawable.pic_user_bg2) : (R.drawable.pic_user_bg7)));
            }

            if ((dirtyFlags & 0x142L) != 0) {
                androidx.lifecycle.LiveData<java.lang.String> viewModelAmount = null;

                if (viewModel != null) {
                    // read viewModel.amount
                    viewModelAmount = viewModel.getUserName();
                }
                updateLiveDataRegistration(1, viewModelAmount);

                if (viewModelAmount != null) {
                    // read viewModel.amount.getValue()
                    viewModelAmountGet = viewModelAmount.getValue();
                }
            }
            if ((dirtyFlags & 0x144L) != 0) {
                androidx.lifecycle.LiveData<java.lang.String> viewModelHint = null;

                if (viewModel != null) {
                    // read viewModel.hint
                    viewModelHint = viewModel.getNickName();
                }
                updateLiveDataRegistration(2, viewModelHint);

                if (viewModelHint != null) {
                    // read viewModel.hint.getValue()
                    viewModelHintGet = viewModelHint.getValue();
                }
            }
            if ((dirtyFlags & 0x148L) != 0) {
                androidx.lifecycle.LiveData<java.lang.String> viewModelPrice = null;

                if (viewModel != null) {
                    // read viewModel.price
                    viewModelPrice = viewModel.getAccountId();
                }
                updateLiveDataRegistration(3, viewModelPrice);

                if (viewModelPrice != null) {
                    // read viewModel.price.getValue()
                    viewModelPriceGet = viewModelPrice.getValue();
                }
            }
            if ((dirtyFlags & 0x150L) != 0) {
                androidx.lifecycle.LiveData<java.lang.String> viewModelTitle = null;

                if (viewModel != null) {
                    // read viewModel.title
                    viewModelTitle = viewModel.getTitle();
                }
                updateLiveDataRegistration(4, viewModelTitle);

                if (viewModelTitle != null) {
                    // read viewModel.title.getValue()
                    viewModelTitleGet = viewModelTitle.getValue();
                }
            }
        }
        // Listeners are attached only on a full invalidation; since the callbacks are final and
        // look up the handler at click time, attaching them once is enough.
        if ((dirtyFlags & 0x100L) != 0) {
            this.backIv.setOnClickListener(mCallback1);
            this.rightIconIv.setOnClickListener(mCallback2);
        }
        if ((dirtyFlags & 0x161L) != 0) {
                // With a null view model this still runs, with null error text and pic_user_bg7.
                BindingAdapters.setImageUrl(this.backIv, viewModelErrorGet, viewModelLoadingPicUserBg2PicUserBg7);
        }
        if ((dirtyFlags & 0x142L) != 0) {
                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleTv, viewModelAmountGet);
        }
        if ((dirtyFlags & 0x148L) != 0) {
                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.subtitleTv, viewModelPriceGet);
        }
        if ((dirtyFlags & 0x144L) != 0) {
                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.balanceTv, viewModelHintGet);
        }
        if ((dirtyFlags & 0x150L) != 0) {
                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.actionTv, viewModelTitleGet);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId, android.view.View callbackArg_0) {
        boolean clickHandlerBackToMainAndClickHandlerClaimClick;
        // Copied to a local so the null check and the call see the same handler.
        com.garrilix.walk.home.fragment.NewUserFragment.ClickHandler clickHandler = mClickHandler;

        // Callback 1, on backIv, calls onClaimClick and callback 2, on rightIconIv, calls
        // onBackToMain; with no handler set a click does nothing.
        switch(sourceId) {
            case 2: {
                if ((clickHandler) != null) {
                    clickHandler.onBackToMain();
                }
                break;
            }
            case 1: {
                clickHandlerBackToMainAndClickHandlerClaimClick = ((clickHandler) != null);
                if (clickHandlerBackToMainAndClickHandlerClaimClick) {
                    clickHandler.onClaimClick();
                }
                break;
            }
        }
    }
    // dataBindings
    @Override
    public void setViewModel(@Nullable com.garrilix.walk.home.viewmodel.NewUserViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x40 is in every LiveData mask, so the next pass reads and registers all six
            // LiveData of the new view model; notifyPropertyChanged tells observers of this
            // binding that viewModel changed.
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }
    @Override
    public void setClickHandler(@Nullable com.garrilix.walk.home.fragment.NewUserFragment.ClickHandler ClickHandler) {
        this.mClickHandler = ClickHandler;
        synchronized(this) {
            // No mask in executeBindings tests 0x80; the new handler takes effect because clicks
            // read mClickHandler when they happen.
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(BR.clickHandler);
        super.requestRebind();
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.getErrorMessage()
        flag 1 (0x2L): viewModel.getUserName()
        flag 2 (0x4L): viewModel.getNickName()
        flag 3 (0x8L): viewModel.getAccountId()
        flag 4 (0x10L): viewModel.getTitle()
        flag 5 (0x20L): viewModel.getLoading()
        flag 6 (0x40L): viewModel
        flag 7 (0x80L): clickHandler
        flag 8 (0x100L): invalidate all
        flag 9 (0x200L): viewModel.loading.getValue() is false
        flag 10 (0x400L): viewModel.loading.getValue() is true
    flag mapping end*/
}
