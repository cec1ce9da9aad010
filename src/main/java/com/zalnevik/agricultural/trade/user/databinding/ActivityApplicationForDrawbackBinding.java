/*
 * Binds the views of the activity_application_for_drawback layout to typed fields. inflate builds
 * the view tree and hands its root to bind. bind looks up four required children by id and either
 * wraps them with the root in a new instance or throws, naming the first id it could not find.
 * Fields are final and set once, so callers read the views straight from the public fields and the
 * root from getRoot.
 */
package com.zalnevik.agricultural.trade.user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.zalnevik.agricultural.trade.user.R;

public final class ActivityApplicationForDrawbackBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout bottomLayout;

  @NonNull
  public final TextView drawbackPriceTv;

  @NonNull
  public final RecyclerView drawbackRv;

  @NonNull
  public final Button submitDrawbackBt;

  /**
   * Private so that bind, after its null checks on every child, is the only way to build an
   * instance.
   */
  private ActivityApplicationForDrawbackBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout bottomLayout, @NonNull TextView drawbackPriceTv,
      @NonNull RecyclerView drawbackRv, @NonNull Button submitDrawbackBt) {
    this.rootView = rootView;
    this.bottomLayout = bottomLayout;
    this.drawbackPriceTv = drawbackPriceTv;
    this.drawbackRv = drawbackRv;
    this.submitDrawbackBt = submitDrawbackBt;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityApplicationForDrawbackBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and stays
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityApplicationForDrawbackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while never attaching lets the inflater build the root's layout params from
    // that parent, and attaching is done separately below.
    View root = inflater.inflate(R.layout.activity_application_for_drawback, parent, false);
    if (attachToParent) {
      // Reached only when attachToParent is true, so parent must be non-null in that case.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityApplicationForDrawbackBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.bottom_layout;
      FrameLayout bottomLayout = rootView.findViewById(id);
      if (bottomLayout == null) {
        break missingId;
      }

      id = R.id.drawbackPriceTv;
      TextView drawbackPriceTv = rootView.findViewById(id);
      if (drawbackPriceTv == null) {
        break missingId;
      }

      id = R.id.drawbackRv;
      RecyclerView drawbackRv = rootView.findViewById(id);
      if (drawbackRv == null) {
        break missingId;
      }

      id = R.id.submitDrawbackBt;
      Button submitDrawbackBt = rootView.findViewById(id);
      if (submitDrawbackBt == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a ConstraintLayout; a root of any other type
      // makes it throw ClassCastException.
      return new ActivityApplicationForDrawbackBinding((ConstraintLayout) rootView, bottomLayout,
          drawbackPriceTv, drawbackRv, submitDrawbackBt);
    }
    // Only reached through a break, so id holds the first missing view. For example, if drawbackRv
    // and submitDrawbackBt are both absent, only drawbackRv is named, because the lookups stop at
    // the first null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
