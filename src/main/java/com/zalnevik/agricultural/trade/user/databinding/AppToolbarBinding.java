/*
 * Binds the app toolbar, a FrameLayout root holding three ViewStubs, style1Layout to style3Layout.
 * bind casts the root and then looks up the stubs by id. A ViewStub is removed from its parent
 * once inflated, so bind must run while all three stubs are still in place. Otherwise a lookup
 * returns null and bind throws naming that stub's id.
 */
package com.zalnevik.agricultural.trade.user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.zalnevik.agricultural.trade.user.R;

public final class AppToolbarBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * This is the same object as the root, exposed under the toolbar's own id name.
   */
  @NonNull
  public final FrameLayout appToolbar;

  /**
   * The field keeps pointing at the stub after inflation, but the stub is then no longer in the
   * tree. Inflating it a second time throws IllegalStateException.
   */
  @NonNull
  public final ViewStub style1Layout;

  @NonNull
  public final ViewStub style2Layout;

  @NonNull
  public final ViewStub style3Layout;

  private AppToolbarBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout appToolbar,
      @NonNull ViewStub style1Layout, @NonNull ViewStub style2Layout,
      @NonNull ViewStub style3Layout) {
    this.rootView = rootView;
    this.appToolbar = appToolbar;
    this.style1Layout = style1Layout;
    this.style2Layout = style2Layout;
    this.style3Layout = style3Layout;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AppToolbarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AppToolbarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Not attaching here keeps the FrameLayout as the returned view. A true attachToParent needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.app_toolbar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AppToolbarBinding bind(@NonNull View rootView) {
    // The root is the toolbar itself. A root that is not a FrameLayout throws ClassCastException
    // before any stub is looked up.
    FrameLayout appToolbar = (FrameLayout) rootView;

    int id;
    // Stubs are found in the order style1, style2, style3, and the first one not found is the one
    // reported.
    missingId: {
      id = R.id.style1_layout;
      ViewStub style1Layout = rootView.findViewById(id);
      if (style1Layout == null) {
        break missingId;
      }

      id = R.id.style2_layout;
      ViewStub style2Layout = rootView.findViewById(id);
      if (style2Layout == null) {
        break missingId;
      }

      id = R.id.style3_layout;
      ViewStub style3Layout = rootView.findViewById(id);
      if (style3Layout == null) {
        break missingId;
      }

      return new AppToolbarBinding((FrameLayout) rootView, appToolbar, style1Layout, style2Layout,
          style3Layout);
    }
    // Resolves the id of the missing stub into its resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
