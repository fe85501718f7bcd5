/*
 * The constructor accepts a KBubbleSeekBar, but the class keeps no reference to it and holds no
 * state.
 */
package app.seekbar;

import com.mireren.views.KBubbleSeekBar;

public class BubbleSeekBarHolder {

    public BubbleSeekBarHolder(KBubbleSeekBar kBubbleSeekBar) {
    }
}
