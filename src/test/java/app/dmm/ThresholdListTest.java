/*
 * Tests ThresholdList through its callback. For each test, list() wires that callback to add the
 * value joined with its unit to reported. JUnit builds a new test instance for every test, so
 * reported starts empty each time.
 */
package app.dmm;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** A run of readings within tolerance of its first one is reported once the list is full. */
@RunWith(RobolectricTestRunner.class)
public class ThresholdListTest {
    private final List<String> reported = new ArrayList<>();

    private ThresholdList<String> list() {
        ThresholdList<String> list = new ThresholdList<>();
        list.callback = (value, unit) -> {
            reported.add(value + unit);
            return kotlin.Unit.INSTANCE;
        };
        return list;
    }

    @Test
    public void reportsAStableRunAndStartsOver() {
        ThresholdList<String> list = list();
        // The six readings leave reported empty. The seventh makes reported hold "10.3V" and
        // leaves items with only that reading.
        for (String v : new String[] {"10", "10.1", "9.9", "10", "10.2", "10.1"}) {
            list.addMeasurement(v, "V");
        }
        assertTrue(reported.isEmpty());
        list.addMeasurement("10.3", "V");
        assertEquals(List.of("10.3V"), reported);
        assertEquals(List.of("10.3"), list.items);
    }

    @Test
    public void aReadingOutOfToleranceOrInAnotherUnitRestartsTheRun() {
        ThresholdList<String> list = list();
        list.addMeasurement("10", "V");
        list.addMeasurement("10.1", "V");
        // Here 12 restarts the run, so items holds only 12. The same number in mV restarts it
        // again and sets the list's unit to mV.
        list.addMeasurement("12", "V");
        assertEquals(List.of("12"), list.items);
        list.addMeasurement("12", "mV");
        assertEquals(List.of("12"), list.items);
        assertEquals("mV", list.unit);
        assertTrue(reported.isEmpty());
    }
}
