/*
 * Describes one goods item in a shop listing: price, stock, sales, category ids, specifications
 * and the quantity in the cart. Two getters build their values instead of returning a field.
 * getName joins name, weight and psize, and getSecondClassify prefers the attached SecondaryBean's
 * name over the stored string. cart_num is exposed through two pairs of accessors, so a write
 * through either pair is seen by both.
 */
package com.zalnevik.agricultural.trade.user.bean.shop.index;

import android.text.TextUtils;

import com.zalnevik.agricultural.trade.user.ui.aty.market.SecondaryBean;

import java.util.List;

public class GoodsDataBean {

    private int id;
    private String name;
    private String pic;
    /**
     * The price is kept as text, so any arithmetic needs the caller to parse it first.
     */
    private String min_price;
    private String psize;
    private int sales_num;
    private int store;
    private int primary_type;
    private int secondary_type;
    /**
     * The list of specifications stays null until it is set.
     */
    private List<Specifications> size;
    private int cart_num;
    private String weight;
    // 是否显示分类标题
    private boolean showClassTitle;
    // 该商品所属二级分类
    private SecondaryBean secondary;

    //二级分类
    private String secondClassify;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    /**
     * Builds the display name. For example, name "Apple", weight "5kg" and psize "box" give
     * "Apple5kg/box". A null part appears as the text null, and setName stores only the bare name.
     */
    public String getName() {
        return name + getWeight() + "/" + getPsize();
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getPic() {
        return pic;
    }

    public void setPic(String pic) {
        this.pic = pic;
    }

    public String getMin_price() {
        return min_price;
    }

    public void setMin_price(String min_price) {
        this.min_price = min_price;
    }

    public String getPsize() {
        return psize;
    }

    public void setPsize(String psize) {
        this.psize = psize;
    }

    public int getSales_num() {
        return sales_num;
    }

    public void setSales_num(int sales_num) {
        this.sales_num = sales_num;
    }

    public int getStore() {
        return store;
    }

    public void setStore(int store) {
        this.store = store;
    }

    public int getPrimary_type() {
        return primary_type;
    }

    public void setPrimary_type(int primary_type) {
        this.primary_type = primary_type;
    }

    public int getSecondary_type() {
        return secondary_type;
    }

    public void setSecondary_type(int secondary_type) {
        this.secondary_type = secondary_type;
    }

    public List<Specifications> getSize() {
        return size;
    }

    public void setSize(List<Specifications> size) {
        this.size = size;
    }

    /**
     * Reads the same field as getCart_num, so the two names can be used interchangeably.
     */
    public int getPurchaseQuantity() {
        return cart_num;
    }

    public void setPurchaseQuantity(int purchaseQuantity) {
        this.cart_num = purchaseQuantity;
    }

    @Override
    public String toString() {
        // Prints the raw name field rather than the built getName value. It also leaves out
        // weight, secondary and the class-title flag.
        return "GoodsDataBean{" +
                "id=" + id +
                ", name='" + name + '\'' +
                ", pic='" + pic + '\'' +
                ", min_price='" + min_price + '\'' +
                ", psize='" + psize + '\'' +
                ", sales_num=" + sales_num +
                ", store=" + store +
                ", primary_type=" + primary_type +
                ", secondary_type=" + secondary_type +
                ", size=" + size +
                ", purchaseQuantity=" + cart_num +
                '}';
    }

    public String getWeight() {
        return weight;
    }

    public void setWeight(String weight) {
        this.weight = weight;
    }

    public int getCart_num() {
        return cart_num;
    }

    public void setCart_num(int cart_num) {
        this.cart_num = cart_num;
    }

    public SecondaryBean getSecondary() {
        return secondary;
    }

    public void setSecondary(SecondaryBean secondary) {
        this.secondary = secondary;
    }

    public String getSecondClassify() {
        // Tries the SecondaryBean name first, then the stored secondClassify string, and otherwise
        // returns an empty string, so the result is never null. For example, secondary named
        // "Fruit" with secondClassify "Veg" yields "Fruit".
        if (getSecondary() != null && !TextUtils.isEmpty(getSecondary().getName())) {
            return getSecondary().getName();
        } else if (!TextUtils.isEmpty(secondClassify)) {
            return secondClassify;
        } else {
            return "";
        }
    }

    /**
     * The stored value is used only when secondary is null or has an empty name.
     */
    public void setSecondClassify(String secondClassify) {
        this.secondClassify = secondClassify;
    }

    public boolean isShowClassTitle() {
        return showClassTitle;
    }

    public void setShowClassTitle(boolean showClassTitle) {
        this.showClassTitle = showClassTitle;
    }
}
