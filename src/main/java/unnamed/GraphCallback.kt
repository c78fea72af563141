/*
 * Handles a finished Graph API request according to the type given at construction.
 */
package unnamed

import com.facebook.GraphRequest
import com.facebook.GraphResponse
import com.facebook.LoggingBehavior
import com.facebook.appevents.cloudbridge.AppEventsCAPIManager
import com.facebook.appevents.codeless.ViewIndexer
import com.facebook.internal.Logger

class GraphCallback(private val type: Int) : GraphRequest.Callback {

    override fun onCompleted(response: GraphResponse) {
        when (type) {
            // Only CAPI_SETTINGS parses the response; every other type, APP_INDEXING included,
            // just logs a fixed message and ignores the response.
            CAPI_SETTINGS ->
                AppEventsCAPIManager.getCAPIGSettingsFromGraphResponse(response)
            else -> Logger.log(
                LoggingBehavior.APP_EVENTS,
                ViewIndexer.TAG,
                "App index sent to FB!"
            )
        }
    }

    companion object {
        const val CAPI_SETTINGS = 0
        const val APP_INDEXING = 1
    }
}
