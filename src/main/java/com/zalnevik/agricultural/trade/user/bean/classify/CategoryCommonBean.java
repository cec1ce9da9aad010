package com.zalnevik.agricultural.trade.user.bean.classify;

/**
 * @describe 分类的公共id
 */
public class CategoryCommonBean {
    /**
     * One id field shared by first, second and third level categories.
     */
    public int id;//一级二级三级分类
}
