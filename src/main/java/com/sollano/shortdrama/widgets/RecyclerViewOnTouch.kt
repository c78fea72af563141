/*
 * Turns single taps on a RecyclerView into a callback while leaving scrolling to the RecyclerView.
 * Each intercepted event is fed to a GestureDetector, whose onSingleTapUp runs the callback.
 */
package com.sollano.shortdrama.widgets

import android.content.Context
import android.view.GestureDetector
import android.view.MotionEvent

import androidx.recyclerview.widget.RecyclerView

// Handles taps on a transparent layer over a RecyclerView without blocking its scrolling
class RecyclerViewOnTouch(context: Context, private val ClickCallBack: () -> Unit) :
    RecyclerView.OnItemTouchListener {

    private val gestureDetector =
        GestureDetector(context, object : GestureDetector.SimpleOnGestureListener() {
            override fun onSingleTapUp(e: MotionEvent): Boolean {
                ClickCallBack()
                return true
            }
        })

    override fun onInterceptTouchEvent(rv: RecyclerView, e: MotionEvent): Boolean {
        rv.findChildViewUnder(e.x, e.y)
        gestureDetector.onTouchEvent(e)
        // Returning false leaves the gesture with the RecyclerView, so its scrolling and its
        // children's touches still run while the detector only watches.
        return false
    }

    override fun onTouchEvent(rv: RecyclerView, e: MotionEvent) {

    }

    override fun onRequestDisallowInterceptTouchEvent(disallowIntercept: Boolean) {

    }

    interface OnTouchDelegate {
        fun onClick() {}
    }
}
