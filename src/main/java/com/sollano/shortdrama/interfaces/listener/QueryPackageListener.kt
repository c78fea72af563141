/*
 * Package query results. The error handler has an empty default, so implementers that ignore
 * failures need only the success method.
 */
package com.sollano.shortdrama.interfaces.listener

import com.sollano.shortdrama.data.model.PackageModel

interface QueryPackageListener {
    fun onQueryPackageSuccess(listPackage: ArrayList<PackageModel>)

    fun onQueryPackageError(error: String?) {

    }
}
