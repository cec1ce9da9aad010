/*
 * One goods item in a search result: pic, name and min_price text.
 */
package com.zalnevik.agricultural.trade.user.bean.search;

public class ProductsBean {
    public String pic;
    public String name;
    public String min_price;
}
