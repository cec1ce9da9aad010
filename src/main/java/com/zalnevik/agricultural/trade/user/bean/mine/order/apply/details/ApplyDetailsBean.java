/*
 * Describes one refund request under obj: its status, sub-order number, amounts as text,
 * description, picture and the goods lines it covers.
 */
package com.zalnevik.agricultural.trade.user.bean.mine.order.apply.details;

import java.util.List;

public class ApplyDetailsBean {
    public ObjBean obj;

    public static class ObjBean {
        public int id;
        public int status;
        public String sub_order_no;
        public String amount;
        public String real_amount;
        public String coupon_price;
        public String desc;
        public String pic;
        public List<ApplyOrderDetailsBean> order_detail;
    }
}
