/*
 * Keeps a ConstraintLayout root, a RecyclerView, a Button and a RelativeLayout in final fields set
 * once by the constructor.
 */
package app.ui.views;

import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import org.jetbrains.annotations.NotNull;

public final class MainViews {

    @NotNull
    public final ConstraintLayout root;
    @NotNull
    public final RecyclerView recyclerView;
    @NotNull
    public final Button button;
    @NotNull
    public final RelativeLayout relativeLayout;

    // TextView 参数不保存
    public MainViews(
            @NotNull ConstraintLayout root,
            @NotNull TextView button,
            @NotNull RecyclerView recyclerView,
            @NotNull Button  button1,
            @NotNull RelativeLayout  relativeLayout) {
        super();
        this.root = root;
        this.recyclerView = recyclerView;
        // The button field takes the fourth argument, button1; the second argument, the TextView
        // named button, is not kept.
        this.button=button1;
        this.relativeLayout = relativeLayout;
    }
    
}
