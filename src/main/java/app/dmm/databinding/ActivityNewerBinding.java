/*
 * Holds the views of layout activity_newer, each found by id once, when the binding is built: the
 * knob, dial and trend views, two text views, the data list and eight buttons. inflate is the only
 * way to build one, and getRoot gives back the inflated layout.
 */
package app.dmm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.mireren.wanyongbiao.R;
import com.mireren.wanyongbiao.views.DialView;
import com.mireren.wanyongbiao.views.EcgView;
import com.mireren.wanyongbiao.views.KnobView;

/**
 * The views of layout activity_newer (the new meter screen), looked up once, as a view binding
 * holds them.
 */
public final class ActivityNewerBinding {
    private final View rootView;
    public final KnobView knobView;
    public final DialView dialView;
    public final EcgView ecgView;
    public final TextView description;
    public final TextView time;
    public final RecyclerView recyclerViewData;
    public final Button rangeButton;
    public final Button autoButton;
    public final Button dValueButton;
    public final Button lockButton;
    public final Button saveButton;
    public final Button cleanZeroButton;
    public final Button dataButton;
    public final Button timeButton;

    private ActivityNewerBinding(View rootView) {
        this.rootView = rootView;
        // findViewById returns null when the layout has no view with that id, so any of these
        // final fields can still be null.
        knobView = rootView.findViewById(R.id.knobView);
        dialView = rootView.findViewById(R.id.dialView);
        ecgView = rootView.findViewById(R.id.ecgView);
        description = rootView.findViewById(R.id.description);
        time = rootView.findViewById(R.id.time);
        recyclerViewData = rootView.findViewById(R.id.recyclerViewData);
        rangeButton = rootView.findViewById(R.id.rangeButton);
        autoButton = rootView.findViewById(R.id.autoButton);
        dValueButton = rootView.findViewById(R.id.dValueButton);
        lockButton = rootView.findViewById(R.id.lockButton);
        saveButton = rootView.findViewById(R.id.saveButton);
        // This field takes the view with id txt_clean_zero; unlike the other fields, its name
        // differs from its id.
        cleanZeroButton = rootView.findViewById(R.id.txt_clean_zero);
        dataButton = rootView.findViewById(R.id.dataButton);
        timeButton = rootView.findViewById(R.id.timeButton);
    }

    public View getRoot() {
        return rootView;
    }

    public static ActivityNewerBinding inflate(LayoutInflater inflater) {
        // The layout is inflated without a parent, so the layout parameters on its XML root are
        // not applied until the view is added to a parent.
        return new ActivityNewerBinding(inflater.inflate(R.layout.activity_newer, null, false));
    }
}
