/*
 * Sets the second Ethernet port's icon from a line of output. Only the exact string "1" selects
 * the established icon. Any other value, null included, selects the error icon on
 * connectNet2Image.
 */
package app.headview;

import androidx.core.content.ContextCompat;

import com.mireren.androidxcommon.HeadView;
import com.mireren.androidxcommon.R;

public class EthernetPortTwoListener implements HeadView.LineCallback {
    public final HeadView headView;

    public EthernetPortTwoListener(HeadView headView) {
        this.headView = headView;
    }

    @Override
    public void onOutput(String output) {
        if ("1".equals(output)) {
            headView.connectNet2Image.setImageDrawable(ContextCompat.getDrawable(headView.context, R.drawable.stat_sys_ethernet_established2));
        } else {
            headView.connectNet2Image.setImageDrawable(ContextCompat.getDrawable(headView.context, R.drawable.stat_sys_ethernet_error2));
        }
    }
}
