/*
 * Binds the activity_market_index layout, a ConstraintLayout root holding a ViewPager, a
 * TabLayout, a FrameLayout, three text views and four image views, each exposed as a public final
 * field. Either inflate method builds the tree from the layout resource and hands the root to
 * bind. bind resolves the ten children by ID, one after another, and returns a binding only when
 * every lookup succeeds. At the first null result it stops and throws a NullPointerException
 * carrying that view's resource name, so a tree lacking several IDs reports just one per call.
 */
package com.zalnevik.agricultural.trade.user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.zalnevik.agricultural.trade.user.R;

public final class ActivityMarketIndexBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView likeIv;

  /**
   * A ViewPager; bind does not link it to marketTabLayout, so any pairing of the two is left to
   * callers.
   */
  @NonNull
  public final ViewPager markerVp;

  @NonNull
  public final TextView marketAnnouncementTv;

  @NonNull
  public final ImageView marketIndexLogoIv;

  @NonNull
  public final TextView marketIndexNameTv;

  @NonNull
  public final TextView marketStarLevelAndSaleTv;

  /**
   * TabLayout from the Material Components library, found by the same subtree search as the other
   * views.
   */
  @NonNull
  public final TabLayout marketTabLayout;

  /**
   * Held as a FrameLayout, so a view of another type with the market_title_layout ID throws
   * ClassCastException in bind.
   */
  @NonNull
  public final FrameLayout marketTitleLayout;

  @NonNull
  public final ImageView searchIv;

  @NonNull
  public final ImageView shareIv;

  private ActivityMarketIndexBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView likeIv, @NonNull ViewPager markerVp,
      @NonNull TextView marketAnnouncementTv, @NonNull ImageView marketIndexLogoIv,
      @NonNull TextView marketIndexNameTv, @NonNull TextView marketStarLevelAndSaleTv,
      @NonNull TabLayout marketTabLayout, @NonNull FrameLayout marketTitleLayout,
      @NonNull ImageView searchIv, @NonNull ImageView shareIv) {
    this.rootView = rootView;
    this.likeIv = likeIv;
    this.markerVp = markerVp;
    this.marketAnnouncementTv = marketAnnouncementTv;
    this.marketIndexLogoIv = marketIndexLogoIv;
    this.marketIndexNameTv = marketIndexNameTv;
    this.marketStarLevelAndSaleTv = marketStarLevelAndSaleTv;
    this.marketTabLayout = marketTabLayout;
    this.marketTitleLayout = marketTitleLayout;
    this.searchIv = searchIv;
    this.shareIv = shareIv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMarketIndexBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent, so the root is not attached and carries no container layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMarketIndexBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so this returns the layout root; attaching, if asked for, is done
    // separately below.
    View root = inflater.inflate(R.layout.activity_market_index, parent, false);
    // A true attachToParent requires a non-null parent, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMarketIndexBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view so its ID can be reported.
    int id;
    // id is reassigned before each of the ten lookups, so at a break it always holds the ID just
    // tried.
    missingId: {
      id = R.id.like_iv;
      ImageView likeIv = rootView.findViewById(id);
      if (likeIv == null) {
        break missingId;
      }

      id = R.id.marker_vp;
      // The result is cast to ViewPager; a view of another type with the marker_vp ID throws
      // ClassCastException instead of reaching the null check.
      ViewPager markerVp = rootView.findViewById(id);
      if (markerVp == null) {
        break missingId;
      }

      id = R.id.market_announcement_tv;
      TextView marketAnnouncementTv = rootView.findViewById(id);
      if (marketAnnouncementTv == null) {
        break missingId;
      }

      id = R.id.market_index_logo_iv;
      ImageView marketIndexLogoIv = rootView.findViewById(id);
      if (marketIndexLogoIv == null) {
        break missingId;
      }

      id = R.id.market_index_name_tv;
      TextView marketIndexNameTv = rootView.findViewById(id);
      if (marketIndexNameTv == null) {
        break missingId;
      }

      // Worked case: if market_star_level_and_sale_tv is absent, the first five lookups succeed,
      // the block is left at the sixth, and the four later IDs are never looked up.
      id = R.id.market_star_level_and_sale_tv;
      TextView marketStarLevelAndSaleTv = rootView.findViewById(id);
      if (marketStarLevelAndSaleTv == null) {
        break missingId;
      }

      id = R.id.market_tab_layout;
      // Cast to the Material TabLayout type; another widget under market_tab_layout fails the cast
      // here.
      TabLayout marketTabLayout = rootView.findViewById(id);
      if (marketTabLayout == null) {
        break missingId;
      }

      id = R.id.market_title_layout;
      FrameLayout marketTitleLayout = rootView.findViewById(id);
      if (marketTitleLayout == null) {
        break missingId;
      }

      id = R.id.search_iv;
      ImageView searchIv = rootView.findViewById(id);
      if (searchIv == null) {
        break missingId;
      }

      // Last lookup; passing it means all ten children are present.
      id = R.id.share_iv;
      ImageView shareIv = rootView.findViewById(id);
      if (shareIv == null) {
        break missingId;
      }

      // The cast requires a ConstraintLayout root; constructor arguments follow the field order.
      return new ActivityMarketIndexBinding((ConstraintLayout) rootView, likeIv, markerVp,
          marketAnnouncementTv, marketIndexLogoIv, marketIndexNameTv, marketStarLevelAndSaleTv,
          marketTabLayout, marketTitleLayout, searchIv, shareIv);
    }
    // id names the first view whose lookup returned null; its resource name goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
