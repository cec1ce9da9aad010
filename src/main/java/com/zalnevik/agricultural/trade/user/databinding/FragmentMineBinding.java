/*
 * Collects the root LinearLayout and twenty-four child views of the mine screen layout into final
 * fields, so screen code reads them directly. Every instance comes through bind, which the inflate
 * methods also call after building the layout detached and adding it to the parent on request.
 * bind finds each view by id in a fixed order. It either returns a complete instance or throws a
 * NullPointerException naming the first id it could not find. No field changes after construction.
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

public final class FragmentMineBinding implements ViewBinding {
  /**
   * Private and returned only through getRoot, as the top of the inflated hierarchy that holds
   * every other field.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView aboutUsTv;

  @NonNull
  public final TextView allOrderTv;

  @NonNull
  public final TextView couponsNumTv;

  @NonNull
  public final TextView feedbackTv;

  @NonNull
  public final TextView integralNumTv;

  @NonNull
  public final ImageView messageIv;

  @NonNull
  public final ConstraintLayout mineTopLayout;

  @NonNull
  public final TextView myAddressTv;

  @NonNull
  public final TextView myCollectionTv;

  @NonNull
  public final TextView myOrderTipsTv;

  @NonNull
  public final TextView myTipsTv2;

  @NonNull
  public final TextView myTipsTv3;

  @NonNull
  public final TextView orderTv2;

  @NonNull
  public final TextView orderTv3;

  @NonNull
  public final TextView orderTv4;

  @NonNull
  public final TextView phoneTv;

  @NonNull
  public final ImageView settingIv;

  @NonNull
  public final TextView tvBalance;

  @NonNull
  public final TextView tvInvite;

  @NonNull
  public final ImageView userHeaderIv;

  @NonNull
  public final TextView userNameTv;

  /**
   * Typed as plain View, like view2 and view3, so the lookup accepts any view class under that id
   * and callers get no subtype methods.
   */
  @NonNull
  public final View view1;

  @NonNull
  public final View view2;

  @NonNull
  public final View view3;

  /**
   * Private, so instances exist only after bind has found every view. The argument order must
   * match the call in bind: many parameters share the TextView type, so a swapped pair would still
   * compile but store the wrong views.
   */
  private FragmentMineBinding(@NonNull LinearLayout rootView, @NonNull TextView aboutUsTv,
      @NonNull TextView allOrderTv, @NonNull TextView couponsNumTv, @NonNull TextView feedbackTv,
      @NonNull TextView integralNumTv, @NonNull ImageView messageIv,
      @NonNull ConstraintLayout mineTopLayout, @NonNull TextView myAddressTv,
      @NonNull TextView myCollectionTv, @NonNull TextView myOrderTipsTv,
      @NonNull TextView myTipsTv2, @NonNull TextView myTipsTv3, @NonNull TextView orderTv2,
      @NonNull TextView orderTv3, @NonNull TextView orderTv4, @NonNull TextView phoneTv,
      @NonNull ImageView settingIv, @NonNull TextView tvBalance, @NonNull TextView tvInvite,
      @NonNull ImageView userHeaderIv, @NonNull TextView userNameTv, @NonNull View view1,
      @NonNull View view2, @NonNull View view3) {
    this.rootView = rootView;
    this.aboutUsTv = aboutUsTv;
    this.allOrderTv = allOrderTv;
    this.couponsNumTv = couponsNumTv;
    this.feedbackTv = feedbackTv;
    this.integralNumTv = integralNumTv;
    this.messageIv = messageIv;
    this.mineTopLayout = mineTopLayout;
    this.myAddressTv = myAddressTv;
    this.myCollectionTv = myCollectionTv;
    this.myOrderTipsTv = myOrderTipsTv;
    this.myTipsTv2 = myTipsTv2;
    this.myTipsTv3 = myTipsTv3;
    this.orderTv2 = orderTv2;
    this.orderTv3 = orderTv3;
    this.orderTv4 = orderTv4;
    this.phoneTv = phoneTv;
    this.settingIv = settingIv;
    this.tvBalance = tvBalance;
    this.tvInvite = tvInvite;
    this.userHeaderIv = userHeaderIv;
    this.userNameTv = userNameTv;
    this.view1 = view1;
    this.view2 = view2;
    this.view3 = view3;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMineBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params for the root; the view is attached separately below
    // so that the same root always reaches bind.
    View root = inflater.inflate(R.layout.fragment_mine, parent, false);
    // When attachToParent is true the parent must be non-null, or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMineBinding bind(@NonNull View rootView) {
    // A missing view breaks out to the error below.
    int id;
    // id is updated before every lookup, so after a break it still holds the failed id. If
    // my_address_tv were absent, the first seven lookups succeed, the eighth breaks with id set to
    // R.id.my_address_tv, and the message names that resource.
    missingId: {
      id = R.id.about_us_tv;
      // findViewById searches the root and its descendants and returns null when nothing has the
      // id. If a view with the id exists but has another class, the assignment throws
      // ClassCastException instead of breaking out.
      TextView aboutUsTv = rootView.findViewById(id);
      if (aboutUsTv == null) {
        break missingId;
      }

      id = R.id.all_order_tv;
      TextView allOrderTv = rootView.findViewById(id);
      if (allOrderTv == null) {
        break missingId;
      }

      id = R.id.coupons_num_tv;
      TextView couponsNumTv = rootView.findViewById(id);
      if (couponsNumTv == null) {
        break missingId;
      }

      id = R.id.feedback_tv;
      TextView feedbackTv = rootView.findViewById(id);
      if (feedbackTv == null) {
        break missingId;
      }

      id = R.id.integral_num_tv;
      TextView integralNumTv = rootView.findViewById(id);
      if (integralNumTv == null) {
        break missingId;
      }

      id = R.id.message_iv;
      ImageView messageIv = rootView.findViewById(id);
      if (messageIv == null) {
        break missingId;
      }

      id = R.id.mine_top_layout;
      ConstraintLayout mineTopLayout = rootView.findViewById(id);
      if (mineTopLayout == null) {
        break missingId;
      }

      id = R.id.my_address_tv;
      TextView myAddressTv = rootView.findViewById(id);
      if (myAddressTv == null) {
        break missingId;
      }

      id = R.id.my_collection_tv;
      TextView myCollectionTv = rootView.findViewById(id);
      if (myCollectionTv == null) {
        break missingId;
      }

      id = R.id.my_order_tips_tv;
      TextView myOrderTipsTv = rootView.findViewById(id);
      if (myOrderTipsTv == null) {
        break missingId;
      }

      id = R.id.my_tips_tv2;
      TextView myTipsTv2 = rootView.findViewById(id);
      if (myTipsTv2 == null) {
        break missingId;
      }

      id = R.id.my_tips_tv3;
      TextView myTipsTv3 = rootView.findViewById(id);
      if (myTipsTv3 == null) {
        break missingId;
      }

      id = R.id.order_tv2;
      TextView orderTv2 = rootView.findViewById(id);
      if (orderTv2 == null) {
        break missingId;
      }

      id = R.id.order_tv3;
      TextView orderTv3 = rootView.findViewById(id);
      if (orderTv3 == null) {
        break missingId;
      }

      id = R.id.order_tv4;
      TextView orderTv4 = rootView.findViewById(id);
      if (orderTv4 == null) {
        break missingId;
      }

      id = R.id.phone_tv;
      TextView phoneTv = rootView.findViewById(id);
      if (phoneTv == null) {
        break missingId;
      }

      id = R.id.setting_iv;
      ImageView settingIv = rootView.findViewById(id);
      if (settingIv == null) {
        break missingId;
      }

      id = R.id.tv_balance;
      TextView tvBalance = rootView.findViewById(id);
      if (tvBalance == null) {
        break missingId;
      }

      id = R.id.tv_invite;
      TextView tvInvite = rootView.findViewById(id);
      if (tvInvite == null) {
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

      id = R.id.view1;
      View view1 = rootView.findViewById(id);
      if (view1 == null) {
        break missingId;
      }

      id = R.id.view2;
      View view2 = rootView.findViewById(id);
      if (view2 == null) {
        break missingId;
      }

      id = R.id.view3;
      View view3 = rootView.findViewById(id);
      if (view3 == null) {
        break missingId;
      }

      // The root must be a LinearLayout for this cast to pass, and the arguments follow the
      // constructor's parameter order exactly.
      return new FragmentMineBinding((LinearLayout) rootView, aboutUsTv, allOrderTv, couponsNumTv,
          feedbackTv, integralNumTv, messageIv, mineTopLayout, myAddressTv, myCollectionTv,
          myOrderTipsTv, myTipsTv2, myTipsTv3, orderTv2, orderTv3, orderTv4, phoneTv, settingIv,
          tvBalance, tvInvite, userHeaderIv, userNameTv, view1, view2, view3);
    }
    // getResourceName gives the full package:type/entry name of the id, which makes the failing
    // view easy to find in the layout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
