package com.garrilix.answer.mvvm.ui.fragment

// Callback that intentionally does nothing.
internal val answerHomeUnitCallback: () -> Unit = {}
