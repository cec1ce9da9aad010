/*
 * Holds typed references to the 31 required views of the app_order_details_footer_layout layout
 * under a ConstraintLayout root: 21 TextViews and ten plain Views. inflate creates the tree from
 * the layout, optionally adds it to a parent, and passes the root to bind. bind resolves each ID
 * in turn and throws NullPointerException at the first missing one, so the private constructor
 * only ever receives a full set. After that the binding is immutable: every field and the root are
 * final and refer to the views found during that single bind call.
 */
package com.zalnevik.agricultural.trade.user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.zalnevik.agricultural.trade.user.R;

/**
 * Final and implementing ViewBinding, so code that accepts any ViewBinding can call getRoot on it
 * without knowing the footer's fields.
 */
public final class AppOrderDetailsFooterLayoutBinding implements ViewBinding
{
    @NonNull
    private final ConstraintLayout rootView;
    @NonNull
    public final TextView couponsTv;
    @NonNull
    public final TextView createTimeTv;
    @NonNull
    public final TextView distributionInfoTv;
    @NonNull
    public final TextView distributionTv;
    @NonNull
    public final TextView feeTv;
    /**
     * The ten footerView fields are typed View, not a widget class. So bind accepts any kind of
     * view for these IDs, and callers get only the View API, such as visibility, without casting.
     */
    @NonNull
    public final View footerView1;
    /**
     * Placed between footerView1 and footerView2 because fields, parameters and lookups all follow
     * the string order of the names, where "10" sorts before "2".
     */
    @NonNull
    public final View footerView10;
    @NonNull
    public final View footerView2;
    @NonNull
    public final View footerView3;
    @NonNull
    public final View footerView4;
    @NonNull
    public final View footerView5;
    @NonNull
    public final View footerView6;
    @NonNull
    public final View footerView7;
    @NonNull
    public final View footerView8;
    @NonNull
    public final View footerView9;
    @NonNull
    public final TextView noFeeTv;
    @NonNull
    public final TextView orderAddressTv;
    @NonNull
    public final TextView orderChangeTv;
    @NonNull
    public final TextView orderNoteDrawTv;
    @NonNull
    public final TextView orderNumTv;
    @NonNull
    public final TextView orderPriceTv;
    @NonNull
    public final TextView riderTv;
    /**
     * tv1 through tv9 are bound from tv_1 to tv_9. Nothing in this class sets or reads them after
     * construction.
     */
    @NonNull
    public final TextView tv1;
    @NonNull
    public final TextView tv2;
    @NonNull
    public final TextView tv3;
    @NonNull
    public final TextView tv4;
    @NonNull
    public final TextView tv5;
    @NonNull
    public final TextView tv6;
    @NonNull
    public final TextView tv7;
    @NonNull
    public final TextView tv8;
    @NonNull
    public final TextView tv9;

    /**
     * The 32 parameters are positional and many share a type, so a swapped pair of TextView or
     * View arguments would still compile and bind fields to the wrong views. bind is the only
     * caller and passes them in declaration order.
     */
    private AppOrderDetailsFooterLayoutBinding(@NonNull final ConstraintLayout rootView, @NonNull final TextView couponsTv, @NonNull final TextView createTimeTv, @NonNull final TextView distributionInfoTv, @NonNull final TextView distributionTv, @NonNull final TextView feeTv, @NonNull final View footerView1, @NonNull final View footerView10, @NonNull final View footerView2, @NonNull final View footerView3, @NonNull final View footerView4, @NonNull final View footerView5, @NonNull final View footerView6, @NonNull final View footerView7, @NonNull final View footerView8, @NonNull final View footerView9, @NonNull final TextView noFeeTv, @NonNull final TextView orderAddressTv, @NonNull final TextView orderChangeTv, @NonNull final TextView orderNoteDrawTv, @NonNull final TextView orderNumTv, @NonNull final TextView orderPriceTv, @NonNull final TextView riderTv, @NonNull final TextView tv1, @NonNull final TextView tv2, @NonNull final TextView tv3, @NonNull final TextView tv4, @NonNull final TextView tv5, @NonNull final TextView tv6, @NonNull final TextView tv7, @NonNull final TextView tv8, @NonNull final TextView tv9) {
        this.rootView = rootView;
        this.couponsTv = couponsTv;
        this.createTimeTv = createTimeTv;
        this.distributionInfoTv = distributionInfoTv;
        this.distributionTv = distributionTv;
        this.feeTv = feeTv;
        this.footerView1 = footerView1;
        this.footerView10 = footerView10;
        this.footerView2 = footerView2;
        this.footerView3 = footerView3;
        this.footerView4 = footerView4;
        this.footerView5 = footerView5;
        this.footerView6 = footerView6;
        this.footerView7 = footerView7;
        this.footerView8 = footerView8;
        this.footerView9 = footerView9;
        this.noFeeTv = noFeeTv;
        this.orderAddressTv = orderAddressTv;
        this.orderChangeTv = orderChangeTv;
        this.orderNoteDrawTv = orderNoteDrawTv;
        this.orderNumTv = orderNumTv;
        this.orderPriceTv = orderPriceTv;
        this.riderTv = riderTv;
        this.tv1 = tv1;
        this.tv2 = tv2;
        this.tv3 = tv3;
        this.tv4 = tv4;
        this.tv5 = tv5;
        this.tv6 = tv6;
        this.tv7 = tv7;
        this.tv8 = tv8;
        this.tv9 = tv9;
    }

    /**
     * Returns the ConstraintLayout that was given to bind. When inflate was called with
     * attachToParent false, this root is still detached and the caller must add it to a container.
     */
    @NonNull
    public ConstraintLayout getRoot()
    {
        return this.rootView;
    }

    /**
     * Delegates with a null parent and attachToParent false, so the root is neither attached nor
     * given layout params by a container.
     */
    @NonNull
    public static AppOrderDetailsFooterLayoutBinding inflate(@NonNull final LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static AppOrderDetailsFooterLayoutBinding inflate(@NonNull final LayoutInflater inflater, @Nullable final ViewGroup parent, final boolean attachToParent) {
        // Inflation always passes attachToRoot false and attaches separately, while the parent
        // still lets the inflater build layout params for the root. With attachToParent true the
        // parent must be non-null, since addView is called on it directly.
        final View root = inflater.inflate(R.layout.app_order_details_footer_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // bind runs after any addView. So when attachToParent is true and a view is missing, the
        // exception is thrown after the root is already in the parent's hierarchy.
        return bind(root);
    }

    @NonNull
    public static AppOrderDetailsFooterLayoutBinding bind(@NonNull final View rootView) {
        // findViewById checks the root view itself before its children. If an ID occurs more than
        // once, the first match in traversal order is the one bound.
        final int id = R.id.coupons_tv;
        final TextView couponsTv = rootView.findViewById(id);
        if (couponsTv == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        final int id2 = R.id.create_time_tv;
        final TextView createTimeTv = rootView.findViewById(id2);
        if (createTimeTv == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id2)));
        }
        final int id3 = R.id.distribution_info_tv;
        final TextView distributionInfoTv = rootView.findViewById(id3);
        if (distributionInfoTv == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id3)));
        }
        final int id4 = R.id.distribution_tv;
        final TextView distributionTv = rootView.findViewById(id4);
        if (distributionTv == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id4)));
        }
        final int id5 = R.id.fee_tv;
        final TextView feeTv = rootView.findViewById(id5);
        if (feeTv == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id5)));
        }
        // This lookup and the other footer_view ones are typed as View, so they can only fail
        // because the view is absent, never because of a class mismatch.
        final int id6 = R.id.footer_view_1;
        final View footerView1 = rootView.findViewById(id6);
        if (footerView1 == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id6)));
        }
        // Checked right after footer_view_1 because the lookups follow the string order of the
        // names. This order decides the reported ID: with footer_view_2 and footer_view_10 both
        // absent, the message names footer_view_10.
        final int id7 = R.id.footer_view_10;
        final View footerView10 = rootView.findViewById(id7);
        if (footerView10 == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id7)));
        }
        final int id8 = R.id.footer_view_2;
        final View footerView2 = rootView.findViewById(id8);
        if (footerView2 == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id8)));
        }
        final int id9 = R.id.footer_view_3;
        final View footerView3 = rootView.findViewById(id9);
        if (footerView3 == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id9)));
        }
        final int id10 = R.id.footer_view_4;
        final View footerView4 = rootView.findViewById(id10);
        if (footerView4 == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id10)));
        }
        final int id11 = R.id.footer_view_5;
        final View footerView5 = rootView.findViewById(id11);
        if (footerView5 == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id11)));
        }
        final int id12 = R.id.footer_view_6;
        final View footerView6 = rootView.findViewById(id12);
        if (footerView6 == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id12)));
        }
        final int id13 = R.id.footer_view_7;
        final View footerView7 = rootView.findViewById(id13);
        if (footerView7 == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id13)));
        }
        final int id14 = R.id.footer_view_8;
        final View footerView8 = rootView.findViewById(id14);
        if (footerView8 == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id14)));
        }
        final int id15 = R.id.footer_view_9;
        final View footerView9 = rootView.findViewById(id15);
        if (footerView9 == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id15)));
        }
        // The remaining lookups follow the same pattern. Every ID from here to tv_9 is required
        // just like the footer views, so removing any of them from the layout makes every bind of
        // this class throw.
        final int id16 = R.id.no_fee_tv;
        final TextView noFeeTv = rootView.findViewById(id16);
        if (noFeeTv == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id16)));
        }
        final int id17 = R.id.order_address_tv;
        final TextView orderAddressTv = rootView.findViewById(id17);
        if (orderAddressTv == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id17)));
        }
        final int id18 = R.id.order_change_tv;
        final TextView orderChangeTv = rootView.findViewById(id18);
        if (orderChangeTv == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id18)));
        }
        final int id19 = R.id.order_note_draw_tv;
        final TextView orderNoteDrawTv = rootView.findViewById(id19);
        if (orderNoteDrawTv == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id19)));
        }
        final int id20 = R.id.order_num_tv;
        final TextView orderNumTv = rootView.findViewById(id20);
        if (orderNumTv == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id20)));
        }
        final int id21 = R.id.order_price_tv;
        final TextView orderPriceTv = rootView.findViewById(id21);
        if (orderPriceTv == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id21)));
        }
        final int id22 = R.id.rider_tv;
        final TextView riderTv = rootView.findViewById(id22);
        if (riderTv == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id22)));
        }
        // tv_1 to tv_9 are looked up in numeric order, which here matches string order because
        // each name has a single digit.
        final int id23 = R.id.tv_1;
        final TextView tv1 = rootView.findViewById(id23);
        if (tv1 == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id23)));
        }
        final int id24 = R.id.tv_2;
        final TextView tv2 = rootView.findViewById(id24);
        if (tv2 == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id24)));
        }
        final int id25 = R.id.tv_3;
        final TextView tv3 = rootView.findViewById(id25);
        if (tv3 == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id25)));
        }
        final int id26 = R.id.tv_4;
        final TextView tv4 = rootView.findViewById(id26);
        if (tv4 == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id26)));
        }
        final int id27 = R.id.tv_5;
        final TextView tv5 = rootView.findViewById(id27);
        if (tv5 == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id27)));
        }
        final int id28 = R.id.tv_6;
        final TextView tv6 = rootView.findViewById(id28);
        if (tv6 == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id28)));
        }
        final int id29 = R.id.tv_7;
        final TextView tv7 = rootView.findViewById(id29);
        if (tv7 == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id29)));
        }
        final int id30 = R.id.tv_8;
        final TextView tv8 = rootView.findViewById(id30);
        if (tv8 == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id30)));
        }
        final int id31 = R.id.tv_9;
        final TextView tv9 = rootView.findViewById(id31);
        if (tv9 == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id31)));
        }
        // The footer views go in the constructor's order: 1, 10, 2, ..., 9. The root must be
        // a ConstraintLayout, or the cast throws.
        return new AppOrderDetailsFooterLayoutBinding((ConstraintLayout) rootView, couponsTv, createTimeTv, distributionInfoTv, distributionTv, feeTv, footerView1, footerView10, footerView2, footerView3, footerView4, footerView5, footerView6, footerView7, footerView8, footerView9, noFeeTv, orderAddressTv, orderChangeTv, orderNoteDrawTv, orderNumTv, orderPriceTv, riderTv, tv1, tv2, tv3, tv4, tv5, tv6, tv7, tv8, tv9);
    }
}
