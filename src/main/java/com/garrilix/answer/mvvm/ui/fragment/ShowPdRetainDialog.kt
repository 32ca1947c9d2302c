package com.garrilix.answer.mvvm.ui.fragment

import unnamed.UnitCallback

// Callback for the retain dialog that does nothing.
internal object ShowPdRetainDialog : UnitCallback<Unit> {
    /**
     * Intentionally empty; closing the dialog triggers nothing.
     */
    override fun invoke() {
    }
}
