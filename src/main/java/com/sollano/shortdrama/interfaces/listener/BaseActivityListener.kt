/*
 * Hooks an activity implements to set its theme, transitions, views and data, and to track
 * fragments by tag.
 */
package com.sollano.shortdrama.interfaces.listener

import android.content.Intent

interface BaseActivityListener : Listener {
    fun setTransitionOnCreate()

    fun setTransitionOnFinnish()

    /**
     * isNewIntent separates a fresh launch from a later intent.
     */
    fun initData(intent: Intent?, isNewIntent : Boolean)

    fun initView()

    fun setTheme()

    fun onFragmentAttached(tag: String)

    fun onFragmentDetached(tag: String)
}
