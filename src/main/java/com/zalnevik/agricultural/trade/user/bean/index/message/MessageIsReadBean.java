/*
 * Holds a single int read flag under obj.
 */
package com.zalnevik.agricultural.trade.user.bean.index.message;

public class MessageIsReadBean {
    public ObjBean obj;

    public static class ObjBean {
        public int is_read;//1 全部已读
    }
}
