package app.tools.help.popup;

import android.app.Activity;
import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.mireren.androidxcommon.R;

/**
 * Shows the help of an app in a popup over its screen. The title bar keeps one instance.
 */
public class Tools {
    public static Tools instance;

    public String packageName;
    // Index into HelpPackages, -1 while the app has no help.
    public int helpIndex = -1;

    /**
     * Shows the help text of HelpPackages.pages[index] over the screen of the given activity; a tap
     * on the popup closes it.
     */
    public void showHelp(Context context, int index) {
        StringBuilder text = new StringBuilder();
        for (int id : HelpPackages.pages[index]) {
            text.append(context.getString(id)).append('\n');
        }
        View view = LayoutInflater.from(context).inflate(R.layout.help_popup, null);
        ((TextView) view.findViewById(R.id.help_text)).setText(text.toString().trim());
        PopupWindow popup = new PopupWindow(view, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        view.setOnClickListener(v -> popup.dismiss());
        popup.showAtLocation(((Activity) context).getWindow().getDecorView(), Gravity.CENTER, 0, 0);
    }
}
