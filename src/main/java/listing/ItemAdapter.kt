/*
 * Bridges RecyclerView's holder factory to a one-argument version for adapters with one row type,
 * dropping the view type, which subclasses never see.
 */
package listing

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView

/** A RecyclerView adapter of one row type: rows are created from the parent alone. */
abstract class ItemAdapter : RecyclerView.Adapter<ItemHolder>() {
    abstract fun onCreateViewHolder(parent: ViewGroup): ItemHolder

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ItemHolder = onCreateViewHolder(parent)
}
