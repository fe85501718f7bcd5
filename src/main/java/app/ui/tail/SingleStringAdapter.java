/*
 * Shows a list of strings as tappable rows, each inflated from single_string_item, with styling
 * fixed at construction. onBindViewHolder only sets the layout params. Text, size, color, padding,
 * gravity, divider and highlight are applied in onBindViewHolderWithOffset. Each tap goes through
 * a ToggleClickListener built with this adapter and the row's position. The selection lives in
 * selectedPosition, and onSelected passes the tapped index to onItemClickListener.
 */
package app.ui.tail;

import android.app.Activity;
import android.content.res.Resources;
import android.graphics.Color;
import android.util.Log;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.system.RootShell;

import androidx.core.content.ContextCompat;

import com.alibaba.android.vlayout.VirtualLayoutManager;
import com.mireren.androidxcommon.R;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.LayoutHelper;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/*单一字符串适配器*/
public class SingleStringAdapter extends DelegateAdapter.Adapter implements ToggleAdapter {

  public final Activity context;
  public final boolean highlightSelected;
  public final LayoutHelper layoutHelper;
  public final int textSize;
  public final VirtualLayoutManager.LayoutParams layoutParams;
  public final boolean showBottomLine;
  public final boolean centerText;
  public final int textColor;
  public final int dividerColor;
  public final Integer padding;
  public final String TAG = SingleStringAdapter.class.getSimpleName();
  /**
   * Set to IntIgnoreFunction.INSTANCE in the constructor, so onSelected can invoke it without a
   * null check until a caller replaces it.
   */
  public Function1<? super Integer, Unit> onItemClickListener;
  /**
   * -1 means no row is selected. It is the starting value, so no row is highlighted until the
   * first tap.
   */
  public int selectedPosition;
  public List<String> items;


  /**
   * Each defaultsMask bit swaps one argument for a default: 0x8 gives text size 12, 0x10
   * full-width wrap-height params, 0x20 no highlight, 0x40 divider shown, 0x80 no centering, 0x100
   * white text, 0x200 divider color #55ffffff, and 0x400 no padding. For example, mask 0x108 gives
   * size 12 and white text and keeps every other argument as passed.
   */
  public SingleStringAdapter(Activity context, LayoutHelper layoutHelper,
                      List<String> list, int textSize,
                      VirtualLayoutManager.LayoutParams layoutParams, boolean highlightSelected, boolean showBottomLine,
                      boolean centerText, int textColor, int dividerColor, Integer padding, int defaultsMask) {
    VirtualLayoutManager.LayoutParams params = layoutParams;
    if ((defaultsMask & 0x10) != 0) {
      params = new VirtualLayoutManager.LayoutParams(VirtualLayoutManager.LayoutParams.MATCH_PARENT, VirtualLayoutManager.LayoutParams.WRAP_CONTENT);
    }
    this.context = context;
    this.layoutHelper = layoutHelper;
    this.textSize = (defaultsMask & 8) != 0 ? 12 : textSize;
    this.layoutParams = params;
    this.highlightSelected = (defaultsMask & 0x20) != 0 ? false : highlightSelected;
    this.showBottomLine = (defaultsMask & 0x40) != 0 ? true : showBottomLine;
    this.centerText = (defaultsMask & 0x80) != 0 ? false : centerText;
    this.textColor = (defaultsMask & 0x100) != 0 ? Color.WHITE : textColor;
    this.dividerColor = (defaultsMask & 0x200) != 0 ? Color.parseColor("#55ffffff") : dividerColor;
    this.padding = (defaultsMask & 0x400) != 0 ? null : padding;
    selectedPosition = -1;
    onItemClickListener = IntIgnoreFunction.INSTANCE;
    // The result is unused, but the call throws a NullPointerException here when list is null,
    // rather than at the first row count.
    list.size();
    items = list;
  }


  @Override
  public void onBindViewHolderWithOffset(RecyclerView.ViewHolder holder, int position, int offsetTotal) {
    final ItemViewHolder cast = (ItemViewHolder) holder;
    Log.e(TAG, "onBindViewHolderWithOffset" + "   textSize = " + this.textSize +
                        "  padding = " + this.padding);
    if (cast != null) {
      RootShell.INSTANCE.applyTextSize(cast.itemView, textSize);
      // A new listener on each bind captures the current position, so a recycled row reports the
      // position it now shows.
      holder.itemView.setOnClickListener(new ToggleClickListener(this, position));
      if (this.highlightSelected) {
        // The selected row gets colorDanlan and every other row colorWhite. With highlighting off,
        // the background is left as it was.
        holder.itemView.setBackgroundColor(ContextCompat.getColor(context, this.selectedPosition == position
                                                              ? R.color.colorDanlan
                                                              : R.color.colorWhite));
      }
      final TextView content = cast.itemView.findViewById(R.id.content);
      if (content != null)  { content.setText(  items.get(position)); }
      if (content != null)  { content.setTextColor(textColor); }

      if (this.padding != null) {
        int padding = this.padding;
        Resources resources = this.context.getResources();
        // In dp: padding 8 at density 2.0 gives 16 px, truncated to int. The padding is
        // vertical only; left and right stay 0.
        int pad = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, padding, resources.getDisplayMetrics());
        Log.e(TAG, "pad  " + pad + "   ");
        if (content != null)  { content.setPadding(0, pad, 0, pad); }
      }
      // Gravity is only ever set to center here and never reset, so when centerText is false a row
      // keeps the gravity it already had.
      if (this.centerText) { if (content != null)  { content.setGravity(Gravity.CENTER); }  }
      View line = holder.itemView.findViewById(R.id.bottomLine);
      if (line != null)   {
        boolean isVisible = this.showBottomLine;
        // GONE hides the divider and also frees its space when showBottomLine is false.
        line.setVisibility(!isVisible ? View.GONE : View.VISIBLE);
      }
      if (line != null)   {line.setBackgroundColor(dividerColor); }

    }
  }

  @Override public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
    final ItemViewHolder holder = (ItemViewHolder) viewHolder;
    View itemView = holder.itemView;
    // Only the params are set here; the text and styling are applied in
    // onBindViewHolderWithOffset.
    itemView.setLayoutParams(new VirtualLayoutManager.LayoutParams(layoutParams));
  }

  @Override
  public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
    final LayoutInflater layoutInflater = LayoutInflater.from(context);
    return new ItemViewHolder(layoutInflater.inflate(R.layout.single_string_item, parent, false));
  }


  @Override
  public LayoutHelper onCreateLayoutHelper() { return layoutHelper; }


  @Override
  public int getItemCount() { return items.size(); }

  /** ToggleClickListener's view of the selection: a tap selects a row or clears it (-1). */
  @Override public int getSelected() { return selectedPosition; }

  /**
   * Any value is stored without a range check; -1 clears the highlight the next time the rows are
   * drawn.
   */
  @Override public void setSelected(int selected) { selectedPosition = selected; }

  /**
   * Passes the tapped index to whatever listener is current at the moment of the tap.
   */
  @Override public void onSelected(int index) { onItemClickListener.invoke(index); }

  /** Only a highlighting list redraws its rows on a tap. */
  @Override public boolean getNotifyOnChange() { return highlightSelected; }


}
