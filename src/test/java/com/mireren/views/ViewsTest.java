package com.mireren.views;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.view.View;
import android.view.View.MeasureSpec;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.mireren.androidxcommon.R;

import java.util.Locale;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ViewsTest {
    private final Context context = RuntimeEnvironment.getApplication();
    private int calls;
    private final Function0<Unit> count = () -> {
        calls++;
        return Unit.INSTANCE;
    };

    private static int exactly(int size) {
        return MeasureSpec.makeMeasureSpec(size, MeasureSpec.EXACTLY);
    }

    /** An IP typed into the four octets comes back as ip and value; an octet above 255 is held at 255. */
    @Test
    public void typedIpComesBackAsItsValue() {
        FullIpInputLayout layout = new FullIpInputLayout(context, null);
        layout.setChangeCallBack(count);
        String[] typed = {"10", "1", "2", "300"};
        int[] ids = {R.id.first, R.id.second, R.id.third, R.id.fourth};
        for (int i = 0; i < 4; i++) {
            ((EditText) layout.findViewById(ids[i])).getText().append(typed[i]);
        }
        assertEquals("10.1.2.255", layout.getIp());
        assertEquals(10001002255d, layout.getValue(), 0);
        assertTrue(calls >= 4);
        // a cleared octet counts as 0, and the value keeps its Latin digits in an Arabic locale
        ((EditText) layout.findViewById(R.id.third)).getText().clear();
        assertEquals(10001000255d, inArabic(layout::getValue), 0);
    }

    private static double inArabic(java.util.function.DoubleSupplier value) {
        Locale locale = Locale.getDefault();
        Locale.setDefault(new Locale("ar"));
        try {
            return value.getAsDouble();
        } finally {
            Locale.setDefault(locale);
        }
    }

    /** smallType from the layout locks and greys the first two octets; turning it off gives them back. */
    @Test
    public void smallTypeLocksTheFirstTwoOctetsUntilTurnedOff() {
        FullIpInputLayout layout = new FullIpInputLayout(context,
                Robolectric.buildAttributeSet().addAttribute(R.attr.smallType, "true").build());
        EditText first = layout.findViewById(R.id.first);
        int grey = context.getColor(R.color.colorAnHuiSe);
        assertFalse(first.isEnabled());
        assertEquals(grey, ((TextView) layout.findViewById(R.id.dot2)).getCurrentTextColor());
        assertTrue(layout.findViewById(R.id.third).isEnabled());
        layout.setSmallType(false);
        assertTrue(first.isEnabled());
        assertEquals(context.getColor(R.color.colorWhite), first.getCurrentTextColor());
        layout.setEnable(false);
        assertFalse(first.isEnabled());
    }

    /** The display variant shows the ip it is given (192.168.0.1 for a malformed one) and hands on clicks. */
    @Test
    public void textLayoutShowsItsIpAndHandsOnClicks() {
        FullIpTextViewLayout layout = new FullIpTextViewLayout(context, null);
        layout.setClickCallBack(count);
        layout.setIp("10.0.0.7");
        assertEquals(10000000007d, inArabic(layout::getValue), 0);
        layout.setIp("10.0");
        assertEquals("192.168.0.1", layout.getIp());
        layout.findViewById(R.id.third).performClick();
        assertEquals(1, calls);
    }

    /** Children that don't fit the width less both paddings start a new row; the measured height holds every row. */
    @Test
    public void flowRadioGroupWrapsItsChildrenIntoRows() {
        FlowRadioGroup group = new FlowRadioGroup(context, Robolectric.buildAttributeSet().build());
        group.setPadding(5, 5, 5, 5);
        for (int i = 0; i < 5; i++) {
            group.addView(new RadioButton(context), new RadioGroup.LayoutParams(30, 20));
        }
        // three children would fit in 98 but for the right padding
        group.measure(exactly(98), MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
        group.layout(0, 0, 98, group.getMeasuredHeight());
        assertEquals(10 + 3 * 20, group.getMeasuredHeight());
        int[][] topLeft = {{5, 5}, {5, 35}, {25, 5}, {25, 35}, {45, 5}};
        for (int i = 0; i < 5; i++) {
            assertEquals(topLeft[i][0], group.getChildAt(i).getTop());
            assertEquals(topLeft[i][1], group.getChildAt(i).getLeft());
        }
    }

    /** Each Scale*View takes its free side from its picture's (or background's) 2:1 aspect ratio. */
    @Test
    public void scaleViewsKeepTheirPicturesAspectRatio() {
        GradientDrawable picture = new GradientDrawable();
        picture.setSize(40, 20);
        ImageView image = new ScaleHeightImageView(context, null);
        image.setImageDrawable(picture);
        ImageView imageByHeight = new ScaleWidthImageView(context, null);
        imageByHeight.setImageDrawable(picture);
        View[] byWidth = {image, new ScaleTextHeightView(context, null)};
        View[] byHeight = {imageByHeight, new ScaleTextWidthView(context, null)};
        byWidth[1].setBackground(picture);
        byHeight[1].setBackground(picture);
        for (View v : byWidth) {
            v.measure(exactly(200), exactly(7));
            assertEquals(100, v.getMeasuredHeight());
        }
        for (View v : byHeight) {
            v.measure(exactly(7), exactly(100));
            assertEquals(200, v.getMeasuredWidth());
        }
    }
}
