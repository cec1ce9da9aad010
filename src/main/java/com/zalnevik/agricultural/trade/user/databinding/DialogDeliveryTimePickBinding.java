/*
 * Declares the typed holder for the dialog_delivery_time_pick layout under the data binding
 * library. It exposes the picker, the cancel and confirm text views, and one bindable click
 * listener variable. Every static inflate and bind overload routes through ViewDataBinding, which
 * builds the concrete binding for this layout id; the non-deprecated overloads only fill in
 * DataBindingUtil's default component. Subclasses implement setListener so that setting the
 * listener reaches the views.
 */
package com.zalnevik.agricultural.trade.user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zalnevik.agricultural.trade.user.R;

import top.defaults.view.PickerView;

public abstract class DialogDeliveryTimePickBinding extends ViewDataBinding {
  @NonNull
  public final PickerView pvTime;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvConfirm;

  /**
   * Holds the value last given to setListener. Subclasses write it, and getListener reads it
   * without taking a lock.
   */
  @Bindable
  protected OnClickListener mListener;

  protected DialogDeliveryTimePickBinding(Object _bindingComponent, View _root, int _localFieldCount,
      PickerView pvTime, TextView tvCancel, TextView tvConfirm) {
    super(_bindingComponent, _root, _localFieldCount);
    this.pvTime = pvTime;
    this.tvCancel = tvCancel;
    this.tvConfirm = tvConfirm;
  }

  public abstract void setListener(@Nullable OnClickListener listener);

  @Nullable
  public OnClickListener getListener() {
    return mListener;
  }

  @NonNull
  public static DialogDeliveryTimePickBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Unlike the view-binding classes beside it, this passes attachToRoot straight to the library.
    // The inflater then attaches the view to root itself when it is true.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogDeliveryTimePickBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogDeliveryTimePickBinding>inflateInternal(inflater, R.layout.dialog_delivery_time_pick, root, attachToRoot, component);
  }

  @NonNull
  public static DialogDeliveryTimePickBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent and no attaching, so the root comes back detached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogDeliveryTimePickBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<DialogDeliveryTimePickBinding>inflateInternal(inflater, R.layout.dialog_delivery_time_pick, null, false, component);
  }

  public static DialogDeliveryTimePickBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogDeliveryTimePickBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the library returning the binding that is registered for this layout id.
    return (DialogDeliveryTimePickBinding)bind(component, view, R.layout.dialog_delivery_time_pick);
  }
}
