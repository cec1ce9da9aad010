/*
 * Binds the cart footer layout, a FrameLayout root with one text view, clearExpireTv. inflate
 * creates the tree and passes it to bind. bind finds that single child by id and wraps it with the
 * root, or throws naming the id if the child is absent.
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

public final class CartFooterLayoutBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView clearExpireTv;

  /**
   * Only bind constructs this, with both arguments already non-null.
   */
  private CartFooterLayoutBinding(@NonNull FrameLayout rootView, @NonNull TextView clearExpireTv) {
    this.rootView = rootView;
    this.clearExpireTv = clearExpireTv;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CartFooterLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CartFooterLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater returns the root itself, since attachToParent is false here. Adding to the
    // parent afterwards needs a non-null parent.
    View root = inflater.inflate(R.layout.cart_footer_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CartFooterLayoutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.clear_expire_tv;
      TextView clearExpireTv = rootView.findViewById(id);
      if (clearExpireTv == null) {
        break missingId;
      }

      // The root must be a FrameLayout, or this cast throws ClassCastException.
      return new CartFooterLayoutBinding((FrameLayout) rootView, clearExpireTv);
    }
    // At this point id can only be clear_expire_tv, the one lookup in the block.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
