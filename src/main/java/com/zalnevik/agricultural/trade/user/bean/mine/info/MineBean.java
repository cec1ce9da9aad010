/*
 * Holds the current user's profile info directly in obj.
 */
package com.zalnevik.agricultural.trade.user.bean.mine.info;

public class MineBean {
    public MineInfoBean obj;
}
