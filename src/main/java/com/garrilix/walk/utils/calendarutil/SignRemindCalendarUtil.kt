/*
 * Creates and checks a week of twice-daily calendar reminders once calendar permissions are
 * granted. checkCalendarPermission is the entry point. It reads the WRITE_CALENDAR and
 * READ_CALENDAR grants, then on an IO thread either schedules reminders (scheduleRemind then
 * emitRemindStatus) or checks them (checkRemindStatus then emitCheckStatus). Each path delivers a
 * Boolean back on the main thread. Results leave through the callBack field, an EventBus post, or
 * a toast when calendar access fails. The shown code reaches the calendar only through
 * RemindNotifier, keyed by repeated title literals, so each title must stay identical everywhere
 * it appears.
 */
package com.garrilix.walk.utils.calendarutil

import android.Manifest
import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.content.pm.PackageManager
import androidx.core.content.ContextCompat
import com.garrilix.common.bean.SignCalendarRemindEvent
import io.reactivex.Observable
import io.reactivex.ObservableEmitter
import io.reactivex.ObservableOnSubscribe
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import java.util.Calendar
import org.greenrobot.eventbus.EventBus
import com.garrilix.common.helper.ToastHelper
import com.garrilix.common.utils.TimeUtils

/**
 * 签到后设置系统日历提醒：从当天起连续7天，每天9:30和20:30各添加一条提现提醒。
 */
class SignRemindCalendarUtil {

    /**
     * Receives 1 after reminders are written and both titles are found, and 0 when either calendar
     * permission is not granted. It defaults to a no-op, so results are dropped until setCallBack
     * is called.
     */
    private var callBack: ((success: Int) -> Unit) = {}

    /**
     * Replaces the single listener; only the most recently set one is invoked.
     */
    fun setCallBack(callBack: ((success: Int) -> Unit)) {
        this.callBack = callBack
    }

    @SuppressLint("CheckResult")
    private fun scheduleRemind(context: Context) {
        // The emitter runs on an IO thread because emitRemindStatus performs 14 addReminder calls
        // plus lookups. The subscriber runs on the main thread, where the callback and toast are
        // invoked.
        Observable.create(ObservableOnSubscribe<Boolean> {
            emitRemindStatus(context, it)
        }).subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe {
                // False is treated as lost calendar access: it shows the permission toast instead
                // of calling back.
                if (it) {
                    callBack.invoke(1)
                } else {
                    showCalendarPermissionTip(context)
                }
            }
    }

    @SuppressLint("CheckResult")
    fun checkCalendarPermission(mContext: Activity, schedule: Boolean) {
        // A RuntimeException from either permission check ends the method with no callback, toast
        // or event, so a caller waiting on callBack hears nothing.
        val writeCalendarResult = try {
            ContextCompat.checkSelfPermission(mContext, Manifest.permission.WRITE_CALENDAR)
        } catch (e: RuntimeException) {
            e.printStackTrace()
            return
        }
        val readCalendarResult = try {
            ContextCompat.checkSelfPermission(mContext, Manifest.permission.READ_CALENDAR)
        } catch (e: RuntimeException) {
            e.printStackTrace()
            return
        }

        // Both permissions must be granted. If either is missing, the callback gets 0 on the
        // calling thread and no calendar work starts.
        if (writeCalendarResult == PackageManager.PERMISSION_GRANTED
            && readCalendarResult == PackageManager.PERMISSION_GRANTED
        ) {
            // The schedule flag picks the path: true writes reminders and false runs the status
            // check. Both re-check access through RemindNotifier on the IO thread before starting.
            Observable.create(ObservableOnSubscribe<Boolean> {
                if (schedule) {
                    if (RemindNotifier.hasCalendarPermission(mContext)) {
                        // scheduleRemind starts its own Observable and returns at once, so the
                        // true emitted next only means scheduling began; its outcome arrives
                        // through scheduleRemind's own subscriber.
                        scheduleRemind(mContext)
                        it.onNext(true)
                    } else {
                        it.onNext(false)
                    }
                } else {
                    if (RemindNotifier.hasCalendarPermission(mContext)) {
                        checkRemindStatus(mContext)
                        it.onNext(true)
                    } else {
                        it.onNext(false)
                    }
                }
            }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe {
                    // Only a failed access check is handled here; success is reported by the
                    // nested chain started above.
                    if (!it) {
                        showCalendarPermissionTip(mContext)
                    }
                }
        } else {
            callBack.invoke(0)
        }
    }

    @SuppressLint("CheckResult")
    private fun checkRemindStatus(context: Context?) {
        // A null context returns silently without posting any event or toast.
        if (context == null) {
            return
        }
        Observable.create(ObservableOnSubscribe<Boolean> {
            emitCheckStatus(context, it)
        }).subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe {
                if (it) {
                    // A SignCalendarRemindEvent carrying false is posted on the default EventBus
                    // from the main thread when the check succeeds.
                    EventBus.getDefault().post(SignCalendarRemindEvent(false))
                } else {
                    showCalendarPermissionTip(context)
                }
            }
    }

    private fun showCalendarPermissionTip(context: Context) {
        // Shows one fixed message through ToastHelper; every failed-access case in this class ends
        // here.
        ToastHelper.showToast("\u8bf7\u524d\u5f80\u8bbe\u7f6e\u6253\u5f00\u65e5\u5386\u6743\u9650\uff0c\u5426\u5219\u5c06\u65e0\u6cd5\u8bbe\u7f6e\u7b7e\u5230\u63d0\u73b0\u63d0\u9192\u3002")
    }

    /**
     * Members here are reachable as SignRemindCalendarUtil.isRemindNotSet and so on without an
     * instance, and the outer class calls the private emit helpers directly.
     */
    companion object RemindDateHelper {

        /**
         * 两条提醒都不存在时返回 true。
         */
        fun isRemindNotSet(mContext: Context): Boolean {
            // Both lookups use applicationContext. The result is true only when neither title is
            // found, so a single leftover reminder makes it false.
            return !RemindNotifier.hasReminder(
                mContext.applicationContext,
                "\u3010\u591a\u798f\u8ba1\u6b65\u3011\ud83e\udde7\u53ef\u4ee5\u767b\u5f55\u63d0\u73b0\u5566~\u6700\u9ad85\u5143\uff0c\u770b\u4f60\u80fd\u63d0\u591a\u5c11"
            ) && !RemindNotifier.hasReminder(
                mContext.applicationContext,
                "\u3010\u591a\u798f\u8ba1\u6b65\u3011\u26a0\ufe0f\u7d27\u6025\u63d0\u9192\uff0c\u60a8\u6709\u91d1\u989d\u672a\u63d0\u73b0\uff0c\u5c06\u572824\u65f6\u5931\u6548\uff01"
            )
        }

        fun toTimeMillis(year: Int, month: Int, day: Int, hour: Int, minute: Int): Long {
            val calendar = Calendar.getInstance()
            calendar.set(Calendar.YEAR, year)
            // Calendar.MONTH is zero-based, so callers pass the month minus one; for example, a
            // string month of 03 arrives as 2.
            calendar.set(Calendar.MONTH, month)
            calendar.set(Calendar.DAY_OF_MONTH, day)
            calendar.set(Calendar.HOUR_OF_DAY, hour)
            calendar.set(Calendar.MINUTE, minute)
            // Zeroing seconds and milliseconds makes every call for the same minute return the
            // same instant. For example, hour 9 and minute 30 give exactly 09:30:00.000 in the
            // default time zone.
            calendar.set(Calendar.SECOND, 0)
            calendar.set(Calendar.MILLISECOND, 0)
            return calendar.timeInMillis
        }

        private fun emitRemindStatus(context: Context, it: ObservableEmitter<Boolean>) {
            // ensureReminder runs for both titles before any additions, on the emitter's IO
            // thread.
            RemindNotifier.ensureReminder(
                context,
                "\u3010\u591a\u798f\u8ba1\u6b65\u3011\ud83e\udde7\u53ef\u4ee5\u767b\u5f55\u63d0\u73b0\u5566~\u6700\u9ad85\u5143\uff0c\u770b\u4f60\u80fd\u63d0\u591a\u5c11"
            )
            RemindNotifier.ensureReminder(
                context,
                "\u3010\u591a\u798f\u8ba1\u6b65\u3011\u26a0\ufe0f\u7d27\u6025\u63d0\u9192\uff0c\u60a8\u6709\u91d1\u989d\u672a\u63d0\u73b0\uff0c\u5c06\u572824\u65f6\u5931\u6548\uff01"
            )

            // Today is read once from the device clock in yyyyMMdd form, and all seven days derive
            // from it.
            var todayTime = TimeUtils.format(System.currentTimeMillis(), "yyyyMMdd");
            val dateStrArr = Array(7) { "" }
            for (i in 0..6) {
                // The date string is parsed as one integer and i is added, so only the trailing
                // day digits grow; for a string ending in 05, i = 2 yields one ending in 07.
                dateStrArr[i] = Integer.valueOf(todayTime).plus(i).toString()
            }
            for (i in 0..6) {
                val dateStr = dateStrArr[i]
                // Characters 0–4 are the year, 4–6 the month (reduced by one for Calendar.MONTH)
                // and 6–8 the day; each day gets a 9:30 time.
                val startTime = toTimeMillis(
                    dateStr.substring(0, 4).toInt(),
                    dateStr.substring(4, 6).toInt() - 1,
                    dateStr.substring(6, 8).toInt(),
                    9, 30
                )
                // The second time on the same day is 20:30.
                val endTime = toTimeMillis(
                    dateStr.substring(0, 4).toInt(),
                    dateStr.substring(4, 6).toInt() - 1,
                    dateStr.substring(6, 8).toInt(),
                    20, 30
                )
                // Seven passes with two additions each give 14 reminders: the first title at each
                // day's 9:30 and the second at 20:30, both with the same body text.
                RemindNotifier.addReminder(
                    context,
                    "\u3010\u591a\u798f\u8ba1\u6b65\u3011\ud83e\udde7\u53ef\u4ee5\u767b\u5f55\u63d0\u73b0\u5566~\u6700\u9ad85\u5143\uff0c\u770b\u4f60\u80fd\u63d0\u591a\u5c11",
                    "\u60a8\u6709\u91d1\u989d\u672a\u63d0\u73b0\uff0c\u5c06\u572824\u65f6\u5931\u6548\uff01\u8d76\u5feb\u70b9\u51fb\u94fe\u63a5\u8fdb\u5165App\u63d0\u73b0 https://app.example/index.html",
                    startTime, 0
                )
                RemindNotifier.addReminder(
                    context,
                    "\u3010\u591a\u798f\u8ba1\u6b65\u3011\u26a0\ufe0f\u7d27\u6025\u63d0\u9192\uff0c\u60a8\u6709\u91d1\u989d\u672a\u63d0\u73b0\uff0c\u5c06\u572824\u65f6\u5931\u6548\uff01",
                    "\u60a8\u6709\u91d1\u989d\u672a\u63d0\u73b0\uff0c\u5c06\u572824\u65f6\u5931\u6548\uff01\u8d76\u5feb\u70b9\u51fb\u94fe\u63a5\u8fdb\u5165App\u63d0\u73b0 https://app.example/index.html",
                    endTime, 0
                )
            }

            // True once both reminders are in the calendar.
            it.onNext(
                RemindNotifier.isReminderSet(
                    context.applicationContext,
                    "\u3010\u591a\u798f\u8ba1\u6b65\u3011\ud83e\udde7\u53ef\u4ee5\u767b\u5f55\u63d0\u73b0\u5566~\u6700\u9ad85\u5143\uff0c\u770b\u4f60\u80fd\u63d0\u591a\u5c11",
                    "\u60a8\u6709\u91d1\u989d\u672a\u63d0\u73b0\uff0c\u5c06\u572824\u65f6\u5931\u6548\uff01\u8d76\u5feb\u70b9\u51fb\u94fe\u63a5\u8fdb\u5165App\u63d0\u73b0 https://app.example/index.html"
                ) && RemindNotifier.isReminderSet(
                    context.applicationContext,
                    "\u3010\u591a\u798f\u8ba1\u6b65\u3011\u26a0\ufe0f\u7d27\u6025\u63d0\u9192\uff0c\u60a8\u6709\u91d1\u989d\u672a\u63d0\u73b0\uff0c\u5c06\u572824\u65f6\u5931\u6548\uff01",
                    "\u60a8\u6709\u91d1\u989d\u672a\u63d0\u73b0\uff0c\u5c06\u572824\u65f6\u5931\u6548\uff01\u8d76\u5feb\u70b9\u51fb\u94fe\u63a5\u8fdb\u5165App\u63d0\u73b0 https://app.example/index.html"
                )
            )
        }

        /**
         * Removes both reminders; emits true when the calendar can be read and the first title is
         * gone. The second title is removed but not checked here.
         */
        private fun emitCheckStatus(context: Context, it: ObservableEmitter<Boolean>) {
            // These are the same two ensureReminder calls as in scheduling, made before the check
            // so it sees their effect.
            RemindNotifier.ensureReminder(
                context,
                "\u3010\u591a\u798f\u8ba1\u6b65\u3011\ud83e\udde7\u53ef\u4ee5\u767b\u5f55\u63d0\u73b0\u5566~\u6700\u9ad85\u5143\uff0c\u770b\u4f60\u80fd\u63d0\u591a\u5c11"
            )
            RemindNotifier.ensureReminder(
                context,
                "\u3010\u591a\u798f\u8ba1\u6b65\u3011\u26a0\ufe0f\u7d27\u6025\u63d0\u9192\uff0c\u60a8\u6709\u91d1\u989d\u672a\u63d0\u73b0\uff0c\u5c06\u572824\u65f6\u5931\u6548\uff01"
            )

            // Emits true only when calendar access holds and the first title is absent; the
            // subscriber in checkRemindStatus turns false into the permission toast.
            it.onNext(
                RemindNotifier.hasCalendarPermission(context.applicationContext)
                    && !(RemindNotifier.hasReminder(
                    context.applicationContext,
                    "\u3010\u591a\u798f\u8ba1\u6b65\u3011\ud83e\udde7\u53ef\u4ee5\u767b\u5f55\u63d0\u73b0\u5566~\u6700\u9ad85\u5143\uff0c\u770b\u4f60\u80fd\u63d0\u591a\u5c11"
                ))
            )
        }
    }
}
