/*
 * Binds the activity_search_order layout, keeping its root LinearLayout, the EditText orderNoEt,
 * the TextView orderSearch and the FrameLayout orderSearchLayout. Both inflate overloads inflate
 * the layout and pass the root to bind. bind looks up the three ids in order and either constructs
 * the binding through the private constructor or throws a NullPointerException naming the first
 * missing id.
 */
package com.zalnevik.agricultural.trade.user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.zalnevik.agricultural.trade.user.R;

public final class ActivitySearchOrderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as EditText, so callers can read or set the entered text directly.
   */
  @NonNull
  public final EditText orderNoEt;

  @NonNull
  public final TextView orderSearch;

  /**
   * Typed as FrameLayout, so its children can be changed without a cast.
   */
  @NonNull
  public final FrameLayout orderSearchLayout;

  /**
   * Only bind calls this, after all three lookups have succeeded.
   */
  private ActivitySearchOrderBinding(@NonNull LinearLayout rootView, @NonNull EditText orderNoEt,
      @NonNull TextView orderSearch, @NonNull FrameLayout orderSearchLayout) {
    this.rootView = rootView;
    this.orderNoEt = orderNoEt;
    this.orderSearch = orderSearch;
    this.orderSearchLayout = orderSearchLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySearchOrderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySearchOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here, and the addView below performs any attach, so
    // parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_search_order, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySearchOrderBinding bind(@NonNull View rootView) {
    // Looks up each required view in order; the first missing id is reported.
    int id;
    // Lookups run order_no_et, order_search, order_search_layout. If order_search and
    // order_search_layout are both missing, the error names order_search, because its break skips
    // the last lookup.
    missingId: {
      id = R.id.order_no_et;
      EditText orderNoEt = rootView.findViewById(id);
      if (orderNoEt == null) {
        break missingId;
      }

      id = R.id.order_search;
      TextView orderSearch = rootView.findViewById(id);
      if (orderSearch == null) {
        break missingId;
      }

      id = R.id.order_search_layout;
      FrameLayout orderSearchLayout = rootView.findViewById(id);
      if (orderSearchLayout == null) {
        break missingId;
      }

      // Throws ClassCastException unless the layout root is a LinearLayout.
      return new ActivitySearchOrderBinding((LinearLayout) rootView, orderNoEt, orderSearch,
          orderSearchLayout);
    }
    // Turns the numeric id into its resource name so the exception shows which layout entry is
    // missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
