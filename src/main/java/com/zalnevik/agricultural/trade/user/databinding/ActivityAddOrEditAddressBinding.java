/*
 * Binds the add-or-edit address form. It covers text inputs for contact name, phone and address
 * details, two radio buttons and their radio group, a default-address check box, a select-address
 * text and a save button. inflate creates the views and hands the root to bind, which looks up all
 * fifteen children by id in a fixed order and passes them to the private constructor. The first
 * missing id aborts with a NullPointerException that names that resource. Callers get either a
 * fully filled binding or an exception, never a binding with null fields.
 */
package com.zalnevik.agricultural.trade.user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.zalnevik.agricultural.trade.user.R;

public final class ActivityAddOrEditAddressBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText addressDetailsEt;

  @NonNull
  public final TextView addressDetailsTv;

  @NonNull
  public final TextView addressTv;

  /**
   * Typed as a plain View, so only general View operations work on it without a cast.
   */
  @NonNull
  public final View addressView;

  @NonNull
  public final RadioButton gentlemanRb;

  @NonNull
  public final EditText linkNameEt;

  @NonNull
  public final TextView linkNameTv1;

  @NonNull
  public final EditText linkPhoneEt;

  @NonNull
  public final TextView linkPhoneTv1;

  @NonNull
  public final RadioButton madamRb;

  @NonNull
  public final Button saveAddressBt;

  @NonNull
  public final TextView selectAddressTv;

  @NonNull
  public final CheckBox setDefaultCb;

  @NonNull
  public final RadioGroup sexGp;

  @NonNull
  public final TextView sexTv;

  /**
   * Private, so bind is the only way in, and it supplies every argument already checked for null.
   */
  private ActivityAddOrEditAddressBinding(@NonNull LinearLayout rootView,
      @NonNull EditText addressDetailsEt, @NonNull TextView addressDetailsTv,
      @NonNull TextView addressTv, @NonNull View addressView, @NonNull RadioButton gentlemanRb,
      @NonNull EditText linkNameEt, @NonNull TextView linkNameTv1, @NonNull EditText linkPhoneEt,
      @NonNull TextView linkPhoneTv1, @NonNull RadioButton madamRb, @NonNull Button saveAddressBt,
      @NonNull TextView selectAddressTv, @NonNull CheckBox setDefaultCb, @NonNull RadioGroup sexGp,
      @NonNull TextView sexTv) {
    this.rootView = rootView;
    this.addressDetailsEt = addressDetailsEt;
    this.addressDetailsTv = addressDetailsTv;
    this.addressTv = addressTv;
    this.addressView = addressView;
    this.gentlemanRb = gentlemanRb;
    this.linkNameEt = linkNameEt;
    this.linkNameTv1 = linkNameTv1;
    this.linkPhoneEt = linkPhoneEt;
    this.linkPhoneTv1 = linkPhoneTv1;
    this.madamRb = madamRb;
    this.saveAddressBt = saveAddressBt;
    this.selectAddressTv = selectAddressTv;
    this.setDefaultCb = setDefaultCb;
    this.sexGp = sexGp;
    this.sexTv = sexTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAddOrEditAddressBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form, with no parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAddOrEditAddressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps inflate from adding the view itself. The branch below adds it when
    // asked, and that call needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_add_or_edit_address, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAddOrEditAddressBinding bind(@NonNull View rootView) {
    int id;
    // id is rewritten before each lookup, so after a break it names exactly the view that was not
    // found.
    missingId: {
      id = R.id.address_details_et;
      // The result is cast to the declared type. A view with this id but an incompatible class
      // throws ClassCastException here instead of reaching the missing-view message.
      EditText addressDetailsEt = rootView.findViewById(id);
      if (addressDetailsEt == null) {
        break missingId;
      }

      id = R.id.address_details_tv;
      TextView addressDetailsTv = rootView.findViewById(id);
      if (addressDetailsTv == null) {
        break missingId;
      }

      id = R.id.address_tv;
      TextView addressTv = rootView.findViewById(id);
      if (addressTv == null) {
        break missingId;
      }

      id = R.id.address_view;
      View addressView = rootView.findViewById(id);
      if (addressView == null) {
        break missingId;
      }

      id = R.id.gentleman_rb;
      RadioButton gentlemanRb = rootView.findViewById(id);
      if (gentlemanRb == null) {
        break missingId;
      }

      id = R.id.link_name_et;
      EditText linkNameEt = rootView.findViewById(id);
      if (linkNameEt == null) {
        break missingId;
      }

      id = R.id.link_name_tv1;
      TextView linkNameTv1 = rootView.findViewById(id);
      if (linkNameTv1 == null) {
        break missingId;
      }

      id = R.id.link_phone_et;
      EditText linkPhoneEt = rootView.findViewById(id);
      if (linkPhoneEt == null) {
        break missingId;
      }

      id = R.id.link_phone_tv1;
      TextView linkPhoneTv1 = rootView.findViewById(id);
      if (linkPhoneTv1 == null) {
        break missingId;
      }

      id = R.id.madam_rb;
      RadioButton madamRb = rootView.findViewById(id);
      if (madamRb == null) {
        break missingId;
      }

      id = R.id.save_address_bt;
      Button saveAddressBt = rootView.findViewById(id);
      if (saveAddressBt == null) {
        break missingId;
      }

      id = R.id.select_address_tv;
      TextView selectAddressTv = rootView.findViewById(id);
      if (selectAddressTv == null) {
        break missingId;
      }

      id = R.id.set_default_cb;
      CheckBox setDefaultCb = rootView.findViewById(id);
      if (setDefaultCb == null) {
        break missingId;
      }

      id = R.id.sex_gp;
      RadioGroup sexGp = rootView.findViewById(id);
      if (sexGp == null) {
        break missingId;
      }

      id = R.id.sex_tv;
      TextView sexTv = rootView.findViewById(id);
      if (sexTv == null) {
        break missingId;
      }

      // Casting the root requires the layout's top element to be a LinearLayout.
      return new ActivityAddOrEditAddressBinding((LinearLayout) rootView, addressDetailsEt,
          addressDetailsTv, addressTv, addressView, gentlemanRb, linkNameEt, linkNameTv1,
          linkPhoneEt, linkPhoneTv1, madamRb, saveAddressBt, selectAddressTv, setDefaultCb, sexGp,
          sexTv);
    }
    // Runs only when a break leaves the block, so reaching it means some required view was
    // missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
