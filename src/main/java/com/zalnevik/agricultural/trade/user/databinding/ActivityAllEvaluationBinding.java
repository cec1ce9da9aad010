/*
 * Binds the all-evaluation layout: a count text, a title container, a user avatar image and a user
 * name text under a LinearLayout root. inflate hands the inflated root to bind, which looks the
 * four up in order. bind throws a NullPointerException naming the first missing id, so a returned
 * binding has every field set.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.zalnevik.agricultural.trade.user.R;

public final class ActivityAllEvaluationBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView evaluateNumTv;

  /**
   * Held as a ConstraintLayout, so the layout must declare this id on a ConstraintLayout or a
   * subclass.
   */
  @NonNull
  public final ConstraintLayout evaluationTitleLayout;

  @NonNull
  public final ImageView userHeaderIv;

  @NonNull
  public final TextView userNameTv;

  private ActivityAllEvaluationBinding(@NonNull LinearLayout rootView,
      @NonNull TextView evaluateNumTv, @NonNull ConstraintLayout evaluationTitleLayout,
      @NonNull ImageView userHeaderIv, @NonNull TextView userNameTv) {
    this.rootView = rootView;
    this.evaluateNumTv = evaluateNumTv;
    this.evaluationTitleLayout = evaluationTitleLayout;
    this.userHeaderIv = userHeaderIv;
    this.userNameTv = userNameTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAllEvaluationBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent, so root layout params from the file are not resolved against a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAllEvaluationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies layout params even when not attaching. attachToParent true with a null
    // parent fails at addView.
    View root = inflater.inflate(R.layout.activity_all_evaluation, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAllEvaluationBinding bind(@NonNull View rootView) {
    int id;
    // Each break leaves id naming the view that was not found.
    missingId: {
      id = R.id.evaluate_num_tv;
      TextView evaluateNumTv = rootView.findViewById(id);
      if (evaluateNumTv == null) {
        break missingId;
      }

      id = R.id.evaluation_title_layout;
      ConstraintLayout evaluationTitleLayout = rootView.findViewById(id);
      if (evaluationTitleLayout == null) {
        break missingId;
      }

      id = R.id.user_header_iv;
      ImageView userHeaderIv = rootView.findViewById(id);
      if (userHeaderIv == null) {
        break missingId;
      }

      id = R.id.user_name_tv;
      TextView userNameTv = rootView.findViewById(id);
      if (userNameTv == null) {
        break missingId;
      }

      // Requires the layout's root element to be a LinearLayout.
      return new ActivityAllEvaluationBinding((LinearLayout) rootView, evaluateNumTv,
          evaluationTitleLayout, userHeaderIv, userNameTv);
    }
    // Resolves the id to its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
