/*
 * Hosts the four main tabs and switches between them from a RadioGroup. initialized fills
 * fragments and tagList in the same order, so one selectTab index picks both the fragment and its
 * tag. onCheckedChanged sets selectTab; cart and mine need a login first. showFragment then hides
 * every added tab and shows or adds the chosen one. onResume and bus events re-check radio
 * buttons, which drives the same path.
 */
package com.zalnevik.agricultural.trade.user.ui.aty

import android.os.Bundle
import android.widget.RadioGroup
import androidx.fragment.app.FragmentTransaction
import com.ants.theantsgo.config.Config
import com.ants.theantsgo.tool.AssetsUtil
import com.ants.theantsgo.tool.PreferencesUtils
import com.ants.theantsgo.ui.PrivacyAgreementDialogFragment
import com.zalnevik.agricultural.trade.user.R
import com.zalnevik.agricultural.trade.user.bean.event.AllThingsEvent
import com.zalnevik.agricultural.trade.user.ui.aty.login.LoginAty
import com.zalnevik.agricultural.trade.user.ui.base.BaseAty
import com.zalnevik.agricultural.trade.user.ui.fgt.mine.CartFgt
import com.zalnevik.agricultural.trade.user.ui.fgt.mine.ClassifyFgt
import com.zalnevik.agricultural.trade.user.ui.fgt.mine.IndexFgt
import com.zalnevik.agricultural.trade.user.ui.fgt.mine.MineFgt
import com.zalnevik.agricultural.trade.user.utils.AppDataUtils
import kotlinx.android.synthetic.main.activity_main.*

class MainAty : BaseAty(), RadioGroup.OnCheckedChangeListener {

    // Lazy without synchronization, as these are only touched on the main thread; the same
    // instance goes into fragments and receives changeCategory.
    private val indexFragment: IndexFgt by lazy(LazyThreadSafetyMode.NONE) { IndexFgt.newInstance() }
    private val classifyFragment: ClassifyFgt by lazy(LazyThreadSafetyMode.NONE) { ClassifyFgt.newInstance() }
    private val cartFragment: CartFgt by lazy(LazyThreadSafetyMode.NONE) { CartFgt.newInstance() }
    private val mineFragment: MineFgt by lazy(LazyThreadSafetyMode.NONE) { MineFgt.newInstance() }

    override fun getLayoutResId(): Int {
        return R.layout.activity_main
    }

    override fun requestData() {

    }

    override fun initialized() {
        // Order matters: list index equals the selectTab value 0..3 used by showFragment and
        // onResume.
        fragments.add(indexFragment)
        fragments.add(classifyFragment)
        fragments.add(cartFragment)
        fragments.add(mineFragment)
        fragments.forEach {
            // Tags are simple class names such as "IndexFgt", so a fragment the manager restored
            // can be found again by tag.
            tagList.add(it.javaClass.simpleName)
        }
        AppDataUtils.addToken(this)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        user_maine_rg.setOnCheckedChangeListener(this)
        // Checking the button fires onCheckedChanged, which shows IndexFgt for a logged-out user.
        if (!Config.isLogin()) {
            main_index_rb.isChecked = true
        }
        // The privacy dialog appears until the "ifAgree" preference is true, and is skipped if the
        // asset can't be read.
        if (!PreferencesUtils.getBoolean(this, "ifAgree")) {
            val agreement = AssetsUtil.readStringFromAssets("agreement.html")
            if (agreement != null) {
                PrivacyAgreementDialogFragment.show(agreement, supportFragmentManager)
            }
        }

    }

    override fun onResume() {
        super.onResume()
        // Restores the radio state for selectTab; tabs 2 and 3 are re-checked only when logged in,
        // and an already-checked button fires no listener.
        when (selectTab) {
            0 -> main_index_rb.isChecked = true
            1 -> main_classify_rb.isChecked = true
            2 -> if (Config.isLogin()) {
                main_car_rb.isChecked = true
            }
            3 -> if (Config.isLogin()) {
                main_mine_rb.isChecked = true
            }
        }
    }

    override fun onCheckedChanged(group: RadioGroup?, checkedId: Int) {
        when (checkedId) {
            R.id.main_index_rb -> {
                selectTab = 0
            }
            R.id.main_classify_rb -> {
                selectTab = 1
            }
            R.id.main_car_rb -> {
                // Returns before showFragment, so selectTab and the visible fragment stay as they
                // were while the login screen opens.
                if (!Config.isLogin()) {
                    showErrorTip("请先登录")
                    startActivity(LoginAty::class.java)
                    return
                }
                selectTab = 2
            }
            R.id.main_mine_rb -> {
                if (!Config.isLogin()) {
                    showErrorTip("请先登录")
                    startActivity(LoginAty::class.java)
                    return
                }
                selectTab = 3
            }
        }
        showFragment()
    }

    // A classify event wins over toCart; the category is set before the tab switch, so the
    // fragment shows it when displayed.
    override fun allThingsEvent(allThingsEvent: AllThingsEvent) {
        super.allThingsEvent(allThingsEvent)
        if (allThingsEvent.classify) {
            classifyFragment.changeCategory(allThingsEvent.typeId)
            main_classify_rb.isChecked = true
        } else if (allThingsEvent.toCart) {
            main_car_rb.isChecked = true
        }
    }

    private fun showFragment() {
        val fragmentTransaction: FragmentTransaction = supportFragmentManager.beginTransaction()
        // A fragment the manager already holds under the tag takes precedence over the list
        // instance, so a restored one is reused rather than added twice.
        val fragment = supportFragmentManager.findFragmentByTag(tagList[selectTab])
            ?: fragments[selectTab]
        // Hides all added tabs, the target included; the show below makes the target visible
        // again.
        tagList.forEach {
            val mFragment = supportFragmentManager.findFragmentByTag(it)
            if (null != mFragment) {
                if (mFragment.isAdded) {
                    fragmentTransaction.hide(mFragment)
                }
            }
        }
        if (fragment.isAdded) {
            fragmentTransaction.show(fragment)
        } else {
            fragmentTransaction.add(R.id.main_center_layout, fragment, tagList[selectTab])
        }
        // Allowing state loss keeps a tab switch after onSaveInstanceState from throwing; the
        // pending-transaction run that follows makes the add visible to findFragmentByTag right
        // away.
        fragmentTransaction.commitAllowingStateLoss()
        //立即提交
        supportFragmentManager.executePendingTransactions()
    }

    override fun getFragmentLayout(): Int {
        return R.id.main_center_layout
    }

    // When no login is present afterwards, selectTab falls back to 0, so onResume checks the index
    // tab.
    override fun loginSuccess() {
        super.loginSuccess()
        if (!Config.isLogin()) {
            selectTab = 0
        }
    }
}
