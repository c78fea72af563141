/* Stand-in for Firebase Remote Config (not served by Maven Central): the fetch response type, only
 * named as the argument of the continuations unnamed.SwitchDispatcher chains. The stand-in never
 * fetches, so no response is ever made. */
package com.google.firebase.remoteconfig.internal

class ConfigFetchHandler private constructor() {
    class FetchResponse private constructor()
}
