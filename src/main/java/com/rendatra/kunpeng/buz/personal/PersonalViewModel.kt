package com.rendatra.kunpeng.buz.personal

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.rendatra.kunpeng.rpc.auth.dto.MyProfile
import com.rendatra.kunpeng.support.token.GlobalContextManager
import com.orhanobut.logger.Logger
import io.reactivex.disposables.Disposable

class PersonalViewModel : ViewModel() {

    /**
     * Holds the latest profile from the global subject; empty until the subject emits.
     */
    var myProfile: MutableLiveData<MyProfile> = MutableLiveData()

    private var myProfileDisposable: Disposable? = null

    fun loadMyProfile() {
        // The filter passes every item. Each call disposes the previous call's subscription, and
        // onCleared the last one, so repeated loads keep one subscriber.
        myProfileDisposable?.dispose()
        myProfileDisposable = GlobalContextManager.getInstance().globalMyProfileSubject.filter { true }
                .subscribe({
                    myProfile.value = it
                }, {
                    Logger.w("PersonalViewModel [loadMyProfile] error: ${it.message}")
                })
    }

    override fun onCleared() {
        myProfileDisposable?.dispose()
    }

}
