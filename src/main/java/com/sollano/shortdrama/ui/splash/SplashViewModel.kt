/*
 * Empty view model that fills BaseActivity's view model type parameter for the splash screen.
 */
package com.sollano.shortdrama.ui.splash

import com.sollano.shortdrama.ui.base.NonViewModel

class SplashViewModel : NonViewModel() {}
