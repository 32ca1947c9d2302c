package com.garrilix.walk.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.recyclerview.widget.RecyclerView;

import com.garrilix.walk.BR;
import com.garrilix.walk.R;
import com.garrilix.walk.reward.fragment.RedRewardResultFragment;
import com.garrilix.walk.reward.viewmodel.RedRewardResultViewModel;

import unnamed.ClickCallback;

/**
 * 红包奖励结果页的绑定实现. Slots 1 to 5 are the bound texts and the finish button (by their tags),
 * slots 6 to 8 the views found by id. The view model's texts are read when it is set.
 */
public class FragmentRedRewardResultBindingImpl extends FragmentRedRewardResultBinding implements ClickCallback.Listener {
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    /**
     * -1 marks every bit pending until the constructor's invalidateAll narrows the value to 7.
     */
    private long mDirtyFlags = -1L;
    @NonNull
    private final View.OnClickListener mCallback1;

    static {
        sViewsWithIds.put(R.id.fl_status_bar, 6);
        sViewsWithIds.put(R.id.fl_ad_container, 7);
        sViewsWithIds.put(R.id.rv_user_list, 8);
    }

    public FragmentRedRewardResultBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 9 slots: the root at 0, tagged views 1 to 5, views found by id 6 to 8.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 9, null, sViewsWithIds));
    }

    private FragmentRedRewardResultBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the base constructor's parameter order.
        super(bindingComponent, root, 0, (View) bindings[6], (FrameLayout) bindings[7], (RecyclerView) bindings[8],
                (TextView) bindings[1], (TextView) bindings[2], (TextView) bindings[3], (TextView) bindings[4], (TextView) bindings[5]);
        ((View) bindings[0]).setTag(null);
        this.tvTitle.setTag(null);
        this.tvSubtitle.setTag(null);
        this.tvAmount.setTag(null);
        this.tvBalance.setTag(null);
        this.tvFinish.setTag(null);
        setRootTag(root);
        // This is the only callback, so the click handler ignores its source id.
        this.mCallback1 = new ClickCallback(this, 1);
        invalidateAll();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Flags are copied and cleared under the lock, so a setter running during the bind
            // queues another rebind.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        // Bit 1: the view model changed; bit 4: the click listener must be attached.
        if ((dirtyFlags & 1L) != 0L) {
            RedRewardResultViewModel viewModel = this.mViewModel;
            // No observables are registered, so a later change inside the view model shows only
            // after setViewModel or invalidateAll.
            TextViewBindingAdapter.setText(this.tvTitle, viewModel == null ? null : viewModel.getTitle());
            TextViewBindingAdapter.setText(this.tvSubtitle, viewModel == null ? null : viewModel.getSubtitle());
            TextViewBindingAdapter.setText(this.tvAmount, viewModel == null ? null : viewModel.getAmount());
            // A null view model clears the text. Otherwise the balance is wrapped: a balance of 5
            // shows as 余额：5元.
            TextViewBindingAdapter.setText(this.tvBalance, viewModel == null ? null : "余额：" + viewModel.getBalance() + "元");
        }
        if ((dirtyFlags & 4L) != 0L) {
            this.tvFinish.setOnClickListener(this.mCallback1);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0L;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 7 is 1|2|4, so a full rebind re-reads the texts and attaches the listener.
            this.mDirtyFlags = 7L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        if (BR.click == variableId) {
            setClick((RedRewardResultFragment.FinishClick) variable);
        } else if (BR.viewModel == variableId) {
            setViewModel((RedRewardResultViewModel) variable);
        } else {
            return false;
        }
        return true;
    }

    @Override
    public void setClick(@Nullable RedRewardResultFragment.FinishClick click) {
        this.mClick = click;
        synchronized (this) {
            // executeBindings does not test bit 2. The listener reads mClick on each tap, so a new
            // click handler needs no view update.
            this.mDirtyFlags |= 2L;
        }
        notifyPropertyChanged(BR.click);
        super.requestRebind();
    }

    @Override
    public void setViewModel(@Nullable RedRewardResultViewModel viewModel) {
        this.mViewModel = viewModel;
        synchronized (this) {
            this.mDirtyFlags |= 1L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId, View view) {
        RedRewardResultFragment.FinishClick click = this.mClick;
        // Taps that come before setClick, or after it is set to null, are ignored.
        if (click != null) {
            click.onFinishClick();
        }
    }
}
