package com.zalnevik.agricultural.trade.user.bean.shop.index;

import com.zalnevik.agricultural.trade.user.bean.index.VendorListsBean;

import java.util.List;

/**
 * 店铺信息 as the shop page, its share poster and its info tab read it.
 */
public class VendorInfoBean extends VendorListsBean {
    public int appraise_num;
    public int is_like;
    public String market_name;
    public String notice;
    public String qr_code_img;
    public String username;
    public String tel;
    public String address;
    public List<String> other_pics;
    public String service;
    public String start;
    public String end;
    public String zhizhao;
    public String xukezheng;
}
