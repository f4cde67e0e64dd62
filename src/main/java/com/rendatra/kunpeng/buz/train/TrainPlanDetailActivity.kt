/*
 * Shows one training class course and its students, built from a ClassCourse that arrives as a
 * Serializable intent extra. onCreate runs initToolbar first because it assigns payload, which the
 * observer, onResume and fetchPlanDetail all read. The ViewModel's detail LiveData feeds both the
 * RecyclerView adapter and two BehaviorSubjects, whose subscriptions write the start and end time
 * text views until ON_DESTROY. Loading is requested through the ViewModel once at creation and
 * through TrainPlanManager at creation and on every onResume.
 */
package com.rendatra.kunpeng.buz.train

import android.content.Intent
import android.os.Bundle
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.LinearLayoutManager
import com.alibaba.sdk.android.man.MANServiceProvider
import com.rendatra.kunpeng.R
import com.rendatra.kunpeng.buz.BaseActivity
import com.rendatra.kunpeng.databinding.ActivityTrainPlanDetailBinding
import com.rendatra.kunpeng.rpc.train.dto.ClassCourse
import com.rendatra.kunpeng.rpc.train.dto.TrainPlanStudentVO
import com.rendatra.kunpeng.support.extension.toKunpengDateString
import com.rendatra.kunpeng.support.train.TrainPlanManager
import com.orhanobut.logger.Logger
import com.uber.autodispose.AutoDispose
import com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider
import io.reactivex.subjects.BehaviorSubject
import java.text.ParsePosition
import java.text.SimpleDateFormat
import java.util.Collections

/**
 * Implements the adapter's click listener so that tapping a student row opens that student's
 * detail screen.
 */
class TrainPlanDetailActivity : BaseActivity(), TrainPlanDetailAdapter.OnClickItemListener {

    /**
     * 视图绑定
     */
    private lateinit var mActivityTrainPlanDetailBinding: ActivityTrainPlanDetailBinding

    /**
     * 培训 ViewModel
     */
    private lateinit var mTrainViewModel: TrainViewModel

    /**
     * 学员详情Adapter
     */
    private lateinit var mTrainPlanDetailAdapter: TrainPlanDetailAdapter

    /**
     * Assigned in initToolbar from the PAYLOAD extra; reading it before then throws
     * UninitializedPropertyAccessException.
     */
    lateinit var payload: ClassCourse

    /**
     * A BehaviorSubject replays its latest value to new subscribers, so the label shows this
     * default text as soon as initObserve subscribes, until the detail supplies a time.
     */
    var startTimeLabel: BehaviorSubject<String> = BehaviorSubject.createDefault("开始时间")
    var endTimeLabel: BehaviorSubject<String> = BehaviorSubject.createDefault("结束时间")

    companion object {
        const val PAYLOAD = "PAYLOAD"
        // The ClassCourse must be Serializable; the activity casts the extra back to a non-null
        // ClassCourse, so launching without it makes that cast throw.
        fun newIntent(activity: FragmentActivity, classCourse: ClassCourse): Intent {
            val intent = Intent(activity, TrainPlanDetailActivity::class.java)
            val bundle = Bundle()
            bundle.putSerializable(PAYLOAD, classCourse)
            intent.putExtras(bundle)
            return intent
        }

    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        /**
         * DataBindingUtil.setContentView() is the same as setContentView(), but returns
         * the binding instead of the root View.
         */
        mActivityTrainPlanDetailBinding = DataBindingUtil.setContentView(this, R.layout.activity_train_plan_detail)

        /**
         * 获取与当前 activity 关联的 ViewModel
         */
        mTrainViewModel = ViewModelProviders.of(this).get(TrainViewModel::class.java)
        // The order matters: payload and the adapter must exist before the observer can fire, and
        // the observer is registered before initData starts loading.
        initToolbar()
        initView()
        initObserve()
        initData()
    }

    private fun initToolbar() {
        payload = intent.getSerializableExtra(PAYLOAD) as ClassCourse


        val toolbar = mActivityTrainPlanDetailBinding.iToolbar.toolbar

        setSupportActionBar(toolbar)

        supportActionBar?.title = payload.className

        supportActionBar?.setDisplayHomeAsUpEnabled(true) //是否添加默认的导航按钮

        supportActionBar?.setDisplayShowHomeEnabled(true) //是否使用默认的导航按钮

    }

    private fun initView() {
        mActivityTrainPlanDetailBinding.tvTaskName.text = "学员列表"
        // Starts with an empty list; rows appear only when the detail LiveData emits.
        mTrainPlanDetailAdapter = TrainPlanDetailAdapter(Collections.emptyList(), this)
        mActivityTrainPlanDetailBinding.rcvTaskDetail.layoutManager = LinearLayoutManager(this)
        mActivityTrainPlanDetailBinding.rcvTaskDetail.adapter = mTrainPlanDetailAdapter
    }

    private fun initData() {

        // Reads the extra again rather than using payload; a null id skips the ViewModel request.
        val classCourse = intent.getSerializableExtra(PAYLOAD) as ClassCourse
        classCourse.id?.let {
            mTrainViewModel.fetchPlanDetail(it)
        }

        fetchPlanDetail()
    }


    private fun initObserve() {
        // AutoDispose ends this subscription at ON_DESTROY, so it never writes to the binding
        // after the activity is destroyed.
        startTimeLabel
            .`as`(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(this, Lifecycle.Event.ON_DESTROY)))
            .subscribe({
                mActivityTrainPlanDetailBinding.tvStartTime.text = it
            }, {
                Logger.w("TrainPlanDetailActivity [startTimeLabel] error: ${it.message}")
            })

        endTimeLabel
            .`as`(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(this, Lifecycle.Event.ON_DESTROY)))
            .subscribe({
                mActivityTrainPlanDetailBinding.tvEndTime.text = it
            }, {
                Logger.w("TrainPlanDetailActivity [endTimeLabel] error: ${it.message}")
            })

        // Each emission replaces the whole student list; null students become an empty list, and a
        // null payload id throws at the !! here.
        mTrainViewModel.detail.observe(this, Observer { planDetail ->
            mTrainPlanDetailAdapter.setDataAndNotifyDataSetChange(
                planDetail.students?.toMutableList() ?: Collections.emptyList(),
                payload.id!!
            )

            // A null classCourse or null start/end time, or a string that doesn't match this
            // pattern, gives null, so that label stays unchanged.
            val format = SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
            // Parsing starts at index 0, and any characters after the seconds field are ignored
            // rather than failing.
            val startTime = planDetail.classCourse?.startTime?.let { format.parse(it, ParsePosition(0)) }
            val endTime = planDetail.classCourse?.endTime?.let { format.parse(it, ParsePosition(0)) }
            if (startTime != null) {
                startTimeLabel.onNext("开始时间 ${startTime.toKunpengDateString()}")
            }

            if (endTime != null) {
                endTimeLabel.onNext("结束时间 ${endTime.toKunpengDateString()}")
            }
        })
    }

    /**
     * Runs after onCreate and again on every return to the foreground, such as coming back from
     * StudentDetailActivity, so the detail is reloaded each time.
     */
    override fun onResume() {
        super.onResume()
        fetchPlanDetail()
        //页面埋点
        val properties = mutableMapOf<String, String>()
        // A null id is written as the text "null" by toString.
        properties["id"] = payload.id.toString()
        // Attaches the course id as a page property to the MAN page-hit tracking for this screen.
        val manService = MANServiceProvider.getService()
        manService.manPageHitHelper.updatePageProperties(properties)
    }

    /**
     * 主动拉取计划详情
     */
    private fun fetchPlanDetail() {
        // A null id skips loading.
        payload.id?.let { TrainPlanManager.instance.loadDetail(it) }
    }

    override fun onClickItem(trainPlanStudentVO: TrainPlanStudentVO, activeIndex: Int, classCourseId: String) {
        // Passes the tapped student, its row index and the class course id that the adapter was
        // given with the list.
        startActivity(StudentDetailActivity.newIntent(this, trainPlanStudentVO, activeIndex, classCourseId))
    }

}
