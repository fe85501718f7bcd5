/*
 * Declares one interface with a single void method taking no arguments.
 */
package c.a.o1;

public interface b_2 {
    void a();
}
