/*
 * Handles a row tap in ListPopup. It saves the adapter's previous selection in
 * MainActivity.oldPosition before that selection is overwritten, and marks the tapped row as
 * selected so the adapter repaints its highlight. It then sends message 0x76 to the popup's
 * handler and dismisses the popup.
 */
package app.dmm;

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
        MainActivity.oldPosition = adapter.selectedPosition;
        this.popup.selectedIndex = position;

        StringListAdapter listAdapter = (StringListAdapter) adapterView.getAdapter();
        listAdapter.selectedPosition = position;
        listAdapter.notifyDataSetChanged();


        this.popup.handler.sendEmptyMessage(0x76);
        this.popup.popupWindow.dismiss();
    }
}
