/*
 * An EditText that shows a clear icon in its right compound-drawable slot and empties the field
 * when that icon is tapped. Construction reads a tint, keeps or loads the icon, and registers the
 * view as its own focus and text listener. From then on the icon shows only while the field is
 * focused and non-empty. A touch handler checks whether the finger lifted inside the icon's area.
 */
package com.zalnevik.agricultural.trade.user.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.core.graphics.drawable.DrawableCompat;

import com.zalnevik.agricultural.trade.user.R;

public class OneKeyClearEditText extends AppCompatEditText implements View.OnFocusChangeListener, TextWatcher {

    private Drawable mClearDrawable;
    private boolean hasFocus;
    private int drawableColor;

    public OneKeyClearEditText(Context context) {
        // This constructor sets up no icon and no listeners, so the clear behavior is absent and
        // onTouchEvent falls straight through to the default.
        super(context);
    }

    public OneKeyClearEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
        initClearDrawable(context);
    }

    public OneKeyClearEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs);
        initClearDrawable(context);
    }

    private void init(Context context, AttributeSet attrs){
        // The theme's colorAccent is the default tint, with 0xFFFF00FF used when the theme has
        // none. The clearDrawableTint attribute overrides both.
        TypedArray a = context.getTheme().obtainStyledAttributes(new int[]{android.R.attr.colorAccent});
        int color = a.getColor(0,0xFFFF00FF);
        a.recycle();
        TypedArray ta = context.obtainStyledAttributes(attrs,R.styleable.OneKeyClearEditText);
        drawableColor = ta.getColor(R.styleable.OneKeyClearEditText_clearDrawableTint,color);
        ta.recycle();

    }

    //初始化清除按钮
    private void initClearDrawable(Context context) {
        // Index 2 is the right drawable, so an icon already set in the layout is kept and only
        // tinted.
        mClearDrawable = getCompoundDrawables()[2];
        if (mClearDrawable == null){
            mClearDrawable = getResources().getDrawable(R.drawable.icon_clear_edit,context.getTheme());
        }

        DrawableCompat.setTint(mClearDrawable,drawableColor);

        // setCompoundDrawables uses the drawable's own bounds, so they must be set here or the
        // icon would have zero size.
        mClearDrawable.setBounds(0, 0, mClearDrawable.getMinimumWidth(), mClearDrawable.getMinimumHeight());
        // The icon shows at first even for an empty field, and the first focus change corrects it.
        setClearIconVisible(true);
        //为本控件添加焦点监听器
        setOnFocusChangeListener(this);
        addTextChangedListener(this);
    }

    private void setClearIconVisible(boolean visible){
        Drawable right = visible ? mClearDrawable : null;
        setCompoundDrawables(
                getCompoundDrawables()[0],
                getCompoundDrawables()[1],
                right,
                getCompoundDrawables()[3]
        );
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (mClearDrawable != null) {
            //用户手离开屏幕并且清除按钮不为空的时候，执行清除操作
            if (event.getAction() == MotionEvent.ACTION_UP) {
                //按钮左边缘的X坐标
                int startX = getWidth() - getTotalPaddingRight();
                //按钮右边缘的X坐标
                int endX = getWidth() - getPaddingRight();
                // With width 300, paddingRight 10 and total right padding 60, the icon spans x
                // from 240 to 290, both ends exclusive. Its vertical range is taken as centered on
                // the view's height.
                int x = (int) event.getX();
                //是否点在按钮的X范围内
                boolean isOnButton = x > startX && x < endX;
                //按钮本身的高度
                int height = mClearDrawable.getBounds().height();
                //按钮的起始Y轴坐标：控件高度减去按钮高度再除以2
                int startY = (getHeight() - height) / 2;
                int y = (int) event.getY();
                boolean isOnButtonY = y > startY && y < startY + height;

                if (isOnButtonY && isOnButton) {
                    // The event still goes on to super after the text is cleared.
                    setText("");
                }
            }
        }
        return super.onTouchEvent(event);
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        if (hasFocus){
            // Ignored while unfocused, so the icon stays hidden until focus returns.
            setClearIconVisible(s.length() > 0);
        }
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void afterTextChanged(Editable s) {

    }

    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        this.hasFocus = hasFocus;
        if (hasFocus){
            setClearIconVisible(getText()!= null && getText().length() > 0);

        }else {
            setClearIconVisible(false);
        }
    }
}
