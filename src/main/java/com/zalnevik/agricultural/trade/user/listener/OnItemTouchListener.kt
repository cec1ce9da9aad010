/*
 * Callbacks for a list item moved between positions and for a swipe at a position.
 */
package com.zalnevik.agricultural.trade.user.listener

interface OnItemTouchListener {
    fun onMove(fromPosition: Int, toPosition: Int)
    fun onSwiped(position: Int)
}
