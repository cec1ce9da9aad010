/*
 * Carries one vendor's rating for an order. The constructor fixes the vendor id, star score and
 * text, and setters can replace each one later. vendor_logo, vendor_name and buy_name are plain
 * public fields that the constructor leaves null.
 */
package com.zalnevik.agricultural.trade.user.bean.mine.order.evaluation;

public class OrderAppraiseBean {
    public int vendor_id;
    /**
     * A float, so fractional values such as 4.5 are kept as given. It is reachable only through
     * its getter and setter, unlike the public vendor_id and content.
     */
    private float order_star;
    public String content;
    public String vendor_logo, vendor_name, buy_name;//我的评价 (display only)

    public OrderAppraiseBean(int vendor_id, float order_star, String content) {
        this.vendor_id = vendor_id;
        this.order_star = order_star;
        this.content = content;
    }

    public int getVendor_id() {
        return vendor_id;
    }

    public void setVendor_id(int vendor_id) {
        this.vendor_id = vendor_id;
    }

    public float getOrder_star() {
        return order_star;
    }

    public void setOrder_star(float order_star) {
        this.order_star = order_star;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    @Override
    public String toString() {
        // Leaves out the three display fields, so they never appear in log output.
        return "OrderAppraiseBean{" +
                "vendor_id=" + vendor_id +
                ", order_star=" + order_star +
                ", content='" + content + '\'' +
                '}';
    }
}
