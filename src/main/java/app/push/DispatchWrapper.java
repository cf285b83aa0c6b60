/*
 * Adapts one delegate object to many unrelated callback interfaces. The kind number picks how the
 * constructors build the delegate, and accept and toString branch on it again. Every other method
 * casts the delegate to the one type it needs, so a wrapper must only be handed to callers of the
 * role its delegate matches, or a ClassCastException follows. The roles include Firebase token
 * fetching with results posted to the main thread, content-info access, swipe-dismiss and
 * child-bounds layout help, JSON encoding, HTTP posting of push analytics events, measurement log
 * routing, and Reed-Solomon error correction over a Galois field.
 */
package app.push;

import app.accessibility.ViewCommand;
import app.analytics.AppContext;
import app.analytics.EventLogger;
import app.analytics.LogChannel;
import app.analytics.LoggerProvider;
import app.analytics.MeasurementComponent;
import app.analytics.f0_2;
import app.compat.FileDirs;
import app.core.SdkLogger;
import app.core.ServiceZone;
import app.dispatch2.DispatchRunnable;
import app.functions.Action;
import app.functions.Mapper;
import app.functions.PairConsumer;
import app.functions.Transformer;
import app.functions.ValueConsumer;
import app.http.HttpRequest;
import app.http.HttpResponse;
import app.json.JsonEncoderConfig;
import app.json.JsonObjectWriter;
import app.logging.LogReporters;
import app.menu.ActionMenu;
import app.menu.MenuCallback;
import app.notification.TaggedDelegate;
import app.options.OptionSet;
import app.prefs.PreferenceStore;
import app.provider.ValueProvider;
import app.reactive.ErrorEvent;
import app.recycler.BoundsCallback;
import app.recycler.ChildLayout;
import app.recycler.ChildParams;
import app.storage.PushStorage;
import app.tasks.CompleteListener;
import app.tasks.CompletionSignal;
import app.tasks.SuccessListener;
import app.tasks.TaskHolder;
import app.threads.MainThread;
import app.token.TokenFetcher;
import app.ui.WindowCallback;
import app.ui.ToolbarActionBar;
import app.util.UrlUtils;
import app.view.ContentInfoAccess;
import app.view.ViewHelper;

import android.app.Service;
import android.content.ClipData;
import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;
import android.view.ContentInfo;
import android.view.MenuItem;
import android.view.View;
import android.widget.EditText;

import com.google.android.gms.internal.measurement.H1_2;
import com.google.android.gms.internal.measurement.zzs;
import com.google.android.gms.tasks.Task;
import com.google.android.material.behavior.SwipeDismissBehavior;
import com.google.firebase.messaging.FirebaseMessaging;
import com.google.zxing.common.reedsolomon.ReedSolomonException;
import com.cynovio.android.push.analytics.AnalyticsEvent;

import galois.GaloisField;

import io.reactivex.internal.observers.i;

import java.io.File;
import java.io.IOException;
import java.io.StringWriter;
import java.net.URL;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.WeakHashMap;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ExecutorService;

import org.json.JSONException;
import org.json.JSONObject;

public final class DispatchWrapper implements SuccessListener, ValueConsumer, Transformer, Mapper, PairConsumer,
        ViewCommand, ContentInfoAccess, ValueProvider, CompleteListener, TokenFetcher, com.bumptech.glide.b_2,
        BoundsCallback, MenuCallback {
   /**
    * Volatile so that a value stored from one thread is visible to readers on other threads.
    */
   public static volatile DispatchWrapper instance;
   /**
    * Tag chosen at construction; the constructors branch on it, and accept and toString branch on
    * it again, while all other methods ignore it and rely on the delegate's runtime type.
    */
   public final int kind;
   /**
    * The wrapped object; its actual type depends on the constructor and kind, and each method
    * casts it to the one type it expects.
    */
   public Object delegate;

   public DispatchWrapper(int kind, Object delegate) {
      this.kind = kind;
      this.delegate = delegate;
   }

   /**
    * Builds the delegate from kind alone: 3 leaves it null, 5 gives a fresh CompletionSignal, 12
    * an empty ArrayList, 24 the FirebaseMessaging singleton, and any other kind an empty HashSet.
    */
   public DispatchWrapper(int kind) {
      this.kind = kind;
      switch(kind) {
      case 3:
         return;
      case 5:
         this.delegate = new CompletionSignal();
         return;
      case 12:
         this.delegate = new ArrayList<>();
         return;
      case 24:
         FirebaseMessaging messaging = FirebaseMessaging.getInstance();
         this.delegate = messaging;
         return;
      default:
         this.delegate = new HashSet<>();
      }
   }

   /**
    * Kind 20 opens the app-id shared preferences and clears them when the no-backup marker file is
    * newly created while data already exists; any other kind wraps a PreferenceStore with a fixed
    * file name.
    */
   public DispatchWrapper(Context context, int kind) {
      this.kind = kind;
      switch(kind) {
      case 20:
         SharedPreferences preferences = context.getSharedPreferences("com.google.android.gms.appid", 0);
         this.delegate = preferences;
         // Because the marker is kept in the no-backup directory, preferences can be present
         // without it; only that combination leads to the clear below.
         File noBackupDir = FileDirs.getNoBackupDir(context);
         File marker = new File(noBackupDir, "com.google.android.gms.appid-no-backup");
         if (!marker.exists()) {
            try {
               // A newly created marker file means the app data was restored from a backup
               if (marker.createNewFile()) {
                  // Reading and clearing are each guarded by this wrapper's monitor, so other code
                  // synchronized on the same instance cannot interleave with them.
                  boolean empty;
                  synchronized (this) {
                     empty = preferences.getAll().isEmpty();
                  }
                  if (!empty) {
                     Log.i("FirebaseMessaging", "App restored, clearing state");
                     synchronized (this) {
                        // commit writes synchronously, so the clear is on disk before the
                        // constructor returns.
                        preferences.edit().clear().commit();
                     }
                  }
               }
            } catch (IOException e) {
               // Level 3 is Log.DEBUG; a failed create only logs and leaves the preferences
               // untouched, so the check repeats on the next construction.
               if (Log.isLoggable("FirebaseMessaging", 3)) {
                  Log.d("FirebaseMessaging", "Error creating file in no backup dir: " + e.getMessage());
               }
            }
         }
         return;
      default:
         this.delegate = new PreferenceStore(context, "com.pridalio.launching.preference");
      }
   }

   public DispatchWrapper(Context context, AnalyticsEvent event) {
      this.kind = 21;
      this.delegate = event;
   }

   public DispatchWrapper(ContentInfo info) {
      this.kind = 14;
      // getClass acts as a null check: a null ContentInfo throws NullPointerException here instead
      // of later in a getter.
      info.getClass();
      this.delegate = info;
   }

   public DispatchWrapper(EditText text) {
      this.kind = 22;
      this.delegate = new PushStorage(text);
   }

   /**
    * Expects the delegate to be a TaggedDelegate whose target is a TaskHolder; the result value is
    * ignored and only the holder's completion is finished.
    */
   @Override
   public void onSuccess(Object result) {
      TaggedDelegate tagged = (TaggedDelegate)this.delegate;
      ((TaskHolder)tagged.target).completion.finish();
   }

   /**
    * Sorts the given list in place with the delegate as Comparator and returns the same list
    * instance, so other references see the new order too; the list must be mutable.
    */
   @Override
   public Object apply(Object value) {
      List list = (List)value;
      Collections.sort(list, (Comparator)this.delegate);
      return list;
   }

   @Override
   public ClipData getClip() {
      return ((ContentInfo)this.delegate).getClip();
   }

   /**
    * A null delegate yields a new empty OptionSet on each call rather than null, so callers need
    * no null check.
    */
   @Override
   public OptionSet getOptions() {
      OptionSet options = (OptionSet)this.delegate;
      return options == null ? new OptionSet() : options;
   }

   /**
    * Kind 7 ignores the value and just runs the delegate Action; every other kind treats the value
    * as a Throwable, wraps it with ErrorEvent.of and forwards it to the delegate consumer, so a
    * non-Throwable value throws ClassCastException.
    */
   @Override
   public void accept(Object value) {
      switch(this.kind) {
      case 7:
         ((Action)this.delegate).run();
         break;
      default:
         Throwable error = (Throwable)value;
         ErrorEvent event = ErrorEvent.of(error);
         ((ValueConsumer)this.delegate).accept(event);
      }
   }

   /**
    * Returns false without moving anything when the behavior refuses the view; otherwise slides
    * the view a full width sideways and makes it fully transparent.
    */
   @Override
   public boolean perform(View view) {
      SwipeDismissBehavior behavior = (SwipeDismissBehavior)this.delegate;
      if(behavior.canSwipeDismissView(view)) {
         WeakHashMap viewMap = ViewHelper.viewMap;
         int rtl;
         // Layout direction 1 is View.LAYOUT_DIRECTION_RTL.
         if(view.getLayoutDirection() == 1) {
            rtl = 1;
         } else {
            rtl = 0;
         }

         // Direction and layout together choose the side: direction 0 in right-to-left or
         // direction 1 in left-to-right moves the view toward negative x, and any other pair moves
         // it toward positive x.
         int direction = com.google.android.material.behavior.SwipeDirection.of(behavior);
         boolean towardsStart;
         if(direction == 0 && rtl != 0) {
            towardsStart = true;
         } else if(direction == 1 && rtl == 0) {
            towardsStart = true;
         } else {
            towardsStart = false;
         }

         // Example: a 300-pixel-wide view with direction 1 in a left-to-right layout gets offset
         // -300, placing its right edge where its left edge was.
         int width = view.getWidth();
         int offset;
         if(towardsStart) {
            offset = -width;
         } else {
            offset = view.getWidth();
         }

         view.offsetLeftAndRight(offset);
         view.setAlpha(0.0F);
         return true;
      } else {
         return false;
      }
   }

   @Override
   public int getFlags() {
      return ((ContentInfo)this.delegate).getFlags();
   }

   /**
    * Content end edge of the layout: a width of 1080 with right padding 24 gives 1064.
    */
   @Override
   public int getParentEnd() {
      ChildLayout layout = (ChildLayout)this.delegate;
      int width = layout.width;
      int endPadding = layout.getRightPadding();
      return width - endPadding;
   }

   /**
    * True when the value is an instance of the delegate Class; a null value gives false, as
    * Class.isInstance does.
    */
   @Override
   public boolean test(Object value) {
      Class type = (Class)this.delegate;
      return type.isInstance(value);
   }

   /**
    * Left edge including the decoration inset and the left margin: left 50, inset 4 and margin 8
    * give 38.
    */
   @Override
   public int getChildStart(View view) {
      ChildParams params = (ChildParams)view.getLayoutParams();
      ChildLayout layout = (ChildLayout)this.delegate;
      // Null check on the delegate only; the layout plays no other part in the computation.
      layout.getClass();
      int left = view.getLeft();
      int insetLeft = ((ChildParams)view.getLayoutParams()).decorInsets.left;
      int decoratedLeft = left - insetLeft;
      int margin = params.leftMargin;
      return decoratedLeft - margin;
   }

   /**
    * Requests the current token and registers a listener tagged 24 around the caller's callback,
    * so completion handling runs on the given executor rather than the calling thread.
    */
   @Override
   public void fetchToken(ExecutorService executor, TaggedDelegate callback) {
      FirebaseMessaging messaging = (FirebaseMessaging)this.delegate;
      Task task = messaging.getToken();
      TaggedDelegate listener = new TaggedDelegate(24, callback);
      task.addOnCompleteListener(executor, listener);
   }

   @Override
   public ContentInfo getWrapped() {
      return (ContentInfo)this.delegate;
   }

   @Override
   public int getSource() {
      return ((ContentInfo)this.delegate).getSource();
   }

   /**
    * Stores the value under the key the delegate Mapper derives from it; two values mapping to the
    * same key leave only the later one in the map.
    */
   @Override
   public void acceptPair(Object target, Object value) {
      Map map = (Map)target;
      Mapper keyMapper = (Mapper)this.delegate;
      Object key = keyMapper.apply(value);
      map.put(key, value);
   }

   /**
    * Always declines, leaving menu item handling to other callbacks.
    */
   @Override
   public boolean onMenuItemSelected(ActionMenu menu, MenuItem item) {
      return false;
   }

   /**
    * Corrects received in place for a Reed-Solomon code with twoS check symbols over the delegate
    * GaloisField, returning silently when all syndromes are zero. It throws ReedSolomonException
    * when errors cannot be located and IllegalArgumentException for an empty array.
    */
   public void decodeErrors(int twoS, int[] received) throws ReedSolomonException {
      int[] coefficients = received;
      if (received.length == 0) {
         throw new IllegalArgumentException();
      }
      int length = received.length;
      // Coefficients are stored highest degree first, so leading zeros are stripped: [0, 0, 5, 3]
      // becomes [5, 3] and [0, 0] becomes [0]; received itself keeps its full length for the final
      // index mapping.
      if (length > 1 && received[0] == 0) {
         // Leading term must be non-zero for anything except the constant polynomial "0"
         int firstNonZero = 1;
         while (firstNonZero < length && received[firstNonZero] == 0) {
            firstNonZero++;
         }
         if (firstNonZero == length) {
            coefficients = new int[]{0};
         } else {
            coefficients = new int[length - firstNonZero];
            System.arraycopy(received, firstNonZero, coefficients, 0, coefficients.length);
         }
      }
      int[] syndromeCoefficients = new int[twoS];
      boolean noError = true;
      GaloisField field = (GaloisField) this.delegate;
      // Evaluate the received polynomial at each power of the generator
      for (int index = 0; index < twoS; index++) {
         int eval;
         // Each evaluation point is the field element at exponent generatorBase + index.
         int point = field.expTable[field.generatorBase + index];
         // At point 0 only the constant term survives, which is the last coefficient in
         // highest-first order.
         if (point == 0) {
            eval = coefficients[coefficients.length - 1];
         } else if (point == 1) {
            int acc = 0;
            for (int coefficient : coefficients) {
               GaloisField defaultField = GaloisField.FIELD_4096;
               acc ^= coefficient;
            }
            eval = acc;
         } else {
            int acc = coefficients[0];
            int size = coefficients.length;
            for (int position = 1; position < size; position++) {
               acc = field.multiply(point, acc) ^ coefficients[position];
            }
            eval = acc;
         }
         // Syndromes are stored reversed, so the first evaluation becomes the highest-degree
         // coefficient.
         syndromeCoefficients[twoS - 1 - index] = eval;
         if (eval != 0) {
            noError = false;
         }
      }
      // All syndromes zero means the input is already a codeword, so received is left untouched.
      if (noError) {
         return;
      }
      H1_2 syndrome = new H1_2(field, syndromeCoefficients);
      field.getClass();
      if (twoS < 0) {
         throw new IllegalArgumentException();
      }
      // A 1 followed by twoS zeros, in the same highest-first order as the syndrome array; it is
      // the partner of the syndrome in the Euclidean iteration.
      int[] monomialCoefficients = new int[twoS + 1];
      monomialCoefficients[0] = 1;
      H1_2 r = new H1_2(field, monomialCoefficients);
      H1_2 rLast = syndrome;
      if (r.y() >= rLast.y()) {
         H1_2 swap = r;
         r = rLast;
         rLast = swap;
      }
      H1_2 zero = field.zeroPoly;
      H1_2 tLast = field.onePoly;
      H1_2 tLastLast = zero;
      // Extended Euclidean algorithm:
      // r(x) = r_(i-2)(x) - q_(i-2)(x) * r_(i-1)(x)
      // t(x) = t_(i-2)(x) - q_(i-2)(x) * t_(i-1)(x)
      while (true) {
         H1_2 previous = r;
         r = rLast;
         rLast = previous;
         // Iteration stops once the value compared for rLast drops under twoS / 2; with twoS = 4
         // that threshold is 2.
         if (rLast.y() < twoS / 2) {
            break;
         }
         if (rLast.C()) {
            throw new ReedSolomonException("r_{i-1} was zero");
         }
         // Computed once per outer step and reused by every pass of the inner division loop.
         int inverse = field.inverse(rLast.x(rLast.y()));
         H1_2 q = zero;
         H1_2 term;
         for (; r.y() >= rLast.y() && !r.C(); r = r.f(term)) {
            int degreeDifference = r.y() - rLast.y();
            int scale = field.multiply(r.x(r.y()), inverse);
            if (degreeDifference < 0) {
               throw new IllegalArgumentException();
            }
            H1_2 monomial;
            if (scale == 0) {
               monomial = zero;
            } else {
               // A monomial is scale followed by degreeDifference zeros: difference 2 and scale 7
               // give [7, 0, 0].
               int[] monomialTerms = new int[degreeDifference + 1];
               monomialTerms[0] = scale;
               monomial = new H1_2(field, monomialTerms);
            }

            q = q.f(monomial);

            if (degreeDifference < 0) {
               throw new IllegalArgumentException();
            }
            GaloisField lastField = (GaloisField) rLast.b;
            if (scale == 0) {
               term = lastField.zeroPoly;
            } else {
               int[] lastCoefficients = (int[]) rLast.c;
               int lastLength = lastCoefficients.length;
               // rLast's coefficients are multiplied by scale and followed by degreeDifference
               // zeros, which in highest-first order shifts it up: [2, 1] with difference 2
               // becomes [2s, s, 0, 0].
               int[] shifted = new int[degreeDifference + lastLength];

               for (int position = 0; position < lastLength; ++position) {
                  shifted[position] = lastField.multiply(lastCoefficients[position], scale);
               }

               term = new H1_2(lastField, shifted);
            }
         }
         q.getClass();
         GaloisField tField = (GaloisField) tLast.b;
         GaloisField qField = (GaloisField) q.b;
         // Both polynomials must share one field, compared with equals, before their coefficients
         // can be multiplied together.
         if (!qField.equals(tField)) {
            throw new IllegalArgumentException("GenericGFPolys do not have same GenericGF field");
         }
         H1_2 product;
         if (!q.C() && !tLast.C()) {
            int[] qCoefficients = (int[]) q.c;
            int qLength = qCoefficients.length;
            int[] tCoefficients = (int[]) tLast.c;
            int tLength = tCoefficients.length;
            // Schoolbook product: lengths 3 and 2 give 4 coefficients, and each pair's product is
            // XORed into slot qIndex + tIndex because field addition is XOR.
            int[] productCoefficients = new int[qLength + tLength - 1];

            for (int qIndex = 0; qIndex < qLength; ++qIndex) {
               int qCoefficient = qCoefficients[qIndex];

               for (int tIndex = 0; tIndex < tLength; ++tIndex) {
                  productCoefficients[qIndex + tIndex] ^= qField.multiply(qCoefficient, tCoefficients[tIndex]);
               }
            }

            product = new H1_2(qField, productCoefficients);
         } else {
            product = qField.zeroPoly;
         }
         H1_2 t = product.f(tLastLast);

         // Each outer pass must leave r below rLast; if the inner loop failed to reduce it,
         // decoding stops with IllegalStateException instead of iterating on the same pair.
         if (r.y() >= rLast.y()) {
            throw new IllegalStateException("Division algorithm failed to reduce polynomial?");
         }
         // Shifts the t history so the next pass combines the two most recent values.
         tLastLast = tLast;
         tLast = t;
      }

      // A zero value has no inverse in the field, so decoding stops here instead of dividing by
      // it.
      int sigmaTildeAtZero = tLast.x(0);
      if (sigmaTildeAtZero == 0) {
         throw new ReedSolomonException("sigmaTilde(0) was zero");
      }
      H1_2[] sigmaOmega = new H1_2[2];
      int inverse = field.inverse(sigmaTildeAtZero);
      sigmaOmega[0] = tLast.E(inverse); // error locator (sigma(x))
      sigmaOmega[1] = rLast.E(inverse); // error evaluator (omega(x))

      H1_2 errorLocator = sigmaOmega[0];
      H1_2 errorEvaluator = sigmaOmega[1];
      int numErrors = errorLocator.y();
      int[] errorLocations;
      // With a single error the location is read directly rather than searched for.
      if (numErrors == 1) {
         errorLocations = new int[]{errorLocator.x(1)};
      } else {
         // Chien search: the roots of the error locator are the inverses of the error locations
         errorLocations = new int[numErrors];
         int found = 0;

         // Tries each nonzero element below field.size and stops early once numErrors roots are
         // found.
         for (int candidate = 1; candidate < field.size && found < numErrors; ++candidate) {
            if (errorLocator.w(candidate) == 0) {
               errorLocations[found] = field.inverse(candidate);
               ++found;
            }
         }

         // Fewer roots than the expected count makes the result unusable, so decoding fails rather
         // than applying a partial correction.
         if (found != numErrors) {
            throw new ReedSolomonException("Error locator degree does not match number of roots");
         }
      }

      // Forney's formula for the error values
      int locationCount = errorLocations.length;
      int[] errorMagnitudes = new int[locationCount];

      for (int current = 0; current < locationCount; ++current) {
         // The denominator is the product, over every other location, of that location times this
         // one's inverse, plus one.
         int locationInverse = field.inverse(errorLocations[current]);
         int denominator = 1;

         for (int other = 0; other < locationCount; ++other) {
            if (current != other) {
               int term = field.multiply(errorLocations[other], locationInverse);
               // Adding 1 in a binary field is XOR with 1, which flips the lowest bit: 6 becomes 7
               // and 7 becomes 6.
               int termPlusOne = (term & 1) == 0 ? term | 1 : term & ~1;
               denominator = field.multiply(denominator, termPlusOne);
            }
         }

         int magnitude = errorMagnitudes[current] = field.multiply(errorEvaluator.w(locationInverse), field.inverse(denominator));
         // When the generator base is not 0 the magnitude is further multiplied by the inverse
         // location; with base 0 the plain value is kept.
         if (field.generatorBase != 0) {
            errorMagnitudes[current] = field.multiply(magnitude, locationInverse);
         }
      }

      for (int current = 0; current < errorLocations.length; ++current) {
         int lastIndex = received.length - 1;
         int location = errorLocations[current];
         if (location == 0) {
            throw new IllegalArgumentException();
         }

         // Locations are mapped through the log table counting back from the end of received,
         // since the last element holds the lowest power: with 10 symbols and log 3 the position
         // is 6.
         int position = lastIndex - field.logTable[location];
         if (position < 0) {
            throw new ReedSolomonException("Bad error location");
         }

         // XOR applies the correction, since subtraction equals addition in the field.
         received[position] ^= errorMagnitudes[current];
      }
   }

   /**
    * Reads the token reflectively through getToken on the result, then posts the outcome to the
    * main thread wrapped with tag 14, so the delegate callback never runs on the task's thread.
    */
   @Override
   public void onComplete(Task task) {
      boolean successful = task.isSuccessful();
      TaggedDelegate callback = (TaggedDelegate)this.delegate;
      String token = null;
      if(successful) {
         Object result = task.getResult();
         // A successful task with a null result, or a failed task, posts a null token together
         // with task.getException(), which is null on success.
         if(result != null) {
            try {
               token = (String) Class.forName("com.google.firebase.iid.InstanceIdResult")
                       .getMethod("getToken", (Class[]) null).invoke(result, (Object[]) null);
            } catch (Exception e) {
               H1_2 failure = new H1_2(null, e, 14, false);
               MainThread.post(new DispatchRunnable(1, callback, failure));
               return;
            }
         }
      }
      H1_2 outcome = new H1_2(token, task.getException(), 14, false);
      MainThread.post(new DispatchRunnable(1, callback, outcome));
   }

   @Override
   public View getChildAt(int index) {
      return ((ChildLayout)this.delegate).getChildAt(index);
   }

   @Override
   public int getParentStart() {
      return ((ChildLayout)this.delegate).getLeftPadding();
   }

   /**
    * Mirror of getChildStart toward the right: right 200, inset 4 and margin 8 give 212.
    */
   @Override
   public int getChildEnd(View view) {
      ChildParams params = (ChildParams)view.getLayoutParams();
      ChildLayout layout = (ChildLayout)this.delegate;
      layout.getClass();
      int right = view.getRight();
      int insetRight = ((ChildParams)view.getLayoutParams()).decorInsets.right;
      int decoratedRight = right + insetRight;
      int margin = params.rightMargin;
      return decoratedRight + margin;
   }

   /**
    * Encodes value as JSON with the delegate config's encoders and null-skipping flag; on
    * IOException it returns whatever text was written before the failure, which may be partial or
    * empty.
    */
   public String toJsonText(Object value) {
      StringWriter writer = new StringWriter();

      try {
         JsonEncoderConfig config = (JsonEncoderConfig)this.delegate;
         JsonObjectWriter objectWriter = new JsonObjectWriter(writer, config.encoderMap, config.valueEncoderMap,
                 config.defaultEncoder, config.skipNulls);
         // finish and flush run before the text is read so output held in the writer chain reaches
         // the StringWriter.
         objectWriter.write(value);
         objectWriter.finish();
         objectWriter.jsonWriter.flush();
      } catch (IOException e) {
         return writer.toString();
      }

      return writer.toString();
   }

   /**
    * When the toolbar's overflow menu is showing, the panel is reported closed; otherwise the
    * window callback prepares the panel and is told it opened only if preparation returns true.
    */
   @Override
   public void onMenuModeChange(ActionMenu menu) {
      ToolbarActionBar bar = (ToolbarActionBar)this.delegate;
      boolean menuShowing = bar.toolbarWrapper.toolbar.isOverflowMenuShowing();
      WindowCallback callback = bar.windowCallback;
      if(menuShowing) {
         callback.onPanelClosed(108, menu);
      } else if(callback.onPreparePanel(0, null, menu)) {
         callback.onMenuOpened(108, menu);
      }
   }

   /**
    * Kind 14 wraps a ContentInfo and prints it inside a ContentInfoCompat label; all other kinds
    * use Object.toString.
    */
   @Override
   public String toString() {
      switch(this.kind) {
      case 14:
         return "ContentInfoCompat{" + this.delegate + "}";
      default:
         return super.toString();
      }
   }

   /**
    * POSTs the delegate event as JSON to the analytics URL for its service zone and app key, with
    * 5-second connect and read timeouts. Returns false only for a non-200 HTTP status; a missing
    * zone or key, I/O failures, unparsable responses and server failures reported in the header
    * all return true.
    */
   public boolean sendAnalyticsEvent() {
      AnalyticsEvent event = (AnalyticsEvent)this.delegate;
      if(event.getServiceZone() != null && event.getAppKey() != null) {
         try {
            String url = UrlUtils.buildAnalyticsUrl(ServiceZone.fromName(event.getServiceZone()), event.getAppKey());
            String body = event.toJson();
            HashMap headers = new HashMap<>();
            headers.put("Content-Type", "application/json");
            URL requestUrl = new URL(url);
            HttpRequest request = new HttpRequest();
            request.url = requestUrl;
            request.method = "POST";
            request.connectTimeout = 5000;
            request.readTimeout = 5000;
            request.headers = headers;
            request.body = body;
            HttpResponse response = i.j(request, HttpResponse.class);
            boolean success;
            if(response.code == 200) {
               success = true;
            } else {
               success = false;
            }

            if(success) {
               String responseBody = response.body;
               // A 200 response must carry a header object with resultCode, resultMessage and
               // isSuccessful; any missing field throws JSONException, handled below.
               JSONObject header = new JSONObject(responseBody).getJSONObject("header");
               int resultCode = header.getInt("resultCode");
               String resultMessage = header.getString("resultMessage");
               if(!header.getBoolean("isSuccessful")) {
                  // Example: code 500 and message busy give a text ending in code[500]
                  // message[busy].
                  String message = String.format(Locale.getDefault(),
                          "Failed to send analytics data because of server error : code[%d] message[%s]",
                          Integer.valueOf(resultCode), resultMessage);
                  HashMap details = new HashMap<>();
                  details.put("requestUrl", url);
                  details.put("requestBody", body);
                  if(responseBody != null) {
                     details.put("responseBody", responseBody);
                  }

                  ConcurrentHashMap reporters = LogReporters.registry;
                  SdkLogger.log("nncka", message, null);
               }
            } else {
               Locale.getDefault();
               String responseBody = response.body;
               // A null body is shown as (empty) so the message always has a third line.
               String shownBody = responseBody == null ? "(empty)" : responseBody;
               String message = "Failed to send analytics data because of http error : "
                       .concat(String.format(Locale.getDefault(), "(%d) %s\n%s",
                               Integer.valueOf(response.code), response.message, shownBody));
               HashMap details = new HashMap<>();
               details.put("requestUrl", url);
               details.put("requestBody", body);
               ConcurrentHashMap reporters = LogReporters.registry;
               SdkLogger.log("nncka", message, null);
            }
            return success;
         } catch (IOException e) {
            SdkLogger.log("nncka", "Failed to send analytics data", e);
            return true;
         } catch (JSONException e) {
            SdkLogger.log("nncka", "Failed to parse server response from push analytics", e);
            return true;
         }
      }

      return true;
   }

   /**
    * Picks a log channel from the level and the two flags, then logs the message with its
    * arguments.
    */
   public void logMeasurementEvent(zzs level, String message, List args, boolean internal, boolean monitored) {
      // The switch map turns the enum ordinal into a case number, so the cases follow the map and
      // not the enum's declaration order.
      int levelCase = f0_2.$SwitchMap$com$google$android$gms$internal$measurement$zzs[level.ordinal()];
      LoggerProvider provider = (MeasurementComponent)this.delegate;
      LogChannel channel;
      switch(levelCase) {
      case 1:
         channel = provider.getLogger().debug;
         break;
      case 2:
         // For cases 2 and 3, internal takes precedence; monitored only matters when internal is
         // false.
         if(internal) {
            channel = provider.getLogger().serviceError;
            break;
         }
         if(!monitored) {
            channel = provider.getLogger().error;
            break;
         }
         channel = provider.getLogger().monitoredError;
         break;
      case 3:
         if(internal) {
            channel = provider.getLogger().serviceWarning;
            break;
         }
         if(!monitored) {
            channel = provider.getLogger().warning;
            break;
         }
         channel = provider.getLogger().monitoredWarning;
         break;
      case 4:
         channel = provider.getLogger().info;
         break;
      default:
         channel = provider.getLogger().verbose;
      }

      // Only one to three arguments are passed on; with none or more than three, only the message
      // is logged and the arguments are dropped.
      int size = args.size();
      switch(size) {
      case 1:
         channel.logWithArg(args.get(0), message);
         return;
      case 2:
         channel.logWithTwoArgs(args.get(0), args.get(1), message);
         return;
      case 3:
         channel.logWithThreeArgs(args.get(0), args.get(1), args.get(2), message);
         return;
      default:
         channel.log(message);
      }
   }

   /**
    * Looks up the AppContext for the delegate Service and runs ensureInitialized on its logger
    * before handing the logger out.
    */
   public EventLogger getMeasurementManager() {
      EventLogger logger = AppContext.getInstance((Service)this.delegate, null, null).logger;
      AppContext.ensureInitialized(logger);
      return logger;
   }
}
