// Stand-in for the Banner 1.4 library: only the members this app calls, on a ViewPager.
package com.youth.banner;

public class BannerConfig {
    public static final int CIRCLE_INDICATOR = 1;
    public static final int NUM_INDICATOR = 2;
}
