/*
 * An EditText for fixed-length codes that draws its own row of boxes in place of the usual text
 * line. Attributes set the box count, spacing, colors and line height. onMeasure splits the width
 * into equal boxes, and onDraw paints each box's background, its character, its bottom line and a
 * blinking cursor, all keyed to the current text length. The view watches its own text: it trims
 * input beyond the box count and tells the listener on every change and when all boxes are exactly
 * filled. A java.util.Timer flips the cursor flag off the UI thread while the view is attached.
 */
package com.zalnevik.agricultural.trade.user.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.os.Build;
import android.text.Editable;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.core.content.ContextCompat;

import com.zalnevik.agricultural.trade.user.R;
import com.zalnevik.agricultural.trade.user.listener.VerificationAction;

import java.util.Timer;
import java.util.TimerTask;

public class VerificationCodeEditText extends AppCompatEditText implements VerificationAction, TextWatcher {

    /**
     * Blink period in milliseconds when the vEt_cursorDuration attribute is absent.
     */
    private static final int DEFAULT_CURSOR_DURATION = 400;
    //验证码位数
    private int mFigures;
    //验证码框间隔
    private int mVerCodeMargin;
    //底部线条选中颜色
    private int mBottomSelectedColor;
    //底部线条未选中颜色
    private int mBottomNormalColor;
    //选中背景颜色
    private int mSelectedBackgroundColor;
    //底部线条高度
    private float mBottomLineHeight;
    private Paint mBottomNormalPaint;
    private Paint mBottomSelectedPaint;
    private Paint mNormalBackgroundPaint;
    private Paint mSelectedBackgroundPaint;

    private Paint mCursorPaint;
    private int mCursorColor;
    private int mCursorWidth;

    private Timer mCursorTimer;
    private TimerTask mCursorTimerTask;
    private int mCursorDuration;

    /**
     * Flipped by the timer. onDraw shows the cursor only while this is false, so each period
     * alternates between on and off.
     */
    private boolean isCursorShowing;

    /**
     * Index of the box that takes the next character, equal to the text length. It picks the
     * highlighted box, the boxes whose underlines use the selected color, and where the cursor
     * sits.
     */
    private int mCurrentPosition = 0;

    /**
     * Width of one box in pixels. onMeasure sets it, and it is 0 until the first measure pass.
     */
    private int mEachRectLength = 0;

    private OnVerificationCodeChangedListener onCodeChangedListener;

    public VerificationCodeEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Attributes are read first because initPaint copies the colors and widths they set.
        initAttrs(attrs);
        //设置透明的背景颜色，防止系统底部下划线的出现
        setBackgroundColor(ContextCompat.getColor(context, android.R.color.transparent));

        initPaint();

        initCursorTimer();

        setFocusableInTouchMode(true);

        // The view is its own TextWatcher, so every edit updates mCurrentPosition and passes
        // through the length check in afterTextChanged.
        super.addTextChangedListener(this);

    }

    public VerificationCodeEditText(Context context) {
        this(context, null);
    }

    public VerificationCodeEditText(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * Converts with the display density and truncates, so 5 dp at density 2.75 gives 13 px.
     */
    private int dp2px(int dp) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, getResources().getDisplayMetrics());
    }

    private int getColor(int resId) {
        return ContextCompat.getColor(getContext(), resId);
    }

    private void initPaint() {
        mSelectedBackgroundPaint = new Paint();
        mSelectedBackgroundPaint.setColor(mSelectedBackgroundColor);

        mNormalBackgroundPaint = new Paint();
        // Unselected boxes get a transparent fill, so only the box at mCurrentPosition shows a
        // background.
        mNormalBackgroundPaint.setColor(getColor(android.R.color.transparent));

        mBottomSelectedPaint = new Paint();
        mBottomNormalPaint = new Paint();

        mBottomSelectedPaint.setColor(mBottomSelectedColor);
        mBottomNormalPaint.setColor(mBottomNormalColor);

        mBottomSelectedPaint.setStrokeWidth(mBottomLineHeight);
        mBottomNormalPaint.setStrokeWidth(mBottomLineHeight);

        mCursorPaint = new Paint();
        mCursorPaint.setAntiAlias(true);
        mCursorPaint.setColor(mCursorColor);
        mCursorPaint.setStyle(Paint.Style.FILL_AND_STROKE);
        mCursorPaint.setStrokeWidth(mCursorWidth);
    }

    private void initAttrs(AttributeSet attrs) {
        TypedArray typedArray = getContext().obtainStyledAttributes(attrs, R.styleable.VerCodeEditText);

        // Defaults are four boxes and no spacing. Filled underlines take the current text color.
        // Gray is used for the other underlines, the selected background and the cursor. The line
        // is 5dp and the cursor 1dp.
        mFigures = typedArray.getInteger(R.styleable.VerCodeEditText_vEt_figures, 4);

        mVerCodeMargin = (int) typedArray.getDimension(R.styleable.VerCodeEditText_vEt_vCodeMargin, 0);

        mBottomSelectedColor = typedArray.getColor(R.styleable.VerCodeEditText_vEt_bottomSelectedColor, getCurrentTextColor());
        mBottomNormalColor = typedArray.getColor(R.styleable.VerCodeEditText_vEt_bottomNormalColor, getColor(android.R.color.darker_gray));
        mBottomLineHeight = typedArray.getDimension(R.styleable.VerCodeEditText_vEt_bottomLineHeight, dp2px(5));

        mSelectedBackgroundColor = typedArray.getColor(R.styleable.VerCodeEditText_vEt_selectedBackground, getColor(android.R.color.darker_gray));


        mCursorWidth = (int) typedArray.getDimension(R.styleable.VerCodeEditText_vEt_cursorWidth, dp2px(1));
        mCursorColor = typedArray.getColor(R.styleable.VerCodeEditText_vEt_cursorColor, getColor(android.R.color.darker_gray));
        mCursorDuration = typedArray.getInteger(R.styleable.VerCodeEditText_vEt_cursorDuration, DEFAULT_CURSOR_DURATION);

        typedArray.recycle();

        //API 17及以上，强制布局方向为LTR，避免系统设置为RTL时控件绘制异常
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
            setLayoutDirection(View.LAYOUT_DIRECTION_LTR);
        }
    }

    private void initCursorTimer() {
        mCursorTimerTask = new TimerTask() {
            @Override
            public void run() {
                // This runs on the Timer's own thread, hence postInvalidate rather than
                // invalidate.
                isCursorShowing = !isCursorShowing;
                postInvalidate();
            }
        };
        mCursorTimer = new Timer();
    }

    /**
     * 启动光标闪动的定时器
     */
    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // The first flip happens at once, then one every mCursorDuration ms until the view is
        // detached.
        mCursorTimer.scheduleAtFixedRate(mCursorTimerTask, 0, mCursorDuration);
    }

    /**
     * 取消定时器
     */
    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Stops the timer thread once the view is off screen; a cancelled timer takes no more
        // tasks, so a fresh timer and task wait for the next attach.
        mCursorTimer.cancel();
        initCursorTimer();
    }

    /**
     * 设置光标可见性，不允许子类重写
     */
    @Override
    public final void setCursorVisible(boolean visible) {
        // isCursorVisible, which onDraw reads, reflects this flag, so false also hides the drawn
        // cursor.
        super.setCursorVisible(visible);
    }

    /**
     * 默认的measure,如果宽度不是精确模式，则设置屏幕宽度，高度不是精确模式，等于改变后小矩形长度
     */
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int widthMode = MeasureSpec.getMode(widthMeasureSpec);
        int widthSpecSize = MeasureSpec.getSize(widthMeasureSpec);

        if (widthMode != MeasureSpec.EXACTLY) {
            widthSpecSize = getScreenWidth(getContext());
        }

        // For a 400 px width, 4 boxes and a 20 px margin: (400 - 3 × 20) / 4 = 85 px per box. The
        // height is also 85 px unless the height spec is exact.
        mEachRectLength = (widthSpecSize - (mFigures - 1) * mVerCodeMargin) / mFigures;

        int heightMode = MeasureSpec.getMode(heightMeasureSpec);
        int heightSpecSize = MeasureSpec.getSize(heightMeasureSpec);

        if (heightMode != MeasureSpec.EXACTLY) {
            heightSpecSize = mEachRectLength;
        }

        setMeasuredDimension(widthSpecSize, heightSpecSize);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {

        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            requestFocus();//请求焦点
            setSelection(getTextLength());//设置光标位置

            showKeyBoard(getContext());

            // Returning false on ACTION_DOWN means the rest of the gesture is not delivered to
            // this view. Taps therefore never move the caret away from the end.
            return false;
        }

        return super.onTouchEvent(event);
    }

    private int getTextLength() {
        // Returns 0 for null text as well as for empty text.
        return TextUtils.isEmpty(getRealText()) ? 0 : getRealText().length();
    }

    private Editable getRealText() {
        return getText();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // Read fresh from the text, so each frame matches the current content.
        mCurrentPosition = getTextLength();

        //实际绘制宽度
        int paddingW = mEachRectLength - getPaddingLeft() - getPaddingRight();
        //实际绘制高度
        int paddingH = getMeasuredHeight() - getPaddingTop() - getPaddingBottom();

        int rectLeft;
        int rectRight;

        //绘制小矩形背景
        for (int i = 0; i < mFigures; i++) {
            canvas.save();

            // Boxes step by paddingW plus the margin, so horizontal padding narrows every box
            // rather than the row. With box length 85, no padding and margin 20, box 2 spans 210
            // to 295.
            rectLeft = i * paddingW + i * mVerCodeMargin;
            rectRight = rectLeft + paddingW;

            if (i == mCurrentPosition) {
                canvas.drawRect(rectLeft, 0, rectRight, paddingH, mSelectedBackgroundPaint);
            } else {
                canvas.drawRect(rectLeft, 0, rectRight, paddingH, mNormalBackgroundPaint);
            }

            canvas.restore();
        }

        //绘制小矩形验证码数字
        String text = getRealText().toString();
        for (int i = 0; i < text.length(); i++) {
            canvas.save();
            // Centre of box i. The CENTER alignment set below makes drawText centre the character
            // on this x.
            float codeX = i * paddingW + i * mVerCodeMargin + (paddingW >> 1);

            TextPaint textPaint = getPaint();
            textPaint.setTextAlign(Paint.Align.CENTER);
            textPaint.setColor(getCurrentTextColor());

            Paint.FontMetrics fontMetrics = textPaint.getFontMetrics();
            // Puts the font's top-to-bottom box in the middle of the height. With height 85, top
            // -40 and bottom 10: (85 - 40 - 10) / 2 + 40 = 57.5.
            float baseline = (paddingH + fontMetrics.top - fontMetrics.bottom) / 2 - fontMetrics.top;

            canvas.drawText(String.valueOf(text.charAt(i)), codeX, baseline, textPaint);

            canvas.restore();
        }

        //绘制底部线条
        float startY;
        for (int i = 0; i < mFigures; i++) {
            canvas.save();

            // Raised by half the stroke so the whole line stays inside the drawing height.
            startY = paddingH - mBottomLineHeight / 2;
            rectLeft = i * paddingW + i * mVerCodeMargin;
            rectRight = rectLeft + paddingW;

            // Boxes that already hold a character use the selected line color.
            if (i < mCurrentPosition) {
                canvas.drawLine(rectLeft, startY, rectRight, startY, mBottomSelectedPaint);
            } else {
                canvas.drawLine(rectLeft, startY, rectRight, startY, mBottomNormalPaint);
            }

            canvas.restore();
        }

        //绘制光标
        if (!isCursorShowing && isCursorVisible()
                && mCurrentPosition < mFigures && hasFocus()) {
            canvas.save();

            // Centre of the current box, using the same stride as the boxes. The line runs from a
            // quarter to three quarters of the height. No cursor is drawn once every box is
            // filled.
            int x = paddingW / 2 + mCurrentPosition * (mVerCodeMargin + paddingW);
            int startCursorY = paddingH / 4;

            canvas.drawLine(x, startCursorY, x, paddingH - startCursorY, mCursorPaint);

            canvas.restore();
        }
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        // Holds the length before the edit, and the two later callbacks update it again.
        mCurrentPosition = getTextLength();
        postInvalidate();
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        mCurrentPosition = getTextLength();
        postInvalidate();

        if (onCodeChangedListener != null) {
            // Passes the whole current text, not just the changed part, along with the edit's
            // start and counts.
            onCodeChangedListener.onVerCodeChanged(getRealText(), start, before, count);
        }
    }

    @Override
    public void afterTextChanged(Editable s) {

        mCurrentPosition = getTextLength();
        postInvalidate();

        // Reaching exactly mFigures reports completion. Longer input, as from a paste, is cut back
        // to mFigures. That delete fires the watcher again with the trimmed text, and the nested
        // call reports completion. For example, pasting 123456 into 4 boxes leaves 1234 and one
        // onInputCompleted.
        if (getTextLength() == mFigures) {

            if (onCodeChangedListener != null) {
                onCodeChangedListener.onInputCompleted(getRealText());
            }

        } else if (getTextLength() > mFigures) {
            getRealText().delete(mFigures, getTextLength());
        }
    }

    @Override
    public void setFigures(int figures) {
        // Box width is recomputed only in onMeasure, so a new layout is requested.
        this.mFigures = figures;
        requestLayout();
        postInvalidate();
    }

    @Override
    public void setVerCodeMargin(int margin) {
        // As with setFigures, spacing changes the box width, so a new layout is requested.
        this.mVerCodeMargin = margin;
        requestLayout();
        postInvalidate();
    }

    @Override
    public void setBottomSelectedColor(int color) {
        // Takes a color resource id, not a color value, and resolves it here. The other color
        // setters work the same way.
        this.mBottomSelectedColor = getColor(color);
        mBottomSelectedPaint.setColor(mBottomSelectedColor);
        postInvalidate();
    }

    @Override
    public void setBottomNormalColor(int color) {
        this.mBottomNormalColor = getColor(color);
        mBottomNormalPaint.setColor(mBottomNormalColor);
        postInvalidate();
    }

    @Override
    public void setSelectedBackgroundColor(int color) {
        this.mSelectedBackgroundColor = getColor(color);
        mSelectedBackgroundPaint.setColor(mSelectedBackgroundColor);
        postInvalidate();
    }

    @Override
    public void setBottomLineHeight(int height) {
        // The height is used in pixels, with no dp conversion.
        this.mBottomLineHeight = height;
        mBottomSelectedPaint.setStrokeWidth(mBottomLineHeight);
        mBottomNormalPaint.setStrokeWidth(mBottomLineHeight);
        postInvalidate();
    }

    @Override
    public void setOnVerificationCodeChangedListener(OnVerificationCodeChangedListener listener) {
        this.onCodeChangedListener = listener;
    }

    static int getScreenWidth(Context context) {
        DisplayMetrics dm = new DisplayMetrics();
        // Full display width in pixels, used by onMeasure when the width spec is not exact.
        WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        wm.getDefaultDisplay().getMetrics(dm);
        return dm.widthPixels;
    }

    /**
     * 强制弹出软键盘
     */
    public void showKeyBoard(Context context) {
        InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        // SHOW_FORCED keeps the keyboard open until it is explicitly hidden.
        imm.showSoftInput(this, InputMethodManager.SHOW_FORCED);
    }
}
