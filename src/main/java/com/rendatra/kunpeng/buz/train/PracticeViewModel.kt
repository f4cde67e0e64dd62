/*
 * Turns a practice into option wrappers. A first pass collects the ids of options flagged anwser.
 * A second pass wraps each option, gives it a letter and subscribes to its selection. Every
 * selection change recomputes selectedOptionIds. When exactly one option is right, selecting one
 * clears the others.
 */
package com.rendatra.kunpeng.buz.train

import com.rendatra.kunpeng.rpc.content.dto.PracticeContentPayload
import com.orhanobut.logger.Logger

/**
 *只读题目的viewmodel
 */
class PracticeViewModel(practice:PracticeContentPayload){

    /**
     * 是否只读状态(显示所有可选题目,答案显示,及用户输入)
     */
    var readOnly:Boolean=false
    /**
     * 选项标识值
     */
    var OPT_FLAGS = arrayOf<String>("A", "B", "C", "D", "E", "F", "G", "H", "I", "J")

    /**
     * 每个选项题目本身
     */
    var practice:PracticeContentPayload=practice

    /**
     * 用户选中的选项列表
     */
    var selectedOptionIds:ArrayList<String> = ArrayList()

    /**
     * Option wrappers in payload order, which rebuildSelectedOpts walks.
     */
    var oneOptionViewModels:ArrayList<OneOptionViewModel> = ArrayList()

    /**
     * 正确答案的id列表
     */
    var rightOptionIds:ArrayList<String> = ArrayList()

    /**
     * 题目序号
     */
    var index:Int=1

    init {
        // This runs before the wrappers are subscribed, because each subscription triggers a
        // rebuild that reads rightOptionIds.size.
        this.practice.options?.forEachIndexed { index, optionsContentPayload ->
            if (true==optionsContentPayload.anwser){
                rightOptionIds.add(optionsContentPayload.id!!)
            }
        }

        this.practice.options?.forEachIndexed { index, optionsContentPayload ->
            val viewModel=OneOptionViewModel(optionsContentPayload)
            // Listed before subscribing: the BehaviorSubject replays at once, and the rebuild it
            // runs must find this option, the last one included, among oneOptionViewModels.
            oneOptionViewModels.add(viewModel)
            // The replay calls rebuildSelectedOpts once per option during construction.
            viewModel.selected.subscribe(
                {
                    _ ->
                    rebuildSelectedOpts(viewModel)
                },
                { e ->
                    Logger.w("OneOptionViewModel [optVm.selected.subscribe] error: " + e.message)
                }
            )
            // Still false at this point in construction.
            viewModel.readOnly=readOnly
            // Options from the eleventh onward, at index 10 or more, keep the default "A".
            if (index<OPT_FLAGS.size) {
                viewModel.optFlag ={
                    OPT_FLAGS[index]
                }()
            }
            if (true==optionsContentPayload.anwser){
                viewModel.isRightAnswer=true
            }
        }


    }

    /**
     *重新计算每个选项中,哪些已经被选中
     */
    fun rebuildSelectedOpts(oneOptVm: OneOptionViewModel){

        //如果只有一个正确选项,且当前选项被选中,则取消其他选项的选中
        if (rightOptionIds!!.size == 1) {
            val isSelected = oneOptVm.selected!!.value!!
            if (isSelected) {
                // Each onNext(false) runs that option's own subscription, which rebuilds again
                // with an unselected option and skips this branch. For example, with A selected
                // and B picked, A and C get false and the final list is [B].
                oneOptionViewModels.forEachIndexed { index, oneOptionViewModel ->
                    if (oneOptionViewModel.oneOptionContentPayload!!.id != oneOptVm.oneOptionContentPayload!!.id) {
                        oneOptionViewModel.selected.onNext(false)
                    }
                }
            }
        }

        // The list is rebuilt from selectedStatus rather than accumulated, so ids follow option
        // order.
        selectedOptionIds.clear()

        oneOptionViewModels.filter { oneOptionViewModel -> oneOptionViewModel.selectedStatus }
            .map { oneOptionViewModel -> oneOptionViewModel.oneOptionContentPayload!!.id }.forEach{
                selectedOptionIds!!.add(it!!)
            }
    }
}
