package com.garrilix.walk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.garrilix.walk.R;

/**
 * Binding for R.layout.dialog_withdraw, the withdraw tip: its title, confirm button and close button.
 */
public abstract class DialogWithdrawBinding extends ViewDataBinding {
  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final Button btnConfirm;

  @NonNull
  public final ImageView btnCancel;

  /**
   * The fields are final and set once, here. _localFieldCount is the number of observables the
   * subclass watches.
   */
  protected DialogWithdrawBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView tvTitle,
      Button btnConfirm,
      ImageView btnCancel) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvTitle = tvTitle;
    this.btnConfirm = btnConfirm;
    this.btnCancel = btnCancel;
  }

  @NonNull
  public static DialogWithdrawBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Parent and attachToRoot behave as in LayoutInflater.inflate.
    return ViewDataBinding.<DialogWithdrawBinding>inflateInternal(inflater, R.layout.dialog_withdraw, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static DialogWithdrawBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, LayoutInflater does not apply the root's layout_ attributes, and the
    // view stays unattached.
    return inflate(inflater, null, false);
  }

  /** The view must be the root of dialog_withdraw, tagged when that layout was inflated. */
  public static DialogWithdrawBinding bind(@NonNull View view) {
    return (DialogWithdrawBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.dialog_withdraw);
  }
}
