/*
 * Declares one callback method that takes a single Object token.
 */
package c.a.o1;

public interface a {
    void a(Object token);
}
