/*
 * Lists a schedule payload's image keys. Each row loads its image through a URL requested from
 * OssManager and drawn by Glide. The holder keeps its request's Disposable so onBindViewHolder can
 * cancel it on rebind. Unlike ImageViewHolder, there is no URL cache and no watermark.
 */
package com.rendatra.kunpeng.buz.taskdetail.images

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.rendatra.kunpeng.R
import com.rendatra.kunpeng.buz.schedule.ImagesPayload
import com.rendatra.kunpeng.databinding.AdapterImageListBinding
import com.rendatra.kunpeng.support.oss.OssManager
import com.orhanobut.logger.Logger
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers

class ImagesAdapter(imagesPayload: ImagesPayload,
                    var onClickItemListener: OnClickItemListener?) : RecyclerView.Adapter<ImagesAdapter.ImageListViewHolder>() {

    var imagesPayload: ImagesPayload
    /**
     * Set only in init, so reassigning imagesPayload later does not change the rows.
     */
    var dataList: Array<String>?
    lateinit var context: Context

    init {
        this.imagesPayload = imagesPayload
        this.dataList = imagesPayload.images

    }


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ImageListViewHolder {

        // Stored for onBindViewHolder, which RecyclerView calls only after a holder has been
        // created, so the lateinit is set by then.
        context = parent.context
        return ImageListViewHolder(DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.adapter_image_list, parent,false))
    }

    override fun getItemCount(): Int {
        // A null image array shows zero rows.
        return dataList?.size?:0
    }

    override fun onBindViewHolder(holder: ImageListViewHolder, position: Int) {

        val binding = holder.binding

        // Each bind starts a new path request with no cache and cancels the holder's earlier one,
        // so a late result never loads into a reused view. bucketName must be non-null.
        holder.disposable?.dispose()
        holder.disposable = OssManager.manager.getPath(dataList!![position],imagesPayload.bucketName!!)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    // Runs on the main thread because of the observeOn call above.
                    Glide.with(context).load(it).into(binding.ivImg)
                }, {
                    Logger.w("ImagesAdapter [OssManager.manager.getPath] error: ${it.message}")
                })

    }




    class ImageListViewHolder(binding: AdapterImageListBinding) : RecyclerView.ViewHolder(binding.root) {
        val binding: AdapterImageListBinding
        /**
         * Holds the current path request so the next bind of this holder can dispose of it.
         */
        var disposable: Disposable? = null


        init {
            this.binding = binding
        }
    }


    interface OnClickItemListener {
        fun onClickItem(position: Int?)
    }


}
