/*
 * Wraps an option payload and builds one PracticeViewModel per practice, numbered from 1 in
 * payload order.
 */
package com.rendatra.kunpeng.buz.train

import com.rendatra.kunpeng.rpc.content.dto.OptionContentPayload

/**
 * 选择题选项实体化
 */
class OptionViewModel(optionContentPayload:OptionContentPayload){

    /**
     * 选项相关内容
     */
    var optionContentPayload: OptionContentPayload = optionContentPayload

    /**
     * 只读题目的viewmodel
     */
    var practices: ArrayList<PracticeViewModel> = ArrayList()


    /**
     * 是否只读状态(显示所有可选题目,答案显示,及用户输入)
     */
    var readOnly: Boolean = false

    init {
        this.optionContentPayload.practices?.forEachIndexed { index, practice ->
            val viewModel=PracticeViewModel(practice)
            // readOnly is still false when init runs. Setting it later does not reach practices
            // that were already built.
            viewModel.readOnly=readOnly
            viewModel.index=index+1
            practices.add(viewModel)
        }
    }
}
