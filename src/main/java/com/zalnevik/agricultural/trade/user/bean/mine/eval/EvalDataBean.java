/*
 * Holds one evaluated order as plain fields with getters and setters: the order's id and number,
 * the appraisal time, the shipping star rating and the list of per-item appraisals. The
 * underscored field names match the getter and setter names one to one.
 */
package com.zalnevik.agricultural.trade.user.bean.mine.eval;

import com.zalnevik.agricultural.trade.user.bean.mine.order.evaluation.OrderAppraiseBean;
import java.util.List;

public class EvalDataBean {
    private int id;
    private String order_no;
    private int appraise_time;
    private int ship_star;
    /**
     * Null until set. The getter returns the stored list itself, not a copy.
     */
    private List<OrderAppraiseBean> order_appraise;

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

    public int getAppraise_time() {
        return appraise_time;
    }

    public void setAppraise_time(int appraise_time) {
        this.appraise_time = appraise_time;
    }

    public int getShip_star() {
        return ship_star;
    }

    public void setShip_star(int ship_star) {
        this.ship_star = ship_star;
    }

    public List<OrderAppraiseBean> getOrder_appraise() {
        return order_appraise;
    }

    public void setOrder_appraise(List<OrderAppraiseBean> order_appraise) {
        this.order_appraise = order_appraise;
    }
}
