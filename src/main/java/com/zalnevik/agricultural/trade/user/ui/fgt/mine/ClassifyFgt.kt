/*
 * Shows a two-pane category browser: the left list holds product types from the vendor list
 * request, and the right list shows the markets of the selected type. The first load, and each
 * selectMarket event, sets sortType to 0 and calls resetSoftType, which requests the full list;
 * onComplete then fills the left list and selects a row. The two sort labels send a sort request
 * for the current pid, and that response only replaces the right list. pid, sortType and
 * requestedCategoryId are shared by the click handlers, the network callback and the event
 * handler.
 */
package com.zalnevik.agricultural.trade.user.ui.fgt.mine

import android.os.Bundle
import android.view.View
import androidx.core.content.ContextCompat
import com.ants.theantsgo.recycler.RecyclerViewUtils
import com.ants.theantsgo.tool.GsonUtil
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseQuickAdapter.OnItemClickListener
import com.zalnevik.agricultural.trade.user.R
import com.zalnevik.agricultural.trade.user.bean.classify.CategoryCommonBean
import com.zalnevik.agricultural.trade.user.bean.classify_v2.ClassifyResponceBean
import com.zalnevik.agricultural.trade.user.bean.classify_v2.ProductTypeListBean
import com.zalnevik.agricultural.trade.user.bean.classify_v2.VendorSoftBean
import com.zalnevik.agricultural.trade.user.bean.event.AllThingsEvent
import com.zalnevik.agricultural.trade.user.http.IndexPst
import com.zalnevik.agricultural.trade.user.ui.adapter.TextAdapter
import com.zalnevik.agricultural.trade.user.ui.adapter.index.MarketAdapter
import com.zalnevik.agricultural.trade.user.ui.aty.index.IndexSearchAty
import com.zalnevik.agricultural.trade.user.ui.aty.market.MarketIndexAty
import com.zalnevik.agricultural.trade.user.ui.base.BaseFgt
import kotlinx.android.synthetic.main.fragment_classify.*

class ClassifyFgt : BaseFgt(), OnItemClickListener {

    private val textAdapter = TextAdapter()
    private val marketAdapter = MarketAdapter()

    // Created in initialized, so resetSoftType must not run before it, since that is what sends
    // the requests.
    private lateinit var indexPst: IndexPst

    // Id of the type shown on the right, sent with each sort request; it stays 0 until a type has
    // been selected.
    private var pid: Int = 0

    /**
     * -1 代表上面tab 点击事件， 默认为0
     */
    private var sortType = 0

    // The category asked for from Home; the category list selects it when it arrives, 0 for none.
    private var requestedCategoryId: Long = 0

    override fun getLayoutResId(): Int = R.layout.fragment_classify

    override fun initialized() {
        indexPst = IndexPst(this)

        // Highlights the first row before any data arrives, to match the row onComplete selects by
        // default.
        textAdapter.selectedPos = 0
    }

    // sortType is still 0 on the first load, so this highlights soft_1 and requests the full
    // vendor list.
    override fun requestData() {
        resetSoftType()
    }
    // Stores the id first, so a list that has not loaded yet can still select it in onComplete.
    fun changeCategory(categoryId: Long) {
        requestedCategoryId = categoryId
        for (i in 0 until textAdapter.itemCount) {
            val itemData = textAdapter.data[i]

            if (itemData is CategoryCommonBean && categoryId.toInt() == itemData.id) {
                // findViewHolderForLayoutPosition returns null for rows that are not laid out, so
                // only visible rows are clicked; the click goes through onItemClick.
                classify_left_rv.findViewHolderForLayoutPosition(i)?.itemView?.performClick()
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        showStatusBar(R.id.classify_layout)
    }

    // Both adapters and the two sort labels report to this fragment, which routes taps by adapter
    // type in onItemClick and by view id in onClick.
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        RecyclerViewUtils.setLinearLayoutManager(classify_left_rv, textAdapter, false)
        RecyclerViewUtils.setLinearLayoutManager(classify_right_rv, marketAdapter, true)

        classifysearch_tv.setOnClickListener(this)
        textAdapter.onItemClickListener = this
        marketAdapter.onItemClickListener = this

        soft_1_tv.setOnClickListener(this)
        soft_2_tv.setOnClickListener(this)
    }

    override fun onClick(v: View?) {
        super.onClick(v)
        when (v?.id) {
            R.id.classifysearch_tv -> {
                startActivity(IndexSearchAty::class.java)
            }
            R.id.soft_1_tv -> {
                sortType = 1
                resetSoftType()

            }
            R.id.soft_2_tv -> {
                sortType = 2
                resetSoftType()
            }
        }
    }

    // Resets both labels to the plain text color, then highlights one label and, for sortType 0, 1
    // or 2, sends a request.
    private fun resetSoftType() {
        soft_1_tv.setTextColor(
            ContextCompat.getColor(
                context,
                R.color.app_text_color
            )
        )
        soft_2_tv.setTextColor(
            ContextCompat.getColor(
                context,
                R.color.app_text_color
            )
        )
        // -1 only recolors; 0 reloads the whole list; 1 and any other value ask for markets of pid
        // sorted by that value.
        when (sortType) {
            -1 -> {
                //默认 选 第0个
                soft_1_tv.setTextColor(
                    ContextCompat.getColor(
                        context,
                        R.color.theme_color
                    )
                )
            }
            0 -> {
                soft_1_tv.setTextColor(
                    ContextCompat.getColor(
                        context,
                        R.color.theme_color
                    )
                )
                indexPst.vendorList()

            }
            1 -> {
                soft_1_tv.setTextColor(
                    ContextCompat.getColor(
                        context,
                        R.color.theme_color
                    )
                )
                indexPst.vendorSoftList(pid, sortType)
            }
            else -> {
                soft_2_tv.setTextColor(
                    ContextCompat.getColor(
                        context,
                        R.color.theme_color
                    )
                )
                indexPst.vendorSoftList(pid, sortType)
            }
        }

    }

    override fun onItemClick(adapter: BaseQuickAdapter<*, *>?, view: View?, position: Int) {
        if (adapter is TextAdapter) {
            adapter.selectedPos = position
            // A tapped row is the choice now, so no later list selects an older request.
            requestedCategoryId = 0
            // Every item in the left list comes from product_type_list in onComplete, so the item
            // is cast to ProductTypeListBean.
            val typeBean = textAdapter.getItem(position) as ProductTypeListBean
            setRightData(typeBean)
            adapter.notifyDataSetChanged()
            // The markets shown come from the type just picked, so -1 highlights the first sort
            // label without sending a request.
            sortType = -1
            resetSoftType()
        } else if (adapter is MarketAdapter) {
            val item = adapter.getItem(position)
            item?.let {
                // Clears the shared bundle so no extra keys from an earlier launch are passed on
                // with the market id.
                resetBundle()
                bundle.putInt("id", it.id)
                startActivity(MarketIndexAty::class.java, bundle)
            }
        }
    }

    override fun onComplete(requestUrl: String?, jsonStr: String?) {
        super.onComplete(requestUrl, jsonStr)
        // The response is matched by URL substring: the full list rebuilds both panes, and the
        // sort list only replaces the right pane.
        if (requestUrl!!.contains("https://www.agri-trade.example/user/category/vendor/list")) {
            val classifyResponceBean =
                GsonUtil.gSonToBean(jsonStr, ClassifyResponceBean::class.java)
            val list: MutableList<Any> = mutableListOf()
            list.addAll(classifyResponceBean.obj.product_type_list)
            textAdapter.setNewData(list)
            // The category asked for from Home is selected, else the first row, so the category
            // list must hold at least one entry.
            val typeList = classifyResponceBean.obj.product_type_list
            // indexOfFirst gives -1 when no id matches, so it falls back to row 0; with ids [3, 5]
            // and a request for 5 it selects 1, and with a request for 0 it selects 0.
            val selected = typeList.indexOfFirst { it.id.toLong() == requestedCategoryId }.coerceAtLeast(0)
            // Cleared after use, so a later reload selects the first row instead of the old
            // request.
            requestedCategoryId = 0
            textAdapter.selectedPos = selected
            setRightData(typeList[selected])
        } else if (requestUrl.contains("https://www.agri-trade.example/user/category/vendor/sort_list")) {
            //市场列表 排序
            val vendorSoftBean = GsonUtil.gSonToBean(jsonStr, VendorSoftBean::class.java)
            marketAdapter.setNewData(vendorSoftBean.obj)
        }
    }

    // A selectMarket event resets sorting and reloads the full list, which also reselects the left
    // row.
    override fun allThingsEvent(allThingsEvent: AllThingsEvent) {
        super.allThingsEvent(allThingsEvent)
        if (allThingsEvent.selectMarket) {
            sortType = 0
            resetSoftType()
        }
    }

    /**
     * 设置右侧数据
     */
    private fun setRightData(typeBean: ProductTypeListBean) {
        // pid is stored here so the sort labels later request markets for this same type.
        pid = typeBean.id
        classify_name_tv.text = typeBean.name
        marketAdapter.setNewData(typeBean.category)
    }

    companion object {
        fun newInstance(): ClassifyFgt {
            return ClassifyFgt()
        }
    }
}
