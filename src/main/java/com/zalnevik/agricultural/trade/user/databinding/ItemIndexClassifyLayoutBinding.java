/*
 * Holds direct references to the views of the item_index_classify_layout resource: a LinearLayout
 * root, an ImageView and a TextView. Both inflate overloads end in bind, which checks the two
 * children in order and returns the filled holder, or throws a NullPointerException naming the
 * first one it could not find.
 */
package com.zalnevik.agricultural.trade.user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.zalnevik.agricultural.trade.user.R;

public final class ItemIndexClassifyLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView classifyLogoIv;

  @NonNull
  public final TextView classifyNameTv;

  private ItemIndexClassifyLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView classifyLogoIv, @NonNull TextView classifyNameTv) {
    this.rootView = rootView;
    this.classifyLogoIv = classifyLogoIv;
    this.classifyNameTv = classifyNameTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemIndexClassifyLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemIndexClassifyLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching returns the new root rather than the parent, so bind gets the
    // view it casts; with attachToParent true the parent must be non-null, because addView is then
    // called on it.
    View root = inflater.inflate(R.layout.item_index_classify_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemIndexClassifyLayoutBinding bind(@NonNull View rootView) {
    int id;
    // id is updated before each search, so when a check breaks out, id points at the child that
    // was absent.
    missingId: {
      id = R.id.classify_logo_iv;
      ImageView classifyLogoIv = rootView.findViewById(id);
      if (classifyLogoIv == null) {
        break missingId;
      }

      id = R.id.classify_name_tv;
      TextView classifyNameTv = rootView.findViewById(id);
      if (classifyNameTv == null) {
        break missingId;
      }

      // The cast requires the layout root to be a LinearLayout; a root of another type fails here
      // even after both children were found.
      return new ItemIndexClassifyLayoutBinding((LinearLayout) rootView, classifyLogoIv,
          classifyNameTv);
    }
    // For example, if classify_logo_iv is found but classify_name_tv is not, the message names
    // classify_name_tv.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
