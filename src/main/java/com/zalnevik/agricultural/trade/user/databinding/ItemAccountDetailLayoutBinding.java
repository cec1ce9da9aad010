/*
 * Declares the data-binding class for the account detail item layout, holding four text views that
 * a subclass constructor supplies. Every inflate overload ends in ViewDataBinding.inflateInternal
 * with this layout id. They use the default binding component unless one is passed to a deprecated
 * form. bind resolves a binding for an existing view through ViewDataBinding.bind and casts it to
 * this type.
 */
package com.zalnevik.agricultural.trade.user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zalnevik.agricultural.trade.user.R;

public abstract class ItemAccountDetailLayoutBinding extends ViewDataBinding {
  @NonNull
  public final TextView tvChange;

  @NonNull
  public final TextView tvCurrent;

  @NonNull
  public final TextView tvStatus;

  @NonNull
  public final TextView tvTime;

  /**
   * The views arrive already found, so nothing is looked up here; _localFieldCount tells the base
   * class how many observable fields it must track.
   */
  protected ItemAccountDetailLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView tvChange, TextView tvCurrent, TextView tvStatus, TextView tvTime) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvChange = tvChange;
    this.tvCurrent = tvCurrent;
    this.tvStatus = tvStatus;
    this.tvTime = tvTime;
  }

  @NonNull
  public static ItemAccountDetailLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates to the four-argument form with DataBindingUtil's default component, which stays
    // null unless the app sets one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemAccountDetailLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemAccountDetailLayoutBinding>inflateInternal(inflater, R.layout.item_account_detail_layout, root, attachToRoot, component);
  }

  @NonNull
  public static ItemAccountDetailLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached from any parent, using the same default component as the other overloads.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemAccountDetailLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemAccountDetailLayoutBinding>inflateInternal(inflater, R.layout.item_account_detail_layout, null, false, component);
  }

  public static ItemAccountDetailLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemAccountDetailLayoutBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The binding found for this layout id is cast to this abstract type, so the view must come
    // from item_account_detail_layout.
    return (ItemAccountDetailLayoutBinding)bind(component, view, R.layout.item_account_detail_layout);
  }
}
