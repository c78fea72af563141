/*
 * The rate screen's view model is a NonViewModel that adds nothing.
 */
package com.sollano.shortdrama.ui.setting

import com.sollano.shortdrama.ui.base.NonViewModel

class RateAppViewModel : NonViewModel()
