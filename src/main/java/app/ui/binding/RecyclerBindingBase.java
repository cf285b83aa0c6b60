/*
 * Abstract binding that looks up the list's RecyclerView once, in its constructor.
 */
package app.ui.binding;

import android.view.View;
import androidx.recyclerview.widget.RecyclerView;
import kr.co.velterio.moms.R;

/** Binding of layout act_contact: the phone book list. */
public abstract class RecyclerBindingBase extends LayoutBinding {
    public final RecyclerView recyclerView;

    protected RecyclerBindingBase(View root) {
        super(root);
        // Null if the layout has no R.id.recyclerView.
        recyclerView = root.findViewById(R.id.recyclerView);
    }
}
