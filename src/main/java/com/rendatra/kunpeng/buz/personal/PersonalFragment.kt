/*
 * Builds the personal profile screen. onCreateView inflates the binding, gets the
 * PersonalViewModel scoped to this fragment and gives the layout an EventListener for its click
 * bindings. It then sets the version label, observes the model's profile LiveData to show the user
 * name, and asks the model to load the profile. The listener handles logout and opens the
 * password-change and privacy-policy screens.
 */
package com.rendatra.kunpeng.buz.personal

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import com.rendatra.kunpeng.R
import com.rendatra.kunpeng.buz.PrivatePolicyActivity
import com.rendatra.kunpeng.buz.SplashActivity
import com.rendatra.kunpeng.buz.user.ChangePasswordActivity
import com.rendatra.kunpeng.databinding.FragmentPersonalBinding
import com.rendatra.kunpeng.rpc.auth.dto.MyProfile
import com.rendatra.kunpeng.support.cache.AppCache
import com.rendatra.kunpeng.support.store.DiskConfigStorage
import com.rendatra.kunpeng.support.token.GlobalContextManager

class PersonalFragment : Fragment() {

    private lateinit var mPersonalViewModel: PersonalViewModel
    private lateinit var mFramgmentPersonalBinding: FragmentPersonalBinding
    private lateinit var mEventListener: EventListener


    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        mFramgmentPersonalBinding = FragmentPersonalBinding.inflate(inflater)
        mPersonalViewModel = ViewModelProviders.of(this).get(PersonalViewModel::class.java)
        mEventListener = EventListener()
        // Lets LiveData-bound expressions in the layout update with this fragment's lifecycle.
        mFramgmentPersonalBinding.lifecycleOwner = this
        mFramgmentPersonalBinding.eventListener = mEventListener
        this.initView()
        // The observer is registered before initData starts the load. LiveData still delivers the
        // latest value to an observer once it becomes active.
        this.initObsever()
        this.initData()
        return mFramgmentPersonalBinding.root
    }


    private fun initView() {
        mFramgmentPersonalBinding.tvVersion.text = "V1.0.10"
    }

    private fun initData() {
        mPersonalViewModel.loadMyProfile()
        mFramgmentPersonalBinding.ivAvatar.setImageDrawable(resources.getDrawable(R.drawable.ic_my_logo))
    }


    private fun initObsever() {
        // With the fragment as owner, updates stop when it is destroyed. Each profile that arrives
        // replaces the shown name.
        mPersonalViewModel.myProfile.observe(this, Observer<MyProfile> { myProfile ->
            mFramgmentPersonalBinding.tvUserName.text = myProfile.name
        })
    }

    /**
     * Each method takes a View so the layout's click bindings can call it directly.
     */
    open inner class EventListener {
        /**
         * Clears the in-memory cache and the "global_context" disk entry, then sends LOGOUT on
         * both auth subjects so their subscribers react. Only after that does it return to the
         * splash screen and finish the host activity.
         */
        fun logout(view: View) {
            AppCache.clearCache()
            DiskConfigStorage.shared.clearCache(arrayOf("global_context"))
            GlobalContextManager.getInstance().authVariableSubject.onNext(GlobalContextManager.AuthStatus.LOGOUT)
            GlobalContextManager.getInstance().authStatusSubject.onNext(GlobalContextManager.AuthStatus.LOGOUT)
            startActivity(Intent(activity, SplashActivity::class.java))
            activity!!.finish()
        }

        fun changePwd(view: View) {
            startActivity(Intent(activity, ChangePasswordActivity::class.java))
        }

        fun privatePolicy(view: View) {
            startActivity(Intent(activity, PrivatePolicyActivity::class.java))
        }

    }
}
