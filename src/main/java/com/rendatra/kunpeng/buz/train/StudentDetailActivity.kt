/*
 * Shows one student's tabbed detail screen for a class course. It reads the student, the starting
 * tab and the course id from the launching intent, and builds a pager adapter that is given both
 * the student and a stream of updated copies of that student. onCreate must run initToolbar and
 * initView before initData, because initData matches students on payload.studentUserId. onResume
 * uses classCourseId, which is set in initData, so it depends on onCreate having run first.
 */
package com.rendatra.kunpeng.buz.train

import android.content.Intent
import android.os.Bundle
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModelProviders
import com.alibaba.sdk.android.man.MANServiceProvider
import com.rendatra.kunpeng.R
import com.rendatra.kunpeng.buz.BaseActivity
import com.rendatra.kunpeng.databinding.ActivityStudentDetailBinding
import com.rendatra.kunpeng.rpc.train.dto.TrainPlanStudentVO
import com.rendatra.kunpeng.support.train.TrainPlanManager
import com.orhanobut.logger.Logger
import com.uber.autodispose.AutoDispose
import com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider
import io.reactivex.Observable
import io.reactivex.functions.Consumer
import io.reactivex.subjects.BehaviorSubject

/**
 *  学生管理详情
 */
class StudentDetailActivity: BaseActivity() {

    var activeIndex: Int = 0

    lateinit var mActivityStudentDetailBinding: ActivityStudentDetailBinding
    lateinit var mTrainViewModel: TrainViewModel
    lateinit var mStudentClassDetailAdapter: StudentClassDetailAdapter
    lateinit var payload: TrainPlanStudentVO
    /**
     * A BehaviorSubject replays its latest student to each new subscriber, so adapter pages that
     * subscribe after the first emission still get the current value.
     */
    var stu: BehaviorSubject<TrainPlanStudentVO> = BehaviorSubject.create()

    lateinit var classCourseId: String

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        mActivityStudentDetailBinding = DataBindingUtil.setContentView(this, R.layout.activity_student_detail)
        mTrainViewModel = ViewModelProviders.of(this).get(TrainViewModel::class.java)

        initToolbar()
        initView()
        initObserve()
        initData()
    }


    private fun stuPayload(): Observable<TrainPlanStudentVO> {
        // The filter passes every item; it only hands the subject out as a plain Observable, so
        // the adapter cannot push values into it.
        return stu.filter { true }
    }

    private fun initToolbar() {
        payload = intent.getSerializableExtra(STUDENT) as TrainPlanStudentVO
        setSupportActionBar(mActivityStudentDetailBinding.iToolbar.toolbar)
        supportActionBar?.title = payload.studentUserName
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        supportActionBar?.setDisplayShowHomeEnabled(true)
    }

    private fun initView() {
        payload = intent.getSerializableExtra(STUDENT) as TrainPlanStudentVO
        // Falls back to -1 if the extra is missing, but newIntent always sets it.
        activeIndex = intent.getIntExtra(ACTIVE_INDEX, -1)
        mStudentClassDetailAdapter = StudentClassDetailAdapter(stuPayload(), payload, supportFragmentManager)
        mActivityStudentDetailBinding.tabLayout.setupWithViewPager(
                mActivityStudentDetailBinding.vpCourse
        )
        mActivityStudentDetailBinding.vpCourse.adapter = mStudentClassDetailAdapter
        mActivityStudentDetailBinding.vpCourse.currentItem = activeIndex
    }

    private fun initObserve() {

    }

    private fun initData() {
        classCourseId = intent.getStringExtra(CLASS_COURSE_ID)!!
        TrainPlanManager.instance.detail(classCourseId)
                .map {
                    // If no student matches, first throws NoSuchElementException. In RxJava 2, a
                    // null result from map (students null) raises a NullPointerException. Either
                    // error reaches the error consumer below, which only logs it.
                    it.students?.first { s -> s.studentUserId == payload.studentUserId }
                }
                .filter {
                    true
                }
                .`as`(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(this, Lifecycle.Event.ON_DESTROY)))
                .subscribe(Consumer {
                    // Each matching student is pushed to the adapter's stream. The subscription is
                    // disposed at ON_DESTROY.
                    stu.onNext(it!!)
                }, Consumer {
                    Logger.w("StudentDetailActivity [TrainPlanManager.instance.detail] error: ${it.message}")
                })
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, so the course detail is requested again each time the screen comes
        // back to the foreground.
        TrainPlanManager.instance.loadDetail(classCourseId)
        // Tags the page hit with the student's user id as a string under the key "id".
        val params = mutableMapOf(Pair("id", payload.studentUserId.toString()))
        MANServiceProvider.getService().getMANPageHitHelper().updatePageProperties(params)
    }

    companion object {
        const val STUDENT = "STUDENT"
        const val ACTIVE_INDEX = "ACTIVE_INDEX"
        const val CLASS_COURSE_ID = "CLASS_COURSE_ID"

        /**
         * Puts all three extras that onCreate's helpers read, so activities launched through it
         * never hit the -1 tab fallback.
         */
        fun newIntent(activity: FragmentActivity?, trainPlanStudentVO: TrainPlanStudentVO, activeindex: Int, classCourseId: String): Intent {
            val intent = Intent(activity, StudentDetailActivity::class.java)
            val bundle = Bundle()
            bundle.putSerializable(STUDENT, trainPlanStudentVO)
            bundle.putInt(ACTIVE_INDEX, activeindex)
            bundle.putString(CLASS_COURSE_ID, classCourseId)
            intent.putExtras(bundle)
            return intent
        }
    }
}
