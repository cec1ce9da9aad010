package com.zalnevik.agricultural.trade.user.bean.shop.index;

import com.zalnevik.agricultural.trade.user.ui.aty.market.SecondaryBean;

import java.util.List;

/**
 * 一级分类 of a shop; primary holds its secondary groups with their goods.
 */
public class CategoryBean {
    public String name;
    public List<SecondaryBean> primary;
}
