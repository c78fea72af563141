// Stand-in for the maker's offer wall reward (com.alvarel.sdkone, not served). App.kt only logs
// it; the stand-in never creates one.
package com.alvarel.sdkone.offerwall.models

class Reward
