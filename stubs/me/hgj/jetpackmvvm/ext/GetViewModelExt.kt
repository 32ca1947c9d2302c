// Stand-in for the JetpackMvvm library (me.hgj.jetpackmvvm), written from the app's calls only.
package me.hgj.jetpackmvvm.ext

import androidx.lifecycle.ViewModel
import java.lang.reflect.ParameterizedType
import java.lang.reflect.Type

/**
 * The ViewModel class that [obj]'s class (or the nearest superclass that names one) passes as a
 * type argument to its generic superclass, e.g. `AVm` for `class A : Base<AVm, ABinding>()`.
 * Throws IllegalArgumentException when no superclass binds a ViewModel type argument to a class.
 */
@Suppress("UNCHECKED_CAST")
fun <VM> getVmClazz(obj: Any): Class<VM> {
    // JetpackMvvm takes just the direct superclass's first type argument; this stub searches
    // upward.
    var clazz: Class<*>? = obj.javaClass
    while (clazz != null && clazz != Any::class.java) {
        val superType = clazz.genericSuperclass
        if (superType is ParameterizedType) {
            for (argument in superType.actualTypeArguments) {
                val raw = rawClass(argument)
                if (raw != null && ViewModel::class.java.isAssignableFrom(raw)) {
                    return raw as Class<VM>
                }
            }
        }
        clazz = clazz.superclass
    }
    throw IllegalArgumentException("No ViewModel type argument in the superclasses of ${obj.javaClass.name}")
}

private fun rawClass(type: Type): Class<*>? = when (type) {
    is Class<*> -> type
    is ParameterizedType -> type.rawType as? Class<*>
    else -> null
}
