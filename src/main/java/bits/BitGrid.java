package bits;

/** A two-dimensional grid of bits, width by height. */
public final class BitGrid {
    public final int width;
    public final int height;

    public BitGrid(int width, int height) {
        this.width = width;
        this.height = height;
    }
}
