/*
 * Binds one withdrawal rule to the row: the rule's maximum amount, wrapped in fixed prefix and
 * suffix text, goes to tvCash, and its description goes to describeText. setItem or setVariable
 * records the item with dirty bit 0x1, and invalidateAll sets 0x2. executeBindings, run later by
 * the data binding runtime, reads and clears the bits under the lock and rewrites both views when
 * either bit is set.
 */
package com.garrilix.answer.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.garrilix.answer.R;
import com.garrilix.answer.BindingFields;
import com.garrilix.answer.widget.TextProgressBar;
import com.garrilix.common.bean.qcjb.AnswerWithdrawBean;
import com.garrilix.common.widget.StrokeTextView;

public class ItemWithdrawTaskBindingImpl extends ItemWithdrawTaskBinding {

    private static final  ViewDataBinding.IncludedLayouts includedLayouts;
    private static final  SparseIntArray sparseViewIds;
    static {
        includedLayouts = null;
        // Only views without binding tags are listed here, in slots 3 to 5. The root (slot 0),
        // describeText (slot 1) and tvCash (slot 2) are found by tag.
        sparseViewIds = new SparseIntArray();
        sparseViewIds.put(R.id.iv_red_pocket, 3);
        sparseViewIds.put(R.id.tpb_pass_num, 4);
        sparseViewIds.put(R.id.stv_status_btn, 5);
    }
    @NonNull
    private final ConstraintLayout rootLayout;

    private long mDirtyFlags = -1L;
    public ItemWithdrawTaskBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, includedLayouts, sparseViewIds));
    }
    private ItemWithdrawTaskBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {


        // Arguments follow the parent's parameter order: red pocket image from 3, button from 5,
        // progress bar from 4, cash from 2 and description from 1.
        super(bindingComponent, root, 0
            , (AppCompatImageView) bindings[3]
            , (StrokeTextView) bindings[5]
            , (TextProgressBar) bindings[4]
            , (AppCompatTextView) bindings[2]
            , (AppCompatTextView) bindings[1]
            );
        this.rootLayout = (ConstraintLayout) bindings[0];
        // Only the tagged views, the root and the two bound text views, have their tags cleared.
        this.rootLayout.setTag(null);
        this.tvCash.setTag(null);
        this.describeText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Any id but item returns false; a value of another type fails the cast.
        if (BindingFields.item == variableId) {
            setItem((AnswerWithdrawBean.Result.Rule_list) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setItem(@Nullable AnswerWithdrawBean.Result.Rule_list Item) {
        this.item = Item;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BindingFields.item);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Clear under the lock so a setItem during this pass marks the item again for the next
            // pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String itemDescribe = null;
        String itemMaxTxMoney = null;
        AnswerWithdrawBean.Result.Rule_list item = this.item;
        String maxMoneyLabel = null;

        if ((dirtyFlags & 0x3L) != 0) {



                if (item != null) {
                    itemMaxTxMoney = item.getMax_tx_money();
                    itemDescribe = item.getDescribe();
                }
                // The amount string is concatenated as is. An amount of 20 gives prefix, 20,
                // suffix, and a null item or amount puts the text null in the middle.
                maxMoneyLabel = ("\u6700\u9ad8"+itemMaxTxMoney) + ("\u5143");
        }
        if ((dirtyFlags & 0x3L) != 0) {

            TextViewBindingAdapter.setText(this.tvCash, maxMoneyLabel);
            TextViewBindingAdapter.setText(this.describeText, itemDescribe);
        }
    }
}
