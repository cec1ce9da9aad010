/*
 * Binds the grid image cell layout, a FrameLayout holding a delete image and an add-picture image,
 * to typed fields. inflate loads item_grid_image_layout and passes the root to bind, which returns
 * a holder only when both ids resolve.
 */
package com.zalnevik.agricultural.trade.user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.zalnevik.agricultural.trade.user.R;

public final class ItemGridImageLayoutBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView deleteIv;

  @NonNull
  public final ImageView itemAddPic;

  private ItemGridImageLayoutBinding(@NonNull FrameLayout rootView, @NonNull ImageView deleteIv,
      @NonNull ImageView itemAddPic) {
    this.rootView = rootView;
    this.deleteIv = deleteIv;
    this.itemAddPic = itemAddPic;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemGridImageLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemGridImageLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false keeps the return value the cell root; attaching, when
    // asked, is done by addView and needs a non-null parent.
    View root = inflater.inflate(R.layout.item_grid_image_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemGridImageLayoutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // delete_iv is checked first, so if both images are missing the error names it.
      id = R.id.delete_iv;
      ImageView deleteIv = rootView.findViewById(id);
      if (deleteIv == null) {
        break missingId;
      }

      id = R.id.item_add_pic;
      ImageView itemAddPic = rootView.findViewById(id);
      if (itemAddPic == null) {
        break missingId;
      }

      return new ItemGridImageLayoutBinding((FrameLayout) rootView, deleteIv, itemAddPic);
    }
    // Reached only via a break; the thrown NullPointerException carries the resource name of the
    // id that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
