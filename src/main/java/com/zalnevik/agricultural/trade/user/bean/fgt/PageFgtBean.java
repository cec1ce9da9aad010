package com.zalnevik.agricultural.trade.user.bean.fgt;

import androidx.fragment.app.Fragment;

/**
 * A pager page and its tab title.
 */
public class PageFgtBean {
    public Fragment fragment;
    public String title;

    public PageFgtBean(Fragment fragment, String title) {
        this.fragment = fragment;
        this.title = title;
    }
}
