// Stand-in for the maker's offer wall screen (com.alvarel.sdkone, not served). Only its type is
// named (unnamed/BoundLambda.kt); the stand-in OfferWall has no offers and never opens it.
package com.alvarel.sdkone.offerwall.ui

import android.app.Activity

class OfferWallActivity : Activity()
