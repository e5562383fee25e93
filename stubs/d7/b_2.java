package d7;

/** Plain stand-in for a particle-effect library's emitter bounds (shrunk name; the library is not served). */
public class b_2 {
    public final int left;
    public final int top;
    public final int right;
    public final int bottom;

    public b_2(int left, int top, int right, int bottom) {
        this.left = left;
        this.top = top;
        this.right = right;
        this.bottom = bottom;
    }
}
