/*
 * A RecyclerView whose measured height is capped by the android:maxHeight attribute. The cap is
 * read once at construction and then replaces the height spec of every measure pass.
 */
package com.zalnevik.agricultural.trade.user.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.zalnevik.agricultural.trade.user.R;

public class MaxHeightRecyclerView extends RecyclerView {
    private int mMaxHeight;

    public MaxHeightRecyclerView(Context context) {
        // No attributes are read here, so the cap stays 0 and the list measures normally.
        super(context);
    }

    public MaxHeightRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initialize(context, attrs);
    }

    public MaxHeightRecyclerView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initialize(context, attrs);
    }

    private void initialize(Context context, AttributeSet attrs) {
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.MaxHeightRecyclerView);
        // An absent attribute keeps the default 0. The negative match_parent and wrap_content
        // values also leave the list without a cap.
        mMaxHeight = a.getLayoutDimension(R.styleable.MaxHeightRecyclerView_android_maxHeight, mMaxHeight);
        a.recycle();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {

        int finalHeightMeasureSpec = heightMeasureSpec;
        if (mMaxHeight > 0) {
            // The parent's height mode and size are discarded. Content shorter than the cap stays
            // short, and longer content stops at mMaxHeight even if the parent offered more.
            finalHeightMeasureSpec = View.MeasureSpec.makeMeasureSpec(mMaxHeight, View.MeasureSpec.AT_MOST);
        }
        super.onMeasure(widthMeasureSpec, finalHeightMeasureSpec);
    }
}
