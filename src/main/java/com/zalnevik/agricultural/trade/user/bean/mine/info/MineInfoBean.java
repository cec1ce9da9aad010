/*
 * Holds the profile summary and makes it Parcelable so it can travel in an Intent or Bundle. The
 * Parcel constructor and writeToParcel mirror each other field by field.
 */
package com.zalnevik.agricultural.trade.user.bean.mine.info;

import android.os.Parcel;
import android.os.Parcelable;

public class MineInfoBean implements Parcelable {
    public String face_pic;
    public String nickname;
    public String phone;
    public int coupon_num;
    public int integrals;
    /**
     * balance is text, not a number, so it goes through writeString and readString.
     */
    public String balance;

    /**
     * Reads String, String, String, int, int, String in the order writeToParcel writes them; a new
     * field must be added at the same place in both.
     */
    protected MineInfoBean(Parcel in) {
        face_pic = in.readString();
        nickname = in.readString();
        phone = in.readString();
        coupon_num = in.readInt();
        integrals = in.readInt();
        balance = in.readString();
    }

    public static final Creator<MineInfoBean> CREATOR = new Creator<MineInfoBean>() {
        @Override
        public MineInfoBean createFromParcel(Parcel in) {
            return new MineInfoBean(in);
        }

        @Override
        public MineInfoBean[] newArray(int size) {
            return new MineInfoBean[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(face_pic);
        dest.writeString(nickname);
        dest.writeString(phone);
        dest.writeInt(coupon_num);
        dest.writeInt(integrals);
        dest.writeString(balance);
    }
}
