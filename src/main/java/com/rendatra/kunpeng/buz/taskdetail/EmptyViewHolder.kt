/*
 * A view holder for an empty content row that keeps the given binding as the empty-row binding and
 * overrides payload processing to do nothing.
 */
package com.rendatra.kunpeng.buz.taskdetail

import android.content.Context
import androidx.databinding.ViewDataBinding
import com.rendatra.kunpeng.databinding.AdapterEmptyBinding
import com.rendatra.kunpeng.rpc.calendar.dto.ItemContentPayload

class EmptyViewHolder(binding: ViewDataBinding, var context: Context) : BaseContentViewHolder(binding) {
    /**
     * This cast throws ClassCastException if the binding is not an AdapterEmptyBinding.
     */
    var mAdapterEmptyBinding: AdapterEmptyBinding = binding as AdapterEmptyBinding
    override fun process(itemContentPayload: ItemContentPayload, readOnly: Boolean, position: Int) {
    }
}
