/*
 * Binds the common dialog layout, a ConstraintLayout root with four text views: cancel, center
 * tips, sure and top tips. Both inflate overloads pass the tree to bind. bind finds the four
 * children by id and creates the holder only when all of them exist, otherwise it throws naming
 * the first missing id. Every field is final and set once in the constructor.
 */
package com.zalnevik.agricultural.trade.user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.zalnevik.agricultural.trade.user.R;

public final class DialogCommonlyUsedLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Field order, constructor parameter order and lookup order all follow the alphabetical order of
   * the names.
   */
  @NonNull
  public final TextView cancelTv;

  @NonNull
  public final TextView centerTipsTv;

  @NonNull
  public final TextView sureTv;

  @NonNull
  public final TextView topTipsTv;

  /**
   * Only bind calls this, with all four text views already found.
   */
  private DialogCommonlyUsedLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView cancelTv, @NonNull TextView centerTipsTv, @NonNull TextView sureTv,
      @NonNull TextView topTipsTv) {
    this.rootView = rootView;
    this.cancelTv = cancelTv;
    this.centerTipsTv = centerTipsTv;
    this.sureTv = sureTv;
    this.topTipsTv = topTipsTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogCommonlyUsedLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a parent and is not attached; the caller
    // places it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogCommonlyUsedLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the ConstraintLayout root as the result. A true attachToParent needs a
    // non-null parent for addView.
    View root = inflater.inflate(R.layout.dialog_commonly_used_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogCommonlyUsedLayoutBinding bind(@NonNull View rootView) {
    int id;
    // For example, a missing sure_tv breaks out after cancel_tv and center_tips_tv were found. id
    // is left at R.id.sure_tv, so the message names it.
    missingId: {
      id = R.id.cancel_tv;
      TextView cancelTv = rootView.findViewById(id);
      if (cancelTv == null) {
        break missingId;
      }

      id = R.id.center_tips_tv;
      TextView centerTipsTv = rootView.findViewById(id);
      if (centerTipsTv == null) {
        break missingId;
      }

      id = R.id.sure_tv;
      TextView sureTv = rootView.findViewById(id);
      if (sureTv == null) {
        break missingId;
      }

      id = R.id.top_tips_tv;
      TextView topTipsTv = rootView.findViewById(id);
      if (topTipsTv == null) {
        break missingId;
      }

      // A root that is not a ConstraintLayout throws ClassCastException here.
      return new DialogCommonlyUsedLayoutBinding((ConstraintLayout) rootView, cancelTv,
          centerTipsTv, sureTv, topTipsTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
