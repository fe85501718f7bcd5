/*
 * Implements List by forwarding each standard operation to the backing list items, and adds
 * addMeasurement. addMeasurement parses each value's string form as a float and compares it with
 * the first stored value by relative difference. A unit change, a value outside tolerance, or
 * reaching maxSize each clear the list, so addMeasurement keeps only a run of near-equal readings
 * in one unit. callback must be set before a run fills the list, and items exists only when bit 0
 * of the constructor's flags is set.
 */
package app.dmm;

import android.util.Log;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.ListIterator;
import java.util.Objects;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Collects successive readings of one unit. Once the list is full and a new reading
 * lies within tolerance of the first one, that reading is passed to callback and the
 * list starts over; a reading outside the tolerance or in another unit also restarts it.
 */
public final class ThresholdList<T> implements List<T> {
    public final String tag ;
    public String unit ;
    public final int maxSize;
    public float tolerance ; // 百分比
    public Function2<Object, ? super String, Unit> callback;
    public final List<T> items;

    public final boolean addMeasurement(T t, String unit) {
            // A value whose string form is not a number throws NumberFormatException here, before
            // any state changes.
            float cval =  Float.parseFloat(t.toString()) ;
            Float lval = null;
        // On an empty list lval stays null, isWithinTolerance returns false, and the new value
        // becomes the first value of a fresh run.
        if (!isEmpty()) {
            lval =  Float.parseFloat(get(0).toString());
        }

        if (!Objects.equals(this.unit, unit)){
            this.unit = unit;
            this.items.clear();
        }
        // Example with maxSize 6 and tolerance 0.05: if six readings are stored starting at 2.00
        // and the next one is 2.05, then |0.05 / 2.00| = 0.025 < 0.05. The callback receives 2.05,
        // and the list restarts holding only 2.05.
        if (size() >= this.maxSize) {
            if(isWithinTolerance(cval,lval)) {
                // A null callback throws NullPointerException when a full run is within tolerance.
                this.callback.invoke(cval, unit);
                Log.e(tag, "full:" + cval+"  "+unit);
            }
                 this.items.clear();
        }
        // lval was read before any clear above. When the list has just been cleared, this test
        // changes nothing, and t becomes the new first value.
        if (!isWithinTolerance(cval,lval)){
            this.items.clear();
        }
        return this.items.add(t);
    }

    /**
     * Removes by index; remove(Object) below removes by value.
     */
    public T remove(int n) {
        return this.items.remove(n);
    }

    public int size() {
        return this.items.size();
    }

    public ThresholdList() {
        this(null, 0, 3);
    }

    /**
     * Bit 0 of flags creates the backing list; without it items is null. Bit 1 forces maxSize to 6,
     * so the no-arg form (3) gives an empty list with maxSize 6.
     */
    public ThresholdList(final List list, int maxSize, int flags) {
        ArrayList<T> list2;
        if ((flags & 0x1) != 0x0) {
            list2 = new ArrayList<>();
        } else {
            list2 = null;
        }
        if ((flags & 0x2) != 0x0) {
            maxSize = 6;
        }
        this.items = list2;
        this.maxSize = maxSize;
        this.tag = ThresholdList.class.getSimpleName();
        tolerance =0.05f;
        // unit starts as an empty string, so the first reading with any other unit resets the
        // list, which is already empty.
        this.unit="";
    }

    public final void add(final int n, final T t) {
        this.items.add(n, t);
    }

    public final boolean add(final T t) {
        return this.items.add(t);
    }

    public final boolean addAll(final int n, final Collection<? extends T> collection) {
        return this.items.addAll(n, collection);
    }

    public final boolean addAll(final Collection<? extends T> collection) {
        return this.items.addAll(collection);
    }

    public final void clear() {
        this.items.clear();
    }

    public final boolean contains(final Object o) {
        // null is treated as never contained, without consulting the backing list.
        return o != null && this.items.contains(o);
    }

    public final boolean containsAll(final Collection<?> collection) {
        return this.items.containsAll(collection);
    }

    public final T get(final int n) {
        return this.items.get(n);
    }

    public final boolean isWithinTolerance(Float num1, Float num2) {
        if (num1 == null || num2 == null) {
            return false;
        }
        // The difference is relative to num2, the first stored value. When that value is 0, the
        // result is NaN or infinity and the test is false, so every following reading restarts the
        // run.
        float difference = Math.abs((num1 - num2) / num2);
        return difference < tolerance;
    }

    public final int indexOf(final Object o) {
        int indexOf;
        if (o != null) {
            indexOf = this.items.indexOf(o);
        } else {
            indexOf = -1;
        }
        return indexOf;
    }

    public final boolean isEmpty() {
        return this.items.isEmpty();
    }

    public final Iterator<T> iterator() {
        return this.items.iterator();
    }

    public final int lastIndexOf(final Object o) {
        int lastIndexOf;
        if (o != null) {
            lastIndexOf = this.items.lastIndexOf(o);
        } else {
            lastIndexOf = -1;
        }
        return lastIndexOf;
    }

    public final ListIterator<T> listIterator() {
        return this.items.listIterator();
    }

    public final ListIterator<T> listIterator(final int n) {
        return this.items.listIterator(n);
    }

    public final boolean remove(final Object o) {
        return o != null && this.items.remove(o);
    }

    public final boolean removeAll(final Collection<?> collection) {
        return this.items.removeAll(collection);
    }

    public final boolean retainAll(final Collection<?> collection) {
        return this.items.retainAll(collection);
    }

    public final T set(final int n, final T t) {
        return this.items.set(n, t);
    }

    public final List<T> subList(final int n, final int n2) {
        return this.items.subList(n, n2);
    }

    public final Object[] toArray() {
        return this.items.toArray();
    }

    public final <T> T[] toArray(final T[] array) {
        return this.items.toArray(array);
    }
}
