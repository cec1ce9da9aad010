/*
 * Holds direct references to the views of the item_integral_details_layout resource: a
 * ConstraintLayout root and two TextViews. Both inflate overloads end in bind, which finds
 * center_tv and then start_tv, and either returns the holder or throws a NullPointerException
 * naming the first one missing.
 */
package com.zalnevik.agricultural.trade.user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.zalnevik.agricultural.trade.user.R;

public final class ItemIntegralDetailsLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView centerTv;

  @NonNull
  public final TextView startTv;

  private ItemIntegralDetailsLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView centerTv, @NonNull TextView startTv) {
    this.rootView = rootView;
    this.centerTv = centerTv;
    this.startTv = startTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemIntegralDetailsLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemIntegralDetailsLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Without attaching, the inflater returns the new root, which bind needs; the parent supplies
    // only layout params, so attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.item_integral_details_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemIntegralDetailsLayoutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.center_tv;
      TextView centerTv = rootView.findViewById(id);
      if (centerTv == null) {
        break missingId;
      }

      id = R.id.start_tv;
      TextView startTv = rootView.findViewById(id);
      if (startTv == null) {
        break missingId;
      }

      // Reached only when both TextViews were found; the cast requires a ConstraintLayout root.
      return new ItemIntegralDetailsLayoutBinding((ConstraintLayout) rootView, centerTv, startTv);
    }
    // For example, if center_tv is present but start_tv is not, id holds R.id.start_tv and the
    // message names start_tv.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
