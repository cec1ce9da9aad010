/*
 * Holds typed references to the root ConstraintLayout and eight child views of the
 * activity_my_account layout, so callers skip repeated findViewById lookups. Both inflate
 * overloads inflate that layout and pass the root to bind. bind resolves each child id and builds
 * the binding through the private constructor, and it can also wrap a view tree inflated
 * elsewhere. If any of the eight ids is absent, no instance is created and bind throws a
 * NullPointerException naming the first missing id. All fields are final, so a binding never
 * changes after it is built.
 */
package com.zalnevik.agricultural.trade.user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.zalnevik.agricultural.trade.user.R;

/**
 * <p>
 * description:我的账户管理页面/p>
 **/
public final class ActivityMyAccountBinding implements ViewBinding {
  /**
   * Root of the inflated layout, handed out by getRoot for setContentView or for adding to a
   * container.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView headerUserIv;

  @NonNull
  public final TextView logoutTv;

  @NonNull
  public final TextView nameRightTv;

  @NonNull
  public final TextView nameTv;

  @NonNull
  public final TextView phoneRightTv;

  @NonNull
  public final TextView phoneTv;

  @NonNull
  public final TextView sexRightTv;

  @NonNull
  public final TextView sexTv;

  /**
   * Reached only from bind after every lookup has returned a view, so each field is non-null.
   */
  private ActivityMyAccountBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView headerUserIv, @NonNull TextView logoutTv, @NonNull TextView nameRightTv,
      @NonNull TextView nameTv, @NonNull TextView phoneRightTv, @NonNull TextView phoneTv,
      @NonNull TextView sexRightTv, @NonNull TextView sexTv) {
    this.rootView = rootView;
    this.headerUserIv = headerUserIv;
    this.logoutTv = logoutTv;
    this.nameRightTv = nameRightTv;
    this.nameTv = nameTv;
    this.phoneRightTv = phoneRightTv;
    this.phoneTv = phoneTv;
    this.sexRightTv = sexRightTv;
    this.sexTv = sexTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attach, so the root gets no layout params from a container.
   */
  @NonNull
  public static ActivityMyAccountBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMyAccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build matching layout params, and attaching is
    // done by hand below. When attachToParent is true, parent must be non-null because addView is
    // called on it.
    View root = inflater.inflate(R.layout.activity_my_account, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMyAccountBinding bind(@NonNull View rootView) {
    // Looks up each required view in order; the first missing id is reported.
    int id;
    // Any failed lookup breaks out of this labeled block to the throw below, with id still holding
    // the failing resource. Lookups run in field order, so if both header_user_iv and logout_tv
    // are missing, header_user_iv is the one reported.
    missingId: {
      id = R.id.header_user_iv;
      ImageView headerUserIv = rootView.findViewById(id);
      if (headerUserIv == null) {
        break missingId;
      }

      id = R.id.logout_tv;
      TextView logoutTv = rootView.findViewById(id);
      if (logoutTv == null) {
        break missingId;
      }

      id = R.id.name_right_tv;
      TextView nameRightTv = rootView.findViewById(id);
      if (nameRightTv == null) {
        break missingId;
      }

      id = R.id.name_tv;
      TextView nameTv = rootView.findViewById(id);
      if (nameTv == null) {
        break missingId;
      }

      id = R.id.phone_right_tv;
      TextView phoneRightTv = rootView.findViewById(id);
      if (phoneRightTv == null) {
        break missingId;
      }

      id = R.id.phone_tv;
      TextView phoneTv = rootView.findViewById(id);
      if (phoneTv == null) {
        break missingId;
      }

      id = R.id.sex_right_tv;
      TextView sexRightTv = rootView.findViewById(id);
      if (sexRightTv == null) {
        break missingId;
      }

      id = R.id.sex_tv;
      TextView sexTv = rootView.findViewById(id);
      if (sexTv == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a ConstraintLayout, and any other root type
      // fails here with ClassCastException.
      return new ActivityMyAccountBinding((ConstraintLayout) rootView, headerUserIv, logoutTv,
          nameRightTv, nameTv, phoneRightTv, phoneTv, sexRightTv, sexTv);
    }
    // getResourceName turns the numeric id into its "package:id/name" form so the exception
    // message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
