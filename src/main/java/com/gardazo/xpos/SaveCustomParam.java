/*
 * Reads and writes data blocks on a card terminal reached through Vpos, and reports results
 * through QPOSService callbacks. Custom-parameter segments follow a fixed order of commands: a
 * segment header (0x16/0x90), then chunked block writes (0x16/0xA0, up to 256 bytes each) or reads
 * (0x16/0xA1, up to 128 bytes each), then a segment-type command (0x16/0x91). Certificates use
 * command group 0x11, with sub-code 0xA1 to write and 0xA2 to read, and a leading slot byte from
 * 01 to 04. The instance field configString is shared state: each read or sendParams rewrites it,
 * so a caller must copy it before the next read. The static counters are rewritten mod 128 by most
 * methods.
 */
package com.gardazo.xpos;

import android.graphics.Color;
import android.graphics.PointF;
import android.os.SystemClock;
import android.telephony.cdma.CdmaCellLocation;
import android.text.AndroidCharacter;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;

import com.gardazo.xpos.bean.emvCofig.EmvApp2;
import com.gardazo.xpos.bean.emvCofig.EmvCapk;
import com.gardazo.xpos.bean.emvCofig.inter.EmvData;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Iterator;

import support.DecoderState;
import support.ReflectionCache;

public class SaveCustomParam {
    /**
     * Bytes sent per write command in writeConfigBlock and writeCertificateData. The chunk length
     * travels as two bytes, so this must stay at 65535 or less.
     */
    private static final int WRITE_CHUNK_SIZE = 256;
    /**
     * Bytes requested per read command in readSegment. A 300-byte read goes out as 128, 128 and
     * then 44.
     */
    private static final int READ_CHUNK_SIZE = 128;
    /**
     * Chooses the first part of the header and type payloads. WRITE always emits "01", while READ
     * uses a string built by decodeString.
     */
    enum operationLogo {
        READ,
        WRITE
    }

	/**
	 * Segment selector for the header and type commands. CAPK, CUSTOM1 and CUSTOM2 append "01",
	 * "02" and "03", while EMV_APP appends a string built by decodeString.
	 */
	protected static enum CustomParam {
        CUSTOM_PARAM_SEG_CUSTOM1,
		CUSTOM_PARAM_SEG_CUSTOM2,
		CUSTOM_PARAM_SEG_EMV_APP,
		CUSTOM_PARAM_SEG_EMV_CAPK
	}

	/**
	 * Certificate slot: DEVICE_CERT, SERVER_SIGNING_CERT, SERCER_ENCRYPT_CERT and
	 * CertificatesChain are sent as "01", "02", "03" and "04" in both readCertificateData and
	 * writeCertificateData.
	 */
	protected static enum CertificatesType {
		DEVICE_CERT,
		SERVER_SIGNING_CERT,
		SERCER_ENCRYPT_CERT,
		CertificatesChain
	}

	/**
	 * Size returned by the device in reply to the last segment header. readCustomParam uses it as
	 * the read length for the two EMV segments.
	 */
	private int configSize = 0;
	/**
	 * Hex text of the latest read. readCertificateData, readSegment and sendParams all reset it
	 * before filling it.
	 */
	private String configString = "";
	/**
	 * Records the operation passed to the most recent sendSegmentHeader or sendSegmentType call.
	 */
	private operationLogo operation = operationLogo.READ;
	/**
	 * Checks every CommandResult through checkResult and receives every result callback.
	 */
	private QPOSService posService;
	/**
	 * Static tables and keys read only by decodeString and decodeName. The encoded text is never
	 * stored in plain form in this class.
	 */
	private static final byte[] encodedStrings = {};
	private static final int encodedKeyOffset = 84;
	private static short[] encodedShorts;
	private static int callCounter = 0;
	private static int sequenceIndex = 1;
	private static int counterA = 0;
	private static int counterB = 1;
	private static int keyA = 1475122890;
	private static int keyB = 269037485;
	private static byte[] encodedBytes = {85, 36};
	private static int keyC = 984722096;

	/**
	 * Builds a string into result[0]. It first obtains a length from a method loaded by
	 * reflection, then walks an encoded table backwards. Each character is the previous character
	 * plus ((entry + shift) ^ mask), so the output is a running sum. Any failure inside is
	 * rethrown unchecked.
	 */
	private static void decodeString
			(short shift, int headerSize, int customSize, byte mask, int offset, Object[] result) {
		// The outer try routes every Throwable, checked ones included, through rethrow so that it
		// leaves with its original type.
		try {
			int i = 2 % 2;
			DecoderState state = new DecoderState();
			StringBuilder builder = new StringBuilder();
			int lengthKey = SaveCustomParam.keyB;
			Throwable failure;
			decode: {
				int length;
				try {
					Object[] args = new Object[2];
					args[1] = lengthKey;
					args[0] = headerSize;
					// The reflected Method is resolved once and cached under this integer key.
					// Later calls, including the other branches below that use the same key, reuse
					// it.
					Object method = ReflectionCache.cache.get(-1932739849);
					if (method == null) {
						float complexToFraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
						Class type = (Class) ReflectionCache.loadClass(4
								- (complexToFraction > 0.0F ? 1 : complexToFraction == 0.0F ? 0 : -1),
								1636 - View.MeasureSpec.getMode(0), (char) (30707 - TextUtils.getOffsetAfter("", 0)));
						byte first = (byte) (encodedStrings[0] - 1);
						byte second = (byte) (first - 2);
						Object[] name = new Object[1];
						decodeName(first, second, (byte) second, name);
						method = type.getMethod((String) name[0], int.class, int.class);
						ReflectionCache.cache.put(-1932739849, method);
					}
					// Static invocation with (headerSize, keyB). The integer it returns is the
					// character count, and -1 selects the byte-table path below.
					length = (Integer) ((Method) method).invoke(null, args);
				} catch (Throwable e) {
					failure = e;
					break decode;
				}
				int useBytes;
				// A length of -1 sets useBytes to 1. That value also moves the starting position
				// up by one when the walk begins.
				if (length == -1) {
					useBytes = 1;
				} else {
					useBytes = 0;
				}
				if (useBytes != 0) {
					byte[] bytes = SaveCustomParam.encodedBytes;
					if (bytes != null) {
						int counter = callCounter + 75;
						sequenceIndex = counter % 128;
						int parity = counter % 2;
						int count = bytes.length;
						byte[] converted = new byte[count];
						for (int index = 0; index < count; index++) {
							byte value = bytes[index];
							byte convertedValue;
							try {
								Object[] args = {(int) value};
								Object method = ReflectionCache.cache.get(-553899606);
								if (method == null) {
									int classSeed = TextUtils.lastIndexOf("", '0', 0, 0) + 21;
									int nameSeed = 1303 - View.combineMeasuredStates(0, 0);
									float pointLength = PointF.length(0.0F, 0.0F);
									Class type = (Class) ReflectionCache.loadClass(classSeed, nameSeed,
											(char) ((pointLength > 0.0F ? 1 : pointLength == 0.0F ? 0 : -1) + 50760));
									byte first = (byte) 0;
									byte second = (byte) first;
									Object[] name = new Object[1];
									decodeName(first, second, (byte) second, name);
									method = type.getMethod((String) name[0], int.class);
									ReflectionCache.cache.put(-553899606, method);
								}
								convertedValue = (Byte) ((Method) method).invoke(null, args);
							} catch (Throwable e) {
								failure = e;
								break decode;
							}
							converted[index] = convertedValue;
						}
						bytes = converted;
					}
					// On the byte-table path, the length is replaced by a value derived from one
					// table entry chosen by another reflected call made with (offset, keyA).
					if (bytes != null) {
						int counter = callCounter + 105;
						sequenceIndex = counter % 128;
						int shifted;
						if (counter % 2 == 0) {
							byte[] table = SaveCustomParam.encodedBytes;
							int tableKey = SaveCustomParam.keyA;
							int tableIndex;
							try {
								Object[] args = new Object[2];
								args[1] = tableKey;
								args[0] = offset;
								Object method = ReflectionCache.cache.get(-1932739849);
								if (method == null) {
									Class type = (Class) ReflectionCache.loadClass((ViewConfiguration.getScrollDefaultDelay()
											>> 16) + 4, 1636 - TextUtils.getOffsetBefore("", 0),
											(char) (Color.argb(0, 0, 0, 0) + 30707));
									byte first = (byte) (encodedStrings[0] - 1);
									byte second = (byte) (first - 2);
									Object[] name = new Object[1];
									decodeName(first, second, (byte) second, name);
									method = type.getMethod((String) name[0], int.class, int.class);
									ReflectionCache.cache.put(-1932739849, method);
								}
								tableIndex = (Integer) ((Method) method).invoke(null, args);
							} catch (Throwable e) {
								failure = e;
								break decode;
							}
							shifted = (byte) (int) (table[tableIndex] ^ 0x38ded71b10092fc0L)
									<< (int) (SaveCustomParam.keyB | 0x38ded71b10092fc0L);
						} else {
							byte[] table = SaveCustomParam.encodedBytes;
							int tableKey = SaveCustomParam.keyA;
							int tableIndex;
							try {
								Object[] args = new Object[2];
								args[1] = tableKey;
								args[0] = offset;
								Object method = ReflectionCache.cache.get(-1932739849);
								if (method == null) {
									int classSeed = View.resolveSizeAndState(0, 0, 0) + 4;
									int nameSeed = 1636 - (ViewConfiguration.getMaximumDrawingCacheSize() >> 24);
									double degrees = CdmaCellLocation.convertQuartSecToDecDegrees(0);
									Class type = (Class) ReflectionCache.loadClass(classSeed, nameSeed,
											(char) ((degrees > 0.0 ? 1 : degrees == 0.0 ? 0 : -1) + 30707));
									byte first = (byte) (encodedStrings[0] - 1);
									byte second = (byte) (first - 2);
									Object[] name = new Object[1];
									decodeName(first, second, (byte) second, name);
									method = type.getMethod((String) name[0], int.class, int.class);
									ReflectionCache.cache.put(-1932739849, method);
								}
								tableIndex = (Integer) ((Method) method).invoke(null, args);
							} catch (Throwable e) {
								failure = e;
								break decode;
							}
							shifted = (byte) (int) (table[tableIndex] ^ 0x38ded71b10092fc0L)
									+ (int) (SaveCustomParam.keyB ^ 0x38ded71b10092fc0L);
						}
						length = (byte) shifted;
					} else {
						// When no byte table is present, the length is taken from encodedShorts at
						// a position derived from offset and keyA.
						length = (short) ((short) (int) (encodedShorts[offset
								+ (int) (SaveCustomParam.keyA ^ 0x38ded71b10092fc0L)] ^ 0x38ded71b10092fc0L)
								+ (int) (SaveCustomParam.keyB ^ 0x38ded71b10092fc0L));
					}
				}

				// A length of zero or less skips decoding entirely, and result[0] becomes the
				// empty string.
				if (length > 0) {
					// The walk starts at the end of this run and moves downward, one entry per
					// character.
					state.position = offset + length - 2
							+ (int) (SaveCustomParam.keyA ^ 0x38ded71b10092fc0L) + useBytes;
					int stateKey = keyC;
					Object appended;
					try {
						Object[] args = new Object[4];
						args[3] = builder;
						args[2] = stateKey;
						args[1] = customSize;
						args[0] = state;
						Object method = ReflectionCache.cache.get(1461278001);
						if (method == null) {
							double degrees = CdmaCellLocation.convertQuartSecToDecDegrees(0);
							Class type = (Class) ReflectionCache.loadClass(4
									- (degrees > 0.0 ? 1 : degrees == 0.0 ? 0 : -1),
									AndroidCharacter.getMirror('0') + 941,
									(char) (android.os.Process.getThreadPriority(0) + 20 >> 6));
							byte first = (byte) 1;
							byte second = (byte) (first - 1);
							Object[] name = new Object[1];
							decodeName(first, second, (byte) second, name);
							method = type.getMethod((String) name[0], Object.class, int.class, int.class,
									Object.class);
							ReflectionCache.cache.put(1461278001, method);
						}
						// The reflected call receives the state and the builder. Its return value
						// is used as the builder that receives the first character.
						appended = ((Method) method).invoke(null, args);
					} catch (Throwable e) {
						failure = e;
						break decode;
					}
					((StringBuilder) appended).append(state.current);
					state.previous = state.current;
					byte[] bytes = SaveCustomParam.encodedBytes;
					if (bytes != null) {
						int counter = callCounter + 63;
						sequenceIndex = counter % 128;
						int parity = counter % 2;
						int count = bytes.length;
						byte[] converted = new byte[count];
						int index = 0;
						while (index < count) {
							int step = callCounter + 67;
							sequenceIndex = step % 128;
							if (step % 2 == 0) {
								converted[index] = (byte) (int) (bytes[index] * 4097949222186856384L);
								continue;
							}
							converted[index] = (byte) (int) (bytes[index] ^ 0x38ded71b10092fc0L);
							index++;
						}
						bytes = converted;
					}
					int hasBytes = bytes != null ? 1 : 0;

					// The remaining length minus one characters are each built from one table
					// entry read at state.position, which then moves down by one, and added to the
					// previous character.
					for (state.index = 1; state.index < length; ++state.index) {
						int counter = sequenceIndex + 5;
						int next = counter % 128;
						callCounter = next;
						int parity = counter % 2;
						if (hasBytes != 0) {
							next += 125;
							sequenceIndex = next % 128;
							int nextParity = next % 2;
							byte value = (byte) (int) (SaveCustomParam.encodedBytes[state.position--]
									^ 0x38ded71b10092fc0L);
							state.current = (char) (state.previous + ((byte) (value + shift) ^ mask));
						} else {
							short value = (short) (int) (encodedShorts[state.position--] ^ 0x38ded71b10092fc0L);
							state.current = (char) (state.previous + ((short) (value + shift) ^ mask));
						}
						builder.append(state.current);
						state.previous = state.current;
					}
				}

				result[0] = builder.toString();
				return;
			}
			// The labelled block breaks here when a reflected call fails. If the exception has a
			// cause, such as the cause of an InvocationTargetException, that cause is thrown
			// instead of the wrapper.
			Throwable cause = failure.getCause();
			if (cause != null) {
				throw cause;
			}
			throw failure;
		} catch (Throwable thrown) {
			throw rethrow(thrown);
		}
	}

	/**
	 * Reads the device certificate and then the certificate chain, and reports both through
	 * onReturnDeviceSigningCertResult. A failed read, or a reply shorter than four hex characters,
	 * reports (null, null) instead.
	 */
	protected void getDeviceSigningCert(Vpos vpos) {
		int i = 2 % 2;
		int counter = counterA + 65;
		counterB = counter % 128;
		int parity = counter % 2;

		if (!readCertificateData(vpos, CertificatesType.DEVICE_CERT, 0)) {
			posService.onReturnDeviceSigningCertResult(null, null);
			int next = counterB + 125;
			counterA = next % 128;
			if (next % 2 != 0) {
				throw null;
			}
			return;
		}

		if (configString.length() < 4) {
			posService.onReturnDeviceSigningCertResult(null, null);
			int next = counterA + 57;
			counterB = next % 128;
			if (next % 2 == 0) {
				((Object) null).hashCode();
				throw null;
			}
			return;
		}

		// The first four hex characters (two bytes) hold the length prefix that storeDeviceCert
		// writes, and they are dropped. The copy must be taken here because the chain read below
		// overwrites configString.
		String deviceCert = configString.substring(4);

		if (!readCertificateData(vpos, CertificatesType.CertificatesChain, 0) || configString.length() < 4) {
			posService.onReturnDeviceSigningCertResult(null, null);
			return;
		}
		String certificatesChain = configString.substring(4);
		posService.onReturnDeviceSigningCertResult(deviceCert, certificatesChain);
	}

	/**
	 * Returns the server signing certificate without its four-character length prefix. It returns
	 * null if the read fails or the reply is too short to hold the prefix.
	 */
	protected String getServerSigningCert(Vpos vpos) {
		int i = 2 % 2;
		int counter = counterB + 99;
		counterA = counter % 128;
		int parity = counter % 2;

		if (!readCertificateData(vpos, CertificatesType.SERVER_SIGNING_CERT, 0)) {
			return null;
		}
		if (configString.length() < 4) {
			int next = counterA + 43;
			counterB = next % 128;
			if (next % 2 == 0) {
				throw null;
			}
			return null;
		}
		String serverSigningCert = configString.substring(4);
		int next = counterA + 29;
		counterB = next % 128;
		if (next % 2 == 0) {
			throw null;
		}
		return serverSigningCert;
	}

	/**
	 * Reads the server signing certificate and then the server encryption certificate, and passes
	 * both to onReturnServerCertResult. Any failed read or too-short reply reports (null, null).
	 */
	protected void getServerCert(Vpos vpos) {
		int i = 2 % 2;
		if (!readCertificateData(vpos, CertificatesType.SERVER_SIGNING_CERT, 0)) {
			int counter = counterA + 63;
			counterB = counter % 128;
			if (counter % 2 == 0) {
				posService.onReturnServerCertResult(null, null);
				int trap = 19 / 0;
			} else {
				posService.onReturnServerCertResult(null, null);
			}
			int next = counterA + 63;
			counterB = next % 128;
			int parity = next % 2;
			return;
		}

		if (configString.length() < 4) {
			posService.onReturnServerCertResult(null, null);
			return;
		}

		// Must be kept before the second read, because readCertificateData clears configString at
		// its start.
		String substring1 = configString.substring(4);
		if (readCertificateData(vpos, CertificatesType.SERCER_ENCRYPT_CERT, 0)) {
			if (configString.length() < 4) {
				posService.onReturnServerCertResult(null, null);
				return;
			}
			String substring2 = configString.substring(4);
			posService.onReturnServerCertResult(substring1, substring2);
			return;
		}
		int counter = counterB + 13;
		counterA = counter % 128;
		if (counter % 2 != 0) {
			posService.onReturnServerCertResult(null, null);
			int trap = 42 / 0;
			return;
		}
		posService.onReturnServerCertResult(null, null);
	}

	/**
	 * Sends up to 64 bytes of hex-encoded parameters with command 0x40/0xF1. On success it stores
	 * the returned data in configString and returns true. Null or empty input reports
	 * INPUT_INVALID, and a decoded length of 0 or over 64 reports INPUT_OUT_OF_RANGE; both return
	 * false.
	 */
	protected Boolean sendParams(Vpos vpos, String string, int timeout) {
		int i = 2 % 2;
		// Cleared first so that every false return leaves configString empty.
		configString = "";
		if (string != null) {
			int counter = counterB + 81;
			counterA = counter % 128;
			if (counter % 2 != 0) {
				TextUtils.isEmpty(string);
				throw null;
			}
			if (!TextUtils.isEmpty(string)) {
				byte[] paramBytes = HexUtil.hexToByteArray(string);
				int length = paramBytes.length;
				if (length <= 64) {
					int next = counterA + 31;
					counterB = next % 128;
					int parity = next % 2;
					if (length != 0) {
						// The frame is a 0x01 tag, one length byte, and then the data. For
						// example, "A1B2" becomes 01 02 A1 B2. The 64-byte limit keeps the length
						// inside a single byte.
						byte[] byteArray = new byte[length + 2];
						byteArray[0] = 1;
						byteArray[1] = (byte) length;
						System.arraycopy(paramBytes, 0, byteArray, 2, length);
						String data = HexUtil.byteArray2Hex(byteArray);
						LogUtils.debug(new StringBuilder().append("paras::").append(data).toString());
						vpos.sendCommand(new Command(64, 241, timeout, byteArray));
						CommandResult receive = vpos.receiveCommandWaitResult2(timeout);
						if (this.posService.checkResult(receive)){
							if (receive.getResult() == 0) {
								// the first two bytes hold the length of the data that follows
								byte[] lengthBytes = receive.getBytes(0, 2);
								int dataLength = HexUtil.byteArrayToInt(lengthBytes);
								byte[] resultData = receive.getBytes(2, dataLength);
								configString = HexUtil.byteArray2Hex(resultData);
								return true;
							} else {
								int failCounter = counterB + 25;
								counterA = failCounter % 128;
								int failParity = failCounter % 2;
								// A reply that passes checkResult but has a nonzero result code
								// also reports a null envelope to the service before the method
								// returns false.
								posService.onReturnAnalyseDigEnvelop(null);
							}
						} else {
							return false;
						}

					} else {
						posService.onError(QPOSService.Error.INPUT_OUT_OF_RANGE);
					}
				} else {
					posService.onError(QPOSService.Error.INPUT_OUT_OF_RANGE);
				}
			} else {
				posService.onError(QPOSService.Error.INPUT_INVALID);
			}
		} else {
			posService.onError(QPOSService.Error.INPUT_INVALID);
		}
		return false;
	}

	/**
	 * Sends the text as hex, prefixed by its byte count (hex length / 2), with command 0x11/0xA3,
	 * and reports the reply as hex through onReturnDeviceCSRResult. A nonzero result code reports
	 * "", and a reply that fails checkResult reports nothing.
	 */
	protected void getDeviceCsr(Vpos vpos, String string, int timeout) {
		int i = 2 % 2;
		String hexString = HexUtil.stringToHex(string);
		String concat = HexUtil.byteArray2Hex(HexUtil.lengthToBytes(hexString.length() / 2)).concat(hexString);
		vpos.sendCommand(new Command(17, 163, timeout, HexUtil.hexToByteArray(concat)));
		CommandResult receive = vpos.receiveCommandWaitResult2(timeout);
		if (!this.posService.checkResult(receive)) {
			int counter = counterB + 125;
			counterA = counter % 128;
			int parity = counter % 2;
			return;
		}
		String csr = "";
		if (receive.getResult() == 0) {
			int counter = counterB + 123;
			counterA = counter % 128;
			int parity = counter % 2;
			csr = HexUtil.byteArray2Hex(receive.getBytes(0, receive.length()));
		}

		this.posService.onReturnDeviceCSRResult(csr);
	}

	/**
	 * Writes the device certificate and then the chain. Each is hex text prefixed with its byte
	 * count, which is the length that getDeviceSigningCert later strips. The chain is not written
	 * if the first write fails, and the callback reports true only when both writes succeed.
	 */
	protected void storeDeviceCert(Vpos vpos, String string, String string2) {
		int i = 2 % 2;
		if (!writeCertificateData(vpos, CertificatesType.DEVICE_CERT, 0, HexUtil.byteArray2Hex(HexUtil.lengthToBytes(string.length() / 2)).concat(string))) {
			this.posService.onReturnStoreCertificatesResult(false);
		} else if (writeCertificateData(vpos, CertificatesType.CertificatesChain, 0, HexUtil.byteArray2Hex(HexUtil.lengthToBytes(string2.length() / 2)).concat(string2))) {
			this.posService.onReturnStoreCertificatesResult(true);
			int counter = counterA + 101;
			counterB = counter % 128;
			int parity = counter % 2;
		} else {
			this.posService.onReturnStoreCertificatesResult(false);
			int counter = counterA + 29;
			counterB = counter % 128;
			if (counter % 2 == 0) {
				throw null;
			}
		}
	}

	/**
	 * Writes the server signing, server encryption and chain certificates in that order, each with
	 * a byte-count prefix. It stops at the first failed write and reports false; true is reported
	 * only after all three succeed.
	 */
	protected void storeCertificates(Vpos vpos, String string, String string2, String string3) {
		int i = 2 % 2;
		if (!writeCertificateData(vpos, CertificatesType.SERVER_SIGNING_CERT, 0, HexUtil.byteArray2Hex(HexUtil.lengthToBytes(string.length() / 2)).concat(string))) {
			int counter = counterB + 87;
			counterA = counter % 128;
			int parity = counter % 2;
			this.posService.onReturnStoreCertificatesResult(false);
		} else if (!writeCertificateData(vpos, CertificatesType.SERCER_ENCRYPT_CERT, 0, HexUtil.byteArray2Hex(HexUtil.lengthToBytes(string2.length() / 2)).concat(string2))) {
			int counter = counterB + 83;
			counterA = counter % 128;
			int parity = counter % 2;
			this.posService.onReturnStoreCertificatesResult(false);
		} else if (!writeCertificateData(vpos, CertificatesType.CertificatesChain, 0, HexUtil.byteArray2Hex(HexUtil.lengthToBytes(string3.length() / 2)).concat(string3))) {
			int counter = counterA + 29;
			counterB = counter % 128;
			int parity = counter % 2;
			this.posService.onReturnStoreCertificatesResult(false);
		} else {
			this.posService.onReturnStoreCertificatesResult(true);
		}
	}

	/**
	 * Sends parameters through sendParams with a timeout of 10, then reads the device certificate
	 * and the chain. On success it reports the sendParams reply with both certificates; on any
	 * failure it reports three empty strings.
	 */
	protected void getSignatureAndCertificates(Vpos vpos, String string) {
		int i = 2 % 2;
		int counter = counterA + 59;
		counterB = counter % 128;
		int parity = counter % 2;
		if (!sendParams(vpos, string, 10)) {
			this.posService.onReturnSignatureAndCertificatesResult("", "", "");
			int next = counterA + 105;
			counterB = next % 128;
			if (next % 2 == 0) {
				throw null;
			}
			return;
		}
		// The reply from sendParams is saved here because the certificate reads below reset
		// configString.
		String s = this.configString;
		if (readCertificateData(vpos, CertificatesType.DEVICE_CERT, 0)) {
			String substring = this.configString.substring(4);
			if (readCertificateData(vpos, CertificatesType.CertificatesChain, 0)) {
				String substring2 = this.configString.substring(4);
				this.posService.onReturnSignatureAndCertificatesResult(s, substring, substring2);
				int next = counterA + 113;
				counterB = next % 128;
				int nextParity = next % 2;
				return;
			}
			int next = counterA + 63;
			counterB = next % 128;
			if (next % 2 == 0) {
				this.posService.onReturnSignatureAndCertificatesResult("", "", "");
				((Object) null).hashCode();
				throw null;
			}
		}
		this.posService.onReturnSignatureAndCertificatesResult("", "", "");
	}


	/**
	 * Writes configContent, as hex, in chunks starting at the given offset using command
	 * 0x16/0xA0. Each payload holds a 4-byte big-endian offset, a 2-byte chunk length and the
	 * chunk bytes. For example, 600 bytes from offset 0 go out as 256 bytes at 0, 256 at 256 and
	 * 88 at 512. Empty content sends nothing and returns true.
	 */
	boolean writeConfigBlock(Vpos vpos, operationLogo readOrWrite, CustomParam param, int offset, String configContent) {
		int i = 2 % 2;
		int length = configContent.length() / 2;
		LogUtils.info(new StringBuilder().append("offset: ").append(offset).append(", size: ").append(length).toString());
		byte[] contentBytes = HexUtil.hexToByteArray(configContent);
		int dataIndex = 0;

		while (length > 0) {
			// The offset is appended one byte at a time, most significant byte first. The lower
			// three bytes are masked to 0..255.
			String dataOffset = HexUtil.byteArray2Hex(HexUtil.intToByteArray(offset >> 24));
			dataOffset = new StringBuilder().append(dataOffset).append(HexUtil.byteArray2Hex(HexUtil.intToByteArray((offset >> 16) & 255))).toString();
			dataOffset = new StringBuilder().append(dataOffset).append(HexUtil.byteArray2Hex(HexUtil.intToByteArray((offset >> 8) & 255))).toString();
			dataOffset = new StringBuilder().append(dataOffset).append(HexUtil.byteArray2Hex(HexUtil.intToByteArray(offset & 255))).toString();

			int writeChunkSize = WRITE_CHUNK_SIZE;

			if (length <= WRITE_CHUNK_SIZE) {
				int counter = counterA + 19;
				counterB = counter % 128;
				int parity = counter % 2;
				writeChunkSize = length;
			}

			dataOffset = new StringBuilder().append(dataOffset).append(HexUtil.byteArray2Hex(HexUtil.intToByteArray((writeChunkSize >> 8) & 255))).toString();
			dataOffset = new StringBuilder().append(dataOffset).append(HexUtil.byteArray2Hex(HexUtil.intToByteArray(writeChunkSize & 255))).toString();

			byte[] chunkData = new byte[writeChunkSize];
			System.arraycopy(contentBytes, dataIndex, chunkData, 0, writeChunkSize);
			dataOffset = new StringBuilder().append(dataOffset).append(HexUtil.byteArray2Hex(chunkData)).toString();

			vpos.sendCommand(new Command(22, 160, 10, HexUtil.hexToByteArray(dataOffset)));
			CommandResult receiveCommandWaitResult2 = vpos.receiveCommandWaitResult2(10);

			// The first chunk that fails checkResult ends the write with false. Chunks sent before
			// it are not undone.
			if (!this.posService.checkResult(receiveCommandWaitResult2)) {
				int counter = counterB + 27;
				counterA = counter % 128;
				int parity = counter % 2;
				return false;
			}

			length -= writeChunkSize;
			offset += writeChunkSize;
			dataIndex += writeChunkSize;
		}

		return true;
	}


	/**
	 * Sends a segment header with command 0x16/0x90. The payload is the operation part, the
	 * segment code, segmentSize as 4 big-endian bytes, and a final "10". The reply bytes are
	 * converted to an int and stored in configSize, which readCustomParam relies on for EMV
	 * segments.
	 */
	boolean sendSegmentHeader(Vpos vpos, operationLogo logo, CustomParam customParam, int segmentSize) {
		int i = 2 % 2;
		this.operation = logo;
		String segmentHeader;
		if (logo == operationLogo.READ) {
			int counter = counterA + 29;
			counterB = counter % 128;
			int parity = counter % 2;
			short shift = (short) TextUtils.getTrimmedLength("");
			int headerSeed = View.combineMeasuredStates(0, 0) - 110;
			long elapsedRealtime = SystemClock.elapsedRealtime();
			int stateSeed = (elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1) - 716735809;
			float pointLength = PointF.length(0.0F, 0.0F);
			byte mask = (byte) ((pointLength > 0.0F ? 1 : pointLength == 0.0F ? 0 : -1) - 28);
			int offset = -1206237450 - (ViewConfiguration.getWindowTouchSlop() >> 8);
			Object[] decoded = new Object[1];
			decodeString(shift, headerSeed, stateSeed, mask, offset, decoded);
			segmentHeader = ((String) decoded[0]).intern();
		} else {
			segmentHeader = "01";
		}

		// Only EMV_APP builds its segment code with decodeString; the other three segments use
		// fixed codes.
		if (customParam == CustomParam.CUSTOM_PARAM_SEG_EMV_APP) {
			StringBuilder builder = new StringBuilder();
			builder.append(segmentHeader);
			short shift = (short) (ViewConfiguration.getKeyRepeatTimeout() >> 16);
			float complexToFraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
			int headerSeed = (complexToFraction > 0.0F ? 1 : complexToFraction == 0.0F ? 0 : -1) - 110;
			long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
			int stateSeed = (zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1) - 716735809;
			float complexToFraction1 = TypedValue.complexToFraction(0, 0.0F, 0.0F);
			byte mask = (byte) (-28 - (complexToFraction1 > 0.0F ? 1 : complexToFraction1 == 0.0F ? 0 : -1));
			int offset = -1206237450 - KeyEvent.keyCodeFromString("");
			Object[] decoded = new Object[1];
			decodeString(shift, headerSeed, stateSeed, mask, offset, decoded);
			builder.append(((String) decoded[0]).intern());
			int counter = counterA + 69;
			counterB = counter % 128;
			int parity = counter % 2;
			segmentHeader = builder.toString();
		} else if (customParam == CustomParam.CUSTOM_PARAM_SEG_EMV_CAPK) {
			segmentHeader = new StringBuilder().append(segmentHeader).append("01").toString();
		} else if (customParam == CustomParam.CUSTOM_PARAM_SEG_CUSTOM1) {
			segmentHeader = new StringBuilder().append(segmentHeader).append("02").toString();
		} else if (customParam == CustomParam.CUSTOM_PARAM_SEG_CUSTOM2) {
			segmentHeader = new StringBuilder().append(segmentHeader).append("03").toString();
		}

		segmentHeader = new StringBuilder().append(segmentHeader).append(HexUtil.byteArray2Hex(HexUtil.intToByteArray(segmentSize >> 24))).toString();
		segmentHeader = new StringBuilder().append(segmentHeader).append(HexUtil.byteArray2Hex(HexUtil.intToByteArray((segmentSize >> 16) & 255))).toString();
		segmentHeader = new StringBuilder().append(segmentHeader).append(HexUtil.byteArray2Hex(HexUtil.intToByteArray((segmentSize >> 8) & 255))).toString();
		segmentHeader = new StringBuilder().append(segmentHeader).append(HexUtil.byteArray2Hex(HexUtil.intToByteArray(segmentSize & 255))).toString();
		segmentHeader = new StringBuilder().append(segmentHeader).append("10").toString();

		vpos.sendCommand(new Command(0x16, 0x90, 10, HexUtil.hexToByteArray(segmentHeader)));
		CommandResult receiveCommandWaitResult2 = vpos.receiveCommandWaitResult2(10);
		if (!this.posService.checkResult(receiveCommandWaitResult2)) {
			int counter = counterA + 93;
			counterB = counter % 128;
			int parity = counter % 2;
			return false;
		} else {
			byte[] byteArray = receiveCommandWaitResult2.getBytes(0, receiveCommandWaitResult2.length());
			LogUtils.info(new StringBuilder().append("save custom param: ").append(HexUtil.byteArray2Hex(byteArray)).toString());
			this.configSize = HexUtil.byteArrayToInt(byteArray);
			LogUtils.info(new StringBuilder().append("config size: ").append(this.configSize).toString());
			return true;
		}
	}

	/**
	 * Sends the operation part and the segment code with command 0x16/0x91. It returns whatever
	 * checkResult says about the reply. The write and read sequences both end with this call.
	 */
	boolean sendSegmentType(Vpos vpos, operationLogo logo, CustomParam customParam) {
		int i = 2 % 2;
		int counter = counterB + 67;
		counterA = counter % 128;
		int parity = counter % 2;
		this.operation = logo;
		if (parity != 0) {
			operationLogo readLogo = operationLogo.READ;
			((Object) null).hashCode();
			throw null;
		}

		String segmentType;
		if (logo == operationLogo.READ) {
			StringBuilder builder = new StringBuilder();
			float complexToFloat = TypedValue.complexToFloat(0);
			short shift = (short) (complexToFloat > 0.0F ? 1 : complexToFloat == 0.0F ? 0 : -1);
			long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
			int headerSeed = -109 - (elapsedCpuTime < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1);
			int stateSeed = -716735808 - KeyEvent.keyCodeFromString("");
			byte mask = (byte) (-28 - (ViewConfiguration.getDoubleTapTimeout() >> 16));
			int offset = -1206237450 - KeyEvent.getDeadChar(0, 0);
			Object[] decoded = new Object[1];
			decodeString(shift, headerSeed, stateSeed, mask, offset, decoded);
			builder.append(((String) decoded[0]).intern());
			int next = counterA + 23;
			counterB = next % 128;
			int nextParity = next % 2;
			segmentType = builder.toString();
		} else {
			segmentType = "01";
		}

		if (customParam == CustomParam.CUSTOM_PARAM_SEG_EMV_APP) {
			short shift = (short) (ViewConfiguration.getJumpTapTimeout() >> 16);
			long uptimeMillis = SystemClock.uptimeMillis();
			int headerSeed = -109 - (uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1);
			int stateSeed = -716735808 - TextUtils.indexOf("", "", 0);
			byte mask = (byte) (-28 - TextUtils.getTrimmedLength(""));
			int offset = -1206237450 - Color.blue(0);
			Object[] decoded = new Object[1];
			decodeString(shift, headerSeed, stateSeed, mask, offset, decoded);
			segmentType = new StringBuilder().append(segmentType).append(((String) decoded[0]).intern()).toString();
		} else if (customParam == CustomParam.CUSTOM_PARAM_SEG_EMV_CAPK) {
			segmentType = new StringBuilder().append(segmentType).append("01").toString();
		} else if (customParam == CustomParam.CUSTOM_PARAM_SEG_CUSTOM1) {
			segmentType = new StringBuilder().append(segmentType).append("02").toString();
		} else if (customParam == CustomParam.CUSTOM_PARAM_SEG_CUSTOM2) {
			int next = counterB + 17;
			counterA = next % 128;
			int nextParity = next % 2;
			segmentType = new StringBuilder().append(segmentType).append("03").toString();
		}

		vpos.sendCommand(new Command(0x16, 0x91, 10, HexUtil.hexToByteArray(segmentType)));
		CommandResult receiveCommandWaitResult2 = vpos.receiveCommandWaitResult2(10);
		return (this.posService.checkResult(receiveCommandWaitResult2)) ? true : false;
	}

	/**
	 * Runs the write sequence: a header declaring the byte count of configContent, then the
	 * chunked block writes from offset, then the type command. It stops with false at the first
	 * step that fails.
	 */
	protected boolean writeCustomParam(Vpos vpos, CustomParam customParam, int offset, String configContent) {
		int i = 2 % 2;
		int counter = counterA + 45;
		counterB = counter % 128;
		int parity = counter % 2;
		int byteLength = configContent.length() / 2;
		operationLogo logo = operationLogo.WRITE;

		if (!sendSegmentHeader(vpos, logo, customParam, byteLength)) {
			return false;
		}
		if (!writeConfigBlock(vpos, logo, customParam, offset, configContent)) {
			int next = counterA + 61;
			counterB = next % 128;
			int nextParity = next % 2;
			return false;
		}
		if (!sendSegmentType(vpos, logo, customParam)) {
			int current = counterB;
			int next = current + 43;
			counterA = next % 128;
			int nextParity = next % 2;
			int last = current + 103;
			counterA = last % 128;
			int lastParity = last % 2;
			return false;
		}

		return true;
	}

	/**
	 * Runs the read sequence: a header, then chunked reads, then the type command. On success it
	 * reports configString through onReturnCustomConfigResult. Any failure returns false without
	 * that callback.
	 */
	protected boolean readCustomParam(Vpos vpos, CustomParam customParam, int offset, int dataSize) {
		int i = 2 % 2;
		int counter = counterB + 11;
		counterA = counter % 128;
		int parity = counter % 2;
		this.configSize = 0;
		operationLogo logo;
		boolean sendSegmentHeaderResult;

		if (parity != 0) {
			logo = operationLogo.READ;
			sendSegmentHeaderResult = sendSegmentHeader(vpos, logo, customParam, dataSize);
			if (!sendSegmentHeaderResult) {
				int next = counterB + 117;
				counterA = next % 128;
				int nextParity = next % 2;
				return sendSegmentHeaderResult;
			}
		} else {
			logo = operationLogo.READ;
			sendSegmentHeaderResult = sendSegmentHeader(vpos, logo, customParam, dataSize);
			if (!sendSegmentHeaderResult) {
				int next = counterB + 117;
				counterA = next % 128;
				int nextParity = next % 2;
				return sendSegmentHeaderResult;
			}
		}

		// EMV segments are read for the length the device returned in the header reply
		// (configSize). Other segments are read for the caller's dataSize.
		boolean readSegmentResult = readSegment(vpos, logo, customParam, offset,
				(customParam == CustomParam.CUSTOM_PARAM_SEG_EMV_CAPK || customParam == CustomParam.CUSTOM_PARAM_SEG_EMV_APP)
						? this.configSize : dataSize);

		if (!readSegmentResult) {
			int next = counterB + 75;
			counterA = next % 128;
			int nextParity = next % 2;
			return readSegmentResult;
		}

		boolean sendSegmentTypeResult = sendSegmentType(vpos, logo, customParam);
		if (!sendSegmentTypeResult) {
			int next = counterB + 115;
			counterA = next % 128;
			if (next % 2 != 0) {
				((Object) null).hashCode();
				throw null;
			}
			return sendSegmentTypeResult;
		} else {
			posService.onReturnCustomConfigResult(sendSegmentTypeResult, configString);
			return sendSegmentTypeResult;
		}
	}
	/**
	 * Every result check and callback goes through the service given here.
	 */
	protected SaveCustomParam(QPOSService qPOSService) {
		this.posService = qPOSService;
	}
	/**
	 * Sends only a header and the type command for a write, which declares a segment's size
	 * without sending data. A failure throws an Exception with "init size failed" through rethrow
	 * rather than returning false.
	 */
	boolean writeSegmentSize(Vpos vpos, int segmentSize, CustomParam customParam) {
		int i = 2 % 2;
		boolean sendSegmentHeaderResult = sendSegmentHeader(vpos, operationLogo.WRITE, customParam, segmentSize);

		if (!sendSegmentHeaderResult) {
			throw rethrow(new Exception("init size failed"));
		}

		boolean sendSegmentTypeResult = sendSegmentType(vpos, operationLogo.WRITE, customParam);

		if (sendSegmentTypeResult) {
			int counter = counterA + 39;
			counterB = counter % 128;
			int parity = counter % 2;
			return true;
		} else {
			int counter = counterA + 69;
			counterB = counter % 128;
			int parity = counter % 2;
			if (parity == 0) {
				// writing into an empty array fails with ArrayIndexOutOfBoundsException
				Object[] args = new Object[0];
				args[0] = "init size failed";
			}
			throw rethrow(new Exception("init size failed"));
		}
	}

	/**
	 * Counts EmvApp2 and EmvCapk entries and ignores any other EmvData type. It turns the counts
	 * into byte sizes and declares the EMV application and CAPK segment sizes, or throws an
	 * Exception through rethrow when the total exceeds the limit for the mode.
	 */
	public void writeEmvConfig(Vpos vpos, ArrayList<EmvData> emvDataList, int isDebug) {
		int i = 2 % 2;

		Iterator<EmvData> iterator = emvDataList.iterator();
		int aidByteCount = 0;
		int capkByteCount = 0;

		while (iterator.hasNext()) {
			int counter = counterB + 21;
			counterA = counter % 128;
			int parity = counter % 2;

			EmvData emvData = iterator.next();

			if (emvData instanceof EmvApp2) {
				++aidByteCount;
			} else if (emvData instanceof EmvCapk) {
				int next = counterA + 61;
				counterB = next % 128;
				int nextParity = next % 2;
				++capkByteCount;
			}
		}

		final int ENV_Debug = 1;
		int aidByteCount2 = 0;
		int capkByteCount2 = 0;

		if (isDebug == ENV_Debug) {
			// With isDebug equal to 1, each entry takes 384 bytes and the limit is 24576. For
			// example, 30 applications and 34 keys give 64 × 384 = 24576, which passes, while one
			// more entry fails.
			aidByteCount2 = aidByteCount * 384;
			capkByteCount2 = capkByteCount * 384;
			LogUtils.debug(new StringBuilder()
					.append("aidByteCount: ")
					.append(aidByteCount)
					.append("capkByteCount")
					.append(capkByteCount)
					.toString());
			if (aidByteCount2 + capkByteCount2 <= 24576) {
				int counter = counterB + 19;
				counterA = counter % 128;
				if (counter % 2 != 0) {
					throw null;
				}
				writeSegmentSize(vpos, aidByteCount2, CustomParam.CUSTOM_PARAM_SEG_EMV_APP);
				writeSegmentSize(vpos, capkByteCount2, CustomParam.CUSTOM_PARAM_SEG_EMV_CAPK);
			} else {
				throw rethrow(new Exception("The xml file size is too large"));
			}
		} else {
			// Otherwise an application takes 670 bytes and a key takes 288 bytes, with a limit of
			// 32768. For example, 10 applications and 20 keys give 6700 + 5760 = 12460, which
			// passes.
			aidByteCount2 = aidByteCount * 670;
			capkByteCount2 = capkByteCount * 288;
			LogUtils.debug(new StringBuilder()
					.append("aidByteCount: ")
					.append(aidByteCount)
					.append("capkByteCount")
					.append(capkByteCount)
					.toString());
			if (aidByteCount2 + capkByteCount2 <= 32768) {
				int counter = counterB + 85;
				counterA = counter % 128;
				int parity = counter % 2;
				writeSegmentSize(vpos, aidByteCount2, CustomParam.CUSTOM_PARAM_SEG_EMV_APP);
				writeSegmentSize(vpos, capkByteCount2, CustomParam.CUSTOM_PARAM_SEG_EMV_CAPK);
			} else {
				int counter = counterB + 89;
				counterA = counter % 128;
				int parity = counter % 2;
				throw rethrow(new Exception("The xml file size is too large"));
			}
		}
	}

	/**
	 * Reads dataSize bytes from offset in chunks with command 0x16/0xA1. Each request holds a
	 * 4-byte big-endian offset and a 2-byte length. The replies are concatenated as hex into
	 * configString.
	 */
	private boolean readSegment(Vpos vpos, operationLogo logo, CustomParam customParam, int offset, int dataSize) {
		int i = 2 % 2;
		LogUtils.info("start read custom param");
		LogUtils.info(new StringBuilder().append("offset: ").append(offset).append(", size: ").append(dataSize).toString());

		String readData = "";
		while (true) {
			// configString is updated at the top of every pass, so after the final chunk it holds
			// all data received. If a chunk fails, it holds only the chunks before that one.
			configString = readData;
			if (dataSize <= 0) {
				break;
			}
			String offsetHex = HexUtil.byteArray2Hex(HexUtil.intToByteArray(offset >> 24));
			offsetHex = new StringBuilder().append(offsetHex).append(HexUtil.byteArray2Hex(HexUtil.intToByteArray((offset >> 16) & 255))).toString();
			offsetHex = new StringBuilder().append(offsetHex).append(HexUtil.byteArray2Hex(HexUtil.intToByteArray((offset >> 8) & 255))).toString();
			offsetHex = new StringBuilder().append(offsetHex).append(HexUtil.byteArray2Hex(HexUtil.intToByteArray(offset & 255))).toString();

			int readChunkSize = READ_CHUNK_SIZE;
			if (dataSize <= READ_CHUNK_SIZE) {
				int counter = counterA + 51;
				counterB = counter % 128;
				if (counter % 2 == 0) {
					((Object) null).hashCode();
					throw null;
				}
				readChunkSize = dataSize;
			}

			offsetHex = new StringBuilder().append(offsetHex).append(HexUtil.byteArray2Hex(HexUtil.intToByteArray((readChunkSize >> 8) & 255))).toString();
			offsetHex = new StringBuilder().append(offsetHex).append(HexUtil.byteArray2Hex(HexUtil.intToByteArray(readChunkSize & 255))).toString();

			vpos.sendCommand(new Command(0x16, 0xA1, 10, HexUtil.hexToByteArray(offsetHex)));
			CommandResult response = vpos.receiveCommandWaitResult2(10);

			if (!this.posService.checkResult(response)) {
				return false;
			}

			// The offset advances by the requested chunk size, not by the number of bytes the
			// device actually returned.
			dataSize -= readChunkSize;
			offset += readChunkSize;
			String receivedData = HexUtil.byteArray2Hex(response.getBytes(0, response.length()));
			readData = new StringBuilder().append(configString).append(receivedData).toString();

			int counter = counterA + 67;
			counterB = counter % 128;
			int parity = counter % 2;
		}

		int counter = counterA + 47;
		counterB = counter % 128;
		int parity = counter % 2;
		return true;
	}

	/**
	 * Writes certificate hex text in chunks of at most 256 bytes with command 0x11/0xA1. Each
	 * payload is the slot code, a 2-byte offset (only the low 16 bits are kept), a 2-byte chunk
	 * length and the data. It returns false at the first rejected chunk.
	 */
	private boolean writeCertificateData(Vpos vpos, CertificatesType certificatesType, int offset, String configContent) {
		int i = 2 % 2;
		int remainingLength = configContent.length() / 2;

		LogUtils.info(new StringBuilder().append("offset: ").append(offset).append(", size: ").append(remainingLength).toString());
		byte[] byteArray = HexUtil.hexToByteArray(configContent);

		int countIndex = 0;

		while (remainingLength > 0) {
			String hexCommand;
			if (certificatesType == CertificatesType.DEVICE_CERT) {
				hexCommand = "01";
			} else if (certificatesType == CertificatesType.SERVER_SIGNING_CERT) {
				hexCommand = "02";
				int counter = counterA + 89;
				counterB = counter % 128;
				int parity = counter % 2;
			} else if (certificatesType == CertificatesType.SERCER_ENCRYPT_CERT) {
				int counter = counterB + 123;
				counterA = counter % 128;
				if (counter % 2 != 0) {
					((Object) null).hashCode();
					throw null;
				}
				hexCommand = "03";
			} else {
				hexCommand = "04";
			}

			hexCommand += HexUtil.byteArray2Hex(HexUtil.intToByteArray((offset >> 8) & 0xFF));
			hexCommand += HexUtil.byteArray2Hex(HexUtil.intToByteArray(offset & 0xFF));

			int writeChunkSize = WRITE_CHUNK_SIZE;

			if (remainingLength <= WRITE_CHUNK_SIZE) {
				writeChunkSize = remainingLength;
			}

			hexCommand += HexUtil.byteArray2Hex(HexUtil.intToByteArray((writeChunkSize >> 8) & 0xFF));
			hexCommand += HexUtil.byteArray2Hex(HexUtil.intToByteArray(writeChunkSize & 0xFF));

			byte[] chunkData = new byte[writeChunkSize];
			System.arraycopy(byteArray, countIndex, chunkData, 0, writeChunkSize);
			hexCommand += HexUtil.byteArray2Hex(chunkData);

			vpos.sendCommand(new Command(0x11, 0xA1, 10, HexUtil.hexToByteArray(hexCommand)));
			CommandResult response = vpos.receiveCommandWaitResult2(10);

			if (!this.posService.checkResult(response)) {
				return false;
			}

			remainingLength -= writeChunkSize;
			offset += writeChunkSize;
			countIndex += writeChunkSize;
		}

		return true;
	}


	/**
	 * Reads a certificate with command 0x11/0xA2, starting at offset and appending each reply's
	 * bytes as hex to configString. Result code 0 marks the last piece, which is appended before
	 * the loop stops. Code 1 returns false at once, and any other code appends the piece and
	 * requests more.
	 */
	private boolean readCertificateData(Vpos vpos, CertificatesType certificatesType,
										int offset) {
		int i = 2 % 2;
		configString = "";
		Boolean shouldContinue = Boolean.TRUE;
			while (shouldContinue) {
				String hexCommand;
				if (certificatesType == CertificatesType.DEVICE_CERT) {
					hexCommand = "01";
				} else if (certificatesType == CertificatesType.SERVER_SIGNING_CERT) {
					int counter = counterA + 63;
					counterB = counter % 128;
					if (counter % 2 == 0) {
						int trap = 97 / 0;
					}
					hexCommand = "02";
				} else {
					hexCommand = (certificatesType == CertificatesType.SERCER_ENCRYPT_CERT) ? "03" : "04";
				}

				hexCommand += HexUtil.byteArray2Hex(HexUtil.intToByteArray((offset >> 8) & 0xFF));
				hexCommand += HexUtil.byteArray2Hex(HexUtil.intToByteArray(offset & 0xFF));

				vpos.sendCommand(new Command(0x11, 0xA2, 10, HexUtil.hexToByteArray(hexCommand)));
				CommandResult receiveCommandWaitResult2 = vpos.receiveCommandWaitResult2(10);

				if (!this.posService.checkResult(receiveCommandWaitResult2)) {
					int counter = counterA + 95;
					counterB = counter % 128;
					int parity = counter % 2;
					return false;
				}
				if (receiveCommandWaitResult2.getResult() == 0) {
					shouldContinue = Boolean.FALSE;
				} else if (receiveCommandWaitResult2.getResult() == 1) {
					return false;
				}

				String hexResponse = HexUtil.byteArray2Hex(receiveCommandWaitResult2.getBytes(0, receiveCommandWaitResult2.length()));
				configString += hexResponse;
				// The next request starts where this reply's data ends, so the piece sizes are set
				// by the device.
				offset += receiveCommandWaitResult2.length();
			}

		LogUtils.logLong("configString2: ", configString, 1000);
		return true;
	}

	/**
	 * Builds a string of lengthHalf × 2 + 1 characters. The first character comes from 106 -
	 * start, and each later one adds the next encodedStrings entry, starting at offsetQuarter × 4
	 * + 4. The String(byte[], int) constructor gives each byte a zero high byte.
	 */
	private static void decodeName(int start, short lengthHalf, short offsetQuarter, Object[] result) {
		int last = lengthHalf * 2;
		byte[] table = encodedStrings;
		int value = 106 - start;
		int position = offsetQuarter * 4 + 4;
		byte[] chars = new byte[last + 1];
		int index;
		if (table == null) {
			value += position;
			position++;
			index = 0;
		} else {
			index = 0;
		}
		while (true) {
			chars[index] = (byte) value;
			if (index == last) {
				result[0] = new String(chars, 0);
				return;
			}
			index++;
			value += table[position];
			position++;
		}
	}

	// throws any Throwable without declaring it
	@SuppressWarnings("unchecked")
	private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
		// The unchecked cast lets any Throwable, checked ones included, leave without a throws
		// clause. The RuntimeException return type lets callers write "throw rethrow(...)" so the
		// compiler treats that path as ending.
		throw (T) thrown;
	}

}
