@file:JvmName("GoodsOperationPstKt")

package com.zalnevik.agricultural.trade.user.http

/**
 * 用户端接口地址
 */
internal const val USER = "https://www.agri-trade.example/user/"
