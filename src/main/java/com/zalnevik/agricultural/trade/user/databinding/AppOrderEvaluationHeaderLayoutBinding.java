/*
 * Binds the order evaluation header layout to typed fields: a LinearLayout root holding an
 * end-time text view and a radio group with two rider radio buttons. Either inflate overload
 * builds the view tree and hands it to bind, which looks up the four children by id and only then
 * creates the holder. Callers read the public fields and getRoot afterwards. A missing child stops
 * binding with an exception that names its resource id.
 */
package com.zalnevik.agricultural.trade.user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.zalnevik.agricultural.trade.user.R;

public final class AppOrderEvaluationHeaderLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView orderEndTime;

  @NonNull
  public final RadioGroup riderEvaluationRg;

  @NonNull
  public final RadioButton riderNoRb;

  @NonNull
  public final RadioButton riderYesRb;

  /**
   * Only bind calls this, and only after every view has been found non-null, so no field ever
   * holds null.
   */
  private AppOrderEvaluationHeaderLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull TextView orderEndTime, @NonNull RadioGroup riderEvaluationRg,
      @NonNull RadioButton riderNoRb, @NonNull RadioButton riderYesRb) {
    this.rootView = rootView;
    this.orderEndTime = orderEndTime;
    this.riderEvaluationRg = riderEvaluationRg;
    this.riderNoRb = riderNoRb;
    this.riderYesRb = riderYesRb;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AppOrderEvaluationHeaderLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the root gets no layout params from a parent and is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AppOrderEvaluationHeaderLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToParent false whatever the argument says, so the inflater returns the
    // layout root itself rather than the parent. The parent, if given, only supplies layout
    // params.
    View root = inflater.inflate(R.layout.app_order_evaluation_header_layout, parent, false);
    // Attaching is done by hand, so a non-null parent is required whenever attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AppOrderEvaluationHeaderLayoutBinding bind(@NonNull View rootView) {
    int id;
    // The label lets each failed lookup jump straight to the error path while id still holds the
    // id that was not found. If several views are missing, the first one in lookup order is the
    // one reported.
    missingId: {
      id = R.id.order_end_time;
      TextView orderEndTime = rootView.findViewById(id);
      if (orderEndTime == null) {
        break missingId;
      }

      id = R.id.rider_evaluation_rg;
      RadioGroup riderEvaluationRg = rootView.findViewById(id);
      if (riderEvaluationRg == null) {
        break missingId;
      }

      id = R.id.rider_no_rb;
      RadioButton riderNoRb = rootView.findViewById(id);
      if (riderNoRb == null) {
        break missingId;
      }

      id = R.id.rider_yes_rb;
      RadioButton riderYesRb = rootView.findViewById(id);
      if (riderYesRb == null) {
        break missingId;
      }

      // Casts the root to LinearLayout; a layout whose root is another type fails here with
      // ClassCastException.
      return new AppOrderEvaluationHeaderLayoutBinding((LinearLayout) rootView, orderEndTime,
          riderEvaluationRg, riderNoRb, riderYesRb);
    }
    // getResourceName turns the int id into its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
