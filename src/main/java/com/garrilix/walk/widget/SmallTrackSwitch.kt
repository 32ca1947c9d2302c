/*
 * A Switch whose width is forced down to its minimum switch width through reflection on a private
 * field of the platform class.
 */
package com.garrilix.walk.widget

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.widget.Switch

@SuppressLint("UseSwitchCompatOrMaterialCode")
class SmallTrackSwitch(context: Context, attrs: AttributeSet?) : Switch(context, attrs) {
    // Forces the switch width down to its minimum width through the hidden width field.
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        try {
            // getDeclaredField throws rather than returning null when the field is absent; any of
            // the caught errors leaves the normal measured size.
            Class.forName(Switch::class.java.name).getDeclaredField("mSwitchWidth")?.run {
                isAccessible = true
                // The field and the measured width both take switchMinWidth, while the height from
                // the normal measure stays the same.
                val thumbSize = switchMinWidth
                set(this@SmallTrackSwitch, thumbSize)
                setMeasuredDimension(thumbSize, measuredHeight)
            }
        } catch (e: ClassNotFoundException) {
            e.printStackTrace()
        } catch (e: IllegalAccessException) {
            e.printStackTrace()
        } catch (e: NoSuchFieldException) {
            e.printStackTrace()
        }
    }
}
