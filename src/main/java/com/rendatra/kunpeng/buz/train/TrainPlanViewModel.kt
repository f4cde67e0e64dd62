/*
 * Loads training plans from TrainPlanManager into LiveData that the screen observes, logging
 * failures instead of surfacing them.
 */
package com.rendatra.kunpeng.buz.train

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.rendatra.kunpeng.rpc.train.dto.ClassCourse
import com.rendatra.kunpeng.support.train.TrainPlanManager
import com.orhanobut.logger.Logger

class TrainPlanViewModel : ViewModel() {

    /**
     * Receives a copy of each loaded list; an error leaves the previous value in place.
     */
    var plans: MutableLiveData<MutableList<ClassCourse>> = MutableLiveData()

    fun list() {
        TrainPlanManager.instance.list()
            .subscribe({ l ->
                plans.value = l.toMutableList()
            }, { t ->
                Logger.w("TrainPlanViewModel [list] error: ${t.message}")
            })
    }
}
