/*
 * Mutable holder of two ints; the one-argument constructor leaves second at 0.
 */
package app.pair;

public class IntPair {
    public int first;
    public int second;

    public IntPair(int first) {
        this.first = first;
    }

    public int getFirst(){
        return second;
    }

    public int getSecond(){
        return first;
    }

    public IntPair(int first,int second) {
        this.first = first;
        this.second = second;
    }
}
