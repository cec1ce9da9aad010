// Stand-in for the Banner 1.4 library: only the members this app calls, on a ViewPager.
package com.youth.banner.listener;

public interface OnBannerListener {
    void OnBannerClick(int position);
}
