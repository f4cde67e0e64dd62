package com.rendatra.kunpeng.buz.personal

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.rendatra.kunpeng.rpc.auth.dto.MyProfile
import com.rendatra.kunpeng.support.token.GlobalContextManager
import com.orhanobut.logger.Logger

class PersonalViewModel : ViewModel() {

    /**
     * Holds the latest profile from the global subject; empty until the subject emits.
     */
    var myProfile: MutableLiveData<MyProfile> = MutableLiveData()

    fun loadMyProfile() {
        // The filter passes every item. Each call adds a subscription that is never disposed, so
        // repeated loads stack subscribers.
        GlobalContextManager.getInstance().globalMyProfileSubject.filter { true }
                .subscribe({
                    myProfile.value = it
                }, {
                    Logger.w("PersonalViewModel [loadMyProfile] error: ${it.message}")
                })
    }

}
