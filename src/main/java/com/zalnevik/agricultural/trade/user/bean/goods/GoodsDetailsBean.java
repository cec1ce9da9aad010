/*
 * Describes one product's detail page under obj.product_info: pictures, names, sales count, price
 * text, categories, origin, storage terms and the cart count.
 */
package com.zalnevik.agricultural.trade.user.bean.goods;

import java.util.List;

public class GoodsDetailsBean {
    public ObjBean obj;

    public static class ObjBean {
        public ProductInfoBean product_info;
    }

    public static class ProductInfoBean {
        public List<String> pic;
        public String qr_code_img;
        public String username;
        public String name;
        public int sales_num;
        public String min_price;
        public String psize;
        public String description;
        /**
         * cart_num is an int count, while min_price and weight are text; parse them before doing
         * any arithmetic.
         */
        public int cart_num;
        public int sku_id;
        public String primary_type_name;
        public String secondary_type_name;
        public String place;
        public String weight;
        public String keep_condition;
        public String keep_time;
        public String detail_pic;
    }
}
