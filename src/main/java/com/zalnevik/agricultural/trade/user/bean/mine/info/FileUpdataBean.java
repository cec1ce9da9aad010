package com.zalnevik.agricultural.trade.user.bean.mine.info;

/**
 * obj is the uploaded file's URL.
 */
public class FileUpdataBean {
    public String obj;
}
