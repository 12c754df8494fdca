/*
 * Captures mono 16-bit audio on a background thread, cuts it into bursts separated by quiet
 * stretches, and turns each burst into a packet of bytes for a listener. The worker reads
 * 1024-sample chunks and hands them to encodeRange. encodeRange optionally smooths each sample and
 * routes it through dispatch to onSample. onSample keeps a rising threshold, buffers a burst from
 * its first loud sample until endLength quiet samples in a row, then tries split, dispatchRange
 * and splitRanges in turn, each filling intBuffer with sample distances that reduceLevels turns
 * into 0/1 flags and packBits folds into bytes. Log tags, messages and reflected method names are
 * built at run time by the private decoders, which share static tables and counters.
 */
package com.ixvaza.audioReader;

import android.graphics.Color;
import android.graphics.ImageFormat;
import android.graphics.PointF;
import android.graphics.drawable.Drawable;
import android.media.AudioFormat;
import android.media.AudioRecord;
import android.media.AudioTrack;
import android.media.MediaRecorder;
import android.os.Build;
import android.os.SystemClock;
import android.telephony.cdma.CdmaCellLocation;
import android.text.AndroidCharacter;
import android.text.TextUtils;
import android.util.Log;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import java.io.BufferedOutputStream;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

import support.BlockCipherState;
import common.ByteCipherState;
import common.LongKeyCipher;
import support.PairCipherState;
import support.ReflectionLoader;
import support.StreamCipherState;

public class AudioReaderRecorder {

	/**
	 * Shared by every instance; encodeRange reads it once per sample to switch the three-stage
	 * averaging filter on or off.
	 */
	static private boolean smoothing = true;
	/**
	 * Audio source used when the device model matches none of the prefixes checked in
	 * RecorderThread.run; it is read when the worker builds its AudioRecord.
	 */
	static private int mediaSource = MediaRecorder.AudioSource.MIC;
	/**
	 * When true, the decoders run to build tag and message strings for Log output, and
	 * reduceLevels also dumps its distances and flags.
	 */
	static private boolean debug;
	/**
	 * Path of a text dump of the samples onSample receives; a non-empty value makes start allocate
	 * the samples list and stop write it out.
	 */
	static private String logFile;
	// Bytes used to build the names of reflectively looked up methods.
	private static final byte[] nameBytes = {};
	private static final int nameSeed;
	// Counters that drive the control-flow checks of the string decoders.
	private static int decodeState;
	private static int decodeCounter;
	// Counters that drive the control-flow checks of the recorder.
	private static int branchState;
	private static int branchCounter;
	/**
	 * Read by decryptBytes in place of byteTable when byteTable is null.
	 */
	private static short[] shortTable;
	/**
	 * Passed through a reflected char transform in decryptPairs to give the column count of its
	 * character grid.
	 */
	private static char tableWidth;
	/**
	 * Seed of decryptString, set by initKey; the decoder combines it with a fixed mask before
	 * handing it to LongKeyCipher.
	 */
	private static long key;
	/**
	 * Grid of characters that decryptPairs addresses as row * columns + column, after passing its
	 * entries through a reflected transform into a copy.
	 */
	private static char[] charTable;
	/**
	 * Masked with a fixed constant in decryptBytes to offset the table positions it reads.
	 */
	private static int keyA;
	/**
	 * Passed with lengthKey to the reflected length lookup in decryptBytes, and added in masked
	 * form into a recomputed length.
	 */
	private static int keyB;
	/**
	 * Main encoded source for decryptBytes; when non-null, its entries are read backwards from a
	 * computed position, one per character after the first.
	 */
	private static byte[] byteTable;
	/**
	 * Passed with the lookup key to the reflected call that produces the first character in
	 * decryptBytes.
	 */
	private static int cacheHitKey;
	/**
	 * Receives packets and progress; its callbacks run on the worker thread, because onSample is
	 * reached from RecorderThread.run through processSamples and encodeRange.
	 */
	private RecorderListener listener;
	/**
	 * Samples per second; used to open AudioRecord, to size the start-up discard in run and to
	 * convert setEndLength milliseconds into samples.
	 */
	private int sampleRate;
	/**
	 * Number of consecutive quiet samples that close a burst, counted in samples, not
	 * milliseconds.
	 */
	private int endLength;
	/**
	 * Level a sample must exceed to count as loud. It starts at 500 and is raised to a quarter of
	 * the loudest sample seen. The shown code never lowers it, not even between bursts.
	 */
	private int threshold;
	/**
	 * Number of samples held in sampleBuffer for the current burst; zero means no burst is open
	 * and onSample is waiting for a loud sample.
	 */
	private int sampleCount;
	/**
	 * Number of valid entries in intBuffer; it counts distances first, then flags after
	 * reduceLevels and finally bytes after packBits.
	 */
	private int intCount;
	/**
	 * Samples of the current burst from index 0, grown in steps of 65536 by appendSample when
	 * full.
	 */
	private short[] sampleBuffer;
	//Tiene los indices.
	private int[] intBuffer;
	/**
	 * State of the three cascaded averaging stages in encodeRange; levels[2] takes the raw sample
	 * and levels[0] gives the output; resetState clears all three.
	 */
	private int[] levels;
	/**
	 * Length of the current run of samples at or below threshold inside a burst; a loud sample
	 * sets it back to zero.
	 */
	private int silentCount;
	/**
	 * Thread that owns the AudioRecord; non-null from start until stop has joined it, and guarded
	 * by this object's monitor.
	 */
	private RecorderThread worker;
	/**
	 * Values collected by onSample, after smoothing if it is on, while logging is enabled; stop
	 * writes them to logFile once the worker has been joined.
	 */
	private List<Short> samples;

	static {
		nameSeed = 153;
		decodeState = 0;
		decodeCounter = 1;
		branchState = 0;
		branchCounter = 1;
		// initKey and initTables fill the key and tables that the decoders read, so they run here
		// before any decoder can be called.
		initKey();
		initTables();
		TextUtils.getOffsetBefore("", 0);
		AudioTrack.getMaxVolume();
		int flow = branchCounter + 45;
		branchState = flow % 128;
		int parity = flow % 2;
	}

	// Selects split, onSample or packBits from the three keys.
	public static Object dispatch(Object[] args, int x, int y, int z) {
		int notX = ~x;
		int notZ = ~z;
		// The mixed terms cancel. ~y equals -y - 1, and ~x | (z & ~y) splits into the disjoint
		// parts ~x and x & z & ~y, so the whole expression reduces to x + y and z plays no part.
		// For example, encodeRange passes -1710915715 and 1710915717, giving 2; onSample passes
		// -1836280570 and 1836280571, giving 1; the extractors pass -352746839 and 352746839,
		// giving 0.
		int selector = x * 784 + y * -782 + ~y * -783 + ~(notX | notZ | y) * -783 + (notX | ~(y | notZ)) * 783;
		// Selector 1 runs split, 2 runs onSample and any other value runs packBits. The callee's
		// return value is passed back: null from the first two and a boxed byte count from
		// packBits.
		return selector != 1 ? selector != 2 ? packBits(args) : onSample(args) : split(args);
	}

	/**
	 * Static accessor through which RecorderThread reads the recorder's sample rate when sizing
	 * and opening AudioRecord and when setting the start-up discard.
	 */
	static int sampleRateOf(AudioReaderRecorder recorder) {
		int zero = 2 % 2;
		int flow = branchState + 57;
		branchCounter = flow % 128;
		int parity = flow % 2;
		int sampleRate = recorder.sampleRate;
		if (parity == 0) {
			((Object) null).hashCode();
			throw null;
		}
		return sampleRate;
	}

	/**
	 * Entry point from the worker thread for each chunk read from AudioRecord; sample is the count
	 * returned by read, and only data[0 .. sample - 1] is processed.
	 */
	static void processSamples(AudioReaderRecorder recorder, short[] data, int sample) {
		int zero = 2 % 2;
		int flow = branchState + 73;
		branchCounter = flow % 128;
		int parity = flow % 2;
		recorder.encodeRange(data, sample);
		int exitFlow = branchCounter + 5;
		branchState = exitFlow % 128;
		int exitParity = exitFlow % 2;
	}

	/**
	 * Gives RecorderThread the shared audio source when it builds AudioRecord for a model that
	 * needs no special source.
	 */
	static int mediaSource() {
		int zero = 2 % 2;
		int state = branchState;
		int flow = state + 5;
		branchCounter = flow % 128;
		if (flow % 2 == 0) {
			throw null;
		}
		int source = mediaSource;
		state += 103;
		branchCounter = state % 128;
		if (state % 2 == 0) {
			int crash = 38 / 0;
		}
		return source;
	}

	/**
	 * Lets RecorderThread check the shared debug flag before it spends time building log strings.
	 */
	static boolean isDebug() {
		int zero = 2 % 2;
		int flow = branchState + 53;
		branchCounter = flow % 128;
		if (flow % 2 == 0) {
			((Object) null).hashCode();
			throw null;
		}
		return debug;
	}

	/**
	 * Uses 44100 Hz, the rate at which the default endLength of 441 samples spans 10 ms.
	 */
	public AudioReaderRecorder(RecorderListener listener) {
		this(44100, listener);
	}

	public AudioReaderRecorder(int sampleRate, RecorderListener listener) {
		if (debug) {
			char[] tagChars = {};
			byte tagOffset = (byte) (38 - (android.os.Process.myPid() >> 22));
			int tagLength = 19 - (ViewConfiguration.getDoubleTapTimeout() >> 16);
			Object[] tagResult = new Object[1];
			// decryptPairs builds the log tag and decryptBytes the message; each decoder writes
			// its string into slot 0 of the result array it is given. None of this touches the
			// recorder's fields.
			decryptPairs(tagChars, tagOffset, tagLength, tagResult);
			String tag = ((String) tagResult[0]).intern();
			int messageKey = (ViewConfiguration.getJumpTapTimeout() >> 16) + 1896308686;
			byte messageXor = (byte) (MotionEvent.axisFromString("") + 1);
			float scrollFriction = ViewConfiguration.getScrollFriction();
			int messageLengthKey = -49 - (scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1);
			int messageStart = (ViewConfiguration.getTouchSlop() >> 8) - 730959286;
			short messageShift = (short) (ViewConfiguration.getLongPressTimeout() >> 16);
			Object[] messageResult = new Object[1];
			decryptBytes(messageKey, messageXor, messageLengthKey, messageStart, messageShift, messageResult);
			Log.d(tag, ((String) messageResult[0]).intern());
			int flow = branchCounter + 111;
			branchState = flow % 128;
			if (flow % 2 == 0) {
				int zero = 2 % 2;
			}
		}
		this.sampleRate = sampleRate;
		this.listener = listener;
		// Fixed at 441 samples whatever sampleRate is; only setEndLength scales by the rate, so at
		// 8000 Hz this default closes a burst after about 55 ms instead of 10 ms.
		endLength = 441;
		// Starting threshold; onSample only raises it, so this is the lowest level that can open a
		// burst.
		threshold = 500;
		// 131072 samples, about three seconds at 44100 Hz, before appendSample has to grow the
		// buffer.
		sampleBuffer = new short[1024 * 128];
		// 16384 distance slots before appendIndex has to grow the buffer.
		intBuffer = new int[1024 * 16];
		levels = new int[3];
		// Clears the counters, the quiet run and the smoothing levels, so the first sample arrives
		// in the idle state.
		resetState();
		int exitFlow = branchState + 39;
		branchCounter = exitFlow % 128;
		int exitParity = exitFlow % 2;
	}

	// Decodes an encoded string with the long key into result[0].
	private static void decryptString(int length, char[] data, Object[] result) {
		try {
			LongKeyCipher state = new LongKeyCipher();
			// LongKeyCipher.decode produces the working char array from data, using key mixed with
			// a constant; the first four chars of that array act as a rolling XOR key and are left
			// out of the result.
			char[] chars = LongKeyCipher.decode(key ^ 0x6b41b274e570c68dL, data, length);
			state.index = 4;
			// The loop body never changes state.index. The loop relies on the second reflected
			// call, which receives state, to move it on.
			while (state.index < chars.length) {
				state.offset = state.index - 4;
				int position = state.index;
				// Each char from index 4 onward is XORed with the key char at its index modulo 4
				// before the reflected transform; for example, index 9 uses chars[1].
				long value = chars[state.index] ^ chars[state.index % 4];
				long offset = state.offset;
				long currentKey = key;
				Throwable error;
				decode: {
					char decoded;
					try {
						Object[] args = {value, offset, currentKey};
						// Reflected methods are cached in ReflectionLoader.methodCache under a
						// fixed integer key, so later calls can skip the class load and name
						// building that follow.
						Object method = ReflectionLoader.methodCache.get(-1235113930);
						if (method == null) {
							long globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
							Class loaded = (Class) ReflectionLoader.loadClass(5
									- (globalActionKeyTimeout < 0L ? -1 : globalActionKeyTimeout == 0L ? 0 : 1),
									Color.alpha(0) + 1435, (char) (ViewConfiguration.getEdgeSlop() >> 16));
							byte nameStart = (byte) 0;
							byte nameIndex = (byte) nameStart;
							Object[] nameResult = new Object[1];
							decodeName(nameStart, nameIndex, (byte) nameIndex, nameResult);
							method = loaded.getMethod((String) nameResult[0], long.class, long.class, long.class);
							ReflectionLoader.methodCache.put(-1235113930, method);
						}
						// The transformed char replaces the original in place; chars before index
						// 4 keep their values.
						decoded = (Character) ((Method) method).invoke(null, args);
					} catch (Throwable e) {
						error = e;
						break decode;
					}
					chars[position] = decoded;
					try {
						Object[] args = {state, state};
						Object method = ReflectionLoader.methodCache.get(234402381);
						if (method == null) {
							int classKey = 9 - (ViewConfiguration.getKeyRepeatTimeout() >> 16);
							long elapsedRealtime = SystemClock.elapsedRealtime();
							method = ((Class) ReflectionLoader.loadClass(classKey,
									175 - (elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1),
									(char) (724 - TextUtils.indexOf("", '0', 0))))
									.getMethod("", Object.class, Object.class);
							ReflectionLoader.methodCache.put(234402381, method);
						}
						((Method) method).invoke(null, args);
						continue;
					} catch (Throwable e) {
						error = e;
					}
				}
				// A failure inside an invoked method arrives wrapped by Method.invoke, so its
				// cause is rethrown. Errors without a cause, such as a missing method, are
				// rethrown as they are.
				Throwable cause = error.getCause();
				if (cause != null) {
					throw cause;
				}
				throw error;
			}
			// Keeps the chars after the four leading key chars.
			result[0] = new String(chars, 4, chars.length - 4);
		} catch (Throwable undeclared) {
			// rethrow lets checked throwables leave this method without a throws clause.
			throw rethrow(undeclared);
		}
	}

	/**
	 * Shared switch for diagnostic logging on the calling threads and on the worker thread.
	 */
	public static void setDebug(boolean debug) {
		int zero = 2 % 2;
		int state = branchState;
		int flow = state + 25;
		branchCounter = flow % 128;
		int parity = flow % 2;
		AudioReaderRecorder.debug = debug;
		if (parity == 0) {
			int crash = 22 / 0;
		}
		state += 11;
		branchCounter = state % 128;
		int exitParity = state % 2;
	}

	/**
	 * Takes effect at the next start, which decides from the path whether to collect samples, and
	 * at stop, which writes the collected values to it.
	 */
	public static void setLogFile(String file) {
		int zero = 2 % 2;
		int counter = branchCounter;
		int flow = counter + 123;
		branchState = flow % 128;
		int parity = flow % 2;
		logFile = file;
		if (parity != 0) {
			throw null;
		}
		counter += 117;
		branchState = counter % 128;
		if (counter % 2 != 0) {
			throw null;
		}
	}

	/**
	 * encodeRange reads this flag per sample on the worker thread, so a change can affect a
	 * recording already in progress.
	 */
	public static void setSmoothing(boolean smoothing) {
		int zero = 2 % 2;
		int state = branchState;
		int flow = state + 3;
		branchCounter = flow % 128;
		int parity = flow % 2;
		AudioReaderRecorder.smoothing = smoothing;
		int exitFlow = state + 67;
		branchCounter = exitFlow % 128;
		int exitParity = exitFlow % 2;
	}

	/**
	 * Used when the next AudioRecord is constructed. It is ignored when the device model matches
	 * one of the prefixes for which run picks VOICE_RECOGNITION.
	 */
	public static void setMediaSource(int audioSource) {
		int zero = 2 % 2;
		int flow = branchCounter + 21;
		branchState = flow % 128;
		int parity = flow % 2;
		mediaSource = audioSource;
		if (parity != 0) {
			((Object) null).hashCode();
			throw null;
		}
	}

	/**
	 * Does not rescale endLength, so call it before setEndLength for the millisecond conversion to
	 * use the new rate. A running worker keeps the rate it read when opening AudioRecord.
	 */
	public void setSampleRate(int sampleRate) {
		int zero = 2 % 2;
		int flow = branchCounter + 121;
		branchState = flow % 128;
		int parity = flow % 2;
		this.sampleRate = sampleRate;
		if (parity != 0) {
			int crash = 32 / 0;
		}
	}

	public int getSampleRate() {
		int zero = 2 % 2;
		int counter = branchCounter;
		int flow = counter + 121;
		branchState = flow % 128;
		int parity = flow % 2;
		int sampleRate = this.sampleRate;
		int exitFlow = counter + 119;
		branchState = exitFlow % 128;
		if (exitFlow % 2 != 0) {
			((Object) null).hashCode();
			throw null;
		}
		return sampleRate;
	}

	public boolean isActive() {
		synchronized (this) {
			// Shares the monitor with start and stop, so during a stop it waits until the worker
			// has been joined and cleared.
			return worker != null && worker.isRunning();
		}
	}

	public void start() {
		synchronized (this) {
			if (debug) {
				char[] tagChars = {};
				byte tagOffset = (byte) ((ViewConfiguration.getWindowTouchSlop() >> 8) + 38);
				int tagLength = (android.os.Process.myPid() >> 22) + 19;
				Object[] tagResult = new Object[1];
				decryptPairs(tagChars, tagOffset, tagLength, tagResult);
				String tag = ((String) tagResult[0]).intern();
				char[] messageChars = {};
				byte messageOffset = (byte) (TextUtils.getOffsetAfter("", 0) + 46);
				int messageLength = View.getDefaultSize(0, 0) + 14;
				Object[] messageResult = new Object[1];
				decryptPairs(messageChars, messageOffset, messageLength, messageResult);
				Log.d(tag, ((String) messageResult[0]).intern());
			}
			// A second start while a worker exists leaves that worker running and creates no new
			// thread.
			if (worker == null) {
				worker = new RecorderThread();
				worker.start();
			}
			// A fresh list is made on each start when a log path is set; its starting capacity of
			// 131072 matches the first size of sampleBuffer.
			if (logFile != null && !logFile.isEmpty()) {
				samples = new ArrayList<Short>(1024 * 128);
				// Requests a collection after the large allocation; the runtime is free to ignore
				// the request.
				System.gc();
			}
		}
	}

	public void stop() {
		try {
			synchronized (this) {
				if (worker != null) {
					// Clears the running flag, so the read loop in run exits after the read it is
					// blocked in.
					worker.stopRunning();
					synchronized (worker) {
						try {
							// Waits until run has stopped and released AudioRecord, so onSample no
							// longer appends to samples while the file is written below.
							worker.join();
						} catch (InterruptedException e) {
							// On interruption, a method whose name is built at run time is invoked
							// on the caught exception, and the join is not retried before worker
							// is cleared.
							try {
								int nameLength = -TextUtils.lastIndexOf("", '0');
								char[] nameChars = {};
								Object[] nameResult = new Object[1];
								decryptString(nameLength, nameChars, nameResult);
								Throwable.class.getMethod((String) nameResult[0], null).invoke(e, null);
							} catch (Throwable reflectionError) {
								Throwable cause = reflectionError.getCause();
								if (cause != null) {
									throw cause;
								}
								throw reflectionError;
							}
						}
					}
					// Lets a later start create a new thread.
					worker = null;
				}
				// Exceptions anywhere in this writing block are caught and dropped, so stop still
				// reaches the final debug log and returns normally.
				if (samples != null) {
					try {
						if (debug) {
							char[] tagChars = {};
							byte tagOffset = (byte) (38 - (ViewConfiguration.getTapTimeout() >> 16));
							int tagLength = 19 - TextUtils.getTrimmedLength("");
							Object[] tagResult = new Object[1];
							decryptPairs(tagChars, tagOffset, tagLength, tagResult);
							String tag = ((String) tagResult[0]).intern();
							long elapsedRealtime = SystemClock.elapsedRealtime();
							int messageKey = (elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1) + 1896308685;
							byte messageXor = (byte) View.MeasureSpec.getSize(0);
							int messageLengthKey = AndroidCharacter.getMirror('0') - 98;
							int messageStart = Color.red(0) - 730959215;
							short messageShift = (short) KeyEvent.getDeadChar(0, 0);
							Object[] messageResult = new Object[1];
							decryptBytes(messageKey, messageXor, messageLengthKey, messageStart, messageShift, messageResult);
							Log.d(tag, ((String) messageResult[0]).intern());
						}
						// false truncates any existing file; the 1 MiB buffer batches the many
						// small per-value writes.
						BufferedOutputStream bw = new BufferedOutputStream(new FileOutputStream(logFile, false), 1024 * 1024);
						for (Short sample : samples) {
							// Each value is written as its decimal text followed by a separator
							// from decryptBytes; the separator is rebuilt for every value.
							StringBuilder line = new StringBuilder().append(sample.toString());
							int separatorKey = 1896308629 - TextUtils.getCapsMode("", 0, 0);
							byte separatorXor = (byte) View.resolveSize(0, 0);
							int separatorLengthKey = -50 - TextUtils.getTrimmedLength("");
							int separatorStart = Color.argb(0, 0, 0, 0) - 730959198;
							long packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0);
							short separatorShift = (short) (packedPositionForGroup < 0L ? -1 : packedPositionForGroup == 0L ? 0 : 1);
							Object[] separatorResult = new Object[1];
							decryptBytes(separatorKey, separatorXor, separatorLengthKey, separatorStart, separatorShift, separatorResult);
							byte[] bytes = line.append(((String) separatorResult[0]).intern()).toString().getBytes();
							try {
								Object[] writeArgs = {bytes};
								long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
								int nameLength = zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1;
								char[] nameChars = {};
								Object[] nameResult = new Object[1];
								decryptString(nameLength, nameChars, nameResult);
								// The bytes are passed to an OutputStream method found by a name
								// built at run time and invoked on the buffered stream.
								OutputStream.class.getMethod((String) nameResult[0], byte[].class).invoke(bw, writeArgs);
							} catch (Throwable e) {
								Throwable cause = e.getCause();
								if (cause != null) {
									throw cause;
								}
								throw e;
							}
						}
						// Two no-argument OutputStream methods, also named at run time, are then
						// invoked in turn on the buffered stream.
						try {
							int nameLength = 1 - (ViewConfiguration.getFadingEdgeLength() >> 16);
							char[] nameChars = {};
							Object[] nameResult = new Object[1];
							decryptString(nameLength, nameChars, nameResult);
							OutputStream.class.getMethod((String) nameResult[0], null).invoke(bw, null);
						} catch (Throwable e) {
							Throwable cause = e.getCause();
							if (cause != null) {
								throw cause;
							}
							throw e;
						}
						try {
							int nameLength = Color.alpha(0) + 1;
							char[] nameChars = {};
							Object[] nameResult = new Object[1];
							decryptString(nameLength, nameChars, nameResult);
							OutputStream.class.getMethod((String) nameResult[0], null).invoke(bw, null);
						} catch (Throwable e) {
							Throwable cause = e.getCause();
							if (cause != null) {
								throw cause;
							}
							throw e;
						}
					} catch (Exception ex) {
					}
				}
				// Debug only: logs a final decoded message after the file step, with the tag from
				// decryptPairs and the text from decryptBytes.
				if (debug) {
					char[] tagChars = {};
					byte tagOffset = (byte) (38 - (android.os.Process.myPid() >> 22));
					int tagLength = 18 - ImageFormat.getBitsPerPixel(0);
					Object[] tagResult = new Object[1];
					decryptPairs(tagChars, tagOffset, tagLength, tagResult);
					String tag = ((String) tagResult[0]).intern();
					long elapsedRealtime = SystemClock.elapsedRealtime();
					int messageKey = (elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1) + 1896308700;
					byte messageXor = (byte) ExpandableListView.getPackedPositionGroup(0L);
					int messageLengthKey = -50 - (ViewConfiguration.getKeyRepeatDelay() >> 16);
					int messageStart = -730959197 - KeyEvent.normalizeMetaState(0);
					short messageShift = (short) (-1 - ExpandableListView.getPackedPositionChild(0L));
					Object[] messageResult = new Object[1];
					decryptBytes(messageKey, messageXor, messageLengthKey, messageStart, messageShift, messageResult);
					Log.d(tag, ((String) messageResult[0]).intern());
				}
			}
		} catch (Throwable undeclared) {
			throw rethrow(undeclared);
		}
	}

	/**
	 * Holds the monitor across both calls so no other start or stop can run between them. The
	 * monitor is reentrant, so the nested synchronized blocks in stop and start do not block.
	 */
	public void restart() {
		synchronized (this) {
			stop();
			start();
		}
	}

	public void setEndLength(int endLength) {
		int zero = 2 % 2;
		int flow = branchState + 27;
		int counter = branchCounter = flow % 128;
		int parity = flow % 2;
		// Converts milliseconds to samples with integer division; for example, 20 ms at 44100 Hz
		// gives 882000 / 1000 = 882. The product wraps around as an int above about 48695 ms at
		// 44100 Hz.
		this.endLength = (endLength * sampleRate) / 1000;
		int exitFlow = counter + 91;
		branchState = exitFlow % 128;
		int exitParity = exitFlow % 2;
	}

	private void resetState() {
		int zero = 2 % 2;
		int flow = branchState + 99;
		branchCounter = flow % 128;
		if (flow % 2 == 0) {
			sampleCount = intCount = 1;
		} else {
			sampleCount = intCount = 0;
		}
		// Called after each burst has been offered to the listener, so the next loud sample opens
		// a new burst. threshold is deliberately left as it is.
		silentCount = 0;
		// Zeroes the three smoothing stages so the filter restarts from silence.
		int i = 0;
		while (true) {
			int[] levels = this.levels;
			if (i >= levels.length) {
				return;
			}
			int loopFlow = branchState + 19;
			branchCounter = loopFlow % 128;
			if (loopFlow % 2 == 0) {
				levels[i] = 0;
				i += 87;
				continue;
			}
			levels[i] = 0;
			i++;
		}
	}

	// Decodes an encoded string from the byte or short table into result[0].
	private static void decryptBytes(int lookupKey, byte xor, int lengthKey, int start, short shift, Object[] result) {
		try {
			int zero = 2 % 2;
			ByteCipherState state = new ByteCipherState();
			StringBuilder builder = new StringBuilder();
			int base = keyB;
			Throwable error;
			decode: {
				int length;
				try {
					// First asks a reflected (int, int) method for the output length, computed
					// from lengthKey and keyB.
					Object[] args = {lengthKey, base};
					Object method = ReflectionLoader.methodCache.get(-1932739849);
					if (method == null) {
						float minVolume = AudioTrack.getMinVolume();
						Class loaded = (Class) ReflectionLoader.loadClass((minVolume > 0.0F ? 1
								: minVolume == 0.0F ? 0 : -1) + 4, 1635 - ImageFormat.getBitsPerPixel(0),
								(char) ((ViewConfiguration.getScrollBarSize() >> 8) + 30707));
						byte nameStart = (byte) 0;
						byte nameIndex = (byte) nameStart;
						Object[] nameResult = new Object[1];
						decodeName(nameStart, nameIndex, (byte) (nameIndex | 0x12), nameResult);
						method = loaded.getMethod((String) nameResult[0], int.class, int.class);
						ReflectionLoader.methodCache.put(-1932739849, method);
					}
					length = (Integer) ((Method) method).invoke(null, args);
				} catch (Throwable e) {
					error = e;
					break decode;
				}
				int adjust;
				// When that call returns -1, the length may be recomputed from a table entry,
				// depending on the decode counters; adjust records whether this happened and
				// shifts the start position below.
				if (length == -1) {
					int flow = decodeCounter + 33;
					decodeState = flow % 128;
					if (flow % 2 == 0) {
						adjust = 1;
					} else {
						adjust = 0;
					}
				} else {
					adjust = 0;
				}
				if (adjust != 0) {
					// The byteTable entries are passed through a reflected int-to-byte transform
					// into a new array; the static table itself is not changed.
					byte[] bytes = byteTable;
					if (bytes != null) {
						int flow = decodeCounter + 67;
						decodeState = flow % 128;
						int count;
						byte[] decoded;
						int index;
						if (flow % 2 != 0) {
							count = bytes.length;
							decoded = new byte[count];
							index = 1;
						} else {
							count = bytes.length;
							decoded = new byte[count];
							index = 0;
						}
						for (; index < count; index++) {
							byte value = bytes[index];
							byte decodedValue;
							try {
								Object[] args = {(int) value};
								Object method = ReflectionLoader.methodCache.get(-553899606);
								if (method == null) {
									double convertQuartSecToDecDegrees = CdmaCellLocation.convertQuartSecToDecDegrees(0);
									Class loaded = (Class) ReflectionLoader.loadClass(20
											- (convertQuartSecToDecDegrees > 0.0 ? 1
											: convertQuartSecToDecDegrees == 0.0 ? 0 : -1),
											1303 - TextUtils.getCapsMode("", 0, 0),
											(char) (50760 - (ViewConfiguration.getLongPressTimeout() >> 16)));
									byte nameStart = (byte) 0;
									byte nameIndex = (byte) nameStart;
									Object[] nameResult = new Object[1];
									decodeName(nameStart, nameIndex, (byte) (nameIndex | 0x10), nameResult);
									method = loaded.getMethod((String) nameResult[0], int.class);
									ReflectionLoader.methodCache.put(-553899606, method);
								}
								decodedValue = (Byte) ((Method) method).invoke(null, args);
							} catch (Throwable e) {
								error = e;
								break decode;
							}
							decoded[index] = decodedValue;
						}
						bytes = decoded;
					}
					if (bytes != null) {
						byte[] table = byteTable;
						int tableKey = keyA;
						int tableIndex;
						try {
							Object[] args = {start, tableKey};
							Object method = ReflectionLoader.methodCache.get(-1932739849);
							if (method == null) {
								Class loaded = (Class) ReflectionLoader.loadClass(3
										- TextUtils.lastIndexOf("", '0'), Color.red(0) + 1636,
										(char) (ExpandableListView.getPackedPositionGroup(0L) + 30707));
								byte nameStart = (byte) 0;
								byte nameIndex = (byte) nameStart;
								Object[] nameResult = new Object[1];
								decodeName(nameStart, nameIndex, (byte) (nameIndex | 0x12), nameResult);
								method = loaded.getMethod((String) nameResult[0], int.class, int.class);
								ReflectionLoader.methodCache.put(-1932739849, method);
							}
							// A reflected call turns start and keyA into the index of the table
							// entry that holds the length.
							tableIndex = (Integer) ((Method) method).invoke(null, args);
						} catch (Throwable e) {
							error = e;
							break decode;
						}
						// The length is the masked entry plus masked keyB, narrowed to a byte, so
						// it lies between -128 and 127. Only positive values produce characters.
						length = (byte) ((byte) (int) (table[tableIndex] ^ 0x38ded71b10092fc0L)
								+ (int) (keyB ^ 0x38ded71b10092fc0L));
					} else {
						length = (short) ((short) (int) (shortTable[start
								+ (int) (keyA ^ 0x38ded71b10092fc0L)]
								^ 0x38ded71b10092fc0L)
								+ (int) (keyB ^ 0x38ded71b10092fc0L));
					}
				}
				// A length of zero or less leaves the builder empty.
				if (length > 0) {
					// Position of the element for the second character; the loop below reads
					// backwards from it, one element per character.
					state.position = start + length - 2
							+ (int) (keyA ^ 0x38ded71b10092fc0L) + adjust;
					int cacheKey = cacheHitKey;
					Object appended;
					try {
						Object[] args = {state, lookupKey, cacheKey, builder};
						Object method = ReflectionLoader.methodCache.get(1461278001);
						if (method == null) {
							Class loaded = (Class) ReflectionLoader.loadClass(TextUtils.indexOf("",
									'0', 0) + 5, (android.os.Process.myPid() >> 22) + 989,
									(char) TextUtils.getOffsetBefore("", 0));
							byte nameStart = (byte) 0;
							byte nameIndex = (byte) nameStart;
							Object[] nameResult = new Object[1];
							decodeName(nameStart, nameIndex, (byte) (nameIndex | 0x11), nameResult);
							method = loaded.getMethod((String) nameResult[0], Object.class, int.class, int.class,
									Object.class);
							ReflectionLoader.methodCache.put(1461278001, method);
						}
						// The first character comes from a reflected call that receives the state,
						// both keys and the builder; state.current is then appended to the builder
						// it returns.
						appended = ((Method) method).invoke(null, args);
					} catch (Throwable e) {
						error = e;
						break decode;
					}
					((StringBuilder) appended).append(state.current);
					state.previous = state.current;
					byte[] bytes = byteTable;
					if (bytes != null) {
						int count = bytes.length;
						byte[] decoded = new byte[count];
						int index = 0;
						while (index < count) {
							int loopFlow = decodeState + 125;
							decodeCounter = loopFlow % 128;
							if (loopFlow % 2 == 0) {
								decoded[index] = (byte) (int) (bytes[index] * 4097949222186856384L);
								index /= 0;
								continue;
							}
							decoded[index] = (byte) (int) (bytes[index] ^ 0x38ded71b10092fc0L);
							index++;
						}
						bytes = decoded;
					}
					// Chooses the byte table when one exists and the short table otherwise, for
					// the rest of the string.
					int useBytes = bytes != null ? 1 : 0;
					state.count = 1;
					int flow = decodeCounter + 29;
					decodeState = flow % 128;
					int parity = flow % 2;
					// Each further character is the previous one plus ((masked element + shift)
					// XOR xor), so characters are stored as deltas. For example, previous 'a' (97)
					// with element 3, shift 0 and xor 0 gives 'd' (100). The count starts at 1
					// because the first character is already in place.
					while (state.count < length) {
						if (useBytes != 0) {
							int charFlow = decodeState + 33;
							decodeCounter = charFlow % 128;
							int charParity = charFlow % 2;
							byte value = (byte) (int) (byteTable[state.position--]
									^ 0x38ded71b10092fc0L);
							state.current = (char) (state.previous + ((byte) (value + shift) ^ xor));
						} else {
							short value = (short) (int) (shortTable[state.position--] ^ 0x38ded71b10092fc0L);
							state.current = (char) (state.previous + ((short) (value + shift) ^ xor));
						}
						builder.append(state.current);
						state.previous = state.current;
						state.count++;
					}
				}
				result[0] = builder.toString();
				return;
			}
			Throwable cause = error.getCause();
			if (cause != null) {
				throw cause;
			}
			throw error;
		} catch (Throwable undeclared) {
			throw rethrow(undeclared);
		}
	}

	private void appendSample(short value) {
		int zero = 2 % 2;
		int flow = branchState + 29;
		int counter = flow % 128;
		branchCounter = counter;
		int parity = flow % 2;
		short[] sampleBuffer = this.sampleBuffer;
		// When the buffer is full it grows by 65536 samples and the old contents are copied
		// across, so a burst can outgrow its first 131072 slots.
		if (sampleBuffer.length == sampleCount) {
			counter += 51;
			branchState = counter % 128;
			if (counter % 2 != 0) {
				short[] tmp = new short[sampleBuffer.length + 1024 * 64];
				System.arraycopy(sampleBuffer, 1, tmp, 0, sampleBuffer.length);
				this.sampleBuffer = tmp;
			} else {
				short[] tmp = new short[sampleBuffer.length + 1024 * 64];
				System.arraycopy(sampleBuffer, 0, tmp, 0, sampleBuffer.length);
				this.sampleBuffer = tmp;
			}
		}
		this.sampleBuffer[sampleCount] = value;
		sampleCount++;
		// Progress callback at every multiple of 4410 stored samples, for example 4410, 8820 and
		// 13230, which is every 0.1 s at 44100 Hz. It reports the running total of the current
		// burst.
		if ((sampleCount % 4410) == 0) {
			int notifyFlow = branchState + 5;
			branchCounter = notifyFlow % 128;
			if (notifyFlow % 2 == 0) {
				listener.onDataReceiving(sampleCount);
				int crash = 33 / 0;
			} else {
				listener.onDataReceiving(sampleCount);
			}
		}
	}

	private void appendIndex(int value) {
		int zero = 2 % 2;
		int flow = branchCounter + 71;
		branchState = flow % 128;
		if (flow % 2 != 0) {
			int length = intBuffer.length;
			((Object) null).hashCode();
			throw null;
		}
		// Grows by 8192 entries, copying the intCount entries in use, before a write would pass
		// the end.
		if (intBuffer.length == intCount) {
			int[] tmp = new int[intBuffer.length + 8192];
			System.arraycopy(intBuffer, 0, tmp, 0, intCount);
			intBuffer = tmp;
		}
		intBuffer[intCount] = value;
		intCount++;
		int exitFlow = branchState + 65;
		branchCounter = exitFlow % 128;
		if (exitFlow % 2 == 0) {
			throw null;
		}
	}

	// Decodes an encoded string by character pairs from the char table into result[0].
	private static void decryptPairs(char[] data, byte offset, int length, Object[] result) {
		try {
			int zero = 2 % 2;
			PairCipherState state = new PairCipherState();
			char[] table = charTable;
			Throwable error;
			decode: {
				// The static charTable is copied through a reflected char transform, and the copy,
				// not the field, serves as the grid.
				if (table != null) {
					int tableLength = table.length;
					char[] decodedTable = new char[tableLength];
					for (int i = 0; i < tableLength; i++) {
						char entry = table[i];
						char decodedEntry;
						try {
							Object[] args = {(int) entry};
							Object method = ReflectionLoader.methodCache.get(-575367556);
							if (method == null) {
								long uptimeMillis = SystemClock.uptimeMillis();
								Class loaded = (Class) ReflectionLoader.loadClass(19
										- (uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1),
										1285 - TextUtils.getTrimmedLength(""),
										(char) (7743 - AndroidCharacter.getMirror('0')));
								byte nameStart = (byte) 0;
								byte nameIndex = (byte) nameStart;
								Object[] nameResult = new Object[1];
								decodeName(nameStart, nameIndex, (byte) (nameIndex | 0x13), nameResult);
								method = loaded.getMethod((String) nameResult[0], int.class);
								ReflectionLoader.methodCache.put(-575367556, method);
							}
							decodedEntry = (Character) ((Method) method).invoke(null, args);
						} catch (Throwable e) {
							error = e;
							break decode;
						}
						decodedTable[i] = decodedEntry;
					}
					table = decodedTable;
				}
				// The same transform turns tableWidth into the number of grid columns used in
				// every index calculation below.
				char width = tableWidth;
				char columns;
				try {
					Object[] args = {(int) width};
					Object method = ReflectionLoader.methodCache.get(-575367556);
					if (method == null) {
						int classKey = TextUtils.getOffsetBefore("", 0) + 18;
						float pointLength = PointF.length(0.0F, 0.0F);
						Class loaded = (Class) ReflectionLoader.loadClass(classKey,
								(pointLength > 0.0F ? 1 : pointLength == 0.0F ? 0 : -1) + 1285,
								(char) ((ViewConfiguration.getKeyRepeatDelay() >> 16) + 7695));
						byte nameStart = (byte) 0;
						byte nameIndex = (byte) nameStart;
						Object[] nameResult = new Object[1];
						decodeName(nameStart, nameIndex, (byte) (nameIndex | 0x13), nameResult);
						method = loaded.getMethod((String) nameResult[0], int.class);
						ReflectionLoader.methodCache.put(-575367556, method);
					}
					columns = (Character) ((Method) method).invoke(null, args);
				} catch (Throwable e) {
					Throwable cause = e.getCause();
					if (cause != null) {
						throw cause;
					}
					throw e;
				}
				char[] decoded = new char[length];
				int pairEnd;
				// With an odd length, the last character has no partner and is decoded alone by
				// subtracting offset; for example, length 7 pairs indices 0 to 5 and handles index
				// 6 on its own.
				if (length % 2 != 0) {
					int stateBase = decodeState;
					int oddFlow = stateBase + 123;
					decodeCounter = oddFlow % 128;
					int oddParity = oddFlow % 2;
					pairEnd = length - 1;
					decoded[pairEnd] = (char) (data[pairEnd] - offset);
					int oddExitFlow = stateBase + 55;
					decodeCounter = oddExitFlow % 128;
					int oddExitParity = oddExitFlow % 2;
				} else {
					pairEnd = length;
				}
				if (pairEnd > 1) {
					state.index = 0;
					while (state.index < pairEnd) {
						state.first = data[state.index];
						state.second = data[state.index + 1];
						// Two equal characters in a pair are decoded by subtracting offset rather
						// than through the grid.
						if (state.first == state.second) {
							int sameFlow = decodeCounter + 97;
							decodeState = sameFlow % 128;
							if (sameFlow % 2 != 0) {
								decoded[state.index] = (char) (state.first % offset);
								decoded[state.index] = (char) (state.second >>> offset);
							} else {
								decoded[state.index] = (char) (state.first - offset);
								decoded[state.index + 1] = (char) (state.second - offset);
							}
						} else {
							int position;
							try {
								// For differing characters, a reflected call receives the state
								// and the column count and returns a position; the row and column
								// fields of state are read after it returns.
								Object[] args = {state, state, (int) columns, state, state, (int) columns, state, state,
										(int) columns, state, state, (int) columns, state};
								Object method = ReflectionLoader.methodCache.get(33825412);
								if (method == null) {
									float complexToFraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
									Class loaded = (Class) ReflectionLoader.loadClass(4
											- (complexToFraction > 0.0F ? 1 : complexToFraction == 0.0F ? 0 : -1),
											1612 - (ViewConfiguration.getTapTimeout() >> 16),
											(char) ((ViewConfiguration.getEdgeSlop() >> 16) + 65419));
									byte nameStart = (byte) 0;
									byte nameIndex = (byte) nameStart;
									Object[] nameResult = new Object[1];
									decodeName(nameStart, nameIndex, (byte) (nameIndex | 0xd), nameResult);
									method = loaded.getMethod((String) nameResult[0], Object.class, Object.class,
											int.class, Object.class, Object.class, int.class, Object.class,
											Object.class, int.class, Object.class, Object.class, int.class,
											Object.class);
									ReflectionLoader.methodCache.put(33825412, method);
								}
								position = (Integer) ((Method) method).invoke(null, args);
							} catch (Throwable e) {
								error = e;
								break decode;
							}
							// Three grid rules follow. A position equal to the second column takes
							// the first index from another reflected call. Two characters in the
							// same row each move one column left, wrapping around. Otherwise each
							// character takes the other's column within its own row.
							if (position == state.secondColumn) {
								int firstIndex;
								try {
									Object[] args = {state, state, (int) columns, (int) columns, state, state,
											(int) columns, (int) columns, state, (int) columns, state};
									Object method = ReflectionLoader.methodCache.get(1801869758);
									if (method == null) {
										method = ((Class) ReflectionLoader.loadClass(17
												- (android.os.Process.getThreadPriority(0) + 20 >> 6),
												38 - KeyEvent.normalizeMetaState(0),
												(char) (12035 - (byte) KeyEvent.getModifierMetaStateMask())))
												.getMethod("", Object.class, Object.class, int.class, int.class,
												Object.class, Object.class, int.class, int.class, Object.class,
												int.class, Object.class);
										ReflectionLoader.methodCache.put(1801869758, method);
									}
									firstIndex = (Integer) ((Method) method).invoke(null, args);
								} catch (Throwable e) {
									error = e;
									break decode;
								}
								// Grid cells are addressed as row * columns + column.
								int secondIndex = state.secondRow * columns + state.secondColumn;
								decoded[state.index] = table[firstIndex];
								decoded[state.index + 1] = table[secondIndex];
							} else if (state.firstRow == state.secondRow) {
								// Adding columns - 1 before the modulo wraps column 0 to the last
								// column; for example, with 5 columns, columns 0 and 3 become 4
								// and 2.
								state.firstColumn = (state.firstColumn + columns - 1) % columns;
								state.secondColumn = (state.secondColumn + columns - 1) % columns;
								int firstIndex = state.firstRow * columns + state.firstColumn;
								int secondIndex = state.secondRow * columns + state.secondColumn;
								decoded[state.index] = table[firstIndex];
								decoded[state.index + 1] = table[secondIndex];
							} else {
								// Swapping the columns picks the opposite corners of the rectangle
								// that the two cells span.
								int firstIndex = state.firstRow * columns + state.secondColumn;
								int secondIndex = state.secondRow * columns + state.firstColumn;
								decoded[state.index] = table[firstIndex];
								decoded[state.index + 1] = table[secondIndex];
							}
						}
						state.index += 2;
					}
				}
				// A final XOR with 0x359a is applied to every output character, including an odd
				// trailing one.
				for (int i = 0; i < length; i++) {
					decoded[i] ^= 0x359a;
				}
				result[0] = new String(decoded);
				return;
			}
			Throwable cause = error.getCause();
			if (cause != null) {
				throw cause;
			}
			throw error;
		} catch (Throwable undeclared) {
			throw rethrow(undeclared);
		}
	}

	private void encodeRange(short[] data, int sample) {
		int zero = 2 % 2;
		int flow = branchCounter + 113;
		branchState = flow % 128;
		int n;
		if (flow % 2 != 0) {
			n = 1;
		} else {
			n = 0;
		}
		// Processes the samples read in this chunk, in order, on the worker thread.
		for (; n < sample; n++) {
			int loopFlow = branchState + 75;
			branchCounter = loopFlow % 128;
			if (loopFlow % 2 == 0) {
				short value = data[n];
				throw null;
			}
			short value = data[n];
			// Three cascaded halving averages form a low-pass filter, each stage moving halfway
			// toward its input. From a zero state, a sample of 800 gives 400, then 200, then an
			// output of 100. Integer division truncates toward zero, so a constant input of 1
			// never lifts the stages above 0.
			if (smoothing) {
				int[] levels = this.levels;
				int level2 = levels[2] = (levels[2] + value) / 2;
				int level1 = levels[1] = (levels[1] + level2) / 2;
				value = (short) (levels[0] = (levels[0] + level1) / 2);
			}
			// dispatch sums its first two keys to 2 and so calls onSample with this recorder and
			// the possibly smoothed value.
			dispatch(new Object[]{this, Short.valueOf(value)}, -1710915715, 1710915717,
					System.identityHashCode(this));
		}
		int exitFlow = branchCounter + 109;
		branchState = exitFlow % 128;
		int exitParity = exitFlow % 2;
	}

	private static Object onSample(Object[] pays) {
		// pays holds the recorder and one boxed sample.
		AudioReaderRecorder device = (AudioReaderRecorder) pays[0];
		short value = (Short) pays[1];
		int zero = 2 % 2;
		int absValue = Math.abs(value);
		List<Short> samples = device.samples;
		// Records the value before any threshold logic, so the log holds every sample that reaches
		// onSample, not only those inside bursts.
		if (samples != null) {
			samples.add(Short.valueOf(value));
		}
		// The threshold follows a quarter of the loudest value seen; for example, a sample of
		// -4000 lifts a threshold of 500 to 1000. The short is widened before Math.abs, so -32768
		// gives 32768, and 32768 * 25 fits in an int.
		int newThrld = absValue * 25 / 100;
		if (device.threshold < newThrld) {
			device.threshold = newThrld;
		}
		// Idle state: a burst opens only on a sample above the threshold, and quieter samples are
		// not stored.
		if (device.sampleCount == 0) {
			if (absValue > device.threshold) {
				if (debug) {
					char[] tagChars = {};
					byte tagOffset = (byte) ((ViewConfiguration.getTapTimeout() >> 16) + 38);
					int tagLength = 19 - ExpandableListView.getPackedPositionGroup(0L);
					Object[] tagResult = new Object[1];
					decryptPairs(tagChars, tagOffset, tagLength, tagResult);
					String tag = ((String) tagResult[0]).intern();
					int messageKey = (byte) KeyEvent.getModifierMetaStateMask() + 1896308703;
					byte messageXor = (byte) ExpandableListView.getPackedPositionType(0L);
					long elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos();
					int messageLengthKey = -49 - (elapsedRealtimeNanos < 0L ? -1 : elapsedRealtimeNanos == 0L ? 0 : 1);
					long packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0);
					int messageStart = -730959238 - (packedPositionForChild < 0L ? -1 : packedPositionForChild == 0L ? 0 : 1);
					short messageShift = (short) (-1 - (byte) KeyEvent.getModifierMetaStateMask());
					Object[] messageResult = new Object[1];
					decryptBytes(messageKey, messageXor, messageLengthKey, messageStart, messageShift, messageResult);
					Log.d(tag, ((String) messageResult[0]).intern());
				}
				// The first loud sample becomes index 0 of the new burst.
				device.appendSample(value);
				int flow = branchCounter + 125;
				branchState = flow % 128;
				int parity = flow % 2;
				return null;
			}
		} else {
			// Inside a burst, a loud sample restarts the quiet run and a quiet sample extends it.
			if (absValue > device.threshold) {
				device.silentCount = 0;
			} else {
				device.silentCount++;
			}
			// Samples are stored until endLength quiet samples in a row have been seen. The sample
			// that completes the run is not stored, so a burst ends with endLength - 1 quiet
			// samples; with endLength 441, the 441st quiet sample triggers decoding.
			if (device.silentCount < device.endLength) {
				int flow = branchCounter + 113;
				branchState = flow % 128;
				if (flow % 2 != 0) {
					device.appendSample(value);
					throw null;
				}
				device.appendSample(value);
				return null;
			}
			// Debug only: logs a decoded message as decoding begins.
			if (debug) {
				int flow = branchCounter + 97;
				branchState = flow % 128;
				int parity = flow % 2;
				char[] tagChars = {};
				byte tagOffset = (byte) (TextUtils.indexOf("", "", 0, 0) + 38);
				int tagLength = 19 - (ViewConfiguration.getLongPressTimeout() >> 16);
				Object[] tagResult = new Object[1];
				decryptPairs(tagChars, tagOffset, tagLength, tagResult);
				String tag = ((String) tagResult[0]).intern();
				char[] messageChars = {};
				long elapsedRealtime = SystemClock.elapsedRealtime();
				byte messageOffset = (byte) (124 - (elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1));
				int messageLength = 20 - TextUtils.getTrimmedLength("");
				Object[] messageResult = new Object[1];
				decryptPairs(messageChars, messageOffset, messageLength, messageResult);
				Log.d(tag, ((String) messageResult[0]).intern());
			}
			// Decoding starts from an empty intBuffer. dispatch picks split because -1836280570 +
			// 1836280571 = 1, and split starts from the current threshold.
			device.intCount = 0;
			short[] sampleBuffer = device.sampleBuffer;
			int sampleCount = device.sampleCount;
			int threshold = device.threshold;
			dispatch(new Object[]{device, sampleBuffer, Integer.valueOf(sampleCount),
					Integer.valueOf(threshold)}, -1836280570, 1836280571, sampleCount);
			int count = device.intCount;
			boolean result;
			// Type 1 packet: the bytes derived from split. onPacketReceived returns whether the
			// listener accepted the packet; an empty result counts as refused.
			if (count > 0) {
				result = device.listener.onPacketReceived(1, device.intBuffer, 0, count);
			} else {
				result = false;
			}
			// Type 2 is tried only if type 1 was empty or refused; it is built from the distances
			// between peaks of successive half-waves.
			if (!result) {
				device.intCount = 0;
				device.dispatchRange(device.sampleBuffer, device.sampleCount);
				int rangeCount = device.intCount;
				if (rangeCount > 0) {
					result = device.listener.onPacketReceived(2, device.intBuffer, 0, rangeCount);
				}
			}
			// Type 3 is built from the distances between sign changes. Its result is ignored
			// because no further extractor follows.
			if (!result) {
				device.intCount = 0;
				device.splitRanges(device.sampleBuffer, device.sampleCount);
				int splitCount = device.intCount;
				if (splitCount > 0) {
					device.listener.onPacketReceived(3, device.intBuffer, 0, splitCount);
				}
			}
			// The burst is dropped whatever the listener answered, and the recorder returns to
			// idle.
			device.resetState();
			int exitFlow = branchCounter + 123;
			branchState = exitFlow % 128;
			if (exitFlow % 2 != 0) {
				int one = 5 % 5;
			}
		}
		return null;
	}

	private static Object split(Object[] pays) {
		AudioReaderRecorder device = (AudioReaderRecorder) pays[0];
		short[] buff = (short[]) pays[1];
		// Arguments: the recorder, the burst samples, the number of valid samples and the starting
		// threshold.
		int sample = ((Number) pays[2]).intValue();
		int threshold = ((Number) pays[3]).intValue();
		int zero = 2 % 2;
		int flow = branchState + 67;
		branchCounter = flow % 128;
		int parity = flow % 2;
		int pos = 0;
		int next;
		// Walks the burst one half-wave at a time. For each start i, the first scan finds the
		// loudest sample before a loud sample of the opposite sign, and sets the local threshold
		// to a quarter of it. The second scan finds the next sample above that threshold whose
		// sign differs from buff[i], and that sample becomes the next start.
		for (int i = 0; i < sample; i = next) {
			int loopFlow = branchCounter + 49;
			branchState = loopFlow % 128;
			int loopParity = loopFlow % 2;
			int maxTmp = 0;
			for (int j = i; j < sample; j++) {
				int absTmp = Math.abs(buff[j]);
				// Zero counts as positive in sameSign, so a zero does not end a run of positive
				// samples.
				if (absTmp > threshold && !sameSign(buff[j], buff[i])) {
					break;
				}
				if (absTmp > maxTmp) {
					maxTmp = absTmp;
				}
			}
			threshold = maxTmp * 25 / 100;
			// next begins at i, and buff[i] always shares its own sign, so the scan cannot stop at
			// i and next ends above i.
			for (next = i; next < sample; next++) {
				int scanFlow = branchCounter + 119;
				branchState = scanFlow % 128;
				if (scanFlow % 2 != 0) {
					int absTmp = Math.abs(buff[next]);
					int crash = 93 / 0;
					if (absTmp <= threshold) {
						continue;
					}
				} else if (Math.abs(buff[next]) <= threshold) {
					continue;
				}
				if (!sameSign(buff[next], buff[i])) {
					break;
				}
			}
			// Appends the distance from the previous start to this one. The first start, 0, adds
			// nothing, and the stretch after the last start is not recorded. For example, samples
			// 600, 700, -650, -600, 620 with threshold 500 give starts 0, 2 and 4 and distances 2
			// and 2.
			if (i - pos > 0) {
				device.appendIndex(i - pos);
				int appendFlow = branchCounter + 37;
				branchState = appendFlow % 128;
				int appendParity = appendFlow % 2;
				pos = i;
			}
		}
		// The distances become 0/1 flags in reduceLevels and then bytes in packBits, reached
		// through dispatch because the keys sum to 0; intCount ends up as the byte count.
		int newLength = reduceLevels(device.intBuffer, device.intCount);
		device.intCount = ((Integer) dispatch(new Object[]{device.intBuffer, Integer.valueOf(newLength)},
				-352746839, 352746839, newLength)).intValue();
		return null;
	}

	private void dispatchRange(short[] buff, int sample) {
		int zero = 2 % 2;
		int a = 0;
		int pos = 0;
		// Each pass covers one run of same-sign samples starting at a and records the index of its
		// largest magnitude. A tie keeps the earlier index, because only a strictly larger value
		// moves cnt.
		while (a < sample) {
			int max = Math.abs(buff[a]);
			int flow = branchCounter + 55;
			branchState = flow % 128;
			if (flow % 2 != 0) {
				int one = 4 / 4;
			}
			int cnt = a;
			for (; a < sample; a++) {
				int scanFlow = branchCounter + 57;
				branchState = scanFlow % 128;
				int scanParity = scanFlow % 2;
				// The sign check compares against the current peak, which always belongs to the
				// run and so shares its sign.
				if (!sameSign(buff[a], buff[cnt])) {
					break;
				}
				int checkFlow = branchCounter + 41;
				branchState = checkFlow % 128;
				int absTmp;
				if (checkFlow % 2 != 0) {
					absTmp = Math.abs(buff[a]);
					int crash = 11 / 0;
					if (max >= absTmp) {
						continue;
					}
				} else {
					absTmp = Math.abs(buff[a]);
					if (max >= absTmp) {
						continue;
					}
				}
				cnt = a;
				max = absTmp;
			}
			// Appends the distance from the previous peak (from 0 on the first pass) to this one,
			// then a++ skips the first sample of the next run. For example, 100, 300, 200, -50,
			// -400, -100 gives peaks at 1 and 4 and distances 1 and 3, and -50 is never examined.
			appendIndex(cnt - pos);
			a++;
			pos = cnt;
		}
		int newLength = reduceLevels(intBuffer, intCount);
		intCount = ((Integer) dispatch(new Object[]{intBuffer, Integer.valueOf(newLength)},
				-352746839, 352746839, newLength)).intValue();
	}

	private void splitRanges(short[] buff, int sample) {
		int zero = 2 % 2;
		int a = 0;
		int pos = 0;
		while (a < sample) {
			int flow = branchState + 125;
			branchCounter = flow % 128;
			int parity = flow % 2;
			int cnt;
			// cnt stops at the first sample whose sign differs from buff[a], or at sample.
			for (cnt = a; cnt < sample && sameSign(buff[cnt], buff[a]); cnt++) {
				int scanFlow = branchState + 7;
				branchCounter = scanFlow % 128;
				int scanParity = scanFlow % 2;
			}
			// Appends the distance between successive sign changes, and a = cnt + 1 starts the
			// next pass one sample after the change. For example, 100, 300, -50, -400, 200 gives
			// changes at 2 and 4 and distances 2 and 2; the sample at index 4 starts no pass
			// because a becomes 5.
			appendIndex(cnt - pos);
			a = cnt + 1;
			pos = cnt;
		}
		// Same final steps as split: distances to flags, then flags to bytes, with intCount left
		// as the byte count.
		int newLength = reduceLevels(intBuffer, intCount);
		intCount = ((Integer) dispatch(new Object[]{intBuffer, Integer.valueOf(newLength)},
				-352746839, 352746839, newLength)).intValue();
	}

	private static final int reduceLevels(int[] source, int length) {
		int zero = 2 % 2;
		// With fewer than two distances, flag decoding is skipped.
		if (length < 2) {
			int flow = branchCounter + 53;
			branchState = flow % 128;
			if (flow % 2 != 0) {
				return 1;
			}
			return 0;
		}
		// Debug only: logs every distance followed by a decoded separator, then the count, under a
		// decoded tag.
		if (debug) {
			StringBuffer sb = new StringBuffer(0);
			for (int i = 0; i < length; i++) {
				StringBuilder item = new StringBuilder().append(source[i]);
				int separatorKey = 1896308663 - ExpandableListView.getPackedPositionType(0L);
				float complexToFraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
				byte separatorXor = (byte) (complexToFraction > 0.0F ? 1 : complexToFraction == 0.0F ? 0 : -1);
				int separatorLengthKey = (ViewConfiguration.getDoubleTapTimeout() >> 16) - 50;
				int separatorStart = -730959263 - android.os.Process.getGidForName("");
				short separatorShift = (short) (ViewConfiguration.getScrollDefaultDelay() >> 16);
				Object[] separatorResult = new Object[1];
				decryptBytes(separatorKey, separatorXor, separatorLengthKey, separatorStart, separatorShift, separatorResult);
				sb.append(item.append(((String) separatorResult[0]).intern()).toString());
			}
			StringBuilder message = new StringBuilder();
			char[] prefixChars = {};
			byte prefixOffset = (byte) (57 - (ViewConfiguration.getWindowTouchSlop() >> 8));
			float complexToFloat = TypedValue.complexToFloat(0);
			int prefixLength = 6 - (complexToFloat > 0.0F ? 1 : complexToFloat == 0.0F ? 0 : -1);
			Object[] prefixResult = new Object[1];
			decryptPairs(prefixChars, prefixOffset, prefixLength, prefixResult);
			StringBuilder withLength = message.append(((String) prefixResult[0]).intern()).append(length);
			int infixKey = 1896308660 - TextUtils.indexOf("", "", 0, 0);
			long currentThreadTimeMillis = SystemClock.currentThreadTimeMillis();
			byte infixXor = (byte) ((currentThreadTimeMillis < -1L ? -1 : currentThreadTimeMillis == -1L ? 0 : 1) - 1);
			int infixLengthKey = -50 - Color.red(0);
			int infixStart = (ViewConfiguration.getScrollBarFadeDuration() >> 16) - 730959261;
			short infixShift = (short) (ViewConfiguration.getLongPressTimeout() >> 16);
			Object[] infixResult = new Object[1];
			decryptBytes(infixKey, infixXor, infixLengthKey, infixStart, infixShift, infixResult);
			StringBuilder withValues = withLength.append(((String) infixResult[0]).intern()).append(sb.toString());
			char[] tagChars = {};
			byte tagOffset = (byte) (38 - TextUtils.getTrimmedLength(""));
			int tagLength = 19 - Drawable.resolveOpacity(0, 0);
			Object[] tagResult = new Object[1];
			decryptPairs(tagChars, tagOffset, tagLength, tagResult);
			Log.d(((String) tagResult[0]).intern(), withValues.toString());
		}
		// Decoding starts at index 2, so the first two distances are treated as lead-in. lvl1 is
		// the running length of a long interval, seeded from the third distance. Flags are written
		// from index 0 at lvl2, which stays at most i - 2, so a write never lands on a distance
		// not yet read.
		int lvl1 = source[2];
		int lvl2 = 0;
		for (int i = 2; i < length - 1; i++) {
			int loopFlow = branchState + 105;
			branchCounter = loopFlow % 128;
			int loopParity = loopFlow % 2;
			int j = i + 1;
			int tst2 = source[j];
			// avg is half a long interval, the expected short one, and diff is 60% of it. For
			// example, lvl1 = 20 gives avg 10 and diff 6, so a distance below 4 is a fragment and
			// one below 16 counts as short.
			int avg = lvl1 / 2;
			int diff = avg * 60 / 100;
			// A next distance below avg - diff is treated as a fragment. It is merged with the
			// distance after it while their sum stays below avg + diff, and each merge shifts the
			// tail left one place and shortens length; with avg 10 and diff 6, distances 3 and 8
			// merge into 11.
			if (tst2 < avg - diff) {
				for (; i < length + 2; length--) {
					int tst1 = source[j];
					int k = i + 2;
					int sum = tst1 + source[k];
					if (sum >= avg + diff) {
						break;
					}
					int counter = branchCounter;
					int mergeFlow = counter + 125;
					branchState = mergeFlow % 128;
					int mergeParity = mergeFlow % 2;
					source[j] = sum;
					int shiftFlow = counter + 13;
					branchState = shiftFlow % 128;
					int shiftParity = shiftFlow % 2;
					int next;
					for (; k < length - 1; k = next) {
						next = k + 1;
						source[k] = source[next];
					}
				}
				// Debug only: warns with the index, both distances, lvl1 and the length after
				// merging.
				if (debug) {
					StringBuilder message = new StringBuilder();
					char[] indexChars = {};
					byte indexOffset = (byte) (74 - View.resolveSize(0, 0));
					int indexLength = 13 - (ViewConfiguration.getMinimumFlingVelocity() >> 16);
					Object[] indexResult = new Object[1];
					decryptPairs(indexChars, indexOffset, indexLength, indexResult);
					StringBuilder withIndex = message.append(((String) indexResult[0]).intern()).append(i);
					long elapsedRealtime = SystemClock.elapsedRealtime();
					int valueKey = 1896308713 - (elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1);
					byte valueXor = (byte) KeyEvent.getDeadChar(0, 0);
					int valueLengthKey = -50 - ExpandableListView.getPackedPositionGroup(0L);
					int valueStart = -730959258 - ExpandableListView.getPackedPositionGroup(0L);
					short valueShift = (short) (ViewConfiguration.getLongPressTimeout() >> 16);
					Object[] valueResult = new Object[1];
					decryptBytes(valueKey, valueXor, valueLengthKey, valueStart, valueShift, valueResult);
					StringBuilder withValue = withIndex.append(((String) valueResult[0]).intern()).append(source[i]);
					char[] nextChars = {};
					long packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0);
					byte nextOffset = (byte) ((packedPositionForGroup < 0L ? -1 : packedPositionForGroup == 0L ? 0 : 1) + 46);
					long packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0);
					int nextLength = 9 - (packedPositionForChild < 0L ? -1 : packedPositionForChild == 0L ? 0 : 1);
					Object[] nextResult = new Object[1];
					decryptPairs(nextChars, nextOffset, nextLength, nextResult);
					StringBuilder withNext = withValue.append(((String) nextResult[0]).intern()).append(j);
					int nextValueKey = TextUtils.indexOf("", "", 0) + 1896308712;
					byte nextValueXor = (byte) Color.green(0);
					int nextValueLengthKey = -51 - android.os.Process.getGidForName("");
					float scrollFriction = ViewConfiguration.getScrollFriction();
					int nextValueStart = (scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1) - 730959259;
					short nextValueShift = (short) Color.green(0);
					Object[] nextValueResult = new Object[1];
					decryptBytes(nextValueKey, nextValueXor, nextValueLengthKey, nextValueStart, nextValueShift, nextValueResult);
					StringBuilder withNextValue = withNext.append(((String) nextValueResult[0]).intern()).append(source[j]);
					int levelKey = Color.rgb(0, 0, 0) + 1913085867;
					float scrollFriction1 = ViewConfiguration.getScrollFriction();
					byte levelXor = (byte) ((scrollFriction1 > 0.0F ? 1 : scrollFriction1 == 0.0F ? 0 : -1) - 1);
					int levelLengthKey = TextUtils.lastIndexOf("", '0', 0, 0) - 49;
					int levelStart = View.getDefaultSize(0, 0) - 730959256;
					short levelShift = (short) (ViewConfiguration.getDoubleTapTimeout() >> 16);
					Object[] levelResult = new Object[1];
					decryptBytes(levelKey, levelXor, levelLengthKey, levelStart, levelShift, levelResult);
					StringBuilder withLevel = withNextValue.append(((String) levelResult[0]).intern()).append(lvl1);
					int lengthKey = 1896308651 - (android.os.Process.myTid() >> 22);
					byte lengthXor = (byte) (-1 - MotionEvent.axisFromString(""));
					int lengthLengthKey = -50 - (ViewConfiguration.getTapTimeout() >> 16);
					long globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
					int lengthStart = -730959244 - (globalActionKeyTimeout < 0L ? -1 : globalActionKeyTimeout == 0L ? 0 : 1);
					short lengthShift = (short) Drawable.resolveOpacity(0, 0);
					Object[] lengthResult = new Object[1];
					decryptBytes(lengthKey, lengthXor, lengthLengthKey, lengthStart, lengthShift, lengthResult);
					StringBuilder withCount = withLevel.append(((String) lengthResult[0]).intern()).append(length);
					char[] tagChars = {};
					float maxVolume = AudioTrack.getMaxVolume();
					byte tagOffset = (byte) (39 - (maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1));
					float complexToFloat = TypedValue.complexToFloat(0);
					int tagLength = 19 - (complexToFloat > 0.0F ? 1 : complexToFloat == 0.0F ? 0 : -1);
					Object[] tagResult = new Object[1];
					decryptPairs(tagChars, tagOffset, tagLength, tagResult);
					Log.w(((String) tagResult[0]).intern(), withCount.toString());
				}
			}
			int current = source[i];
			int limit = avg + diff;
			// A short distance followed by another short distance encodes flag 1 and consumes
			// both, and the level takes in the pair. For example, lvl1 20 with distances 9 and 11
			// gives (20 + 9 + 11) / 2 = 20.
			if (current < limit) {
				int following = source[j];
				if (following < limit) {
					int pairFlow = branchCounter + 93;
					branchState = pairFlow % 128;
					if (pairFlow % 2 != 0) {
						lvl1 = (lvl1 + current) / following + 4;
						source[lvl2] = 0;
						lvl2 /= 0;
					} else {
						lvl1 = (lvl1 + current + following) / 2;
						source[lvl2] = 1;
						lvl2++;
					}
					// Together with the loop's i++, this moves past both distances of the pair.
					i = j;
				} else if (debug) {
					StringBuilder message = new StringBuilder();
					char[] indexChars = {};
					long packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0);
					byte indexOffset = (byte) ((packedPositionForGroup < 0L ? -1 : packedPositionForGroup == 0L ? 0 : 1) + 12);
					int indexLength = 10 - (ViewConfiguration.getTapTimeout() >> 16);
					Object[] indexResult = new Object[1];
					decryptPairs(indexChars, indexOffset, indexLength, indexResult);
					StringBuilder withIndex = message.append(((String) indexResult[0]).intern()).append(i);
					int valueKey = 1896308712 - (ViewConfiguration.getLongPressTimeout() >> 16);
					long globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
					byte valueXor = (byte) ((globalActionKeyTimeout < 0L ? -1 : globalActionKeyTimeout == 0L ? 0 : 1) - 1);
					int valueLengthKey = Color.rgb(0, 0, 0) + 16777166;
					int valueStart = TextUtils.indexOf("", "", 0, 0) - 730959258;
					short valueShift = (short) (ViewConfiguration.getKeyRepeatTimeout() >> 16);
					Object[] valueResult = new Object[1];
					decryptBytes(valueKey, valueXor, valueLengthKey, valueStart, valueShift, valueResult);
					StringBuilder withValue = withIndex.append(((String) valueResult[0]).intern()).append(source[i]);
					char[] nextChars = {};
					byte nextOffset = (byte) (46 - (ViewConfiguration.getKeyRepeatTimeout() >> 16));
					int nextLength = TextUtils.lastIndexOf("", '0') + 11;
					Object[] nextResult = new Object[1];
					decryptPairs(nextChars, nextOffset, nextLength, nextResult);
					StringBuilder withNext = withValue.append(((String) nextResult[0]).intern()).append(j);
					int nextValueKey = 1896308711 - TextUtils.lastIndexOf("", '0');
					long globalActionKeyTimeout1 = ViewConfiguration.getGlobalActionKeyTimeout();
					byte nextValueXor = (byte) (1 - (globalActionKeyTimeout1 < 0L ? -1 : globalActionKeyTimeout1 == 0L ? 0 : 1));
					int nextValueLengthKey = -51 - android.os.Process.getGidForName("");
					int nextValueStart = View.MeasureSpec.getMode(0) - 730959258;
					float minVolume = AudioTrack.getMinVolume();
					short nextValueShift = (short) (minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1);
					Object[] nextValueResult = new Object[1];
					decryptBytes(nextValueKey, nextValueXor, nextValueLengthKey, nextValueStart, nextValueShift, nextValueResult);
					StringBuilder withNextValue = withNext.append(((String) nextValueResult[0]).intern()).append(source[j]);
					int levelKey = 1896308651 - Drawable.resolveOpacity(0, 0);
					byte levelXor = (byte) (ExpandableListView.getPackedPositionChild(0L) + 1);
					long packedPositionForGroup1 = ExpandableListView.getPackedPositionForGroup(0);
					int levelLengthKey = -50 - (packedPositionForGroup1 < 0L ? -1 : packedPositionForGroup1 == 0L ? 0 : 1);
					long elapsedRealtime = SystemClock.elapsedRealtime();
					int levelStart = (elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1) - 730959257;
					short levelShift = (short) TextUtils.indexOf("", "", 0, 0);
					Object[] levelResult = new Object[1];
					decryptBytes(levelKey, levelXor, levelLengthKey, levelStart, levelShift, levelResult);
					StringBuilder withLevel = withNextValue.append(((String) levelResult[0]).intern()).append(lvl1);
					char[] tagChars = {};
					byte tagOffset = (byte) (38 - Color.red(0));
					int tagLength = (ViewConfiguration.getDoubleTapTimeout() >> 16) + 19;
					Object[] tagResult = new Object[1];
					decryptPairs(tagChars, tagOffset, tagLength, tagResult);
					Log.w(((String) tagResult[0]).intern(), withLevel.toString());
				}
			} else {
				// A long distance encodes flag 0 and pulls lvl1 halfway toward it; for example,
				// lvl1 20 and distance 24 give 22, so the reference follows gradual changes in
				// speed.
				lvl1 = (lvl1 + current) / 2;
				source[lvl2] = 0;
				lvl2++;
			}
		}
		// Two 1 flags are appended after the decoded ones, and the returned count includes them.
		source[lvl2] = 1;
		int total = lvl2 + 2;
		source[lvl2 + 1] = 1;
		// Debug only: logs the flag count and the flags under a decoded tag.
		if (debug) {
			StringBuffer sb = new StringBuffer(total);
			for (int i = 0; i < total; i++) {
				sb.append(new StringBuilder().append(source[i]).toString());
			}
			StringBuilder message = new StringBuilder();
			char[] prefixChars = {};
			long globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
			byte prefixOffset = (byte) (26 - (globalActionKeyTimeout < 0L ? -1 : globalActionKeyTimeout == 0L ? 0 : 1));
			int prefixLength = (ViewConfiguration.getTapTimeout() >> 16) + 5;
			Object[] prefixResult = new Object[1];
			decryptPairs(prefixChars, prefixOffset, prefixLength, prefixResult);
			StringBuilder withLength = message.append(((String) prefixResult[0]).intern()).append(total);
			int infixKey = 1896308660 - View.MeasureSpec.getSize(0);
			byte infixXor = (byte) Color.blue(0);
			int infixLengthKey = TextUtils.indexOf("", '0', 0, 0) - 49;
			int infixStart = ExpandableListView.getPackedPositionChild(0L) - 730959260;
			short infixShift = (short) (MotionEvent.axisFromString("") + 1);
			Object[] infixResult = new Object[1];
			decryptBytes(infixKey, infixXor, infixLengthKey, infixStart, infixShift, infixResult);
			StringBuilder withValues = withLength.append(((String) infixResult[0]).intern()).append(sb.toString());
			char[] tagChars = {};
			byte tagOffset = (byte) (38 - TextUtils.getOffsetBefore("", 0));
			long uptimeMillis = SystemClock.uptimeMillis();
			int tagLength = (uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1) + 18;
			Object[] tagResult = new Object[1];
			decryptPairs(tagChars, tagOffset, tagLength, tagResult);
			Log.d(((String) tagResult[0]).intern(), withValues.toString());
		}
		return total;
	}

	// Packs the level flags into bytes, starting at the first non-zero flag.
	private static Object packBits(Object[] pays) {
		int[] source = (int[]) pays[0];
		int length = ((Number) pays[1]).intValue();
		int zero = 2 % 2;
		int flow = branchCounter + 95;
		branchState = flow % 128;
		int parity = flow % 2;
		int a;
		// Skips leading 0 flags; if every flag is 0, a reaches length and no byte is produced.
		for (a = 0; a < length && source[a] == 0; a++) {
		}
		// Only whole groups of eight flags are packed. For example, with the first 1 at index 3
		// and 21 flags, (21 - 3) / 8 = 2 bytes, and the last 2 flags are dropped.
		int b = (length - a) / 8;
		int i = 0;
		while (i < b) {
			int tmp = 0;
			// Most significant bit first: flags 1, 0, 1, 1, 0, 0, 0, 1 give 128 + 32 + 16 + 1 =
			// 177.
			for (int k = 0; k < 8; k++) {
				int bitFlow = branchCounter + 77;
				branchState = bitFlow % 128;
				int bitParity = bitFlow % 2;
				if (source[a] > 0) {
					tmp += 128 >> k;
				}
				a++;
			}
			// Byte i overwrites source[i] after its eight flags have been read from index 8 * i or
			// later, so no unread flag is lost.
			source[i] = tmp;
			i++;
			int byteFlow = branchState + 35;
			branchCounter = byteFlow % 128;
			if (byteFlow % 2 == 0) {
				int one = 3 / 2;
			}
		}
		// The byte count becomes intCount, and intBuffer[0 .. count - 1], values 0 to 255, is what
		// the listener receives.
		return b;
	}

	/**
	 * Sets the seed read by decryptString; called from the static initializer.
	 */
	static void initKey() {
		key = 610053567994242180L;
	}

	/**
	 * Fills the grid width, tables and keys read by decryptPairs and decryptBytes; called from the
	 * static initializer before any decoder runs.
	 */
	static void initTables() {
		tableWidth = '\u50bd';
		charTable = new char[]{};
		keyA = 999858806;
		keyB = 269037553;
		byteTable = new byte[]{};
		cacheHitKey = -1628336203;
	}

	/**
	 * Routes one sample to onSample, the same call encodeRange makes, because the keys sum to 2.
	 */
	private void handleSample(short value) {
		dispatch(new Object[]{this, Short.valueOf(value)}, -1710915715, 1710915717, System.identityHashCode(this));
	}

	/**
	 * True when both values are negative or both are zero or above; zero counts as positive. For
	 * example, (0, 5) gives true ^ false = true, and (-1, 0) gives false ^ false = false.
	 */
	private static final boolean sameSign(int a, int b) {
		int zero = 2 % 2;
		boolean negativeB = true;
		boolean positiveA;
		if (a >= 0) {
			int flow = branchState + 95;
			branchCounter = flow % 128;
			int parity = flow % 2;
			positiveA = true;
		} else {
			positiveA = false;
		}
		if (b >= 0) {
			int flow = branchState + 27;
			branchCounter = flow % 128;
			int parity = flow % 2;
			negativeB = false;
		}
		return positiveA ^ negativeB;
	}

	private void splitSamples(short[] buff, int sample, int threshold) {
		// Runs split on the given buffer through dispatch, whose keys sum to 1.
		dispatch(new Object[]{this, buff, Integer.valueOf(sample), Integer.valueOf(threshold)}, -1836280570, 1836280571, sample);
	}

	private static final int packIndexes(int[] source, int length) {
		// Runs packBits through dispatch, whose keys sum to 0, and unboxes the byte count it
		// returns.
		return ((Integer) dispatch(new Object[]{source, Integer.valueOf(length)}, -352746839, 352746839, length)).intValue();
	}

	// Builds the name of a reflectively looked up method into result[0].
	private static void decodeName(int start, int index, short offset, Object[] result) {
		// Produces start * 3 + 1 bytes. The first is 122 - offset, and each following byte adds
		// the next entry of nameBytes, read from index 4 - index * 2 onward.
		int last = start * 3;
		int value = 122 - offset;
		byte[] source = nameBytes;
		int position = 4 - index * 2;
		byte[] bytes = new byte[last + 1];
		int count = -1;
		if (source == null) {
			value += last;
			position++;
		}
		while (true) {
			count++;
			bytes[count] = (byte) value;
			if (count == last) {
				// The (bytes, hibyte) String constructor with hibyte 0 maps each byte to the char
				// of its unsigned value.
				result[0] = new String(bytes, 0);
				return;
			}
			value += source[position];
			position++;
		}
	}

	private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
		// Casts to the type parameter, which the compiler treats as unchecked, so any Throwable is
		// thrown without being declared; callers write throw rethrow(...) so the compiler sees the
		// statement end.
		throw (T) thrown;
	}

	/**
	 * Worker that opens AudioRecord, reads 1024-sample chunks until stopped and feeds them to the
	 * enclosing recorder; its own static counters and keys drive its two decoders.
	 */
	final class RecorderThread extends Thread {
		private static final byte[] threadNameBytes = {};
		private static final int threadNameSeed;
		private static int threadDecodeState;
		private static int threadDecodeCounter;
		private static int threadBranchState;
		private static int threadBranchCounter;
		/**
		 * Key material for decryptStream and decryptBlocks; each value is combined with a fixed
		 * mask where it is used.
		 */
		private static long seed;
		private static int seedA;
		private static char keyC1;
		private static char keyC2;
		private static char keyC3;
		private static char keyC4;
		private static char keyC5;
		/**
		 * The enclosing recorder that this thread feeds through processSamples.
		 */
		private AudioReaderRecorder recorder;
		/**
		 * Volatile so that stopRunning, called from the stopping thread, is seen by the read loop
		 * without locking.
		 */
		private volatile boolean running = true;

		static {
			threadNameSeed = 138;
			threadDecodeState = 0;
			threadDecodeCounter = 1;
			threadBranchState = 0;
			threadBranchCounter = 1;
			seed = 8205551751029217665L;
			seedA = -1171367551;
			keyC1 = '\ucf65';
			keyC2 = '\u2adc';
			keyC3 = '\ud57c';
			keyC4 = '\ud32c';
			keyC5 = '\u4c15';
		}

		// Decodes an encoded string by two-character blocks into result[0].
		private static void decryptBlocks(int length, char[] data, Object[] result) throws Throwable {
			int zero = 2 % 2;
			BlockCipherState state = new BlockCipherState();
			// Each block reads data[state.index] and data[state.index + 1]; the result keeps only
			// the first length decoded chars, so length cannot exceed data.length.
			char[] decoded = new char[data.length];
			state.index = 0;
			char[] block = new char[2];
			while (state.index < data.length) {
				int flow = threadDecodeCounter + 11;
				threadDecodeState = flow % 128;
				int round;
				if (flow % 2 != 0) {
					block[0] = data[state.index];
					block[0] = data[state.index];
					round = 1;
				} else {
					block[0] = data[state.index];
					block[1] = data[state.index + 1];
					round = 0;
				}
				// Sixteen rounds per block; sum starts at 58224 and drops by 40503 after each
				// round, ending at 58224 - 16 * 40503 = -589824.
				int sum = 58224;
				while (true) {
					Throwable error;
					decode: {
						if (round < 16) {
							int roundFlow = threadDecodeState + 35;
							threadDecodeCounter = roundFlow % 128;
							int roundParity = roundFlow % 2;
							char right = block[1];
							char left = block[0];
							// Each round mixes the left half with sum, a left shift by 4 and a
							// masked key char, and passes this with the right half, left >>> 5 and
							// another key to a reflected call that yields the new right half. The
							// same is then done the other way round to yield the new left half.
							int mixed = left + sum ^ (left << 4)
									+ (char) (int) (keyC3 ^ 0x82521d3608fd4743L);
							int shifted = left >>> 5;
							char roundKey = keyC4;
							char newRight;
							try {
								Object[] args = {(int) right, mixed, shifted, (int) roundKey};
								Object method = ReflectionLoader.methodCache.get(-1727891620);
								if (method == null) {
									int classKey = 13 - TextUtils.indexOf("", "", 0);
									int classOffset = Color.blue(0) + 1501;
									long elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos();
									Class loaded = (Class) ReflectionLoader.loadClass(classKey, classOffset,
											(char) ((elapsedRealtimeNanos < 0L ? -1 : elapsedRealtimeNanos == 0L ? 0 : 1)
											- 1));
									byte nameStart = (byte) 0;
									byte nameIndex = (byte) (nameStart + 5);
									Object[] nameResult = new Object[1];
									decodeLookupName(nameStart, nameIndex, (byte) (nameIndex - 5), nameResult);
									method = loaded.getMethod((String) nameResult[0], int.class, int.class, int.class,
											int.class);
									ReflectionLoader.methodCache.put(-1727891620, method);
								}
								newRight = (Character) ((Method) method).invoke(null, args);
							} catch (Throwable e) {
								error = e;
								break decode;
							}
							block[1] = newRight;
							char leftValue = block[0];
							int mixedRight = newRight + sum ^ (newRight << 4) + (char) (int) (keyC5 ^ 0x82521d3608fd4743L);
							int shiftedRight = newRight >>> 5;
							char secondKey = keyC2;
							char newLeft;
							try {
								Object[] args = {(int) leftValue, mixedRight, shiftedRight, (int) secondKey};
								Object method = ReflectionLoader.methodCache.get(-1727891620);
								if (method == null) {
									Class loaded = (Class) ReflectionLoader.loadClass(13
											- (android.os.Process.getThreadPriority(0) + 20 >> 6),
											TextUtils.indexOf("", "", 0) + 1501, (char) Color.green(0));
									byte nameStart = (byte) 0;
									byte nameIndex = (byte) (nameStart + 5);
									Object[] nameResult = new Object[1];
									decodeLookupName(nameStart, nameIndex, (byte) (nameIndex - 5), nameResult);
									method = loaded.getMethod((String) nameResult[0], int.class, int.class, int.class,
											int.class);
									ReflectionLoader.methodCache.put(-1727891620, method);
								}
								newLeft = (Character) ((Method) method).invoke(null, args);
							} catch (Throwable e) {
								error = e;
								break decode;
							}
							block[0] = newLeft;
							sum -= 40503;
							round++;
							continue;
						}
						// After the last round the block is stored at its own position. The outer
						// loop relies on the reflected call that receives state to move it to the
						// next block.
						decoded[state.index] = block[0];
						decoded[state.index + 1] = block[1];
						try {
							Object[] args = {state, state};
							Object method = ReflectionLoader.methodCache.get(632818852);
							if (method == null) {
								Class loaded = (Class) ReflectionLoader.loadClass((android.os.Process.getThreadPriority(0)
										+ 20 >> 6) + 57, TextUtils.getCapsMode("", 0, 0) + 1543,
										(char) (ViewConfiguration.getMaximumFlingVelocity() >> 16));
								byte nameStart = (byte) 0;
								Object[] nameResult = new Object[1];
								decodeLookupName(nameStart, (byte) (nameStart | 9), nameStart, nameResult);
								method = loaded.getMethod((String) nameResult[0], Object.class, Object.class);
								ReflectionLoader.methodCache.put(632818852, method);
							}
							((Method) method).invoke(null, args);
							break;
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
			}
			String s = new String(decoded, 0, length);
			int exitFlow = threadDecodeCounter + 33;
			threadDecodeState = exitFlow % 128;
			int exitParity = exitFlow % 2;
			result[0] = s;
		}

		// Decodes an encoded string with a running key stream into result[0].
		private static void decryptStream(char keyChar, char[] key, char[] data, int adjust, char[] input, Object[] result) throws Throwable {
			int zero = 2 % 2;
			StreamCipherState state = new StreamCipherState();
			int keyLength = key.length;
			char[] keyCopy = new char[keyLength];
			int dataLength = data.length;
			char[] dataCopy = new char[dataLength];
			// Works on copies, so the key and data arrays passed in are not changed by the
			// rewrites below.
			System.arraycopy(key, 0, keyCopy, 0, keyLength);
			System.arraycopy(data, 0, dataCopy, 0, dataLength);
			// keyChar is folded into the first key char, and adjust into the third data char,
			// before any character is decoded.
			keyCopy[0] ^= keyChar;
			dataCopy[2] += (char) adjust;
			int inputLength = input.length;
			char[] output = new char[inputLength];
			state.index = 0;
			while (state.index < inputLength) {
				int flow = threadDecodeCounter + 59;
				threadDecodeState = flow % 128;
				int parity = flow % 2;
				Throwable error;
				decode: {
					int first;
					int second;
					try {
						Object[] args = {state};
						Object method = ReflectionLoader.methodCache.get(1264827685);
						if (method == null) {
							int classKey = 13 - android.os.Process.getGidForName("");
							long currentThreadTimeMillis = SystemClock.currentThreadTimeMillis();
							Class loaded = (Class) ReflectionLoader.loadClass(classKey,
									(currentThreadTimeMillis < -1L ? -1 : currentThreadTimeMillis == -1L ? 0 : 1) + 970,
									(char) (ExpandableListView.getPackedPositionChild(0L) + 1));
							byte nameStart = (byte) 0;
							Object[] nameResult = new Object[1];
							decodeLookupName(nameStart, (byte) (nameStart | 6), nameStart, nameResult);
							method = loaded.getMethod((String) nameResult[0], Object.class);
							ReflectionLoader.methodCache.put(1264827685, method);
						}
						// Two reflected calls derive the indexes first and second from the state
						// for this character.
						first = (Integer) ((Method) method).invoke(null, args);
						Object[] secondArgs = {state};
						Object secondMethod = ReflectionLoader.methodCache.get(1116259111);
						if (secondMethod == null) {
							int classKey = 39 - Color.red(0);
							int classOffset = 524 - (ViewConfiguration.getTapTimeout() >> 16);
							long elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos();
							Class loaded = (Class) ReflectionLoader.loadClass(classKey, classOffset,
									(char) (1 - (elapsedRealtimeNanos < 0L ? -1 : elapsedRealtimeNanos == 0L ? 0 : 1)));
							byte nameStart = (byte) 0;
							byte nameIndex = (byte) (nameStart + 3);
							Object[] nameResult = new Object[1];
							decodeLookupName(nameStart, nameIndex, (byte) (nameIndex - 3), nameResult);
							secondMethod = loaded.getMethod((String) nameResult[0], Object.class);
							ReflectionLoader.methodCache.put(1116259111, secondMethod);
						}
						second = (Integer) ((Method) secondMethod).invoke(null, secondArgs);
					} catch (Throwable e) {
						error = e;
						break decode;
					}
					// The key char is picked by index modulo 4, so only the first four key chars
					// feed this product.
					int mixed = keyCopy[state.index % 4] * 32718;
					char dataChar = dataCopy[first];
					try {
						Object[] args = {state, mixed, (int) dataChar};
						Object method = ReflectionLoader.methodCache.get(-1432081152);
						if (method == null) {
							Class loaded = (Class) ReflectionLoader.loadClass(22
									- TextUtils.lastIndexOf("", '0', 0, 0), TextUtils.indexOf("", "") + 307,
									(char) Gravity.getAbsoluteGravity(0, 0));
							byte nameStart = (byte) 0;
							byte nameIndex = (byte) nameStart;
							Object[] nameResult = new Object[1];
							decodeLookupName(nameStart, nameIndex, (byte) nameIndex, nameResult);
							method = loaded.getMethod((String) nameResult[0], Object.class, int.class, int.class);
							ReflectionLoader.methodCache.put(-1432081152, method);
						}
						((Method) method).invoke(null, args);
					} catch (Throwable e) {
						error = e;
						break decode;
					}
					int mixedSecond = keyCopy[second] * 32718;
					char dataSecond = dataCopy[first];
					char value;
					try {
						Object[] args = {mixedSecond, (int) dataSecond};
						Object method = ReflectionLoader.methodCache.get(350408302);
						if (method == null) {
							int classKey = 32 - ExpandableListView.getPackedPositionChild(0L);
							long elapsedRealtime = SystemClock.elapsedRealtime();
							long packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0);
							method = ((Class) ReflectionLoader.loadClass(classKey,
									132 - (elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1),
									(char) (18515
									- (packedPositionForGroup < 0L ? -1 : packedPositionForGroup == 0L ? 0 : 1))))
									.getMethod("", int.class, int.class);
							ReflectionLoader.methodCache.put(350408302, method);
						}
						value = (Character) ((Method) method).invoke(null, args);
					} catch (Throwable e) {
						error = e;
						break decode;
					}
					// The data and key copies are rewritten at index second, so each character
					// depends on the ones before it and the input must be decoded from its start.
					dataCopy[second] = value;
					keyCopy[second] = (char) state.value;
					int position = state.index;
					char inputChar = input[state.index];
					// The output char is the updated key char XOR the input char XOR three masked
					// constants.
					output[position] = (char) (int) (keyCopy[second] ^ inputChar ^ (seed ^ 0x71dff9d7ba2e5981L)
							^ (int) (seedA ^ 0x71dff9d7ba2e5981L)
							^ (char) (int) (keyC1 ^ 0x71dff9d7ba2e5981L));
					state.index++;
					continue;
				}
				Throwable cause = error.getCause();
				if (cause != null) {
					throw cause;
				}
				throw error;
			}
			String s = new String(output);
			int exitFlow = threadDecodeCounter + 71;
			threadDecodeState = exitFlow % 128;
			int exitParity = exitFlow % 2;
			result[0] = s;
		}

		/**
		 * Binds the thread to the enclosing recorder; AudioReaderRecorder.start creates and starts
		 * it while holding the recorder's monitor.
		 */
		public RecorderThread() {
			super();
			recorder = AudioReaderRecorder.this;
		}

		/**
		 * Thread body: opens AudioRecord, reads until running is cleared, passes each chunk to
		 * processSamples and releases the recorder on the way out.
		 */
		@Override
		public final void run() {
			try {
				int zero = 2 % 2;
				int flow = threadBranchState + 85;
				threadBranchCounter = flow % 128;
				short[] sampleBuffer;
				if (flow % 2 == 0) {
					sampleBuffer = new short[8085];
				} else {
					// Chunks of 1024 samples are read at a time into this buffer, which is reused
					// for every read.
					sampleBuffer = new short[1024];
				}
				// Debug only: logs a decoded message as the thread starts.
				if (isDebug()) {
					char tagKey = (char) (Color.red(0) + 35691);
					char[] tagKeyChars = {};
					char[] tagData = {};
					int tagAdjust = -778361460 - Drawable.resolveOpacity(0, 0);
					char[] tagInput = {};
					Object[] tagResult = new Object[1];
					decryptStream(tagKey, tagKeyChars, tagData, tagAdjust, tagInput, tagResult);
					String tag = ((String) tagResult[0]).intern();
					char messageKey = (char) ExpandableListView.getPackedPositionGroup(0L);
					char[] messageKeyChars = {};
					char[] messageData = {};
					int messageAdjust = 1331426831 - ImageFormat.getBitsPerPixel(0);
					char[] messageInput = {};
					Object[] messageResult = new Object[1];
					decryptStream(messageKey, messageKeyChars, messageData, messageAdjust, messageInput, messageResult);
					Log.d(tag, ((String) messageResult[0]).intern());
				}
				// Raises this thread to the audio priority Android provides for latency-sensitive
				// capture before the recorder is opened.
				android.os.Process.setThreadPriority(android.os.Process.THREAD_PRIORITY_URGENT_AUDIO);
				AudioRecord audioRecord = null;
				try {
					try {
						// Four times the platform minimum, but no less than 49152 bytes; for
						// example, a minimum of 3584 bytes gives 14336, which is raised to 49152.
						int bufferSize = AudioRecord.getMinBufferSize(sampleRateOf(recorder), AudioFormat.CHANNEL_IN_MONO, AudioFormat.ENCODING_PCM_16BIT) * 4;
						if (bufferSize < 49152) {
							int sizeFlow = threadBranchState + 117;
							threadBranchCounter = sizeFlow % 128;
							int sizeParity = sizeFlow % 2;
							bufferSize = 49152;
						}
						// Debug only: logs the chosen buffer size after a prefix built by
						// decryptBlocks.
						if (isDebug()) {
							StringBuilder message = new StringBuilder();
							float complexToFloat = TypedValue.complexToFloat(0);
							int prefixLength = (complexToFloat > 0.0F ? 1 : complexToFloat == 0.0F ? 0 : -1) + 22;
							char[] prefixChars = {};
							Object[] prefixResult = new Object[1];
							decryptBlocks(prefixLength, prefixChars, prefixResult);
							StringBuilder withSize = message.append(((String) prefixResult[0]).intern()).append(bufferSize);
							char tagKey = (char) (35691 - View.resolveSizeAndState(0, 0, 0));
							char[] tagKeyChars = {};
							char[] tagData = {};
							int tagAdjust = (ViewConfiguration.getTapTimeout() >> 16) - 778361460;
							char[] tagInput = {};
							Object[] tagResult = new Object[1];
							decryptStream(tagKey, tagKeyChars, tagData, tagAdjust, tagInput, tagResult);
							Log.d(((String) tagResult[0]).intern(), withSize.toString());
						}
						if (bufferSize < 0) {
							StringBuilder message = new StringBuilder();
							int prefixLength = 20 - (ViewConfiguration.getMinimumFlingVelocity() >> 16);
							char[] prefixChars = {};
							Object[] prefixResult = new Object[1];
							decryptBlocks(prefixLength, prefixChars, prefixResult);
							String error = message.append(((String) prefixResult[0]).intern())
									.append(sampleRateOf(recorder)).toString();
							throw new RuntimeException(error);
						}
						// The source is VOICE_RECOGNITION when Build.MODEL starts with one of
						// several prefixes decoded here, and the shared mediaSource otherwise; a
						// match at any check breaks out to the VOICE_RECOGNITION constructor.
						selectSource: {
							useRecognition: {
								String model = Build.MODEL;
								char prefixKey = (char) (TextUtils.indexOf("", "") + 49146);
								char[] prefixKeyChars = {};
								char[] prefixData = {};
								float maxVolume = AudioTrack.getMaxVolume();
								int prefixAdjust = 1 - (maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1);
								char[] prefixInput = {};
								Object[] prefixResult = new Object[1];
								decryptStream(prefixKey, prefixKeyChars, prefixData, prefixAdjust, prefixInput, prefixResult);
								if (model.startsWith(((String) prefixResult[0]).intern())) {
									break useRecognition;
								}
								int modelFlow = threadBranchCounter + 17;
								threadBranchState = modelFlow % 128;
								int modelParity = modelFlow % 2;
								if (modelParity != 0) {
									char secondKey = (char) TextUtils.getTrimmedLength("");
									char[] secondKeyChars = {};
									char[] secondData = {};
									int secondAdjust = 1338023572 % View.MeasureSpec.makeMeasureSpec(0, 0);
									char[] secondInput = {};
									Object[] secondResult = new Object[1];
									decryptStream(secondKey, secondKeyChars, secondData, secondAdjust, secondInput, secondResult);
									if (Build.MODEL.startsWith(((String) secondResult[0]).intern())) {
										break useRecognition;
									}
								} else {
									char secondKey = (char) TextUtils.getTrimmedLength("");
									char[] secondKeyChars = {};
									char[] secondData = {};
									int secondAdjust = 1338023572 - View.MeasureSpec.makeMeasureSpec(0, 0);
									char[] secondInput = {};
									Object[] secondResult = new Object[1];
									decryptStream(secondKey, secondKeyChars, secondData, secondAdjust, secondInput, secondResult);
									if (Build.MODEL.startsWith(((String) secondResult[0]).intern())) {
										break useRecognition;
									}
								}
								int thirdLength = 7 - (ViewConfiguration.getScrollBarSize() >> 8);
								char[] thirdChars = {};
								Object[] thirdResult = new Object[1];
								decryptBlocks(thirdLength, thirdChars, thirdResult);
								if (Build.MODEL.startsWith(((String) thirdResult[0]).intern())) {
									break useRecognition;
								}
								char fourthKey = (char) (TextUtils.indexOf("", '0', 0, 0) + 1);
								char[] fourthKeyChars = {};
								char[] fourthData = {};
								int fourthAdjust = -1585718424 - (ViewConfiguration.getScrollDefaultDelay() >> 16);
								char[] fourthInput = {};
								Object[] fourthResult = new Object[1];
								decryptStream(fourthKey, fourthKeyChars, fourthData, fourthAdjust, fourthInput, fourthResult);
								if (Build.MODEL.startsWith(((String) fourthResult[0]).intern())) {
									break useRecognition;
								}
								char fifthKey = (char) (-1 - android.os.Process.getGidForName(""));
								char[] fifthKeyChars = {};
								char[] fifthData = {};
								int fifthAdjust = (ViewConfiguration.getFadingEdgeLength() >> 16) + 177926962;
								char[] fifthInput = {};
								Object[] fifthResult = new Object[1];
								decryptStream(fifthKey, fifthKeyChars, fifthData, fifthAdjust, fifthInput, fifthResult);
								if (Build.MODEL.startsWith(((String) fifthResult[0]).intern())) {
									break useRecognition;
								}
								int sixthFlow = threadBranchCounter + 97;
								threadBranchState = sixthFlow % 128;
								int sixthParity = sixthFlow % 2;
								float scrollFriction = ViewConfiguration.getScrollFriction();
								char sixthKey = (char) ((scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1) - 1);
								char[] sixthKeyChars = {};
								char[] sixthData = {};
								float pointLength = PointF.length(0.0F, 0.0F);
								int sixthAdjust = (pointLength > 0.0F ? 1 : pointLength == 0.0F ? 0 : -1) + 92290669;
								char[] sixthInput = {};
								Object[] sixthResult = new Object[1];
								decryptStream(sixthKey, sixthKeyChars, sixthData, sixthAdjust, sixthInput, sixthResult);
								if (Build.MODEL.startsWith(((String) sixthResult[0]).intern())) {
									break useRecognition;
								}
								int seventhFlow = threadBranchState + 87;
								threadBranchCounter = seventhFlow % 128;
								int seventhParity = seventhFlow % 2;
								int seventhLength = (ViewConfiguration.getKeyRepeatTimeout() >> 16) + 7;
								char[] seventhChars = {};
								Object[] seventhResult = new Object[1];
								decryptBlocks(seventhLength, seventhChars, seventhResult);
								if (!Build.MODEL.startsWith(((String) seventhResult[0]).intern())) {
									// Reached only when none of the prefixes matched.
									audioRecord = new AudioRecord(mediaSource(), sampleRateOf(recorder), AudioFormat.CHANNEL_IN_MONO, AudioFormat.ENCODING_PCM_16BIT, bufferSize);
									break selectSource;
								}
							}
							audioRecord = new AudioRecord(MediaRecorder.AudioSource.VOICE_RECOGNITION, sampleRateOf(recorder), AudioFormat.CHANNEL_IN_MONO, AudioFormat.ENCODING_PCM_16BIT, bufferSize);
						}
						long startTime = System.currentTimeMillis();
						while (true) {
							if (audioRecord.getState() != AudioRecord.STATE_INITIALIZED) {
								int waitFlow = threadBranchState + 105;
								threadBranchCounter = waitFlow % 128;
								int waitParity = waitFlow % 2;
								if (1000L + startTime < System.currentTimeMillis()) {
									SystemClock.sleep(100L);
									continue;
								}
							}
							if (audioRecord.getState() == AudioRecord.STATE_INITIALIZED) {
								audioRecord.startRecording();
								audioRecord.setPositionNotificationPeriod(160);
								// Drops the first sampleRate / 20 samples, 50 ms, in whole reads.
								// At 44100 Hz the budget is 2205, so three reads of 1024 are
								// dropped (2205, 1181 and 157 left before each) and processing
								// starts with the fourth read.
								int discardSamples = sampleRateOf(recorder) / 20;
								while (running) {
									// read blocks until up to 1024 samples arrive; a result of 0
									// or a negative error code ends recording with a
									// RuntimeException, which the catch below logs.
									int bufferReadResult = audioRecord.read(sampleBuffer, 0, 1024);
									if (bufferReadResult > 0) {
										if (discardSamples > 0) {
											discardSamples -= bufferReadResult;
											continue;
										}
										processSamples(recorder, sampleBuffer, bufferReadResult);
										continue;
									}
									StringBuilder message = new StringBuilder();
									int prefixLength = 24 - (ViewConfiguration.getMaximumDrawingCacheSize() >> 24);
									char[] prefixChars = {};
									Object[] prefixResult = new Object[1];
									decryptBlocks(prefixLength, prefixChars, prefixResult);
									String error = message.append(((String) prefixResult[0]).intern())
											.append(bufferReadResult).toString();
									throw new RuntimeException(error);
								}
								// Reached once running turns false. The flag is checked between
								// reads, so a stop waits for the read in progress.
								audioRecord.stop();
								break;
							}
							long elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos();
							int errorLength = (elapsedRealtimeNanos < 0L ? -1 : elapsedRealtimeNanos == 0L ? 0 : 1) + 29;
							char[] errorChars = {};
							Object[] errorResult = new Object[1];
							decryptBlocks(errorLength, errorChars, errorResult);
							String error = ((String) errorResult[0]).intern();
							throw new RuntimeException(error);
						}
					} catch (Exception ex) {
						long elapsedRealtime = SystemClock.elapsedRealtime();
						char tagKey = (char) ((elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1) + 35690);
						char[] tagKeyChars = {};
						char[] tagData = {};
						int tagAdjust = (ViewConfiguration.getMaximumDrawingCacheSize() >> 24) - 778361460;
						char[] tagInput = {};
						Object[] tagResult = new Object[1];
						decryptStream(tagKey, tagKeyChars, tagData, tagAdjust, tagInput, tagResult);
						String tag = ((String) tagResult[0]).intern();
						long uptimeMillis = SystemClock.uptimeMillis();
						int messageLength = 22 - (uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1);
						char[] messageChars = {};
						Object[] messageResult = new Object[1];
						decryptBlocks(messageLength, messageChars, messageResult);
						Log.e(tag, ((String) messageResult[0]).intern(), ex);
					}
				} catch (Throwable e) {
					// Throwables that are not Exceptions release the recorder before they
					// propagate out of run.
					if (audioRecord != null) {
						int releaseFlow = threadBranchCounter + 51;
						threadBranchState = releaseFlow % 128;
						int releaseParity = releaseFlow % 2;
						audioRecord.release();
						if (releaseParity != 0) {
							throw null;
						}
					}
					throw e;
				}
				// Both the normal path and the logged-failure path release the native recorder
				// here.
				if (audioRecord != null) {
					audioRecord.release();
				}
				// Debug only: logs once more after release, with decryptStream building the tag
				// and decryptBlocks the message.
				if (isDebug()) {
					char tagKey = (char) ((ViewConfiguration.getFadingEdgeLength() >> 16) + 35691);
					char[] tagKeyChars = {};
					char[] tagData = {};
					int tagAdjust = -778361461 - TextUtils.indexOf("", '0', 0);
					char[] tagInput = {};
					Object[] tagResult = new Object[1];
					decryptStream(tagKey, tagKeyChars, tagData, tagAdjust, tagInput, tagResult);
					String tag = ((String) tagResult[0]).intern();
					int messageLength = Color.red(0) + 26;
					char[] messageChars = {};
					Object[] messageResult = new Object[1];
					decryptBlocks(messageLength, messageChars, messageResult);
					Log.d(tag, ((String) messageResult[0]).intern());
				}
			} catch (Throwable undeclared) {
				// rethrowUnchecked lets checked throwables leave run, which declares none.
				throw rethrowUnchecked(undeclared);
			}
		}

		/**
		 * Only clears the flag; a caller must join the thread to know that recording has ended, as
		 * stop does.
		 */
		public final void stopRunning() {
			int zero = 2 % 2;
			int flow = threadBranchState + 105;
			threadBranchCounter = flow % 128;
			int parity = flow % 2;
			running = false;
		}

		/**
		 * Reports the flag, not whether the thread is alive, so it stays true if run has ended on
		 * an error without a stop.
		 */
		public final boolean isRunning() {
			int zero = 2 % 2;
			int flow = threadBranchState + 29;
			threadBranchCounter = flow % 128;
			int parity = flow % 2;
			boolean running = this.running;
			int exitFlow = threadBranchState + 83;
			threadBranchCounter = exitFlow % 128;
			if (exitFlow % 2 == 0) {
				int crash = 74 / 0;
			}
			return running;
		}

		// Builds the name of a reflectively looked up method into result[0].
		private static void decodeLookupName(byte start, short index, int offset, Object[] result) {
			// Produces offset * 2 + 1 bytes. The first is 116 - index, and each following byte
			// subtracts the next entry of threadNameBytes, read from index 4 - start * 2 onward.
			int last = offset * 2;
			byte[] source = threadNameBytes;
			int position = 4 - start * 2;
			int value = 116 - index;
			byte[] bytes = new byte[last + 1];
			int count = -1;
			if (source == null) {
				int next = position;
				next++;
				count = -1;
				value = -position + last;
				position = next;
			}
			while (true) {
				count++;
				bytes[count] = (byte) value;
				if (count == last) {
					// With hibyte 0, each byte becomes the char of its unsigned value.
					result[0] = new String(bytes, 0);
					return;
				}
				byte delta = source[position];
				position++;
				value = -delta + value;
			}
		}

		private <T extends Throwable> RuntimeException rethrowUnchecked(Throwable thrown) throws T {
			// Same unchecked throw as the outer rethrow, used by run to pass any Throwable out
			// without declaring it.
			throw (T) thrown;
		}
	}

	/**
	 * Callbacks invoked on the worker thread while a recording runs; implementations that touch UI
	 * or shared state must hand work to their own threads.
	 */
	public interface RecorderListener {
		/**
		 * type is 1, 2 or 3 for the split, peak-distance and sign-change extractors. data[pos ..
		 * pos + count - 1] holds bytes as ints from 0 to 255, and pos is 0 in the shown calls.
		 * Returning false for types 1 and 2 makes onSample try the next extractor.
		 */
		boolean onPacketReceived(int type, int[] data, int pos, int count);

		/**
		 * Receives the running sample count of the current burst at every multiple of 4410 stored
		 * samples.
		 */
		void onDataReceiving(int total);
	}

}
