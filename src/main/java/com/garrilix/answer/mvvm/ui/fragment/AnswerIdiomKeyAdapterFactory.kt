/*
 * Singleton factory whose invoke builds a new AnswerIdiomKeyAdapter on every call, usable wherever
 * a UnitCallback is expected.
 */
package com.garrilix.answer.mvvm.ui.fragment

import com.garrilix.answer.mvvm.ui.adapter.AnswerIdiomKeyAdapter
import kotlin.jvm.internal.Lambda
import unnamed.UnitCallback

internal object AnswerIdiomKeyAdapterFactory : Lambda<AnswerIdiomKeyAdapter>(0), UnitCallback<AnswerIdiomKeyAdapter> {
    override operator fun invoke(): AnswerIdiomKeyAdapter = AnswerIdiomKeyAdapter()
}
