package com.garrilix.walk.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.garrilix.common.bean.reward.UserRedBean;
import com.garrilix.walk.BR;

/**
 * 红包结果页一行的绑定实现：slot 0 is the root, slots 1 and 2 the name and the money (by their tags).
 */
public class RedRewardResultItemBindingImpl extends RedRewardResultItemBinding {
    private long mDirtyFlags = -1L;

    public RedRewardResultItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 3 slots. With no id table, the views are matched by their binding tags.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, null, null));
    }

    private RedRewardResultItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (TextView) bindings[1], (TextView) bindings[2]);
        ((View) bindings[0]).setTag(null);
        this.tvName.setTag(null);
        this.tvMoney.setTag(null);
        setRootTag(root);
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
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        // 0x1 is the only flag. It stands both for the item and for invalidateAll's full pass.
        if (dirtyFlags != 0L) {
            UserRedBean item = this.mItem;
            TextViewBindingAdapter.setText(this.tvName, item == null ? null : item.getNickname());
            // A null item blanks both texts. Otherwise money gets the 元 suffix: a money of 1.5
            // shows "1.5元".
            TextViewBindingAdapter.setText(this.tvMoney, item == null ? null : item.getMoney() + "元");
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
            this.mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        if (BR.item == variableId) {
            // The cast throws for a non-null value that is not a UserRedBean.
            setItem((UserRedBean) variable);
            return true;
        }
        return false;
    }

    @Override
    public void setItem(@Nullable UserRedBean item) {
        this.mItem = item;
        synchronized (this) {
            // OR, not assign, so a flag already set is kept until executeBindings clears it.
            this.mDirtyFlags |= 1L;
        }
        notifyPropertyChanged(BR.item);
        super.requestRebind();
    }
}
