/*
 * Sets the first Ethernet port's icon from a line of output. Only the exact string "1" selects the
 * established icon. Anything else, including null or "1" with surrounding whitespace, selects the
 * error icon.
 */
package app.headview;

import androidx.core.content.ContextCompat;

import com.mireren.androidxcommon.HeadView;
import com.mireren.androidxcommon.R;

public class EthernetPortOneListener implements HeadView.LineCallback {
    public final HeadView headView;

    public EthernetPortOneListener(HeadView headView) {
        this.headView = headView;
    }

    @Override
    public void onOutput(String output) {
        if ("1".equals(output)) {
            headView.connectNetImage.setImageDrawable(ContextCompat.getDrawable(headView.context, R.drawable.stat_sys_ethernet_established1));
        } else {
            headView.connectNetImage.setImageDrawable(ContextCompat.getDrawable(headView.context, R.drawable.stat_sys_ethernet_error1));
        }
    }
}
