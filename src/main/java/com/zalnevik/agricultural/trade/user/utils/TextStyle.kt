/*
 * Restyles a TextView's current text with spans. Each method reads tv.text as a plain String,
 * builds a new SpannableString, sets size, color, background, superscript or rounded-tag spans
 * over ranges found by searching for marker characters, and writes the result back. Because the
 * text is re-read through toString(), spans set by an earlier call are dropped, so two calls on
 * the same view do not combine. Several methods throw IllegalArgumentException when their marker
 * string is absent. Color arguments are resource ids that are resolved through getColor.
 */
package com.zalnevik.agricultural.trade.user.utils

import android.content.Context
import android.text.Spannable
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.style.BackgroundColorSpan
import android.text.style.ForegroundColorSpan
import android.text.style.RelativeSizeSpan
import android.text.style.SuperscriptSpan
import android.widget.RadioButton
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.zalnevik.agricultural.trade.user.R

/**
 * 字符串中的文本字体进行自定义样式操作工具类
 */
object TextStyle {

    /**
     * Text inserted at either edge of a span falls outside that span.
     */
    private const val FLAG = Spannable.SPAN_EXCLUSIVE_EXCLUSIVE

    /**
     *给指定文本设置相对大小(参数默认是第一个换行符 "\n")
     */
    fun setTextRelativeSize(tv: TextView, proportion: Float) {
        // Styles from the first line break to the end. For "12\nkm" with 0.8, the part "\nkm" is
        // drawn at 80% size.
        setTextRelativeSize(tv, "\n", proportion)
    }

    /**
     *给指定文本设置相对大小
     @param tv 目标文本
     @param identify 特征字符串,如换行符
     @param proportion:大小比例
     */
    fun setTextRelativeSize(tv: TextView, identify: String, proportion: Float) {
        val sourceStr = tv.text.toString()
        if (!sourceStr.contains(identify)) {
            throw IllegalArgumentException("文本参数不正确(不包含特定关键字)....")
        }
        val ss = SpannableString(sourceStr)
        // The range starts at the marker itself, so the marker is also resized.
        ss.setSpan(RelativeSizeSpan(proportion), sourceStr.indexOf(identify), sourceStr.length, FLAG)
        tv.text = ss
    }


    /**
     *给指定文本设置相对大小:文字大小默认缩小尺寸
     */
    fun setTextRelativeSize(tv: TextView) {
        // Defaults are 0.8 size plus the theme color, from the first line break to the end.
        setTextRelativeSize(tv, "\n", 0.8f, R.color.theme_color)
    }

    /**
     *给指定文本设置相对大小:文字大小可指定缩小尺寸
     @param tv 目标文本
     @param identify 特征字符串,如换行符
     @param proportion:大小比例
     */
    fun setTextRelativeSize(tv: TextView, identify: String, proportion: Float, resColor: Int) {
        val sourceStr = tv.text.toString()
        if (!sourceStr.contains(identify)) {
            throw IllegalArgumentException("文本参数不正确(不包含特定关键字)....${identify}")
        }
        val ss = SpannableString(sourceStr)
        //设置相对大小
        val relativeSizeSpan = RelativeSizeSpan(proportion)
        val start = sourceStr.indexOf(identify)
        val end = sourceStr.length
        ss.setSpan(relativeSizeSpan, start, end, FLAG)
        //设置颜色,如果需要默认颜色就用这个方法,否则直接使用setTextOtherColor()方法
        val foregroundColorSpan = ForegroundColorSpan(getColor(tv.context, resColor))
        // This span uses the same start..end as the size span, so the size and the color cover
        // exactly the same tail.
        ss.setSpan(foregroundColorSpan, start, end, FLAG)
        tv.text = ss
    }


    /**
     * 将特征字符串起至末尾的文本设置为指定颜色
     */
    fun setTextOtherColor(tv: TextView, identify: String, newColor: Int) {
        val sourceStr = tv.text.toString()
        if (!sourceStr.contains(identify)) {
            throw IllegalArgumentException("文本参数不正确(不包含特定关键字)....")
        }
        val ss = SpannableString(sourceStr)
        val foregroundColorSpan = ForegroundColorSpan(getColor(tv.context, newColor))
        // The marker is included in the colored range. Compare setHandyText, which starts after
        // the marker.
        ss.setSpan(foregroundColorSpan, sourceStr.indexOf(identify), sourceStr.length, FLAG)
        tv.text = ss
    }

    /**
     * 给字符串设置背景色
     */
    fun setTextBgColor(tv: TextView) {
        val sourceStr = tv.text.toString()
        val ss = SpannableString(sourceStr)
        val backgroundColorSpan = BackgroundColorSpan(getColor(tv.context, R.color.app_text_color))
        // Covers the whole string, from 0 to its length.
        ss.setSpan(backgroundColorSpan, 0, sourceStr.length, FLAG)
        tv.text = ss
    }

    /**
     * Turns a color resource id into a packed ARGB int for the span constructors.
     */
    private fun getColor(c: Context, color: Int): Int {
        return ContextCompat.getColor(c, color)
    }


    /**
     *给RadioButton按钮的文本字体样式设置(换行符前后的字体大小是不一样的)
     */
    fun setTextRelativeSize(tv: RadioButton) {
        // The RadioButton version shrinks the text after the first line break to 0.8, with no
        // color change.
        val rbText = tv.text.toString()
        if (!rbText.contains("\n")) {
            throw IllegalArgumentException("文本参数不正确(不包含特定关键字)....")
        }
        val ss = SpannableString(rbText)

        //设置相对大小
        ss.setSpan(RelativeSizeSpan(0.8f), rbText.indexOf("\n"), rbText.length, FLAG)
        tv.text = ss
    }

    /**
     * 将指定区间的文本设置为主题色
     * @param start 起始索引
     * @param end 终点索引
     */
    fun setTextRelativeSize(tv: TextView, start: Int, end: Int) {
        // start is inclusive and end is exclusive. For "Total 30" with 6 and 8, only "30" gets the
        // theme color.
        val ss = SpannableString(tv.text.toString())
        val colorSpan = ForegroundColorSpan(getColor(tv.context, R.color.theme_color))
        ss.setSpan(colorSpan, start, end, FLAG)
        tv.text = ss
    }


    /**
     *发票界面相关字体样式设置
     */
    fun setInvoiceStyle(tv: TextView) {
        val str = tv.text.toString()
        if (!str.contains("\n")) {
            throw IllegalArgumentException("文本参数不正确(不包含特定关键字)....")
        }
        val ss = SpannableString(str)
        // For "A\nB\nC", the first break is at 1 and the last at 3. The 0.8 size covers "\nB" and
        // the 0.7 size covers "\nC".
        ss.setSpan(RelativeSizeSpan(0.8f), str.indexOf("\n"), str.lastIndexOf("\n"), FLAG)
        ss.setSpan(RelativeSizeSpan(0.7f), str.lastIndexOf("\n"), str.length, FLAG)
        tv.text = ss
    }

    /**
     * 停车界面时间相关字体样式设置(天,小时,分)
     */
    fun setParkTimeColor(tv: TextView) {
        // For "2天3小时15分", "2" (0..1), "3" (2..3) and "15" (5..7) are enlarged and colored. Without
        // "天" the index stays -1, so the hour range starts at 0.
        val timeStr = tv.text.toString()
        val ss = SpannableString(timeStr)
        var daySymbolIndex: Int = -1
        if (timeStr.contains("天")) {
            daySymbolIndex = timeStr.indexOf("天")
        }
        if (timeStr.contains("天")) {
            ss.setSpan(ForegroundColorSpan(getColor(tv.context, R.color.theme_color)), 0, daySymbolIndex, FLAG)
            ss.setSpan(RelativeSizeSpan(1.4f), 0, daySymbolIndex, FLAG)
        }
        var hourSymbolIndex: Int = 0
        //分钟部分的起始位置,没有小时时从天之后开始
        var minuteStart = daySymbolIndex + 1
        if (timeStr.contains("小时")) {
            // The index of "小" begins the two-character "小时", which is why minuteStart skips two
            // characters.
            hourSymbolIndex = timeStr.indexOf("小")
            ss.setSpan(ForegroundColorSpan(getColor(tv.context, R.color.theme_color)), daySymbolIndex + 1, hourSymbolIndex, FLAG)
            ss.setSpan(RelativeSizeSpan(1.4f), daySymbolIndex + 1, hourSymbolIndex, FLAG)
            minuteStart = hourSymbolIndex + 2
        }
        // For "45分" with no day or hour part, minuteStart stays at -1+1=0, so the span is 0..2.
        val minuteSymbolIndex = timeStr.indexOf("分")
        ss.setSpan(RelativeSizeSpan(1.4f), minuteStart, minuteSymbolIndex, FLAG)
        ss.setSpan(ForegroundColorSpan(getColor(tv.context, R.color.theme_color)), minuteStart, minuteSymbolIndex, FLAG)
        tv.text = ss
    }

    /**
     *停车界面花费相关字体样式设置(异常没关键字)
     */
    fun setParkCostColor(tv: TextView) {
        val costStr = tv.text.toString()
        val ss = SpannableString(costStr)
        // For "停车费\n￥12.5", enterIndex is 3 and rmbIndex is 4. The color covers "\n￥12.5", and the
        // 1.5 size starts after "￥" at index 5.
        val rmbIndex = costStr.indexOf("￥")
        val enterIndex = costStr.indexOf("\n")
        val fst = ForegroundColorSpan(getColor(tv.context, R.color.app_text_color))
        val frs = RelativeSizeSpan(1.5f)
        ss.setSpan(fst, enterIndex, costStr.length, FLAG)
        // With EXCLUSIVE_INCLUSIVE, text appended at the end later is also enlarged.
        ss.setSpan(frs, rmbIndex + 1, costStr.length, Spannable.SPAN_EXCLUSIVE_INCLUSIVE)
        tv.text = ss
    }

    /**
     *将"在"和"内"中的文本变色
     */
    fun setCostTipsColor(tv: TextView) {
        val str = tv.text.toString()
        val zaiIndex = str.indexOf("在")
        val neiIndex = str.indexOf("内")
        val ss = SpannableString(str)
        // The span runs from just after "在" to one before "内". In "请在30分钟内支付", "在" is at 1 and "内"
        // at 6, so the span is 2..5, which is "30分".
        ss.setSpan(ForegroundColorSpan(getColor(tv.context, R.color.app_text_color)), zaiIndex + 1, neiIndex - 1, FLAG)
        tv.text = ss
    }

    /**
     * 设置工单详情文字颜色
     @param texts 每一行的文本
     */
    fun setDetailsTv(tv: TextView, vararg texts: String) {
        // sb mirrors detailSb's plain text and is used only to compute absolute offsets for the
        // spans.
        val sb = StringBuilder()
        var detailSb: SpannableStringBuilder? = null
        for (str in texts) {
            if (detailSb == null) {
                detailSb = SpannableStringBuilder(str)
            } else {
                detailSb.append(str)
            }
            //从本行的"："起到行尾设置颜色
            val start = sb.length + str.indexOf("：")
            sb.append(str)
            var end = sb.length
            // indexOf finds the first equal entry, so a repeated line is judged by the position of
            // its first copy.
            if (texts.indexOf(str) < texts.size - 1) {
                detailSb?.append("\n")
                sb.append("\n")
                end += 1
            }
            val colorSpan = ForegroundColorSpan(getColor(tv.context, R.color.app_text_color))
            detailSb?.setSpan(colorSpan, start, end, FLAG)
        }
        // If no texts are passed, detailSb stays null and the view's text is set to null.
        tv.text = detailSb
    }

    /**
     * 将特征字符串之后至末尾的文本设置为指定颜色
     */
    fun setHandyText(tv: TextView, identify: String, newColor: Int) {
        val sourceStr = tv.text.toString()
        if (!sourceStr.contains(identify)) {
            throw IllegalArgumentException("文本参数不正确(不包含特定关键字)....")
        }
        val ss = SpannableString(sourceStr)
        val foregroundColorSpan = ForegroundColorSpan(getColor(tv.context, newColor))
        // The range starts after the marker, so the marker keeps its original color.
        ss.setSpan(foregroundColorSpan,
                sourceStr.indexOf(identify) + identify.length, sourceStr.length, FLAG)
        tv.text = ss
    }

    /**
     * 字符串的最后一个字符设置为上角标字体
     */
    fun setTextSuperscript(tv: TextView) {
        val t = tv.text.toString()
        val ss = SpannableString(t)
        // Only the last character is raised and shrunk. For "m2", the "2" becomes superscript at
        // 80% size.
        ss.setSpan(SuperscriptSpan(), t.length - 1, t.length, FLAG)
        ss.setSpan(RelativeSizeSpan(0.8f), t.length - 1, t.length, FLAG)
        tv.text = ss
    }

    /**
     * 在字符串上添加标签
     * @param tags 待添加的标签
     * @param bgColor 背景颜色
     */
    fun setTags(tv: TextView, tags: String, bgColor: Int, textColor: Int) {
        // The prefix is two spaces, the tags and three spaces. The range tags.length+4 covers the
        // leading spaces, the tags and two trailing spaces, so one plain space separates the tag
        // from the original text. With the tag "新", that range is 0..5.
        val ss = SpannableString("  $tags   ${tv.text}")
        ss.setSpan(RelativeSizeSpan(0.8f), 0, tags.length + 4, FLAG)
        ss.setSpan(RoundBackgroundColorSpan(tv.context, getColor(tv.context, bgColor),
                getColor(tv.context, textColor)), 0, tags.length + 4, FLAG)
        tv.text = ss
    }
}
