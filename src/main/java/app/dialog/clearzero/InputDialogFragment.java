package app.dialog.clearzero;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.mireren.wanyongbiao.R;

public class InputDialogFragment extends f.k.a.b_2 {
    /**
     * May stay null. Both buttons then only call Z(false, false).
     */
    public InputListener listener;

    @Override
    public Dialog a0(Bundle savedInstanceState) {
        View view = LayoutInflater.from(j()).inflate(R.layout.inputmodedialog, null);
        final TextView textView = view.findViewById(R.id.request_txt);
        // Keeps the layout's own prompt text when REQ_TEXT is empty.
        if (!j.getString("REQ_TEXT").equals("")) {
            textView.setText(j.getString("REQ_TEXT"));
        }

        return new AlertDialog.Builder(j())
                .setView(view)
                .setPositiveButton(v(android.R.string.ok), new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        if (listener != null) {

                            // The text is read when OK is pressed, so it holds whatever the user
                            // typed.
                            listener.onConfirm(textView.getText().toString());
                        }

                        Z(false, false);
                    }
                })
                .setNegativeButton(v(R.string.no_capital), new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        if (listener != null) {
                            listener.onCancel();
                        }
                        Z(false, false);
                    }
                })
                .create();
    }

    /**
     * onConfirm receives the field's text on the positive button. onCancel fires on the negative
     * button.
     */
    public interface InputListener {
        void onConfirm(String text);

        void onCancel();
    }
}
