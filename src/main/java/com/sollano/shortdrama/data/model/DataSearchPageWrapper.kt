/*
 * Groups optional explore strings, default null, with required trending MovieInfo.
 */
package com.sollano.shortdrama.data.model

import java.util.ArrayList

data class DataSearchPageWrapper(

    val explores: ArrayList<String>? = null,

    val trending: ArrayList<MovieInfo>,

)
