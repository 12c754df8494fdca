/*
 * Carries calls on an EMV-related device-service interface across a Binder connection, using one
 * fixed interface descriptor string. A client gets an IEMV from asInterface, which returns a Proxy
 * unless the binder lives in the same process. Each Proxy method writes the descriptor token and
 * its arguments into a Parcel and sends it with a numbered transaction code from 1 to 24. On the
 * service side, Stub.onTransact checks the token, reads the arguments back in the same order,
 * calls the real implementation and writes a no-exception marker plus any result. Nullable Bundle
 * and parcelable values travel with a leading 1/0 presence flag, and listener callbacks travel as
 * binders.
 */
package o;

import android.os.Binder;
import android.os.Bundle;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

import com.selderix.smartpos.deviceservice.aidl.CandidateAppInfo;

import java.util.List;

/**
 * Each method maps to one transaction code in Stub.onTransact and Proxy. Some methods declare
 * RemoteException; the others still rethrow it unchecked through Proxy.sneakyThrow.
 */
public interface IEMV extends IInterface {
	/**
	 * Transaction code 6. The boolean result is sent back as an int, and any nonzero value reads
	 * as true.
	 */
	public boolean checkRange(int condition, int index, String validFlag);

	public void abort();

	/**
	 * Transaction code 15. The list goes over as a string list, so the service gets a new list,
	 * not the caller's object.
	 */
	public void setList(List<String> list) throws RemoteException;

	public boolean isEnabled(int checkStatus, Bundle bundle) throws RemoteException;

	public boolean checkValue(int type, String value);

	public void setFlag(boolean isEnable);

	public void stop();

	public void setUpCardListener(UPCardListener listener) throws RemoteException;

	public boolean isSupported(int checkStatus, Bundle bundle) throws RemoteException;

	public String getStringAt(int index) throws RemoteException;

	public void reset() throws RemoteException;

	/**
	 * Transaction code 4. The int is written before the Bundle here, while startCheckCard writes
	 * the Bundle first, so each side must keep its own order.
	 */
	public void startEmvHandler(int type, Bundle bundle, EMVHandler handler);

	public String queryStrings(String[] ids) throws RemoteException;

	public String queryString(String id);

	public void startCheckCard(Bundle param, int type, CheckCardListener listener);

	public byte[] getBytes(String id) throws RemoteException;

	public void setByte(byte value);

	public void setMode(int mode) throws RemoteException;

	public void startTransaction(Bundle bundle, EmvListener listener);

	public void setIndex(int index);

	public void setRange(long min, long max);

	public String selectString(String[] msgs);

	/**
	 * Transaction code 19. This can return null when the service writes a 0 presence flag.
	 */
	public CandidateAppInfo getCandidateApp() throws RemoteException;

	public void writeData(int flag, byte[] data);

	/**
	 * Implemented by the service. Incoming transactions are decoded in onTransact and sent to the
	 * abstract IEMV methods that a subclass supplies.
	 */
	public static abstract class Stub extends Binder implements IEMV {

		public Stub() {
			// Registers this object under the descriptor, so queryLocalInterface on its own binder
			// returns it and in-process callers skip parceling.
			this.attachInterface(this, "com.selderix.smartpos.deviceservice.aidl.IEMV");
		}

		/**
		 * Returns null for a null binder. It returns the local object when the descriptor matches
		 * an IEMV in this process, and otherwise wraps the binder in a new Proxy.
		 */
		public static IEMV asInterface(IBinder binder) {
			if(binder == null) {
				return null;
			} else {
				IInterface iInterface = binder.queryLocalInterface("com.selderix.smartpos.deviceservice.aidl.IEMV");
				// The instanceof check guards against a local interface registered under the same
				// descriptor but of another type. That case also falls back to a Proxy.
				return iInterface != null && iInterface instanceof IEMV ? (IEMV)iInterface : new Proxy(binder);
			}
		}

		@Override
		public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
			switch(code) {
				// Standard Binder query for the descriptor. It is answered without the token check
				// the other codes perform.
				case INTERFACE_TRANSACTION:
					reply.writeString("com.selderix.smartpos.deviceservice.aidl.IEMV");
					return true;
				case 1:
					// Throws SecurityException if the caller's token is not this descriptor,
					// before any argument is read.
					data.enforceInterface("com.selderix.smartpos.deviceservice.aidl.IEMV");
					Bundle bundle;
					// The Proxy writes 1 and then the Bundle, or only 0 for null. Reading the flag
					// first keeps the cursor aligned with what follows.
					if(data.readInt() != 0) {
						bundle = (Bundle)Bundle.CREATOR.createFromParcel(data);
					} else {
						bundle = null;
					}

					int checkCardType = data.readInt();
					// A null binder means the caller passed no listener, and the implementation
					// then receives null.
					IBinder checkCardBinder = data.readStrongBinder();
					CheckCardListener checkCardListener = null;
					if(checkCardBinder != null) {
						IInterface checkCardInterface = checkCardBinder.queryLocalInterface("com.selderix.smartpos.deviceservice.aidl.CheckCardListener");
						// A listener from this same process is used directly. A remote one gets
						// wrapped in a CheckCardListener proxy so callbacks go back over Binder.
						checkCardListener = checkCardInterface != null && checkCardInterface instanceof CheckCardListener ? (CheckCardListener)checkCardInterface : new CheckCardListener.Stub.Proxy(checkCardBinder);
					}

					this.startCheckCard(bundle, checkCardType, checkCardListener);
					// Written only after the implementation returns. If it throws, the marker is
					// never written here.
					reply.writeNoException();
					return true;
				case 2:
					data.enforceInterface("com.selderix.smartpos.deviceservice.aidl.IEMV");
					this.abort();
					reply.writeNoException();
					return true;
				case 3:
					data.enforceInterface("com.selderix.smartpos.deviceservice.aidl.IEMV");
					IBinder upCardBinder = data.readStrongBinder();
					UPCardListener upCardListener = null;
					if(upCardBinder != null) {
						IInterface upCardInterface = upCardBinder.queryLocalInterface("com.selderix.smartpos.deviceservice.aidl.UPCardListener");
						upCardListener = upCardInterface != null && upCardInterface instanceof UPCardListener ? (UPCardListener)upCardInterface : new UPCardListener.Stub.Proxy(upCardBinder);
					}

					this.setUpCardListener(upCardListener);
					reply.writeNoException();
					return true;
				case 4:
					data.enforceInterface("com.selderix.smartpos.deviceservice.aidl.IEMV");
					int handlerType = data.readInt();
					// Order for code 4 is int, then presence flag and Bundle, then binder,
					// matching Proxy.startEmvHandler.
					Bundle handlerBundle = data.readInt() != 0 ? (Bundle)Bundle.CREATOR.createFromParcel(data) : null;
					IBinder handlerBinder = data.readStrongBinder();
					EMVHandler handler = null;
					if(handlerBinder != null) {
						IInterface handlerInterface = handlerBinder.queryLocalInterface("com.selderix.smartpos.deviceservice.aidl.EMVHandler");
						handler = handlerInterface != null && handlerInterface instanceof EMVHandler ? (EMVHandler)handlerInterface : new EMVHandler.Stub.Proxy(handlerBinder);
					}

					this.startEmvHandler(handlerType, handlerBundle, handler);
					reply.writeNoException();
					return true;
				case 5:
					data.enforceInterface("com.selderix.smartpos.deviceservice.aidl.IEMV");
					this.stop();
					reply.writeNoException();
					return true;
				case 6:
					data.enforceInterface("com.selderix.smartpos.deviceservice.aidl.IEMV");
					// Java evaluates arguments left to right, so the two ints and the string are
					// read in the order Proxy.checkRange wrote condition, index and validFlag.
					boolean flagError = this.checkRange(data.readInt(), data.readInt(), data.readString());
					reply.writeNoException();
					// Booleans go back as 1 or 0 because Parcel values here are read as ints on
					// the Proxy side.
					reply.writeInt(flagError ? 1 : 0);
					return true;
				case 7:
					data.enforceInterface("com.selderix.smartpos.deviceservice.aidl.IEMV");
					// createStringArray gives null when the proxy wrote a null array, so the
					// implementation must accept null.
					String queriedStrings = this.queryStrings(data.createStringArray());
					reply.writeNoException();
					reply.writeString(queriedStrings);
					return true;
				case 8:
					data.enforceInterface("com.selderix.smartpos.deviceservice.aidl.IEMV");
					boolean valueValid = this.checkValue(data.readInt(), data.readString());
					reply.writeNoException();
					reply.writeInt(valueValid ? 1 : 0);
					return true;
				case 9:
					data.enforceInterface("com.selderix.smartpos.deviceservice.aidl.IEMV");
					// The first long read is min and the second is max, by left-to-right
					// evaluation. Swapping the Proxy writes would swap them silently.
					this.setRange(data.readLong(), data.readLong());
					reply.writeNoException();
					return true;
				case 10:
					data.enforceInterface("com.selderix.smartpos.deviceservice.aidl.IEMV");
					this.setIndex(data.readInt());
					reply.writeNoException();
					return true;
				case 11:
					data.enforceInterface("com.selderix.smartpos.deviceservice.aidl.IEMV");
					this.writeData(data.readInt(), data.createByteArray());
					reply.writeNoException();
					return true;
				case 12:
					data.enforceInterface("com.selderix.smartpos.deviceservice.aidl.IEMV");
					this.setMode(data.readInt());
					reply.writeNoException();
					return true;
				case 13:
					data.enforceInterface("com.selderix.smartpos.deviceservice.aidl.IEMV");
					// Proxy.setFlag sends true as 1 and false as 0, and any nonzero int decodes as
					// true.
					this.setFlag(data.readInt() != 0);
					reply.writeNoException();
					return true;
				case 14:
					data.enforceInterface("com.selderix.smartpos.deviceservice.aidl.IEMV");
					Bundle transactionBundle;
					if(data.readInt() != 0) {
						transactionBundle = (Bundle)Bundle.CREATOR.createFromParcel(data);
					} else {
						transactionBundle = null;
					}

					// Unlike codes 1, 3 and 4, this resolves the listener through
					// EmvListener.Stub.asInterface. That also yields null for a null binder and a
					// proxy for a remote one.
					this.startTransaction(transactionBundle, EmvListener.Stub.asInterface(data.readStrongBinder()));
					reply.writeNoException();
					return true;
				case 15:
					data.enforceInterface("com.selderix.smartpos.deviceservice.aidl.IEMV");
					this.setList(data.createStringArrayList());
					reply.writeNoException();
					return true;
				case 16:
					data.enforceInterface("com.selderix.smartpos.deviceservice.aidl.IEMV");
					String selectStrings = this.selectString(data.createStringArray());
					reply.writeNoException();
					reply.writeString(selectStrings);
					return true;
				case 17:
					data.enforceInterface("com.selderix.smartpos.deviceservice.aidl.IEMV");
					// The id string may be null if the caller sent null.
					byte[] bytes = this.getBytes(data.readString());
					reply.writeNoException();
					// writeByteArray also handles a null result, which Proxy.getBytes reads back
					// as null through createByteArray.
					reply.writeByteArray(bytes);
					return true;
				case 18:
					data.enforceInterface("com.selderix.smartpos.deviceservice.aidl.IEMV");
					String queriedString = this.queryString(data.readString());
					reply.writeNoException();
					reply.writeString(queriedString);
					return true;
				case 19:
					data.enforceInterface("com.selderix.smartpos.deviceservice.aidl.IEMV");
					CandidateAppInfo candidateApp = this.getCandidateApp();
					reply.writeNoException();
					// A leading 1 marks a CandidateAppInfo that follows, and 0 marks null.
					// Proxy.getCandidateApp reads this flag before trying to unparcel anything.
					if(candidateApp != null) {
						reply.writeInt(1);
						// Flag 1 is Parcelable.PARCELABLE_WRITE_RETURN_VALUE, marking the object
						// as a return value.
						candidateApp.writeToParcel(reply, 1);
					} else {
						reply.writeInt(0);
					}

					return true;
				case 20:
					data.enforceInterface("com.selderix.smartpos.deviceservice.aidl.IEMV");
					this.setByte(data.readByte());
					reply.writeNoException();
					return true;
				case 21:
					data.enforceInterface("com.selderix.smartpos.deviceservice.aidl.IEMV");
					this.reset();
					reply.writeNoException();
					return true;
				case 22:
					data.enforceInterface("com.selderix.smartpos.deviceservice.aidl.IEMV");
					String stringAt = this.getStringAt(data.readInt());
					reply.writeNoException();
					reply.writeString(stringAt);
					return true;
				case 23:
					data.enforceInterface("com.selderix.smartpos.deviceservice.aidl.IEMV");
					// The ints are read in order: first checkStatus, then the Bundle presence
					// flag. Only after that come the Bundle's contents, if present.
					boolean supported = this.isSupported(data.readInt(), data.readInt() != 0 ? (Bundle)Bundle.CREATOR.createFromParcel(data) : null);
					reply.writeNoException();
					reply.writeInt(supported ? 1 : 0);
					return true;
				case 24:
					data.enforceInterface("com.selderix.smartpos.deviceservice.aidl.IEMV");
					boolean enabled = this.isEnabled(data.readInt(), data.readInt() != 0 ? (Bundle)Bundle.CREATOR.createFromParcel(data) : null);
					reply.writeNoException();
					reply.writeInt(enabled ? 1 : 0);
					return true;
				default:
					// Codes not listed here go to Binder's default handling.
					return super.onTransact(code, data, reply, flags);
			}
		}

		/**
		 * Client side for a remote service. It holds only the remote binder and turns each
		 * interface call into one synchronous transaction.
		 */
		static final class Proxy implements IEMV {

			/**
			 * Set once in the constructor and used for every transaction; never null when built by
			 * asInterface.
			 */
			private IBinder remote;

			Proxy(IBinder remote) {
				this.remote = remote;
			}

			@Override
			public IBinder asBinder() {
				return this.remote;
			}

			@Override
			public void startCheckCard(Bundle param, int type, CheckCardListener listener) {
				try {
					// Both parcels come from the Parcel pool and must be handed back with recycle
					// once the call ends.
					Parcel data = Parcel.obtain();
					Parcel reply = Parcel.obtain();

					try {
						// Must be the first write, because the service's enforceInterface reads it
						// first.
						data.writeInterfaceToken("com.selderix.smartpos.deviceservice.aidl.IEMV");
						// Encodes a nullable Bundle as flag 1 plus its contents, or flag 0 alone.
						// This matches the read in onTransact case 1.
						if(param != null) {
							data.writeInt(1);
							param.writeToParcel(data, 0);
						} else {
							data.writeInt(0);
						}

						data.writeInt(type);
						// Sends the listener's binder so the service can call back. A null
						// listener becomes a null binder, which the service turns back into null.
						data.writeStrongBinder(listener != null ? listener.asBinder() : null);
						// Flags 0 makes this a blocking two-way call. The reply parcel is filled
						// before transact returns.
						this.remote.transact(1, data, reply, 0);
						// Rethrows on this side an exception the service wrote into the reply;
						// after writeNoException it does nothing.
						reply.readException();
					} finally {
						// Runs even when transact or readException throws, so the pooled parcels
						// are always recycled.
						reply.recycle();
						data.recycle();
					}
				} catch(Throwable thrown) {
					// Rethrows the original throwable unchanged, including a checked
					// RemoteException, though this method does not declare it.
					throw sneakyThrow(thrown);
				}

			}

			@Override
			public void abort() {
				try {
					Parcel data = Parcel.obtain();
					Parcel reply = Parcel.obtain();

					try {
						data.writeInterfaceToken("com.selderix.smartpos.deviceservice.aidl.IEMV");
						this.remote.transact(2, data, reply, 0);
						reply.readException();
					} finally {
						reply.recycle();
						data.recycle();
					}
				} catch(Throwable thrown) {
					throw sneakyThrow(thrown);
				}

			}

			@Override
			public void setUpCardListener(UPCardListener listener) throws RemoteException {
				// This method declares RemoteException, so it needs no catch block and lets the
				// checked exception leave directly.
				Parcel data = Parcel.obtain();
				Parcel reply = Parcel.obtain();

				try {
					data.writeInterfaceToken("com.selderix.smartpos.deviceservice.aidl.IEMV");
					data.writeStrongBinder(listener != null ? listener.asBinder() : null);
					this.remote.transact(3, data, reply, 0);
					reply.readException();
				} finally {
					reply.recycle();
					data.recycle();
				}

			}

			@Override
			public void startEmvHandler(int part1, Bundle part2, EMVHandler part3) {
				try {
					Parcel data = Parcel.obtain();
					Parcel reply = Parcel.obtain();

					try {
						data.writeInterfaceToken("com.selderix.smartpos.deviceservice.aidl.IEMV");
						data.writeInt(part1);
						if(part2 != null) {
							data.writeInt(1);
							part2.writeToParcel(data, 0);
						} else {
							data.writeInt(0);
						}

						// The binder is written last, after the int and the Bundle, matching the
						// read order of case 4.
						data.writeStrongBinder(part3 != null ? part3.asBinder() : null);
						this.remote.transact(4, data, reply, 0);
						reply.readException();
					} finally {
						reply.recycle();
						data.recycle();
					}
				} catch(Throwable thrown) {
					throw sneakyThrow(thrown);
				}

			}

			@Override
			public void stop() {
				try {
					Parcel data = Parcel.obtain();
					Parcel reply = Parcel.obtain();

					try {
						data.writeInterfaceToken("com.selderix.smartpos.deviceservice.aidl.IEMV");
						this.remote.transact(5, data, reply, 0);
						reply.readException();
					} finally {
						reply.recycle();
						data.recycle();
					}
				} catch(Throwable thrown) {
					throw sneakyThrow(thrown);
				}

			}

			@Override
			public boolean checkRange(int condition, int index, String validFlag) {
				try {
					Parcel data = Parcel.obtain();
					Parcel reply = Parcel.obtain();

					boolean result;
					try {
						data.writeInterfaceToken("com.selderix.smartpos.deviceservice.aidl.IEMV");
						data.writeInt(condition);
						data.writeInt(index);
						data.writeString(validFlag);
						this.remote.transact(6, data, reply, 0);
						reply.readException();
						// The result must be read after readException and before recycle, because
						// the reply parcel is invalid once recycled.
						result = reply.readInt() != 0;
					} finally {
						reply.recycle();
						data.recycle();
					}

					return result;
				} catch(Throwable thrown) {
					throw sneakyThrow(thrown);
				}
			}

			@Override
			public String queryStrings(String[] ids) throws RemoteException {
				Parcel data = Parcel.obtain();
				Parcel reply = Parcel.obtain();

				String result;
				try {
					data.writeInterfaceToken("com.selderix.smartpos.deviceservice.aidl.IEMV");
					data.writeStringArray(ids);
					this.remote.transact(7, data, reply, 0);
					reply.readException();
					// May be null if the service returned null.
					result = reply.readString();
				} finally {
					reply.recycle();
					data.recycle();
				}

				return result;
			}

			@Override
			public boolean checkValue(int type, String value) {
				try {
					Parcel data = Parcel.obtain();
					Parcel reply = Parcel.obtain();

					boolean result;
					try {
						data.writeInterfaceToken("com.selderix.smartpos.deviceservice.aidl.IEMV");
						data.writeInt(type);
						data.writeString(value);
						this.remote.transact(8, data, reply, 0);
						reply.readException();
						result = reply.readInt() != 0;
					} finally {
						reply.recycle();
						data.recycle();
					}

					return result;
				} catch(Throwable thrown) {
					throw sneakyThrow(thrown);
				}
			}

			@Override
			public void setRange(long min, long max) {
				try {
					Parcel data = Parcel.obtain();
					Parcel reply = Parcel.obtain();

					try {
						data.writeInterfaceToken("com.selderix.smartpos.deviceservice.aidl.IEMV");
						data.writeLong(min);
						data.writeLong(max);
						this.remote.transact(9, data, reply, 0);
						reply.readException();
					} finally {
						reply.recycle();
						data.recycle();
					}
				} catch(Throwable thrown) {
					throw sneakyThrow(thrown);
				}

			}

			@Override
			public void setIndex(int index) {
				try {
					Parcel data = Parcel.obtain();
					Parcel reply = Parcel.obtain();

					try {
						data.writeInterfaceToken("com.selderix.smartpos.deviceservice.aidl.IEMV");
						data.writeInt(index);
						this.remote.transact(10, data, reply, 0);
						reply.readException();
					} finally {
						reply.recycle();
						data.recycle();
					}
				} catch(Throwable thrown) {
					throw sneakyThrow(thrown);
				}

			}

			@Override
			public void writeData(int flag, byte[] data) {
				try {
					Parcel datas = Parcel.obtain();
					Parcel reply = Parcel.obtain();

					try {
						datas.writeInterfaceToken("com.selderix.smartpos.deviceservice.aidl.IEMV");
						datas.writeInt(flag);
						// writeByteArray records a null array so the service's createByteArray
						// gives null back rather than an empty array.
						datas.writeByteArray(data);
						this.remote.transact(11, datas, reply, 0);
						reply.readException();
					} finally {
						reply.recycle();
						datas.recycle();
					}
				} catch(Throwable thrown) {
					throw sneakyThrow(thrown);
				}

			}

			@Override
			public void setMode(int mode) throws RemoteException {
				Parcel data = Parcel.obtain();
				Parcel reply = Parcel.obtain();

				try {
					data.writeInterfaceToken("com.selderix.smartpos.deviceservice.aidl.IEMV");
					data.writeInt(mode);
					this.remote.transact(12, data, reply, 0);
					reply.readException();
				} finally {
					reply.recycle();
					data.recycle();
				}

			}

			@Override
			public void setFlag(boolean isEnable) {
				try {
					Parcel data = Parcel.obtain();
					Parcel reply = Parcel.obtain();

					try {
						data.writeInterfaceToken("com.selderix.smartpos.deviceservice.aidl.IEMV");
						// Booleans are sent as 1 or 0, and case 13 turns any nonzero value back
						// into true.
						data.writeInt(isEnable ? 1 : 0);
						this.remote.transact(13, data, reply, 0);
						reply.readException();
					} finally {
						reply.recycle();
						data.recycle();
					}
				} catch(Throwable thrown) {
					throw sneakyThrow(thrown);
				}

			}

			@Override
			public void startTransaction(Bundle bundle, EmvListener listener) {
				try {
					Parcel data = Parcel.obtain();
					Parcel reply = Parcel.obtain();

					try {
						data.writeInterfaceToken("com.selderix.smartpos.deviceservice.aidl.IEMV");
						if(bundle != null) {
							data.writeInt(1);
							bundle.writeToParcel(data, 0);
						} else {
							data.writeInt(0);
						}

						data.writeStrongBinder(listener != null ? listener.asBinder() : null);
						this.remote.transact(14, data, reply, 0);
						reply.readException();
					} finally {
						reply.recycle();
						data.recycle();
					}
				} catch(Throwable thrown) {
					throw sneakyThrow(thrown);
				}

			}

			@Override
			public void setList(List<String> part1) throws RemoteException {
				Parcel data = Parcel.obtain();
				Parcel reply = Parcel.obtain();

				try {
					data.writeInterfaceToken("com.selderix.smartpos.deviceservice.aidl.IEMV");
					// A null list is also encoded, and createStringArrayList in case 15 then
					// returns null.
					data.writeStringList(part1);
					this.remote.transact(15, data, reply, 0);
					reply.readException();
				} finally {
					reply.recycle();
					data.recycle();
				}

			}

			@Override
			public String selectString(String[] msgs) {
				try {
					Parcel data = Parcel.obtain();
					Parcel reply = Parcel.obtain();

					String result;
					try {
						data.writeInterfaceToken("com.selderix.smartpos.deviceservice.aidl.IEMV");
						data.writeStringArray(msgs);
						this.remote.transact(16, data, reply, 0);
						reply.readException();
						result = reply.readString();
					} finally {
						reply.recycle();
						data.recycle();
					}

					return result;
				} catch(Throwable thrown) {
					throw sneakyThrow(thrown);
				}
			}

			@Override
			public byte[] getBytes(String id) throws RemoteException {
				Parcel data = Parcel.obtain();
				Parcel reply = Parcel.obtain();

				byte[] result;
				try {
					data.writeInterfaceToken("com.selderix.smartpos.deviceservice.aidl.IEMV");
					data.writeString(id);
					this.remote.transact(17, data, reply, 0);
					reply.readException();
					// Returns a new array copied from the reply, or null if the service sent null.
					result = reply.createByteArray();
				} finally {
					reply.recycle();
					data.recycle();
				}

				return result;
			}

			@Override
			public String queryString(String id) {
				try {
					Parcel data = Parcel.obtain();
					Parcel reply = Parcel.obtain();

					String result;
					try {
						data.writeInterfaceToken("com.selderix.smartpos.deviceservice.aidl.IEMV");
						data.writeString(id);
						this.remote.transact(18, data, reply, 0);
						reply.readException();
						result = reply.readString();
					} finally {
						reply.recycle();
						data.recycle();
					}

					return result;
				} catch(Throwable thrown) {
					throw sneakyThrow(thrown);
				}
			}

			@Override
			public CandidateAppInfo getCandidateApp() throws RemoteException {
				Parcel data = Parcel.obtain();
				Parcel reply = Parcel.obtain();

				Object result;
				try {
					data.writeInterfaceToken("com.selderix.smartpos.deviceservice.aidl.IEMV");
					this.remote.transact(19, data, reply, 0);
					reply.readException();
					CandidateAppInfo candidate;
					// Mirrors case 19: a nonzero flag means a CandidateAppInfo follows in the
					// reply; otherwise the result is null.
					if(reply.readInt() != 0) {
						candidate = (CandidateAppInfo)CandidateAppInfo.CREATOR.createFromParcel(reply);
					} else {
						candidate = null;
					}

					result = candidate;
				} finally {
					reply.recycle();
					data.recycle();
				}

				// Held as Object inside the try and cast back here; a null result passes through
				// the cast unchanged.
				return (CandidateAppInfo)result;
			}

			@Override
			public void setByte(byte result) {
				try {
					Parcel data = Parcel.obtain();
					Parcel reply = Parcel.obtain();

					try {
						data.writeInterfaceToken("com.selderix.smartpos.deviceservice.aidl.IEMV");
						data.writeByte(result);
						this.remote.transact(20, data, reply, 0);
						reply.readException();
					} finally {
						reply.recycle();
						data.recycle();
					}
				} catch(Throwable thrown) {
					throw sneakyThrow(thrown);
				}

			}

			@Override
			public void reset() throws RemoteException {
				Parcel data = Parcel.obtain();
				Parcel reply = Parcel.obtain();

				try {
					data.writeInterfaceToken("com.selderix.smartpos.deviceservice.aidl.IEMV");
					this.remote.transact(21, data, reply, 0);
					reply.readException();
				} finally {
					reply.recycle();
					data.recycle();
				}

			}

			@Override
			public String getStringAt(int index) throws RemoteException {
				Parcel data = Parcel.obtain();
				Parcel reply = Parcel.obtain();

				String result;
				try {
					data.writeInterfaceToken("com.selderix.smartpos.deviceservice.aidl.IEMV");
					data.writeInt(index);
					this.remote.transact(22, data, reply, 0);
					reply.readException();
					result = reply.readString();
				} finally {
					reply.recycle();
					data.recycle();
				}

				return result;
			}

			@Override
			public boolean isSupported(int checkStatus, Bundle bundle) throws RemoteException {
				// Despite its name, this parcel carries the request arguments, in order: the
				// token, then checkStatus, then the Bundle flag and Bundle.
				Parcel cardType = Parcel.obtain();
				Parcel reply = Parcel.obtain();

				boolean result;
				try {
					cardType.writeInterfaceToken("com.selderix.smartpos.deviceservice.aidl.IEMV");
					cardType.writeInt(checkStatus);
					if(bundle != null) {
						cardType.writeInt(1);
						bundle.writeToParcel(cardType, 0);
					} else {
						cardType.writeInt(0);
					}

					this.remote.transact(23, cardType, reply, 0);
					reply.readException();
					result = reply.readInt() != 0;
				} finally {
					reply.recycle();
					cardType.recycle();
				}

				return result;
			}

			@Override
			public boolean isEnabled(int checkStatus, Bundle bundle) throws RemoteException {
				Parcel cardType = Parcel.obtain();
				Parcel reply = Parcel.obtain();

				boolean result;
				try {
					cardType.writeInterfaceToken("com.selderix.smartpos.deviceservice.aidl.IEMV");
					cardType.writeInt(checkStatus);
					if(bundle != null) {
						cardType.writeInt(1);
						bundle.writeToParcel(cardType, 0);
					} else {
						cardType.writeInt(0);
					}

					// Same argument layout as isSupported but sent as code 24, so the service runs
					// isEnabled instead.
					this.remote.transact(24, cardType, reply, 0);
					reply.readException();
					result = reply.readInt() != 0;
				} finally {
					reply.recycle();
					cardType.recycle();
				}

				return result;
			}

			// Rethrows any throwable, including checked ones, without declaring it.
			@SuppressWarnings("unchecked")
			private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
				// The cast to T is unchecked and erased at runtime, so the throwable leaves as is.
				// The RuntimeException return type only lets callers write throw sneakyThrow(...)
				// so the compiler sees the method end.
				throw (T) thrown;
			}
		}
	}
}
