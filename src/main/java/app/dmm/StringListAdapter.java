/*
 * Supplies rows for the popup list, one text row per string. The row at selectedPosition is
 * highlighted with a drawable, and every other row gets a transparent background.
 */
package app.dmm;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.mireren.wanyongbiao.R;

import java.util.ArrayList;

public class StringListAdapter extends BaseAdapter {
    public Context context;
    public ArrayList<String> items ;

    /**
     * selectedPosition starts at 0, so the first row is highlighted until a tap changes it.
     */
    public int selectedPosition ;

    public StringListAdapter(Context context,ArrayList<String> items){
        this.items=items;
        this.context=context;
    }
    @Override
    public int getCount() {
        return this.items.size();
    }

    @Override
    public Object getItem(int position) {
        // getItem returns the position itself, not the string at that position.
        return position;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View view, ViewGroup parent) {
        String string = this.items.get(position);
        // Recycled views are reused. Because the background is set in both branches below, a
        // reused row never keeps a stale highlight.
        if (view == null) {
            view = LayoutInflater.from(this.context).inflate(R.layout.item_res, null);
        }
        TextView textView = view.findViewById(R.id.item);
        if (this.selectedPosition==position){
            textView.setBackgroundResource(R.drawable.bg_selected_item);
        }else{
            textView.setBackgroundColor(Color.TRANSPARENT);
        }
        textView.setText(string);
        return view;
    }
}
