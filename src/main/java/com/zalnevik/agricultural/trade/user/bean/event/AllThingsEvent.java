/*
 * Carries data between screens as one event type used for many cases: address and coupon picks,
 * notification details, favourite shops, market category, house location, login, cart count,
 * orders, reviews, refunds and profile edits. A sender fills only the fields for its own case, and
 * every other field keeps its default: null, false, 0, or -1 for numChange.
 */
package com.zalnevik.agricultural.trade.user.bean.event;

import com.amap.api.services.core.PoiItem;
import com.ants.theantsgo.bean.NotificationActivityBean;
import com.ants.theantsgo.bean.NotificationBean;
import com.zalnevik.agricultural.trade.user.bean.address.mine.AddressListBean;
import com.zalnevik.agricultural.trade.user.bean.address.mine.CityItemBean;
import com.zalnevik.agricultural.trade.user.bean.mine.coupons.CouponsItemBean;
import com.zalnevik.agricultural.trade.user.bean.shop.index.VendorInfoBean;

/**
 * Describe:所有Event
 * <p>
 */
public class AllThingsEvent {
    public String remark;//备注

    public CityItemBean cityItemBean;//地址

    public AddressListBean addressListBean;//地址列表的实体类
    public CouponsItemBean itemBean;//优惠卷
    /**
     * Defaults to false, so an event that carries a coupon without setting this flag reads as not
     * selected.
     */
    public boolean couponsSelect = false;//优惠卷是否选中

    //选择市场
    public boolean selectMarket;

    //通知详情
    public NotificationBean notificationBean;
    public boolean isReadMsg = false;//是否是已读
    public NotificationActivityBean activityBean;//活动通知

    //已收藏店铺
    public VendorInfoBean vendorInfoBean;


    //菜场分类
    public boolean classify;
    public long typeId;//菜场分类id


    public PoiItem item;//房屋定位的比较
    public boolean houseLoc;  //来自房屋定位的比较

    //登陆状态
    public boolean login = false;
    public boolean saveOrder;//保存订单
    public boolean selectAddress;//修改地址
    public String phone; //电话
    public String nickname;//联系人
    public long time; //收货时间

    public int cartNum;//购物车数量
    public boolean cartNumChange;//更改购物车数量
    public boolean toCart;//跳至购物车的选择
    public boolean saveAddress;//保存房屋定位地址

    //申请评论状态
    public int numChange = -1;
    /**
     * The only private field. It is read and written solely through getStatus and setStatus, and
     * it starts at 0.
     */
    private int status;

    //评论完成
    public boolean orderEvaluating;
    //申请退款完成
    public  boolean orderApplyDrawback;

    public boolean setCartNum;//修改购物车的购买数量

    public boolean editInfo;//完成修改个人信息

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }
}
