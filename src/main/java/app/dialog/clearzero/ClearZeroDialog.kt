/*
 * Builds a dialog from an inflated layout with a cancel button and a confirm button that runs the
 * callback in onClearAction, and exposes one text view for callers to fill.
 */
package app.dialog.clearzero

import android.app.Dialog
import android.os.Bundle
import android.view.View
import android.widget.TextView

import androidx.appcompat.app.AlertDialog

import app.headview.FullScreenDialogFragment

class ClearZeroDialog : FullScreenDialogFragment() {

    lateinit private var baseView: View
    /**
     * Assigned only in onCreateDialog, so reading it before the dialog is created throws
     * UninitializedPropertyAccessException.
     */
    lateinit var clearValueView: TextView
    /**
     * Read when the confirm button is clicked, so it can be replaced any time before that click.
     */
    var onClearAction: () -> Unit = {}
    // the value shown, which the clear action writes as the zero offset
    @JvmField
    var shownValue = -1

    override fun onStart() {
        super.onStart()
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // cleared-zero dialog layout
        baseView = View.inflate(context, 2131427360, null)
        // R.id.clear_value
        clearValueView = baseView.findViewById(2131230848)

        // context!! throws if the fragment is not attached, and the null negative listener leaves
        // that button only dismissing the dialog.
        return AlertDialog.Builder(context!!)
                .setView(baseView)
                .setNegativeButton(2131689678, null)
                .setPositiveButton(2131689698) { _, _ ->
                    onClearAction()
                }
                .create()
    }
}
