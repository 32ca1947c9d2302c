/*
 * Singleton zero-argument factory that builds a fresh AnswerIdiomAdapter on each call, typed as
 * both a Kotlin lambda and UnitCallback.
 */
package com.garrilix.answer.mvvm.ui.fragment

import com.garrilix.answer.mvvm.ui.adapter.AnswerIdiomAdapter
import kotlin.jvm.internal.Lambda
import unnamed.UnitCallback

/** Creates the adapter for answerIdiomAdapter */
internal object AnswerIdiomAdapterFactory : Lambda<AnswerIdiomAdapter>(0), UnitCallback<AnswerIdiomAdapter> {
    override operator fun invoke(): AnswerIdiomAdapter = AnswerIdiomAdapter()
}
