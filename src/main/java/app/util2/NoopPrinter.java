/*
 * Provides a print method that accepts a message and does nothing.
 */
package app.util2;

public class NoopPrinter {
    public static void print(String msg){

    }
}
