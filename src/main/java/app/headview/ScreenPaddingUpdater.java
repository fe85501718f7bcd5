/*
 * Runs "wm size" through the root shell and takes the first token that contains an "x" as width x
 * height. It then sets the right padding of the header's toView to 10 when the width is at least
 * 1000, or to 0 otherwise, with a left padding of 20 in both cases. The padding change is posted
 * through TitleView so that it runs on that view's UI thread.
 */
package app.headview;

import android.util.Log;

import app.system.BooleanIgnoreFunction;
import app.system.RootShell;
import app.system.StringIgnoreFunction;

import com.mireren.androidxcommon.HeadView;
import com.mireren.androidxcommon.R;

import java.util.List;

import kotlin.Pair;
import kotlin.collections.CollectionsKt;
import kotlin.text.StringsKt;

public class ScreenPaddingUpdater implements Runnable{
    public final HeadView headView;

    public ScreenPaddingUpdater(HeadView headView) {
        this.headView = headView;
    }

    @Override
    public void run() {
        String wmSize = RootShell.INSTANCE.execRootCmd("wm size", StringIgnoreFunction.INSTANCE, BooleanIgnoreFunction.INSTANCE);
        // 取出第一段形如 宽x高 的内容
        String sizeToken = null;
        for (String part : RootShell.WHITESPACE_REGEX.split(wmSize, 0)) {
            if (part.contains("x")) {
                sizeToken = part;
                break;
            }
        }
        // With no such token, the size falls back to 1000x1000, which gives a padding of 10.
        String sizeLine = sizeToken == null ? "1000x1000" : sizeToken;
        List<String> sizeWidthAndHeight = StringsKt.split(sizeLine, new String[]{"x"}, false, 0);
        Pair<Integer, Integer> widthAndHeight = null;
        try {
            // The first and last parts of the split are used, so "1920x1080" gives width 1920 and
            // padding 10. A token that is not numeric, such as "axb", throws and falls back to
            // 1000 by 1000.
            widthAndHeight = new Pair<>(Integer.parseInt(CollectionsKt.first(sizeWidthAndHeight)),
                    Integer.parseInt(CollectionsKt.last(sizeWidthAndHeight)));
        } catch (NumberFormatException e) {
            widthAndHeight = new Pair<>(1000, 1000);
        }
        int lcdwidth = widthAndHeight.getFirst();
        int padding = 0;
        if (lcdwidth >= 1000) {
            padding = 10;
        }
        Log.e(headView.tag, "setHideSomethingRk:  lcdwidth" + lcdwidth + " padding :" + padding);
        int finalPadding = padding;
        headView.TitleView.post(new Runnable() {
            @Override
            public void run() {
                headView.TitleView.findViewById(R.id.toView).setPadding(20, 0, finalPadding, 0);
            }
        });
    }
}
