package c.a.n1;

import c.a.a.q;

/**
 * Each field is a distinct instance, so comparing by reference tells them apart.
 */
public final class d {
    public static final Object a = new q("NOT_SELECTED");
    public static final Object b = new q("ALREADY_SELECTED");
    public static final Object c = new q("UNDECIDED");
    public static final Object d = new q("RESUMED");
    public static final e e = new e();
}
