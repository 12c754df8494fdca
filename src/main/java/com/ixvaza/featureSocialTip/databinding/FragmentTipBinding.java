/*
 * Inflates the fragment_tip layout and holds typed references to its scroll-view root and fifteen
 * child views, each found by id in bind. The inflate overloads inflate the layout, attach it to
 * the parent if asked, then hand the root to bind. bind either returns a binding with every view
 * filled or throws a NullPointerException that names the first id it could not find. The text of
 * that exception comes from decodeString, a pair cipher over a character grid whose alphabet and
 * width pass through methods resolved by reflection and cached in ReflectionCache;
 * decodeMethodName rebuilds those method names from a byte array. Static counters, shared by every
 * call, are advanced by almost every method, and their parity selects between branches.
 */
package com.ixvaza.featureSocialTip.databinding;

import android.graphics.Color;
import android.graphics.PointF;
import android.graphics.drawable.Drawable;
import android.media.AudioTrack;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.ExpandableListView;
import android.widget.ProgressBar;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.ixvaza.featureSocialTip.R;
import com.ixvaza.features.sale.views.PaymentButton;
import com.google.android.material.textview.MaterialTextView;

import java.lang.reflect.Method;

import support.CipherState;
import support.ReflectionCache;
import androidx.viewbinding.ViewBindings;

/**
 * View binding for one layout; all fields are final and set once by the private constructor.
 */
public final class FragmentTipBinding {
  // Encoded data used to rebuild reflective method names.
  private static final byte[] methodNameData = {};

  private static final int methodNameSeed;

  // Counters that steer the string decoding branches.
  private static int decodeCounter;

  /**
   * Paired with decodeCounter: each update reads one of the two and writes the other, modulo 128.
   */
  private static int decodeCounterMirror;

  // Counters that steer the branches of the binding methods.
  private static int controlCounter;

  /**
   * Paired with controlCounter in the same way, used by the binding methods rather than the
   * decoder.
   */
  private static int controlCounterMirror;

  /**
   * Passed through the reflected char method to give key, the grid width used as row length in
   * decodeString.
   */
  private static char cipherKeySeed;

  /**
   * Grid of characters read row by row, so an entry's index is row * key + column; decodeString
   * passes each entry through the reflected char method before use.
   */
  private static char[] cipherAlphabet;

  /**
   * Root returned by getRoot; bind casts the inflated root to ScrollView, so the layout's top
   * element must be one.
   */
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final PaymentButton tipFBtnPayment;

  @NonNull
  public final ConstraintLayout tipFClResume;

  @NonNull
  public final ConstraintLayout tipFClShowTaxDetail;

  @NonNull
  public final ProgressBar tipFPbLoader;

  @NonNull
  public final RecyclerView tipFRvTaxDetail;

  @NonNull
  public final RecyclerView tipFRvTip;

  @NonNull
  public final MaterialTextView tipFTvAmount;

  @NonNull
  public final MaterialTextView tipFTvAmountLabel;

  @NonNull
  public final MaterialTextView tipFTvPersonalizeTip;

  @NonNull
  public final MaterialTextView tipFTvSubtotalLabel;

  @NonNull
  public final MaterialTextView tipFTvTaxes;

  @NonNull
  public final MaterialTextView tipFTvTaxesLabel;

  @NonNull
  public final MaterialTextView tipFTvTip;

  @NonNull
  public final MaterialTextView tipFTvTipLabel;

  @NonNull
  public final MaterialTextView tipFTvTipTitleLabel;

  static {
    // Counters start at 0 and 1; every later update takes a sum modulo 128, so they stay in 0 to
    // 127.
    methodNameSeed = 226;
    decodeCounter = 0;
    decodeCounterMirror = 1;
    controlCounter = 0;
    controlCounterMirror = 1;
    cipherKeySeed = '\u50bd';
    cipherAlphabet = new char[]{};
  }

  /**
   * Private, so instances come only from bind, after every view lookup has succeeded, and no field
   * is null.
   */
  private FragmentTipBinding(@NonNull ScrollView rootView,
      @NonNull PaymentButton tipFBtnPayment, @NonNull ConstraintLayout tipFClResume,
      @NonNull ConstraintLayout tipFClShowTaxDetail, @NonNull ProgressBar tipFPbLoader,
      @NonNull RecyclerView tipFRvTaxDetail, @NonNull RecyclerView tipFRvTip,
      @NonNull MaterialTextView tipFTvAmount, @NonNull MaterialTextView tipFTvAmountLabel,
      @NonNull MaterialTextView tipFTvPersonalizeTip,
      @NonNull MaterialTextView tipFTvSubtotalLabel, @NonNull MaterialTextView tipFTvTaxes,
      @NonNull MaterialTextView tipFTvTaxesLabel, @NonNull MaterialTextView tipFTvTip,
      @NonNull MaterialTextView tipFTvTipLabel, @NonNull MaterialTextView tipFTvTipTitleLabel) {
    this.rootView = rootView;
    this.tipFBtnPayment = tipFBtnPayment;
    this.tipFClResume = tipFClResume;
    this.tipFClShowTaxDetail = tipFClShowTaxDetail;
    this.tipFPbLoader = tipFPbLoader;
    this.tipFRvTaxDetail = tipFRvTaxDetail;
    this.tipFRvTip = tipFRvTip;
    this.tipFTvAmount = tipFTvAmount;
    this.tipFTvAmountLabel = tipFTvAmountLabel;
    this.tipFTvPersonalizeTip = tipFTvPersonalizeTip;
    this.tipFTvSubtotalLabel = tipFTvSubtotalLabel;
    this.tipFTvTaxes = tipFTvTaxes;
    this.tipFTvTaxesLabel = tipFTvTaxesLabel;
    this.tipFTvTip = tipFTvTip;
    this.tipFTvTipLabel = tipFTvTipLabel;
    this.tipFTvTipTitleLabel = tipFTvTipTitleLabel;
  }

  /**
   * Returns the same ScrollView as getRootScrollView, typed as View; each call also advances the
   * shared control counters.
   */
  @NonNull
  public final View getRoot() {
    int ignored = 2 % 2;
    int next = controlCounter + 105;
    controlCounterMirror = next % 128;
    int parity = next % 2;
    ScrollView root = getRootScrollView();
    if (parity == 0) {
      int trap = 37 / 0;
    }
    return root;
  }

  /**
   * Returns the stored root; like the other binding methods it updates the shared counters before
   * returning.
   */
  @NonNull
  public final ScrollView getRootScrollView() {
    int ignored = 2 % 2;
    int next = controlCounterMirror + 73;
    controlCounter = next % 128;
    if (next % 2 != 0) {
      ((Object) null).hashCode();
      throw null;
    }
    return rootView;
  }

  /**
   * Inflates with no parent and no attach, so the root keeps no layout params from a container.
   */
  @NonNull
  public static FragmentTipBinding inflate(@NonNull LayoutInflater inflater) {
    int ignored = 2 % 2;
    int next = controlCounter + 73;
    controlCounterMirror = next % 128;
    int parity = next % 2;
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    int ignored = 2 % 2;
    // attachToRoot is always false here; attaching is done by hand below so the same root view is
    // passed to bind either way.
    View root = inflater.inflate(R.layout.fragment_tip, parent, false);
    if (attachToParent) {
      int next = controlCounter + 59;
      controlCounterMirror = next % 128;
      int parity = next % 2;
      // parent must be non-null when attachToParent is true, or this call fails.
      parent.addView(root);
    }
    // bind throws if any expected child id is missing, so a returned binding always has every
    // view.
    FragmentTipBinding binding = bind(root);
    int next = controlCounterMirror + 107;
    controlCounter = next % 128;
    int parity = next % 2;
    return binding;
  }

  /**
   * Looks up each view by id under rootView in a fixed order; the labeled block is left with break
   * as soon as one lookup returns null, with id still holding that view's id, and the code after
   * the block turns it into an exception.
   */
  @NonNull
  public static FragmentTipBinding bind(@NonNull View rootView) {
    int ignored = 2 % 2;
    int first = controlCounter + 73;
    controlCounterMirror = first % 128;
    int id;
    missingId: {
      PaymentButton tipFBtnPayment;
      if (first % 2 == 0) {
        id = R.id.tipF_btn_payment;
        tipFBtnPayment = ViewBindings.findChildViewById(rootView, id);
        int trap = 8 / 0;
        if (tipFBtnPayment == null) {
          break missingId;
        }
      } else {
        id = R.id.tipF_btn_payment;
        tipFBtnPayment = ViewBindings.findChildViewById(rootView, id);
        if (tipFBtnPayment == null) {
          break missingId;
        }
      }

      id = R.id.tipF_cl_resume;
      ConstraintLayout tipFClResume = ViewBindings.findChildViewById(rootView, id);
      if (tipFClResume == null) {
        break missingId;
      }

      id = R.id.tipF_cl_showTaxDetail;
      ConstraintLayout tipFClShowTaxDetail = ViewBindings.findChildViewById(rootView, id);
      if (tipFClShowTaxDetail == null) {
        break missingId;
      }
      // Counter updates between lookups change only shared state; the lookup order is unaffected.
      int afterTaxDetail = controlCounterMirror + 71;
      controlCounter = afterTaxDetail % 128;
      int afterTaxDetailParity = afterTaxDetail % 2;

      id = R.id.tipF_pb_loader;
      ProgressBar tipFPbLoader = ViewBindings.findChildViewById(rootView, id);
      if (tipFPbLoader == null) {
        break missingId;
      }
      int afterLoader = controlCounterMirror + 65;
      controlCounter = afterLoader % 128;
      if (afterLoader % 2 != 0) {
        RecyclerView tipFRvTaxDetail = ViewBindings.findChildViewById(rootView, R.id.tipF_rv_taxDetail);
        throw null;
      }

      id = R.id.tipF_rv_taxDetail;
      RecyclerView tipFRvTaxDetail = ViewBindings.findChildViewById(rootView, id);
      if (tipFRvTaxDetail == null) {
        break missingId;
      }
      int afterTaxDetailList = controlCounterMirror + 31;
      controlCounter = afterTaxDetailList % 128;
      int afterTaxDetailListParity = afterTaxDetailList % 2;

      id = R.id.tipF_rv_tip;
      RecyclerView tipFRvTip = ViewBindings.findChildViewById(rootView, id);
      if (tipFRvTip == null) {
        break missingId;
      }

      id = R.id.tipF_tv_amount;
      MaterialTextView tipFTvAmount = ViewBindings.findChildViewById(rootView, id);
      if (tipFTvAmount == null) {
        break missingId;
      }

      id = R.id.tipF_tv_amountLabel;
      MaterialTextView tipFTvAmountLabel = ViewBindings.findChildViewById(rootView, id);
      if (tipFTvAmountLabel == null) {
        break missingId;
      }
      int afterAmountLabel = controlCounterMirror + 101;
      controlCounter = afterAmountLabel % 128;
      int afterAmountLabelParity = afterAmountLabel % 2;

      id = R.id.tipF_tv_personalizeTip;
      MaterialTextView tipFTvPersonalizeTip = ViewBindings.findChildViewById(rootView, id);
      if (tipFTvPersonalizeTip == null) {
        break missingId;
      }

      id = R.id.tipF_tv_subtotalLabel;
      MaterialTextView tipFTvSubtotalLabel = ViewBindings.findChildViewById(rootView, id);
      if (tipFTvSubtotalLabel == null) {
        break missingId;
      }

      id = R.id.tipF_tv_taxes;
      MaterialTextView tipFTvTaxes = ViewBindings.findChildViewById(rootView, id);
      if (tipFTvTaxes == null) {
        break missingId;
      }

      id = R.id.tipF_tv_taxesLabel;
      MaterialTextView tipFTvTaxesLabel = ViewBindings.findChildViewById(rootView, id);
      if (tipFTvTaxesLabel == null) {
        break missingId;
      }
      // Here controlCounter is read and controlCounterMirror written, the reverse of the updates
      // above.
      int afterTaxesLabel = controlCounter + 7;
      controlCounterMirror = afterTaxesLabel % 128;
      if (afterTaxesLabel % 2 == 0) {
        MaterialTextView tipFTvTip = ViewBindings.findChildViewById(rootView, R.id.tipF_tv_tip);
        throw null;
      }

      id = R.id.tipF_tv_tip;
      MaterialTextView tipFTvTip = ViewBindings.findChildViewById(rootView, id);
      if (tipFTvTip == null) {
        break missingId;
      }

      id = R.id.tipF_tv_tipLabel;
      MaterialTextView tipFTvTipLabel = ViewBindings.findChildViewById(rootView, id);
      if (tipFTvTipLabel == null) {
        break missingId;
      }

      id = R.id.tipF_tv_tipTitleLabel;
      MaterialTextView tipFTvTipTitleLabel = ViewBindings.findChildViewById(rootView, id);
      if (tipFTvTipTitleLabel == null) {
        break missingId;
      }

      // Reached only when all fifteen lookups succeeded.
      return new FragmentTipBinding((ScrollView) rootView, tipFBtnPayment, tipFClResume,
          tipFClShowTaxDetail, tipFPbLoader, tipFRvTaxDetail, tipFRvTip, tipFTvAmount,
          tipFTvAmountLabel, tipFTvPersonalizeTip, tipFTvSubtotalLabel, tipFTvTaxes, tipFTvTaxesLabel,
          tipFTvTip, tipFTvTipLabel, tipFTvTipTitleLabel);
    }
    // id is the first missing view's id; getResourceName gives its package:type/name form, which
    // ends the message.
    String missingId = rootView.getResources().getResourceName(id);
    char[] encodedMessage = {};
    // Offset is 17 minus the top bits of the maximum fling velocity, e.g. 17 when that velocity is
    // below 65536.
    byte messageOffset = (byte) (17 - (ViewConfiguration.getMaximumFlingVelocity() >> 16));
    float minVolume = AudioTrack.getMinVolume();
    // Length is 31 plus the sign of the minimum track volume: 31 for 0.0, 32 for a positive value.
    int messageLength = (minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1) + 31;
    Object[] message = new Object[1];
    decodeString(encodedMessage, messageOffset, messageLength, message);
    // The decoded prefix is interned, then the resource name is appended to form the exception
    // message.
    String text = ((String) message[0]).intern().concat(missingId);
    throw new NullPointerException(text);
  }

  // Decodes an encrypted string with a pair cipher; the result is stored in out[0].
  private static void decodeString(char[] encoded, byte offset, int length, Object[] out) {
    // Every failure, including checked ones from reflection, leaves through rethrowUnchecked, so
    // the method needs no throws clause.
    try {
      int ignored = 2 % 2;
      CipherState state = new CipherState();
      char[] alphabet = FragmentTipBinding.cipherAlphabet;
      Throwable failure;
      decode: {
        // With a non-null alphabet a decoded copy is built entry by entry and used in its place;
        // the static array itself is left unchanged.
        if (alphabet != null) {
          int alphabetLength = alphabet.length;
          char[] decodedAlphabet = new char[alphabetLength];
          int index = 0;
          while (index < alphabetLength) {
            int next = decodeCounterMirror + 101;
            decodeCounter = next % 128;
            if (next % 2 != 0) {
              char encodedChar = alphabet[index];
              char decodedChar;
              try {
                Object[] args = {(int) encodedChar};
                // The reflected char method is looked up once under this key and reused by every
                // later call here and by the key step below.
                Object method = ReflectionCache.methodCache.get(-575367556);
                if (method == null) {
                  float pointLength = PointF.length(0.0F, 0.0F);
                  int nameLength = 18 - (pointLength > 0.0F ? 1 : pointLength == 0.0F ? 0 : -1);
                  int nameOffset = Color.green(0) + 1285;
                  float complexValue = TypedValue.complexToFloat(0);
                  Class owner = (Class) ReflectionCache.resolveClass(nameLength, nameOffset,
                      (char) ((complexValue > 0.0F ? 1 : complexValue == 0.0F ? 0 : -1) + 7695));
                  byte nameArg = (byte) 0;
                  byte nameArgCopy = (byte) nameArg;
                  Object[] name = new Object[1];
                  decodeMethodName(nameArg, nameArgCopy, (byte) nameArgCopy, name);
                  // Found on the resolved class by its rebuilt name and a single int parameter,
                  // then invoked statically with null as receiver.
                  method = owner.getMethod((String) name[0], int.class);
                  ReflectionCache.methodCache.put(-575367556, method);
                }
                decodedChar = (Character) ((Method) method).invoke(null, args);
              } catch (Throwable error) {
                // Failures leave the labeled block; after it, the cause is rethrown in place of
                // the reflection wrapper.
                failure = error;
                break decode;
              }
              decodedAlphabet[index] = decodedChar;
              continue;
            }
            char encodedChar = alphabet[index];
            char decodedChar;
            try {
              Object[] args = {(int) encodedChar};
              Object method = ReflectionCache.methodCache.get(-575367556);
              if (method == null) {
                int nameLength = 18 - Drawable.resolveOpacity(0, 0);
                int nameOffset = TextUtils.getCapsMode("", 0, 0) + 1285;
                float pointLength = PointF.length(0.0F, 0.0F);
                Class owner = (Class) ReflectionCache.resolveClass(nameLength, nameOffset,
                    (char) (7695 - (pointLength > 0.0F ? 1 : pointLength == 0.0F ? 0 : -1)));
                byte nameArg = (byte) 0;
                byte nameArgCopy = (byte) nameArg;
                Object[] name = new Object[1];
                decodeMethodName(nameArg, nameArgCopy, (byte) nameArgCopy, name);
                method = owner.getMethod((String) name[0], int.class);
                ReflectionCache.methodCache.put(-575367556, method);
              }
              decodedChar = (Character) ((Method) method).invoke(null, args);
            } catch (Throwable error) {
              failure = error;
              break decode;
            }
            decodedAlphabet[index] = decodedChar;
            index++;
          }
          alphabet = decodedAlphabet;
        }
        // key is derived the same way as each alphabet entry and fixes the grid width for the
        // whole message.
        char keySeed = cipherKeySeed;
        char key;
        try {
          Object[] args = {(int) keySeed};
          Object method = ReflectionCache.methodCache.get(-575367556);
          if (method == null) {
            int nameLength = 18 - (ViewConfiguration.getDoubleTapTimeout() >> 16);
            long packedPosition = ExpandableListView.getPackedPositionForChild(0, 0);
            Class owner = (Class) ReflectionCache.resolveClass(nameLength,
                (packedPosition < 0L ? -1 : packedPosition == 0L ? 0 : 1) + 1286,
                (char) (7695 - KeyEvent.getDeadChar(0, 0)));
            byte nameArg = (byte) 0;
            byte nameArgCopy = (byte) nameArg;
            Object[] name = new Object[1];
            decodeMethodName(nameArg, nameArgCopy, (byte) nameArgCopy, name);
            method = owner.getMethod((String) name[0], int.class);
            ReflectionCache.methodCache.put(-575367556, method);
          }
          key = (Character) ((Method) method).invoke(null, args);
        } catch (Throwable error) {
          failure = error;
          break decode;
        }
        // decoded holds length chars; when length is odd the last char is not part of a pair and
        // is only shifted down by offset, e.g. length 31 gives pairLimit 30 and decoded[30] =
        // encoded[30] - offset.
        char[] decoded = new char[length];
        int pairLimit;
        if (length % 2 != 0) {
          int next = decodeCounterMirror + 111;
          decodeCounter = next % 128;
          int parity = next % 2;
          pairLimit = length - 1;
          decoded[pairLimit] = (char) (encoded[pairLimit] - offset);
        } else {
          pairLimit = length;
        }
        // Pairs start at even indexes 0, 2, ... below pairLimit; state carries the index and the
        // pair's two chars into the reflected helpers.
        if (pairLimit > 1) {
          state.index = 0;
          while (state.index < pairLimit) {
            state.first = encoded[state.index];
            state.second = encoded[state.index + 1];
            // Identical chars in a pair are not looked up in the grid; each is just shifted down
            // by offset, e.g. 100 with offset 17 gives 83.
            if (state.first == state.second) {
              decoded[state.index] = (char) (state.first - offset);
              decoded[state.index + 1] = (char) (state.second - offset);
            } else {
              int computedColumn;
              try {
                // The helper takes state and key interleaved in 13 slots, matching the parameter
                // list looked up below; its int result is compared with state.secondColumn.
                Object[] args = new Object[13];
                args[12] = state;
                args[11] = (int) key;
                args[10] = state;
                args[9] = state;
                args[8] = (int) key;
                args[7] = state;
                args[6] = state;
                args[5] = (int) key;
                args[4] = state;
                args[3] = state;
                args[2] = (int) key;
                args[1] = state;
                args[0] = state;
                Object method = ReflectionCache.methodCache.get(33825412);
                if (method == null) {
                  Class owner = (Class) ReflectionCache.resolveClass(4
                      - KeyEvent.normalizeMetaState(0),
                      ExpandableListView.getPackedPositionGroup(0L) + 1612,
                      (char) (Color.argb(0, 0, 0, 0) + 65419));
                  byte nameArg = (byte) 0;
                  byte nameArgCopy = (byte) nameArg;
                  Object[] name = new Object[1];
                  decodeMethodName(nameArg, nameArgCopy, (byte) (nameArgCopy + 1), name);
                  method = owner.getMethod((String) name[0], Object.class, Object.class,
                      int.class, Object.class, Object.class, int.class, Object.class,
                      Object.class, int.class, Object.class, Object.class, int.class,
                      Object.class);
                  ReflectionCache.methodCache.put(33825412, method);
                }
                computedColumn = (Integer) ((Method) method).invoke(null, args);
              } catch (Throwable error) {
                // Unlike the other reflected calls, a failure here is rethrown at once, unwrapped
                // to its cause when there is one.
                Throwable cause = error.getCause();
                if (cause != null) {
                  throw cause;
                }
                throw error;
              }
              // Three cases follow, using the row and column values in state, which the helper
              // above received: matching column, same row, or neither.
              if (computedColumn == state.secondColumn) {
                int shiftedIndex;
                try {
                  Object[] args = new Object[11];
                  args[10] = state;
                  args[9] = (int) key;
                  args[8] = state;
                  args[7] = (int) key;
                  args[6] = (int) key;
                  args[5] = state;
                  args[4] = state;
                  args[3] = (int) key;
                  args[2] = (int) key;
                  args[1] = state;
                  args[0] = state;
                  // Cached under its own key; its result is the grid index for the pair's first
                  // char.
                  Object method = ReflectionCache.methodCache.get(1801869758);
                  if (method == null) {
                    method = ((Class) ReflectionCache.resolveClass(17
                        - ExpandableListView.getPackedPositionGroup(0L),
                        TextUtils.getOffsetBefore("", 0) + 38,
                        (char) (-16765180 - Color.rgb(0, 0, 0))))
                        .getMethod("", Object.class, Object.class, int.class, int.class,
                        Object.class, Object.class, int.class, int.class, Object.class,
                        int.class, Object.class);
                    ReflectionCache.methodCache.put(1801869758, method);
                  }
                  shiftedIndex = (Integer) ((Method) method).invoke(null, args);
                } catch (Throwable error) {
                  failure = error;
                  break decode;
                }
                // The second char keeps its row and column, e.g. key 5, secondRow 3 and
                // secondColumn 2 give index 17.
                int secondIndex = state.secondRow * key + state.secondColumn;
                decoded[state.index] = alphabet[shiftedIndex];
                decoded[state.index + 1] = alphabet[secondIndex];
              } else if (state.firstRow == state.secondRow) {
                // Same row: each column moves one to the left with wrap-around; adding key - 1
                // instead of subtracting 1 keeps the value non-negative, e.g. with key 5 column 0
                // becomes 4 and column 3 becomes 2.
                state.firstColumn = (state.firstColumn + key - 1) % key;
                state.secondColumn = (state.secondColumn + key - 1) % key;
                int firstIndex = state.firstRow * key + state.firstColumn;
                int secondIndex = state.secondRow * key + state.secondColumn;
                decoded[state.index] = alphabet[firstIndex];
                decoded[state.index + 1] = alphabet[secondIndex];
              } else {
                // Different rows and columns: the two chars swap columns, e.g. key 5 with first at
                // row 1 column 0 and second at row 3 column 4 gives indexes 9 and 15.
                int firstIndex = state.firstRow * key + state.secondColumn;
                int secondIndex = state.secondRow * key + state.firstColumn;
                decoded[state.index] = alphabet[firstIndex];
                decoded[state.index + 1] = alphabet[secondIndex];
              }
            }
            // Pairs never overlap; a trailing odd char was already handled before the loop.
            state.index += 2;
          }
        }
        // A final XOR with a fixed mask is applied to every position, including equal pairs and an
        // odd trailing char.
        for (int position = 0; position < length; position++) {
          int next = decodeCounter + 55;
          decodeCounterMirror = next % 128;
          int parity = next % 2;
          decoded[position] ^= 0x359a;
        }
        out[0] = new String(decoded);
        return;
      }
      // Reached only through break decode; the cause is preferred so callers see the invoked
      // method's own exception.
      Throwable cause = failure.getCause();
      if (cause != null) {
        throw cause;
      }
      throw failure;
    } catch (Throwable undeclared) {
      // rethrowUnchecked always throws, so this throw statement never completes; it only satisfies
      // the compiler's return rules.
      throw rethrowUnchecked(undeclared);
    }
  }

  // Rebuilds a method name from methodNameData; the result is stored in out[0].
  private static void decodeMethodName(byte lengthFactor, short startFactor, short valueFactor,
      Object[] out) {
    byte[] data = methodNameData;
    // The result has lengthFactor * 4 + 1 bytes; every call in this class passes 0, so it holds
    // one byte and data is not read.
    int lastIndex = lengthFactor * 4;
    // Starting byte value, e.g. valueFactor 1 gives 109.
    int value = valueFactor * 6 + 103;
    // Read position in data starts at 4 - startFactor * 3, e.g. 4 for startFactor 0.
    int dataIndex = 4 - startFactor * 3;
    byte[] result = new byte[lastIndex + 1];
    fill: {
      int written;
      int delta;
      // With no data the loop runs from written 0, taking dataIndex as the first value and
      // lastIndex as the first step.
      if (data == null) {
        written = 0;
        delta = lastIndex;
        value = dataIndex;
      } else {
        int position = 0;
        result[position] = (byte) value;
        written = position + 1;
        if (position == lastIndex) {
          break fill;
        }
        delta = data[dataIndex];
      }
      // Each later byte is the previous value minus a delta read from data; the loop stops once
      // position lastIndex is written, so exactly lastIndex + 1 bytes are filled.
      while (true) {
        dataIndex++;
        value += -delta;
        int position = written;
        result[position] = (byte) value;
        written = position + 1;
        if (position == lastIndex) {
          break;
        }
        delta = data[dataIndex];
      }
    }
    // The two-argument String constructor uses 0 as the high byte, so each byte becomes the char
    // with the same low 8 bits, 0 to 255.
    out[0] = new String(result, 0);
  }

  // Rethrows any throwable without declaring it.
  private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable thrown) throws T {
    // Erasure makes the cast to T unchecked, so the throwable is thrown as is, checked or not,
    // without a throws clause at the caller.
    throw (T) thrown;
  }
}
