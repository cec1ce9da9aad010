/*
 * Wraps one row of the order detail and after-sales detail lists, so a multi-type adapter can draw
 * mixed rows from a single list. getItemType returns the itemType passed to the constructor, which
 * picks one of the six row kinds given by the constants. Each row then fills only the payload
 * field that matches its kind, such as order_vendor for a shop row or appOrderBean for the amount
 * footer.
 */
package com.zalnevik.agricultural.trade.user.bean.mine.order.details;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.zalnevik.agricultural.trade.user.bean.mine.order.AppOrderBean;
import com.zalnevik.agricultural.trade.user.bean.mine.order.apply.details.ApplyOrderDetailsBean;

/**
 * Describe: 订单详情中的实体类
 * <p>
 */
public class OrderDetailsBean implements MultiItemEntity {
    /**
     * Values 1 to 3 serve order detail rows and 4 to 6 serve after-sales rows. All six must stay
     * distinct, because getItemType is the only value that tells the rows apart.
     */
    public static final int ORDER_SHOP_ITEM = 1;//商家
    public static final int ORDER_GOODS_ITEM = 2;//商品Item
    public static final int ORDER_BOTTOM_ITEM = 3;//vendor 信息  商品总价 运费 优惠卷抵扣 订单总额


    public static final int APPLY_TOP_ITEM = 4;//申请售后的订单id  申请时间 售后编号
    public static final int APPLY_BOTTOM_ITEM = 5;//售后申请的进度
    public static final int APPLY_DETAILS_GOODS_ITEM = 6;//其中一种商品的信息

    /**
     * 标识数据类别
     */
    private int itemType;
    private int orderItemId;//商家id


    /**
     * Sets the type, vendor id, selection and position in one call. goodsPos is not a parameter,
     * so it stays 0 until setGoodsPos is called.
     */
    public OrderDetailsBean(int itemType, int orderItemId, boolean selected, int pos) {
        this.itemType = itemType;
        this.orderItemId = orderItemId;
        this.selected = selected;
        this.pos = pos;
    }

    /**
     * Declared after the constructor but has no initializer, so the value the constructor assigns
     * is kept.
     */
    private boolean selected;//是否处于选中

    //售后申请订单详情
    private ApplyOrderDetailsBean applyOrderDetailsBean;//申请订单详情

    private OrderVendorBean order_vendor;//商家
    private OrderDetailBean order_detail;//商品中的某一项


    private AppOrderBean appOrderBean;//详细信息底部的金额数据 商品总价 运费 优惠券 订单总额

    /**
     * 点击的是某一个订单或者某一种商品
     */
    private int pos;
    private int goodsPos;

    /**
     * Required by MultiItemEntity. The value comes straight from the field, so setItemType changes
     * which kind this row reports.
     */
    @Override
    public int getItemType() {
        return itemType;
    }

    public void setItemType(int itemType) {
        this.itemType = itemType;
    }

    public int getOrderItemId() {
        return orderItemId;
    }

    public void setOrderItemId(int orderItemId) {
        this.orderItemId = orderItemId;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    public OrderVendorBean getOrder_vendor() {
        return order_vendor;
    }

    public void setOrder_vendor(OrderVendorBean order_vendor) {
        this.order_vendor = order_vendor;
    }

    public OrderDetailBean getOrder_detail() {
        return order_detail;
    }

    public void setOrder_detail(OrderDetailBean order_detail) {
        this.order_detail = order_detail;
    }

    public AppOrderBean getAppOrderBean() {
        return appOrderBean;
    }

    public void setAppOrderBean(AppOrderBean appOrderBean) {
        this.appOrderBean = appOrderBean;
    }

    public int getPos() {
        return pos;
    }

    public void setPos(int pos) {
        this.pos = pos;
    }

    public int getGoodsPos() {
        return goodsPos;
    }

    public void setGoodsPos(int goodsPos) {
        this.goodsPos = goodsPos;
    }

    public ApplyOrderDetailsBean getApplyOrderDetailsBean() {
        return applyOrderDetailsBean;
    }

    public void setApplyOrderDetailsBean(ApplyOrderDetailsBean applyOrderDetailsBean) {
        this.applyOrderDetailsBean = applyOrderDetailsBean;
    }

    @Override
    public String toString() {
        return "OrderDetailsBean{" +
                "itemType=" + itemType +
                ", orderItemId=" + orderItemId +
                ", selected=" + selected +
                ", order_vendor=" + order_vendor +
                ", order_detail=" + order_detail +
                ", appOrderBean=" + appOrderBean +
                ", applyOrderDetailsBean=" + applyOrderDetailsBean +
                ", pos=" + pos +
                ", goodsPos=" + goodsPos +
                '}';
    }
}
