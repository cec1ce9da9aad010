/*
 * Holds one row of the user's order list and turns its numeric status into display text and a
 * color resource. getStatusText and textColor both read getStatus, so changing the status through
 * setStatus changes both at once. The other fields are plain values with getters and setters.
 */
package com.zalnevik.agricultural.trade.user.bean.mine.order;

import com.zalnevik.agricultural.trade.user.R;

/**
 * Describe:我的订单每一项对应的实体类
 * <p>
 */
public class OrderItemBean {

    /**
     * is_appraise : 0-未评价，1-已评价
     * status : 0-待支付，1-待接单，2-备货中，3-备货完成，4-分拣中，5-配送中，6-已完成，7-异常订单，10-已退款
     * countdown : 倒计时
     */

    private int id;
    private String order_no;
    private String product_name;
    private int product_count;
    /**
     * Kept as a String. Nothing here parses or formats it.
     */
    private String pay_price;
    private int is_appraise;
    private int status;
    private String created_at;
    /**
     * Not included in toString, unlike every other field.
     */
    private long countdown;//倒计时


    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getOrder_no() {
        return order_no;
    }

    public void setOrder_no(String order_no) {
        this.order_no = order_no;
    }

    public String getProduct_name() {
        return product_name;
    }

    public void setProduct_name(String product_name) {
        this.product_name = product_name;
    }

    public int getProduct_count() {
        return product_count;
    }

    public void setProduct_count(int product_count) {
        this.product_count = product_count;
    }

    public String getPay_price() {
        return pay_price;
    }

    public void setPay_price(String pay_price) {
        this.pay_price = pay_price;
    }

    public int getIs_appraise() {
        return is_appraise;
    }

    public void setIs_appraise(int is_appraise) {
        this.is_appraise = is_appraise;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getCreated_at() {
        return created_at;
    }

    public void setCreated_at(String created_at) {
        this.created_at = created_at;
    }

    public long getCountdown() {
        return countdown;
    }

    public void setCountdown(long countdown) {
        this.countdown = countdown;
    }


    /**
     * Maps status to a label with a switch. Case order does not matter in Java, so default only
     * catches values that have no case of their own. For example, 7 and 10 both give 已退款, while 8
     * or -1 fall to default and give 已取消.
     */
    public String getStatusText() {
        String text;
        int statusNo = getStatus();
        switch (statusNo) {
            case 0:
                text = "待支付";
                break;
            case 1:
                text = "待接单";
                break;
            case 2:
                text = "备货中";
                break;
            case 3:
                text = "备货完成";
                break;
            case 4:
                text = "分拣中";
                break;
            case 5:
                text = "配送中";
                break;
            case 6:
                text = "已完成";
                break;
            default:
                text = "已取消";
                break;
            case 7:
            case 10:
                text = "已退款";
                break;
        }
        return text;
    }

    /**
     * Uses a single threshold rather than the text mapping. Any status of 6 or above, such as 6,
     * 7, 8 or 10, gets app_hint_color. Anything below 6, negatives included, gets
     * order_status_color.
     */
    public int textColor() {
        int colorId;
        if (6 <= getStatus()) {
            colorId = R.color.app_hint_color;
        } else {
            colorId = R.color.order_status_color;
        }
        return colorId;
    }

    @Override
    public String toString() {
        return "OrderItemBean{" +
                "id=" + id +
                ", order_no='" + order_no + '\'' +
                ", product_name='" + product_name + '\'' +
                ", product_count=" + product_count +
                ", pay_price='" + pay_price + '\'' +
                ", is_appraise=" + is_appraise +
                ", status=" + status +
                ", created_at='" + created_at + '\'' +
                '}';
    }
}
