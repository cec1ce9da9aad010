package com.zalnevik.agricultural.trade.user.bean.address.mine;

/**
 * 收货地址. The default flag is read both as the field and as is_default().
 */
public class AddressListBean {
    public int id;
    public String name;
    public String tel;
    public int sex;//1 先生 0 女士
    public String address;
    public String doorplate;
    public String city_code;
    public String lon;
    public String lat;
    public int is_default;
    public String tipsStr;//超出配送范围 (set by the client)

    public int is_default() {
        return is_default;
    }
}
