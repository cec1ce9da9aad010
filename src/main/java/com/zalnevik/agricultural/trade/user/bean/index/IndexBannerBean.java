/*
 * A banner entry holding a pic and a url string.
 */
package com.zalnevik.agricultural.trade.user.bean.index;

public class IndexBannerBean {
    public String url;
    public String pic;
}
