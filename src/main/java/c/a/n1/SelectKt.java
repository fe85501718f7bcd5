/*
 * Holds four separately created Symbol markers for select states and one shared SeqNumber counter,
 * all created once when the class initialises.
 */
package c.a.n1;

import kotlinx.coroutines.internal.Symbol;

public final class SelectKt {
    public static final Object NOT_SELECTED = new Symbol("NOT_SELECTED");
    public static final Object ALREADY_SELECTED = new Symbol("ALREADY_SELECTED");
    public static final Object UNDECIDED = new Symbol("UNDECIDED");
    public static final Object RESUMED = new Symbol("RESUMED");
    public static final SeqNumber selectOpSequenceNumber = new SeqNumber();
}
