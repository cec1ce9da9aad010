/*
 * Binds the activity_input_code layout, a LinearLayout root with two text views, a plain view and
 * a VerificationCodeEditText, each exposed as a public final field. Inflating goes through the
 * layout resource and always ends in bind. bind looks up the four children by ID in a fixed order
 * and throws a NullPointerException naming the first one absent.
 */
package com.zalnevik.agricultural.trade.user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.zalnevik.agricultural.trade.user.R;
import com.zalnevik.agricultural.trade.user.widget.VerificationCodeEditText;

public final class ActivityInputCodeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView countDownTv;

  @NonNull
  public final TextView phoneTv;

  /**
   * Held as a plain View, so a widget of any type carrying the step_two_view ID passes the lookup
   * in bind.
   */
  @NonNull
  public final View stepTwoView;

  @NonNull
  public final VerificationCodeEditText verificationEt;

  private ActivityInputCodeBinding(@NonNull LinearLayout rootView, @NonNull TextView countDownTv,
      @NonNull TextView phoneTv, @NonNull View stepTwoView,
      @NonNull VerificationCodeEditText verificationEt) {
    this.rootView = rootView;
    this.countDownTv = countDownTv;
    this.phoneTv = phoneTv;
    this.stepTwoView = stepTwoView;
    this.verificationEt = verificationEt;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityInputCodeBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root is neither attached nor given container layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityInputCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false the call returns the layout root, which is what bind expects.
    View root = inflater.inflate(R.layout.activity_input_code, parent, false);
    // parent must be non-null when attachToParent is true, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityInputCodeBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view so its ID can be reported.
    int id;
    // For example, if only verification_et is absent, the first three lookups succeed and the
    // exception names verification_et.
    missingId: {
      id = R.id.count_down_tv;
      TextView countDownTv = rootView.findViewById(id);
      if (countDownTv == null) {
        break missingId;
      }

      id = R.id.phone_tv;
      TextView phoneTv = rootView.findViewById(id);
      if (phoneTv == null) {
        break missingId;
      }

      id = R.id.step_two_view;
      View stepTwoView = rootView.findViewById(id);
      if (stepTwoView == null) {
        break missingId;
      }

      id = R.id.verification_et;
      // findViewById's result is cast to the assigned type, so a view with this ID that is not a
      // VerificationCodeEditText throws ClassCastException here instead of reaching the null
      // check.
      VerificationCodeEditText verificationEt = rootView.findViewById(id);
      if (verificationEt == null) {
        break missingId;
      }

      // The cast requires the root passed to bind to be a LinearLayout.
      return new ActivityInputCodeBinding((LinearLayout) rootView, countDownTv, phoneTv,
          stepTwoView, verificationEt);
    }
    // id still names the view whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
