/*
 * Binds the seven required child views of the activity_verify_mobile layout to public final fields
 * under a ConstraintLayout root: one Button, one EditText and five TextViews. inflate builds the
 * view tree from the layout and delegates to bind. bind resolves every ID before calling the
 * private constructor, so a binding object exists only when all seven views were found. getRoot
 * returns the same root each time, and the fields keep pointing at the views found at bind time.
 */
package com.zalnevik.agricultural.trade.user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.zalnevik.agricultural.trade.user.R;

public final class ActivityVerifyMobileBinding implements ViewBinding
{
    @NonNull
    private final ConstraintLayout rootView;
    @NonNull
    public final Button changePhoneNextBt;
    @NonNull
    public final TextView codeLeftTv;
    @NonNull
    public final TextView getVerifyCodeTv;
    @NonNull
    public final TextView oldPhoneTv;
    @NonNull
    public final TextView phoneLeftTv;
    @NonNull
    public final EditText verifyCodeEt;
    @NonNull
    public final TextView verifyTipsTv;

    /**
     * Private, so every instance comes through bind, which has already null-checked each argument.
     * The constructor only stores the references.
     */
    private ActivityVerifyMobileBinding(@NonNull final ConstraintLayout rootView, @NonNull final Button changePhoneNextBt, @NonNull final TextView codeLeftTv, @NonNull final TextView getVerifyCodeTv, @NonNull final TextView oldPhoneTv, @NonNull final TextView phoneLeftTv, @NonNull final EditText verifyCodeEt, @NonNull final TextView verifyTipsTv) {
        this.rootView = rootView;
        this.changePhoneNextBt = changePhoneNextBt;
        this.codeLeftTv = codeLeftTv;
        this.getVerifyCodeTv = getVerifyCodeTv;
        this.oldPhoneTv = oldPhoneTv;
        this.phoneLeftTv = phoneLeftTv;
        this.verifyCodeEt = verifyCodeEt;
        this.verifyTipsTv = verifyTipsTv;
    }

    @NonNull
    public ConstraintLayout getRoot()
    {
        return this.rootView;
    }

    @NonNull
    public static ActivityVerifyMobileBinding inflate(@NonNull final LayoutInflater inflater) {
        // Same as inflating with no parent. The root stays detached and gets no layout params from
        // a container, so the caller must attach it.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityVerifyMobileBinding inflate(@NonNull final LayoutInflater inflater, @Nullable final ViewGroup parent, final boolean attachToParent) {
        // attachToRoot is always false here. When attachToParent is true, the root is added
        // afterwards with addView, which needs a non-null parent.
        final View root = inflater.inflate(R.layout.activity_verify_mobile, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityVerifyMobileBinding bind(@NonNull final View rootView) {
        final int id = R.id.change_phone_next_bt;
        final Button changePhoneNextBt = rootView.findViewById(id);
        if (changePhoneNextBt == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        final int id2 = R.id.code_left_tv;
        final TextView codeLeftTv = rootView.findViewById(id2);
        if (codeLeftTv == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id2)));
        }
        final int id3 = R.id.get_verify_code_tv;
        final TextView getVerifyCodeTv = rootView.findViewById(id3);
        if (getVerifyCodeTv == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id3)));
        }
        final int id4 = R.id.old_phone_tv;
        final TextView oldPhoneTv = rootView.findViewById(id4);
        if (oldPhoneTv == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id4)));
        }
        final int id5 = R.id.phone_left_tv;
        final TextView phoneLeftTv = rootView.findViewById(id5);
        if (phoneLeftTv == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id5)));
        }
        final int id6 = R.id.verify_code_et;
        // verifyCodeEt is typed EditText, so a view with this ID of another class fails the
        // implicit generic cast with ClassCastException, not the NullPointerException below.
        final EditText verifyCodeEt = rootView.findViewById(id6);
        if (verifyCodeEt == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id6)));
        }
        final int id7 = R.id.verify_tips_tv;
        final TextView verifyTipsTv = rootView.findViewById(id7);
        if (verifyTipsTv == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id7)));
        }
        return new ActivityVerifyMobileBinding((ConstraintLayout) rootView, changePhoneNextBt, codeLeftTv, getVerifyCodeTv, oldPhoneTv, phoneLeftTv, verifyCodeEt, verifyTipsTv);
    }
}
