/*
 * Builds the same ordinal-to-case table as PushActionTypeMapA, with identical entries, but as a
 * separate array. Ordinals 0, 2, 1 and 3 map to 1, 2, 3 and 4, and every other ordinal stays 0.
 */
package switchmap;

import com.cynovio.android.push.listener.PushAction;

public abstract class PushActionTypeMapB {
    public static final int[] $SwitchMap$com$cynovio$android$push$listener$PushAction$ActionType = new int[PushAction.ActionType.values().length];

    static {
        // Separate try blocks keep one NoSuchFieldError from skipping the later entries.
        try {
            $SwitchMap$com$cynovio$android$push$listener$PushAction$ActionType[0] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$cynovio$android$push$listener$PushAction$ActionType[2] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$cynovio$android$push$listener$PushAction$ActionType[1] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$cynovio$android$push$listener$PushAction$ActionType[3] = 4;
        } catch (NoSuchFieldError e) {}
    }
}
