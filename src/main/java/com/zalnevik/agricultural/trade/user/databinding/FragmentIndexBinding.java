/*
 * Binds the fragment_index view tree, rooted in a LinearLayout, to four typed children: an
 * ImageView, a FrameLayout and two TextViews. inflate builds the tree, and bind looks up each
 * child by id in a fixed order. bind returns a holder that never changes, or throws a
 * NullPointerException whose message names the first id not found.
 */
package com.zalnevik.agricultural.trade.user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.zalnevik.agricultural.trade.user.R;

public final class FragmentIndexBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, which gives it the LinearLayout type.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView indexMsgIv;

  @NonNull
  public final FrameLayout indexTitleLayout;

  @NonNull
  public final TextView locAddressTv;

  @NonNull
  public final TextView searchTv;

  private FragmentIndexBinding(@NonNull LinearLayout rootView, @NonNull ImageView indexMsgIv,
      @NonNull FrameLayout indexTitleLayout, @NonNull TextView locAddressTv,
      @NonNull TextView searchTv) {
    this.rootView = rootView;
    this.indexMsgIv = indexMsgIv;
    this.indexTitleLayout = indexTitleLayout;
    this.locAddressTv = locAddressTv;
    this.searchTv = searchTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentIndexBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * If attachToParent is true, parent must be non-null. The view is added with addView after
   * inflation rather than by the inflater, so bind runs on the root itself either way.
   */
  @NonNull
  public static FragmentIndexBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_index, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentIndexBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; on the first missing one, leaves the block with its id.
    int id;
    missingId: {
      id = R.id.index_msg_iv;
      ImageView indexMsgIv = rootView.findViewById(id);
      if (indexMsgIv == null) {
        break missingId;
      }

      id = R.id.index_title_layout;
      FrameLayout indexTitleLayout = rootView.findViewById(id);
      if (indexTitleLayout == null) {
        break missingId;
      }

      // The cart layout's binding also looks up loc_address_tv. Each binding searches only under
      // its own root, so the two never resolve to the same view.
      id = R.id.loc_address_tv;
      TextView locAddressTv = rootView.findViewById(id);
      if (locAddressTv == null) {
        break missingId;
      }

      id = R.id.search_tv;
      TextView searchTv = rootView.findViewById(id);
      if (searchTv == null) {
        break missingId;
      }

      return new FragmentIndexBinding((LinearLayout) rootView, indexMsgIv, indexTitleLayout,
          locAddressTv, searchTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
