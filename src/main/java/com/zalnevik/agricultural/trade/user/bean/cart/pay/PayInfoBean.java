/*
 * Carries the pay page's amount, order number, order id and deadline between Android components as
 * a Parcelable. writeToParcel and the Parcel constructor must use the same field order.
 */
package com.zalnevik.agricultural.trade.user.bean.cart.pay;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * What the pay page needs: amount, order number, order id and the pay deadline (ms or s).
 */
public class PayInfoBean implements Parcelable {
    public double pay_price;
    public String order_no;
    public int id;
    public long endTime;

    public PayInfoBean(double pay_price, String order_no, int id, long endTime) {
        this.pay_price = pay_price;
        this.order_no = order_no;
        this.id = id;
        this.endTime = endTime;
    }

    protected PayInfoBean(Parcel in) {
        // Reads double, String, int and long in exactly the order writeToParcel writes them;
        // reordering either side would feed the values into the wrong fields.
        this(in.readDouble(), in.readString(), in.readInt(), in.readLong());
    }

    public static final Creator<PayInfoBean> CREATOR = new Creator<PayInfoBean>() {
        @Override
        public PayInfoBean createFromParcel(Parcel in) {
            return new PayInfoBean(in);
        }

        @Override
        public PayInfoBean[] newArray(int size) {
            return new PayInfoBean[size];
        }
    };

    @Override
    public int describeContents() {
        // No file descriptors are written, so the contents flag is 0.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeDouble(pay_price);
        dest.writeString(order_no);
        dest.writeInt(id);
        dest.writeLong(endTime);
    }
}
