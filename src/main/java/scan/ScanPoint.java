/*
 * Mutable 2D point with value equality on x and y.
 */
package scan;

public class ScanPoint {
    public float x;
    public float y;

    @Override
    public final boolean equals(Object obj) {
        if (!(obj instanceof ScanPoint)) {
            return false;
        }
        ScanPoint other = (ScanPoint) obj;
        // Float == makes 0.0 equal -0.0, matching hashCode's folding, while NaN never equals
        // anything.
        return (this.x == other.x && this.y == other.y) ? true : false;
    }

    @Override
    public final int hashCode() {
        // Uses float bits, with -0 folded to +0, as x * 31 + y, so (0,0) hashes to 0.
        return Float.floatToIntBits(this.x + 0.0f) * 31 + Float.floatToIntBits(this.y + 0.0f);
    }

    @Override
    public final String toString() {
        return "(" + this.x + ',' + this.y + ')';
    }
}
