/*
 * Empty ViewModel that ScheduleListFragment obtains scoped to itself.
 */
package com.rendatra.kunpeng.buz.schedule

import androidx.lifecycle.ViewModel

class ScheduleListViewModel: ViewModel() {

}
