/*
 * Handles connectivity broadcasts but acts only when the connected state flips. On a flip it
 * records the client IP on App.instance and notifies app listeners. On reconnect it also logs in
 * by device ID when no user is logged in, loads config when it is not loaded yet, and reloads the
 * country code when the IP changed. Any exception is printed and swallowed.
 */
package com.sollano.shortdrama.receiver

import android.annotation.SuppressLint
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import com.blankj.utilcode.util.NetworkUtils
import com.sollano.shortdrama.App
import com.sollano.shortdrama.business.AccountBusiness
import com.sollano.shortdrama.ui.base.AppLanguage
import com.sollano.shortdrama.utils.Log

class NetworkReceiver : BroadcastReceiver() {
	@JvmField
	var lastConnected = false

	@SuppressLint("UnsafeProtectedBroadcastReceiver")
	override fun onReceive(context: Context, intent: Intent) {
		try {
			val connected = NetworkUtils.isConnected()
			Log.e("NetworkReceiver onReceive currentState: $lastConnected, newState: $connected")
			// lastConnected starts false, so a first "disconnected" broadcast is ignored, and
			// repeated broadcasts with an unchanged state do nothing.
			if (connected == lastConnected) return
			lastConnected = connected

			val newIp = NetworkUtils.getIPAddress(true)
			// The comparison must happen before the stored IP is overwritten on the next line, or
			// sameIp would always be true.
			val sameIp = newIp == App.instance.currentClientIp
			App.instance.currentClientIp = newIp

			App.instance.listenerUtils.notifyNetworkChanged(lastConnected)

			if (lastConnected) {
				AccountBusiness.instance.apply {
					if (!isLogin) App.instance.loginByDeviceId()
				}
				if (!App.instance.isLoadedConfig) App.instance.loadConfigApp()
				// Reload the country code only when the client IP changed
				if (!sameIp) AppLanguage.loadCountryCode(context, true)
			}
		} catch (e: Exception) {
			e.printStackTrace()
		}
	}
}
