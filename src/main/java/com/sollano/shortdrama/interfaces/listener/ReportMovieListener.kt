/*
 * Report reason click callback; the reason may be null, so implementers must handle that case.
 */
package com.sollano.shortdrama.interfaces.listener

import com.sollano.shortdrama.data.model.ReportModel

interface ReportMovieListener {
    fun onReportItemClick(reason: ReportModel?)
}
