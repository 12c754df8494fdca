/*
 * Drives the signature step of a payment operation by filling the view from a
 * MaterialSignatureViewData and, on continue, writing the drawn bitmap to a PNG file. The file is
 * then either uploaded at once through a callback or handed to a background sender, as
 * SDKFlavorConstants.HAS_PENDING_SIGNATURE_QUEUE decides. Subclasses supply expireSession and
 * continueAfterSignature, reached after a successful or queued send or from
 * MaterialSignaturePresenter$1. logScreen reports a screen view whose name is built by
 * decodeString.
 */
package signature;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.PointF;
import android.media.AudioTrack;
import android.telephony.cdma.CdmaCellLocation;
import android.text.AndroidCharacter;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import com.telvavel.ixvaza.ApiClientModule;
import com.ixvaza.config.SDKFlavorConstants;
import com.ixvaza.core.analytics.analytics_public.AnalyticsLogger;
import com.ixvaza.core.analytics.analytics_public.events.ScreenViewEvent;
import com.ixvaza.mpossdk.R;
import com.ixvaza.utils.httpClient.interfaces.OperationsInterface;
import com.model.ixvaza.model.MaterialLoginData;
import com.model.ixvaza.model.MaterialMoney;

import java.io.File;
import java.lang.reflect.Method;
import java.text.SimpleDateFormat;
import java.util.Date;

import o.ImageUtils;
import o.InstallmentsFragment;
import o.SignatureSender;
import o.ReportFragment;
import o.SignatureImageUploader;
import o.isScaling;
import o.setAttestKeyAlias;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

public abstract class MaterialSignaturePresenter implements MaterialSignatureContract.Presenter {
    /**
     * Simple class name, sent as the second argument of the ScreenViewEvent in logScreen.
     */
    private static final String TAG = MaterialSignaturePresenter.class.getSimpleName();
    private static final String toSignView = "Signature";
    /**
     * Byte deltas read by decodeName, where each entry is added to the running value to form the
     * next byte of a member name.
     */
    private static final byte[] NAME_TABLE = {};
    /**
     * Masked with fixed constants in decodeString to derive the base argument passed to decodeName
     * for each helper lookup.
     */
    private static final int NAME_SEED = 67;
    private static final char[] ENCODED_CHARS = new char[]{};
    /**
     * Passed unchanged as the third argument to the mixing helper for every character decoded.
     */
    private static final long DECODE_KEY = -5469836272168362216L;
    protected final MaterialSignatureContract.View view;
    protected final MaterialSignatureViewData mSignatureModel;
    protected final MaterialLoginData mLoginData;
    protected final int mOperationId;
    protected MaterialMoney operationTotal;
    protected Context context;
    /**
     * logScreen calls JCERSAPublicKey() on this wrapper to obtain the AnalyticsLogger at logging
     * time rather than at construction.
     */
    private isScaling<AnalyticsLogger> analytics = InstallmentsFragment.JCERSAPublicKey(AnalyticsLogger.class);
    protected MaterialSignaturePresenter(MaterialSignatureContract.View view, MaterialLoginData loginData,
                                         MaterialSignatureViewData data, int operationId,
                                         Context mContext, MaterialMoney operationTotal) {
        this.view = view;
        this.mLoginData = loginData;
        this.mSignatureModel = data;
        this.mOperationId = operationId;
        context = mContext;
        this.operationTotal = operationTotal;
    }
    @Override
    public String getToolbarTitle() {
        return mSignatureModel.getTitle();
    }
    @Override
    public void onContinueClicked() {
        // A null bitmap means the view has no signature yet, so the user is told signing is
        // mandatory and nothing is saved.
        Bitmap signatureImage = view.getSignatureBitmapIfSigned();
        if (signatureImage != null) {
            saveImage(signatureImage);
        } else {
            view.alertObligatorySign();
        }
    }
    @Override
    public void logScreen() {
        AnalyticsLogger logger = analytics.JCERSAPublicKey();
        // PointF.length(0, 0) is 0, so offset is 0, and the other framework calls also take fixed
        // inputs, so offset, count and key are the same on every call.
        float length = PointF.length(0.0F, 0.0F);
        int offset = length > 0.0F ? 1 : length == 0.0F ? 0 : -1;
        int count = 9 - View.getDefaultSize(0, 0);
        long packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0);
        char key = (char) ((packedPositionForChild < 0L ? -1 : packedPositionForChild == 0L ? 0 : 1) + 1);
        Object[] screenName = new Object[1];
        decodeString(offset, count, key, screenName);
        logger.logEvent(new ScreenViewEvent(((String) screenName[0]).intern(), TAG));
    }
    @Override
    public void retrieveData() {
        // Copies the view data's display fields into the view, except the title, which is served
        // by getToolbarTitle; the image URL is null when none was supplied.
        view.loadPaymentMethodAssetFrom(mSignatureModel.getPaymentMethodImageUrl());
        view.setAmountText(mSignatureModel.getAmountText(), mSignatureModel.getAmountTextColor());
        view.setHolderName(mSignatureModel.getPaymentHolderName());
        view.setDescriptionText(mSignatureModel.getTerms());
        view.setPaymentMethodText(mSignatureModel.getCardNumber());
        view.setInstallmentsText(mSignatureModel.getPaymentDetails());
    }
    protected abstract void expireSession();
    protected abstract void continueAfterSignature();
    private void saveImage(Bitmap signatureImage) {
        // If getFile returns no file, this is reported as a generic unexpected error and nothing
        // is sent.
        File bitmapFile = getFile(context, signatureImage);
        if (bitmapFile != null) {
            // With the queue flag set, the signature is sent in the background and the flow
            // continues without waiting; otherwise the upload's outcome is awaited through a
            // callback.
            if (SDKFlavorConstants.HAS_PENDING_SIGNATURE_QUEUE) {
                enqueueSignature(bitmapFile);
            } else {
                sendSignatureImmediately(bitmapFile);
            }
        } else {
            view.showError(context.getString(R.string.error_inesperado));
        }
    }
    private void sendSignatureImmediately(File bitmapFile) {
        // MaterialSignaturePresenter$1 hides this indicator on error; on success the subclass
        // continues instead.
        view.showLoading();
        // The file goes out as a multipart part whose form field name and file name are both
        // signatureImage.
        MultipartBody.Part file = MultipartBody.Part.createFormData("signatureImage", "signatureImage", RequestBody.create(
                MediaType.parse("multipart/form-data"),
                bitmapFile));
        // The request carries the value from the login credentials and the current operation id;
        // the call is asynchronous and its outcome arrives in MaterialSignaturePresenter$1.
        ApiClientModule.getServiceGenerator().createService(OperationsInterface.class)
                .saveSignatureImage(mLoginData.credentials.getCacheHit(), mOperationId, file)
                .enqueue(new MaterialSignaturePresenter$1(this, context.getResources()));
    }
    private void enqueueSignature(File bitmapFile) {
        SignatureImageUploader uploader = new SignatureImageUploader(bitmapFile.getParent(), bitmapFile.getName(), mLoginData.credentials.getCacheHit(), mOperationId);
        SignatureSender.getInstance(context).sendAsync(uploader, context);
        // Called right after queuing, so the user proceeds without knowing whether the later send
        // succeeds.
        continueAfterSignature();
    }
    private File getFile(Context context, Bitmap bitmap) {
        // The PNG is stored under a pendingSignatures location, named from the current date
        // formatted by a SimpleDateFormat plus a .png extension.
        return ImageUtils.saveBitmap(context, bitmap, "pendingSignatures", new SimpleDateFormat("").format(new Date()) + ".png");
    }
    // Decodes a string from the encoded character table; the helpers are looked up reflectively and cached.
    private static void decodeString(int offset, int length, char key, Object[] out) {
        // Makes two passes over length positions. The first maps each encoded character to a long
        // through a lookup helper, then mixes it with the position, DECODE_KEY and key; the second
        // narrows each long to a char. Only the advance helper moves the counter held in the
        // ReportFragment, so both loops depend on that call stepping it forward.
        try {
            ReportFragment cursor = new ReportFragment();
            long[] values = new long[length];
            cursor.CipherOutputStream = 0;
            while (cursor.CipherOutputStream < length) {
                int index = cursor.CipherOutputStream;
                char encoded = ENCODED_CHARS[offset + cursor.CipherOutputStream];
                Object[] charArgs = {(int) encoded};
                // Each helper comes from a shared cache under a fixed integer key. On a miss,
                // setAttestKeyAlias.isValidPerfMetric gives its class and decodeName its name, and
                // the resolved Method is stored back so later iterations skip reflection.
                Object charMethod = setAttestKeyAlias.ServicePaymentSuccessSummaryFragmentBindingImpl.get(-1345157123);
                if (charMethod == null) {
                    Class target = (Class) setAttestKeyAlias.isValidPerfMetric(TextUtils.indexOf("", '0', 0, 0) + 55,
                            1047 - (android.os.Process.myTid() >> 22), (char) View.MeasureSpec.getMode(0));
                    byte nameBase = (byte) (NAME_SEED & 5);
                    byte nameIndex = (byte) (nameBase - 1);
                    Object[] name = new Object[1];
                    decodeName(nameBase, nameIndex, nameIndex, name);
                    charMethod = target.getMethod((String) name[0], int.class);
                    setAttestKeyAlias.ServicePaymentSuccessSummaryFragmentBindingImpl.put(-1345157123, charMethod);
                }
                long charValue = (Long) ((Method) charMethod).invoke(null, charArgs);
                long position = cursor.CipherOutputStream;
                long decodeKey = DECODE_KEY;
                Object[] mixArgs = new Object[4];
                mixArgs[3] = (int) key;
                mixArgs[2] = decodeKey;
                mixArgs[1] = position;
                mixArgs[0] = charValue;
                Object mixMethod = setAttestKeyAlias.ServicePaymentSuccessSummaryFragmentBindingImpl.get(755399885);
                if (mixMethod == null) {
                    double degrees = CdmaCellLocation.convertQuartSecToDecDegrees(0);
                    float minVolume = AudioTrack.getMinVolume();
                    Class target = (Class) setAttestKeyAlias.isValidPerfMetric(4
                                    - (degrees > 0.0 ? 1 : degrees == 0.0 ? 0 : -1),
                            1620 - (minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1),
                            (char) View.getDefaultSize(0, 0));
                    byte nameBase = (byte) 0;
                    byte nameIndex = (byte) nameBase;
                    Object[] name = new Object[1];
                    decodeName(nameBase, nameIndex, nameIndex, name);
                    mixMethod = target.getMethod((String) name[0], long.class, long.class, long.class, int.class);
                    setAttestKeyAlias.ServicePaymentSuccessSummaryFragmentBindingImpl.put(755399885, mixMethod);
                }
                values[index] = (Long) ((Method) mixMethod).invoke(null, mixArgs);
                Object[] advanceArgs = {cursor, cursor};
                Object advanceMethod = setAttestKeyAlias.ServicePaymentSuccessSummaryFragmentBindingImpl.get(-688781509);
                if (advanceMethod == null) {
                    Class target = (Class) setAttestKeyAlias.isValidPerfMetric(17
                                    - (ViewConfiguration.getEdgeSlop() >> 16),
                            983 - AndroidCharacter.getMirror('0'),
                            (char) (-1 - (byte) KeyEvent.getModifierMetaStateMask()));
                    byte nameBase = (byte) (NAME_SEED & 0xe);
                    byte nameIndex = (byte) (nameBase - 2);
                    Object[] name = new Object[1];
                    decodeName(nameBase, nameIndex, nameIndex, name);
                    advanceMethod = target.getMethod((String) name[0], Object.class, Object.class);
                    setAttestKeyAlias.ServicePaymentSuccessSummaryFragmentBindingImpl.put(-688781509, advanceMethod);
                }
                ((Method) advanceMethod).invoke(null, advanceArgs);
            }
            char[] chars = new char[length];
            cursor.CipherOutputStream = 0;
            while (cursor.CipherOutputStream < length) {
                chars[cursor.CipherOutputStream] = (char) (int) values[cursor.CipherOutputStream];
                Object[] advanceArgs = {cursor, cursor};
                // Uses the same cache key as the first pass, so the Method resolved there is
                // reused and this branch runs only when that entry is absent.
                Object advanceMethod = setAttestKeyAlias.ServicePaymentSuccessSummaryFragmentBindingImpl.get(-688781509);
                if (advanceMethod == null) {
                    float complexToFraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
                    Class target = (Class) setAttestKeyAlias.isValidPerfMetric((complexToFraction
                                    > 0.0F ? 1 : complexToFraction == 0.0F ? 0 : -1) + 17,
                            TextUtils.getOffsetAfter("", 0) + 935, (char) KeyEvent.normalizeMetaState(0));
                    byte nameBase = (byte) (NAME_SEED & 0xe);
                    byte nameIndex = (byte) (nameBase - 2);
                    Object[] name = new Object[1];
                    decodeName(nameBase, nameIndex, nameIndex, name);
                    advanceMethod = target.getMethod((String) name[0], Object.class, Object.class);
                    setAttestKeyAlias.ServicePaymentSuccessSummaryFragmentBindingImpl.put(-688781509, advanceMethod);
                }
                ((Method) advanceMethod).invoke(null, advanceArgs);
            }
            out[0] = new String(chars);
        } catch (Throwable e) {
            // Reflective calls wrap helper failures in InvocationTargetException, so the cause is
            // rethrown when present, and sneakyThrow lets checked exceptions escape without a
            // throws clause.
            Throwable cause = e.getCause();
            throw sneakyThrow(cause != null ? cause : e);
        }
    }
    // Decodes a reflective member name from the name table.
    private static void decodeName(int base, short index, byte size, Object[] out) {
        // Builds 1 - 4*size bytes: the first is 68 - base, and each later one adds the next table
        // entry, starting at position 4 - 4*index. So size must be zero or negative, and the table
        // needs length - 1 entries from that position.
        int value = 68 - base;
        byte[] table = NAME_TABLE;
        int position = 4 - index * 4;
        int length = 1 - size * 4;
        byte[] bytes = new byte[length];
        int count;
        // Without a table, the starting value becomes position + length and the read position
        // moves one slot ahead.
        if (table == null) {
            int next = position;
            next++;
            count = 0;
            value = position + length;
            position = next;
        } else {
            count = 0;
        }
        while (true) {
            int next = count + 1;
            bytes[count] = (byte) value;
            if (next == length) {
                // The high-byte constructor with 0 maps every byte to the char of the same
                // unsigned value.
                out[0] = new String(bytes, 0);
                return;
            }
            byte delta = table[position];
            position++;
            count = next;
            value += delta;
        }
    }
    /**
     * The unchecked cast is erased, so any Throwable, checked or not, leaves unchanged; the
     * RuntimeException return type only lets callers write throw sneakyThrow(...).
     */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
