/*
 * Turns Android layout resource ids into data-binding objects for ten layouts. A static table maps
 * each R.layout id to a local code from 1 to 10, and getDataBinder uses that code to pick a case,
 * checks the root view's "layout/<name>_0" tag and builds the matching binding. Six layouts are
 * bound by a constructor call alone; four map their child views, clear their tags, set the root
 * tag and request a first rebind inline. getLayoutId goes the other way, reading an R.layout field
 * by reflection from a tag, and collectDependencies chains the library's base adapters mapper.
 */
package kr.co.velterio.moms;

import app.ui.binding.ButtonPairBinding;
import app.ui.binding.ButtonTextBinding;
import app.ui.binding.ConstraintLayoutBinding;
import app.ui.binding.ContactItemBinding;
import app.ui.binding.DualActionDetailBinding;
import app.ui.binding.DualActionTextBinding;
import app.ui.binding.LayoutBinding;
import app.ui.binding.LinearLayoutBinding;
import app.ui.binding.RecyclerLayoutBinding;
import app.ui.binding.SingleButtonTextBinding;
import app.ui.binding.WebViewBinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;

import java.util.ArrayList;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {

    public DataBinderMapperImpl() {
    }

    /**
     * Local codes start at 1 because SparseIntArray.get returns 0 for a missing key, so 0 can only
     * mean a layout this mapper does not know.
     */
    private static final int LAYOUT_ACTCONTACT = 1;

    private static final int LAYOUT_ACTIVITYLOADING = 2;

    private static final int LAYOUT_ACTIVITYMAIN = 3;

    private static final int LAYOUT_ALERTDIALOGOPTIONAL01 = 4;

    private static final int LAYOUT_ALERTDIALOGOPTIONAL02 = 5;

    private static final int LAYOUT_ALERTDIALOGREQUIRED = 6;

    private static final int LAYOUT_ALERTPERMISSION = 7;

    private static final int LAYOUT_BOTTOMDIALOGOPTIONAL01 = 8;

    private static final int LAYOUT_BOTTOMDIALOGOPTIONAL02 = 9;

    private static final int LAYOUT_ITEMCONTANT = 10;

    /**
     * Filled once in the static block below with ten entries, matching its initial capacity; a
     * layout absent from it gets no binding from either getDataBinder.
     */
    public static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(10);

    static {
      INTERNAL_LAYOUT_ID_LOOKUP.put(kr.co.velterio.moms.R.layout.act_contact, LAYOUT_ACTCONTACT);
      INTERNAL_LAYOUT_ID_LOOKUP.put(kr.co.velterio.moms.R.layout.activity_loading, LAYOUT_ACTIVITYLOADING);
      INTERNAL_LAYOUT_ID_LOOKUP.put(kr.co.velterio.moms.R.layout.activity_main, LAYOUT_ACTIVITYMAIN);
      INTERNAL_LAYOUT_ID_LOOKUP.put(kr.co.velterio.moms.R.layout.alert_dialog_optional_01, LAYOUT_ALERTDIALOGOPTIONAL01);
      INTERNAL_LAYOUT_ID_LOOKUP.put(kr.co.velterio.moms.R.layout.alert_dialog_optional_02, LAYOUT_ALERTDIALOGOPTIONAL02);
      INTERNAL_LAYOUT_ID_LOOKUP.put(kr.co.velterio.moms.R.layout.alert_dialog_required, LAYOUT_ALERTDIALOGREQUIRED);
      INTERNAL_LAYOUT_ID_LOOKUP.put(kr.co.velterio.moms.R.layout.alert_permission, LAYOUT_ALERTPERMISSION);
      INTERNAL_LAYOUT_ID_LOOKUP.put(kr.co.velterio.moms.R.layout.bottom_dialog_optional_01, LAYOUT_BOTTOMDIALOGOPTIONAL01);
      INTERNAL_LAYOUT_ID_LOOKUP.put(kr.co.velterio.moms.R.layout.bottom_dialog_optional_02, LAYOUT_BOTTOMDIALOGOPTIONAL02);
      INTERNAL_LAYOUT_ID_LOOKUP.put(kr.co.velterio.moms.R.layout.item_contant, LAYOUT_ITEMCONTANT);
    }

    @Override
    public final List<DataBinderMapper> collectDependencies() {
      // Exactly one dependency, sized to fit.
      ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
      result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
      return result;
    }

    @Override
    public final ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
      // An unknown layoutId yields 0, skips the whole block and ends at the final null return.
      int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
      if(localizedLayoutId > 0) {
        final Object tag = view.getTag();
        // A null tag throws here with a generic message instead of reaching a case's
        // IllegalArgumentException.
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        // Each case accepts only the exact string with the "_0" suffix; any other tag, such as
        // "layout/act_contact_1", throws IllegalArgumentException naming the layout and the tag
        // received.
        switch(localizedLayoutId) {
          case  LAYOUT_ACTCONTACT: {
            if ("layout/act_contact_0".equals(tag)) {
              // Constructor-only case: no child views are mapped and no rebind is requested here.
              return new RecyclerLayoutBinding(view);
            }
            throw new IllegalArgumentException("The tag for act_contact is invalid. Received: " + tag);
          }
          case  LAYOUT_ACTIVITYLOADING: {
            if ("layout/activity_loading_0".equals(tag)) {
              return new ConstraintLayoutBinding(view);
            }
            throw new IllegalArgumentException("The tag for activity_loading is invalid. Received: " + tag);
          }
          case  LAYOUT_ACTIVITYMAIN: {
            if ("layout/activity_main_0".equals(tag)) {
              return new WebViewBinding(view);
            }
            throw new IllegalArgumentException("The tag for activity_main is invalid. Received: " + tag);
          }
          case  LAYOUT_ALERTDIALOGOPTIONAL01: {
            if ("layout/alert_dialog_optional_01_0".equals(tag)) {
              return new DualActionTextBinding(view);
            }
            throw new IllegalArgumentException("The tag for alert_dialog_optional_01 is invalid. Received: " + tag);
          }
          case  LAYOUT_ALERTDIALOGOPTIONAL02: {
            if ("layout/alert_dialog_optional_02_0".equals(tag)) {
              // Four slots are read: 0 the root ConstraintLayout, 1 the text view, 2 and 3 the two
              // buttons, passed to the constructor in the order 2, 3, 1.
              Object[] bindings = LayoutBinding.mapBindings(view, 4, null);
              ButtonPairBinding binding = new ButtonPairBinding(view, (MaterialButton) bindings[2],
                      (MaterialButton) bindings[3], (MaterialTextView) bindings[1]);
              // Flags start at -1 while child tags are cleared and setRootTag(view) runs, then become
              // one bit (32 = 1 << 5) before requestRebind(); every inline branch repeats this order.
              binding.dirtyFlags = -1L;
              binding.firstButton.setTag(null);
              binding.secondButton.setTag(null);
              ((ConstraintLayout) bindings[0]).setTag(null);
              binding.textView.setTag(null);
              binding.setRootTag(view);
              synchronized (binding) {
                binding.dirtyFlags = 32L;
              }
              binding.requestRebind();
              return binding;
            }
            throw new IllegalArgumentException("The tag for alert_dialog_optional_02 is invalid. Received: " + tag);
          }
          case  LAYOUT_ALERTDIALOGREQUIRED: {
            if ("layout/alert_dialog_required_0".equals(tag)) {
              // Three slots: 0 the root ConstraintLayout, 1 the text view, 2 the button; the
              // constructor takes the button first.
              Object[] bindings = LayoutBinding.mapBindings(view, 3, null);
              ButtonTextBinding binding = new ButtonTextBinding(view, (MaterialButton) bindings[2],
                      (MaterialTextView) bindings[1]);
              binding.dirtyFlags = -1L;
              binding.button.setTag(null);
              ((ConstraintLayout) bindings[0]).setTag(null);
              binding.textView.setTag(null);
              binding.setRootTag(view);
              synchronized (binding) {
                // 8 = 1 << 3 for this binding.
                binding.dirtyFlags = 8L;
              }
              binding.requestRebind();
              return binding;
            }
            throw new IllegalArgumentException("The tag for alert_dialog_required is invalid. Received: " + tag);
          }
          case  LAYOUT_ALERTPERMISSION: {
            if ("layout/alert_permission_0".equals(tag)) {
              return new LinearLayoutBinding(view);
            }
            throw new IllegalArgumentException("The tag for alert_permission is invalid. Received: " + tag);
          }
          case  LAYOUT_BOTTOMDIALOGOPTIONAL01: {
            if ("layout/bottom_dialog_optional_01_0".equals(tag)) {
              // Same three-slot shape as alert_dialog_required, but the root at slot 0 is cast to
              // LinearLayout, so a ConstraintLayout root would fail the cast with
              // ClassCastException.
              Object[] bindings = LayoutBinding.mapBindings(view, 3, null);
              SingleButtonTextBinding binding = new SingleButtonTextBinding(view, (MaterialButton) bindings[2],
                      (MaterialTextView) bindings[1]);
              binding.dirtyFlags = -1L;
              binding.button.setTag(null);
              ((LinearLayout) bindings[0]).setTag(null);
              binding.textView.setTag(null);
              binding.setRootTag(view);
              synchronized (binding) {
                // 16 = 1 << 4.
                binding.dirtyFlags = 16L;
              }
              binding.requestRebind();
              return binding;
            }
            throw new IllegalArgumentException("The tag for bottom_dialog_optional_01 is invalid. Received: " + tag);
          }
          case  LAYOUT_BOTTOMDIALOGOPTIONAL02: {
            if ("layout/bottom_dialog_optional_02_0".equals(tag)) {
              // Five slots: 0 the root LinearLayout, 1 and 2 text views, 3 and 4 buttons; the
              // constructor receives slot 2 before slot 1 among the text views.
              Object[] bindings = LayoutBinding.mapBindings(view, 5, null);
              DualActionDetailBinding binding = new DualActionDetailBinding(view, (MaterialButton) bindings[3],
                      (MaterialButton) bindings[4], (MaterialTextView) bindings[2], (MaterialTextView) bindings[1]);
              binding.dirtyFlags = -1L;
              binding.firstButton.setTag(null);
              binding.secondButton.setTag(null);
              ((LinearLayout) bindings[0]).setTag(null);
              binding.firstTextView.setTag(null);
              binding.secondTextView.setTag(null);
              binding.setRootTag(view);
              synchronized (binding) {
                // 128 = 1 << 7, the highest single flag among the four inline cases.
                binding.dirtyFlags = 128L;
              }
              binding.requestRebind();
              return binding;
            }
            throw new IllegalArgumentException("The tag for bottom_dialog_optional_02 is invalid. Received: " + tag);
          }
          case  LAYOUT_ITEMCONTANT: {
            if ("layout/item_contant_0".equals(tag)) {
              return new ContactItemBinding(view);
            }
            throw new IllegalArgumentException("The tag for item_contant is invalid. Received: " + tag);
          }
        }
      }
      // Reached only for layout ids missing from the lookup table.
      return null;
    }

    @Override
    public final ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
      // An empty array returns null before any lookup, so views[0] is never read out of range.
      if(views.length == 0) {
        return null;
      }
      int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
      // No case builds a binding from several root views, so a known layout with a tagged first
      // view still returns null; only a missing tag throws.
      if(localizedLayoutId > 0) {
        final Object tag = views[0].getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
      }
      return null;
    }

    @Override
    public int getLayoutId(String tag) {
      // "layout/<name>_0" names R.layout.<name>
      if (tag == null || !tag.startsWith("layout/")) {
        // 0 tells the caller no layout matched.
        return 0;
      }
      try {
        // 7 is the length of "layout/" and 2 drops the trailing "_0": "layout/item_contant_0" has
        // 21 characters, so substring(7, 19) gives "item_contant", whose static int is read with
        // getInt(null). An unknown name throws NoSuchFieldException, caught below; a tag shorter
        // than nine characters makes substring throw StringIndexOutOfBoundsException, which this
        // catch does not cover.
        return kr.co.velterio.moms.R.layout.class.getField(tag.substring(7, tag.length() - 2)).getInt(null);
      } catch (ReflectiveOperationException e) {
        return 0;
      }
    }

    @Override
    public String convertBrIdToString(int localId) {
      // Every BR id maps to null; no names are provided.
      return null;
    }
}
