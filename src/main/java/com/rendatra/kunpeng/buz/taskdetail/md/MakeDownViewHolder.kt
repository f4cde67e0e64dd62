/*
 * Binds a markdown content item into a list row. The constructor requires an
 * AdapterMakedownBinding. process casts the item payload and renders its richText into tvContent.
 */
package com.rendatra.kunpeng.buz.taskdetail.md

import android.content.Context
import androidx.databinding.ViewDataBinding
import com.bumptech.glide.Glide
import com.rendatra.kunpeng.buz.taskdetail.BaseContentViewHolder
import com.rendatra.kunpeng.databinding.AdapterMakedownBinding
import com.rendatra.kunpeng.rpc.calendar.dto.ItemContentPayload
import com.rendatra.kunpeng.rpc.calendar.dto.SingleItemMarkdownContentPayload
import com.rendatra.kunpeng.support.mdPlugin.GlideImagesPlugin
import com.rendatra.kunpeng.support.mdPlugin.tables.TablePlugin
import io.noties.markwon.Markwon

class MakeDownViewHolder(binding: ViewDataBinding, context: Context) : BaseContentViewHolder(binding) {

	var mAdapterMakedownBinding: AdapterMakedownBinding

	lateinit var mMarkwon: Markwon
	var context: Context

	init {
		// Any other binding type throws ClassCastException when the holder is built.
		mAdapterMakedownBinding = binding as AdapterMakedownBinding
		this.context = context
	}

	override fun process(itemContentPayload: ItemContentPayload, readOnly: Boolean, position: Int) {
		// A new Markwon is built on every process call, so each bind pays the builder cost.
		// readOnly and position play no part in the result.
		initRichText()

		// Passing any other payload type makes this cast throw.
		val mdPayload = itemContentPayload as SingleItemMarkdownContentPayload
		mMarkwon.setMarkdown(
				mAdapterMakedownBinding.tvContent,
				mdPayload.richText!!.trimIndent()
		)
	}

	private fun initRichText() {
		mMarkwon = Markwon.builder(context)
				.usePlugin(TablePlugin.create(context))
				.usePlugin(GlideImagesPlugin.create(Glide.with(context)))
				.build()
	}

}
