/*
 * Holds an order evaluation response: a numeric code and a message wrap an obj payload. That
 * payload pairs shipping times (ShipInfoBean) with a vendor record (VendorListBean), which carries
 * an id and a list of OrderVendorBean entries. Every type here is a mutable holder with only
 * getters, setters and toString. So a field left unset stays null, or zero for the int fields, and
 * an unset list is null rather than empty.
 */
package com.zalnevik.agricultural.trade.user.bean.mine.order.evaluation;

import java.util.List;

/**
 * 订单评价
 */
public class EvaluationBean {

    /**
     * Status code of the response. As an int it reads 0 when it is never set.
     */
    private int code;
    private String msg;
    private ObjBean obj;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public ObjBean getObj() {
        return obj;
    }

    public void setObj(ObjBean obj) {
        this.obj = obj;
    }

    @Override
    public String toString() {
        // Calls the nested obj's own toString, so one call prints the whole tree.
        return "EvaluationBean{" +
                "code=" + code +
                ", msg='" + msg + '\'' +
                ", obj=" + obj +
                '}';
    }

    public static class ObjBean {

        /**
         * ship_info and vendor_list are set separately. Either may be null, and toString then
         * prints null for it.
         */
        private ShipInfoBean ship_info;
        private VendorListBean vendor_list;

        public ShipInfoBean getShip_info() {
            return ship_info;
        }

        public void setShip_info(ShipInfoBean ship_info) {
            this.ship_info = ship_info;
        }

        public VendorListBean getVendor_list() {
            return vendor_list;
        }

        public void setVendor_list(VendorListBean vendor_list) {
            this.vendor_list = vendor_list;
        }

        @Override
        public String toString() {
            return "ObjBean{" +
                    "ship_info=" + ship_info +
                    ", vendor_list=" + vendor_list +
                    '}';
        }

        public static class ShipInfoBean {

            private String pre_time;
            /**
             * Typed as Object rather than String, so callers must check its runtime type before
             * treating it as a time.
             */
            private Object ship_finish_time;

            public String getPre_time() {
                return pre_time;
            }

            public void setPre_time(String pre_time) {
                this.pre_time = pre_time;
            }

            public Object getShip_finish_time() {
                return ship_finish_time;
            }

            public void setShip_finish_time(Object ship_finish_time) {
                this.ship_finish_time = ship_finish_time;
            }
        }

        public static class VendorListBean {

            private int id;
            /**
             * Null until set, so code that iterates it needs a null check first.
             */
            private List<OrderVendorBean> order_vendor;

            public int getId() {
                return id;
            }

            public void setId(int id) {
                this.id = id;
            }

            public List<OrderVendorBean> getOrder_vendor() {
                return order_vendor;
            }

            public void setOrder_vendor(List<OrderVendorBean> order_vendor) {
                this.order_vendor = order_vendor;
            }

            @Override
            public String toString() {
                return "VendorListBean{" +
                        "id=" + id +
                        ", order_vendor=" + order_vendor +
                        '}';
            }
        }
    }
}
