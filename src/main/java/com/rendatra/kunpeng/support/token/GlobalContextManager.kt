/*
 * Holds the app's login state and token, restores it from disk at start-up and runs the work that
 * follows a login or logout. Every GlobalContext pushed into globalContextSubject is saved and
 * turned into a LOGIN or LOGOUT on authStatusSubject, which is copied to authVariableSubject. Each
 * LOGIN there fetches the IM account, the default organization and the user's profile. These lead
 * to an IM login, a published OrganizationContext and a published profile that sets a push alias,
 * and each LOGOUT removes a push alias. initialize and auth only push contexts, while
 * validatedToken and changePassword read the resulting state.
 */
package com.rendatra.kunpeng.support.token

import android.text.TextUtils

import com.alibaba.sdk.android.man.MANService
import com.alibaba.sdk.android.man.MANServiceProvider
import com.alibaba.sdk.android.push.CommonCallback
import com.alibaba.sdk.android.push.noonesdk.PushServiceFactory
import com.rendatra.kunpeng.buz.data.remote.AuthService
import com.rendatra.kunpeng.buz.data.remote.ImService
import com.rendatra.kunpeng.rpc.auth.api.ProfileService
import com.rendatra.kunpeng.rpc.auth.dto.ChangePasswordRequest
import com.rendatra.kunpeng.rpc.auth.dto.ChangePasswordResult
import com.rendatra.kunpeng.rpc.auth.dto.MyProfile
import com.rendatra.kunpeng.rpc.auth.dto.UserName
import com.rendatra.kunpeng.rpc.organization.api.OrganizationService
import com.rendatra.kunpeng.rpc.organization.dto.Organization
import com.rendatra.kunpeng.support.cache.AppCache
import com.rendatra.kunpeng.support.http.HttpClient
import com.rendatra.kunpeng.support.store.DiskConfigStorage
import com.google.gson.Gson
import com.google.gson.annotations.SerializedName
import com.google.gson.reflect.TypeToken
import com.netease.nim.uikit.api.NimUIKit
import com.netease.nimlib.sdk.RequestCallback
import com.netease.nimlib.sdk.auth.LoginInfo
import com.orhanobut.logger.Logger

import io.reactivex.Maybe
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.BehaviorSubject
import io.reactivex.subjects.ReplaySubject

import java.io.Serializable

import org.json.JSONObject

class GlobalContextManager {

    /**
     * The request services are obtained once, when the manager is built, and shared by every
     * method below.
     */
    val authService= HttpClient.getService<AuthService>(AuthService::class.java)

    val imService= HttpClient.getService<ImService>(ImService::class.java)

    val profileService= HttpClient.getService<ProfileService>(ProfileService::class.java)

    val organizationService= HttpClient.getService<OrganizationService>(OrganizationService::class.java)

    /**
     * Holds the latest profile fetched after a login, and each new value also registers a push
     * alias.
     */
    val globalMyProfileSubject=BehaviorSubject.create<MyProfile>()

    /**
     * Latest organization context. changePassword waits on its first value, and as a
     * BehaviorSubject it hands an already published one to a new subscriber at once.
     */
    val organizationContextSubject=BehaviorSubject.create<OrganizationContext>()

    /**
     * Source of the login state: each value pushed here is saved to disk and decides between LOGIN
     * and LOGOUT.
     */
    val globalContextSubject= BehaviorSubject.create<GlobalContext>()

    /**
     * Replays only the last token to late subscribers. It has no starting value, so nothing
     * arrives before the first context that carries a token.
     */
    val globalTokenSubject= ReplaySubject.createWithSize<AppToken>(1)

    /**
     * Starts at LOADING, so validatedToken holds back its subscribers until initialize or auth has
     * published a context.
     */
    val authStatusSubject= BehaviorSubject.createDefault<AuthStatus>(AuthStatus.LOADING)

    /**
     * Mirror of authStatusSubject, fed by its subscription in initObservable, and every login and
     * logout reaction listens here. Because the source replays its current value, the mirror's
     * first value is LOADING.
     */
    val authVariableSubject= BehaviorSubject.create<AuthStatus>()



    /**
     * The subscriptions are wired here, before any method can push a context, so every emission
     * passes through them.
     */
    constructor() {
        initObservable()
    }

    /**
     * Holds the shared manager, which is created the first time the holder is accessed.
     */
    private object SingletonHolder {
        internal val holder= GlobalContextManager()
    }


    companion object {
        /**
         * instance and getInstance return the same manager object, and changePassword goes through
         * it as well.
         */
        @JvmField val instance = SingletonHolder.holder
        fun getInstance() = instance

        class OrganizationContext : Serializable{

            var organizationId:Long?=null

        }

        /**
         * Token response from the auth server. The SerializedName keys let Gson fill it from the
         * snake_case response and reuse the same keys when the context is saved to disk.
         */
        class AppToken:Serializable{

            @SerializedName("access_token")
            var accessToken:String?=null

            @SerializedName("token_type")
            var tokenType:String?=null

            @SerializedName("refresh_token")
            var refreshToken:String?=null

            @SerializedName("expires_in")
            var expiresIn:Long?=null

            @SerializedName("scope")
            var scope:String?=null

        }

        /**
         * Whole login state as saved under global_context, where a null appToken means logged out.
         */
        class GlobalContext:Serializable{

            var appToken: AppToken?=null

            var organizationContext: OrganizationContext?=null


        }

    }

    enum class AuthStatus{
        LOGIN,
        LOGOUT,
        LOADING

    }

    /**
     * Each LOGIN reaching authVariableSubject starts three separate request chains, each run on a
     * new thread with its result handled on the main thread.
     */
    private fun initObservable() {

        authVariableSubject.filter{
            element->element.equals(AuthStatus.LOGIN)
        }.flatMap{
            imService.requestMy()
                    .subscribeOn(Schedulers.newThread())
                    .flatMapMaybe<com.rendatra.kunpeng.rpc.im.dto.UserAccount>{
                        var result:com.rendatra.kunpeng.rpc.im.dto.UserAccount?=null
                        // The second comparison adds nothing, because only an exact 200 reaches
                        // the body parsing. Any other status gives no account, so this login skips
                        // the IM login.
                        if(it.code()==200&&it.code()<300){
                            // The account sits in a data field of the response object, and the
                            // text of that field is parsed again by Gson.
                            val json= JSONObject(it.body()?.string())
                            result= Gson().fromJson<com.rendatra.kunpeng.rpc.im.dto.UserAccount>(json.getString("data"), com.rendatra.kunpeng.rpc.im.dto.UserAccount::class.java)
                        }
                        result?.let { Maybe.just(it) } ?: Maybe.empty()
                    }.filter{true}.toObservable()

        }.filter{
            true
        }.subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({user->
                    val loginInfo= LoginInfo(user.accid, user.token)
                    // Logs in to the IM SDK with the account's accid and token. Only a success
                    // saves the account as JSON in AppCache, and failures are just printed.
                    NimUIKit.login(loginInfo, object : RequestCallback<LoginInfo> {
                        override fun onSuccess(param: LoginInfo) {
                            println("param = $param")

                            val json=Gson().toJson(user)
                            AppCache.userAccount = json

                        }

                        override fun onFailed(code: Int) {
                            println("param = $code")
                        }

                        override fun onException(exception: Throwable) {
                            println("param = $exception")
                        }
                    })
                }){
                    Logger.w("GlobalContextManager.initObservable [imService.requestMy()] error ${it.message}")
                }


        // On each LOGIN the default organization is fetched and published as an
        // OrganizationContext. A missing organization (any other status, or null data) still emits
        // a context, with a null id.
        authVariableSubject.filter{
            element->element.equals(AuthStatus.LOGIN)
        }.flatMap{
            organizationService.requestDefault()
                    .subscribeOn(Schedulers.newThread())
                    .map{
                        var result:Organization?=null
                        if(it.code()==200&&it.code()<300){
                            // As with the IM account, the organization is read from the data field
                            // of the response object.
                            val json=JSONObject(it.body()?.string())
                            result=Gson().fromJson(json.getString("data"), Organization::class.java)
                        }
                        result ?: Organization()
                    }.filter{true}.toObservable()

        }.filter{
            true
        }.subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    val organizationContext= OrganizationContext()
                    organizationContext.organizationId = it?.id
                    organizationContextSubject.onNext(organizationContext)
                }){
                    Logger.w("GlobalContextManager.initObservable [organizationService.requestDefault()] error:${it.message}")
                }

        authVariableSubject.filter{
            element->element.equals(AuthStatus.LOGIN)
        }.flatMap{
            profileService.requestMyProfile()
                    .subscribeOn(Schedulers.newThread())
                    .flatMapMaybe<MyProfile>{
                        var profile:MyProfile?=null
                        if(it.code()==200&&it.code()<300){
                            // Unlike the two calls above, the profile body is parsed as a whole,
                            // with no data wrapper.
                            profile=Gson().fromJson(it.body()?.string(), MyProfile::class.java)
                        }
                        // Any other status gives no profile, so this login publishes none.
                        profile?.let { Maybe.just(it) } ?: Maybe.empty()
                    }.filter{true}.toObservable()
        }.filter{
            true
        }.subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    val manService: MANService = MANServiceProvider.getService()
                    // Reports the user's name and id to the analytics service before the profile
                    // is published.
                    manService.getMANAnalytics().updateUserAccount(it.name,it.id.toString())
                    globalMyProfileSubject.onNext(it)
                }){
                    Logger.w("GlobalContextManager.initObservable [profileService.requestMyProfile()] error: ${it.message}")
                }

        globalContextSubject.subscribe(
                {
                   it?.let{
                       // Every non-null context is saved, even one without a token, so a logout
                       // also survives a restart.
                       DiskConfigStorage.shared.set("global_context", Gson().toJson(it))
                       val appToken=it.appToken
                       if(appToken!=null){
                           globalTokenSubject.onNext(appToken)
                           // The guard keeps a repeated LOGIN out. Republishing a context that
                           // still has a token, as auth does, therefore does not rerun the IM,
                           // organization and profile requests.
                           if(authStatusSubject.value != AuthStatus.LOGIN){
                               authStatusSubject.onNext(AuthStatus.LOGIN)
                           }

                       }else{
                           if(authStatusSubject.value != AuthStatus.LOGOUT){
                               authStatusSubject.onNext(AuthStatus.LOGOUT)
                           }
                           // The cache is cleared on every token-less context, even when the
                           // status is already LOGOUT.
                           AppCache.clearCache()
                       }
                   }
                }){
                    Logger.w("GlobalContextManager [globalContextSubject DiskConfigStorage] error: ${it.message}")
                }

        // Subscribing replays the current status at once, so LOADING is the first value the mirror
        // receives.
        authStatusSubject.subscribe({
            authVariableSubject.onNext(it)
        }){
            Logger.w("GlobalContextManager [authStatusSubject.subscribe] error: ${it.message}")
        }

        //push alias
        globalMyProfileSubject.filter { true }.subscribe({
            // Each published profile registers its id, as text, as the push alias.
            val mCloudPushService = PushServiceFactory.getCloudPushService()
            mCloudPushService.addAlias(it.id.toString(),object : CommonCallback{
                override fun onSuccess(p0: String?) {
                     Logger.e("GlobalContextManager [addPushAlias] success: ",p0)
                }

                override fun onFailed(p0: String?, p1: String?) {
                    Logger.e("GlobalContextManager [addPushAlias] error: ",p0,p1)
                }

            })
        }){
            Logger.w("GlobalContextManager [addPushAlias] error: ${it.message}")
        }


        authVariableSubject.filter { element->element.equals(AuthStatus.LOGOUT) }.subscribe({

            val mCloudPushService = PushServiceFactory.getCloudPushService()
            // Each LOGOUT asks the push service to remove an alias, passing null instead of an id.
            mCloudPushService.removeAlias(null,object : CommonCallback{
                override fun onSuccess(p0: String?) {
                    Logger.d("GlobalContextManager [removePushAlias] success: ",p0)
                }

                override fun onFailed(p0: String?, p1: String?) {
                    Logger.e("GlobalContextManager [removePushAlias] error: ",p0,p1)
                }// 移除别名

            })


        }){
            Logger.w("GlobalContextManager.initObservable [push remove alias] error:${it.message}")
        }

    }

    /**
     * Every path below ends with one published context once any server check has finished, and
     * that context's token decides the first LOGIN or LOGOUT.
     */
    fun initialize(){

        val globalConfig= DiskConfigStorage.shared.syncGet("global_context")
        if(globalConfig==null){
            globalContextSubject.onNext(GlobalContext())
        }else {
            // The stored value is turned back into JSON and parsed again, so Gson yields a
            // GlobalContext from whatever object syncGet returned.
            val globalContext=Gson().fromJson(Gson().toJson(globalConfig), GlobalContext::class.java)
            val token=globalContext.appToken?.accessToken
            // A null or empty access token skips the server check and publishes an empty context,
            // which leads to LOGOUT.
            if(TextUtils.isEmpty(token)){
                globalContextSubject.onNext(GlobalContext())
            }else{
                authService.checkToken(token!!)
                        .subscribeOn(Schedulers.newThread())
                        .observeOn(AndroidSchedulers.mainThread())
                        .retry(3)
                        .subscribe({
                            // Only an exact 200 keeps the token as it is, and 401 tries a refresh.
                            // Any other status, for example 500 or 204, also publishes the stored
                            // context unchanged, so the user stays logged in.
                            if(it.code()==200&&it.code()<300){
                                globalContextSubject.onNext(globalContext)

                            }else if(it.code()==401){

                                // The refresh token is exchanged for a new AppToken, which
                                // replaces the old one in the same context before that context is
                                // published and saved.
                                val refreshToken=globalContext.appToken?.refreshToken
                                if(!TextUtils.isEmpty(refreshToken)){
                                    refreshToken(refreshToken!!).subscribe(
                                            {
                                                globalContext.appToken=it
                                                globalContextSubject.onNext(globalContext)
                                            },{
                                                // A failed refresh drops the token, which leads to
                                                // LOGOUT.
                                                globalContext.appToken=null
                                                globalContextSubject.onNext(globalContext)
                                            }
                                    )
                                }else{
                                    // Without a refresh token the context is published token-less,
                                    // which gives LOGOUT.
                                    globalContext.appToken=null
                                    globalContextSubject.onNext(globalContext)
                                }

                            }else{
                                globalContextSubject.onNext(globalContext)
                            }
                        }){
                            // An error left after the retries drops the token, so start-up ends in
                            // LOGOUT rather than staying at LOADING.
                            globalContext.appToken=null
                            globalContextSubject.onNext(globalContext)
                            Logger.w("GlobalContextManager [DiskConfigStorage global_context] error: ${it.message}")
                        }
            }

        }

    }

    internal
    /**
     * Sends the refresh_token grant. Any 2xx status yields the body as the new token, and any
     * other status fails the Single, which initialize treats as a lost login.
     */
    fun refreshToken(refreshToken:String):Single<AppToken>{
        return authService.refreshToken("refresh_token", refreshToken)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .flatMap{
                    if(it.code()>=200&&it.code()<300){
                        Single.just(it.body())
                    }else{
                        Single.error(RuntimeException("refreshTokenError"))
                    }
                }
    }

    /**
     * Emits the current status at once and every later one, but skips LOADING, so a subscriber
     * hears nothing until the first context is resolved. The guards in initObservable already keep
     * the same status from being emitted twice in a row.
     */
    fun validatedToken():Observable<AuthStatus>{
        return authStatusSubject.filter{
            true
        }.filter {
            !it.equals(AuthStatus.LOADING)
        }
    }

    /**
     * Logs in with the password grant, sending the UserName as a JSON string. A 2xx body is parsed
     * as an AppToken, any other status fails the Single, and nothing is sent until the caller
     * subscribes.
     */
    fun auth(username:UserName,password:String): Single<AppToken>{

        val jsonUsername=Gson().toJson(username)
        return authService.auth("password", jsonUsername, password)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .flatMap {
                    if(it.code()>=200&&it.code()<300){
                        Single.just(Gson().fromJson(it.body()?.string(), AppToken::class.java))
                    }else{
                        Single.error(RuntimeException("error"))
                    }
                }
                .map {
                    // The token is stored in the current context and republished, which saves it
                    // and moves the status to LOGIN. If no context has been published yet, the
                    // token is only returned to the caller.
                    val globalContext=globalContextSubject.value
                    if(globalContext!=null){
                        globalContext.appToken=it
                        globalContextSubject.onNext(globalContext)
                    }
                    it
                }

    }

    /**
     * Waits for an organization context and then sends the request once.
     */
    fun changePassword(request:ChangePasswordRequest):Observable<ChangePasswordResult>{
           // If no organization context has been published yet, the request waits until a login
           // publishes one, and take(1) stops later contexts from sending it again.
           return getInstance().organizationContextSubject
                    .filter{true}.take(1)
                    .flatMap{
                        profileService.changePassword(request)
                                .filter{true}
                                .toObservable()
                    }.subscribeOn(Schedulers.newThread())
            .observeOn(AndroidSchedulers.mainThread())
            .flatMap {
                // A 2xx body is parsed as a ChangePasswordResult. Any other status throws, and the
                // throw reaches the subscriber as an error.
                if (it.code()in 200..299){
                    val respData=Gson().fromJson<ChangePasswordResult>(it.body()?.string(),object :TypeToken<ChangePasswordResult>(){}.type)
                    respData?.let { result -> Observable.just(result) }
                }else{
                    throw Throwable("网络异常")
                }

            }


    }

}
