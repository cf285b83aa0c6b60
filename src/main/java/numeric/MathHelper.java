package numeric;

/** Numeric helpers of the barcode geometry code. */
public final class MathHelper {
    private MathHelper() {
    }
}
