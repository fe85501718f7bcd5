/*
 * Builds a focusable popup window that wraps a list view whose rows come from the supplied
 * adapter. The content is measured once in the constructor, so popupHeight and popupWidth are
 * known before the popup is shown and positioned. A row tap goes to PopupItemClickListener, which
 * stores the tapped index in selectedIndex, messages handler and dismisses the window.
 */
package app.dmm;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.os.Handler;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.PopupWindow;

import com.mireren.wanyongbiao.R;

import java.util.ArrayList;

public class ListPopup {
    public Context context;
    public  View contentView;
    public View anchorView;
    public PopupWindow popupWindow;

    public int selectedIndex = 0;
    public Handler handler ;
    public int popupHeight=0;
    public int popupWidth=0;

    public ListPopup(Context context, ArrayList<String> data, Handler handler, StringListAdapter stringListAdapter) {
        this.context = context;
        this.handler = handler;
        this.contentView = LayoutInflater.from(this.context).inflate(R.layout.list_data, null);
        ListView listView = this.contentView.findViewById(R.id.list_data_v);
        listView.setAdapter(stringListAdapter);
        // true makes the window focusable.
        this.popupWindow = new PopupWindow(contentView, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        this.popupWindow.setAnimationStyle(R.style.fail_dialog_anim);
        this.popupWindow.setOutsideTouchable(true);
        // 0x00FF00 has an alpha of zero, so this background is fully transparent.
        this.popupWindow.setBackgroundDrawable(new ColorDrawable(0x00FF00));

        // measure(0, 0) uses UNSPECIFIED specs, so the measured size is the content's natural size
        // before the window has any layout.
        popupWindow.getContentView().measure(0,0);
        this.popupHeight = popupWindow.getContentView().getMeasuredHeight();
        this.popupWidth = popupWindow.getContentView().getMeasuredWidth();
        Log.d("popupWindow", "Height: " + popupHeight+ " Width: " + popupWidth);
        if(Build.HOST.startsWith("wlt_mouse")){
            System.out.println("没有触摸屏：" + Build.HOST);
        }
        listView.setOnItemClickListener(new PopupItemClickListener(this, stringListAdapter));
    }
}
