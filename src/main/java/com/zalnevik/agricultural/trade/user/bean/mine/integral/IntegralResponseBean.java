/*
 * Holds the points records under obj.data as IntegralDataBean rows.
 */
package com.zalnevik.agricultural.trade.user.bean.mine.integral;

import java.util.List;

public class IntegralResponseBean {
    public ObjBean obj;

    public static class ObjBean {
        public List<IntegralDataBean> data;
    }
}
