/*
 * Pages three StudentClassDetailFragments that share one payload stream and one student and differ
 * only in two boolean flags. Their titles are completed, incomplete and awaiting assessment.
 */
package com.rendatra.kunpeng.buz.train

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter
import com.rendatra.kunpeng.rpc.train.dto.TrainPlanStudentVO
import io.reactivex.Observable

/**
 * 学员班级详情的分页适配器
 */
class StudentClassDetailAdapter(payload: Observable<TrainPlanStudentVO>, stu: TrainPlanStudentVO, fm: FragmentManager) :
    FragmentPagerAdapter(fm) {

    private val mTitles = arrayOf("已完成","未完成","待考核")

    var fragments:MutableList<Fragment> = ArrayList()

    init {
        // All three fragments are created up front. Their order must match mTitles, because both
        // are indexed by position.
        fragments.add(StudentClassDetailFragment(payload,stu,false,true))
        fragments.add(StudentClassDetailFragment(payload,stu,false,false))
        fragments.add(StudentClassDetailFragment(payload,stu,true,false))
    }

    override fun getItem(position: Int): Fragment {
        return fragments[position]
    }

    override fun getCount(): Int {
        // The count comes from mTitles, so fragments must have at least as many entries.
        return mTitles.size
    }

    override fun getPageTitle(position: Int): CharSequence? {
        return mTitles[position]
    }
}
