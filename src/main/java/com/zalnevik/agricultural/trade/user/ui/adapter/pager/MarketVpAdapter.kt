package com.zalnevik.agricultural.trade.user.ui.adapter.pager

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter
import com.zalnevik.agricultural.trade.user.bean.fgt.PageFgtBean

/**
 * 市场页面的 ViewPager：only the shown page is resumed, so a BaseLazyFragment sees when it becomes visible.
 */
class MarketVpAdapter(private val list: MutableList<PageFgtBean>, fm: FragmentManager) :
    FragmentPagerAdapter(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {

    override fun getItem(position: Int): Fragment = list[position].fragment

    override fun getCount(): Int = list.size

    override fun getPageTitle(position: Int): CharSequence = list[position].title
}
