/*
 * Holds the full data of one order for the order detail screens: amounts, payment number,
 * receiver, sorter and service contacts, delivery estimate, address, and the per-vendor breakdown
 * in order_vendor. Each field has a getter and setter named after it. Only getShip_tel changes
 * what it returns, turning a null or empty number into an empty string. The amounts stay as
 * strings, so any arithmetic on them is left to callers.
 */
package com.zalnevik.agricultural.trade.user.bean.mine.order.details;

import android.text.TextUtils;

import java.util.List;

/**
 * Describe:订单相关列表的实体类
 * <p>
 */
public class OrderBean {

    /**
     * is_appraise : 0-未评价， 1-已评价
     * remark : 备注信息
     * ship_username : 分拣员姓名
     * ship_tel : 分拣员电话
     * pre_time : 预计送达时间
     * latest : 最新信息
     * ship_service : 服务热线电话
     * customer_service_tel : 客服电话
     */

    private int id;
    private String order_no;
    private String created_at;
    /**
     * Money values are Strings and nothing here parses them, so a caller that needs sums or
     * comparisons must convert them itself.
     */
    private String product_price;
    private String coupon_price;
    private String pay_price;
    private String pay_no;
    private String shipping_fee;
    /**
     * Has no text mapping in this class, unlike OrderItemBean and OrderVendorBean, which both turn
     * the same kind of status code into labels.
     */
    private int status;
    private int is_appraise;
    /**
     * Receiver name and phone for the delivery. They are separate from ship_username and ship_tel,
     * which the field notes above give as the sorter's name and phone.
     */
    private String receive_username;
    private String receive_tel;
    private String remark;
    private String ship_username;
    private String ship_tel;
    private String pre_time;
    private String latest;
    private String address;
    private String ship_service;
    private String customer_service_tel;
    /**
     * One entry per vendor in the order, each with its own status and item list. Null until set.
     */
    private List<OrderVendorBean> order_vendor;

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

    public String getCreated_at() {
        return created_at;
    }

    public void setCreated_at(String created_at) {
        this.created_at = created_at;
    }

    public String getProduct_price() {
        return product_price;
    }

    public void setProduct_price(String product_price) {
        this.product_price = product_price;
    }

    public String getCoupon_price() {
        return coupon_price;
    }

    public void setCoupon_price(String coupon_price) {
        this.coupon_price = coupon_price;
    }

    public String getPay_price() {
        return pay_price;
    }

    public void setPay_price(String pay_price) {
        this.pay_price = pay_price;
    }

    public String getPay_no() {
        return pay_no;
    }

    public void setPay_no(String pay_no) {
        this.pay_no = pay_no;
    }

    public String getShipping_fee() {
        return shipping_fee;
    }

    public void setShipping_fee(String shipping_fee) {
        this.shipping_fee = shipping_fee;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public int getIs_appraise() {
        return is_appraise;
    }

    public void setIs_appraise(int is_appraise) {
        this.is_appraise = is_appraise;
    }

    public String getReceive_username() {
        return receive_username;
    }

    public void setReceive_username(String receive_username) {
        this.receive_username = receive_username;
    }

    public String getReceive_tel() {
        return receive_tel;
    }

    public void setReceive_tel(String receive_tel) {
        this.receive_tel = receive_tel;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public String getShip_username() {
        return ship_username;
    }

    public void setShip_username(String ship_username) {
        this.ship_username = ship_username;
    }

    public String getShip_tel() {
        // TextUtils.isEmpty is true both for null and for a zero-length string, so callers always
        // get a non-null String and need no null check before showing or dialing it. Any other
        // value, even whitespace, is returned as stored.
        return TextUtils.isEmpty(ship_tel) ? "" : ship_tel;
    }

    public void setShip_tel(String ship_tel) {
        this.ship_tel = ship_tel;
    }

    public String getPre_time() {
        return pre_time;
    }

    public void setPre_time(String pre_time) {
        this.pre_time = pre_time;
    }

    public String getLatest() {
        return latest;
    }

    public void setLatest(String latest) {
        this.latest = latest;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getShip_service() {
        return ship_service;
    }

    public void setShip_service(String ship_service) {
        this.ship_service = ship_service;
    }

    public String getCustomer_service_tel() {
        return customer_service_tel;
    }

    public void setCustomer_service_tel(String customer_service_tel) {
        this.customer_service_tel = customer_service_tel;
    }

    public List<OrderVendorBean> getOrder_vendor() {
        // Returns the stored list itself, which is null if it was never set.
        return order_vendor;
    }

    public void setOrder_vendor(List<OrderVendorBean> order_vendor) {
        this.order_vendor = order_vendor;
    }

    @Override
    public String toString() {
        // Prints every field, including order_vendor, whose entries print through
        // OrderVendorBean.toString and so include their own item lists.
        return "OrderBean{" +
                "id=" + id +
                ", order_no='" + order_no + '\'' +
                ", created_at='" + created_at + '\'' +
                ", product_price='" + product_price + '\'' +
                ", coupon_price='" + coupon_price + '\'' +
                ", pay_price='" + pay_price + '\'' +
                ", pay_no=" + pay_no +
                ", shipping_fee='" + shipping_fee + '\'' +
                ", status=" + status +
                ", is_appraise=" + is_appraise +
                ", receive_username='" + receive_username + '\'' +
                ", receive_tel='" + receive_tel + '\'' +
                ", remark=" + remark +
                ", ship_username=" + ship_username +
                ", ship_tel=" + ship_tel +
                ", pre_time='" + pre_time + '\'' +
                ", latest='" + latest + '\'' +
                ", address='" + address + '\'' +
                ", ship_service='" + ship_service + '\'' +
                ", customer_service_tel=" + customer_service_tel +
                ", order_vendor=" + order_vendor +
                '}';
    }
}
