/*
 * Shows the heading of one practice item as its index, a period and the practice title.
 */
package com.rendatra.kunpeng.buz.taskdetail.practice

import android.content.Context
import androidx.databinding.ViewDataBinding
import com.rendatra.kunpeng.buz.taskdetail.BaseContentViewHolder
import com.rendatra.kunpeng.buz.train.PracticeViewModel
import com.rendatra.kunpeng.databinding.AdapterPracticeTitleBinding

class PracticeTitleViewHolder(binding: ViewDataBinding, var context: Context) :
    BaseContentViewHolder(binding) {

    /**
     * The cast throws ClassCastException unless the holder is built with an
     * AdapterPracticeTitleBinding.
     */
    var mAdapterPracticeTitleBinding: AdapterPracticeTitleBinding =
        binding as AdapterPracticeTitleBinding

    /**
     * With index 3 and the title "Warm-up", the text reads "3. Warm-up"; a null model or title
     * prints null in its place.
     */
    override fun process(practiceViewModel: PracticeViewModel?, position: Int) {
        mAdapterPracticeTitleBinding.tvTitle.text =
            "${practiceViewModel?.index}. ${practiceViewModel?.practice?.title}"
    }

}
