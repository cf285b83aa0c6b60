package app.theme;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;

import com.google.android.material.R;

import wrapper.ThemeContextWrapper;

public abstract class ThemeOverlayUtils {
  /**
   * Order matters: index 0 is android:theme and index 1 is the Material theme attribute, as read
   * at lines 164 and 165.
   */
  public static final int[] THEME_ATTRS = new int[] {android.R.attr.theme, R.attr.theme};
  public static final int[] OVERLAY_ATTRS = new int[] {R.attr.materialThemeOverlay};

  /**
   * <p>Retrieve context with correct overlay theme from the attribute in the theme or style
   * provided, overlaying the given context. The base theme of this context will be based on the
   * {@code android.R.attr.theme}, {@code R.attr.theme}, and {@code attrs}.
   *
   * @return Themed context with the materialThemeOverlay.
   */
  public static Context createThemedContext(Context context, AttributeSet attrs,
      int defStyleAttr, int defStyleRes) {
    // Obtain overlay theme style from attr.
    TypedArray overlayAttrs = context.obtainStyledAttributes(attrs, OVERLAY_ATTRS, defStyleAttr, defStyleRes);
    // 0 means no overlay is set in attrs, the default style attribute or the default style
    // resource.
    int themeOverlayResId = overlayAttrs.getResourceId(0, 0);
    overlayAttrs.recycle();

    // Check if context is already a ThemeContextWrapper with the same theme overlay.
    boolean isContextThemedAlready = false;
    if (context instanceof ThemeContextWrapper) {
      ThemeContextWrapper themedContext = (ThemeContextWrapper) context;
      // This avoids stacking a second wrapper with the same overlay when a context is created from
      // an already overlaid context.
      if (themedContext.themeResId == themeOverlayResId) {
        isContextThemedAlready = true;
      }
    }

    // Return if already inflated with same resId or if theme overlay id is not valid.
    if (themeOverlayResId == 0 || isContextThemedAlready) {
      return context;
    }

    // Wrap the context with the overlay theme.
    ThemeContextWrapper newContext = new ThemeContextWrapper(context, themeOverlayResId);

    // Obtain theme attrs.
    TypedArray themeAttrs = context.obtainStyledAttributes(attrs, THEME_ATTRS);
    int attrsTheme = themeAttrs.getResourceId(0, 0);
    int attrsThemeOverlay = themeAttrs.getResourceId(1, 0);
    themeAttrs.recycle();

    // Apply attr in order of theme then overlay theme if applicable.
    int resId = attrsTheme != 0 ? attrsTheme : attrsThemeOverlay;
    // Only one style is applied. android:theme wins, and R.attr.theme is used only when
    // android:theme is absent.
    if (resId != 0) {
      // force=true lets these style values replace those already set by the overlay.
      newContext.getTheme().applyStyle(resId, true);
    }

    return newContext;
  }
}
