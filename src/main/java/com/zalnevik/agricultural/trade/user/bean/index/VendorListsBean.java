package com.zalnevik.agricultural.trade.user.bean.index;

/**
 * 商家 row; the vendor beans of search, collection and the shop page add to it.
 */
public class VendorListsBean {
    public int id;
    public String logo;
    public String name;
    public String star;
    public int sales_num;
    public int is_open;//1 营业
}
