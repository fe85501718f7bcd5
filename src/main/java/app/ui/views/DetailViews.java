/*
 * Groups a ConstraintLayout root, four Buttons, a RecyclerView and a RelativeLayout into final
 * fields that the constructor fills once. Because every field is final, a holder cannot be pointed
 * at other views later; a changed layout needs a new instance. The @NotNull annotations are not
 * checked here, so a null argument is stored as is.
 */
package app.ui.views;

import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import org.jetbrains.annotations.NotNull;

public final class DetailViews {

    @NotNull
    public final ConstraintLayout root;
    @NotNull
    public final Button back;
    @NotNull
    public final Button create;
    @NotNull
    public final Button delete;
    @NotNull
    public final Button preview;
    @NotNull
    public final RecyclerView recyclerView;
    @NotNull
    public final RelativeLayout toview;

    // TextView 参数不保存
    public DetailViews(
            @NotNull ConstraintLayout root,
            @NotNull Button back,
            @NotNull Button create,
            @NotNull Button delete,
            @NotNull TextView textView,
            @NotNull TextView textView1,
            @NotNull Button preview,
            @NotNull RecyclerView recyclerView,
            @NotNull TextView textView2,
            @NotNull RelativeLayout toview) {
        super();
        // Argument order differs from field order. The three TextViews sit between delete and
        // preview and before toview, so callers must pass them in those positions.
        this.root = root;
        this.back = back;
        this.create = create;
        this.delete = delete;
        this.preview = preview;
        this.recyclerView = recyclerView;
        this.toview = toview;
    }
    
}
