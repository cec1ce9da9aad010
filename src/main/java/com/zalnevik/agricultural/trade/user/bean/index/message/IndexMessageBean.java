/*
 * Holds a list of message rows under obj.data.
 */
package com.zalnevik.agricultural.trade.user.bean.index.message;

import java.util.List;

public class IndexMessageBean {
    public ObjBean obj;

    public static class ObjBean {
        public List<MessageDataBean> data;
    }
}
