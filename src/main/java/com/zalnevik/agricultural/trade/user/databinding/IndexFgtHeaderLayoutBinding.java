/*
 * Holds the root ConstraintLayout and six child views of the index header layout as final fields.
 * Instances come only from bind, which the inflate methods call after building the layout detached
 * and adding it to the parent on request. bind looks up each child by id in order and returns an
 * instance only when all are present. Otherwise it throws a NullPointerException naming the first
 * missing id.
 */
package com.zalnevik.agricultural.trade.user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.zalnevik.agricultural.trade.user.R;

public final class IndexFgtHeaderLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView indexClassifyRv;

  @NonNull
  public final TextView indexDistanceTv;

  @NonNull
  public final TextView indexHeaderTips1Tv;

  @NonNull
  public final TextView indexTimeTv;

  @NonNull
  public final TextView saleLevelTv;

  @NonNull
  public final TextView starLevelTv;

  /**
   * Private, so every instance has passed bind's checks and holds six non-null views; five
   * parameters share the TextView type, so their order must match the call in bind.
   */
  private IndexFgtHeaderLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView indexClassifyRv, @NonNull TextView indexDistanceTv,
      @NonNull TextView indexHeaderTips1Tv, @NonNull TextView indexTimeTv,
      @NonNull TextView saleLevelTv, @NonNull TextView starLevelTv) {
    this.rootView = rootView;
    this.indexClassifyRv = indexClassifyRv;
    this.indexDistanceTv = indexDistanceTv;
    this.indexHeaderTips1Tv = indexHeaderTips1Tv;
    this.indexTimeTv = indexTimeTv;
    this.saleLevelTv = saleLevelTv;
    this.starLevelTv = starLevelTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IndexFgtHeaderLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IndexFgtHeaderLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only; when attachToParent is true it must be non-null,
    // because addView is called on it.
    View root = inflater.inflate(R.layout.index_fgt_header_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IndexFgtHeaderLayoutBinding bind(@NonNull View rootView) {
    // A missing view breaks out to the error below.
    int id;
    // id is set before each lookup so that a break leaves it on the failed view. For example, if
    // sale_level_tv is absent, four lookups succeed, the fifth breaks, and the message names
    // sale_level_tv.
    missingId: {
      id = R.id.index_classify_rv;
      RecyclerView indexClassifyRv = rootView.findViewById(id);
      if (indexClassifyRv == null) {
        break missingId;
      }

      id = R.id.index_distance_tv;
      TextView indexDistanceTv = rootView.findViewById(id);
      if (indexDistanceTv == null) {
        break missingId;
      }

      id = R.id.index_header_tips1_tv;
      TextView indexHeaderTips1Tv = rootView.findViewById(id);
      if (indexHeaderTips1Tv == null) {
        break missingId;
      }

      id = R.id.index_time_tv;
      TextView indexTimeTv = rootView.findViewById(id);
      if (indexTimeTv == null) {
        break missingId;
      }

      id = R.id.sale_level_tv;
      TextView saleLevelTv = rootView.findViewById(id);
      if (saleLevelTv == null) {
        break missingId;
      }

      id = R.id.star_level_tv;
      TextView starLevelTv = rootView.findViewById(id);
      if (starLevelTv == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, otherwise the cast throws ClassCastException.
      return new IndexFgtHeaderLayoutBinding((ConstraintLayout) rootView, indexClassifyRv,
          indexDistanceTv, indexHeaderTips1Tv, indexTimeTv, saleLevelTv, starLevelTv);
    }
    // getResourceName turns the numeric id into its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
