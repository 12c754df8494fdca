/*
 * A LoadingViewInterface view that inflates a progress layout once and attaches it to, or removes
 * it from, a host FrameLayout. loadingSuccess fills the progress bar and slides the text off to
 * the right. PaymentProgresssBarPopUp$4 then swaps in the success text and slides it back from the
 * left, and PaymentProgresssBarPopUp$4$4 fades in the tick. Those listeners reach the private
 * views through the static accessors. decodeString and decodeName build strings at runtime from
 * alphabet and methodNameBytes through reflected helpers cached in ReflectionCache.methods. show
 * calls decodeString only when addView throws.
 */
package com.ixvaza.view;

import android.content.Context;
import android.graphics.Typeface;
import android.os.Build;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import com.ixvaza.mpossdk.R;
import com.ixvaza.view.loading.LoadingViewInterface;

import java.lang.reflect.Method;

import support.ReflectionCache;
import o.RobotoTypefaceProvider;
import o.StringDecodeState;

public class PaymentProgresssBarPopUp implements LoadingViewInterface {

	private static final byte[] methodNameBytes = {};
	/**
	 * Masked with 7 in decodeString, so 17 gives 1 as the seed passed to decodeName.
	 */
	private static final int methodNameSeed;
	/**
	 * Each entry is mapped through a reflected method before lookup; decodeString indexes the
	 * mapped copy, and the field keeps its value.
	 */
	private static char[] alphabet;
	/**
	 * Because useByteInput is tested first, and both flags start true, the byte input is the one
	 * decoded.
	 */
	private static boolean useCharInput;
	private static int charKey;
	private static boolean useByteInput;

	private FrameLayout container;
	private View rootView;
	private AppCompatTextView processingText;
	private ProgressBar progressBar;
	private ProgressBar progressBarMaterial;
	private AppCompatImageView tickImage;

	static {
		methodNameSeed = 17;
		alphabet = new char[]{};
		useCharInput = true;
		charKey = -5208634;
		useByteInput = true;
	}

	public PaymentProgresssBarPopUp(FrameLayout container, LayoutInflater inflater, Context context) {
		
		super();
		this.container  = container;
		// Inflated without a parent, so the view is only attached when show adds it to the
		// container.
		rootView        = inflater.inflate(R.layout.payment_progress_bar_pop_up,null);
		progressBar     = (ProgressBar) rootView.findViewById(R.id.progressBar);
		progressBarMaterial = (ProgressBar) rootView.findViewById(R.id.progressBarMaterial);

		// Exactly one of the two bars is visible: the material bar from API 21 on, the classic bar
		// below it. loadingSuccess updates both.
		if(Build.VERSION.SDK_INT >= 21  ) {
			progressBar.setVisibility(View.GONE);
			progressBarMaterial.setVisibility(View.VISIBLE);

		} else {
			progressBar.setVisibility(View.VISIBLE);
			progressBarMaterial.setVisibility(View.GONE);
		}
		
		tickImage       = (AppCompatImageView) rootView.findViewById(R.id.tickPaymentOk);
		// Starts fully transparent; PaymentProgresssBarPopUp$4$4 fades it in and hide resets it.
		tickImage.setAlpha(0);
		
		processingText  = (AppCompatTextView) rootView.findViewById(R.id.textViewProcessing);
		processingText.setTypeface(RobotoTypefaceProvider.getTypeface(context,Typeface.BOLD)); 

		
	}

	@Override
	public void setText(String text) {
		processingText.setText(text);
	}

	@Override
	public void show(String text) {
		// The text is set before the view is attached, so it is already shown on the first frame.
		setText(text);
		show();
	}

	@Override
	public void show() {
		try {
			// Skips attaching when the view is already a child; this avoids the exception addView
			// throws for a view that already has a parent.
			if (!isShowed()) {
				try {
					container.addView(rootView);
				} catch (Exception e) {
					try {
						// Invokes a Throwable method on the error; its name is decoded at runtime
						byte[] encodedName = {};
						long elapsedRealtime = SystemClock.elapsedRealtime();
						// The offset is 128 minus the sign of elapsedRealtime.
						int offset = 128 - (elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1);
						Object[] decoded = new Object[1];
						decodeString(encodedName, offset, null, null, decoded);
						// A no-argument Throwable method, named by the decoded string, is invoked
						// on the caught exception. The exception itself is not rethrown.
						Throwable.class.getMethod((String) decoded[0], (Class<?>[]) null).invoke(e, (Object[]) null);
					} catch (Throwable reflectionError) {
						// Unwraps the exception that reflection wraps, so the original failure
						// surfaces.
						Throwable cause = reflectionError.getCause();
						if (cause != null) {
							throw cause;
						}
						throw reflectionError;
					}
				}
			}
		} catch (Throwable thrown) {
			throw rethrow(thrown);
		}
	}

	@Override
	public void hide() {
		// Detaching and resetting the tick and text let the next show start from a blank state;
		// translationX is left as the animations set it.
		container.removeView(rootView);
		tickImage.setAlpha(0);
		setText("");
	}

	@Override
	public boolean isShowed() {
		// indexOfChild returns -1 for a view that is not a direct child.
		return container.indexOfChild(rootView) != -1;
	}

	@Override
	public void loadingSuccess(String s) {
		//Paso la rueda a voarlo lleno (verde)
		progressBar.setIndeterminate(false);
		// Both bars stop spinning and are shown full, whichever of them is visible.
		progressBar.setProgress(100);

		progressBarMaterial.setIndeterminate(false);
		progressBarMaterial.setProgress(100);

		//As soon as the progress bar is full, the text will start scrolling off screen to the right
		processingText.animate().translationX(container.getWidth() / 2 + processingText.getWidth() ).setDuration(/*duration*/300).setListener(new PaymentProgresssBarPopUp$4(this, s));

	}

	// Decodes an obfuscated string from one of the given input arrays into result[0]
	private static void decodeString(byte[] byteInput, int offset, char[] charInput, int[] intInput, Object[] result) {
		try {
			StringDecodeState state = new StringDecodeState();
			// A local copy is mapped character by character through a reflected int-to-Character
			// method cached under 398342046.
			char[] alphabet = PaymentProgresssBarPopUp.alphabet;
			Throwable error;
			decode: {
				if (alphabet != null) {
					int length = alphabet.length;
					char[] mapped = new char[length];
					for (int index = 0; index < length; index++) {
						char c = alphabet[index];
						char charValue;
						try {
							Object[] args = {(int) c};
							Object method = ReflectionCache.methods.get(398342046);
							if (method == null) {
								method = ((Class) ReflectionCache.loadClass(TextUtils.indexOf("", "") + 10,
										74 - (ViewConfiguration.getMinimumFlingVelocity() >> 16),
										(char) (31282 - (ViewConfiguration.getMaximumDrawingCacheSize() >> 24))))
										.getMethod("", int.class);
								ReflectionCache.methods.put(398342046, method);
							}
							charValue = (Character) ((Method) method).invoke(null, args);
						} catch (Throwable thrown) {
							error = thrown;
							break decode;
						}
						mapped[index] = charValue;
					}
					alphabet = mapped;
				}
				int key = charKey;
				int keyValue;
				try {
					Object[] args = {key};
					Object method = ReflectionCache.methods.get(-648424628);
					if (method == null) {
						Class keyClass = (Class) ReflectionCache.loadClass(3
								- ExpandableListView.getPackedPositionChild(0L), KeyEvent.keyCodeFromString("") + 1435,
								(char) View.getDefaultSize(0, 0));
						byte first = (byte) (methodNameSeed & 7);
						byte second = (byte) (first - 1);
						Object[] name = new Object[1];
						decodeName(first, second, (byte) second, name);
						method = keyClass.getMethod((String) name[0], int.class);
						ReflectionCache.methods.put(-648424628, method);
					}
					// The reflected method turns charKey into the value subtracted from every
					// looked-up character.
					keyValue = (Integer) ((Method) method).invoke(null, args);
				} catch (Throwable thrown) {
					error = thrown;
					break decode;
				}
				// Output is filled from the input's end, so it comes out reversed. For example,
				// input {5, 9} with offset 0 gives alphabet[9] first, then alphabet[5]. The byte
				// path adds offset to the index, while the char and int paths subtract it. Empty
				// input yields an empty string.
				if (useByteInput) {
					state.length = byteInput.length;
					char[] chars = new char[state.length];
					state.index = 0;
					while (state.index < state.length) {
						chars[state.index] = (char) (alphabet[byteInput[state.length - 1
								- state.index] + offset] - keyValue);
						try {
							// Advances state.index
							Object[] args = {state, state};
							Object method = ReflectionCache.methods.get(-1829869348);
							if (method == null) {
								int classIndex = 4 - View.combineMeasuredStates(0, 0);
								int classOffset = 1488 - TextUtils.indexOf("", '0');
								long globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
								Class stepClass = (Class) ReflectionCache.loadClass(classIndex, classOffset,
										(char) ((globalActionKeyTimeout < 0L ? -1 : globalActionKeyTimeout == 0L ? 0 : 1)
										- 1));
								byte first = (byte) 0;
								byte second = (byte) first;
								Object[] name = new Object[1];
								decodeName(first, second, (byte) second, name);
								method = stepClass.getMethod((String) name[0], Object.class, Object.class);
								ReflectionCache.methods.put(-1829869348, method);
							}
							((Method) method).invoke(null, args);
						} catch (Throwable thrown) {
							error = thrown;
							break decode;
						}
					}
					result[0] = new String(chars);
					return;
				}
				if (useCharInput) {
					state.length = charInput.length;
					char[] chars = new char[state.length];
					state.index = 0;
					while (state.index < state.length) {
						chars[state.index] = (char) (alphabet[charInput[state.length - 1
								- state.index] - offset] - keyValue);
						try {
							// Advances state.index
							Object[] args = {state, state};
							Object method = ReflectionCache.methods.get(-1829869348);
							if (method == null) {
								Class stepClass = (Class) ReflectionCache.loadClass(4
										- View.combineMeasuredStates(0, 0),
										ExpandableListView.getPackedPositionGroup(0L) + 1489,
										(char) KeyEvent.keyCodeFromString(""));
								byte first = (byte) 0;
								byte second = (byte) first;
								Object[] name = new Object[1];
								decodeName(first, second, (byte) second, name);
								method = stepClass.getMethod((String) name[0], Object.class, Object.class);
								ReflectionCache.methods.put(-1829869348, method);
							}
							((Method) method).invoke(null, args);
						} catch (Throwable thrown) {
							error = thrown;
							break decode;
						}
					}
					result[0] = new String(chars);
					return;
				}
				state.length = intInput.length;
				char[] chars = new char[state.length];
				state.index = 0;
				while (state.index < state.length) {
					chars[state.index] = (char) (alphabet[intInput[state.length - 1
							- state.index] - offset] - keyValue);
					// Unlike the other two paths, this loop advances the index itself.
					state.index++;
				}
				result[0] = new String(chars);
				return;
			}
			// Reached only through a break from a failed reflective call; the wrapped cause is
			// thrown when present.
			Throwable cause = error.getCause();
			if (cause != null) {
				throw cause;
			}
			throw error;
		} catch (Throwable thrown) {
			throw rethrow(thrown);
		}
	}

	/**
	 * Package-level accessors let the animation listeners read the private views.
	 */
	static AppCompatImageView getTickImage(PaymentProgresssBarPopUp popUp) {
		return popUp.tickImage;
	}

	static AppCompatTextView getProcessingText(PaymentProgresssBarPopUp popUp) {
		return popUp.processingText;
	}

	static FrameLayout getContainer(PaymentProgresssBarPopUp popUp) {
		return popUp.container;
	}

	// Decodes a reflective member name from methodNameBytes into result[0]
	private static void decodeName(byte seed, int start, int length, Object[] result) {
		byte[] data = methodNameBytes;
		int position = 3 - start * 4;
		int value = seed * 2 + 99;
		int scaledLength = length * 3;
		byte[] out = new byte[1 - scaledLength];
		int last = 0 - scaledLength;
		int index;
		if (data == null) {
			value = -value + position;
			index = 0;
		} else {
			index = 0;
		}
		while (true) {
			out[index] = (byte) value;
			if (index == last) {
				// The high byte 0 maps each byte to a char from 0 to 255.
				result[0] = new String(out, 0);
				return;
			}
			position++;
			byte next = data[position];
			index++;
			value = -next + value;
		}
	}

	// Rethrows any throwable without declaring it
	private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
		throw (T) thrown;
	}
}
