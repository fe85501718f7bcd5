/*
 * Shows one editable header row, inflated from item_head and bound from a single HeadData object.
 * On each bind, six text views are filled from that data. A HeaderTextWatcher is then attached to
 * five of them, so edits to project, client, address, contact and note are written back into the
 * same HeadData. The app name view is filled but not watched.
 */
package app.ui.tail;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import app.data.HeadData;

import com.alibaba.android.vlayout.VirtualLayoutManager;
import com.mireren.androidxcommon.R;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.LayoutHelper;

/*项目概览适配器*/
public final class HeaderAdapter extends DelegateAdapter.Adapter {
  public final FragmentActivity context;
  public final LayoutHelper layoutHelper;
  public final HeadData data;
  public final VirtualLayoutManager.LayoutParams layoutParams;


  /**
   * Bit 4 of defaultsMask replaces data with a new HeadData built with mask 63. Bit 8 replaces the
   * params with full width by wrapped height.
   */
  public HeaderAdapter(FragmentActivity context, LayoutHelper layoutHelper,
                HeadData data, VirtualLayoutManager.LayoutParams layoutParams, int defaultsMask) {
    if ((defaultsMask & 4) != 0) {
      data = new HeadData(null, null, null, null, null, null, 63);
    }
    VirtualLayoutManager.LayoutParams params = layoutParams;
    if ((defaultsMask & 8) != 0) {
      params = new VirtualLayoutManager.LayoutParams(VirtualLayoutManager.LayoutParams.MATCH_PARENT, VirtualLayoutManager.LayoutParams.WRAP_CONTENT);
    }
    this.context = context;
    this.layoutHelper = layoutHelper;
    this.data = data;
    this.layoutParams = params;
  }


  @Override
  public void onBindViewHolderWithOffset(RecyclerView.ViewHolder holder, int position, int offsetTotal) {
  }


  @Override public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
    final ItemViewHolder holder = (ItemViewHolder) viewHolder;
    final View itemView = holder.itemView;
    // A fresh copy per bind keeps rows from sharing one mutable params object.
    itemView.setLayoutParams(new VirtualLayoutManager.LayoutParams(layoutParams));
    final TextView appName = holder.itemView.findViewById(R.id.first);
    final TextView project = holder.itemView.findViewById(R.id.head_project);
    final TextView client = holder.itemView.findViewById(R.id.head_client);
    final TextView address = holder.itemView.findViewById(R.id.head_address);
    final TextView contact = holder.itemView.findViewById(R.id.head_contact);
    final TextView note = holder.itemView.findViewById(R.id.head_note);
    appName.setText(data.appname);
    project.setText(data.project);
    client.setText(data.client);
    address.setText(data.address);
    contact.setText(data.contact);
    note.setText(data.note);
    // One watcher serves all five views. Any change in one of them reads all five back into data,
    // not only the view that changed.
    final HeaderTextWatcher watcher =
      new HeaderTextWatcher(this, project, client, address, contact, note);
    project.addTextChangedListener(watcher);
    client.addTextChangedListener(watcher);
    address.addTextChangedListener(watcher);
    contact.addTextChangedListener(watcher);
    note.addTextChangedListener(watcher);

  }

  @Override
  public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
    final View inflate =
      LayoutInflater.from(context).inflate(R.layout.item_head, parent, false);
    return new ItemViewHolder(inflate);
  }


  @Override
  public LayoutHelper onCreateLayoutHelper() { return layoutHelper; }


  @Override
  public int getItemCount() {
    // There is always exactly one row, whatever data holds.
    return 1;
  }

}
