/*
 * Measures a framework Switch and then forces its width down to the switch minimum width. It does
 * this by writing the Switch's private width field through reflection and overriding the measured
 * dimension.
 */
package com.garrilix.common.widget

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.widget.Switch

@SuppressLint("UseSwitchCompatOrMaterialCode")
class SmallTrackSwitch : Switch {

    constructor(context: Context) : super(context)
    constructor(context: Context, attr: AttributeSet?) : super(context, attr)
    constructor(context: Context, attrs: AttributeSet?, defStyle: Int) : super(
        context,
        attrs,
        defStyle
    )


    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)

        // Any reflection failure below is only printed, so the view keeps the width that
        // super.onMeasure chose.
        try {
            /*  1.获取到Switch类的字节码*/
            val clazz: Class<*> = Class.forName(Switch::class.java.name)
            /*  2.获取类中的某个属性*/
            val field = clazz.getDeclaredField("mSwitchWidth")
            /*  3.将开关宽度设为最小宽度*/
            if (field != null){
                field.isAccessible = true
                val width = switchMinWidth
                // Writing the private field changes the width the Switch uses internally, and
                // setMeasuredDimension changes the width it reports to its parent. The height
                // stays as super measured it.
                field.set(this, width)
                setMeasuredDimension(width,measuredHeight);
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
