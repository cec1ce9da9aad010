/*
 * Binds the activity_index_search layout: a LinearLayout root with a text input, a FlexboxLayout,
 * an inner LinearLayout and a text view, each exposed as a public final field. inflate builds the
 * tree from the layout resource and, when asked, adds it to a parent, then hands the root to bind.
 * bind resolves all four children by ID and, if one is absent, throws a single
 * NullPointerException naming the first absent ID. The fields are final, so an instance stays tied
 * to the one tree it was bound to.
 */
package com.zalnevik.agricultural.trade.user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.google.android.flexbox.FlexboxLayout;
import com.zalnevik.agricultural.trade.user.R;

public final class ActivityIndexSearchBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText searchEt;

  @NonNull
  public final FlexboxLayout searchHistoryFbl;

  @NonNull
  public final LinearLayout searchLayout;

  @NonNull
  public final TextView searchTv;

  private ActivityIndexSearchBinding(@NonNull LinearLayout rootView, @NonNull EditText searchEt,
      @NonNull FlexboxLayout searchHistoryFbl, @NonNull LinearLayout searchLayout,
      @NonNull TextView searchTv) {
    this.rootView = rootView;
    this.searchEt = searchEt;
    this.searchHistoryFbl = searchHistoryFbl;
    this.searchLayout = searchLayout;
    this.searchTv = searchTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityIndexSearchBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root gets no layout parameters from a container and is not attached
    // anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityIndexSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the returned view is the layout root; attaching, if requested,
    // happens separately on the next lines.
    View root = inflater.inflate(R.layout.activity_index_search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityIndexSearchBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view so its ID can be reported.
    int id;
    // IDs are checked in a fixed order. For example, if both search_history_fbl and search_tv are
    // absent, the block is left at search_history_fbl, so only that name appears in the exception.
    missingId: {
      id = R.id.search_et;
      EditText searchEt = rootView.findViewById(id);
      if (searchEt == null) {
        break missingId;
      }

      id = R.id.search_history_fbl;
      FlexboxLayout searchHistoryFbl = rootView.findViewById(id);
      if (searchHistoryFbl == null) {
        break missingId;
      }

      id = R.id.search_layout;
      LinearLayout searchLayout = rootView.findViewById(id);
      if (searchLayout == null) {
        break missingId;
      }

      id = R.id.search_tv;
      TextView searchTv = rootView.findViewById(id);
      if (searchTv == null) {
        break missingId;
      }

      // All four lookups succeeded; the cast requires the root passed to bind to be a
      // LinearLayout.
      return new ActivityIndexSearchBinding((LinearLayout) rootView, searchEt, searchHistoryFbl,
          searchLayout, searchTv);
    }
    // id holds the ID whose lookup returned null when the block was left.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
