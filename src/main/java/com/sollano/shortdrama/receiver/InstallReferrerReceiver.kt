/*
 * Appends each non-empty "referrer" extra from an incoming broadcast to a JSON array, which is
 * kept as a string under one key in the "install_referrer" preferences. It then logs what happened
 * and the whole stored array.
 */
package com.sollano.shortdrama.receiver

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.text.TextUtils
import android.util.Log
import com.blankj.utilcode.util.SPUtils
import org.json.JSONArray

class InstallReferrerReceiver : BroadcastReceiver() {

	override fun onReceive(context: Context, intent: Intent) {
		val log = StringBuilder("onReceive").append("\n")
		val referrer = intent.getStringExtra("referrer")
		if (TextUtils.isEmpty(referrer)) {
			log.append("Referrer is empty")
		} else {
			log.append("Referrer: ").append(referrer)
			val value = SPUtils.getInstance("install_referrer").getString("PREF_INSTALL_REFERRER")
			// If the stored value is missing or is not a valid JSON array, a new empty array is
			// used, so any earlier entries are dropped on the next write.
			val jsonArray = try {
				JSONArray(value)
			} catch (e: Exception) {
				JSONArray()
			}
			// Duplicates are kept, so each non-empty broadcast adds exactly one element.
			jsonArray.put(referrer)
			SPUtils.getInstance("install_referrer").put("PREF_INSTALL_REFERRER", jsonArray.toString())
		}
		Log.e("InstallReferrerReceiver", log.toString())

		val v = SPUtils.getInstance("install_referrer").getString("PREF_INSTALL_REFERRER")
		Log.e("InstallReferrerReceiver", v)
	}
}
