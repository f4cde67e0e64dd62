/*
 * Shares one current-date stream, which starts at creation time and replays its latest date to
 * each new subscriber.
 */
package com.rendatra.kunpeng.support.content

import io.reactivex.subjects.BehaviorSubject
import java.util.Date

class GlobalBuzContext {

  companion object {
    val shared = SingletonHolder.holder
  }

  val currentDate: BehaviorSubject<Date> = BehaviorSubject.createDefault(Date())

  private object SingletonHolder {
    val holder = GlobalBuzContext()
  }
}
