/*
 * View model for the feedback screen; it adds nothing to NonViewModel.
 */
package com.sollano.shortdrama.ui.feedback

import com.sollano.shortdrama.ui.base.NonViewModel

class FeedbackViewModel : NonViewModel()
