/*
 * Application entry point that sets the platform name and a static application reference before
 * running the inherited startup, then sets up push, the local database, networking, WeChat and
 * analytics in that order. The database setup builds one writable connection and one DaoSession,
 * which later callers reach through getDaoSession.
 */
package com.zalnevik.agricultural.trade.user

import android.app.Application
import android.database.sqlite.SQLiteDatabase

import com.alibaba.sdk.android.push.CloudPushService
import com.ants.theantsgo.WeApplication
import com.ants.theantsgo.tool.L
import com.ants.theantsgo.tool.WxHelper
import com.zalnevik.agricultural.trade.user.bean.Constants
import com.zalnevik.agricultural.trade.user.greendao.gen.DaoMaster
import com.zalnevik.agricultural.trade.user.greendao.gen.DaoSession
import com.zalnevik.agricultural.trade.user.push.MyMessageIntentService

class UserApp : WeApplication() {

    lateinit var db: SQLiteDatabase
        private set
    private lateinit var mDaoSession: DaoSession
    private lateinit var mHelper: DaoMaster.DevOpenHelper
    private lateinit var mDaoMaster: DaoMaster

    companion object {
        lateinit var context: Application
    }

    override fun onCreate() {
        platName = "用户端"
        // Assigned before super.onCreate() so the static reference is already set when the base
        // startup code runs.
        context = this
        super.onCreate()
        initCloudChannel(this)
        L.isDebug = false
        setDatabase()
        okGoConfigure()
        WxHelper.getInstance().initData(this, Constants.APP_ID)
        uMengConfig(false, "YOUR_UMENG_APP_KEY")
    }

    /**
     * getDaoSession throws if it is called before onCreate has run this, because mDaoSession is
     * lateinit.
     */
    private fun setDatabase() {
        mHelper = DaoMaster.DevOpenHelper(this, "notes-db", null)
        db = mHelper.writableDatabase
        // 注意：该数据库连接属于 DaoMaster，所以多个 Session 指的是相同的数据库连接。
        mDaoMaster = DaoMaster(db)
        mDaoSession = mDaoMaster.newSession()
    }

    fun getDaoSession(): DaoSession {
        return mDaoSession
    }

    override fun setPush(pushService: CloudPushService?) {
        // The base registration runs first, then MyMessageIntentService is set to receive push
        // messages.
        super.setPush(pushService)
        pushService!!.setPushIntentService(MyMessageIntentService::class.java)
    }
}
