/*
 * Builds an alert dialog around an inflated layout whose text view shows the "REQ_TEXT" argument
 * when it is non-empty, and reports the user's choice through the optional listener. OK passes the
 * text view's contents to onConfirm, the negative button calls onCancel, and both then dismiss the
 * fragment. Arguments must be set before the dialog is created, because requireArguments throws
 * when there are none.
 */
package app.dialog.clearzero;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;

import com.mireren.wanyongbiao.R;

public class InputDialogFragment extends DialogFragment {
    /**
     * May stay null. Both buttons then only dismiss the dialog.
     */
    public InputListener listener;

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        View view = LayoutInflater.from(requireContext()).inflate(R.layout.inputmodedialog, null);
        final TextView textView = view.findViewById(R.id.request_txt);
        // An empty string keeps whatever text the layout itself supplies.
        if (!requireArguments().getString("REQ_TEXT").equals("")) {
            textView.setText(requireArguments().getString("REQ_TEXT"));
        }

        return new AlertDialog.Builder(requireContext())
                .setView(view)
                .setPositiveButton(getString(android.R.string.ok), new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        if (listener != null) {

                            // The text is read when OK is pressed, so it reflects what the view
                            // shows at that moment.
                            listener.onConfirm(textView.getText().toString());
                        }

                        dismiss();
                    }
                })
                .setNegativeButton(getString(R.string.no_capital), new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        if (listener != null) {
                            listener.onCancel();
                        }
                        dismiss();
                    }
                })
                .create();
    }

    /**
     * Callers set this on the fragment's public field to receive one of the two calls per button
     * press.
     */
    public interface InputListener {
        void onConfirm(String text);

        void onCancel();
    }
}
