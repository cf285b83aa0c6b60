/*
 * Keeps a typed Chip reference beside the ChipGroupHost it extends, which receives the same chip.
 */
package chip;

import com.google.android.material.chip.Chip;

import R.ChipGroupHost;

/** A ChipGroupHost for one chip: virtual view 0 is the chip, 1 its close icon. */
public class ChipHost extends ChipGroupHost {
    public final Chip chip;

    public ChipHost(Chip chip) {
        super(chip);
        this.chip = chip;
    }
}
