/*
 * Holds one vendor's share of an order, with its goods list, and can be passed between Android
 * components as a Parcelable. writeToParcel and the Parcel constructor must handle the same fields
 * in the same order, with ints and strings interleaved exactly as written. getStatusText turns the
 * status into the label shown for that vendor, and for completed orders it also reads the
 * is_after_sales flag.
 */
package com.zalnevik.agricultural.trade.user.bean.mine.order.details;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class OrderVendorBean implements Parcelable {

    /**
     * product_count : 商品数量
     * product_price : 商品金额
     * status : 0-待支付，1-待接单，2-备货中，3-备货完成，4-分拣中，5-配送中，6-已完成，7-异常订单，10-已退款
     * tel : 商家电话
     */

    private int id;
    private int order_id;
    private int vendor_id;
    private String vendor_name;
    private String market_name;
    private int product_count;
    private String product_price;
    private int status;
    private String tel;
    /**
     * Public, unlike the other fields, but it also has a getter and setter. The values 0 to 3 are
     * the states listed here, and getStatusText treats any other value on a completed order as
     * past the after-sales period.
     */
    public int is_after_sales;//0-未申请退款  1-已申请退款   2-已同意退款    3-已拒绝退款
    /**
     * Never written to or read from the parcel, so an instance rebuilt through CREATOR has a null
     * order_detail even if the sender's list was filled.
     */
    private List<OrderDetailBean> order_detail;

    /**
     * Reads fields in exactly the order writeToParcel writes them. Reordering either side without
     * the other would put values into the wrong fields; swapping vendor_name and market_name, for
     * example, would show each value under the other's label.
     */
    protected OrderVendorBean(Parcel in) {
        id = in.readInt();
        order_id = in.readInt();
        vendor_id = in.readInt();
        vendor_name = in.readString();
        market_name = in.readString();
        product_count = in.readInt();
        product_price = in.readString();
        status = in.readInt();
        tel = in.readString();
        is_after_sales = in.readInt();
    }


    /**
     * Required by Parcelable. Android uses it to rebuild single instances and arrays from a
     * parcel.
     */
    public static final Creator<OrderVendorBean> CREATOR = new Creator<OrderVendorBean>() {
        @Override
        public OrderVendorBean createFromParcel(Parcel in) {
            return new OrderVendorBean(in);
        }

        @Override
        public OrderVendorBean[] newArray(int size) {
            return new OrderVendorBean[size];
        }
    };

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getOrder_id() {
        return order_id;
    }

    public void setOrder_id(int order_id) {
        this.order_id = order_id;
    }

    public int getVendor_id() {
        return vendor_id;
    }

    public void setVendor_id(int vendor_id) {
        this.vendor_id = vendor_id;
    }

    public String getVendor_name() {
        return vendor_name;
    }

    public void setVendor_name(String vendor_name) {
        this.vendor_name = vendor_name;
    }

    public String getMarket_name() {
        return market_name;
    }

    public void setMarket_name(String market_name) {
        this.market_name = market_name;
    }

    public int getProduct_count() {
        return product_count;
    }

    public void setProduct_count(int product_count) {
        this.product_count = product_count;
    }

    public String getProduct_price() {
        return product_price;
    }

    public void setProduct_price(String product_price) {
        this.product_price = product_price;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getTel() {
        return tel;
    }

    public void setTel(String tel) {
        this.tel = tel;
    }

    public List<OrderDetailBean> getOrder_detail() {
        return order_detail;
    }

    public void setOrder_detail(List<OrderDetailBean> order_detail) {
        this.order_detail = order_detail;
    }

    public int getIs_after_sales() {
        return is_after_sales;
    }

    public void setIs_after_sales(int is_after_sales) {
        this.is_after_sales = is_after_sales;
    }

    @Override
    public String toString() {
        return "OrderVendorBean{" +
                "id=" + id +
                ", order_id=" + order_id +
                ", vendor_id=" + vendor_id +
                ", vendor_name='" + vendor_name + '\'' +
                ", market_name='" + market_name + '\'' +
                ", product_count=" + product_count +
                ", product_price='" + product_price + '\'' +
                ", status=" + status +
                ", tel='" + tel + '\'' +
                ", is_after_sales=" + is_after_sales +
                ", order_detail=" + order_detail +
                '}';
    }

    @Override
    public int describeContents() {
        // No file descriptors are written, so 0 is the value Parcelable expects.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(id);
        dest.writeInt(order_id);
        dest.writeInt(vendor_id);
        dest.writeString(vendor_name);
        dest.writeString(market_name);
        dest.writeInt(product_count);
        dest.writeString(product_price);
        dest.writeInt(status);
        dest.writeString(tel);
        dest.writeInt(is_after_sales);
    }


    /**
     * Differs from OrderItemBean in three ways: -1 gives an empty label, 2 reads 商家备货中, and status
     * 6 depends on is_after_sales. For status 6, 0 gives 申请售后, 1 gives 待处理, 2 gives 已退款, 3 gives
     * 拒绝退款, and any other value, such as 4 or -1, gives 超出售后时间. Statuses 7 and 10 give 已退款. Any
     * other value without a case, such as 8, falls to default and gives 已取消.
     */
    public String getStatusText() {
        int statusNo = getStatus();
        String text;
        switch (statusNo) {

            case -1:
                text = "";
                break;

            case 0:
                text = "待支付";
                break;
            case 1:
                text = "待接单";
                break;
            case 2:
                text = "商家备货中";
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
                if (getIs_after_sales() == 0) {
                    text = "申请售后";
                } else if (1 == getIs_after_sales()) {
                    text = "待处理";
                } else if (2 == getIs_after_sales()) {
                    text = "已退款";
                } else if (3 == getIs_after_sales()) {
                    text = "拒绝退款";
                } else {
                    text = "超出售后时间";
                }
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
}
