/*
 * Pairs an integer index with a nullable TabHomeModel, immutably.
 */
package com.sollano.shortdrama.data.model

data class ContinueData(

    val index: Int,

    val data: TabHomeModel?

)
