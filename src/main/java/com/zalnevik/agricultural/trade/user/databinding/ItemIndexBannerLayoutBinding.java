/*
 * Holds a direct reference to the single Banner inside the item_index_banner_layout resource, with
 * a LinearLayout as its root. inflate forwards the new root to bind, which finds the banner or
 * throws, so a returned instance always has both fields set.
 */
package com.zalnevik.agricultural.trade.user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.zalnevik.agricultural.trade.user.R;
import com.youth.banner.Banner;

public final class ItemIndexBannerLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Banner bannerHomePage;

  private ItemIndexBannerLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull Banner bannerHomePage) {
    this.rootView = rootView;
    this.bannerHomePage = bannerHomePage;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemIndexBannerLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemIndexBannerLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False keeps the inflater returning the new root for bind; the parent then only supplies
    // layout params, and attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.item_index_banner_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemIndexBannerLayoutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.banner_home_page;
      Banner bannerHomePage = rootView.findViewById(id);
      if (bannerHomePage == null) {
        break missingId;
      }

      return new ItemIndexBannerLayoutBinding((LinearLayout) rootView, bannerHomePage);
    }
    // Reached only when banner_home_page is absent, so the message always names that id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
