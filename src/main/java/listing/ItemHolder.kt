package listing

import android.view.View
import androidx.recyclerview.widget.RecyclerView

/** A RecyclerView row holding its view. */
open class ItemHolder(view: View) : RecyclerView.ViewHolder(view)
