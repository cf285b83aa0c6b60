/*
 * Maps PushAction.ActionType ordinals to case numbers, filled once when the class loads. Ordinals
 * 0, 2, 1 and 3 get 1, 2, 3 and 4, and any other ordinal stays 0.
 */
package switchmap;

import com.cynovio.android.push.listener.PushAction;

public abstract class PushActionTypeMapA {
    public static final int[] $SwitchMap$com$cynovio$android$push$listener$PushAction$ActionType = new int[PushAction.ActionType.values().length];

    static {
        // Each store has its own try block, so a NoSuchFieldError on one entry still leaves the
        // remaining entries set.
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
