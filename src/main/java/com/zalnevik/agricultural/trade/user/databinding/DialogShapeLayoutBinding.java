/*
 * Binds the dialog_shape_layout view tree, rooted in a ConstraintLayout, to twelve typed fields
 * made up of text, image, layout and space views. inflate builds the tree and hands it to bind,
 * which resolves every child by id in a fixed order and builds one holder whose fields never
 * change afterwards. A caller either gets all twelve views or an exception naming the first id
 * that was absent.
 */
package com.zalnevik.agricultural.trade.user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.zalnevik.agricultural.trade.user.R;

public final class DialogShapeLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout bottomShapeLayout;

  /**
   * Declared as an ImageView even though its name ends in Tv. The type comes from the layout, so
   * only ImageView methods apply to it.
   */
  @NonNull
  public final ImageView closeDialogTv;

  @NonNull
  public final TextView friendCircleTv;

  @NonNull
  public final TextView goodsInfoTv;

  @NonNull
  public final ImageView goodsMainPicIv;

  @NonNull
  public final TextView goodsPriceTv;

  @NonNull
  public final ImageView qrCodeIv;

  @NonNull
  public final LinearLayout shareCenterLayout;

  @NonNull
  public final TextView shareDialogTipsTv;

  /**
   * A Space draws nothing; it only takes up room in the layout.
   */
  @NonNull
  public final Space shareSpace;

  @NonNull
  public final TextView topTv;

  @NonNull
  public final TextView weChatFriendTv;

  private DialogShapeLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout bottomShapeLayout, @NonNull ImageView closeDialogTv,
      @NonNull TextView friendCircleTv, @NonNull TextView goodsInfoTv,
      @NonNull ImageView goodsMainPicIv, @NonNull TextView goodsPriceTv,
      @NonNull ImageView qrCodeIv, @NonNull LinearLayout shareCenterLayout,
      @NonNull TextView shareDialogTipsTv, @NonNull Space shareSpace, @NonNull TextView topTv,
      @NonNull TextView weChatFriendTv) {
    this.rootView = rootView;
    this.bottomShapeLayout = bottomShapeLayout;
    this.closeDialogTv = closeDialogTv;
    this.friendCircleTv = friendCircleTv;
    this.goodsInfoTv = goodsInfoTv;
    this.goodsMainPicIv = goodsMainPicIv;
    this.goodsPriceTv = goodsPriceTv;
    this.qrCodeIv = qrCodeIv;
    this.shareCenterLayout = shareCenterLayout;
    this.shareDialogTipsTv = shareDialogTipsTv;
    this.shareSpace = shareSpace;
    this.topTv = topTv;
    this.weChatFriendTv = weChatFriendTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogShapeLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the root's layout attributes from the XML are not turned into layout
    // params, so the container it is later added to decides its size.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogShapeLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent but false lets the inflater build layout params from parent while still
    // returning the new root. Attaching inside inflate would return parent instead, and bind would
    // search the wrong view. parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_shape_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogShapeLayoutBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; on the first missing one, leaves the block with its id.
    int id;
    // Order only decides which id the error reports. If both close_dialog_tv and qr_code_iv were
    // absent, the message would name close_dialog_tv, because it is checked first.
    missingId: {
      id = R.id.bottom_shape_layout;
      LinearLayout bottomShapeLayout = rootView.findViewById(id);
      if (bottomShapeLayout == null) {
        break missingId;
      }

      id = R.id.close_dialog_tv;
      ImageView closeDialogTv = rootView.findViewById(id);
      if (closeDialogTv == null) {
        break missingId;
      }

      id = R.id.friend_circle_tv;
      TextView friendCircleTv = rootView.findViewById(id);
      if (friendCircleTv == null) {
        break missingId;
      }

      id = R.id.goods_info_tv;
      TextView goodsInfoTv = rootView.findViewById(id);
      if (goodsInfoTv == null) {
        break missingId;
      }

      id = R.id.goods_main_pic_iv;
      ImageView goodsMainPicIv = rootView.findViewById(id);
      if (goodsMainPicIv == null) {
        break missingId;
      }

      id = R.id.goods_price_tv;
      TextView goodsPriceTv = rootView.findViewById(id);
      if (goodsPriceTv == null) {
        break missingId;
      }

      id = R.id.qr_code_iv;
      ImageView qrCodeIv = rootView.findViewById(id);
      if (qrCodeIv == null) {
        break missingId;
      }

      id = R.id.share_center_layout;
      LinearLayout shareCenterLayout = rootView.findViewById(id);
      if (shareCenterLayout == null) {
        break missingId;
      }

      id = R.id.share_dialog_tips_tv;
      TextView shareDialogTipsTv = rootView.findViewById(id);
      if (shareDialogTipsTv == null) {
        break missingId;
      }

      id = R.id.share_space;
      Space shareSpace = rootView.findViewById(id);
      if (shareSpace == null) {
        break missingId;
      }

      id = R.id.top_tv;
      TextView topTv = rootView.findViewById(id);
      if (topTv == null) {
        break missingId;
      }

      id = R.id.we_chat_friend_tv;
      TextView weChatFriendTv = rootView.findViewById(id);
      if (weChatFriendTv == null) {
        break missingId;
      }

      // The cast requires the inflated root to be a ConstraintLayout. Any other root type throws
      // ClassCastException here, even when all twelve children were found.
      return new DialogShapeLayoutBinding((ConstraintLayout) rootView, bottomShapeLayout,
          closeDialogTv, friendCircleTv, goodsInfoTv, goodsMainPicIv, goodsPriceTv, qrCodeIv,
          shareCenterLayout, shareDialogTipsTv, shareSpace, topTv, weChatFriendTv);
    }
    // getResourceName returns the package-qualified name, for example package:id/top_tv, and
    // throws Resources.NotFoundException if the id is not in this view's resources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
