package com.garrilix.common.dialog

import android.app.AlertDialog
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle

/**
 * A plain dialog around the one view its caller sets with setView (a verify or result panel);
 * cancelable says whether the back key closes it.
 */
class CommonDialog(context: Context?, cancelable: Boolean) : AlertDialog(context!!) {

    /**
     * A null context throws at context!! before this runs; with cancelable false the back key does
     * not close the dialog.
     */
    init {
        setCancelable(cancelable)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The panel draws its own background.
        window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
    }
}
