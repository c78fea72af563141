/* Stand-in for Firebase Remote Config (not served by Maven Central): the stored-config type, only
 * named as the argument of the continuation unnamed.SwitchDispatcher kind 17 chains. The stand-in
 * never stores a fetched config, so none is ever made. */
package com.google.firebase.remoteconfig.internal

class ConfigContainer private constructor()
