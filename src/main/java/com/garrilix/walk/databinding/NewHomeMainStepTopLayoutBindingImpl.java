/*
 * Holds the view references for the home step top layout. A static table gives each of 56 view ids
 * a slot in a 57-entry array. mapBindings fills that array from the inflated root, and the private
 * constructor casts each slot to its widget type and hands it to the superclass. The binding
 * declares no variables and observes no fields, so its only state is mDirtyFlags: invalidateAll
 * sets it and asks for a rebind, executeBindings clears it, and hasPendingBindings reads it.
 */
package com.garrilix.walk.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.garrilix.walk.R;

public class NewHomeMainStepTopLayoutBindingImpl extends NewHomeMainStepTopLayoutBinding  {

    /**
     * Null because the layout includes no nested binding layouts, so mapBindings has no include
     * slots to fill.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps each view id to its slot in the bindings array; slots run from 1 to 56 and slot 0 is
     * left for the root, which is why the size passed to mapBindings is 57.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Example: step_lay goes to slot 1, so bindings[1] is the element the constructor casts to
        // ConstraintLayout in that argument position.
        sViewsWithIds.put(R.id.step_lay, 1);
        sViewsWithIds.put(R.id.stepCountTv, 2);
        sViewsWithIds.put(R.id.leftGuideLine, 3);
        sViewsWithIds.put(R.id.rightGuideLine, 4);
        sViewsWithIds.put(R.id.ta_ad, 5);
        sViewsWithIds.put(R.id.btn_base_line, 6);
        sViewsWithIds.put(R.id.rewardStepBtn, 7);
        sViewsWithIds.put(R.id.rewardStepBtnDisable, 8);
        sViewsWithIds.put(R.id.stepClickView, 9);
        sViewsWithIds.put(R.id.chb_img, 10);
        sViewsWithIds.put(R.id.qd_img, 11);
        sViewsWithIds.put(R.id.charge_img, 12);
        sViewsWithIds.put(R.id.top_bar_lay, 13);
        sViewsWithIds.put(R.id.withdraw_lay, 14);
        sViewsWithIds.put(R.id.userGoldTv, 15);
        sViewsWithIds.put(R.id.withdrawTv, 16);
        sViewsWithIds.put(R.id.money_withdraw_lay, 17);
        sViewsWithIds.put(R.id.guide_4_position, 18);
        sViewsWithIds.put(R.id.money_withdraw_icon, 19);
        sViewsWithIds.put(R.id.userMoneyTv, 20);
        sViewsWithIds.put(R.id.withdrawMoneyTv, 21);
        sViewsWithIds.put(R.id.uidTv, 22);
        sViewsWithIds.put(R.id.helpTv, 23);
        sViewsWithIds.put(R.id.cl_main, 24);
        sViewsWithIds.put(R.id.vf_app_flow, 25);
        sViewsWithIds.put(R.id.task_lay_left_top, 26);
        sViewsWithIds.put(R.id.task_gold_left_top, 27);
        sViewsWithIds.put(R.id.task_gold_left_top_desc, 28);
        sViewsWithIds.put(R.id.task_gold_left_top_tag, 29);
        sViewsWithIds.put(R.id.task_name_left_top, 30);
        sViewsWithIds.put(R.id.task_lay_left_bottom, 31);
        sViewsWithIds.put(R.id.task_gold_left_bottom, 32);
        sViewsWithIds.put(R.id.task_gold_left_bottom_desc, 33);
        sViewsWithIds.put(R.id.task_gold_left_bottom_tag, 34);
        sViewsWithIds.put(R.id.task_name_left_bottom, 35);
        sViewsWithIds.put(R.id.v_line_one, 36);
        sViewsWithIds.put(R.id.scl_bg_music, 37);
        sViewsWithIds.put(R.id.siv_bg_music, 38);
        sViewsWithIds.put(R.id.task_lay_right_top, 39);
        sViewsWithIds.put(R.id.task_gold_right_top, 40);
        sViewsWithIds.put(R.id.task_gold_right_top_desc, 41);
        sViewsWithIds.put(R.id.task_gold_right_top_tag, 42);
        sViewsWithIds.put(R.id.task_name_right_top, 43);
        sViewsWithIds.put(R.id.task_lay_right_bottom, 44);
        sViewsWithIds.put(R.id.task_gold_right_bottom, 45);
        sViewsWithIds.put(R.id.task_gold_right_bottom_desc, 46);
        sViewsWithIds.put(R.id.task_gold_right_bottom_tag, 47);
        sViewsWithIds.put(R.id.task_name_right_bottom, 48);
        sViewsWithIds.put(R.id.guide_left_top_lay, 49);
        sViewsWithIds.put(R.id.guide_left_top_position, 50);
        sViewsWithIds.put(R.id.guide_left_bottom_lay, 51);
        sViewsWithIds.put(R.id.guide_left_bottom_position, 52);
        sViewsWithIds.put(R.id.guide_right_top_lay, 53);
        sViewsWithIds.put(R.id.guide_right_top_position, 54);
        sViewsWithIds.put(R.id.guide_right_bottom_lay, 55);
        sViewsWithIds.put(R.id.guide_right_bottom_position, 56);
    }
    // non-zero while a rebind is pending
    private long mDirtyFlags = -1L;

    /**
     * Scans the root once with mapBindings using the slot table, then passes the filled array to
     * the private constructor; the size 57 must stay one above the highest slot in sViewsWithIds,
     * or the last view would have no room in the array.
     */
    public NewHomeMainStepTopLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 57, sIncludes, sViewsWithIds));
    }
    /**
     * Each slot is cast and passed by position, so the argument order must match the superclass
     * constructor's parameters exactly; the 0 is the count of observed local fields, which agrees
     * with onFieldChange handling none.
     */
    private NewHomeMainStepTopLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.view.View) bindings[6]
            , (android.widget.ImageView) bindings[12]
            , (android.widget.ImageView) bindings[10]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[24]
            , (android.view.View) bindings[18]
            , (android.widget.FrameLayout) bindings[51]
            , (android.view.View) bindings[52]
            , (android.widget.FrameLayout) bindings[49]
            , (android.view.View) bindings[50]
            , (android.widget.FrameLayout) bindings[55]
            , (android.view.View) bindings[56]
            , (android.widget.FrameLayout) bindings[53]
            , (android.view.View) bindings[54]
            , (android.widget.LinearLayout) bindings[23]
            , (androidx.constraintlayout.widget.Guideline) bindings[3]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.ImageView) bindings[19]
            , (com.hjq.shape.layout.ShapeLinearLayout) bindings[17]
            , (android.widget.ImageView) bindings[11]
            , (com.airbnb.lottie.LottieAnimationView) bindings[7]
            , (android.widget.ImageView) bindings[8]
            , (androidx.constraintlayout.widget.Guideline) bindings[4]
            , (com.hjq.shape.layout.ShapeConstraintLayout) bindings[37]
            , (com.hjq.shape.view.ShapeImageView) bindings[38]
            , (android.view.View) bindings[9]
            , (android.widget.TextView) bindings[2]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (com.garrilix.walk.widget.TuiAAdView) bindings[5]
            , (android.widget.TextView) bindings[32]
            , (android.widget.TextView) bindings[33]
            , (android.widget.ImageView) bindings[34]
            , (android.widget.TextView) bindings[27]
            , (android.widget.TextView) bindings[28]
            , (android.widget.ImageView) bindings[29]
            , (android.widget.TextView) bindings[45]
            , (android.widget.TextView) bindings[46]
            , (android.widget.ImageView) bindings[47]
            , (android.widget.TextView) bindings[40]
            , (android.widget.TextView) bindings[41]
            , (android.widget.ImageView) bindings[42]
            , (android.widget.RelativeLayout) bindings[31]
            , (android.widget.RelativeLayout) bindings[26]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[44]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[39]
            , (com.hjq.shape.view.ShapeTextView) bindings[35]
            , (com.hjq.shape.view.ShapeTextView) bindings[30]
            , (com.hjq.shape.view.ShapeTextView) bindings[48]
            , (com.hjq.shape.view.ShapeTextView) bindings[43]
            , (com.garrilix.common.widget.StatusBarHeightView) bindings[13]
            , (android.widget.TextView) bindings[22]
            , (com.garrilix.walk.widget.GoldFlipTextView) bindings[15]
            , (com.garrilix.walk.widget.GoldFlipTextView) bindings[20]
            , (android.view.View) bindings[36]
            , (android.widget.ViewFlipper) bindings[25]
            , (com.hjq.shape.layout.ShapeLinearLayout) bindings[14]
            , (com.hjq.shape.view.ShapeTextView) bindings[21]
            , (com.hjq.shape.view.ShapeTextView) bindings[16]
            );
        // headerLayout's tag is cleared before setRootTag attaches this binding to root, so a
        // lookup from the root view finds the binding.
        this.headerLayout.setTag(null);
        setRootTag(root);
        // Starts the binding dirty so that a first rebind is requested even though there is
        // nothing to bind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Any non-zero value means a rebind is pending; this layout uses only this one
                // bit.
                mDirtyFlags = 0x1L;
        }
        // Schedules executeBindings rather than running it here, so several invalidations before
        // the next frame collapse into one pass.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Reads the flags under the same lock the writers use, so a call from another thread sees
        // the latest value; the result turns false only after executeBindings has run.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // No variables are declared, so nothing is stored, yet the method reports true for every
        // id.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returning false tells the caller that no rebind is needed; with a local field count of
        // zero there is nothing to observe.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Clearing the flags is the whole binding pass, since no view receives a value from an
            // expression.
            mDirtyFlags = 0;
        }
    }
}
