/*
 * Checks where CornerFinder places its start box in a 200 by 50 BitMatrix and that a box past the
 * image throws NotFoundException.
 */
package app.barcode;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;

import com.google.zxing.NotFoundException;
import com.google.zxing.common.BitMatrix;

import org.junit.Test;

public class CornerFinderTest {

    @Test
    public void startBoxIsCheckedAgainstTheImageItLiesIn() throws NotFoundException {
        BitMatrix wide = new BitMatrix(200, 50);
        CornerFinder centre = new CornerFinder(wide);
        // Centred: 200/2 - 5 gives left 95 and 50/2 - 5 gives top 20.
        assertEquals(95, centre.left);
        assertEquals(20, centre.top);
        // Near the right edge of the wide image the box fits; below its bottom it does not.
        assertEquals(194, new CornerFinder(wide, 10, 189, 40).right);
        assertThrows(NotFoundException.class, () -> new CornerFinder(wide, 10, 40, 100));
    }
}
