/*
 * Binds the activity_login layout, a ConstraintLayout root holding a Button, an EditText, two text
 * views and an ImageView, each exposed as a public final field. Either inflate method builds the
 * tree from the layout resource and passes the root to bind. bind looks up the five children by ID
 * in a fixed order and returns a binding only when all are present; otherwise it throws a
 * NullPointerException naming the first absent ID.
 */
package com.zalnevik.agricultural.trade.user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.zalnevik.agricultural.trade.user.R;

public final class ActivityLoginBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button getCodeBt;

  /**
   * Typed as an EditText, so bind accepts only an editable text field under the login_phone_tv ID.
   */
  @NonNull
  public final EditText loginPhoneTv;

  @NonNull
  public final TextView loginTitleTv;

  @NonNull
  public final TextView tipsTv;

  @NonNull
  public final ImageView weChatLoginIv;

  private ActivityLoginBinding(@NonNull ConstraintLayout rootView, @NonNull Button getCodeBt,
      @NonNull EditText loginPhoneTv, @NonNull TextView loginTitleTv, @NonNull TextView tipsTv,
      @NonNull ImageView weChatLoginIv) {
    this.rootView = rootView;
    this.getCodeBt = getCodeBt;
    this.loginPhoneTv = loginPhoneTv;
    this.loginTitleTv = loginTitleTv;
    this.tipsTv = tipsTv;
    this.weChatLoginIv = weChatLoginIv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent, so the root gets no container layout parameters and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so this returns the layout root; attaching is done separately below.
    View root = inflater.inflate(R.layout.activity_login, parent, false);
    // A true attachToParent requires a non-null parent, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLoginBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view so its ID can be reported.
    int id;
    // Lookups run in a fixed order. For example, a tree missing both tips_tv and we_chat_login_iv
    // stops at tips_tv, and only that name appears in the message.
    missingId: {
      id = R.id.get_code_bt;
      Button getCodeBt = rootView.findViewById(id);
      if (getCodeBt == null) {
        break missingId;
      }

      id = R.id.login_phone_tv;
      // findViewById's result is cast to EditText; a view of another type with this ID throws
      // ClassCastException before the null check.
      EditText loginPhoneTv = rootView.findViewById(id);
      if (loginPhoneTv == null) {
        break missingId;
      }

      id = R.id.login_title_tv;
      TextView loginTitleTv = rootView.findViewById(id);
      if (loginTitleTv == null) {
        break missingId;
      }

      id = R.id.tips_tv;
      TextView tipsTv = rootView.findViewById(id);
      if (tipsTv == null) {
        break missingId;
      }

      id = R.id.we_chat_login_iv;
      ImageView weChatLoginIv = rootView.findViewById(id);
      if (weChatLoginIv == null) {
        break missingId;
      }

      // All five children were found; the cast requires a ConstraintLayout root.
      return new ActivityLoginBinding((ConstraintLayout) rootView, getCodeBt, loginPhoneTv,
          loginTitleTv, tipsTv, weChatLoginIv);
    }
    // id holds the ID whose lookup returned null when the block was left.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
