// Stand-in for the maker's offer wall init error (com.alvarel.sdkone, not served): App.kt reads
// its message.
package com.alvarel.sdkone.offerwall.models.errors

class InitError(val message: String)
