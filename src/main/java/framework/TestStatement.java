/*
 * A unit of work whose evaluate may throw any Throwable.
 */
package framework;

public abstract class TestStatement {
    public abstract void evaluate() throws Throwable;
}
