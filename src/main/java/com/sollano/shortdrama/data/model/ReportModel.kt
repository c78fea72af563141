/*
 * Pairs a report reason with a mutable selected flag that starts false.
 */
package com.sollano.shortdrama.data.model

data class ReportModel(
    var reason: String?,
    var isSelected: Boolean = false,
)
