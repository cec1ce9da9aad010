/*
 * One shop review: face_pic, username, order_star text, the int ship_star, buy_name, created_at
 * and content.
 */
package com.zalnevik.agricultural.trade.user.bean.shop.appraise;

public class AppraiseListBean {
    public String face_pic;
    public String username;
    public String order_star;
    public int ship_star;//0 不满意
    public String buy_name;
    public String created_at;
    public String content;
}
