/*
 * Binds the activity_edit_nickname layout to its ConstraintLayout root and three required
 * children, with one EditText looked up between two TextViews. inflate creates the tree, and bind
 * checks each child by id and either builds the binding or throws naming the missing id.
 */
package com.zalnevik.agricultural.trade.user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.zalnevik.agricultural.trade.user.R;

public final class ActivityEditNicknameBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView leftTv;

  @NonNull
  public final EditText nicknameEt;

  @NonNull
  public final TextView tipsTv;

  /**
   * Reached only from bind, once leftTv, nicknameEt and tipsTv are all found.
   */
  private ActivityEditNicknameBinding(@NonNull ConstraintLayout rootView, @NonNull TextView leftTv,
      @NonNull EditText nicknameEt, @NonNull TextView tipsTv) {
    this.rootView = rootView;
    this.leftTv = leftTv;
    this.nicknameEt = nicknameEt;
    this.tipsTv = tipsTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityEditNicknameBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityEditNicknameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_edit_nickname, parent, false);
    // parent is dereferenced here, so callers that ask to attach must supply one.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityEditNicknameBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    missingId: {
      // If left_tv is absent, the later lookups never run, so a layout missing several ids reports
      // only the earliest.
      id = R.id.left_tv;
      TextView leftTv = rootView.findViewById(id);
      if (leftTv == null) {
        break missingId;
      }

      id = R.id.nickname_et;
      EditText nicknameEt = rootView.findViewById(id);
      if (nicknameEt == null) {
        break missingId;
      }

      id = R.id.tips_tv;
      TextView tipsTv = rootView.findViewById(id);
      if (tipsTv == null) {
        break missingId;
      }

      // A root of any type other than ConstraintLayout fails this cast.
      return new ActivityEditNicknameBinding((ConstraintLayout) rootView, leftTv, nicknameEt,
          tipsTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
