/*
 * Concrete binding for the sleep-recording layout, with no included layouts and no observed
 * fields. mapBindings fills a fourteen-slot array, which is cast into the base constructor. One
 * click callback, created with this binding as its listener, is attached to the root layout on the
 * first full bind. setProxyClick stores the proxy and requests a rebind, and the callback reads
 * the current proxy only when a click happens, so swapping proxies never needs the listener
 * re-attached. Dirty bits are 0x2 for a proxy change and 0x4 for a full invalidation.
 */
package com.garrilix.walk.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.hjq.shape.layout.ShapeConstraintLayout;
import com.hjq.shape.layout.ShapeLinearLayout;
import com.hjq.shape.view.ShapeTextView;
import com.garrilix.walk.BR;
import com.garrilix.walk.R;
import com.garrilix.walk.sleep.ui.fragment.SleepRecordingFragment;
import com.garrilix.walk.sleep.viewmodel.RecordViewModel;

import unnamed.ClickCallback;

public class FragmentSleepRecordingBindingImpl extends FragmentSleepRecordingBinding implements ClickCallback.Listener {

    /**
     * Null because this layout has no included layouts.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Slot 0 is the outer root, slot 1 the inner root layout (which has no id), and slots 2 to
        // 13 are the views by id.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.statusBar, 2);
        sViewsWithIds.put(R.id.topTv, 3);
        sViewsWithIds.put(R.id.timeTv, 4);
        sViewsWithIds.put(R.id.alarmIv, 5);
        sViewsWithIds.put(R.id.alarmTv, 6);
        sViewsWithIds.put(R.id.musicLay, 7);
        sViewsWithIds.put(R.id.musicIv, 8);
        sViewsWithIds.put(R.id.musicTitleTv, 9);
        sViewsWithIds.put(R.id.musicTimeTv, 10);
        sViewsWithIds.put(R.id.musicBtn, 11);
        sViewsWithIds.put(R.id.overBtn, 12);
        sViewsWithIds.put(R.id.hintTv, 13);
    }
    // views
    @NonNull
    private final ConstraintLayout mboundView0;
    // listeners
    @Nullable
    private final View.OnClickListener mCallback1;

    public FragmentSleepRecordingBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Fourteen slots, filled in one walk of the inflated tree.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    private FragmentSleepRecordingBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0 means nothing is observed, which is why onFieldChange always
        // returns false.
        super(bindingComponent, root, 0
            , (ImageView) bindings[5]
            , (ShapeLinearLayout) bindings[1]
            , (TextView) bindings[6]
            , (TextView) bindings[13]
            , (ImageView) bindings[11]
            , (ImageView) bindings[8]
            , (ShapeConstraintLayout) bindings[7]
            , (TextView) bindings[10]
            , (TextView) bindings[9]
            , (ShapeTextView) bindings[12]
            , (FrameLayout) bindings[2]
            , (TextView) bindings[4]
            , (TextView) bindings[3]
            );
        this.rootLayout.setTag(null);
        // The outer root is reached only through slot 0 so its marker tag can be cleared.
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Source id 1 is passed back to _internalCallbackOnClick. This is the only callback, so
        // that method does not check the id.
        mCallback1 = new ClickCallback(this, 1);
        // Sets 0x4, so the first pass attaches the click listener.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // No includes, so only the local flags decide whether work is pending.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // A non-null value of the wrong type throws ClassCastException at the cast. Unknown ids
        // return false.
        boolean variableSet = true;
        if (BR.viewModel == variableId) {
            setViewModel((RecordViewModel) variable);
        }
        else if (BR.proxyClick == variableId) {
            setProxyClick((SleepRecordingFragment.ProxyClick) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable RecordViewModel ViewModel) {
    }

    @Override
    public void setProxyClick(@Nullable SleepRecordingFragment.ProxyClick ProxyClick) {
        // The field is stored before the flag and the notification, so observers and the next
        // click already see the new proxy.
        this.mProxyClick = ProxyClick;
        synchronized(this) {
            // 0x2 marks the proxy change. executeBindings acts only on 0x4, so flags of 0x2 alone
            // leave the listener as it is.
            mDirtyFlags |= 0x2L;
        }
        // Tells property-change callbacks registered on this binding that proxyClick changed.
        notifyPropertyChanged(BR.proxyClick);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // Copies and clears the flags under the lock, then works from the copy, so setters running
        // concurrently set bits for the next pass.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Only a full invalidation attaches the listener. For example, flags 0x6 & 0x4 = 0x4
        // attaches it, while 0x2 & 0x4 = 0 skips it.
        if ((dirtyFlags & 0x4L) != 0) {
            this.rootLayout.setOnClickListener(mCallback1);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId , View callbackArg_0) {
        // Reads mProxyClick once into a local, so the null check and the call use the same object.
        // When no proxy is set, the click is ignored.
        boolean proxyClickJavaLangObjectNull = false;
        SleepRecordingFragment.ProxyClick proxyClick = mProxyClick;

        proxyClickJavaLangObjectNull = (proxyClick) != (null);
        if (proxyClickJavaLangObjectNull) {
            proxyClick.showAlarmDialog();
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
