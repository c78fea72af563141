/*
 * Pairs a position index with a home tab section model that may be null.
 */
package com.sollano.shortdrama.ui.home

import com.sollano.shortdrama.data.model.TabHomeModel

data class ContinueData(val index: Int, val data: TabHomeModel?)
