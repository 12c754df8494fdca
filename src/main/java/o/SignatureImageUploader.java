/*
 * Uploads a locally stored signature image to a remote operations service as one multipart part,
 * and deletes the local file once the server confirms. uploadSignature makes a blocking Retrofit
 * call. If an I/O error occurs, it gets a method name from decodeString, invokes that no-argument
 * method on the exception by reflection, and then reports failure. decodeString runs each input
 * character through two statically invoked methods. These methods share one DecoderState and are
 * resolved by reflection, with each Method cached in ReflectionCache. decodeName builds those
 * method names from a start value plus running byte deltas.
 */
package o;

import android.graphics.Color;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewConfiguration;

import com.telvavel.ixvaza.ApiClientModule;
import com.ixvaza.utils.httpClient.interfaces.OperationsInterface;
import com.google.gson.JsonObject;
import com.google.gson.annotations.SerializedName;

import java.io.File;
import java.io.IOException;
import java.lang.reflect.Method;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import retrofit2.Response;
import support.ReflectionCache;
import support.DecoderState;

public class SignatureImageUploader {

    private static final byte[] nameBytes = {};
    private static final int nameSeed = 161;
    /**
     * Combined with a second constant in decodeString to mask every value returned by the first
     * resolved method.
     */
    private static long xorKey = 4581043396253980128L;

    /**
     * Gson names match the field names, so serializing an instance yields these exact JSON keys.
     */
    @SerializedName("path")
    String path;

    @SerializedName("fileName")
    String fileName;

    @SerializedName("userId")
    int userId;

    @SerializedName("operationId")
    int operationId;

    public SignatureImageUploader(String path, String fileName, int userId, int operationId) {
        this.path = path;
        this.fileName = fileName;
        this.userId = userId;
        this.operationId = operationId;
    }

    public final boolean uploadSignature(){
        // The same path and file name pair locates the file here and deletes it after a confirmed
        // upload.
        File signatureFile = ImageUtils.getImageFile(path, fileName);
        final RequestBody requestFile = RequestBody.create(MediaType.parse("multipart/form-data"), signatureFile);
        // Both the form field name and the reported filename are "signatureImage", and the body is
        // the whole file.
        MultipartBody.Part body = MultipartBody.Part.createFormData("signatureImage", "signatureImage", requestFile);

        try {
            // execute() blocks the calling thread until the response arrives or an IOException is
            // thrown.
            Response<JsonObject> response = ApiClientModule.getServiceGenerator().createService(OperationsInterface.class).saveSignatureImage(this.userId, this.operationId, body).execute();
            // Needs an HTTP 2xx status and a "success" key in the JSON body; the key's value is
            // never inspected.
            boolean success = response.isSuccessful() && response.body().has("success");
            if( success ){
                // Deletion happens only here, so after any failure the file stays on disk.
                ImageUtils.deleteImage(path, fileName);
            }
            return success;
        } catch (IOException e) {
            try {
                // Color.green(0) is 0, so the key is 36451.
                int key = Color.green(0) + 36451;
                char[] encoded = {};
                java.lang.Object[] result = new java.lang.Object[1];
                decodeString(key, encoded, result);
                // Calls a no-argument method of the exception whose name is decoded at runtime
                Throwable.class.getMethod((String) result[0], null).invoke(e, null);
                // Reached only if the reflective call returns normally; the upload is then
                // reported as failed.
                return false;
            } catch (Throwable reflectionError) {
                // Reflection wraps failures in InvocationTargetException, so the cause is rethrown
                // when present, otherwise the error itself.
                Throwable cause = reflectionError.getCause();
                throw sneakyThrow(cause != null ? cause : reflectionError);
            }
        }
    }

    // Decodes an obfuscated string; each character is transformed by methods that are looked up reflectively and cached
    private static void decodeString(int key, char[] encoded, java.lang.Object[] out) {
        // The loops never increment state.index themselves; each ends only because the invoked
        // methods change the index held in this shared state.
        DecoderState state = new DecoderState();
        state.key = key;
        int length = encoded.length;
        long[] decoded = new long[length];
        state.index = 0;
        while (state.index < encoded.length) {
            // The position is captured first because the calls that follow may move state.index.
            int position = state.index;
            char c = encoded[state.index];
            long value;
            try {
                java.lang.Object[] args = new java.lang.Object[3];
                args[2] = state;
                args[1] = state;
                args[0] = (int) c;
                // Resolution happens only when the cache has no entry under this key; afterwards
                // the stored Method is reused.
                java.lang.Object method = ReflectionCache.methods.get(-524510709);
                if (method == null) {
                    Class type = (Class) ReflectionCache.resolveClass(4 - TextUtils.getOffsetBefore("", 0),
                            (ViewConfiguration.getMaximumDrawingCacheSize() >> 24) + 1439,
                            (char) TextUtils.getOffsetBefore("", 0));
                    byte start = (byte) 0;
                    byte count = (byte) start;
                    java.lang.Object[] name = new java.lang.Object[1];
                    decodeName(start, count, (byte) (count - 1), name);
                    // The target must be a static method taking (int, Object, Object) that returns
                    // a Long, since it is invoked with a null receiver and the result is cast.
                    method = type.getMethod((String) name[0], int.class, java.lang.Object.class,
                            java.lang.Object.class);
                    ReflectionCache.methods.put(-524510709, method);
                }
                value = (Long) ((Method) method).invoke(null, args);
            } catch (Throwable e) {
                Throwable cause = e.getCause();
                throw sneakyThrow(cause != null ? cause : e);
            }
            // Every raw value is masked with the field key mixed with a fixed constant before
            // storage.
            decoded[position] = value ^ (xorKey ^ 0x59298fe33e296edfL);
            try {
                java.lang.Object[] args = {state, state};
                // This method takes the state twice and its return value is ignored; the second
                // loop uses the same cache key, so whichever loop resolves it first fills the
                // cache.
                java.lang.Object method = ReflectionCache.methods.get(-1484494165);
                if (method == null) {
                    int classKey = 4 - TextUtils.indexOf("", "");
                    float complexToFloat = TypedValue.complexToFloat(0);
                    Class type = (Class) ReflectionCache.resolveClass(classKey,
                            1600 - (complexToFloat > 0.0F ? 1 : complexToFloat == 0.0F ? 0 : -1),
                            (char) (android.os.Process.getGidForName("") + 1));
                    // 161 & 7 is 1, so start is 1 and count is 0.
                    byte start = (byte) (nameSeed & 7);
                    byte count = (byte) (start - 1);
                    java.lang.Object[] name = new java.lang.Object[1];
                    decodeName(start, count, (byte) (count - 1), name);
                    method = type.getMethod((String) name[0], java.lang.Object.class, java.lang.Object.class);
                    ReflectionCache.methods.put(-1484494165, method);
                }
                ((Method) method).invoke(null, args);
            } catch (Throwable e) {
                Throwable cause = e.getCause();
                throw sneakyThrow(cause != null ? cause : e);
            }
        }
        // Second pass narrows each stored long to a char, keeping its low 16 bits.
        char[] chars = new char[length];
        // The index is reset so the same state can drive a second full walk.
        state.index = 0;
        while (state.index < encoded.length) {
            chars[state.index] = (char) (int) decoded[state.index];
            try {
                java.lang.Object[] args = {state, state};
                java.lang.Object method = ReflectionCache.methods.get(-1484494165);
                if (method == null) {
                    // Runs only if the shared cache entry is still empty; the class is resolved
                    // from different framework calls than in the first loop.
                    float complexToFraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
                    Class type = (Class) ReflectionCache.resolveClass((complexToFraction
                            > 0.0F ? 1 : complexToFraction == 0.0F ? 0 : -1) + 4,
                            View.resolveSizeAndState(0, 0, 0) + 1600,
                            (char) (ViewConfiguration.getMinimumFlingVelocity() >> 16));
                    byte start = (byte) (nameSeed & 7);
                    byte count = (byte) (start - 1);
                    java.lang.Object[] name = new java.lang.Object[1];
                    decodeName(start, count, (byte) (count - 1), name);
                    method = type.getMethod((String) name[0], java.lang.Object.class,
                            java.lang.Object.class);
                    ReflectionCache.methods.put(-1484494165, method);
                }
                ((Method) method).invoke(null, args);
            } catch (Throwable e) {
                Throwable cause = e.getCause();
                throw sneakyThrow(cause != null ? cause : e);
            }
        }
        // The result goes out through the one-element array, not a return value.
        out[0] = new String(chars);
    }

    // Builds a method name from a start value and the running byte deltas in nameBytes
    private static void decodeName(int start, short count, byte offset, java.lang.Object[] out) {
        // The first byte is start*2 + 100, and each later byte adds the next delta from nameBytes.
        int value = start * 2 + 100;
        // Because index is incremented before each write, deltas are read from offset + 5 onward.
        int index = offset + 4;
        byte[] source = nameBytes;
        // Output length is 1 - 4*count. With count 0 it is 1, and the loop returns after writing
        // one byte, before any delta is read.
        int length = 1 - count * 4;
        byte[] result = new byte[length];
        int position;
        if (source == null) {
            position = 0;
            // With no delta source, the first byte comes from index + length instead of the start
            // value.
            value = index + length;
        } else {
            position = 0;
        }
        while (true) {
            index++;
            int next = position + 1;
            result[position] = (byte) value;
            if (next == length) {
                // With hibyte 0, each byte becomes the char with the same low 8 bits, from 0 to
                // 255.
                out[0] = new String(result, 0);
                return;
            }
            byte delta = source[index];
            position = next;
            value += delta;
        }
    }

    // Rethrows any throwable without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased, so the throwable is rethrown as it is. The RuntimeException
        // return type lets callers write throw sneakyThrow(...) so the compiler sees the branch
        // end.
        throw (T) thrown;
    }
}
