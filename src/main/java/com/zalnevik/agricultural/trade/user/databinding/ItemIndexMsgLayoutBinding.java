/*
 * Holds direct references to the views of the item_index_msg_layout resource: a ConstraintLayout
 * root, three TextViews, an ImageView and a plain View. inflate builds the view tree and hands its
 * root to bind; bind checks the five children in order, then either returns the holder or throws a
 * NullPointerException naming the first missing id.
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

public final class ItemIndexMsgLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView msgContentTv;

  @NonNull
  public final ImageView msgIv;

  @NonNull
  public final TextView msgTimeTv;

  @NonNull
  public final TextView msgTitleTv;

  /**
   * A plain View with no text or image, so callers work with its visibility or background.
   */
  @NonNull
  public final View msgUnReadView;

  private ItemIndexMsgLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView msgContentTv, @NonNull ImageView msgIv, @NonNull TextView msgTimeTv,
      @NonNull TextView msgTitleTv, @NonNull View msgUnReadView) {
    this.rootView = rootView;
    this.msgContentTv = msgContentTv;
    this.msgIv = msgIv;
    this.msgTimeTv = msgTimeTv;
    this.msgTitleTv = msgTitleTv;
    this.msgUnReadView = msgUnReadView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemIndexMsgLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemIndexMsgLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attach false the inflater returns the new root, which is what bind must receive; the
    // parent only supplies layout params, and attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.item_index_msg_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemIndexMsgLayoutBinding bind(@NonNull View rootView) {
    int id;
    // Every failed lookup breaks out of this block with id still set to the id it just searched,
    // which the exception below turns into a name.
    missingId: {
      id = R.id.msg_content_tv;
      TextView msgContentTv = rootView.findViewById(id);
      if (msgContentTv == null) {
        break missingId;
      }

      id = R.id.msg_iv;
      ImageView msgIv = rootView.findViewById(id);
      if (msgIv == null) {
        break missingId;
      }

      id = R.id.msg_time_tv;
      TextView msgTimeTv = rootView.findViewById(id);
      if (msgTimeTv == null) {
        break missingId;
      }

      id = R.id.msg_title_tv;
      TextView msgTitleTv = rootView.findViewById(id);
      if (msgTitleTv == null) {
        break missingId;
      }

      id = R.id.msg_un_read_view;
      View msgUnReadView = rootView.findViewById(id);
      if (msgUnReadView == null) {
        break missingId;
      }

      return new ItemIndexMsgLayoutBinding((ConstraintLayout) rootView, msgContentTv, msgIv,
          msgTimeTv, msgTitleTv, msgUnReadView);
    }
    // For example, if msg_time_tv is absent, msg_content_tv and msg_iv are found first, the search
    // stops there, and the message names msg_time_tv.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
