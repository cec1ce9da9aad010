/*
 * Binds the evaluation entry layout to typed fields under a ConstraintLayout root; the layout
 * pairs a shop logo and name with a RatingBar and a tips text. inflate loads
 * item_evaluation_layout and delegates to bind, which checks the four ids in turn and throws
 * NullPointerException naming the first missing one.
 */
package com.zalnevik.agricultural.trade.user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.zalnevik.agricultural.trade.user.R;

public final class ItemEvaluationLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView evaluateTipsTv;

  /**
   * The field keeps the id's own name, R.id.mRatingBar, rather than a snake_case conversion.
   */
  @NonNull
  public final RatingBar mRatingBar;

  @NonNull
  public final ImageView shopLogoIv;

  @NonNull
  public final TextView shopNameTv;

  private ItemEvaluationLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView evaluateTipsTv, @NonNull RatingBar mRatingBar, @NonNull ImageView shopLogoIv,
      @NonNull TextView shopNameTv) {
    this.rootView = rootView;
    this.evaluateTipsTv = evaluateTipsTv;
    this.mRatingBar = mRatingBar;
    this.shopLogoIv = shopLogoIv;
    this.shopNameTv = shopNameTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemEvaluationLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching, giving a detached row.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemEvaluationLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_evaluation_layout, parent, false);
    if (attachToParent) {
      // Reached only when attachToParent is true, so parent must then be non-null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemEvaluationLayoutBinding bind(@NonNull View rootView) {
    int id;
    // If mRatingBar is missing, evaluate_tips_tv has already been found, id now holds
    // R.id.mRatingBar, and the message after the block reports that id.
    missingId: {
      id = R.id.evaluate_tips_tv;
      TextView evaluateTipsTv = rootView.findViewById(id);
      if (evaluateTipsTv == null) {
        break missingId;
      }

      id = R.id.mRatingBar;
      RatingBar mRatingBar = rootView.findViewById(id);
      if (mRatingBar == null) {
        break missingId;
      }

      id = R.id.shop_logo_iv;
      ImageView shopLogoIv = rootView.findViewById(id);
      if (shopLogoIv == null) {
        break missingId;
      }

      id = R.id.shop_name_tv;
      TextView shopNameTv = rootView.findViewById(id);
      if (shopNameTv == null) {
        break missingId;
      }

      return new ItemEvaluationLayoutBinding((ConstraintLayout) rootView, evaluateTipsTv,
          mRatingBar, shopLogoIv, shopNameTv);
    }
    // Resolving the name needs the view's Resources, taken from rootView itself.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
