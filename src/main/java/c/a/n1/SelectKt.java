package c.a.n1;

import kotlinx.coroutines.internal.Symbol;

/**
 * Each field is a distinct instance, so comparing by reference tells them apart.
 */
public final class d {
    public static final Object a = new Symbol("NOT_SELECTED");
    public static final Object b = new Symbol("ALREADY_SELECTED");
    public static final Object c = new Symbol("UNDECIDED");
    public static final Object d = new Symbol("RESUMED");
    public static final e e = new e();
}
