/*
 * Formats dates as numeric day ids, Chinese weekday and time-of-day labels, and date or
 * day-boundary strings. All of them use the device's default time zone except weekDay, which reads
 * its fields in Asia/Shanghai.
 */
package com.rendatra.kunpeng.support.extension

import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.TimeZone

internal fun Date.dimDateId(): Int {
  val calendar = Calendar.getInstance()
  calendar.time = this
  // Packs year, month and day into one decimal number shaped yyyyMMdd; MONTH is zero-based, hence
  // the +1.
  return calendar.get(Calendar.YEAR) * 10000 + (calendar.get(Calendar.MONTH) + 1) * 100 + calendar.get(Calendar.DAY_OF_MONTH)
}

internal fun Date.weekDay(): String {
  val mWeek = arrayListOf("周日","周一","周二","周三","周四","周五","周六")
  val calendar = Calendar.getInstance(TimeZone.getTimeZone("Asia/Shanghai"))
  calendar.time = this
  val week = calendar.get(Calendar.WEEK_OF_MONTH)
  // DAY_OF_WEEK runs from 1 for Sunday to 7 for Saturday, so subtracting 1 indexes the list.
  return mWeek[calendar[Calendar.DAY_OF_WEEK] - 1]
}

internal fun Date.localTimeDesc(): String {
  val c = Calendar.getInstance()
  c.time = this
  val hour = c.get(Calendar.HOUR_OF_DAY)
  val minute = c.get(Calendar.MINUTE)

  var min = if (minute > 0)
    minute.toString() + "分"
  else
    ""
  // Half past is written as 半 instead of a minute count, and zero minutes add no minute text.
  if (minute == 30) {
    min = "半"
  }

  if (hour < 12)
    return "上午$hour" + "点" + min
  else if (hour == 12)
    return "中午$hour" + "点" + min
  else
    return "下午" + (hour-12) + "点" + min
}

internal fun Date.toKunpengDateString(): String {
  return SimpleDateFormat("yyyy-MM-dd").format(this)
}

internal fun Date.startString(): String {
  return SimpleDateFormat("yyyy-MM-dd 00:00:00").format(this)
}

internal fun Date.endString(): String {
  return SimpleDateFormat("yyyy-MM-dd 23:59:59").format(this)
}

internal fun Date.toKunpengDateTimeString(): String {
  return SimpleDateFormat("yyyy年MM月dd日 ").format(this) + localTimeDesc()
}
