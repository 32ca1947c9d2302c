/*
 * Singleton factory producing a new AnswerLevelAdapter per invoke call; the Lambda arity of zero
 * matches invoke taking no arguments.
 */
package com.garrilix.answer.mvvm.ui.fragment

import com.garrilix.answer.mvvm.ui.adapter.AnswerLevelAdapter
import kotlin.jvm.internal.Lambda
import unnamed.UnitCallback

/** Creates the adapter for answerLevelAdapter */
internal object AnswerLevelAdapterFactory : Lambda<AnswerLevelAdapter>(0), UnitCallback<AnswerLevelAdapter> {
    override operator fun invoke(): AnswerLevelAdapter = AnswerLevelAdapter()
}
