/*
 * Binds the activity_order_evaluation_page layout, keeping its root ConstraintLayout, the Button
 * saveEvaluationBt and the RecyclerView shopEvaluationRv. Both inflate overloads inflate the
 * layout and pass the root to bind, which finds both ids in a fixed order. On success bind builds
 * the binding through the private constructor. Otherwise it throws a NullPointerException naming
 * the first missing id, and nothing is constructed.
 */
package com.zalnevik.agricultural.trade.user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.zalnevik.agricultural.trade.user.R;

public final class ActivityOrderEvaluationPageBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed as Button, so click listeners can be set directly.
   */
  @NonNull
  public final Button saveEvaluationBt;

  /**
   * Typed as RecyclerView, so a caller can attach an adapter and layout manager without casting.
   */
  @NonNull
  public final RecyclerView shopEvaluationRv;

  /**
   * Reached only from bind once both views have been found.
   */
  private ActivityOrderEvaluationPageBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button saveEvaluationBt, @NonNull RecyclerView shopEvaluationRv) {
    this.rootView = rootView;
    this.saveEvaluationBt = saveEvaluationBt;
    this.shopEvaluationRv = shopEvaluationRv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityOrderEvaluationPageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityOrderEvaluationPageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so the root gets its layout params, and attaching is done separately
    // below, so parent must be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.activity_order_evaluation_page, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityOrderEvaluationPageBinding bind(@NonNull View rootView) {
    // Looks up each required view in order; the first missing id is reported.
    int id;
    // Lookup order is save_evaluation_bt then shop_evaluation_rv. If both are missing, the message
    // names save_evaluation_bt, because the first break skips the second lookup.
    missingId: {
      id = R.id.save_evaluation_bt;
      Button saveEvaluationBt = rootView.findViewById(id);
      if (saveEvaluationBt == null) {
        break missingId;
      }

      id = R.id.shop_evaluation_rv;
      RecyclerView shopEvaluationRv = rootView.findViewById(id);
      if (shopEvaluationRv == null) {
        break missingId;
      }

      // The layout root must be a ConstraintLayout, or this cast throws ClassCastException.
      return new ActivityOrderEvaluationPageBinding((ConstraintLayout) rootView, saveEvaluationBt,
          shopEvaluationRv);
    }
    // Builds a "package:id/name" string from id so the error points at the layout entry that is
    // missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
