/*
 * Binds a task dialog layout made of a two-tab header, a pull-to-refresh list and an included
 * layout_default_page binding. Each setter stores its value, sets one bit in mDirtyFlags under the
 * object lock and requests a rebind. executeBindings then takes and clears those bits and updates
 * only the views whose mask matches. The header's background and text colors follow the selected
 * tab, while the included page receives the page and task state. Tab clicks go through two
 * ClickDispatcher objects to _internalCallbackOnClick, which forwards them to the current
 * TabClickHandler.
 */
package com.garrilix.answer.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.ViewBindingAdapter;
import androidx.lifecycle.LifecycleOwner;

import com.garrilix.answer.BindingFields;
import com.garrilix.common.R;
import com.garrilix.common.databinding.LayoutDefaultPageBinding;

import unnamed.ClickDispatcher;

public class DialogGameTaskBindingImpl extends DialogGameTaskBinding implements ClickDispatcher.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    // views
    @NonNull
    private final ConstraintLayout mboundView0;
    @NonNull
    private final FrameLayout mboundView4;
    @Nullable
    private final LayoutDefaultPageBinding mboundView5;
    @Nullable
    private final View.OnClickListener mCallback1;
    @Nullable
    private final View.OnClickListener mCallback2;

    // dirty flags
    private long mDirtyFlags = -1L;

    static {
        // There are eight binding slots: 0 is the root, 1 to 3 are the tab bar and its two texts,
        // and 4 is the frame hosting the include. Slot 5 holds the included layout_default_page
        // binding, and slots 6 and 7 are the id-only views registered below.
        sIncludes = new ViewDataBinding.IncludedLayouts(8);
        sIncludes.setIncludes(
                4, new String[]{"layout_default_page"}, new int[]{5}, new int[]{R.layout.layout_default_page});
        // Views without bound expressions are located by id instead; the slot numbers here must
        // match the casts in the private constructor.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.garrilix.answer.R.id.pull_refresh_layout, 6);
        sViewsWithIds.put(com.garrilix.answer.R.id.rv_task, 7);
    }

    public DialogGameTaskBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the inflated tree once and returns the eight-slot array that the
        // private constructor casts into typed fields.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }

    private DialogGameTaskBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (androidx.appcompat.widget.LinearLayoutCompat) bindings[1]
                , (com.garrilix.walk.widget.PullRefreshLayout) bindings[6]
                , (androidx.recyclerview.widget.RecyclerView) bindings[7]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
        );
        // Clears the tag that mapBindings used to locate each bound view.
        this.linearLayout.setTag(null);
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView4 = (FrameLayout) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (LayoutDefaultPageBinding) bindings[5];
        // Registers the included page binding as a child of this one.
        setContainedBinding(this.mboundView5);
        this.tabOne.setTag(null);
        this.tabTwo.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new ClickDispatcher(this, 1);
        mCallback2 = new ClickDispatcher(this, 2);
        // Sets the full-refresh bit so the first executeBindings applies the colors, background,
        // included-page values and click listeners.
        invalidateAll();
    }


    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigning instead of OR-ing is enough because every mask in executeBindings includes
            // 0x20. The included binding is invalidated as well, so both redraw together.
            mDirtyFlags = 0x20L;
        }
        mboundView5.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Reports pending work if any bit is set here or if the included binding still has
            // changes it has not applied.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (mboundView5.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        mboundView5.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Routes a value by its BindingFields id to the typed setter and returns false for any
        // other id. A value of the wrong type fails its cast with ClassCastException.
        boolean variableSet = true;
        if (BindingFields.viewModel == variableId) {
            setViewModel((com.garrilix.answer.mvvm.viewmodel.AnswerHomeViewModel) variable);
        } else if (BindingFields.taskInfo == variableId) {
            setTaskInfo((com.garrilix.common.network.BindResultListener) variable);
        } else if (BindingFields.listener == variableId) {
            setListener((com.garrilix.answer.mvvm.ui.dialog.GameTaskDialog.TabClickHandler) variable);
        } else if (BindingFields.tabType == variableId) {
            setTabType((java.lang.Integer) variable);
        } else if (BindingFields.pageState == variableId) {
            setPageState((com.garrilix.common.network.ApiResource) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.garrilix.answer.mvvm.viewmodel.AnswerHomeViewModel ViewModel) {
    }

    @Override
    public void setTaskInfo(@Nullable com.garrilix.common.network.BindResultListener TaskInfo) {
        // The field is written before the bit is set, so a pass that sees 0x2 also sees the new
        // value. Only the 0x22 mask tests 0x2, and it pushes taskInfo into the included page.
        this.mTaskInfo = TaskInfo;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BindingFields.taskInfo);
        super.requestRebind();
    }

    @Override
    public void setListener(@Nullable com.garrilix.answer.mvvm.ui.dialog.GameTaskDialog.TabClickHandler Listener) {
        // No mask in executeBindings tests 0x4. The click dispatch reads mListener when a tab is
        // tapped, so a new handler applies from the next tap.
        this.mListener = Listener;
        synchronized (this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BindingFields.listener);
        super.requestRebind();
    }

    @Override
    public void setTabType(@Nullable java.lang.Integer TabType) {
        // 0x8 feeds the 0x28 mask, which recomputes both tab text colors and the header
        // background.
        this.mTabType = TabType;
        synchronized (this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BindingFields.tabType);
        super.requestRebind();
    }

    @Override
    public void setPageState(@Nullable com.garrilix.common.network.ApiResource PageState) {
        // 0x10 feeds the 0x30 mask, which hands the value to the included page through
        // setUserInfo.
        this.mPageState = PageState;
        synchronized (this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(BindingFields.pageState);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked (the base was given a local field count of 0), so
        // nothing triggers a rebind through this path.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Takes and clears the bits in one locked step, so a setter that runs during this pass
        // sets a fresh bit and schedules another pass instead of being lost.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.garrilix.common.network.BindResultListener taskInfo = mTaskInfo;
        java.lang.Integer tabType = mTabType;
        com.garrilix.common.network.ApiResource pageState = mPageState;
        boolean javaLangObjectTabTypeInt2 = false;
        int tabTwoViewColorRColorWhite = 0;
        int tabOneViewColorRColorWhite = 0;
        android.graphics.drawable.Drawable linearLayoutAndroidDrawableViewTabLeftGameLinearLayoutAndroidDrawableViewTabRightGame = null;
        boolean javaLangObjectTabTypeInt1 = false;

        // the selected tab decides text colors and the tab background
        if ((dirtyFlags & 0x28L) != 0) {
            // safeUnbox turns a null tabType into 0, so null selects neither tab: both texts get
            // color_896433 and the background is pic_tab_right_game. For example, tabType 1 gives
            // a white tabOne, a color_896433 tabTwo and pic_tab_left_game. tabType 2 gives a white
            // tabTwo and keeps the right-hand background.
            javaLangObjectTabTypeInt2 = ViewDataBinding.safeUnbox(tabType) == 2;
            javaLangObjectTabTypeInt1 = ViewDataBinding.safeUnbox(tabType) == 1;
            if ((dirtyFlags & 0x28L) != 0) {
                if (javaLangObjectTabTypeInt2) {
                    dirtyFlags |= 0x200L;
                } else {
                    dirtyFlags |= 0x100L;
                }
            }
            if ((dirtyFlags & 0x28L) != 0) {
                if (javaLangObjectTabTypeInt1) {
                    dirtyFlags |= 0x80L;
                    dirtyFlags |= 0x800L;
                } else {
                    dirtyFlags |= 0x40L;
                    dirtyFlags |= 0x400L;
                }
            }
            tabTwoViewColorRColorWhite = ViewDataBinding.getColorFromResource(tabTwo, javaLangObjectTabTypeInt2 ? com.garrilix.answer.R.color.white : com.garrilix.answer.R.color.color_896433);
            tabOneViewColorRColorWhite = ViewDataBinding.getColorFromResource(tabOne, javaLangObjectTabTypeInt1 ? com.garrilix.answer.R.color.white : com.garrilix.answer.R.color.color_896433);
            linearLayoutAndroidDrawableViewTabLeftGameLinearLayoutAndroidDrawableViewTabRightGame = androidx.appcompat.content.res.AppCompatResources.getDrawable(linearLayout.getContext(), javaLangObjectTabTypeInt1 ?
                    com.garrilix.answer.R.drawable.pic_tab_left_game
                    : com.garrilix.answer.R.drawable.pic_tab_right_game);
        }
        // batch finished

        if ((dirtyFlags & 0x28L) != 0) {
            // This block uses the same 0x28 test as the computation above, so the zero and null
            // defaults of those locals are never applied to the views.
            ViewBindingAdapter.setBackground(this.linearLayout, linearLayoutAndroidDrawableViewTabLeftGameLinearLayoutAndroidDrawableViewTabRightGame);
            this.tabOne.setTextColor(tabOneViewColorRColorWhite);
            this.tabTwo.setTextColor(tabTwoViewColorRColorWhite);
        }
        if ((dirtyFlags & 0x30L) != 0) {
            // The included page gets pageState on a pageState change or a full refresh, and
            // taskInfo on a taskInfo change or a full refresh.
            this.mboundView5.setUserInfo(pageState);
        }
        if ((dirtyFlags & 0x22L) != 0) {
            this.mboundView5.setTaskState(taskInfo);
        }
        if ((dirtyFlags & 0x20L) != 0) {
            // The click listeners are attached only on a full refresh because the callback fields
            // are final and never need replacing.
            this.tabOne.setOnClickListener(mCallback1);
            this.tabTwo.setOnClickListener(mCallback2);
        }
        // Runs the included page's pending bindings now, right after its values were set, instead
        // of leaving them for its own scheduled pass.
        executeBindingsOn(mboundView5);
    }

    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId, android.view.View callbackArg_0) {
        // localize variables for thread safety
        // Listener != null
        boolean listenerJavaLangObjectNull = false;
        // mListener is read once into a local, so the null check and the call use the same
        // reference even if setListener runs meanwhile. When no listener is set, the click is
        // ignored.
        com.garrilix.answer.mvvm.ui.dialog.GameTaskDialog.TabClickHandler listener = mListener;


        switch (sourceId) {
            case 1: {
                listenerJavaLangObjectNull = (listener) != (null);
                if (listenerJavaLangObjectNull) {


                    listener.onFirstTabClick();
                }
                break;
            }
            case 2: {
                listenerJavaLangObjectNull = (listener) != (null);
                if (listenerJavaLangObjectNull) {


                    listener.onSecondTabClick();
                }
                break;
            }
        }
    }
}
