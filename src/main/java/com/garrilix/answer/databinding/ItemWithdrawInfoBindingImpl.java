/*
 * Binds one withdrawal record to the row: the picture URL goes to imageView, the item text parsed
 * as HTML goes to contentText, and the time text goes to timeText. setItem or setVariable stores
 * the item and marks bit 0x1, while invalidateAll marks 0x2. executeBindings, called later by the
 * data binding runtime, takes and clears the bits under the lock and updates the views when either
 * bit is set.
 */
package com.garrilix.answer.databinding;

import android.text.Html;
import android.text.Spanned;
import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.google.android.material.imageview.ShapeableImageView;
import com.garrilix.answer.BindingFields;
import com.garrilix.common.bean.xyjb.WithdrawInfoBean;

import unnamed.BindingAdapters;

public class ItemWithdrawInfoBindingImpl extends ItemWithdrawInfoBinding {

    private static final  ViewDataBinding.IncludedLayouts includedLayouts;
    private static final  SparseIntArray sparseViewIds;
    static {
        includedLayouts = null;
        sparseViewIds = null;
    }
    @NonNull
    private final ConstraintLayout rootLayout;

    private long mDirtyFlags = -1L;
    public ItemWithdrawInfoBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Both tables are null, so the four views are found by binding tags into slots 0 to 3:
        // root, image, content and time.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, includedLayouts, sparseViewIds));
    }
    private ItemWithdrawInfoBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {


        super(bindingComponent, root, 0
            , (ShapeableImageView) bindings[1]
            , (AppCompatTextView) bindings[2]
            , (AppCompatTextView) bindings[3]
            );
        // Tags are cleared after mapping. rootLayout is assigned here because the parent type
        // holds no field for it.
        this.imageView.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.contentText.setTag(null);
        this.timeText.setTag(null);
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
        // Any id but item returns false; a value that is not an Lb_list fails the cast.
        if (BindingFields.item == variableId) {
            setItem((WithdrawInfoBean.Lb_list) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setItem(@Nullable WithdrawInfoBean.Lb_list Item) {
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
            // Copying and clearing under the lock lets a setItem during this pass mark the item
            // again for a later pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String itemTimeMsg = null;
        String itemPic = null;
        WithdrawInfoBean.Lb_list item = this.item;
        String itemText = null;
        Spanned htmlFromHtmlItemText = null;

        if ((dirtyFlags & 0x3L) != 0) {



                if (item != null) {
                    itemTimeMsg = item.getTime_msg();
                    itemPic = item.getPic();
                    itemText = item.getText();
                }


                // Null text stays null instead of going to Html.fromHtml; for example <b>5</b>
                // becomes a Spanned showing 5 in bold.
                htmlFromHtmlItemText = itemText != null ? Html.fromHtml(itemText, Html.FROM_HTML_MODE_LEGACY) : null;
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // Runs on a new item and on invalidateAll alike, since 0x3 covers both bits; with a
            // null item all three views get null.
            BindingAdapters.setImageUrl(this.imageView, itemPic, null);
            TextViewBindingAdapter.setText(this.contentText, htmlFromHtmlItemText);
            TextViewBindingAdapter.setText(this.timeText, itemTimeMsg);
        }
    }
}
