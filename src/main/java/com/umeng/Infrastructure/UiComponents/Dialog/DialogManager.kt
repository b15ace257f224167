/*
 * Tracks only the last dialog shown; hasActiveDialog is false before any and once that one stops
 * showing.
 */
package com.umeng.Infrastructure.UiComponents.Dialog

import android.app.Dialog

class DialogManager {
    private var dialog: Dialog? = null

    val hasActiveDialog: Boolean
        get() = dialog?.isShowing == true

    fun Show(dialog: Dialog) {
        this.dialog = dialog
        dialog.show()
    }
}
