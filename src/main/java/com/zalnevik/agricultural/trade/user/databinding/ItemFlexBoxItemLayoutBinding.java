/*
 * Binds the single-text flex item layout: inflate loads item_flex_box_item_layout, and bind wraps
 * its FrameLayout root together with the one TextView, throwing if that text view is absent.
 */
package com.zalnevik.agricultural.trade.user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.zalnevik.agricultural.trade.user.R;

public final class ItemFlexBoxItemLayoutBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView flexItemTv;

  private ItemFlexBoxItemLayoutBinding(@NonNull FrameLayout rootView,
      @NonNull TextView flexItemTv) {
    this.rootView = rootView;
    this.flexItemTv = flexItemTv;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    // Returns the FrameLayout itself, the view to insert into a container.
    return rootView;
  }

  @NonNull
  public static ItemFlexBoxItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFlexBoxItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only; the row is added to it by hand just below when
    // asked.
    View root = inflater.inflate(R.layout.item_flex_box_item_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFlexBoxItemLayoutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // With one lookup, the only id the error path can report is flex_item_tv.
      id = R.id.flex_item_tv;
      TextView flexItemTv = rootView.findViewById(id);
      if (flexItemTv == null) {
        break missingId;
      }

      // A root other than FrameLayout fails this cast with ClassCastException.
      return new ItemFlexBoxItemLayoutBinding((FrameLayout) rootView, flexItemTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
