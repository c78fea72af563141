/*
 * Callbacks for login and logout, passed to ListenerUtils.addAuthThenLogin.
 */
package com.sollano.shortdrama.interfaces.listener

interface AuthListener {
    fun onLogin()
    fun onLogout()
}
