package app.ui.views;

import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import org.jetbrains.annotations.NotNull;

/**
 * Fixed set of view references, all final and set once in the constructor.
 */
public final class DetailViews {

    @NotNull
    public final ConstraintLayout root;
    @NotNull
    public final Button buttonFirst;
    @NotNull
    public final Button buttonSecond;
    @NotNull
    public final Button buttonThird;
    @NotNull
    public final Button buttonFourth;
    @NotNull
    public final RecyclerView recyclerView;
    @NotNull
    public final RelativeLayout relativeLayout;

    // TextView 参数不保存
    public DetailViews(
            @NotNull ConstraintLayout root,
            @NotNull Button buttonFirst,
            @NotNull Button buttonSecond,
            @NotNull Button buttonThird,
            @NotNull TextView textView,
            @NotNull TextView textView1,
            @NotNull Button buttonFourth,
            @NotNull RecyclerView recyclerView,
            @NotNull TextView textView2,
            @NotNull RelativeLayout relativeLayout) {
        super();
        // Argument order differs from field order. The three TextViews sit between buttonThird and
        // buttonFourth and before relativeLayout, so callers must pass them in those positions.
        this.root = root;
        this.buttonFirst = buttonFirst;
        this.buttonSecond = buttonSecond;
        this.buttonThird = buttonThird;
        this.buttonFourth = buttonFourth;
        this.recyclerView = recyclerView;
        this.relativeLayout = relativeLayout;
    }
    
}
