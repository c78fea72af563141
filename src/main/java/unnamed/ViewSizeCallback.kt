package unnamed

import com.sollano.shortdrama.ads.AdsManager

/**
 * Receives the measured size of the first film card of a category list (kind 3 the home-style
 * card, kind 4 the plain one). Its height becomes the height of the native ad slots in that list,
 * so an ad takes the place of one card.
 */
class ViewSizeCallback(private val kind: Int) : (Int, Int) -> Unit {
    override fun invoke(width: Int, height: Int) {
        if (height > 0) {
            AdsManager.instance.heightNativeAdOnCategory = height
        }
    }
}
