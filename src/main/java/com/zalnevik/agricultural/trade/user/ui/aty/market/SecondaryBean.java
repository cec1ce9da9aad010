package com.zalnevik.agricultural.trade.user.ui.aty.market;

import com.zalnevik.agricultural.trade.user.bean.shop.index.GoodsDataBean;

import java.util.List;

/**
 * 二级分类: a goods' secondary category, and a group of a shop category with its goods.
 */
public class SecondaryBean {
    private String name;
    private List<GoodsDataBean> data;

    public String getName() {
        return name;
    }

    public List<GoodsDataBean> getData() {
        return data;
    }
}
