/*
 * Draws a span of text as a tag on a rounded, colored background. getSize widens the span by 4dp
 * beyond the text width so the layout leaves room for the box. draw fills a rounded rectangle of
 * that same width, then paints the text inside it in its own color, nudged 2dp right and 1dp up.
 */
package com.zalnevik.agricultural.trade.user.utils;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.text.style.ReplacementSpan;

import com.ants.theantsgo.tool.ToolKit;

public class RoundBackgroundColorSpan extends ReplacementSpan {

    private int bgColor;
    private int textColor;
    private Context context;
    private int radius;

    public RoundBackgroundColorSpan(Context context, int bgColor, int textColor) {
        this.bgColor = bgColor;
        this.textColor = textColor;
        this.context = context;
        radius = ToolKit.dip2px(context,4);
    }

    @Override
    public int getSize(Paint paint, CharSequence text, int start, int end,
                       Paint.FontMetricsInt fm) {
        // The font metrics are left untouched, so the span never changes the line height.
        return (int) paint.measureText(text, start, end) + ToolKit.dip2px(context,4);// 4是前后左右各空出2个
    }

    @Override
    public void draw(Canvas canvas, CharSequence text, int start, int end, float x, int top, int y,
                     int bottom, Paint paint) {
        int color = paint.getColor();
        paint.setColor(bgColor);
        int top1 = top + ToolKit.dip2px(context,2);//背景顶部下移2dp
        int right = (int) (x + paint.measureText(text, start, end) + ToolKit.dip2px(context,4));//背景右侧加宽4dp
        RectF rectF = new RectF(x, top1, right, bottom);
        canvas.drawRoundRect(rectF, radius, radius, paint);
        paint.setColor(textColor);
        canvas.drawText(text, start, end, x + ToolKit.dip2px(context,2), y - ToolKit.dip2px(context,1), paint);//设置文字向右偏移2dp
        // The Paint is shared with the surrounding text, so the caller's color is put back for
        // whatever is drawn next.
        paint.setColor(color);
    }
}
