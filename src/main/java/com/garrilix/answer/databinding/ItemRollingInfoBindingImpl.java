package com.garrilix.answer.databinding;

import android.text.TextUtils;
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
import com.garrilix.common.bean.qcjb.AnswerRollingBean;

import unnamed.BindingAdapters;

/**
 * Binds one AnswerRollingBean broadcast entry to the avatar, the content text and the time text.
 * The layout has four bound views and no included layouts.
 */
public class ItemRollingInfoBindingImpl extends ItemRollingInfoBinding {

    /**
     * Both are null because the layout has no included layouts and no views found only by id, so
     * mapBindings finds every view by its binding tag.
     */
    private static final  ViewDataBinding.IncludedLayouts includedLayouts;
    private static final  SparseIntArray sparseViewIds;
    static {
        includedLayouts = null;
        sparseViewIds = null;
    }

    /**
     * Starts with every bit set, so hasPendingBindings reports true even before the constructor's
     * invalidateAll narrows it to 0x2.
     */
    private long mDirtyFlags = -1L;
    public ItemRollingInfoBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Four slots: index 0 is the root ConstraintLayout and 1 to 3 are the avatar and the two
        // text views, matching the casts below.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, includedLayouts, sparseViewIds));
    }
    private ItemRollingInfoBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {


        super(bindingComponent, root, 0
            , (ConstraintLayout) bindings[0]
            , (ShapeableImageView) bindings[1]
            , (AppCompatTextView) bindings[2]
            , (AppCompatTextView) bindings[3]
            );
        // The tags only served mapBindings to locate these views, so clearing them leaves the tags
        // free for other use.
        this.rootLayout.setTag(null);
        this.ivAvatar.setTag(null);
        this.tvContent.setTag(null);
        this.tvTime.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 asks for a full rebind and bit 0x1 marks a new item. executeBindings
                // tests both through the 0x3 mask.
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
        // Only the item variable is accepted. Any other id returns false, so the caller knows
        // nothing was applied.
        if (BindingFields.item == variableId) {
            setItem((AnswerRollingBean.Result.BroadcastList) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setItem(@Nullable AnswerRollingBean.Result.BroadcastList Item) {
        // The field is assigned before the flag is raised, so the rebind that requestRebind
        // schedules reads the new item.
        this.item = Item;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Observers of the item property hear of the change before the scheduled rebind runs.
        notifyPropertyChanged(BindingFields.item);
        super.requestRebind();
    }

    /**
     * Changes inside the bean are not observed, so a new value only shows after setItem or
     * invalidateAll.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Reading and clearing under one lock means a setItem that lands during the
            // rebind raises a fresh flag rather than being wiped.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String contentText = null;
        String itemTimeMsg = null;
        String itemMsg = null;
        boolean itemNameNotEmpty = false;
        String itemPic = null;
        String itemName = null;
        // The item is read once into a local, so the whole pass uses one item even if setItem runs
        // meanwhile.
        AnswerRollingBean.Result.BroadcastList item = this.item;

        if ((dirtyFlags & 0x3L) != 0) {



                // With a null item every field stays null. The name then counts as empty and the
                // placeholder is used.
                if (item != null) {
                    itemTimeMsg = item.getTime_msg();
                    itemMsg = item.getMsg();
                    itemName = item.getName();
                    itemPic = item.getPic();
                }


                itemNameNotEmpty = !TextUtils.isEmpty(itemName);
            if((dirtyFlags & 0x3L) != 0) {
                if(itemNameNotEmpty) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }
        }
        // For a name "Li" and a message "won" this gives "Li won". An empty or null name gives the
        // placeholder, a space, then the message.
        if ((dirtyFlags & 0x3L) != 0) {
            // an empty name is replaced by a placeholder before the message
            contentText = ((!itemNameNotEmpty) ? "\u4f5a*" : itemName) + " " + itemMsg;
        }
        // All three views are written in the same pass, so the avatar, text and time always come
        // from one item.
        if ((dirtyFlags & 0x3L) != 0) {

            BindingAdapters.setImageUrl(this.ivAvatar, itemPic, null);
            TextViewBindingAdapter.setText(this.tvContent, contentText);
            TextViewBindingAdapter.setText(this.tvTime, itemTimeMsg);
        }
    }
}
