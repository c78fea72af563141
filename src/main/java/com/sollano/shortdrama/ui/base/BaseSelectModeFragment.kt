/*
 * Selection-mode hooks for fragments whose defaults do nothing, return false or return 0;
 * subclasses override the ones they support and may track a count in fakeItemCount.
 */
package com.sollano.shortdrama.ui.base

import androidx.lifecycle.ViewModel
import androidx.viewbinding.ViewBinding

abstract class BaseSelectModeFragment<VB : ViewBinding, VM : ViewModel> : BaseFragment<VB, VM>() {

    open fun gotoSelectMode() {

    }

    open fun cancelSelectMode(): Boolean {
        return false
    }

    open fun clickSelectAll(): Boolean {
        return false
    }

    // Đếm số item ảo
    var fakeItemCount: Int = 0

    open fun getItemCount(): Int {
        return 0
    }

    open fun removeItem() {

    }
}
