/*
 * Binds the music-play fragment layout to a view model and a click handler, and does the same for
 * a nested keep-time binding. Setters and LiveData changes each set a bit in mDirtyFlags and then
 * ask for a rebind. executeBindings later takes a snapshot of those bits, reads only the
 * view-model values whose bits are set, and pushes visibility, text and listeners to the views.
 * Five ClickCallback instances share one dispatcher, _internalCallbackOnClick, which picks a
 * handler method by callback id. The included binding gets the same view model, handler and
 * lifecycle owner, and it is flushed at the end of every pass.
 */
package com.garrilix.walk.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.garrilix.walk.BR;
import com.garrilix.walk.R;

import unnamed.ClickCallback;

public class ToolFragmentMusicPlayBindingImpl extends ToolFragmentMusicPlayBinding implements ClickCallback.Listener {

    /**
     * Layout include table, built once for the class and read by mapBindings each time an instance
     * is created.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Thirteen binding slots in all. Slot 9 (controlLayout) holds the included keep-time
        // layout, and that binding lands in slot 10.
        sIncludes = new ViewDataBinding.IncludedLayouts(13);
        sIncludes.setIncludes(9, 
            new String[] {"view_select_music_keep_time"},
            new int[] {10},
            new int[] {R.layout.view_select_music_keep_time});
        // Maps views that carry an id but no binding expression to their slots, so the base class
        // can still expose them as fields (slot 11 a FrameLayout, slot 12 an ImageView).
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.flTranslucent, 11);
        sViewsWithIds.put(R.id.musicIv, 12);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    /**
     * Image bound in slot 1; callback 1 routes its clicks to onCloseClick.
     */
    @NonNull
    private final android.widget.ImageView mboundView1;
    // listeners
    @Nullable
    private final View.OnClickListener mCallback4;
    /**
     * Each callback carries the id that _internalCallbackOnClick switches on: 1 is the slot 1
     * image, 2 is secondImage, 3 is thirdImage, 4 is actionButton and 5 is shapeLinearLayout.
     */
    @Nullable
    private final View.OnClickListener mCallback2;
    @Nullable
    private final View.OnClickListener mCallback3;
    @Nullable
    private final View.OnClickListener mCallback1;
    @Nullable
    private final View.OnClickListener mCallback5;
    /**
     * Bit layout: 0x1 isPlaying, 0x2 isLooping, 0x4 progress text, 0x8 the included binding, 0x10
     * music data, 0x20 slot 5 (the loading LiveData), 0x40 viewModel, 0x80 handler, 0x100 full
     * rebind. It starts with every bit set, and the constructor's invalidateAll resets it to
     * 0x100.
     */
    private long mDirtyFlags = -1L;
    public ToolFragmentMusicPlayBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The 13 is the total number of binding slots. mapBindings fills an array indexed by the
        // slot numbers used in the private constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private ToolFragmentMusicPlayBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 6 is the number of observed local fields, slots 0 to 5, which onFieldChange switches
        // on. The casts follow the slot numbering, so slot 10, for example, is the included
        // keep-time binding.
        super(bindingComponent, root, 6
            , (com.hjq.shape.layout.ShapeLinearLayout) bindings[7]
            , (android.widget.FrameLayout) bindings[11]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
            , (android.widget.TextView) bindings[8]
            , (android.widget.ImageView) bindings[12]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[9]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.ImageView) bindings[5]
            , (com.garrilix.walk.databinding.ViewSelectMusicKeepTimeBinding) bindings[10]
            , (android.widget.TextView) bindings[3]
            , (com.hjq.shape.view.ShapeButton) bindings[6]
            );
        // Clears the tag that mapBindings used to locate each bound view.
        this.shapeLinearLayout.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.ImageView) bindings[1];
        this.mboundView1.setTag(null);
        this.constraintLayout.setTag(null);
        this.titleText.setTag(null);
        this.controlLayout.setTag(null);
        this.secondImage.setTag(null);
        this.thirdImage.setTag(null);
        // Registers the include as a child of this binding, so rebind requests from the include
        // are forwarded here.
        setContainedBinding(this.include);
        this.timeText.setTag(null);
        this.actionButton.setTag(null);
        // Links the root view to this binding, so a later lookup by view returns it.
        setRootTag(root);
        // listeners
        mCallback4 = new ClickCallback(this, 4);
        mCallback2 = new ClickCallback(this, 2);
        mCallback3 = new ClickCallback(this, 3);
        mCallback1 = new ClickCallback(this, 1);
        mCallback5 = new ClickCallback(this, 5);
        // A full invalidation at the end of construction makes the first pass attach all listeners
        // and read every view-model value.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // This assigns rather than ORs. 0x100 alone is enough because every mask tested in
        // executeBindings includes it, so the next pass recomputes everything.
        synchronized(this) {
                mDirtyFlags = 0x100L;
        }
        // The include keeps its own flags, so it needs a separate invalidation to rebind fully as
        // well.
        include.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the included binding counts as pending work for this one.
        if (include.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Unknown variable ids return false, so the caller can tell that the variable does not
        // belong to this layout.
        boolean variableSet = true;
        if (BR.viewModel == variableId) {
            setViewModel((com.garrilix.walk.music.viewmodel.ToolMusicPlayViewModel) variable);
        }
        else if (BR.handler == variableId) {
            setFragment((com.garrilix.walk.music.fragment.ToolMusicPlayFragment.PlayerClickHandler) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.garrilix.walk.music.viewmodel.ToolMusicPlayViewModel ViewModel) {
        // Bit 0x40 makes the next pass read every LiveData again from the new view model, move the
        // observers onto it, and pass the model to the include.
        this.viewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }
    @Override
    public void setFragment(@Nullable com.garrilix.walk.music.fragment.ToolMusicPlayFragment.PlayerClickHandler Fragment) {
        this.fragment = Fragment;
        synchronized(this) {
            // The handler bit only drives include.setHandler. Clicks in this layout read the fragment variable
            // at the moment they happen.
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(BR.handler);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        // Forwarding the owner ties LiveData observation in the included layout to the same
        // lifecycle as this one.
        super.setLifecycleOwner(lifecycleOwner);
        include.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot number passed to updateLiveDataRegistration in executeBindings.
        // A true return tells the base class that a rebind is needed.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelIsPlaying((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 1 :
                return onChangeViewModelIsLooping((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 2 :
                return onChangeViewModelKeepTimeText((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 3 :
                return onChangeKeepTimeBinding((com.garrilix.walk.databinding.ViewSelectMusicKeepTimeBinding) object, fieldId);
            case 4 :
                return onChangeViewModelCurrentMusic((androidx.lifecycle.MutableLiveData<com.garrilix.walk.music.data.MusicData>) object, fieldId);
            case 5 :
                return onChangeViewModelIsEmpty((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    /**
     * LiveData changes arrive with BR._all. Any other field id leaves the flags untouched and
     * returns false.
     */
    private boolean onChangeViewModelIsPlaying(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelIsPlaying, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelIsLooping(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelIsLooping, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelKeepTimeText(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelKeepTimeText, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeKeepTimeBinding(com.garrilix.walk.databinding.ViewSelectMusicKeepTimeBinding KeepTimeBinding, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelCurrentMusic(androidx.lifecycle.MutableLiveData<com.garrilix.walk.music.data.MusicData> ViewModelCurrentMusic, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 5 is registered with viewModel.isLoading(), so this bit drives the shapeLinearLayout
     * and actionButton visibility pair.
     */
    private boolean onChangeViewModelIsEmpty(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelIsEmpty, int fieldId) {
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
        synchronized(this) {
            // Copying the bits and zeroing them under the lock means that changes arriving while
            // views update set fresh bits for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        androidx.lifecycle.LiveData<java.lang.Boolean> viewModelIsPlaying = null;
        java.lang.Boolean viewModelIsPlayingBoolean = null;
        boolean viewModelIsPlayingUnboxed = false;
        int viewModelIsPlayingViewINVISIBLEViewVISIBLE = 0;
        int viewModelIsPlayingViewVISIBLEViewINVISIBLE = 0;
        androidx.lifecycle.LiveData<java.lang.Boolean> viewModelIsLooping = null;
        java.lang.Boolean viewModelIsLoopingBoolean = null;
        boolean viewModelIsLoopingUnboxed = false;
        int viewModelIsLoopingViewVISIBLEViewGONE = 0;
        int viewModelIsLoopingViewGONEViewVISIBLE = 0;
        androidx.lifecycle.LiveData<java.lang.String> viewModelKeepTimeText = null;
        java.lang.String viewModelKeepTimeTextGetValue = null;
        androidx.lifecycle.LiveData<com.garrilix.walk.music.data.MusicData> viewModelCurrentMusic = null;
        com.garrilix.walk.music.data.MusicData viewModelCurrentMusicGetValue = null;
        java.lang.String viewModelCurrentMusicMusicName = null;
        androidx.lifecycle.LiveData<java.lang.Boolean> viewModelLoading = null;
        java.lang.Boolean viewModelLoadingBoolean = null;
        boolean viewModelLoadingUnboxed = false;
        int viewModelLoadingViewINVISIBLEViewVISIBLE = 0;
        int viewModelLoadingViewVISIBLEViewINVISIBLE = 0;
        // The variables are read once into locals, so every step of this pass uses the same view
        // model and handler.
        com.garrilix.walk.music.viewmodel.ToolMusicPlayViewModel viewModel = this.viewModel;
        com.garrilix.walk.music.fragment.ToolMusicPlayFragment.PlayerClickHandler fragment = this.fragment;

        // 0x177 covers every bit that needs a view-model read and leaves out 0x80 and 0x8. A
        // handler-only change (0x80) therefore skips all reads and only reaches
        // include.setHandler.
        if ((dirtyFlags & 0x177L) != 0) {
                // 0x141 means a full rebind, a new view model or an isPlaying change. Example:
                // isPlaying posting true sets only 0x1, so this block and the matching visibility
                // step run, giving constraintLayout INVISIBLE and controlLayout VISIBLE, while
                // every other block is skipped.
                if ((dirtyFlags & 0x141L) != 0) {
                        if (viewModel != null) {
                            // read viewModel.isPlaying()
                            viewModelIsPlaying = viewModel.isPlaying();
                        }
                    // Registering on each pass moves the slot 0 observer to the current LiveData.
                    // With no view model the LiveData stays null, and the value below falls back
                    // to false.
                    updateLiveDataRegistration(0, viewModelIsPlaying);


                    // A missing LiveData or a null value unboxes to false. constraintLayout then shows
                    // and controlLayout becomes INVISIBLE.
                    if (viewModelIsPlaying != null) {
                        // read viewModel.isPlaying().getValue()
                        viewModelIsPlayingBoolean = viewModelIsPlaying.getValue();
                    }

                        // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.isPlaying().getValue())
                        viewModelIsPlayingUnboxed = androidx.databinding.ViewDataBinding.safeUnbox(viewModelIsPlayingBoolean);
                    if((dirtyFlags & 0x141L) != 0) {
                        if(viewModelIsPlayingUnboxed) {
                                dirtyFlags |= 0x1000L;
                                dirtyFlags |= 0x10000L;
                        }
                        else {
                                dirtyFlags |= 0x800L;
                                dirtyFlags |= 0x8000L;
                        }
                    }
                        // read viewModel.isPlaying().getValue()) ? View.INVISIBLE : View.VISIBLE
                    viewModelIsPlayingViewINVISIBLEViewVISIBLE = ((viewModelIsPlayingUnboxed) ? (android.view.View.INVISIBLE) : (android.view.View.VISIBLE));
                        // read viewModel.isPlaying().getValue()) ? View.VISIBLE : View.INVISIBLE
                    viewModelIsPlayingViewVISIBLEViewINVISIBLE = ((viewModelIsPlayingUnboxed) ? (android.view.View.VISIBLE) : (android.view.View.INVISIBLE));
                }
                // Looping true gives secondImage VISIBLE and thirdImage GONE. False swaps them,
                // and GONE means the hidden image takes no layout space.
                if ((dirtyFlags & 0x142L) != 0) {
                        if (viewModel != null) {
                            // read viewModel.isLooping()
                            viewModelIsLooping = viewModel.isLooping();
                        }
                    updateLiveDataRegistration(1, viewModelIsLooping);


                    if (viewModelIsLooping != null) {
                        // read viewModel.isLooping().getValue()
                        viewModelIsLoopingBoolean = viewModelIsLooping.getValue();
                    }

                        // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.isLooping().getValue())
                        viewModelIsLoopingUnboxed = androidx.databinding.ViewDataBinding.safeUnbox(viewModelIsLoopingBoolean);
                    if((dirtyFlags & 0x142L) != 0) {
                        if(viewModelIsLoopingUnboxed) {
                                dirtyFlags |= 0x400L;
                                dirtyFlags |= 0x40000L;
                        }
                        else {
                                dirtyFlags |= 0x200L;
                                dirtyFlags |= 0x20000L;
                        }
                    }
                        // read viewModel.isLooping().getValue()) ? View.VISIBLE : View.GONE
                    viewModelIsLoopingViewVISIBLEViewGONE = ((viewModelIsLoopingUnboxed) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                        // read viewModel.isLooping().getValue()) ? View.GONE : View.VISIBLE
                    viewModelIsLoopingViewGONEViewVISIBLE = ((viewModelIsLoopingUnboxed) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
                }
                // The progress text is written to titleText. A null LiveData or a null value sets
                // the text to null.
                if ((dirtyFlags & 0x144L) != 0) {
                        if (viewModel != null) {
                            // read viewModel.getProgressText()
                            viewModelKeepTimeText = viewModel.getProgressText();
                        }
                    updateLiveDataRegistration(2, viewModelKeepTimeText);


                    if (viewModelKeepTimeText != null) {
                        // read viewModel.getProgressText().getValue()
                        viewModelKeepTimeTextGetValue = viewModelKeepTimeText.getValue();
                    }
                }
                // Either the LiveData or its MusicData value may be null. In both cases the name
                // stays null and timeText is set to null.
                if ((dirtyFlags & 0x150L) != 0) {
                        if (viewModel != null) {
                            // read viewModel.getMusicData()
                            viewModelCurrentMusic = viewModel.getMusicData();
                        }
                    updateLiveDataRegistration(4, viewModelCurrentMusic);


                    if (viewModelCurrentMusic != null) {
                        // read viewModel.getMusicData().getValue()
                        viewModelCurrentMusicGetValue = viewModelCurrentMusic.getValue();
                    }


                    if (viewModelCurrentMusicGetValue != null) {
                        // read viewModel.getMusicData().getValue().getMusicName()
                        viewModelCurrentMusicMusicName = viewModelCurrentMusicGetValue.getMusicName();
                    }
                }
                // Loading true makes shapeLinearLayout VISIBLE and actionButton INVISIBLE. False
                // reverses this, so whenever this step runs exactly one of the two shows.
                if ((dirtyFlags & 0x160L) != 0) {
                        if (viewModel != null) {
                            // read viewModel.isLoading()
                            viewModelLoading = viewModel.isLoading();
                        }
                    updateLiveDataRegistration(5, viewModelLoading);


                    if (viewModelLoading != null) {
                        // read viewModel.isLoading().getValue()
                        viewModelLoadingBoolean = viewModelLoading.getValue();
                    }

                        // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.isLoading().getValue())
                        viewModelLoadingUnboxed = androidx.databinding.ViewDataBinding.safeUnbox(viewModelLoadingBoolean);
                    if((dirtyFlags & 0x160L) != 0) {
                        if(viewModelLoadingUnboxed) {
                                dirtyFlags |= 0x4000L;
                                dirtyFlags |= 0x100000L;
                        }
                        else {
                                dirtyFlags |= 0x2000L;
                                dirtyFlags |= 0x80000L;
                        }
                    }
                        // read viewModel.isLoading().getValue()) ? View.INVISIBLE : View.VISIBLE
                    viewModelLoadingViewINVISIBLEViewVISIBLE = ((viewModelLoadingUnboxed) ? (android.view.View.INVISIBLE) : (android.view.View.VISIBLE));
                        // read viewModel.isLoading().getValue()) ? View.VISIBLE : View.INVISIBLE
                    viewModelLoadingViewVISIBLEViewINVISIBLE = ((viewModelLoadingUnboxed) ? (android.view.View.VISIBLE) : (android.view.View.INVISIBLE));
                }
        }
        // Listeners are attached only on a full rebind. They read the fragment variable at click time, so a
        // later handler change needs no reattachment.
        if ((dirtyFlags & 0x100L) != 0) {

            this.shapeLinearLayout.setOnClickListener(mCallback5);
            this.mboundView1.setOnClickListener(mCallback1);
            this.secondImage.setOnClickListener(mCallback2);
            this.thirdImage.setOnClickListener(mCallback3);
            this.actionButton.setOnClickListener(mCallback4);
        }
        if ((dirtyFlags & 0x160L) != 0) {

            this.shapeLinearLayout.setVisibility(viewModelLoadingViewVISIBLEViewINVISIBLE);
            this.actionButton.setVisibility(viewModelLoadingViewINVISIBLEViewVISIBLE);
        }
        if ((dirtyFlags & 0x141L) != 0) {

            this.constraintLayout.setVisibility(viewModelIsPlayingViewINVISIBLEViewVISIBLE);
            this.controlLayout.setVisibility(viewModelIsPlayingViewVISIBLEViewINVISIBLE);
        }
        if ((dirtyFlags & 0x144L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleText, viewModelKeepTimeTextGetValue);
        }
        if ((dirtyFlags & 0x142L) != 0) {

            this.secondImage.setVisibility(viewModelIsLoopingViewVISIBLEViewGONE);
            this.thirdImage.setVisibility(viewModelIsLoopingViewGONEViewVISIBLE);
        }
        // 0x180 passes the handler to the include on a full rebind or a handler change, because
        // the include's own click dispatch reads it.
        if ((dirtyFlags & 0x180L) != 0) {

            this.include.setHandler(fragment);
        }
        // 0x140 passes the view model to the include only on a full rebind or a view-model change.
        // LiveData value changes alone do not repeat it.
        if ((dirtyFlags & 0x140L) != 0) {

            this.include.setViewModel(viewModel);
        }
        if ((dirtyFlags & 0x150L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.timeText, viewModelCurrentMusicMusicName);
        }
        // Flushing the include last lets it bind, in this same pass, the handler and view model
        // that were just set on it.
        executeBindingsOn(include);
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // fragment
        com.garrilix.walk.music.fragment.ToolMusicPlayFragment.PlayerClickHandler fragment = this.fragment;
        // fragment != null
        boolean fragmentNull = false;



        // A click that arrives while no handler is set is ignored.
        fragmentNull = (fragment) != (null);
        if (fragmentNull) {


            // The ids are the ones given to ClickCallback in the constructor. The action button
            // (4) and the shape linear layout (5) both call onShowPanelClick.
            switch(sourceId) {
                case 1: {
                    fragment.onCloseClick();
                    break;
                }
                case 2: {
                    fragment.onPlayToggle();
                    break;
                }
                case 3: {
                    fragment.onStopClick();
                    break;
                }
                case 4: {
                    fragment.onShowPanelClick();
                    break;
                }
                case 5: {
                    fragment.onShowPanelClick();
                    break;
                }
            }
        }
    }
}
