/*
 * Shows a list of image file paths in a vlayout DelegateAdapter, one row per path. Each row is
 * inflated from item_body and filled by decoding its file into the row's image view. The layout
 * helper passed in is handed back to the delegate layout unchanged. Every bound row gets its own
 * copy of the stored layout params.
 */
package app.ui.tail;

import android.graphics.BitmapFactory;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.vlayout.VirtualLayoutManager;
import com.mireren.androidxcommon.R;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.LayoutHelper;

import java.io.File;
import java.util.List;

import kotlin.collections.EmptyList;

/*主要内容适配器*/
public final class ContentAdapter extends DelegateAdapter.Adapter {
  public final FragmentActivity context;
  public final LayoutHelper layoutHelper;
  public final List<String> paths;
  public final VirtualLayoutManager.LayoutParams layoutParams;
  public final String TAG = ContentAdapter.class.getSimpleName();

  /**
   * Bits in defaultsMask replace arguments with defaults. Bit 4 swaps the path list for an empty
   * list, and bit 8 swaps the params for full width by wrapped height. With mask 12 both apply, so
   * the adapter has zero rows.
   */
  public ContentAdapter(FragmentActivity context, LayoutHelper layoutHelper,
                 List path, VirtualLayoutManager.LayoutParams layoutParams, int defaultsMask) {
    if ((defaultsMask & 4) != 0) {
      path = EmptyList.INSTANCE;
    }
    VirtualLayoutManager.LayoutParams params = layoutParams;
    if ((defaultsMask & 8) != 0) {
      params = new VirtualLayoutManager.LayoutParams(VirtualLayoutManager.LayoutParams.MATCH_PARENT, VirtualLayoutManager.LayoutParams.WRAP_CONTENT);
    }
    this.context = context;
    this.layoutHelper = layoutHelper;
    this.paths = path;
    this.layoutParams = params;
  }

  @Override
  public void onBindViewHolderWithOffset(RecyclerView.ViewHolder holder, int position, int offsetTotal) {
    Log.e( TAG,
          "onBindViewHolderWithOffset   holder = [" + holder + "], position = [" + position + "], offsetTotal = [" + offsetTotal + "]");
  }

  @Override public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
    final ItemViewHolder holder = (ItemViewHolder) viewHolder;
    Log.e(TAG, "onBindViewHolder   holder = [" + holder + "], position = [" + position + "]");
    View itemView = holder.itemView;
    // A fresh copy per bind keeps rows from sharing one mutable params object.
    itemView.setLayoutParams(new VirtualLayoutManager.LayoutParams(layoutParams));

    // A missing file leaves the image view without a drawable, as a new row has it, so the row is
    // only its padding high and a recycled holder shows no earlier picture.
    ImageView imageView = holder.itemView.findViewById(R.id.image);
    if (new File(paths.get(position)).exists()){
      Log.e(TAG, String.valueOf(paths.get(position)));
      // The bitmap is decoded on each bind. decodeFile returns null when the file cannot be
      // decoded, which also leaves the view with no picture.
      imageView.setImageBitmap(BitmapFactory.decodeFile(paths.get(position)));
    } else {
      imageView.setImageDrawable(null);
    }
  }

  @Override
  public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
    final View inflate = LayoutInflater.from(context)
                                       .inflate(R.layout.item_body, parent, false);
    return new ItemViewHolder(inflate);
  }



  @Override
  public LayoutHelper onCreateLayoutHelper() { return layoutHelper; }


  @Override
  public int getItemCount() {
    // The row count follows the list passed in, which is stored as given, so each position indexes
    // straight into it.
    return this.paths.size();
  }
}
