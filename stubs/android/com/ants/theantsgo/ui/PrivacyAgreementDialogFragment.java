// Stand-in for the maker's base library (com.ants.theantsgo): the privacy agreement dialog; agreeing stores "ifAgree", refusing closes the app.
package com.ants.theantsgo.ui;

import android.graphics.Color;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;

import com.ants.theantsgo.tool.PreferencesUtils;
import com.ants.theantsgo.tool.ToolKit;

public class PrivacyAgreementDialogFragment extends DialogFragment {
    public static final String AGREED_KEY = "ifAgree";
    private static final String CONTENT = "content";
    private static final String TAG = "PrivacyAgreementDialogFragment";

    /** Shows the HTML agreement text until the user agrees or refuses. */
    public static void show(String content, FragmentManager manager) {
        PrivacyAgreementDialogFragment f = new PrivacyAgreementDialogFragment();
        Bundle args = new Bundle();
        args.putString(CONTENT, content);
        f.setArguments(args);
        f.setCancelable(false);
        f.show(manager, TAG);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        int pad = ToolKit.dip2px(requireContext(), 16);
        LinearLayout root = new LinearLayout(requireContext());
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundColor(Color.WHITE);
        root.setPadding(pad, pad, pad, pad);

        TextView title = new TextView(requireContext());
        title.setText("用户协议与隐私政策");
        title.setTextSize(TypedValue.COMPLEX_UNIT_SP, 17);
        title.setTextColor(Color.BLACK);
        title.setGravity(Gravity.CENTER);
        root.addView(title);

        WebView web = new WebView(requireContext());
        web.loadDataWithBaseURL(null, requireArguments().getString(CONTENT, ""), "text/html", "utf-8", null);
        root.addView(web, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ToolKit.dip2px(requireContext(), 360)));

        LinearLayout buttons = new LinearLayout(requireContext());
        Button refuse = new Button(requireContext());
        refuse.setText("不同意");
        refuse.setOnClickListener(v -> requireActivity().finishAffinity());
        Button agree = new Button(requireContext());
        agree.setText("同意");
        agree.setOnClickListener(v -> {
            PreferencesUtils.putBoolean(requireContext(), AGREED_KEY, true);
            dismiss();
        });
        buttons.addView(refuse, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f));
        buttons.addView(agree, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f));
        root.addView(buttons);
        return root;
    }
}
