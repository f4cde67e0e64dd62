/*
 * Shows a student's training-plan tasks as a vertical list and opens a task's training detail when
 * one is tapped. onCreateView inflates the binding, gets the view model, attaches an empty
 * adapter, then subscribes to the plan stream. Each emitted plan is filtered into a new list that
 * replaces the adapter's data. The subscription is disposed when the view lifecycle reaches
 * ON_DESTROY.
 */
package com.rendatra.kunpeng.buz.train

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.LinearLayoutManager

import com.rendatra.kunpeng.buz.schedule.VerticalTaskAdapter
import com.rendatra.kunpeng.databinding.FragmentTrainPlanBinding
import com.rendatra.kunpeng.rpc.calendar.dto.CalendarItem
import com.rendatra.kunpeng.rpc.train.dto.TrainPlanStudentVO
import com.rendatra.kunpeng.rpc.train.dto.TrainPlanTaskItemVO
import com.uber.autodispose.AutoDispose
import com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider

import com.orhanobut.logger.Logger

import io.reactivex.Observable

import java.util.ArrayList
import java.util.Collections

class StudentClassDetailFragment(
        // 培训计划详情; null in a page the system recreates, which reads its activity's student
        private val payload: Observable<TrainPlanStudentVO>? = null,
        private val stu: TrainPlanStudentVO? = null,
        isTeacher: Boolean = false,
        isDone: Boolean = false
) : Fragment(), VerticalTaskAdapter.OnClickItemListener {

    // Kept in the arguments, which the system hands to the page it recreates (no-arg constructor).
    init { arguments = Bundle().apply { putBoolean("isTeacher", isTeacher); putBoolean("isDone", isDone) } }
    private val isTeacher get() = requireArguments().getBoolean("isTeacher")
    private val isDone get() = requireArguments().getBoolean("isDone")

    lateinit var mFragmentTrainPlanBinding: FragmentTrainPlanBinding
    lateinit var taskAdapter: VerticalTaskAdapter<TrainPlanTaskItemVO>
    private lateinit var mTrainPlanViewModel: TrainPlanViewModel

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        mFragmentTrainPlanBinding = FragmentTrainPlanBinding.inflate(inflater)
        mTrainPlanViewModel = ViewModelProviders.of(this).get(TrainPlanViewModel::class.java)

        initView()
        initObsever()
        initData()
        return mFragmentTrainPlanBinding.root
    }

    private fun initView() {
        // The list starts empty and is filled only when the plan stream emits, so it stays blank
        // until then.
        taskAdapter = VerticalTaskAdapter(Collections.emptyList(), this)
        mFragmentTrainPlanBinding.rcvPlan.layoutManager = LinearLayoutManager(activity)
        mFragmentTrainPlanBinding.rcvPlan.adapter = taskAdapter
    }

    /**
     * When no payload was passed to the constructor, the host must be a StudentDetailActivity, or
     * this cast throws.
     */
    private fun initData() {
        (payload ?: (requireActivity() as StudentDetailActivity).stu).filter { true }
                .map {
                    val outPlan = ArrayList<TrainPlanTaskItemVO>()

                    // A plan with null taskItems maps to an empty list, which clears whatever the
                    // adapter showed before.
                    if (it.taskItems != null) {
                        it.taskItems!!.forEach {
                            // Teachers see every teacher-check item whatever its done state.
                            // Students see only non-teacher-check items whose done state equals
                            // isDone. For example, with isTeacher=false and isDone=true, an item
                            // with done=true and teacherCheck=false is kept, while one with
                            // done=false is dropped.
                            if (isTeacher) {
                                if (it.isTeacherCheckItem() == isTeacher) {
                                    outPlan.add(it)
                                }
                            } else {
                                if ((it.isDone() == isDone) && (it.isTeacherCheckItem() == isTeacher)) {
                                    outPlan.add(it)
                                }
                            }
                        }
                    }

                    outPlan
                }
                .`as`(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(viewLifecycleOwner, Lifecycle.Event.ON_DESTROY)))
                .subscribe(
                        {
                            // Replaces the whole list on each emission rather than appending to
                            // it.
                            taskAdapter.setDataAndNotifyDataSetChange(it)
                        },
                        {
                            // Errors are only logged, so the list keeps its previous content.
                            Logger.w("StudentClassDetailFragment [initData payload] error: " + it.message)
                        }
                )
    }

    private fun initObsever() {
    }

    /**
     * The tapped item must be a TrainPlanTaskItemVO, or the cast throws.
     */
    override fun onClickItem(data: Any) {
        val bean = data as TrainPlanTaskItemVO
        val item = CalendarItem()
        // schedulerIdString fills both id and calendarId, while the task's own idString goes into
        // payloadId.
        item.id = bean.schedulerIdString
        item.title = bean.title
        item.calendarId = bean.schedulerIdString
        item.startTime = bean.startTime
        item.endTime = bean.endTime
        item.payloadId = bean.idString
        // The last argument is the negation of isTeacher, so a teacher passes false.
        startActivity(TrainDetailActivity.newIntent(activity, item, !isTeacher))
    }
}
