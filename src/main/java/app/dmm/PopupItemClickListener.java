package app.dmm;

import android.os.Handler;
import android.view.View;
import android.widget.AdapterView;

import com.mireren.wanyongbiao.MainActivity;

public class PopupItemClickListener implements AdapterView.OnItemClickListener {
    public final ListPopup popup;
    public final StringListAdapter adapter;


    public PopupItemClickListener(ListPopup popup, StringListAdapter adapter) {
        this.popup = popup;
        this.adapter = adapter;
    }


    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
        // Records the previously selected row before the new position overwrites it.
        MainActivity.oldPosition = adapter.selectedPosition;
        this.popup.selectedIndex = position;

        // The cast requires the list view's adapter to be a StringListAdapter.
        Object adapter = adapterView.getAdapter();
        ((StringListAdapter)adapter).selectedPosition = position;
        ((StringListAdapter)adapter).notifyDataSetChanged();


        ListPopup listPopup = this.popup;
        Handler handler = listPopup.handler;
        // Message 0x76 is sent to the owner's handler before the popup closes.
        handler.sendEmptyMessage(0x76);
        listPopup.popupWindow.dismiss();
    }
}
