package app.dmm.dialog

import android.app.Dialog
import android.os.Bundle
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import app.dialog.clearzero.ResultCallback

/**
 * A single-choice list: title CHOICES_TITLE, items CHOICES_ARRAY, CHOICES_ITEM checked (-1 none).
 * A tap hands its position to listener and closes the dialog.
 */
class SelectChoiceDialog : DialogFragment() {
    var listener: ResultCallback? = null

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val args = requireArguments()
        return AlertDialog.Builder(requireContext())
            .setTitle(args.getString("CHOICES_TITLE"))
            .setSingleChoiceItems(args.getCharSequenceArray("CHOICES_ARRAY"), args.getInt("CHOICES_ITEM", -1)) { _, which ->
                listener?.onResult(which)
                dismiss()
            }
            .create()
    }
}
