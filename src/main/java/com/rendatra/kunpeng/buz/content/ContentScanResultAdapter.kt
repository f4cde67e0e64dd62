/*
 * Shows the flattened content items in a RecyclerView by giving each concrete item class an
 * integer view type. For each type it inflates the matching layout and creates the matching view
 * holder. Binding hands each item to the holder's process method with readOnly set to false. The
 * list stays unset until setDataAndNotifyDataSetChange is called, and that must happen before the
 * RecyclerView asks for the item count.
 */
package com.rendatra.kunpeng.buz.content

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView

import com.rendatra.kunpeng.R
import com.rendatra.kunpeng.buz.taskdetail.BaseContentViewHolder
import com.rendatra.kunpeng.buz.taskdetail.EmptyViewHolder
import com.rendatra.kunpeng.buz.taskdetail.images.ImageViewHolder
import com.rendatra.kunpeng.buz.taskdetail.md.MakeDownViewHolder
import com.rendatra.kunpeng.buz.taskdetail.video.VideoViewHolder
import com.rendatra.kunpeng.databinding.AdapterImageListBinding
import com.rendatra.kunpeng.databinding.AdapterMakedownBinding
import com.rendatra.kunpeng.databinding.AdapterVideoBinding
import com.rendatra.kunpeng.rpc.calendar.dto.ItemContentPayload
import com.rendatra.kunpeng.rpc.calendar.dto.SingleItemImageContentPayload
import com.rendatra.kunpeng.rpc.calendar.dto.SingleItemMarkdownContentPayload
import com.rendatra.kunpeng.rpc.calendar.dto.SingleItemVideoContentPayload
import com.rendatra.kunpeng.rpc.content.dto.Content

import java.util.ArrayList
import java.util.HashMap

class ContentScanResultAdapter(private val payload: Content, private val onClickItemListener: OnClickItemListener) :
    RecyclerView.Adapter<BaseContentViewHolder>() {

    /**
     * A lateinit property. Reading it before setDataAndNotifyDataSetChange throws
     * UninitializedPropertyAccessException.
     */
    lateinit var dataList: List<ItemContentPayload>
    /**
     * Taken from the parent each time onCreateViewHolder runs.
     */
    lateinit var context: Context
    /**
     * The same map instance is passed to every ImageViewHolder.
     */
    var imgCaches: HashMap<String, String> = hashMapOf()


    /**
     * The codes 0, 1 and 2 must match the branches in onCreateViewHolder. Items of any other class
     * fall through to the base implementation, which returns 0, the same code used for images.
     */
    override fun getItemViewType(position: Int): Int {
        val itemPayload = dataList[position]
        return when (itemPayload) {
            is SingleItemImageContentPayload -> 0
            is SingleItemVideoContentPayload -> 1
            is SingleItemMarkdownContentPayload -> 2
            else -> super.getItemViewType(position)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseContentViewHolder {
        context = parent.context
        return when (viewType) {
            0 -> {
                val binding = DataBindingUtil.inflate<AdapterImageListBinding>(
                    LayoutInflater.from(context),
                    R.layout.adapter_image_list,
                    parent,
                    false
                )
                return ImageViewHolder(binding, context, imgCaches)
            }
            1 -> {
                val binding = DataBindingUtil.inflate<AdapterVideoBinding>(
                    LayoutInflater.from(context), R.layout.adapter_video, parent, false
                )
                return VideoViewHolder(binding, context)
            }
            2 -> {
                val binding = DataBindingUtil.inflate<AdapterMakedownBinding>(
                    LayoutInflater.from(context), R.layout.adapter_makedown, parent, false
                )
                return MakeDownViewHolder(binding, context)
            }
            else -> {
                val binding = DataBindingUtil.inflate<ViewDataBinding>(
                    LayoutInflater.from(context),
                    R.layout.adapter_empty,
                    parent,
                    false
                )
                return EmptyViewHolder(binding, context)
            }
        }
    }

    override fun getItemCount(): Int {
        return dataList.size
    }

    /**
     * Every row is bound as editable, and its adapter position is passed along.
     */
    override fun onBindViewHolder(holder: BaseContentViewHolder, position: Int) {
        holder.process(
            itemContentPayload = dataList[position],
            readOnly = false,
            position = position
        )
    }

    /**
     * Stores the caller's list reference instead of a copy, then redraws every row.
     */
    fun setDataAndNotifyDataSetChange(dataList: ArrayList<ItemContentPayload>) {
        this.dataList = dataList
        notifyDataSetChanged()
    }

    /**
     * Implemented by ContentScanResultActivity.
     */
    interface OnClickItemListener {
        fun onClickItem(itemContentPayload: ItemContentPayload)
    }

}
