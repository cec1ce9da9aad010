/*
 * Binds the about-us layout to typed fields. inflate builds the views and hands the root to bind,
 * which finds each required child by id and passes them all to the private constructor. The
 * lookups run in a fixed order. The first one that returns null ends the search with a
 * NullPointerException that names that id's resource. So a binding object exists only when all
 * eight children are present.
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

public final class ActivityAboutUsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView appNameTv;

  @NonNull
  public final TextView businessInformationTv;

  @NonNull
  public final ImageView logoIv;

  @NonNull
  public final TextView telLiftTv;

  @NonNull
  public final TextView telTv;

  @NonNull
  public final TextView tvPrivacy;

  @NonNull
  public final TextView userAgreementTv;

  @NonNull
  public final TextView versionTv;

  /**
   * Private, so instances come only from bind, which has already checked every view for null.
   */
  private ActivityAboutUsBinding(@NonNull ConstraintLayout rootView, @NonNull TextView appNameTv,
      @NonNull TextView businessInformationTv, @NonNull ImageView logoIv,
      @NonNull TextView telLiftTv, @NonNull TextView telTv, @NonNull TextView tvPrivacy,
      @NonNull TextView userAgreementTv, @NonNull TextView versionTv) {
    this.rootView = rootView;
    this.appNameTv = appNameTv;
    this.businessInformationTv = businessInformationTv;
    this.logoIv = logoIv;
    this.telLiftTv = telLiftTv;
    this.telTv = telTv;
    this.tvPrivacy = tvPrivacy;
    this.userAgreementTv = userAgreementTv;
    this.versionTv = versionTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAboutUsBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so root layout params that depend on a container are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAboutUsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching even when a parent is given, so the returned root is the layout's
    // own view. The parent still supplies layout params, and attaching is done by addView
    // afterwards. With attachToParent true, parent must be non-null or addView fails.
    View root = inflater.inflate(R.layout.activity_about_us, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAboutUsBinding bind(@NonNull View rootView) {
    int id;
    // Labelled block: each failed lookup breaks out with id still holding the missing view's id,
    // which the code after the block reports.
    missingId: {
      id = R.id.app_name_tv;
      // findViewById returns the declared type. A view that exists under this id with an
      // incompatible class fails here with ClassCastException, not with the missing-view error.
      TextView appNameTv = rootView.findViewById(id);
      if (appNameTv == null) {
        break missingId;
      }

      id = R.id.business_information_tv;
      TextView businessInformationTv = rootView.findViewById(id);
      if (businessInformationTv == null) {
        break missingId;
      }

      id = R.id.logo_iv;
      ImageView logoIv = rootView.findViewById(id);
      if (logoIv == null) {
        break missingId;
      }

      id = R.id.tel_lift_tv;
      TextView telLiftTv = rootView.findViewById(id);
      if (telLiftTv == null) {
        break missingId;
      }

      id = R.id.tel_tv;
      TextView telTv = rootView.findViewById(id);
      if (telTv == null) {
        break missingId;
      }

      id = R.id.tv_privacy;
      TextView tvPrivacy = rootView.findViewById(id);
      if (tvPrivacy == null) {
        break missingId;
      }

      id = R.id.user_agreement_tv;
      TextView userAgreementTv = rootView.findViewById(id);
      if (userAgreementTv == null) {
        break missingId;
      }

      id = R.id.version_tv;
      TextView versionTv = rootView.findViewById(id);
      if (versionTv == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout's root view is not a ConstraintLayout.
      return new ActivityAboutUsBinding((ConstraintLayout) rootView, appNameTv,
          businessInformationTv, logoIv, telLiftTv, telTv, tvPrivacy, userAgreementTv, versionTv);
    }
    // Reached only through a break. It turns the numeric id into its resource name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
