/*
 * Tests DispatchWrapper's Reed-Solomon decoding against codewords from ZXing's encoder on both its
 * fields, and its handling of a token result that cannot be read, delivered through the main
 * looper.
 */
package app.push;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import app.base.PushResult;
import app.notification.TaggedDelegate;

import com.google.android.gms.tasks.Tasks;
import com.google.zxing.common.reedsolomon.GenericGF;
import com.google.zxing.common.reedsolomon.ReedSolomonEncoder;
import com.google.zxing.common.reedsolomon.ReedSolomonException;

import galois.GaloisField;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class DispatchWrapperTest {

    /**
     * Fills dataSize symbols with a fixed pattern, then the encoder writes ecSize check symbols
     * into the tail in place.
     */
    private static int[] codeword(GenericGF field, int dataSize, int ecSize) {
        int[] word = new int[dataSize + ecSize];
        for (int i = 0; i < dataSize; i++) {
            // The modulo keeps symbols in range: i = 7 gives 270, stored as 14 in a 256-symbol
            // field.
            word[i] = (i * 37 + 11) % field.getSize();
        }
        new ReedSolomonEncoder(field).encode(word, ecSize);
        return word;
    }

    @Test
    public void decodeErrorsCorrectsAReceivedWord() throws ReedSolomonException {
        // QR field (generator base 0) and Data Matrix field (base 1), 10 check symbols: up to 5 errors.
        Object[][] cases = {{GenericGF.QR_CODE_FIELD_256, GaloisField.QR_CODE_FIELD},
                {GenericGF.DATA_MATRIX_FIELD_256, GaloisField.DATA_MATRIX_FIELD}};
        for (Object[] pair : cases) {
            int[] sent = codeword((GenericGF) pair[0], 20, 10);
            int[] received = sent.clone();
            // Three changed symbols, including the first and the last, are within the limit of
            // five.
            received[0] ^= 0x55;
            received[7] ^= 1;
            received[29] ^= 0xFF;
            // decodeErrors repairs received in place, so it must equal sent afterwards.
            new DispatchWrapper(0, pair[1]).decodeErrors(10, received);
            assertArrayEquals(sent, received);

            int[] clean = sent.clone();
            // A word without errors must come back unchanged.
            new DispatchWrapper(0, pair[1]).decodeErrors(10, clean);
            assertArrayEquals(sent, clean);
        }
    }

    @Test
    public void tooManyErrorsAreReported() {
        int[] received = codeword(GenericGF.QR_CODE_FIELD_256, 20, 4);
        // Four check symbols correct at most two errors; six symbols at 0, 3 and so on up to 15
        // are changed, so decoding must throw.
        for (int i = 0; i < 6; i++) {
            received[i * 3] ^= 0x0F + i;
        }
        assertThrows(ReedSolomonException.class,
                () -> new DispatchWrapper(0, GaloisField.QR_CODE_FIELD).decodeErrors(4, received));
    }

    @Test
    public void tokenThatCannotBeReadIsReportedOnce() {
        List<PushResult> results = new ArrayList<>();
        TaggedDelegate callback = new TaggedDelegate(23, (PushTokenListener) (result, token) -> results.add(result));
        new DispatchWrapper(0, callback).onComplete(Tasks.forResult("not a token result"));
        // Runs what was posted to the main looper before the results are checked.
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(1, results.size());
        assertEquals(101, results.get(0).code);
    }
}
