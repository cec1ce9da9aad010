/*
 * Counts down from a given number of milliseconds and writes the remaining time into one TextView,
 * then calls the listener when the count ends. setTime must run before start, because start uses
 * the CountDownTimer that setTime builds. Calling setTime again cancels the old timer and resets
 * the text. Each tick picks a format: hours, minutes and seconds while an hour or more is left,
 * then minutes, seconds and hundredths. getCountDownTime stands apart and turns a timestamp into
 * the milliseconds left until it.
 */
package com.zalnevik.agricultural.trade.user.utils.count_down;

import android.os.CountDownTimer;
import android.widget.TextView;

import com.ants.theantsgo.config.Config;
import com.ants.theantsgo.tool.L;
import com.zalnevik.agricultural.trade.user.listener.OnFinishListener;

import java.util.Date;

/**
 *  倒计时工具类
 */
public class CountDownUtils {

    private static final long ALL_TIME_LENGTH = 15 * 60 * 1000;//总时长

    private static final long MS_IN_A_MINUTE = 1000 * 60;
    private static final long MS_IN_AN_HOUR = MS_IN_A_MINUTE * 60;
    private static final long MS_IN_A_DAY = MS_IN_AN_HOUR * 24;
    private static final long MS_IN_A_SECOND = 1000;

    private static final String SPLIT = ":";
    private static final String DEFAULT_TIME = "00:00:00";

    private TextView textView;
    private OnFinishListener onFinishListener;

    private CountDownTimer timer;

    /**
     * Decides whether the under-an-hour format ends with a hundredths field. It is read on every
     * tick, so changing it during a count takes effect at once.
     */
    private boolean showMilliseconds = true;

    public CountDownUtils(TextView textView, OnFinishListener onFinishListener) {
        this.textView = textView;
        this.onFinishListener = onFinishListener;
    }

    //倒计时设置方法
    public void setTime(long time) {
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
        textView.setText(DEFAULT_TIME);
        // The 1 ms tick interval asks for updates as often as the timer can deliver them, which
        // the hundredths field needs.
        timer = new CountDownTimer(time, 1) {
            @Override
            public void onTick(long millisUntilFinished) {
                if (millisUntilFinished >= MS_IN_AN_HOUR){
                    textView.setText(getTimeFromLong(millisUntilFinished));
                }else {
                    textView.setText(getMillisecondsTimes(millisUntilFinished));
                }
            }

            @Override
            public void onFinish() {
                textView.setText(DEFAULT_TIME);
                timer.cancel();
                onFinishListener.countDownOver();
            }
        };
    }

    //倒计时显示时分秒
    private String getTimeFromLong(long time) {
        // Hours wrap at a day, so 25 hours left shows as 01. For 3,725,000 ms this gives 1 h, 2
        // min and 5 s, shown as 倒计时：01:02:05.
        long hour = (time % MS_IN_A_DAY) / MS_IN_AN_HOUR;//小时
        long minute = (time % MS_IN_AN_HOUR) / MS_IN_A_MINUTE;//分钟
        long second = (time % MS_IN_A_MINUTE) / MS_IN_A_SECOND;//秒

        StringBuilder builder = new StringBuilder();
        builder.append("倒计时：");
        if (hour >= 10) {
            builder.append(hour + SPLIT);
        } else if (hour >= 0) {
            builder.append("0"+hour + SPLIT);
        }
        if (minute >= 10) {
            builder.append(minute + SPLIT);
        } else if (minute >= 0){
            builder.append("0" + minute + SPLIT);
        }
        if (second >= 10) {
            builder.append(second);
        } else if (second >= 0){
            builder.append("0"+second);
        }

        return builder.toString();
    }


    //倒计时显示分秒毫秒
    private String getMillisecondsTimes(long time){
        long minute = (time % MS_IN_AN_HOUR) / MS_IN_A_MINUTE;//分钟
        long second = (time % MS_IN_A_MINUTE) / MS_IN_A_SECOND;//秒
        // The last field is hundredths, not milliseconds. 65,432 ms gives 1 min, 5 s and 43, shown
        // as 倒计时：01:05:43, or as 倒计时：01:05 when showMilliseconds is false.
        long mSecond = time % MS_IN_A_SECOND / 10;//毫秒

        StringBuilder builder = new StringBuilder();
        builder.append("倒计时：");

        if (minute >= 10){
            builder.append(minute +SPLIT);
        }else {
            builder.append("0"+minute +SPLIT);
        }
        if (second >= 10){
            if (showMilliseconds){
                builder.append(second+SPLIT);
            }else {
                builder.append(second);
            }
        }else {
            if (showMilliseconds){
                builder.append("0" + second+SPLIT);
            }else {
                builder.append("0"+second);
            }
        }
        if (showMilliseconds){
            if (mSecond >= 10){
                builder.append(mSecond);
            }else {
                builder.append("0"+mSecond);
            }
        }
        return builder.toString();
    }

    public void start() {
        // Throws if setTime has not been called first, because timer is still null.
        timer.start();
    }

    public void cancel(){
        if (timer != null){
            timer.cancel();
        }
    }

    public Long getCountDownTime(long time){
        return timeDifference(time);
    }

    private Long timeDifference(long time){
        Date startTime = null;//time为10位秒级或13位毫秒级时间戳
        // The digit count decides the unit. A 10-digit value is taken as seconds and gets three
        // zeros appended, which multiplies it by 1000. A 13-digit value is already in
        // milliseconds. Any other length is logged and yields 0.
        if (String.valueOf(time).length() == 10){
            startTime= new Date(Long.parseLong(time+"000"));
        }else if (String.valueOf(time).length() == 13){
            startTime = new Date(time);
        }else {
            L.e(Config.setTag("时间戳"),time+"====="+String.valueOf(time).length());
            return 0L;
        }
        long start = startTime.getTime();
        long now = System.currentTimeMillis();
        // Negative when the timestamp is already past.
        return start - now;
    }

    public void setShowMilliseconds(boolean showMilliseconds) {
        this.showMilliseconds = showMilliseconds;
    }
}
