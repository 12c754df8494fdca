/*
 * Binds the views of the modern_message_view layout to one holder object, so callers reach the
 * chat box, the send and reply buttons, the separator, the progress bar and the message list
 * through fields. The one-argument inflate hands off to the three-argument inflate. That method
 * inflates the layout without attaching it, adds it to the parent when asked, and passes the root
 * to bind. bind looks up each child by resource id; at the first missing one it builds a message
 * through decodeString and throws NullPointerException. Every public method also writes the shared
 * static counters flowCounter or flowToggle, each kept in 0..127 by modulo 128.
 */
package com.ixvaza.mpossdk.databinding;

import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.ExpandableListView;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.recyclerview.widget.RecyclerView;

import com.ixvaza.mpossdk.R;

import java.lang.reflect.Method;

import support.DecodeCursor;
import support.ReflectionCache;
import androidx.viewbinding.ViewBindings;

public final class ModernMessageViewBinding {
   /**
    * Byte table read by decodeStringBytes: after the first byte, each output byte is the running
    * value minus the next entry of this array.
    */
   private static final byte[] encodedBytes = {};
   private static final int encodedBytesSeed;
   /**
    * decodeCounter and decodeToggle are written only inside decodeString, where each step adds a
    * constant and reduces modulo 128.
    */
   private static int decodeCounter;
   private static int decodeToggle;
   /**
    * Shared by the public methods and bind: each call adds a constant to one counter and stores
    * the sum modulo 128 in the other, so both stay in 0..127.
    */
   private static int flowCounter;
   private static int flowToggle;
   /**
    * Char table that decodeString reads from offset to offset + length - 1; the requested range
    * must fit inside it.
    */
   private static char[] encodedChars;
   /**
    * Passed to the second reflective helper for every character as its third long argument.
    */
   private static long charKey;
   /**
    * Returned by getRoot and getRootLayout; bind passes the same view for this field and for
    * mainFrame.
    */
   private final FrameLayout rootView;
   public final AppCompatImageButton buttonChatboxSend;
   public final View chatSeparator;
   public final AppCompatEditText edittextChatbox;
   public final LinearLayout layoutChatbox;
   /**
    * Always the same object as rootView, because bind casts the inflated root and passes it twice.
    */
   public final FrameLayout mainFrame;
   public final ProgressBar progressBar1;
   public final AppCompatButton replyButton;
   public final RecyclerView reyclerviewMessageList;

   static {
      encodedBytesSeed = 128;
      decodeCounter = 0;
      decodeToggle = 1;
      flowCounter = 0;
      flowToggle = 1;
      encodedChars = new char[]{};
      charKey = -9027579363746230772L;
   }

   /**
    * Returns the same FrameLayout as getRootLayout, typed as View; with flowCounter at 0,
    * flowToggle becomes 9 and flowCounter becomes (9 + 67) % 128 = 76.
    */
   public final View getRoot() {
      int zero = 2 % 2;
      int step = flowCounter + 9;
      flowToggle = step % 128;
      int stepParity = step % 2;
      FrameLayout root = getRootLayout();
      int nextStep = flowToggle + 67;
      flowCounter = nextStep % 128;
      if (nextStep % 2 != 0) {
         int trap = 59 / 0;
      }
      return root;
   }

   /**
    * Private, so instances come only from bind, which first checks that every child view exists.
    */
   private ModernMessageViewBinding(FrameLayout rootView, AppCompatImageButton buttonChatboxSend, View chatSeparator, AppCompatEditText edittextChatbox, LinearLayout layoutChatbox, FrameLayout mainFrame, ProgressBar progressBar1, AppCompatButton replyButton, RecyclerView reyclerviewMessageList) {
      this.rootView = rootView;
      this.buttonChatboxSend = buttonChatboxSend;
      this.chatSeparator = chatSeparator;
      this.edittextChatbox = edittextChatbox;
      this.layoutChatbox = layoutChatbox;
      this.mainFrame = mainFrame;
      this.progressBar1 = progressBar1;
      this.replyButton = replyButton;
      this.reyclerviewMessageList = reyclerviewMessageList;
   }

   public final FrameLayout getRootLayout() {
      int zero = 2 % 2;
      // flowCounter is read once, so both steps below come from the same snapshot; flowToggle ends
      // as (counter + 109) % 128.
      int counter = flowCounter;
      int step = counter + 43;
      flowToggle = step % 128;
      int stepParity = step % 2;
      FrameLayout rootView = this.rootView;
      int nextStep = counter + 109;
      flowToggle = nextStep % 128;
      if (nextStep % 2 == 0) {
         throw null;
      }
      return rootView;
   }

   /**
    * Same as inflate(inflater, null, false): with no parent and no attach, the returned root has
    * no parent.
    */
   public static ModernMessageViewBinding inflate(LayoutInflater inflater) {
      int zero = 2 % 2;
      int step = flowToggle + 91;
      flowCounter = step % 128;
      int stepParity = step % 2;
      ModernMessageViewBinding binding = inflate(inflater, null, false);
      int nextStep = flowCounter + 67;
      flowToggle = nextStep % 128;
      int nextParity = nextStep % 2;
      return binding;
   }

   // Decodes a string from encodedChars using reflectively resolved helper methods.
   private static void decodeString(int offset, int length, char key, Object[] result) {
      try {
         int zero = 2 % 2;
         // The loops here never change cursor.position themselves; each pass hands the cursor to
         // the helper cached under -688781509 before testing the bound again.
         DecodeCursor cursor = new DecodeCursor();
         // First pass fills one long per output character; the second pass narrows them to chars.
         long[] decoded = new long[length];
         cursor.position = 0;
         int step = decodeToggle + 123;
         decodeCounter = step % 128;
         int stepParity = step % 2;
         while (cursor.position < length) {
            int index = cursor.position;
            // offset + position must stay inside encodedChars, or the out-of-bounds error reaches
            // the outer catch and is rethrown.
            char encoded = encodedChars[offset + cursor.position];
            long mapped;
            try {
               Object[] args = {(int) encoded};
               // The cache is keyed by a fixed int, so the class and method are resolved on the
               // first character only and reused afterwards.
               Object method = ReflectionCache.methods.get(-1345157123);
               if (method == null) {
                  int classArg = 54 - ExpandableListView.getPackedPositionGroup(0L);
                  long elapsedRealtime = SystemClock.elapsedRealtime();
                  // The loadClass arguments mix constants with platform calls; each ternary maps a
                  // negative, zero or positive clock reading to -1, 0 or 1.
                  Class targetClass = (Class) ReflectionCache.loadClass(classArg,
                        (elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1) + 1046,
                        (char) (-1 - android.os.Process.getGidForName("")));
                  byte seed = (byte) 0;
                  byte shifted = (byte) (seed - 1);
                  Object[] name = new Object[1];
                  decodeStringBytes(seed, shifted, (byte) -shifted, name);
                  method = targetClass.getMethod((String) name[0], int.class);
                  ReflectionCache.methods.put(-1345157123, method);
               }
               // Invoked with a null receiver, so the resolved method must be static; its boxed
               // result is unboxed to long.
               mapped = (Long) ((Method) method).invoke(null, args);
            } catch (Throwable e) {
               // Reflection wraps a helper's own exception in InvocationTargetException;
               // rethrowing the cause surfaces that original exception, and other failures are
               // rethrown as they are.
               Throwable cause = e.getCause();
               if (cause != null) {
                  throw cause;
               }
               throw e;
            }
            long position = cursor.position;
            long mask = charKey;
            long value;
            try {
               // Filled in reverse, but the slots match the getMethod parameter order: mapped
               // char, position, charKey, then key as int.
               Object[] args = new Object[4];
               args[3] = (int) key;
               args[2] = mask;
               args[1] = position;
               args[0] = mapped;
               Object method = ReflectionCache.methods.get(755399885);
               if (method == null) {
                  int classArg = 4 - (ViewConfiguration.getKeyRepeatTimeout() >> 16);
                  long elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos();
                  Class targetClass = (Class) ReflectionCache.loadClass(classArg,
                        1621 - (elapsedRealtimeNanos < 0L ? -1 : elapsedRealtimeNanos == 0L ? 0 : 1),
                        (char) Drawable.resolveOpacity(0, 0));
                  byte seed = (byte) 0;
                  byte shifted = (byte) (seed - 1);
                  Object[] name = new Object[1];
                  decodeStringBytes(seed, shifted, (byte) (shifted + 3), name);
                  method = targetClass.getMethod((String) name[0], long.class, long.class, long.class, int.class);
                  ReflectionCache.methods.put(755399885, method);
               }
               value = (Long) ((Method) method).invoke(null, args);
            } catch (Throwable e) {
               Throwable cause = e.getCause();
               if (cause != null) {
                  throw cause;
               }
               throw e;
            }
            // Uses index, captured before the helper calls, so the value lands in this character's
            // slot even after the cursor moves.
            decoded[index] = value;
            try {
               Object[] args = {cursor, cursor};
               Object method = ReflectionCache.methods.get(-688781509);
               if (method == null) {
                  Class targetClass = (Class) ReflectionCache.loadClass((android.os.Process.getThreadPriority(0)
                        + 20 >> 6) + 17, ExpandableListView.getPackedPositionType(0L) + 935,
                        (char) TextUtils.getTrimmedLength(""));
                  byte seed = (byte) 0;
                  byte shifted = (byte) (seed - 1);
                  Object[] name = new Object[1];
                  decodeStringBytes(seed, shifted, (byte) (shifted + 1), name);
                  method = targetClass.getMethod((String) name[0], Object.class, Object.class);
                  ReflectionCache.methods.put(-688781509, method);
               }
               ((Method) method).invoke(null, args);
            } catch (Throwable e) {
               Throwable cause = e.getCause();
               if (cause != null) {
                  throw cause;
               }
               throw e;
            }
         }
         char[] chars = new char[length];
         // The cursor is reused, so position must be reset to 0 before the narrowing pass.
         cursor.position = 0;
         while (cursor.position < length) {
            int loopStep = decodeToggle + 13;
            decodeCounter = loopStep % 128;
            int loopParity = loopStep % 2;
            // The cast to char keeps only the low 16 bits of each decoded long.
            chars[cursor.position] = (char) (int) decoded[cursor.position];
            try {
               Object[] args = {cursor, cursor};
               Object method = ReflectionCache.methods.get(-688781509);
               if (method == null) {
                  int classArg = 17 - (android.os.Process.myTid() >> 22);
                  long uptimeMillis = SystemClock.uptimeMillis();
                  Class targetClass = (Class) ReflectionCache.loadClass(classArg,
                        936 - (uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1),
                        (char) (ViewConfiguration.getMaximumDrawingCacheSize() >> 24));
                  byte seed = (byte) 0;
                  byte shifted = (byte) (seed - 1);
                  Object[] name = new Object[1];
                  decodeStringBytes(seed, shifted, (byte) (shifted + 1), name);
                  method = targetClass.getMethod((String) name[0], Object.class, Object.class);
                  ReflectionCache.methods.put(-688781509, method);
               }
               ((Method) method).invoke(null, args);
            } catch (Throwable e) {
               Throwable cause = e.getCause();
               if (cause != null) {
                  throw cause;
               }
               throw e;
            }
            int nextStep = decodeCounter + 73;
            decodeToggle = nextStep % 128;
            int nextParity = nextStep % 2;
         }
         // The single-element array acts as an out-parameter carrying the built string back to the
         // caller.
         result[0] = new String(chars);
      } catch (Throwable thrown) {
         // Any checked or unchecked Throwable escapes unchanged; sneakyThrow never returns, so the
         // throw keyword only satisfies the compiler.
         throw sneakyThrow(thrown);
      }
   }

   /**
    * Both parity branches inflate with attachToRoot false, and the view is then added by hand only
    * when attachToParent is true; parent must then be non-null.
    */
   public static ModernMessageViewBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
      int zero = 2 % 2;
      int step = flowToggle + 17;
      flowCounter = step % 128;
      View view;
      inflated: {
         if (step % 2 != 0) {
            view = inflater.inflate(R.layout.modern_message_view, parent, false);
            if (!attachToParent) {
               break inflated;
            }
         } else {
            view = inflater.inflate(R.layout.modern_message_view, parent, false);
            if (!attachToParent) {
               break inflated;
            }
         }
         int attachStep = flowToggle + 71;
         flowCounter = attachStep % 128;
         if (attachStep % 2 != 0) {
            parent.addView(view);
            throw null;
         }
         parent.addView(view);
      }
      // bind runs on the inflated root whether or not it was attached.
      ModernMessageViewBinding binding = bind(view);
      int nextStep = flowToggle + 87;
      flowCounter = nextStep % 128;
      int nextParity = nextStep % 2;
      return binding;
   }

   /**
    * Looks children up in a fixed order; id always holds the last id tried, so a failure names the
    * first missing view.
    */
   public static ModernMessageViewBinding bind(View view) {
      int zero = 2 % 2;
      int step = flowCounter + 61;
      flowToggle = step % 128;
      if (step % 2 == 0) {
         AppCompatImageButton buttonChatboxSend = (AppCompatImageButton) ViewBindings.findChildViewById(view, R.id.button_chatbox_send);
         ((Object) null).hashCode();
         throw null;
      }
      int id = R.id.button_chatbox_send;
      AppCompatImageButton buttonChatboxSend = (AppCompatImageButton) ViewBindings.findChildViewById(view, id);
      if (buttonChatboxSend != null) {
         id = R.id.chat_separator;
         View chatSeparator = ViewBindings.findChildViewById(view, id);
         if (chatSeparator != null) {
            id = R.id.edittext_chatbox;
            AppCompatEditText edittextChatbox = (AppCompatEditText) ViewBindings.findChildViewById(view, id);
            if (edittextChatbox != null) {
               int chatboxStep = flowToggle + 97;
               flowCounter = chatboxStep % 128;
               int chatboxParity = chatboxStep % 2;
               id = R.id.layout_chatbox;
               LinearLayout layoutChatbox = (LinearLayout) ViewBindings.findChildViewById(view, id);
               if (layoutChatbox != null) {
                  int layoutStep = flowCounter + 23;
                  flowToggle = layoutStep % 128;
                  if (layoutStep % 2 == 0) {
                     FrameLayout mainFrame = (FrameLayout) view;
                     ProgressBar progressBar1 = (ProgressBar) ViewBindings.findChildViewById(view, R.id.progressBar1);
                     ((Object) null).hashCode();
                     throw null;
                  }
                  // The root itself must be a FrameLayout or this cast throws ClassCastException;
                  // it needs no null check, since it is the view passed in.
                  FrameLayout mainFrame = (FrameLayout) view;
                  id = R.id.progressBar1;
                  ProgressBar progressBar1 = (ProgressBar) ViewBindings.findChildViewById(view, id);
                  if (progressBar1 != null) {
                     id = R.id.replyButton;
                     AppCompatButton replyButton = (AppCompatButton) ViewBindings.findChildViewById(view, id);
                     if (replyButton != null) {
                        int replyStep = flowCounter + 111;
                        flowToggle = replyStep % 128;
                        int replyParity = replyStep % 2;
                        id = R.id.reyclerview_message_list;
                        RecyclerView reyclerviewMessageList = (RecyclerView) ViewBindings.findChildViewById(view, id);
                        if (reyclerviewMessageList != null) {
                           // The root goes to both rootView and mainFrame, matching the fields'
                           // duplicate meaning.
                           return new ModernMessageViewBinding(mainFrame, buttonChatboxSend, chatSeparator, edittextChatbox, layoutChatbox, mainFrame, progressBar1, replyButton, reyclerviewMessageList);
                        }
                     }
                  }
               }
            }
         }
      }
      // A required view is missing; fail with its resource name.
      String resourceName = view.getResources().getResourceName(id);
      float scrollFriction = ViewConfiguration.getScrollFriction();
      // The sign of the scroll friction minus 1 gives the offset: a positive friction yields 0.
      int offset = (scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1) - 1;
      int length = 30 - MotionEvent.axisFromString("");
      // Color.alpha(0) is 0, so key is 46059.
      char key = (char) (46059 - Color.alpha(0));
      Object[] decoded = new Object[1];
      decodeString(offset, length, key, decoded);
      // The decoded prefix is interned, then the missing view's resource name is appended.
      String message = ((String) decoded[0]).intern().concat(resourceName);
      // Throwing rather than returning null means callers never receive a partly bound object.
      throw new NullPointerException(message);
   }

   /**
    * Builds count * 3 + 1 bytes: the first is base + 66, and each later one subtracts
    * source[index], where index starts at start + 4 and is incremented before each read. new
    * String(bytes, 0) makes each char from its byte with a zero high byte.
    */
   private static void decodeStringBytes(short count, byte start, byte base, Object[] result) {
      int index = start + 4;
      int last = count * 3;
      byte[] source = encodedBytes;
      int value = base + 66;
      byte[] bytes = new byte[last + 1];
      int written = 0;
      // A null table replaces the start value with index minus last.
      if (source == null) {
         value = index + -last;
      }

      while (true) {
         bytes[written] = (byte) value;
         index++;
         if (written == last) {
            result[0] = new String(bytes, 0);
            return;
         }

         byte delta = source[index];
         written++;
         value += -delta;
      }
   }

   /**
    * The cast to the type variable is erased, so any Throwable leaves without a throws clause; the
    * RuntimeException return type lets callers write throw sneakyThrow(...).
    */
   private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
      throw (T) thrown;
   }
}
