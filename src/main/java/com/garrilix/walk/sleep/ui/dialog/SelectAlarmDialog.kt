/*
 * Centre popup where the user picks a wake-up hour and minute from two wheel pickers. The picked
 * values live in two fields until the user confirms. On confirm they are written to SpUtils under
 * two keys, then the callback runs and the popup closes. Cancel closes it without saving anything.
 */
package com.garrilix.walk.sleep.ui.dialog

import android.content.Context
import android.view.View
import com.hjq.shape.view.ShapeTextView
import com.garrilix.walk.R
import com.lxj.xpopup.core.CenterPopupView
import me.simple.picker.widget.TextPickerView
import unnamed.SpUtils
import unnamed.UnitCallback

/**
 * 描述：设置闹钟dialog
 */
class SelectAlarmDialog(context: Context,private val confirmCallback : UnitCallback<Unit>) : CenterPopupView(context){
    /**
     * These defaults match the preselected "08" hour and the first minute row, so confirming
     * without scrolling saves 8:00.
     */
    private var hour = 8
    private var minute = 0

    override fun getImplLayoutId(): Int {
        return R.layout.dialog_select_alarm
    }

    override fun onCreate() {
        super.onCreate()

        val pickerHour = findViewById<TextPickerView>(R.id.pickerViewHour)
        val pickerMinute = findViewById<TextPickerView>(R.id.pickerViewMinute)
        findViewById<ShapeTextView>(R.id.tvCancel).setOnClickListener(::onCancelClick)
        findViewById<ShapeTextView>(R.id.tvConfirm).setOnClickListener(::onConfirmClick)

        val hourList = mutableListOf<String>()
        // The format pads each number to two digits, so 8 becomes "08", which is the label
        // setSelectedItem looks for.
        for (a in 0 until 24){
            hourList.add(String.format("%02d",a))
        }
        pickerHour.setData(hourList)
        pickerHour.setSelectedItem("08")
        // The picker's Int is stored as the hour. Each label sits at the position equal to its own
        // number, from 00 to 23.
        pickerHour.setOnItemSelected {
            hour = it
        }

        val minuteList = mutableListOf<String>()
        for (a in 0 until 60){
            minuteList.add(String.format("%02d",a))
        }
        pickerMinute.setData(minuteList)
        pickerMinute.setOnItemSelected {
            minute = it
        }
    }

    private fun onCancelClick(view: View){
        dismiss()
    }

    /**
     * Both values are saved before the callback, so the callback can read the new wake-up time
     * from SpUtils.
     */
    private fun onConfirmClick(view: View){
        SpUtils.putInt("WAKEUP_TIME_KEY",hour)
        SpUtils.putInt("WAKEUP_TIME_MINUTE_KEY",minute)
        confirmCallback.invoke()
        dismiss()
    }

}
