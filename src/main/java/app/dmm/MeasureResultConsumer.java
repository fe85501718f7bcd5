/*
 * Refreshes the meter screen after each read result from an RxJava stream, and does nothing when
 * the result is false. From the function that the controller reports, it sets the activity's mode
 * name and active range list. It then builds a right-aligned description from the mode title, the
 * range label and the highlighted range name. It also syncs the clear-zero dialog and the time
 * text, redraws the dial and ECG views, and passes the dial's formatted value to the threshold
 * list, or empties that list when the dial is over range.
 */
package app.dmm;

import android.text.Layout;
import android.widget.TextView;

import com.blankj.utilcode.util.SpanUtils;
import com.mireren.wanyongbiao.NewerActivity;
import com.mireren.wanyongbiao.R;

import java.util.List;

import app.dialog.clearzero.ClearZeroDialog;
import app.device.DmmController;
import io.reactivex.functions.Consumer;
import kotlin.text.Regex;

public final class MeasureResultConsumer implements Consumer {
    public final NewerActivity activity;

    public MeasureResultConsumer(NewerActivity newerActivity) {
        this.activity = newerActivity;
    }


    @Override
    public final void accept(Object object) {
        Boolean bool = (Boolean)object;
        if (bool.booleanValue()) {
            NewerActivity activity = this.activity;
            SpanUtils utils = new SpanUtils();
            String modeTitle;
            // Only DC/AC voltage and current get a title line; for the other functions modeTitle
            // stays null and no title is shown.
            switch (DmmController.requestedFunction) {
                case 0:
                    activity.modeName = activity.getString(R.string.volts_d_c_);
                    modeTitle = activity.getString(R.string.volts_d_c_);
                    activity.activeRanges = activity.voltageRanges;
                    break;
                case 1:
                    activity.modeName = activity.getString(R.string.ac_voltage);
                    modeTitle = activity.getString(R.string.ac_voltage);
                    activity.activeRanges = activity.voltageRanges;
                    break;
                case 2:
                    activity.modeName = activity.getString(R.string.dc_current);
                    modeTitle = activity.getString(R.string.dc_current);
                    activity.activeRanges = activity.currentRanges;
                    break;
                case 3:
                    activity.modeName = activity.getString(R.string.ac_current);
                    modeTitle = activity.getString(R.string.ac_current);
                    activity.activeRanges = activity.currentRanges;
                    break;
                case 4:
                    activity.modeName = activity.getString(R.string.resistance);
                    activity.activeRanges = activity.resistanceRanges;
                    modeTitle = null;
                    break;
                case 5:
                    activity.modeName = activity.getString(R.string.buzzer_file);
                    activity.activeRanges = null;
                    modeTitle = null;
                    break;
                case 6:
                    activity.modeName = activity.getString(R.string.diode);
                    activity.activeRanges = null;
                    modeTitle = null;
                    break;
                case 8:
                    activity.modeName = activity.getString(R.string.capacitance);
                    activity.activeRanges = activity.capacitanceRanges;
                    modeTitle = null;
                    break;
                case 9:
                    activity.modeName = activity.getString(R.string.temperature);
                    activity.activeRanges = null;
                    modeTitle = null;
                    break;
                case 10:
                    activity.modeName = activity.getString(R.string.Battery_resistance);
                    activity.activeRanges = activity.lowResistanceRanges;
                    modeTitle = null;
                    break;
                // The default case, which covers code 7 and any other unlisted code, leaves
                // modeName with its previous value.
                default:
                    activity.activeRanges = null;
                    modeTitle = null;
                    break;
            }
            String rangeLabel;
            String rangeName;
            // With auto range on, only the label is shown and there is no range name.
            if (DmmController.autoRangeOn) {
                rangeLabel = activity.getString(2131689636);
                rangeName = null;
            } else {
                rangeLabel = activity.getString(2131689978);
                // A function with no range list (activeRanges null) has no range name to show.
                rangeName = activity.activeRanges == null ? null : activity.activeRanges[DmmController.range];
            }
            if (modeTitle != null) {
                // ALIGN_OPPOSITE puts text at the end edge, which is the right side in
                // left-to-right layouts. appendLine ends each line, so the range name below starts
                // on a new line.
                utils.appendLine(modeTitle).setHorizontalAlign(Layout.Alignment.ALIGN_OPPOSITE);
            }
            utils.appendLine(rangeLabel).setHorizontalAlign(Layout.Alignment.ALIGN_OPPOSITE);
            if (rangeName != null) {
                // The range name is appended without a line break, in highlightColor and bold.
                utils.append(rangeName).setForegroundColor(activity.highlightColor).setBold();
            }
            TextView description = activity.binding.description;
            description.setText(utils.create());

            ClearZeroDialog dialog = this.activity.clearZeroDialog;
            // The dialog value follows the meter only while the dialog is resumed.
            if (dialog != null && dialog.isResumed()) {
                // The chained assignment stores lastReading in shownValue and also shows it in the
                // dialog.
                int value = dialog.shownValue = DmmController.lastReading;
                dialog.clearValueView.setText(String.valueOf(value));
            }

            if (this.activity.showTime) {
                // The shown time is the start and end times joined by two dashes.
                String time = this.activity.startTime + "--" + this.activity.endTime;
                this.activity.getBinding().time.setText(time);
            } else {
                this.activity.getBinding().time.setText("");
            }
            // invalidate only schedules a redraw, so both views repaint on a later frame.
            this.activity.getBinding().dialView.invalidate();
            this.activity.getBinding().ecgView.invalidate();
            if (!this.activity.getBinding().dialView.overRange) {
                String formatedValue = this.activity.getBinding().dialView.getFormatedValue();
                // number and unit are separated by whitespace
                List<String> result = new Regex("\\s+").split(formatedValue, 0);
                this.activity.getThresholdList().addMeasurement(result.get(0), result.get(result.size() - 1));
            }else{
                // When the dial is over range, the collected readings are dropped, so the next
                // stable run starts from empty.
                this.activity.getThresholdList().items.clear();
            }
        }
    }
}
