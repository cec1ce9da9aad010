// Stand-in for the maker's base library (com.ants.theantsgo): the Kotlin top-level helpers the app imports.
@file:JvmName("KtTools")

package com.ants.theantsgo.tool

import com.google.gson.Gson
import java.math.BigDecimal
import kotlin.contracts.ExperimentalContracts
import kotlin.contracts.contract

/** False for null and for an empty text, collection, map or array. */
@OptIn(ExperimentalContracts::class)
fun isNotNullOrEmpty(obj: Any?): Boolean {
    contract { returns(true) implies (obj != null) }
    return when (obj) {
        null -> false
        is CharSequence -> obj.isNotEmpty()
        is Collection<*> -> obj.isNotEmpty()
        is Map<*, *> -> obj.isNotEmpty()
        is Array<*> -> obj.isNotEmpty()
        else -> true
    }
}

@JvmName("isNotNullOrEmptyExt")
fun Any?.isNotNullOrEmpty(): Boolean = isNotNullOrEmpty(this)

fun Any?.toJson(): String = Gson().toJson(this)

/** Exact decimal a + b. */
fun plus(a: Double, b: Double): Double = BigDecimal(a.toString()).add(BigDecimal(b.toString())).toDouble()

/** Exact decimal a - b. */
fun minus(a: Double, b: Double): Double = BigDecimal(a.toString()).subtract(BigDecimal(b.toString())).toDouble()
