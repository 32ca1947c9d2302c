/*
 * Holds the energy-over dialog's public free-energy button and two bindable values: a Boolean flag
 * and a click handler. The concrete subclass implements the setters for both. The static inflate
 * and bind overloads load or attach R.layout.dialog_energy_over. The simpler forms fill in the
 * default component before delegating to the deprecated forms that call ViewDataBinding.
 */
package com.garrilix.answer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.garrilix.answer.R;
import com.garrilix.answer.mvvm.ui.dialog.EnergyOverDialog;
import com.garrilix.common.widget.StrokeTextView;

public abstract class DialogEnergyOverBinding extends ViewDataBinding {
    @NonNull
    public final AppCompatImageView btnFree;

    @Bindable
    protected Boolean mFree;
    @Bindable
    protected EnergyOverDialog.ClickHandler mListener;

    protected DialogEnergyOverBinding(Object _bindingComponent, View _root, int _localFieldCount
        , AppCompatImageView btnFree
        , AppCompatImageView ivEnergyOver
        , AppCompatTextView tvAddEnergyNum
        , StrokeTextView tvTitle
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnFree = btnFree;
    }

    /**
     * The implementation stores the value, marks it dirty and schedules a rebind instead of
     * updating views at once.
     */
    public abstract void setFree(@Nullable Boolean free);

    public abstract void setListener(@Nullable EnergyOverDialog.ClickHandler listener);

    @NonNull
    public static DialogEnergyOverBinding inflate(@NonNull LayoutInflater inflater,
                                                  @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static DialogEnergyOverBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static DialogEnergyOverBinding inflate(@NonNull LayoutInflater inflater,
                                                  @Nullable Object bindingComponent) {
        // Uses no parent and no attachment, so the layout_ attributes on the root view are not
        // resolved against a container.
        return (DialogEnergyOverBinding) ViewDataBinding.inflateInternal(inflater, R.layout.dialog_energy_over, null, false, bindingComponent);
    }

    @Deprecated
    @NonNull
    public static DialogEnergyOverBinding inflate(@NonNull LayoutInflater inflater,
                                                  @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        return (DialogEnergyOverBinding) ViewDataBinding.inflateInternal(inflater, R.layout.dialog_energy_over, root, attachToRoot, bindingComponent);
    }

    public static DialogEnergyOverBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static DialogEnergyOverBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        // The view must be the root of a dialog_energy_over layout, since the layout id decides
        // which binding is built.
        return (DialogEnergyOverBinding) bind(bindingComponent, view, R.layout.dialog_energy_over);
    }
}
