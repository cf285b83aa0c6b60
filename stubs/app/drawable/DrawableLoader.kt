// Stands in for Glide's private DrawableDecoderCompat.getDrawable(ourContext, targetContext, id, theme);
// hands on to its public form, which loads the drawable in the target context.
package app.drawable

import android.content.Context
import android.content.res.Resources
import android.graphics.drawable.Drawable
import com.bumptech.glide.load.resource.drawable.DrawableDecoderCompat

object DrawableLoader {
    /**
     * ourContext goes unused: the public form that is called treats targetContext as both
     * contexts.
     */
    @JvmStatic
    fun getDrawable(ourContext: Context, targetContext: Context, id: Int, theme: Resources.Theme?): Drawable =
        DrawableDecoderCompat.getDrawable(targetContext, id, theme)
}
