/*
 * Returns the runtime Java class of its argument, as ExtraGoldClassGetter does.
 */
package com.garrilix.jxjb.withdraw.fragment

internal object GoldClassGetter : Function1<Any, Class<out Any>> {
    override fun invoke(target: Any): Class<out Any> {
        return target.javaClass
    }
}
