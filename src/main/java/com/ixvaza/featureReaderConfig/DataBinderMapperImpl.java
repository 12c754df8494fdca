/*
 * Maps data-binding layout ids to binding implementations for ten reader configuration layouts,
 * and answers the library's tag, BR-name and dependency queries. getDataBinder turns a layout
 * resource id into an internal case number through INTERNAL_LAYOUT_ID_LOOKUP. It accepts the view
 * only when the view's tag equals a string decoded for that case; otherwise it throws with a
 * decoded message followed by the actual tag. None of the tags, messages, layout keys or BR names
 * is a literal: each comes from decodeCharPairs, decodeLongChars, decodeShiftedChars or
 * decodeShuffledChars, which combine static key fields with helper methods loaded through
 * ClassCache, invoked reflectively and kept in ClassCache.methodCache under integer keys. Each
 * class's static initializer calls its init method first, so the key fields are filled before any
 * decode, and the nested BrIdNames and LayoutIds tables are built when convertBrIdToString and
 * getLayoutId first touch them.
 */
package com.ixvaza.featureReaderConfig;

import android.graphics.Color;
import android.graphics.ImageFormat;
import android.graphics.PointF;
import android.graphics.drawable.Drawable;
import android.media.AudioTrack;
import android.os.SystemClock;
import android.telephony.cdma.CdmaCellLocation;
import android.text.AndroidCharacter;
import android.text.TextUtils;
import android.util.SparseArray;
import android.util.SparseIntArray;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.ixvaza.featureReaderConfig.databinding.ReaderDetailsFragmentBindingImpl;
import com.ixvaza.featureReaderConfig.databinding.ReaderLookupBottomsheetBindingImpl;
import com.ixvaza.featureReaderConfig.databinding.ReaderLookupFragmentBindingImpl;
import com.ixvaza.featureReaderConfig.databinding.ReaderLookupItemBindingImpl;
import com.ixvaza.featureReaderConfig.databinding.ReaderSelectionFragmentBindingImpl;
import com.ixvaza.featureReaderConfig.databinding.ReaderSelectionListItemBindingImpl;
import com.ixvaza.featureReaderConfig.databinding.ReaderUpdateConfirmationFragmentBindingImpl;
import com.ixvaza.featureReaderConfig.databinding.ReaderUpdateErrorFragmentBindingImpl;
import com.ixvaza.featureReaderConfig.databinding.ReaderUpdateFragmentBindingImpl;
import com.ixvaza.featureReaderConfig.databinding.ReaderUpdateSuccessFragmentBindingImpl;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import support.ByteCursor;
import support.ClassCache;
import support.IndexCursor;
import support.PairCursor;
import support.ShuffleCursor;

/**
 * Extends the data-binding DataBinderMapper. The library calls these overrides for this module's
 * layouts, and collectDependencies names the mappers of the modules it depends on.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Internal case numbers 1 to 10, one per layout. They must stay positive and distinct.
   * getDataBinder treats 0, which SparseIntArray.get returns for an unknown key, as a layout this
   * mapper does not own, and each value selects exactly one switch case.
   */
  private static final int LAYOUT_READERDETAILSFRAGMENT = 1;

  private static final int LAYOUT_READERLOOKUPBOTTOMSHEET = 2;

  private static final int LAYOUT_READERLOOKUPFRAGMENT = 3;

  private static final int LAYOUT_READERLOOKUPITEM = 4;

  private static final int LAYOUT_READERSELECTIONFRAGMENT = 5;

  private static final int LAYOUT_READERSELECTIONLISTITEM = 6;

  private static final int LAYOUT_READERUPDATECONFIRMATIONFRAGMENT = 7;

  private static final int LAYOUT_READERUPDATEERRORFRAGMENT = 8;

  private static final int LAYOUT_READERUPDATEFRAGMENT = 9;

  private static final int LAYOUT_READERUPDATESUCCESSFRAGMENT = 10;

  /**
   * Keys are R.layout resource ids and values are the case numbers above. The capacity of 10
   * matches the ten puts in the static block, and both getDataBinder overloads read this table.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(10);

  /**
   * Round keys and mixes used by decodeCharPairs. firstRoundKey and firstRoundMix feed the first
   * half-step of each round, and secondRoundKey and secondRoundMix feed the second. None has an
   * initializer, so all are zero until initKeyChars runs.
   */
  private static char firstRoundKey;

  private static char secondRoundMix;

  private static char secondRoundKey;

  /**
   * Source characters for decodeLongChars, read at offset plus position. Every offset and length
   * passed in must fit inside this array, or the read throws ArrayIndexOutOfBoundsException.
   */
  private static char[] longChars;

  /**
   * Passed unchanged as the third argument of the per-character helper in decodeLongChars, so
   * every string decoded there receives the same value.
   */
  private static long longKey;

  private static char firstRoundMix;

  /**
   * Read by decodeBytesToString as the run of deltas that builds helper method names. The
   * reference is final, so it never changes after class initialization.
   */
  private static final byte[] nameBytes = {};

  private static final int $CONSTANT = 77;

  // Counters that only steer the opaque branch checks.
  private static int decodeSteps = 0;

  private static int decodeState = 1;

  /**
   * Written by the public overrides and the static initializer, always as a positive sum reduced
   * modulo 128, so once written these counters stay between 0 and 127.
   */
  private static int mapperSteps = 0;

  private static int mapperState = 1;

  static {
    // Must run before anything here that decodes, because initKeyChars is the only place that
    // assigns the round keys, longChars and longKey.
    initKeyChars();
    // Each id is registered once. A repeated R.layout value would overwrite its earlier entry in
    // the SparseIntArray, so the ten layout ids are expected to be distinct.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.reader_details_fragment, LAYOUT_READERDETAILSFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.reader_lookup_bottomsheet, LAYOUT_READERLOOKUPBOTTOMSHEET);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.reader_lookup_fragment, LAYOUT_READERLOOKUPFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.reader_lookup_item, LAYOUT_READERLOOKUPITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.reader_selection_fragment, LAYOUT_READERSELECTIONFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.reader_selection_list_item, LAYOUT_READERSELECTIONLISTITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.reader_update_confirmation_fragment, LAYOUT_READERUPDATECONFIRMATIONFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.reader_update_error_fragment, LAYOUT_READERUPDATEERRORFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.reader_update_fragment, LAYOUT_READERUPDATEFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.reader_update_success_fragment, LAYOUT_READERUPDATESUCCESSFRAGMENT);
    // mapperState starts at 1, so the step is 74. mapperSteps becomes 74, and the even parity lets
    // class initialization finish without throwing.
    int step = mapperState + 73;
    mapperSteps = step % 128;
    if (step % 2 != 0) {
      throw null;
    }
  }

  /**
   * Returns the binding for a single-root layout, or null when layoutId is not one of the ten
   * layouts here. A null tag throws RuntimeException before any case is tried. Otherwise the
   * matched case compares the tag with its decoded expected tag: equality constructs that binding,
   * and a mismatch throws IllegalArgumentException that names the actual tag.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    int zero = 2 % 2;
    // SparseIntArray.get yields 0 for ids that were never put, so a layout from another module
    // skips everything below and reaches the final return null.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      int lookupStep = mapperSteps + 3;
      mapperState = lookupStep % 128;
      int lookupParity = lookupStep % 2;
      // The tag is read once and then serves both as the comparison target and as the suffix of
      // every error message.
      final Object tag = view.getTag();
      if(tag == null) {
        // convertQuartSecToDecDegrees(0) is 0.0, so the sign term is 0 and the null-tag message is
        // decoded with length 20.
        double degrees = CdmaCellLocation.convertQuartSecToDecDegrees(0);
        int length = (degrees > 0.0 ? 1 : degrees == 0.0 ? 0 : -1) + 20;
        char[] encoded = {};
        Object[] out = new Object[1];
        // decodeCharPairs writes its result into out[0] instead of returning it, and the caller
        // casts and interns that element.
        decodeCharPairs(length, encoded, out);
        String message = ((String) out[0]).intern();
        throw new RuntimeException(message);
      }
      int tagStep = mapperState + 3;
      mapperSteps = tagStep % 128;
      int tagParity = tagStep % 2;
      // Every case follows the same pattern. It decodes the expected tag and compares it with
      // equals, so a tag that is not a String never matches. It then either builds the binding or
      // builds an error text from a decoded prefix followed by the tag.
      switch(localizedLayoutId) {
        case  LAYOUT_READERDETAILSFRAGMENT: {
          double degrees = CdmaCellLocation.convertQuartSecToDecDegrees(0);
          // The sign of 0.0 is 0, so the expected tag for the details layout is decoded with
          // length 32.
          int tagLength = (degrees > 0.0 ? 1 : degrees == 0.0 ? 0 : -1) + 32;
          char[] encodedTag = {};
          Object[] tagOut = new Object[1];
          decodeCharPairs(tagLength, encodedTag, tagOut);
          // intern() returns the canonical copy of the decoded string, but the check itself uses
          // equals, so the outcome does not depend on interning.
          if (((String) tagOut[0]).intern().equals(tag)) {
            return new ReaderDetailsFragmentBindingImpl(component, view);
          }
          StringBuilder builder = new StringBuilder();
          // getAbsoluteGravity(0, 0) is 0, so this message prefix starts at offset 392 of
          // longChars.
          int offset = 392 - Gravity.getAbsoluteGravity(0, 0);
          long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
          int length = (zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1) + 57;
          // The char cast keeps only the low 16 bits, so the key is the difference reduced modulo
          // 65536.
          char key = (char) (59050 - (ViewConfiguration.getFadingEdgeLength() >> 16));
          Object[] messageOut = new Object[1];
          decodeLongChars(offset, length, key, messageOut);
          // The decoded prefix and the actual tag are joined directly, with nothing inserted
          // between them.
          String message = builder.append(((String) messageOut[0]).intern()).append(tag).toString();
          throw new IllegalArgumentException(message);
        }
        case  LAYOUT_READERLOOKUPBOTTOMSHEET: {
          int tagLength = 34 - (ViewConfiguration.getMaximumDrawingCacheSize() >> 24);
          char[] encodedTag = {};
          Object[] tagOut = new Object[1];
          decodeCharPairs(tagLength, encodedTag, tagOut);
          if (((String) tagOut[0]).intern().equals(tag)) {
            // The binding is created before the counter update and returned unchanged after it, so
            // the update has no effect on the result.
            ReaderLookupBottomsheetBindingImpl binding = new ReaderLookupBottomsheetBindingImpl(component, view);
            int bindStep = mapperState + 73;
            mapperSteps = bindStep % 128;
            int bindParity = bindStep % 2;
            return binding;
          }
          StringBuilder builder = new StringBuilder();
          int length = (ViewConfiguration.getWindowTouchSlop() >> 8) + 60;
          char[] encodedMessage = {};
          Object[] messageOut = new Object[1];
          decodeCharPairs(length, encodedMessage, messageOut);
          String message = builder.append(((String) messageOut[0]).intern()).append(tag).toString();
          throw new IllegalArgumentException(message);
        }
        case  LAYOUT_READERLOOKUPFRAGMENT: {
          int tagLength = 31 - (ViewConfiguration.getFadingEdgeLength() >> 16);
          char[] encodedTag = {};
          Object[] tagOut = new Object[1];
          decodeCharPairs(tagLength, encodedTag, tagOut);
          if (((String) tagOut[0]).intern().equals(tag)) {
            return new ReaderLookupFragmentBindingImpl(component, view);
          }
          StringBuilder builder = new StringBuilder();
          int length = 57 - (ViewConfiguration.getMaximumFlingVelocity() >> 16);
          char[] encodedMessage = {};
          Object[] messageOut = new Object[1];
          decodeCharPairs(length, encodedMessage, messageOut);
          String message = builder.append(((String) messageOut[0]).intern()).append(tag).toString();
          throw new IllegalArgumentException(message);
        }
        case  LAYOUT_READERLOOKUPITEM: {
          int tagLength = TextUtils.getTrimmedLength("") + 27;
          char[] encodedTag = {};
          Object[] tagOut = new Object[1];
          decodeCharPairs(tagLength, encodedTag, tagOut);
          if (((String) tagOut[0]).intern().equals(tag)) {
            return new ReaderLookupItemBindingImpl(component, view);
          }
          StringBuilder builder = new StringBuilder();
          int offset = (ViewConfiguration.getWindowTouchSlop() >> 8) + 339;
          int length = TextUtils.getCapsMode("", 0, 0) + 53;
          // MeasureSpec.getMode(0) is 0, so the message key for the lookup item case is 20955.
          char key = (char) (View.MeasureSpec.getMode(0) + 20955);
          Object[] messageOut = new Object[1];
          decodeLongChars(offset, length, key, messageOut);
          String message = builder.append(((String) messageOut[0]).intern()).append(tag).toString();
          throw new IllegalArgumentException(message);
        }
        case  LAYOUT_READERSELECTIONFRAGMENT: {
          int tagLength = (ViewConfiguration.getJumpTapTimeout() >> 16) + 34;
          char[] encodedTag = {};
          Object[] tagOut = new Object[1];
          decodeCharPairs(tagLength, encodedTag, tagOut);
          if (((String) tagOut[0]).intern().equals(tag)) {
            return new ReaderSelectionFragmentBindingImpl(component, view);
          }
          StringBuilder builder = new StringBuilder();
          long packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0);
          int length = 59 - (packedPositionForChild < 0L ? -1 : packedPositionForChild == 0L ? 0 : 1);
          char[] encodedMessage = {};
          Object[] messageOut = new Object[1];
          decodeCharPairs(length, encodedMessage, messageOut);
          String message = builder.append(((String) messageOut[0]).intern()).append(tag).toString();
          throw new IllegalArgumentException(message);
        }
        case  LAYOUT_READERSELECTIONLISTITEM: {
          // This case decodes its expected tag with decodeLongChars instead of decodeCharPairs, so
          // the tag needs an offset and a key and is read from longChars.
          int tagOffset = 303 - android.os.Process.getGidForName("");
          // Color.red(0) is 0, giving an expected tag length of 35.
          int tagLength = 35 - Color.red(0);
          float complexToFloat = TypedValue.complexToFloat(0);
          // complexToFloat(0) is 0.0, so the sign term is 0 and the tag key is 27428.
          char tagKey = (char) (27428 - (complexToFloat > 0.0F ? 1 : complexToFloat == 0.0F ? 0 : -1));
          Object[] tagOut = new Object[1];
          decodeLongChars(tagOffset, tagLength, tagKey, tagOut);
          if (((String) tagOut[0]).intern().equals(tag)) {
            return new ReaderSelectionListItemBindingImpl(component, view);
          }
          StringBuilder builder = new StringBuilder();
          int length = TextUtils.lastIndexOf("", '0', 0, 0) + 62;
          char[] encodedMessage = {};
          Object[] messageOut = new Object[1];
          decodeCharPairs(length, encodedMessage, messageOut);
          String message = builder.append(((String) messageOut[0]).intern()).append(tag).toString();
          throw new IllegalArgumentException(message);
        }
        case  LAYOUT_READERUPDATECONFIRMATIONFRAGMENT: {
          int tagOffset = 190 - KeyEvent.keyCodeFromString("");
          int tagLength = android.os.Process.getGidForName("") + 45;
          // Thread CPU time is never below zero, so comparing it with -1 yields 1 and the tag key
          // is 53054.
          long currentThreadTimeMillis = SystemClock.currentThreadTimeMillis();
          char tagKey = (char) (53055
              - (currentThreadTimeMillis < -1L ? -1 : currentThreadTimeMillis == -1L ? 0 : 1));
          Object[] tagOut = new Object[1];
          decodeLongChars(tagOffset, tagLength, tagKey, tagOut);
          if (((String) tagOut[0]).intern().equals(tag)) {
            return new ReaderUpdateConfirmationFragmentBindingImpl(component, view);
          }
          StringBuilder builder = new StringBuilder();
          // Color.green(0) is 0, so the confirmation message starts at offset 234 of longChars.
          int offset = 234 - Color.green(0);
          int length = 70 - (ViewConfiguration.getPressedStateDuration() >> 16);
          long elapsedRealtime = SystemClock.elapsedRealtime();
          char key = (char) ((elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1) - 1);
          Object[] messageOut = new Object[1];
          decodeLongChars(offset, length, key, messageOut);
          String message = builder.append(((String) messageOut[0]).intern()).append(tag).toString();
          throw new IllegalArgumentException(message);
        }
        case  LAYOUT_READERUPDATEERRORFRAGMENT: {
          // getMirror('0') returns '0' itself, value 48, because the digit has no mirrored form,
          // so the expected tag length is 37.
          int tagLength = 85 - AndroidCharacter.getMirror('0');
          char[] encodedTag = {};
          Object[] tagOut = new Object[1];
          decodeCharPairs(tagLength, encodedTag, tagOut);
          if (((String) tagOut[0]).intern().equals(tag)) {
            return new ReaderUpdateErrorFragmentBindingImpl(component, view);
          }
          StringBuilder builder = new StringBuilder();
          int offset = View.getDefaultSize(0, 0) + 127;
          // Color.blue(0) is 0, giving a message length of 63.
          int length = Color.blue(0) + 63;
          double degrees = CdmaCellLocation.convertQuartSecToDecDegrees(0);
          char key = (char) (degrees > 0.0 ? 1 : degrees == 0.0 ? 0 : -1);
          Object[] messageOut = new Object[1];
          decodeLongChars(offset, length, key, messageOut);
          String message = builder.append(((String) messageOut[0]).intern()).append(tag).toString();
          throw new IllegalArgumentException(message);
        }
        case  LAYOUT_READERUPDATEFRAGMENT: {
          int tagOffset = 39 - KeyEvent.normalizeMetaState(0);
          long elapsedRealtime = SystemClock.elapsedRealtime();
          // elapsedRealtime counts from boot and is positive while the device runs, so the sign is
          // 1 and the expected tag is 31 characters long.
          int tagLength = (elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1) + 30;
          char tagKey = (char) TextUtils.getCapsMode("", 0, 0);
          Object[] tagOut = new Object[1];
          decodeLongChars(tagOffset, tagLength, tagKey, tagOut);
          if (((String) tagOut[0]).intern().equals(tag)) {
            return new ReaderUpdateFragmentBindingImpl(component, view);
          }
          StringBuilder builder = new StringBuilder();
          // Color.argb(0, 0, 0, 0) packs to 0, so the update message starts at offset 70.
          int offset = Color.argb(0, 0, 0, 0) + 70;
          // getAbsoluteGravity(0, 0) is 0, giving a message length of 57.
          int length = 57 - Gravity.getAbsoluteGravity(0, 0);
          char key = (char) View.combineMeasuredStates(0, 0);
          Object[] messageOut = new Object[1];
          decodeLongChars(offset, length, key, messageOut);
          String message = builder.append(((String) messageOut[0]).intern()).append(tag).toString();
          throw new IllegalArgumentException(message);
        }
        case  LAYOUT_READERUPDATESUCCESSFRAGMENT: {
          int tagOffset = ImageFormat.getBitsPerPixel(0) + 1;
          long elapsedRealtime = SystemClock.elapsedRealtime();
          // The positive elapsedRealtime makes the sign 1, so the success tag length is 39.
          int tagLength = 40 - (elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1);
          char tagKey = (char) ((ViewConfiguration.getKeyRepeatTimeout() >> 16) + 30530);
          Object[] tagOut = new Object[1];
          decodeLongChars(tagOffset, tagLength, tagKey, tagOut);
          if (((String) tagOut[0]).intern().equals(tag)) {
            return new ReaderUpdateSuccessFragmentBindingImpl(component, view);
          }
          StringBuilder builder = new StringBuilder();
          long elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos();
          // elapsedRealtimeNanos is positive after boot, giving a message length of 65.
          int length = (elapsedRealtimeNanos < 0L ? -1 : elapsedRealtimeNanos == 0L ? 0 : 1) + 64;
          char[] encodedMessage = {};
          Object[] messageOut = new Object[1];
          decodeCharPairs(length, encodedMessage, messageOut);
          String message = builder.append(((String) messageOut[0]).intern()).append(tag).toString();
          throw new IllegalArgumentException(message);
        }
        // Reached only by a positive case number that has no case above. Such a number falls
        // through to return null.
        default:
          break;
      }
    }
    // null tells the caller that this mapper has no binding for the id.
    return null;
  }

  /**
   * Never constructs a binding: every path that completes returns null. For a non-empty array and
   * a layout id found in INTERNAL_LAYOUT_ID_LOOKUP, a null tag on views[0] throws RuntimeException
   * with a decoded message. A null array skips straight to the return.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    int zero = 2 % 2;
    if(views != null) {
      int state = mapperState;
      int step = state + 27;
      mapperSteps = step % 128;
      if (step % 2 != 0) {
        int length = views.length;
        ((Object) null).hashCode();
        throw null;
      }
      // An empty array skips the tag check entirely and reaches return null.
      if (views.length != 0) {
        state += 61;
        mapperSteps = state % 128;
        int parity = state % 2;
        // Only views[0] is inspected. Tags on the other roots are not read here.
        if (INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId) > 0 && views[0].getTag() == null) {
          // Color.alpha(0) is 0, so this message is decoded with length 20, the same length the
          // single-view overload uses for its null-tag message.
          int length = Color.alpha(0) + 20;
          char[] encoded = {};
          Object[] out = new Object[1];
          decodeCharPairs(length, encoded, out);
          String message = ((String) out[0]).intern();
          throw new RuntimeException(message);
        }
      }
    }
    int returnStep = mapperSteps + 33;
    mapperState = returnStep % 128;
    int returnParity = returnStep % 2;
    return null;
  }

  /**
   * Turns a layout tag string into its R.layout id through LayoutIds.keys. It returns 0 for a null
   * tag and for a tag that is not a key.
   */
  @Override
  public int getLayoutId(String tag) {
    int zero = 2 % 2;
    int step = mapperState + 73;
    mapperSteps = step % 128;
    int parity = step % 2;
    int layoutId = 0;
    // This check runs before LayoutIds is touched, so a null tag neither triggers the nested
    // class's initialization nor reaches HashMap.get.
    if (tag == null) {
      return 0;
    }
    // The first read of LayoutIds.keys initializes LayoutIds, which decodes all ten keys at once.
    // An exception from that initializer surfaces here wrapped in ExceptionInInitializerError,
    // unless it is already an Error.
    Number value = LayoutIds.keys.get(tag);
    if (value != null) {
      int foundStep = mapperState + 53;
      mapperSteps = foundStep % 128;
      int foundParity = foundStep % 2;
      // The map stores Integer values, and intValue unboxes the id that was found.
      layoutId = value.intValue();
    }
    return layoutId;
  }

  /**
   * Looks up the BR field name for a binding variable id in BrIdNames.keys. SparseArray.get gives
   * null for an id outside 0 to 14.
   */
  @Override
  public String convertBrIdToString(int localId) {
    int zero = 2 % 2;
    int step = mapperSteps + 123;
    mapperState = step % 128;
    int parity = step % 2;
    // As with LayoutIds, the first call initializes BrIdNames, which decodes all 15 names before
    // this lookup runs.
    String name = BrIdNames.keys.get(localId);
    if (parity == 0) {
      throw null;
    }
    return name;
  }

  /**
   * Returns a new list of the five mappers of the modules this one depends on, so the library can
   * resolve the layouts and BR ids those modules own.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    int zero = 2 % 2;
    // The capacity of 5 matches the five adds below, so the list never has to grow.
    ArrayList<DataBinderMapper>  result = new ArrayList<DataBinderMapper>(5);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.ixvaza.commonresources.DataBinderMapperImpl());
    result.add(new com.ixvaza.utils.DataBinderMapperImpl());
    result.add(new com.ixvaza.view.extensions.DataBinderMapperImpl());
    result.add(new com.ixvaza.viewutils.DataBinderMapperImpl());
    int step = mapperSteps + 85;
    mapperState = step % 128;
    if (step % 2 == 0) {
      ((Object) null).hashCode();
      throw null;
    }
    return result;
  }

  /**
   * Holds the BR id to name table used by convertBrIdToString. It has its own key fields and
   * private decode routines, and inside this class these shadow the outer class's members of the
   * same names.
   */
  static final class BrIdNames {
    /**
     * The three masks are XORed into every character that decodeShuffledChars produces. Each mask
     * is first XORed with the same 64-bit constant, so the output depends on the combination
     * rather than on any one stored value.
     */
    private static char shuffleMaskChar;

    /**
     * Round keys and mixes for this class's decodeCharPairs. They are separate from the outer
     * fields of the same names and are filled by initNameKeys.
     */
    private static char firstRoundKey;

    private static int shuffleMaskInt;

    private static char secondRoundKey;

    private static long shuffleMaskLong;

    private static char secondRoundMix;

    private static char firstRoundMix;

    /**
     * Delta source for this class's decodeBytesToString.
     */
    private static final byte[] nameBytes = {};

    /**
     * Masked with 0xb and 0x1e in decodeShuffledChars to form the seeds for two helper-name
     * decodes.
     */
    private static final int $CONSTANT = 167;

    private static int decodeSteps = 0;

    private static int decodeState = 1;

    /**
     * lookupSteps and lookupState are used only at the end of the static initializer. The starting
     * lookupState of 1 gives a step of 120, which is stored in lookupSteps.
     */
    private static int lookupSteps = 0;

    private static int lookupState = 1;

    /**
     * Indexed by BR id 0 to 14. It is filled once in the static block and read by
     * convertBrIdToString.
     */
    static final SparseArray<String>  keys;

    static {
      // The key and mask fields are filled first, because every decode call below reads them.
      initNameKeys();
      // The capacity of 15 matches ids 0 through 14, which are put below.
      keys = new SparseArray<String>(15);
      long id0ThreadTime = SystemClock.currentThreadTimeMillis();
      // currentThreadTimeMillis is never below -1, so the sign term is 1 and the key for id 0 is
      // 18339.
      char id0Key = (char) ((id0ThreadTime < -1L ? -1 : id0ThreadTime == -1L ? 0 : 1) + 18338);
      char[] id0Keys = {};
      char[] id0Table = {};
      int id0Shift = android.os.Process.myTid() >> 22;
      char[] id0Data = {};
      Object[] id0Out = new Object[1];
      // Ids 0, 2, 5, 6, 8, 11, 12, 13 and 14 are decoded by decodeShuffledChars, and ids 1, 3, 4,
      // 7, 9 and 10 by decodeCharPairs. Each id's data arrays are tied to the routine named at its
      // call.
      decodeShuffledChars(id0Key, id0Keys, id0Table, id0Shift, id0Data, id0Out);
      // Names are interned before they are stored, so each value is the canonical String instance
      // for its text.
      keys.put(0, ((String) id0Out[0]).intern());
      int id1Length = 11 - (ViewConfiguration.getTouchSlop() >> 8);
      char[] id1Data = {};
      Object[] id1Out = new Object[1];
      decodeCharPairs(id1Length, id1Data, id1Out);
      keys.put(1, ((String) id1Out[0]).intern());
      char id2Key = (char) Drawable.resolveOpacity(0, 0);
      char[] id2Keys = {};
      char[] id2Table = {};
      int id2Shift = -1 - TextUtils.lastIndexOf("", '0');
      char[] id2Data = {};
      Object[] id2Out = new Object[1];
      decodeShuffledChars(id2Key, id2Keys, id2Table, id2Shift, id2Data, id2Out);
      keys.put(2, ((String) id2Out[0]).intern());
      int id3Length = TextUtils.lastIndexOf("", '0', 0) + 12;
      char[] id3Data = {};
      Object[] id3Out = new Object[1];
      decodeCharPairs(id3Length, id3Data, id3Out);
      keys.put(3, ((String) id3Out[0]).intern());
      long id4Group = ExpandableListView.getPackedPositionForGroup(0);
      // getPackedPositionForGroup(0) is 0, so the sign is 0 and the name for id 4 is decoded with
      // length 6.
      int id4Length = 6 - (id4Group < 0L ? -1 : id4Group == 0L ? 0 : 1);
      char[] id4Data = {};
      Object[] id4Out = new Object[1];
      decodeCharPairs(id4Length, id4Data, id4Out);
      keys.put(4, ((String) id4Out[0]).intern());
      char id5Key = (char) (ViewConfiguration.getKeyRepeatTimeout() >> 16);
      char[] id5Keys = {};
      char[] id5Table = {};
      int id5Shift = TextUtils.getOffsetAfter("", 0);
      char[] id5Data = {};
      Object[] id5Out = new Object[1];
      decodeShuffledChars(id5Key, id5Keys, id5Table, id5Shift, id5Data, id5Out);
      keys.put(5, ((String) id5Out[0]).intern());
      char id6Key = (char) (16905 - (android.os.Process.getThreadPriority(0) + 20 >> 6));
      char[] id6Keys = {};
      char[] id6Table = {};
      // getMirror('0') returns 48, so the table shift for id 6 is 0.
      int id6Shift = AndroidCharacter.getMirror('0') - 48;
      char[] id6Data = {};
      Object[] id6Out = new Object[1];
      decodeShuffledChars(id6Key, id6Keys, id6Table, id6Shift, id6Data, id6Out);
      keys.put(6, ((String) id6Out[0]).intern());
      int id7Length = View.MeasureSpec.makeMeasureSpec(0, 0) + 8;
      char[] id7Data = {};
      Object[] id7Out = new Object[1];
      decodeCharPairs(id7Length, id7Data, id7Out);
      keys.put(7, ((String) id7Out[0]).intern());
      long id8Timeout = ViewConfiguration.getGlobalActionKeyTimeout();
      char id8Key = (char) ((id8Timeout < 0L ? -1 : id8Timeout == 0L ? 0 : 1) + 44803);
      char[] id8Keys = {};
      char[] id8Table = {};
      // Color.argb(0, 0, 0, 0) is 0, so table[2] keeps its original value when id 8 is decoded.
      int id8Shift = Color.argb(0, 0, 0, 0);
      char[] id8Data = {};
      Object[] id8Out = new Object[1];
      decodeShuffledChars(id8Key, id8Keys, id8Table, id8Shift, id8Data, id8Out);
      keys.put(8, ((String) id8Out[0]).intern());
      int id9Length = (ViewConfiguration.getFadingEdgeLength() >> 16) + 19;
      char[] id9Data = {};
      Object[] id9Out = new Object[1];
      decodeCharPairs(id9Length, id9Data, id9Out);
      keys.put(9, ((String) id9Out[0]).intern());
      int id10Length = KeyEvent.keyCodeFromString("") + 5;
      char[] id10Data = {};
      Object[] id10Out = new Object[1];
      decodeCharPairs(id10Length, id10Data, id10Out);
      keys.put(10, ((String) id10Out[0]).intern());
      char id11Key = (char) View.MeasureSpec.makeMeasureSpec(0, 0);
      char[] id11Keys = {};
      char[] id11Table = {};
      int id11Shift = android.os.Process.myTid() >> 22;
      char[] id11Data = {};
      Object[] id11Out = new Object[1];
      decodeShuffledChars(id11Key, id11Keys, id11Table, id11Shift, id11Data, id11Out);
      keys.put(11, ((String) id11Out[0]).intern());
      char id12Key = (char) (ViewConfiguration.getFadingEdgeLength() >> 16);
      char[] id12Keys = {};
      char[] id12Table = {};
      int id12Shift = TextUtils.indexOf("", '0', 0, 0) + 1;
      char[] id12Data = {};
      Object[] id12Out = new Object[1];
      decodeShuffledChars(id12Key, id12Keys, id12Table, id12Shift, id12Data, id12Out);
      keys.put(12, ((String) id12Out[0]).intern());
      // getAbsoluteGravity(0, 0) is 0, so the key for id 13 is 42215.
      char id13Key = (char) (Gravity.getAbsoluteGravity(0, 0) + 42215);
      char[] id13Keys = {};
      char[] id13Table = {};
      long id13Group = ExpandableListView.getPackedPositionForGroup(0);
      // The group position is 0, so the shift is -1277481972. decodeShuffledChars adds it to
      // table[2] through a char cast, which keeps only its low 16 bits.
      int id13Shift = (id13Group < 0L ? -1 : id13Group == 0L ? 0 : 1) - 1277481972;
      char[] id13Data = {};
      Object[] id13Out = new Object[1];
      decodeShuffledChars(id13Key, id13Keys, id13Table, id13Shift, id13Data, id13Out);
      keys.put(13, ((String) id13Out[0]).intern());
      char id14Key = (char) TextUtils.getOffsetBefore("", 0);
      char[] id14Keys = {};
      char[] id14Table = {};
      long id14Timeout = ViewConfiguration.getZoomControlsTimeout();
      // The zoom controls timeout is positive, so the shift for id 14 is 1182154171, which the
      // char cast likewise cuts to 16 bits.
      int id14Shift = 1182154172 - (id14Timeout < 0L ? -1 : id14Timeout == 0L ? 0 : 1);
      char[] id14Data = {};
      Object[] id14Out = new Object[1];
      decodeShuffledChars(id14Key, id14Keys, id14Table, id14Shift, id14Data, id14Out);
      keys.put(14, ((String) id14Out[0]).intern());
      int step = lookupState + 119;
      lookupSteps = step % 128;
      int parity = step % 2;
    }

    // Decodes chars two at a time in 16 rounds; the round function is resolved reflectively.
    private static void decodeCharPairs(int length, char[] encoded, Object[] out) {
      try {
        int zero = 2 % 2;
        PairCursor cursor = new PairCursor();
        // decoded has the same length as encoded, and each pass consumes two chars. encoded
        // therefore needs an even length, or the read of index + 1 fails on the last pass.
        char[] decoded = new char[encoded.length];
        cursor.index = 0;
        char[] pair = new char[2];
        // Nothing in this method changes cursor.index after it is set to 0. The helper invoked
        // after each pair has to advance it, or this loop never ends.
        while (cursor.index < encoded.length) {
          int pairStep = decodeState + 107;
          decodeSteps = pairStep % 128;
          int pairParity = pairStep % 2;
          pair[0] = encoded[cursor.index];
          pair[1] = encoded[cursor.index + 1];
          // Every pair starts from the same sum and subtracts 40503 per round: 58224, then 17721,
          // then -22782, and so on for 16 rounds. Each pair therefore gets the identical schedule.
          int sum = 58224;
          int round = 0;
          while (true) {
            Throwable error;
            failed: {
              // Each round first replaces pair[1] with a value derived from pair[0], then replaces
              // pair[0] with a value derived from the new pair[1].
              if (round < 16) {
                int roundStep = decodeState + 61;
                decodeSteps = roundStep % 128;
                int roundParity = roundStep % 2;
                char high = pair[1];
                char low = pair[0];
                // Java precedence makes this (low + sum) XOR ((low << 4) + key), because + binds
                // tighter than ^. The key is the low 16 bits of firstRoundKey XORed with the
                // constant.
                int firstMixed = low + sum ^ (low << 4)
                    + (char) (int) (firstRoundKey ^ 0x82521d3608fd4743L);
                // A char is never negative, so the unsigned shift >>> gives the same result that
                // >> would here.
                int firstShifted = low >>> 5;
                char firstMix = firstRoundMix;
                char firstResult;
                try {
                  Object[] args = new Object[4];
                  args[3] = (int) firstMix;
                  args[2] = firstShifted;
                  args[1] = firstMixed;
                  args[0] = (int) high;
                  // The resolved Method is stored in ClassCache.methodCache under this key, so the
                  // class load and name lookup happen only on the first call. Both half-steps use
                  // the same key and therefore the same method.
                  Object method = ClassCache.methodCache.get(-1727891620);
                  if (method == null) {
                    int classLength = 13 - KeyEvent.normalizeMetaState(0);
                    double degrees = CdmaCellLocation.convertQuartSecToDecDegrees(0);
                    // ClassCache.loadClass returns the helper class from three numeric arguments.
                    // The result is cast to Class and searched for a method that takes four ints.
                    Class helper = (Class) ClassCache.loadClass(classLength,
                        1501 - (degrees > 0.0 ? 1 : degrees == 0.0 ? 0 : -1),
                        (char) (-1 - TextUtils.lastIndexOf("", '0', 0)));
                    byte seed = (byte) nameBytes.length;
                    byte shift = (byte) (seed - 4);
                    Object[] name = new Object[1];
                    decodeBytesToString(seed, shift, (byte) shift, name);
                    // getMethod finds only public methods, and the invoke below passes a null
                    // receiver, which works only if the method is static.
                    method = helper.getMethod((String) name[0], int.class, int.class, int.class, int.class);
                    ClassCache.methodCache.put(-1727891620, method);
                  }
                  // The helper's boxed Character result is unboxed into firstResult. Any other
                  // return type fails the cast with ClassCastException, which the catch below
                  // handles like every other failure.
                  firstResult = (Character) ((Method) method).invoke(null, args);
                } catch (Throwable e) {
                  error = e;
                  break failed;
                }
                // pair[1] is stored before the second half-step because the next mix reads
                // firstResult, and pair[1] carries that value into the next round.
                pair[1] = firstResult;
                char other = pair[0];
                int secondMixed = firstResult + sum
                    ^ (firstResult << 4) + (char) (int) (secondRoundKey ^ 0x82521d3608fd4743L);
                int secondShifted = firstResult >>> 5;
                char secondMix = secondRoundMix;
                char secondResult;
                try {
                  Object[] args = new Object[4];
                  args[3] = (int) secondMix;
                  args[2] = secondShifted;
                  args[1] = secondMixed;
                  args[0] = (int) other;
                  Object method = ClassCache.methodCache.get(-1727891620);
                  if (method == null) {
                    Class helper = (Class) ClassCache.loadClass(Color.red(0) + 13,
                        1501 - KeyEvent.normalizeMetaState(0), (char) View.combineMeasuredStates(0, 0));
                    byte seed = (byte) nameBytes.length;
                    byte shift = (byte) (seed - 4);
                    Object[] name = new Object[1];
                    decodeBytesToString(seed, shift, (byte) shift, name);
                    method = helper.getMethod((String) name[0], int.class, int.class, int.class, int.class);
                    ClassCache.methodCache.put(-1727891620, method);
                  }
                  secondResult = (Character) ((Method) method).invoke(null, args);
                } catch (Throwable e) {
                  error = e;
                  break failed;
                }
                pair[0] = secondResult;
                sum -= 40503;
                round++;
                continue;
              }
              // After 16 rounds the pair is written back to the same two positions it was read
              // from.
              decoded[cursor.index] = pair[0];
              decoded[cursor.index + 1] = pair[1];
              try {
                // The cursor is passed as both arguments of a two-argument helper. Its effect on
                // cursor.index is what moves the outer loop on to the next pair.
                Object[] args = {cursor, cursor};
                Object method = ClassCache.methodCache.get(632818852);
                if (method == null) {
                  Class helper = (Class) ClassCache.loadClass(57 - (ViewConfiguration.getScrollBarSize() >> 8),
                      1543 - TextUtils.getOffsetBefore("", 0), (char) (-16777216 - Color.rgb(0, 0, 0)));
                  byte seed = (byte) 0;
                  byte shift = (byte) seed;
                  Object[] name = new Object[1];
                  decodeBytesToString(seed, shift, (byte) shift, name);
                  method = helper.getMethod((String) name[0], Object.class, Object.class);
                  ClassCache.methodCache.put(632818852, method);
                }
                ((Method) method).invoke(null, args);
              } catch (Throwable e) {
                error = e;
                break failed;
              }
              int doneStep = decodeState + 81;
              decodeSteps = doneStep % 128;
              int doneParity = doneStep % 2;
              break;
            }
            // Reflective calls wrap the helper's own exception in InvocationTargetException, so
            // the cause is rethrown when present, which exposes the real failure.
            Throwable cause = error.getCause();
            if (cause != null) {
              throw cause;
            }
            throw error;
          }
        }
        // Only the first length decoded chars form the result. A length greater than
        // encoded.length makes the String constructor throw.
        out[0] = new String(decoded, 0, length);
      } catch (Throwable undeclared) {
        // rethrowUnchecked lets checked throwables leave a method that declares none.
        throw rethrowUnchecked(undeclared);
      }
    }

    // Decodes chars by shuffling a key table; the shuffle steps are resolved reflectively.
    private static void decodeShuffledChars(char key, char[] keyChars, char[] tableChars, int tableShift, char[] data,
                                            Object[] out) {
      // Decodes data one char at a time using a working key array and lookup table. Both change
      // after every character, so each output char depends on all the characters before it.
      try {
        int zero = 2 % 2;
        ShuffleCursor cursor = new ShuffleCursor();
        int keyLength = keyChars.length;
        char[] keyCopy = new char[keyLength];
        int tableLength = tableChars.length;
        char[] table = new char[tableLength];
        // Both arrays are copied, so the caller's keyChars and tableChars stay unchanged while the
        // copies are changed for each character.
        System.arraycopy(keyChars, 0, keyCopy, 0, keyLength);
        System.arraycopy(tableChars, 0, table, 0, tableLength);
        // keyChars needs at least one element and tableChars at least three. The call's key and
        // shift are applied to the copies here, before the first character.
        keyCopy[0] ^= key;
        table[2] += (char) tableShift;
        int dataLength = data.length;
        char[] decoded = new char[dataLength];
        cursor.index = 0;
        while (cursor.index < dataLength) {
          int step = decodeSteps + 109;
          decodeState = step % 128;
          int parity = step % 2;
          Throwable error;
          failed: {
            int first;
            int second;
            try {
              Object[] args = {cursor};
              Object method = ClassCache.methodCache.get(1264827685);
              if (method == null) {
                Class helper = (Class) ClassCache.loadClass(14 - Gravity.getAbsoluteGravity(0, 0),
                    MotionEvent.axisFromString("") + 972, (char) ExpandableListView.getPackedPositionGroup(0L));
                byte seed = (byte) ($CONSTANT & 0xb);
                byte shift = (byte) (seed - 3);
                Object[] name = new Object[1];
                decodeBytesToString(seed, shift, (byte) shift, name);
                method = helper.getMethod((String) name[0], Object.class);
                ClassCache.methodCache.put(1264827685, method);
              }
              // Two helpers read the cursor and return the indices first and second for this
              // character. Both must lie within the copied arrays.
              first = (Integer) ((Method) method).invoke(null, args);
              Object[] secondArgs = {cursor};
              Object secondMethod = ClassCache.methodCache.get(1116259111);
              if (secondMethod == null) {
                long elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos();
                long globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
                Class helper = (Class) ClassCache.loadClass((elapsedRealtimeNanos
                    < 0L ? -1 : elapsedRealtimeNanos == 0L ? 0 : 1) + 38,
                    (globalActionKeyTimeout < 0L ? -1 : globalActionKeyTimeout == 0L ? 0 : 1) + 523,
                    (char) View.MeasureSpec.makeMeasureSpec(0, 0));
                byte seed = (byte) ($CONSTANT & 0x1e);
                byte shift = (byte) 0;
                Object[] name = new Object[1];
                decodeBytesToString(seed, shift, (byte) shift, name);
                secondMethod = helper.getMethod((String) name[0], Object.class);
                ClassCache.methodCache.put(1116259111, secondMethod);
              }
              second = (Integer) ((Method) secondMethod).invoke(null, secondArgs);
            } catch (Throwable e) {
              error = e;
              break failed;
            }
            // cursor.index % 4 cycles over the first four key entries, so keyChars needs at least
            // four elements. Index 6, for example, reads keyCopy[2].
            int scaledKey = keyCopy[cursor.index % 4] * 32718;
            char tableValue = table[first];
            // This three-argument helper receives the cursor, the scaled key and the table entry.
            // cursor.value, read further down, is not assigned anywhere in this method, so it
            // comes from the helper calls.
            try {
              Object[] args = new Object[3];
              args[2] = (int) tableValue;
              args[1] = scaledKey;
              args[0] = cursor;
              Object method = ClassCache.methodCache.get(-1432081152);
              if (method == null) {
                double degrees = CdmaCellLocation.convertQuartSecToDecDegrees(0);
                Class helper = (Class) ClassCache.loadClass(23
                    - (degrees > 0.0 ? 1 : degrees == 0.0 ? 0 : -1),
                    307 - (ViewConfiguration.getScrollBarSize() >> 8),
                    (char) (ViewConfiguration.getTapTimeout() >> 16));
                byte shift = (byte) 0;
                Object[] name = new Object[1];
                decodeBytesToString((byte) 9, shift, (byte) shift, name);
                method = helper.getMethod((String) name[0], Object.class, int.class, int.class);
                ClassCache.methodCache.put(-1432081152, method);
              }
              ((Method) method).invoke(null, args);
            } catch (Throwable e) {
              error = e;
              break failed;
            }
            int scaledSecond = keyCopy[second] * 32718;
            char tableFirst = table[first];
            char swapped;
            try {
              Object[] args = new Object[2];
              args[1] = (int) tableFirst;
              args[0] = scaledSecond;
              Object method = ClassCache.methodCache.get(350408302);
              if (method == null) {
                method = ((Class) ClassCache.loadClass(TextUtils.getTrimmedLength("") + 33,
                    130 - TextUtils.lastIndexOf("", '0', 0),
                    (char) (18515 - ExpandableListView.getPackedPositionType(0L))))
                    .getMethod("", int.class, int.class);
                ClassCache.methodCache.put(350408302, method);
              }
              // The two-int helper's Character result is stored in table[second], so later
              // characters see the updated table.
              swapped = (Character) ((Method) method).invoke(null, args);
            } catch (Throwable e) {
              error = e;
              break failed;
            }
            table[second] = swapped;
            // The key entry at second is overwritten with cursor.value, which carries state into
            // the key reads for the next character.
            keyCopy[second] = (char) cursor.value;
            int position = cursor.index;
            char dataChar = data[cursor.index];
            // The long mask makes the whole XOR a long, and the casts keep its low 16 bits as the
            // output char.
            decoded[position] = (char) (int) (keyCopy[second] ^ dataChar
                ^ (shuffleMaskLong ^ 0x71dff9d7ba2e5981L)
                ^ (int) (shuffleMaskInt ^ 0x71dff9d7ba2e5981L)
                ^ (char) (int) (shuffleMaskChar ^ 0x71dff9d7ba2e5981L));
            // The index is advanced here in the method itself, not by a helper as in
            // decodeCharPairs.
            cursor.index++;
            int doneStep = decodeSteps + 27;
            decodeState = doneStep % 128;
            int doneParity = doneStep % 2;
            continue;
          }
          Throwable cause = error.getCause();
          if (cause != null) {
            throw cause;
          }
          throw error;
        }
        // The output always has exactly data.length chars, because there is no separate length
        // argument.
        out[0] = new String(decoded);
      } catch (Throwable undeclared) {
        throw rethrowUnchecked(undeclared);
      }
    }

    /**
     * Assigns the key and mask fields that this class's decode routines read. The static block
     * calls it first, before any of these fields is read.
     */
    static void initNameKeys() {
      shuffleMaskLong = 8205551751029217665L;
      shuffleMaskInt = -1171367551;
      shuffleMaskChar = '\u16a1';
      secondRoundMix = '\u1bfc';
      firstRoundKey = '\ufaf9';
      firstRoundMix = '\ub71a';
      secondRoundKey = '\ue008';
    }

    // Builds a helper method name from nameBytes.
    private static void decodeBytesToString(short valueSeed, short indexSeed, int lengthSeed, Object[] out) {
      // The output length is 1 - 4 * lengthSeed, so only a negative lengthSeed gives more than one
      // byte. lengthSeed -2, for example, gives 9 bytes and a lastIndex of 8.
      int scaled = lengthSeed * 4;
      // Reading of the source starts at 3 * indexSeed + 4 and moves forward one byte for each
      // output byte after the first.
      int index = indexSeed * 3 + 4;
      // The first output byte is valueSeed + 107, and each later byte subtracts the next source
      // byte. With valueSeed 0 and deltas 3 and 5, the bytes are 107, 104 and 99, and each is
      // wrapped by the byte cast.
      int value = valueSeed + 107;
      byte[] source = nameBytes;
      byte[] bytes = new byte[1 - scaled];
      int lastIndex = 0 - scaled;
      int position = -1;
      if (source == null) {
        int nextIndex = index;
        nextIndex++;
        value = lastIndex + -index;
        index = nextIndex;
        position = -1;
      }
      while (true) {
        position++;
        bytes[position] = (byte) value;
        if (position == lastIndex) {
          // The String(byte[], int) constructor uses 0 as the high byte of every char, so each
          // char gets the value byte & 0xff.
          out[0] = new String(bytes, 0);
          return;
        }
        byte delta = source[index];
        index++;
        value += -delta;
      }
    }

    /**
     * Throws the given Throwable unchanged. The unchecked cast to T lets the compiler accept it
     * without a throws clause, and the RuntimeException return type lets callers write throw
     * rethrowUnchecked(e).
     */
    private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable exception) throws T { throw (T) exception; }
  }

  /**
   * Holds the tag to R.layout id table used by getLayoutId. It has its own key fields and decode
   * routines, which shadow the outer class's members of the same names.
   */
  static final class LayoutIds {
    /**
     * Key fields for decodeShiftedChars. shiftKey and shiftOffset are XORed with the same 64-bit
     * constant before use, shiftSeed goes to the first-character helper, and shiftBytes supplies
     * the per-character deltas and the stored count.
     */
    private static int shiftOffset;

    private static int shiftKey;

    private static byte[] shiftBytes;

    /**
     * longKey and longChars are the per-call key and the source chars for this class's
     * decodeLongChars. initMapKeys fills both.
     */
    private static long longKey;

    private static char[] longChars;

    private static short[] shiftShorts;

    private static int shiftSeed;

    private static final byte[] nameBytes = {};

    /**
     * Masked with 3 in decodeLongChars to seed one helper-name decode.
     */
    private static final int $CONSTANT = 222;

    private static int decodeSteps = 0;

    private static int decodeState = 1;

    /**
     * lookupSteps starts at 0, so the step at the end of the static block is 7 and lookupState
     * receives 7.
     */
    private static int lookupSteps = 0;

    private static int lookupState = 1;

    /**
     * Maps each decoded layout tag to its R.layout id. The ten entries are put in the static
     * block.
     */
    static final HashMap<String, Integer>  keys;

    static {
      // initMapKeys has to come first, because both decode routines read the fields it assigns.
      initMapKeys();
      // The capacity of 10 rounds up inside HashMap, so the ten entries fit without a resize under
      // the default load factor.
      keys = new HashMap<String, Integer>(10);
      float detailsPoint = PointF.length(0.0F, 0.0F);
      // PointF.length(0, 0) is 0, so the details key is read from offset 0 of longChars.
      int detailsOffset = detailsPoint > 0.0F ? 1 : detailsPoint == 0.0F ? 0 : -1;
      long detailsGroup = ExpandableListView.getPackedPositionForGroup(0);
      // The packed position for group 0 is 0, giving a key length of 32.
      int detailsLength = (detailsGroup < 0L ? -1 : detailsGroup == 0L ? 0 : 1) + 32;
      long detailsTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
      char detailsKey = (char) (23829 - (detailsTimeout < 0L ? -1 : detailsTimeout == 0L ? 0 : 1));
      Object[] detailsOut = new Object[1];
      decodeLongChars(detailsOffset, detailsLength, detailsKey, detailsOut);
      // If two keys decoded to the same text, the later put would replace the earlier layout id,
      // because HashMap.put keeps the last value.
      keys.put(((String) detailsOut[0]).intern(), R.layout.reader_details_fragment);
      float bottomsheetPoint = PointF.length(0.0F, 0.0F);
      // PointF.length(0, 0) is 0, so the sign term is 0 and the bottomsheet seed is -2007190264.
      int bottomsheetSeed = -2007190264 - (bottomsheetPoint > 0.0F ? 1 : bottomsheetPoint == 0.0F ? 0 : -1);
      byte bottomsheetXor = (byte) TextUtils.indexOf("", "");
      int bottomsheetLengthKey = -128 - android.os.Process.getGidForName("");
      int bottomsheetStart = 455231582 - View.getDefaultSize(0, 0);
      short bottomsheetAddend = (short) (ViewConfiguration.getLongPressTimeout() >> 16);
      Object[] bottomsheetOut = new Object[1];
      decodeShiftedChars(bottomsheetSeed, bottomsheetXor, bottomsheetLengthKey, bottomsheetStart, bottomsheetAddend,
          bottomsheetOut);
      keys.put(((String) bottomsheetOut[0]).intern(), R.layout.reader_lookup_bottomsheet);
      int lookupSeed = -2007190264 - View.MeasureSpec.makeMeasureSpec(0, 0);
      byte lookupXor = (byte) Color.blue(0);
      long lookupRealtime = SystemClock.elapsedRealtime();
      int lookupLengthKey = -126 - (lookupRealtime < 0L ? -1 : lookupRealtime == 0L ? 0 : 1);
      int lookupStart = (android.os.Process.getThreadPriority(0) + 20 >> 6) + 455231616;
      long lookupChild = ExpandableListView.getPackedPositionForChild(0, 0);
      short lookupAddend = (short) (-1 - (lookupChild < 0L ? -1 : lookupChild == 0L ? 0 : 1));
      Object[] lookupOut = new Object[1];
      decodeShiftedChars(lookupSeed, lookupXor, lookupLengthKey, lookupStart, lookupAddend, lookupOut);
      keys.put(((String) lookupOut[0]).intern(), R.layout.reader_lookup_fragment);
      int lookupItemOffset = MotionEvent.axisFromString("") + 33;
      // Color.rgb(0, 0, 0) is opaque black, 0xFF000000 or -16777216, so the lookup item key length
      // is 27.
      int lookupItemLength = Color.rgb(0, 0, 0) + 16777243;
      float lookupItemFloat = TypedValue.complexToFloat(0);
      // complexToFloat(0) is 0.0, so the key is 14637.
      char lookupItemKey = (char) (14637 - (lookupItemFloat > 0.0F ? 1 : lookupItemFloat == 0.0F ? 0 : -1));
      Object[] lookupItemOut = new Object[1];
      decodeLongChars(lookupItemOffset, lookupItemLength, lookupItemKey, lookupItemOut);
      keys.put(((String) lookupItemOut[0]).intern(), R.layout.reader_lookup_item);
      int selectionOffset = TextUtils.indexOf("", '0', 0, 0) + 60;
      float selectionFraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
      // complexToFraction(0, 0, 0) is 0.0, so the selection key is decoded with length 34.
      int selectionLength = 34 - (selectionFraction > 0.0F ? 1 : selectionFraction == 0.0F ? 0 : -1);
      long selectionChild = ExpandableListView.getPackedPositionForChild(0, 0);
      char selectionKey = (char) (20105 - (selectionChild < 0L ? -1 : selectionChild == 0L ? 0 : 1));
      Object[] selectionOut = new Object[1];
      decodeLongChars(selectionOffset, selectionLength, selectionKey, selectionOut);
      keys.put(((String) selectionOut[0]).intern(), R.layout.reader_selection_fragment);
      float selectionItemFloat = TypedValue.complexToFloat(0);
      int selectionItemSeed = (selectionItemFloat > 0.0F ? 1 : selectionItemFloat == 0.0F ? 0 : -1) - 2007190264;
      double selectionItemDegrees = CdmaCellLocation.convertQuartSecToDecDegrees(0);
      byte selectionItemXor = (byte) (selectionItemDegrees > 0.0 ? 1 : selectionItemDegrees == 0.0 ? 0 : -1);
      int selectionItemLengthKey = -127 - View.resolveSizeAndState(0, 0, 0);
      int selectionItemStart = 455231646 - TextUtils.lastIndexOf("", '0');
      short selectionItemAddend = (short) (ViewConfiguration.getScrollDefaultDelay() >> 16);
      Object[] selectionItemOut = new Object[1];
      decodeShiftedChars(selectionItemSeed, selectionItemXor, selectionItemLengthKey, selectionItemStart,
          selectionItemAddend, selectionItemOut);
      keys.put(((String) selectionItemOut[0]).intern(), R.layout.reader_selection_list_item);
      int confirmationSeed = TextUtils.getOffsetBefore("", 0) - 2007190264;
      long confirmationTimeout = ViewConfiguration.getZoomControlsTimeout();
      byte confirmationXor = (byte) (1 - (confirmationTimeout < 0L ? -1 : confirmationTimeout == 0L ? 0 : 1));
      int confirmationLengthKey = -128 - TextUtils.indexOf("", '0');
      int confirmationStart = 455231681 - TextUtils.lastIndexOf("", '0', 0);
      short confirmationAddend = (short) View.resolveSizeAndState(0, 0, 0);
      Object[] confirmationOut = new Object[1];
      decodeShiftedChars(confirmationSeed, confirmationXor, confirmationLengthKey, confirmationStart,
          confirmationAddend, confirmationOut);
      keys.put(((String) confirmationOut[0]).intern(), R.layout.reader_update_confirmation_fragment);
      // Color.alpha(0) is 0, so the error layout's seed is -2007190264.
      int errorSeed = Color.alpha(0) - 2007190264;
      byte errorXor = (byte) (ViewConfiguration.getScrollBarFadeDuration() >> 16);
      int errorLengthKey = TextUtils.getOffsetAfter("", 0) - 127;
      int errorStart = (ViewConfiguration.getKeyRepeatTimeout() >> 16) + 455231726;
      short errorAddend = (short) (TextUtils.indexOf("", '0') + 1);
      Object[] errorOut = new Object[1];
      decodeShiftedChars(errorSeed, errorXor, errorLengthKey, errorStart, errorAddend, errorOut);
      keys.put(((String) errorOut[0]).intern(), R.layout.reader_update_error_fragment);
      int updateSeed = (byte) KeyEvent.getModifierMetaStateMask() - 2007190263;
      byte updateXor = (byte) View.resolveSizeAndState(0, 0, 0);
      int updateLengthKey = -127 - (ViewConfiguration.getKeyRepeatTimeout() >> 16);
      int updateStart = 455231763 - (ViewConfiguration.getEdgeSlop() >> 16);
      short updateAddend = (short) View.resolveSize(0, 0);
      Object[] updateOut = new Object[1];
      decodeShiftedChars(updateSeed, updateXor, updateLengthKey, updateStart, updateAddend, updateOut);
      keys.put(((String) updateOut[0]).intern(), R.layout.reader_update_fragment);
      int successOffset = 92 - TextUtils.lastIndexOf("", '0');
      int successLength = (android.os.Process.getThreadPriority(0) + 20 >> 6) + 39;
      float successFriction = ViewConfiguration.getScrollFriction();
      char successKey = (char) (7761 - (successFriction > 0.0F ? 1 : successFriction == 0.0F ? 0 : -1));
      Object[] successOut = new Object[1];
      decodeLongChars(successOffset, successLength, successKey, successOut);
      keys.put(((String) successOut[0]).intern(), R.layout.reader_update_success_fragment);
      // The step of 7 is odd, so the check below does not throw and initialization completes.
      int step = lookupSteps + 7;
      lookupState = step % 128;
      if (step % 2 == 0) {
        ((Object) null).hashCode();
        throw null;
      }
    }

    // Decodes chars from longChars; each char is transformed by reflectively resolved helpers.
    private static void decodeLongChars(int offset, int length, char key, Object[] out) {
      // Works in two passes over length positions. The first pass turns each longChars entry into
      // a long through two helpers, and the second narrows each long to a char. A cursor helper
      // moves cursor.index forward in both passes.
      try {
        int zero = 2 % 2;
        IndexCursor cursor = new IndexCursor();
        // Holds one long per output char until the second pass.
        long[] values = new long[length];
        cursor.index = 0;
        Throwable error;
        while (true) {
          // Reaching length ends the first pass and starts the second, which rewinds the cursor to
          // 0.
          if (cursor.index >= length) {
            char[] chars = new char[length];
            cursor.index = 0;
            while (true) {
              if (cursor.index >= length) {
                String result = new String(chars);
                int doneStep = decodeSteps + 41;
                decodeState = doneStep % 128;
                if (doneStep % 2 == 0) {
                  throw null;
                }
                out[0] = result;
                return;
              }
              // The cast keeps the low 16 bits of the computed long.
              chars[cursor.index] = (char) (int) values[cursor.index];
              try {
                // As in the first pass, only this helper advances cursor.index, so the second loop
                // ends only through it.
                Object[] args = {cursor, cursor};
                Object method = ClassCache.methodCache.get(-688781509);
                if (method == null) {
                  Class helper = (Class) ClassCache.loadClass(17
                      - Gravity.getAbsoluteGravity(0, 0), 935 - Color.alpha(0),
                      (char) (-1 - TextUtils.indexOf("", '0', 0, 0)));
                  byte seed = (byte) 0;
                  byte shift = (byte) (seed - 1);
                  Object[] name = new Object[1];
                  decodeBytesToString(seed, shift, (byte) (shift + 1), name);
                  method = helper.getMethod((String) name[0], Object.class, Object.class);
                  ClassCache.methodCache.put(-688781509, method);
                }
                ((Method) method).invoke(null, args);
              } catch (Throwable e) {
                error = e;
                break;
              }
            }
            break;
          }
          int step = decodeSteps + 103;
          decodeState = step % 128;
          int parity = step % 2;
          int position = cursor.index;
          // offset + cursor.index must stay below longChars.length at every position, so offset +
          // length cannot exceed the array's size.
          char encoded = longChars[offset + cursor.index];
          long mixed;
          try {
            Object[] args = {(int) encoded};
            Object method = ClassCache.methodCache.get(-1345157123);
            if (method == null) {
              Class helper = (Class) ClassCache.loadClass(53
                  - (byte) KeyEvent.getModifierMetaStateMask(), TextUtils.lastIndexOf("", '0') + 1048,
                  (char) (-1 - TextUtils.indexOf("", '0')));
              byte seed = (byte) 1;
              byte shift = (byte) -seed;
              Object[] name = new Object[1];
              decodeBytesToString(seed, shift, (byte) (shift + 1), name);
              method = helper.getMethod((String) name[0], int.class);
              ClassCache.methodCache.put(-1345157123, method);
            }
            // The first helper maps the raw char to a long, and that long becomes the first
            // argument of the next helper.
            mixed = (Long) ((Method) method).invoke(null, args);
          } catch (Throwable e) {
            error = e;
            break;
          }
          // The position, longKey and the call's key are passed to the helper together with the
          // intermediate value.
          long index = cursor.index;
          long seedKey = longKey;
          long decoded;
          try {
            Object[] args = new Object[4];
            args[3] = (int) key;
            args[2] = seedKey;
            args[1] = index;
            args[0] = mixed;
            Object method = ClassCache.methodCache.get(755399885);
            if (method == null) {
              int classLength = 4 - KeyEvent.normalizeMetaState(0);
              double degrees = CdmaCellLocation.convertQuartSecToDecDegrees(0);
              float complexToFloat = TypedValue.complexToFloat(0);
              Class helper = (Class) ClassCache.loadClass(classLength,
                  1620 - (degrees > 0.0 ? 1 : degrees == 0.0 ? 0 : -1),
                  (char) (complexToFloat > 0.0F ? 1 : complexToFloat == 0.0F ? 0 : -1));
              byte seed = (byte) ($CONSTANT & 3);
              byte shift = (byte) (seed - 3);
              Object[] name = new Object[1];
              decodeBytesToString(seed, shift, (byte) (shift + 1), name);
              method = helper.getMethod((String) name[0], long.class, long.class, long.class, int.class);
              ClassCache.methodCache.put(755399885, method);
            }
            decoded = (Long) ((Method) method).invoke(null, args);
          } catch (Throwable e) {
            error = e;
            break;
          }
          // position was captured before any helper ran, so the cursor helper that follows cannot
          // change where this result is stored.
          values[position] = decoded;
          try {
            Object[] args = {cursor, cursor};
            Object method = ClassCache.methodCache.get(-688781509);
            if (method == null) {
              int classLength = 17 - TextUtils.indexOf("", "", 0, 0);
              long globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
              long packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0);
              Class helper = (Class) ClassCache.loadClass(classLength,
                  (globalActionKeyTimeout < 0L ? -1 : globalActionKeyTimeout == 0L ? 0 : 1) + 934,
                  (char) (packedPositionForGroup < 0L ? -1 : packedPositionForGroup == 0L ? 0 : 1));
              byte seed = (byte) 0;
              byte shift = (byte) (seed - 1);
              Object[] name = new Object[1];
              decodeBytesToString(seed, shift, (byte) (shift + 1), name);
              method = helper.getMethod((String) name[0], Object.class, Object.class);
              ClassCache.methodCache.put(-688781509, method);
            }
            ((Method) method).invoke(null, args);
            // Success continues the first pass. Every failure above breaks out with error set and
            // reaches the rethrow after the loop.
            continue;
          } catch (Throwable e) {
            error = e;
          }
          break;
        }
        // Unwraps InvocationTargetException so that the helper's own exception propagates.
        Throwable cause = error.getCause();
        if (cause != null) {
          throw cause;
        }
        throw error;
      } catch (Throwable undeclared) {
        throw rethrowUnchecked(undeclared);
      }
    }

    // Decodes chars as running differences read backwards from shiftBytes or shiftShorts.
    private static void decodeShiftedChars(int seed, byte xorKey, int lengthKey, int start, short addend, Object[] out) {
      // Builds a string of count chars. A helper turns lengthKey and shiftKey into count, and the
      // first char comes from a helper that works on the cursor and the builder. Each later char
      // is the previous char plus a delta read backwards from shiftBytes or shiftShorts.
      try {
        int zero = 2 % 2;
        ByteCursor cursor = new ByteCursor();
        StringBuilder builder = new StringBuilder();
        int key = shiftKey;
        Throwable error;
        failed: {
          int count;
          try {
            Object[] args = new Object[2];
            args[1] = key;
            args[0] = lengthKey;
            Object method = ClassCache.methodCache.get(-1932739849);
            if (method == null) {
              Class helper = (Class) ClassCache.loadClass(4 - Color.blue(0),
                  Color.blue(0) + 1636, (char) (30707 - (ViewConfiguration.getScrollBarSize() >> 8)));
              byte shift = (byte) -1;
              Object[] name = new Object[1];
              decodeBytesToString((byte) 38, shift, (byte) (shift + 1), name);
              method = helper.getMethod((String) name[0], int.class, int.class);
              ClassCache.methodCache.put(-1932739849, method);
            }
            // A result of -1 makes the code read the real count from the delta source at start.
            // Any other value is used as the count directly.
            count = (Integer) ((Method) method).invoke(null, args);
          } catch (Throwable e) {
            error = e;
            break failed;
          }
          int useBytes;
          // useBytes is 1 only on this path, and it is later added to the starting read position.
          if (count == -1) {
            int step = decodeState + 39;
            decodeSteps = step % 128;
            int parity = step % 2;
            useBytes = 1;
          } else {
            useBytes = 0;
          }
          if (useBytes != 0) {
            byte[] bytes = shiftBytes;
            if (bytes != null) {
              int length = bytes.length;
              // Each byte of shiftBytes is passed through a helper into a fresh array, so
              // shiftBytes itself stays unchanged.
              byte[] converted = new byte[length];
              for (int i = 0; i < length; i++) {
                byte raw = bytes[i];
                byte value;
                try {
                  Object[] args = {(int) raw};
                  Object method = ClassCache.methodCache.get(-553899606);
                  if (method == null) {
                    // AudioTrack.getMinVolume() is 0.0, so the first class argument is 20.
                    float minVolume = AudioTrack.getMinVolume();
                    Class helper = (Class) ClassCache.loadClass((minVolume
                        > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1) + 20,
                        (ViewConfiguration.getJumpTapTimeout() >> 16) + 1303,
                        (char) ((byte) KeyEvent.getModifierMetaStateMask() + 50761));
                    byte shift = (byte) -1;
                    Object[] name = new Object[1];
                    decodeBytesToString((byte) 40, shift, (byte) (shift + 1), name);
                    method = helper.getMethod((String) name[0], int.class);
                    ClassCache.methodCache.put(-553899606, method);
                  }
                  value = (Byte) ((Method) method).invoke(null, args);
                } catch (Throwable e) {
                  error = e;
                  break failed;
                }
                converted[i] = value;
              }
              bytes = converted;
            }
            // When shiftBytes is null, the count is read from shiftShorts instead.
            if (bytes != null) {
              int step = decodeState + 99;
              decodeSteps = step % 128;
              int parity = step % 2;
              byte[] source = shiftBytes;
              int offsetKey = shiftOffset;
              int index;
              try {
                Object[] args = new Object[2];
                args[1] = offsetKey;
                args[0] = start;
                Object method = ClassCache.methodCache.get(-1932739849);
                if (method == null) {
                  long packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0);
                  // The group position is 0, so the class length argument is 4.
                  int classLength = (packedPositionForGroup < 0L ? -1 : packedPositionForGroup == 0L ? 0 : 1)
                      + 4;
                  int classOffset = 1636 - KeyEvent.keyCodeFromString("");
                  long groupPosition = ExpandableListView.getPackedPositionForGroup(0);
                  Class helper = (Class) ClassCache.loadClass(classLength, classOffset,
                      (char) ((groupPosition < 0L ? -1
                      : groupPosition == 0L ? 0 : 1) + 30707));
                  byte shift = (byte) -1;
                  Object[] name = new Object[1];
                  decodeBytesToString((byte) 38, shift, (byte) (shift + 1), name);
                  method = helper.getMethod((String) name[0], int.class, int.class);
                  ClassCache.methodCache.put(-1932739849, method);
                }
                index = (Integer) ((Method) method).invoke(null, args);
              } catch (Throwable e) {
                error = e;
                break failed;
              }
              // With the byte source, the count is the XOR-adjusted byte at index plus the
              // XOR-adjusted shiftKey, cut to a byte, so it lies between -128 and 127.
              count = (byte) ((byte) (int) (source[index] ^ 0x38ded71b10092fc0L)
                  + (int) (shiftKey ^ 0x38ded71b10092fc0L));
            } else {
              // With the short source, the same computation uses shiftShorts at start plus the
              // adjusted offset and cuts the result to a short.
              count = (short) ((short) (int) (shiftShorts[start
                  + (int) (shiftOffset ^ 0x38ded71b10092fc0L)] ^ 0x38ded71b10092fc0L)
                  + (int) (shiftKey ^ 0x38ded71b10092fc0L));
            }
          }
          // A count of zero or less skips decoding and returns an empty string.
          if (count > 0) {
            // The loop below reads from this position downward, taking one element for each char
            // after the first.
            cursor.position = start + count - 2 + (int) (shiftOffset ^ 0x38ded71b10092fc0L)
                + useBytes;
            int seedValue = shiftSeed;
            Object appended;
            try {
              Object[] args = new Object[4];
              // The first char comes from this helper, which receives the cursor, both seeds and
              // the builder and returns the builder. The code then appends cursor.current, so the
              // helper has to set that field.
              args[3] = builder;
              args[2] = seedValue;
              args[1] = seed;
              args[0] = cursor;
              Object method = ClassCache.methodCache.get(1461278001);
              if (method == null) {
                int classLength = 4 - (ViewConfiguration.getMaximumDrawingCacheSize() >> 24);
                long elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos();
                Class helper = (Class) ClassCache.loadClass(classLength,
                    (elapsedRealtimeNanos < 0L ? -1 : elapsedRealtimeNanos == 0L ? 0 : 1) + 988,
                    (char) (ViewConfiguration.getTapTimeout() >> 16));
                byte shift = (byte) -1;
                Object[] name = new Object[1];
                decodeBytesToString((byte) 39, shift, (byte) (shift + 1), name);
                method = helper.getMethod((String) name[0], Object.class, int.class, int.class,
                    Object.class);
                ClassCache.methodCache.put(1461278001, method);
              }
              appended = ((Method) method).invoke(null, args);
            } catch (Throwable e) {
              error = e;
              break failed;
            }
            ((StringBuilder) appended).append(cursor.current);
            // Each later char is built from previous, so previous has to hold the char that was
            // just appended.
            cursor.previous = cursor.current;
            byte[] bytes = shiftBytes;
            if (bytes != null) {
              int length = bytes.length;
              byte[] converted = new byte[length];
              for (int i = 0; i < length; i++) {
                converted[i] = (byte) (int) (bytes[i] ^ 0x38ded71b10092fc0L);
              }
              bytes = converted;
            }
            // hasBytes is 1 exactly when shiftBytes is non-null, and it chooses the byte or the
            // short delta source for the loop.
            int hasBytes;
            if (bytes != null) {
              hasBytes = 1;
            } else {
              hasBytes = 0;
            }
            // Counting starts at 1 because the first char is already appended, so the finished
            // string has count chars.
            cursor.count = 1;
            while (cursor.count < count) {
              int step = decodeState + 77;
              decodeSteps = step % 128;
              byte byteValue;
              short shortValue;
              if (step % 2 != 0) {
                int trap = 69 / 0;
                if (hasBytes == 0) {
                  shortValue = (short) (int) (shiftShorts[cursor.position--] ^ 0x38ded71b10092fc0L);
                  cursor.current = (char) (cursor.previous + ((short) (shortValue + addend) ^ xorKey));
                } else {
                  byteValue = (byte) (int) (shiftBytes[cursor.position--]
                      ^ 0x38ded71b10092fc0L);
                  cursor.current = (char) (cursor.previous + ((byte) (byteValue + addend) ^ xorKey));
                }
              } else if (hasBytes == 0) {
                shortValue = (short) (int) (shiftShorts[cursor.position--] ^ 0x38ded71b10092fc0L);
                cursor.current = (char) (cursor.previous + ((short) (shortValue + addend) ^ xorKey));
              } else {
                // Each char is previous plus ((delta + addend) ^ xorKey), cut to 16 bits. For
                // example, previous 97 with delta 2, addend 1 and xorKey 6 gives 97 + (3 ^ 6) =
                // 102.
                byteValue = (byte) (int) (shiftBytes[cursor.position--] ^ 0x38ded71b10092fc0L);
                cursor.current = (char) (cursor.previous + ((byte) (byteValue + addend) ^ xorKey));
              }
              builder.append(cursor.current);
              cursor.previous = cursor.current;
              cursor.count++;
            }
          }
          // out[0] receives the builder's text, which is empty when count was not positive.
          out[0] = builder.toString();
          return;
        }
        Throwable cause = error.getCause();
        if (cause != null) {
          throw cause;
        }
        throw error;
      } catch (Throwable undeclared) {
        throw rethrowUnchecked(undeclared);
      }
    }

    /**
     * Assigns the fields that this class's decode routines read. The static block calls it before
     * the first decode.
     */
    static void initMapKeys() {
      longChars = new char[]{};
      longKey = -6680343636496349169L;
      shiftOffset = -187393950;
      shiftKey = 269037502;
      shiftBytes = new byte[]{};
      shiftSeed = 1739220132;
    }

    // Builds a helper method name from nameBytes.
    private static void decodeBytesToString(int valueSeed, short indexSeed, byte lengthSeed, Object[] out) {
      // The output has 3 * lengthSeed + 1 bytes, and the loop stops after writing index lastIndex.
      // lengthSeed 2, for example, gives 7 bytes.
      int lastIndex = lengthSeed * 3;
      // The index is incremented before each read, so the first delta comes from indexSeed + 5.
      int index = indexSeed + 4;
      byte[] source = nameBytes;
      // The first byte is valueSeed + 66, and each later byte adds the next delta and is wrapped
      // by the byte cast.
      int value = valueSeed + 66;
      byte[] bytes = new byte[lastIndex + 1];
      int position;
      if (source == null) {
        value = lastIndex + index;
        position = 0;
      } else {
        position = 0;
      }
      while (true) {
        bytes[position] = (byte) value;
        if (position == lastIndex) {
          // Uses the same high-byte-zero conversion as BrIdNames, so each char is byte & 0xff.
          out[0] = new String(bytes, 0);
          return;
        }
        index++;
        position++;
        value += source[index];
      }
    }

    /**
     * The same pattern as BrIdNames.rethrowUnchecked, kept private to this class.
     */
    private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable exception) throws T { throw (T) exception; }
  }

  /**
   * Assigns the outer class's round keys, mixes, longChars and longKey. The static initializer
   * calls it before any put or decode.
   */
  static void initKeyChars() {
    longChars = new char[]{};
    longKey = 4468146986611941429L;
    secondRoundMix = '\u6798';
    firstRoundKey = '\u6156';
    firstRoundMix = '\u17e2';
    secondRoundKey = '\ud566';
  }

  // Decodes chars from longChars; each char is transformed by reflectively resolved helpers.
  private static void decodeLongChars(int offset, int length, char key, Object[] out) {
    // Uses the same two-pass scheme as LayoutIds.decodeLongChars, but reads the outer class's
    // longChars and longKey. The first pass is a plain while loop with a labeled block for
    // failures.
    try {
      int zero = 2 % 2;
      IndexCursor cursor = new IndexCursor();
      long[] values = new long[length];
      cursor.index = 0;
      while (cursor.index < length) {
        int step = decodeSteps + 57;
        decodeState = step % 128;
        int parity = step % 2;
        int position = cursor.index;
        // As in the nested copy, offset + length must not exceed longChars.length.
        char encoded = longChars[offset + cursor.index];
        Throwable error;
        failed: {
          long mixed;
          try {
            Object[] args = {(int) encoded};
            Object method = ClassCache.methodCache.get(-1345157123);
            if (method == null) {
              int classLength = (ViewConfiguration.getKeyRepeatTimeout() >> 16) + 54;
              float complexToFraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
              Class helper = (Class) ClassCache.loadClass(classLength,
                  (complexToFraction > 0.0F ? 1 : complexToFraction == 0.0F ? 0 : -1) + 1047,
                  (char) KeyEvent.getDeadChar(0, 0));
              byte seed = (byte) 0;
              byte shift = (byte) (seed + 1);
              Object[] name = new Object[1];
              // This class's decodeBytesToString takes the length seed first, unlike the nested
              // versions, which take it last, so the argument order matters at every call.
              decodeBytesToString(seed, shift, (byte) -shift, name);
              method = helper.getMethod((String) name[0], int.class);
              ClassCache.methodCache.put(-1345157123, method);
            }
            mixed = (Long) ((Method) method).invoke(null, args);
          } catch (Throwable e) {
            error = e;
            break failed;
          }
          long index = cursor.index;
          long seedKey = longKey;
          long decoded;
          try {
            Object[] args = new Object[4];
            args[3] = (int) key;
            args[2] = seedKey;
            args[1] = index;
            args[0] = mixed;
            Object method = ClassCache.methodCache.get(755399885);
            if (method == null) {
              int classLength = (ViewConfiguration.getWindowTouchSlop() >> 8) + 4;
              float pointLength = PointF.length(0.0F, 0.0F);
              long packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0);
              Class helper = (Class) ClassCache.loadClass(classLength,
                  (pointLength > 0.0F ? 1 : pointLength == 0.0F ? 0 : -1) + 1620,
                  (char) (-1
                  - (packedPositionForChild < 0L ? -1 : packedPositionForChild == 0L ? 0 : 1)));
              byte seed = (byte) 0;
              byte shift = (byte) (seed + 2);
              Object[] name = new Object[1];
              decodeBytesToString(seed, shift, (byte) (shift - 3), name);
              method = helper.getMethod((String) name[0], long.class, long.class, long.class,
                  int.class);
              ClassCache.methodCache.put(755399885, method);
            }
            decoded = (Long) ((Method) method).invoke(null, args);
          } catch (Throwable e) {
            error = e;
            break failed;
          }
          values[position] = decoded;
          try {
            Object[] args = {cursor, cursor};
            Object method = ClassCache.methodCache.get(-688781509);
            if (method == null) {
              long packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0);
              Class helper = (Class) ClassCache.loadClass((packedPositionForGroup
                  < 0L ? -1 : packedPositionForGroup == 0L ? 0 : 1) + 17,
                  (byte) KeyEvent.getModifierMetaStateMask() + 936, (char) Color.alpha(0));
              byte seed = (byte) 0;
              byte shift = (byte) seed;
              Object[] name = new Object[1];
              decodeBytesToString(seed, shift, (byte) (shift - 1), name);
              method = helper.getMethod((String) name[0], Object.class, Object.class);
              ClassCache.methodCache.put(-688781509, method);
            }
            ((Method) method).invoke(null, args);
            // A failure in any of the three helpers breaks out of the block to the rethrow that
            // follows it.
            continue;
          } catch (Throwable e) {
            error = e;
          }
        }
        Throwable cause = error.getCause();
        if (cause != null) {
          throw cause;
        }
        throw error;
      }
      // The second pass narrows each stored long to its low 16 bits.
      char[] chars = new char[length];
      cursor.index = 0;
      while (cursor.index < length) {
        int step = decodeState + 47;
        decodeSteps = step % 128;
        int parity = step % 2;
        chars[cursor.index] = (char) (int) values[cursor.index];
        try {
          Object[] args = {cursor, cursor};
          Object method = ClassCache.methodCache.get(-688781509);
          if (method == null) {
            int classLength = ExpandableListView.getPackedPositionChild(0L) + 18;
            int classOffset = Color.alpha(0) + 935;
            long packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0);
            Class helper = (Class) ClassCache.loadClass(classLength, classOffset,
                (char) (-1 - (packedPositionForChild < 0L ? -1 : packedPositionForChild == 0L ? 0 : 1)));
            byte seed = (byte) 0;
            byte shift = (byte) seed;
            Object[] name = new Object[1];
            decodeBytesToString(seed, shift, (byte) (shift - 1), name);
            method = helper.getMethod((String) name[0], Object.class, Object.class);
            ClassCache.methodCache.put(-688781509, method);
          }
          ((Method) method).invoke(null, args);
        } catch (Throwable e) {
          // Failures in the second pass are unwrapped and rethrown directly, without going through
          // a labeled block.
          Throwable cause = e.getCause();
          if (cause != null) {
            throw cause;
          }
          throw e;
        }
      }
      // The result always has exactly length chars.
      out[0] = new String(chars);
    } catch (Throwable undeclared) {
      throw rethrowUnchecked(undeclared);
    }
  }

  // Decodes chars two at a time in 16 rounds; the round function is resolved reflectively.
  private static void decodeCharPairs(int length, char[] encoded, Object[] out) {
    // Uses the same 16-round pair scheme as BrIdNames.decodeCharPairs, but with the outer class's
    // round keys and mixes instead of BrIdNames' own.
    try {
      int zero = 2 % 2;
      PairCursor cursor = new PairCursor();
      char[] decoded = new char[encoded.length];
      cursor.index = 0;
      char[] pair = new char[2];
      // As in the nested copy, encoded must have an even length, and the cursor helper must
      // advance cursor.index.
      while (cursor.index < encoded.length) {
        pair[0] = encoded[cursor.index];
        pair[1] = encoded[cursor.index + 1];
        // The last of the 16 rounds starts from 58224 - 15 * 40503 = -549321.
        int sum = 58224;
        int round = 0;
        while (true) {
          Throwable error;
          failed: {
            if (round < 16) {
              char high = pair[1];
              char low = pair[0];
              // Parsed as (low + sum) XOR ((low << 4) + key), because + binds tighter than ^.
              int firstMixed = low + sum ^ (low << 4)
                  + (char) (int) (firstRoundKey ^ 0x82521d3608fd4743L);
              int firstShifted = low >>> 5;
              char firstMix = firstRoundMix;
              char firstResult;
              try {
                Object[] args = new Object[4];
                args[3] = (int) firstMix;
                args[2] = firstShifted;
                args[1] = firstMixed;
                args[0] = (int) high;
                Object method = ClassCache.methodCache.get(-1727891620);
                if (method == null) {
                  int classLength = 13 - View.MeasureSpec.getSize(0);
                  int classOffset = 1501 - ExpandableListView.getPackedPositionGroup(0L);
                  float complexToFloat = TypedValue.complexToFloat(0);
                  Class helper = (Class) ClassCache.loadClass(classLength, classOffset,
                      (char) (complexToFloat > 0.0F ? 1 : complexToFloat == 0.0F ? 0 : -1));
                  byte seed = (byte) 0;
                  Object[] name = new Object[1];
                  // Both half-steps resolve the helper name from the same arguments and share
                  // cache key -1727891620.
                  decodeBytesToString(seed, (byte) (seed | 0x2d), (byte) -1, name);
                  method = helper.getMethod((String) name[0], int.class, int.class, int.class,
                      int.class);
                  ClassCache.methodCache.put(-1727891620, method);
                }
                firstResult = (Character) ((Method) method).invoke(null, args);
              } catch (Throwable e) {
                error = e;
                break failed;
              }
              pair[1] = firstResult;
              char other = pair[0];
              int secondMixed = firstResult + sum
                  ^ (firstResult << 4) + (char) (int) (secondRoundKey ^ 0x82521d3608fd4743L);
              int secondShifted = firstResult >>> 5;
              char secondMix = secondRoundMix;
              char secondResult;
              try {
                Object[] args = new Object[4];
                args[3] = (int) secondMix;
                args[2] = secondShifted;
                args[1] = secondMixed;
                args[0] = (int) other;
                Object method = ClassCache.methodCache.get(-1727891620);
                if (method == null) {
                  int classLength = (ViewConfiguration.getFadingEdgeLength() >> 16) + 13;
                  int classOffset = 1501 - KeyEvent.normalizeMetaState(0);
                  float scrollFriction = ViewConfiguration.getScrollFriction();
                  Class helper = (Class) ClassCache.loadClass(classLength, classOffset,
                      (char) (1 - (scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1)));
                  byte seed = (byte) 0;
                  Object[] name = new Object[1];
                  decodeBytesToString(seed, (byte) (seed | 0x2d), (byte) -1, name);
                  method = helper.getMethod((String) name[0], int.class, int.class, int.class,
                      int.class);
                  ClassCache.methodCache.put(-1727891620, method);
                }
                secondResult = (Character) ((Method) method).invoke(null, args);
              } catch (Throwable e) {
                error = e;
                break failed;
              }
              pair[0] = secondResult;
              sum -= 40503;
              round++;
              int roundStep = decodeSteps + 39;
              decodeState = roundStep % 128;
              int roundParity = roundStep % 2;
              continue;
            }
            // The finished pair goes back to the positions it was read from.
            decoded[cursor.index] = pair[0];
            decoded[cursor.index + 1] = pair[1];
            try {
              Object[] args = {cursor, cursor};
              Object method = ClassCache.methodCache.get(632818852);
              if (method == null) {
                int classLength = KeyEvent.keyCodeFromString("") + 57;
                int classOffset = 1543 - KeyEvent.keyCodeFromString("");
                float minVolume = AudioTrack.getMinVolume();
                Class helper = (Class) ClassCache.loadClass(classLength, classOffset,
                    (char) (minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1));
                byte seed = (byte) 0;
                Object[] name = new Object[1];
                decodeBytesToString(seed, (byte) (seed | 0x29), (byte) -1, name);
                method = helper.getMethod((String) name[0], Object.class, Object.class);
                ClassCache.methodCache.put(632818852, method);
              }
              ((Method) method).invoke(null, args);
            } catch (Throwable e) {
              error = e;
              break failed;
            }
            int doneStep = decodeState + 39;
            decodeSteps = doneStep % 128;
            int doneParity = doneStep % 2;
            break;
          }
          Throwable cause = error.getCause();
          if (cause != null) {
            throw cause;
          }
          throw error;
        }
      }
      // Keeps the first length chars, and the String constructor throws when length exceeds
      // encoded.length.
      out[0] = new String(decoded, 0, length);
    } catch (Throwable undeclared) {
      throw rethrowUnchecked(undeclared);
    }
  }

  // Builds a helper method name from nameBytes.
  private static void decodeBytesToString(short lengthSeed, int valueSeed, short indexSeed, Object[] out) {
    // The output length is 1 - 2 * lengthSeed, so lengthSeed -3 gives 7 bytes. The loop stops once
    // the next position would equal length.
    int length = 1 - lengthSeed * 2;
    // index is incremented before each read, so the first delta is read at indexSeed + 5.
    int index = indexSeed + 4;
    // The first byte is valueSeed + 66, and each later byte adds one source byte and is wrapped by
    // the byte cast.
    int value = valueSeed + 66;
    byte[] source = nameBytes;
    byte[] bytes = new byte[length];
    int position;
    if (source == null) {
      value = length + value;
      position = 0;
    } else {
      position = 0;
    }
    while (true) {
      int nextPosition = position + 1;
      index++;
      bytes[position] = (byte) value;
      if (nextPosition == length) {
        // Each byte becomes a char with a zero high byte, that is, byte & 0xff.
        out[0] = new String(bytes, 0);
        return;
      }
      value += source[index];
      position = nextPosition;
    }
  }

  /**
   * Rethrows any Throwable without a throws clause, which lets the decode methods propagate
   * reflective failures as they are.
   */
  private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable exception) throws T { throw (T) exception; }
}
