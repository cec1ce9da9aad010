/*
 * Gives typed access to the seven required children of the activity_change_phone layout: two
 * EditText inputs, one Button and four TextViews under a ConstraintLayout root. inflate builds the
 * tree and hands the root to bind. bind resolves each child by id in a fixed order and stops at
 * the first one not found, throwing a NullPointerException with that id's resource name. A
 * returned instance therefore has every field non-null, and since the fields are final it stays
 * tied to that one view tree.
 */
package com.zalnevik.agricultural.trade.user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.zalnevik.agricultural.trade.user.R;

public final class ActivityChangePhoneBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button changePhoneBt;

  @NonNull
  public final TextView codeLeftTv;

  @NonNull
  public final TextView getVerifyCodeTv;

  @NonNull
  public final EditText newPhoneEt;

  @NonNull
  public final TextView phoneLeftTv;

  @NonNull
  public final EditText verifyCodeEt;

  @NonNull
  public final TextView verifyTipsTv;

  /**
   * Argument order must match the call in bind. The parameters share types (four TextViews, two
   * EditTexts), so a swap would still compile and bind the wrong views.
   */
  private ActivityChangePhoneBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button changePhoneBt, @NonNull TextView codeLeftTv,
      @NonNull TextView getVerifyCodeTv, @NonNull EditText newPhoneEt,
      @NonNull TextView phoneLeftTv, @NonNull EditText verifyCodeEt,
      @NonNull TextView verifyTipsTv) {
    this.rootView = rootView;
    this.changePhoneBt = changePhoneBt;
    this.codeLeftTv = codeLeftTv;
    this.getVerifyCodeTv = getVerifyCodeTv;
    this.newPhoneEt = newPhoneEt;
    this.phoneLeftTv = phoneLeftTv;
    this.verifyCodeEt = verifyCodeEt;
    this.verifyTipsTv = verifyTipsTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityChangePhoneBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as passing a null parent with no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityChangePhoneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToParent false so the root can reach bind whether or not it ends up in
    // parent.
    View root = inflater.inflate(R.layout.activity_change_phone, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityChangePhoneBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    missingId: {
      // Lookups run in field-declaration order; the first null ends the block with id still set to
      // that view's id.
      id = R.id.change_phone_bt;
      Button changePhoneBt = rootView.findViewById(id);
      if (changePhoneBt == null) {
        break missingId;
      }

      id = R.id.code_left_tv;
      TextView codeLeftTv = rootView.findViewById(id);
      if (codeLeftTv == null) {
        break missingId;
      }

      id = R.id.getVerifyCodeTv;
      TextView getVerifyCodeTv = rootView.findViewById(id);
      if (getVerifyCodeTv == null) {
        break missingId;
      }

      id = R.id.new_phone_et;
      EditText newPhoneEt = rootView.findViewById(id);
      if (newPhoneEt == null) {
        break missingId;
      }

      id = R.id.phone_left_tv;
      TextView phoneLeftTv = rootView.findViewById(id);
      if (phoneLeftTv == null) {
        break missingId;
      }

      id = R.id.verifyCodeEt;
      EditText verifyCodeEt = rootView.findViewById(id);
      if (verifyCodeEt == null) {
        break missingId;
      }

      id = R.id.verify_tips_tv;
      TextView verifyTipsTv = rootView.findViewById(id);
      if (verifyTipsTv == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout or this cast throws ClassCastException.
      return new ActivityChangePhoneBinding((ConstraintLayout) rootView, changePhoneBt, codeLeftTv,
          getVerifyCodeTv, newPhoneEt, phoneLeftTv, verifyCodeEt, verifyTipsTv);
    }
    // getResourceName turns the int id back into its full package:type/name form. For example,
    // when only the last view is absent the name ends in id/verify_tips_tv.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
