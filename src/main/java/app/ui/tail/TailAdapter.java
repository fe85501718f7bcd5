/*
 * For its single row, inflates R.layout.item_tail through the activity's LayoutInflater and writes
 * the stored message into the tail_details TextView. The layout helper passed in is returned
 * unchanged to vlayout. Each bind gives the row a new VirtualLayoutManager.LayoutParams copied
 * from the stored one, so the stored object is never set on a view itself.
 */
package app.ui.tail;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.vlayout.VirtualLayoutManager;
import com.mireren.androidxcommon.R;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.LayoutHelper;

import org.jetbrains.annotations.NotNull;

/**
 *  只有一个 item 的适配器, 显示 message 文本, 布局由 layoutHelper 决定.
 */
public final class TailAdapter extends DelegateAdapter.Adapter {
    public final FragmentActivity activity;
    public final LayoutHelper layoutHelper;
    public final VirtualLayoutManager.LayoutParams layoutParams;
    public final String message;

    /**
     * 1.指定FragmentActivity实参
     * 2.指定layoutHelper实参
     * 3.指定String message实参
     * 4.flags 含 8 时忽略 layoutParams, 使用默认值 (MATCH_PARENT, WRAP_CONTENT).
     */
    public TailAdapter(
            @NotNull FragmentActivity activity,
            @NotNull LayoutHelper layoutHelper,
            @NotNull String message,
            VirtualLayoutManager.LayoutParams layoutParams,
            int flags) {
        super();
        // Without bit 8, the layoutParams argument is stored unchanged.
        if ((flags & 8) != 0) {
            layoutParams = new VirtualLayoutManager.LayoutParams(
                    VirtualLayoutManager.LayoutParams.MATCH_PARENT,
                    VirtualLayoutManager.LayoutParams.WRAP_CONTENT);
        }
        this.activity = activity;
        this.layoutHelper = layoutHelper;
        this.message = message;
        this.layoutParams = layoutParams;
    }

    @NotNull
    @Override
    public LayoutHelper onCreateLayoutHelper() {
        return layoutHelper;
    }

    @Override
    public int getItemCount() {
        return 1;
    }

    @NotNull
    @Override
    public androidx.recyclerview.widget.RecyclerView.ViewHolder onCreateViewHolder(@NotNull ViewGroup parent, int viewType) {
        // attachToRoot is false because the RecyclerView attaches the row itself; parent is still
        // passed so the inflated root gets layout params.
        return new ItemViewHolder(LayoutInflater.from(activity).inflate(R.layout.item_tail, parent, false));
    }

    @Override
    public void onBindViewHolder(androidx.recyclerview.widget.RecyclerView.ViewHolder holder, int position) {
        TextView messageTextView;
        View itemView = holder.itemView;
        itemView.setLayoutParams(new VirtualLayoutManager.LayoutParams(layoutParams));
        messageTextView = holder.itemView.findViewById(R.id.tail_details);
        messageTextView.setText(message);
    }

    /**
     * Offset-aware binding is left empty, so all binding work happens in onBindViewHolder.
     */
    @Override
    public void
    onBindViewHolderWithOffset(@NotNull RecyclerView.ViewHolder holder, int position, int offsetTotal) {
    }
    
}
