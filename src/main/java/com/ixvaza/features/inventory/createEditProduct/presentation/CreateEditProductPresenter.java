/*
 * Drives a create or edit product screen: it fills the view's form from an optional existing
 * product, tracks the chosen category hash, and sends save, image-upload and delete requests
 * through the inventories service, reporting loading, errors and session expiry back to the view.
 * A save with a bitmap chains into an image upload keyed by the id in the save response, so the
 * screen is closed after the upload finishes. The selected category is kept in a field that
 * getCategoryHashSelection reads before the product's own hash. Some fixed strings, such as a
 * fallback category hash and the multipart media type and names, are built at run time by
 * decodeString from static tables, using helper methods found by reflection and kept in a static
 * lookup on setAttestKeyAlias.
 */
package com.ixvaza.features.inventory.createEditProduct.presentation;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.SystemClock;
import android.telephony.cdma.CdmaCellLocation;
import android.text.AndroidCharacter;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import com.telvavel.ixvaza.ApiClientModule;
import com.telvavel.ixvaza.interfaces.InventoriesInterface;
import com.ixvaza.api.LegacyApiCallback;
import com.ixvaza.features.inventory.createEditProduct.R;
import com.ixvaza.features.inventory.createEditProduct.utils.TaxesSerializer;
import com.google.gson.JsonObject;
import com.model.geopagos.checkout.facturators.Facturator;
import com.model.ixvaza.model.MaterialLoginData;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.HashMap;

import model.MaterialMoneyHelper;

import o.AndroidLogKt;
import o.CurrencyBase;
import o.InventoryProduct;
import o.ImageUtils;
import o.KeyedEntry;
import o.MappingBucket;
import o.setAttestKeyAlias;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import retrofit2.Call;

public class CreateEditProductPresenter implements CreateEditProductContract.Presenter {

    /**
     * Character table that decodeString reads when the byte table stringBytes is null.
     */
    private static short[] stringShorts;
    private static final byte[] methodNameBytes = {};
    /**
     * Bookkeeping counters written during decoding; each update is the other counter plus a
     * constant modulo 128, and both start non-negative, so they stay in 0..127.
     */
    private static int decodeCounterA = 0;
    private static int decodeCounterB = 1;
    /**
     * Key combined with the caller's offset seed to locate where a string starts in the tables.
     */
    private static int stringOffsetKey = 1180367083;
    private static int stringLengthKey = 269037444;
    private static byte[] stringBytes = new byte[]{};
    private static int stringCharKey = -1674221224;

    /**
     * Source of the credentials value sent as the first argument of every request.
     */
    private final MaterialLoginData loginData;
    /**
     * Product being edited; null when the screen creates a new product, in which case populateForm
     * shows no category.
     */
    private final InventoryProduct mappings;
    /**
     * Maps a category hash to the entry whose name is shown in the form.
     */
    private final HashMap<String, KeyedEntry> categoryMap;
    private final CreateEditProductContract.View view;
    private final Facturator facturator;
    private final ArrayList<CurrencyBase> currencies;
    /**
     * Category picked in this session; when set it takes precedence over the product's stored
     * hash.
     */
    private String selectedCategory = null;

    /**
     * Only stores the collaborators; no view call or request happens until a presenter method is
     * invoked.
     */
    public CreateEditProductPresenter(CreateEditProductContract.View view,
                                      MaterialLoginData loginData,
                                      InventoryProduct mappings,
                                      HashMap<String, KeyedEntry> categoryMap,
                                      Facturator facturator,
                                      ArrayList<CurrencyBase> currencies) {
        this.loginData = loginData;
        this.mappings = mappings;
        this.categoryMap = categoryMap;
        this.view = view;
        this.facturator = facturator;
        this.currencies = currencies;
    }

    @Override
    public void populateForm() {
        // With no product there is nothing to prefill, so only the category field is set to its
        // empty state.
        if (mappings != null) {
            this.view.completeNameWith(mappings.name);
            // The price shown is the facturator's total for a quantity of 1, so it can differ from
            // the raw price field if the facturator adds anything on top.
            this.view.completePriceWith(MaterialMoneyHelper.asString(this.facturator.calculateItemTotal(mappings, 1)));
            this.view.completeDescriptionWith(mappings.description);

            // The stored hash counts only when it is non-null, non-empty and known to categoryMap;
            // a hash missing from the map falls back to the no-category state instead of failing
            // on the name lookup.
            if (mappings.categoryHash != null
                    && !mappings.categoryHash.isEmpty()
                    && this.categoryMap.get(mappings.categoryHash) != null) {
                // Recording the hash here makes later getCategoryHashSelection calls return it
                // without another user choice.
                selectedCategory = mappings.categoryHash;
                this.view.completeCategoryWith(this.categoryMap.get(mappings.categoryHash).name);
            } else {
                this.view.completeWithNoCategory();
            }
        } else {
            this.view.completeWithNoCategory();
        }
    }

    @Override
    public String getCategoryHashSelection() {
        // Without a selected or stored category, fall back to a built-in default hash
        if (selectedCategory == null && (mappings == null || mappings.categoryHash == null)) {
            // The five seeds below are passed unchanged to decodeString, which writes the result
            // into defaultHash[0].
            short addend = (short) TextUtils.getOffsetAfter("", 0);
            long elapsedRealtime = SystemClock.elapsedRealtime();
            int lengthSeed = -66 - (elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1);
            int charSeed = (ViewConfiguration.getKeyRepeatDelay() >> 16) + 1942206872;
            byte xorKey = (byte) (android.os.Process.myTid() >> 22);
            int offsetSeed = ExpandableListView.getPackedPositionType(0L) - 1448335118;
            Object[] defaultHash = new Object[1];
            decodeString(addend, lengthSeed, charSeed, xorKey, offsetSeed, defaultHash);
            // intern returns the canonical instance of the decoded text, so repeated calls yield
            // the same String object.
            return ((String) defaultHash[0]).intern();
        }
        // Reaching this line with selectedCategory null means mappings and its categoryHash are
        // both non-null, because the branch above returns in every other case.
        return selectedCategory != null ? selectedCategory : mappings.categoryHash;
    }

    @Override
    public void setProductCategoryHash(String categoryHashSelected) {
        this.selectedCategory = categoryHashSelected;
        if (mappings != null) {
            mappings.categoryHash = categoryHashSelected;
        }
    }

    @Override
    public void saveProduct(final Context context, InventoryProduct mappings, Boolean updateProduct, Bitmap bitmap, ArrayList<CurrencyBase> activityData) {
        // Loading is shown before the request is queued; the callbacks run later, when the
        // response arrives.
        this.view.showLoading(R.string.loading_saving);

        Call<MappingBucket> saveProductCall = buildSaveCall(mappings, updateProduct, activityData);

        saveProductCall.enqueue(new LegacyApiCallback<MappingBucket>(context.getResources()) {
            @Override
            public void onSuccess(MappingBucket response) {
                // With an image the loading state stays on and uploadImage takes over with the
                // save response, so the screen closes only after the second request.
                if (bitmap != null) {
                    uploadImage(context, response, bitmap);
                } else {
                    view.hideLoading();
                    // The false flag marks a save; deleteProduct passes true for the same view
                    // call.
                    view.terminateActivity(response, false);
                }
            }

            @Override
            public void onError(String errorMessage) {
                view.hideLoading();
                view.showError(errorMessage);
            }

            @Override
            public void onExpiredSession(String errorMessage) {
                view.expiredSession();
            }
        });
    }

    /**
     * Builds a fresh service instance and maps the product onto the request fields; the price is
     * split into a raw amount and a currency code, and the id is sent twice, once as a number and
     * once as text.
     */
    private Call<MappingBucket> buildSaveCall(InventoryProduct mappings, Boolean updateProduct, ArrayList<CurrencyBase> activityData) {
        InventoriesInterface inventoryInterface = ApiClientModule.getServiceGenerator().createService(InventoriesInterface.class);
        return inventoryInterface.saveMaterialProduct(this.loginData.credentials.getCacheHit(),
                mappings.name,
                mappings.description,
                MaterialMoneyHelper.getRawAmount(mappings.price),
                mappings.categoryId,
                mappings.categoryHash,
                mappings.id,
                String.valueOf(mappings.id),
                mappings.color,
                MaterialMoneyHelper.getRawCurrencyCode(mappings.price),
                TaxesSerializer.getStringFrom(activityData),
                updateProduct);
    }

    /**
     * Uploads the bitmap for the product identified by the save response, so a newly created
     * product uses the id the server assigned rather than the one on the form.
     */
    final void uploadImage(final Context context, MappingBucket request, final Bitmap bitmap) {
        this.view.showLoading(R.string.loading_saving);
        InventoriesInterface inventoryInterface = ApiClientModule.getServiceGenerator().createService(InventoriesInterface.class);
        Call<MappingBucket> saveProductCall = inventoryInterface.saveImageMatProduct(this.loginData.credentials.getCacheHit(),
                request.getKey().id,
                String.valueOf(request.getKey().id),
                createImagePart(bitmap, context));

        saveProductCall.enqueue(new LegacyApiCallback<MappingBucket>(context.getResources()) {
            @Override
            public void onSuccess(MappingBucket response) {
                view.hideLoading();
                // The upload's own response, not the save response, is handed to the view when
                // closing.
                view.terminateActivity(response, false);

            }

            @Override
            public void onError(String errorMessage) {
                view.hideLoading();
                view.showError(errorMessage);
            }

            @Override
            public void onExpiredSession(String errorMessage) {
                view.expiredSession();
            }
        });
    }

    // Decodes an obfuscated string using helper methods looked up by reflection
    private static void decodeString(short addend, int lengthSeed, int charSeed, byte xorKey, int offsetSeed, Object[] out) {
        try {
            // Holds the decoding state shared with the reflected helpers: the current table
            // position, the loop counter, the current character and the previous character.
            AndroidLogKt state = new AndroidLogKt();
            StringBuilder builder = new StringBuilder();
            int lengthKey = stringLengthKey;
            int length;
            try {
                Object[] args = new Object[2];
                args[1] = lengthKey;
                args[0] = lengthSeed;
                // Reflected methods are stored under fixed integer keys; the same key is used
                // again further down for the same two-int lookup, so whichever lookup runs first
                // fills it for the other.
                Object method = setAttestKeyAlias.ServicePaymentSuccessSummaryFragmentBindingImpl.get(-1932739849);
                if (method == null) {
                    Class helperClass = (Class) setAttestKeyAlias.isValidPerfMetric(3
                            - TextUtils.lastIndexOf("", '0'), (ViewConfiguration.getDoubleTapTimeout() >> 16) + 1636,
                            (char) ((ViewConfiguration.getTouchSlop() >> 8) + 30707));
                    byte first = (byte) 0;
                    byte second = (byte) (first + 2);
                    Object[] name = new Object[1];
                    decodeName(first, second, (byte) (second - 2), name);
                    // The helper class comes from isValidPerfMetric and its method name from
                    // decodeName; the signature must take two ints or getMethod throws
                    // NoSuchMethodException.
                    method = helperClass.getMethod((String) name[0], int.class, int.class);
                    setAttestKeyAlias.ServicePaymentSuccessSummaryFragmentBindingImpl.put(-1932739849, method);
                }
                // Static invocation, hence the null target; the returned int is the string length
                // unless it is -1.
                length = (Integer) ((Method) method).invoke(null, args);
            } catch (Throwable e) {
                // Reflection wraps a helper's exception in InvocationTargetException, so the cause
                // is rethrown to surface the helper's own error.
                Throwable cause = e.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw e;
            }
            int fromBytes;
            // A length of -1 selects the table path, where the real length is read from the tables
            // below; any other value is used as the length directly.
            if (length == -1) {
                int counter = decodeCounterB + 3;
                decodeCounterA = counter % 128;
                fromBytes = 1;
            } else {
                fromBytes = 0;
            }
            Throwable failure;
            failed: {
                if (fromBytes != 0) {
                    // Each byte of the table is passed through a one-int helper into a new array,
                    // leaving the static table unchanged.
                    byte[] source = stringBytes;
                    if (source != null) {
                        int count = source.length;
                        byte[] decoded = new byte[count];
                        for (int index = 0; index < count; index++) {
                            byte value = source[index];
                            byte result;
                            try {
                                Object[] args = {(int) value};
                                Object method = setAttestKeyAlias.ServicePaymentSuccessSummaryFragmentBindingImpl.get(-553899606);
                                if (method == null) {
                                    Class helperClass = (Class) setAttestKeyAlias.isValidPerfMetric(19
                                            - ExpandableListView.getPackedPositionChild(0L),
                                            TextUtils.getOffsetBefore("", 0) + 1303,
                                            (char) ((ViewConfiguration.getMinimumFlingVelocity() >> 16) + 50760));
                                    byte first = (byte) 0;
                                    byte second = (byte) first;
                                    Object[] name = new Object[1];
                                    decodeName(first, second, (byte) second, name);
                                    method = helperClass.getMethod((String) name[0], int.class);
                                    setAttestKeyAlias.ServicePaymentSuccessSummaryFragmentBindingImpl.put(-553899606,
                                            method);
                                }
                                result = (Byte) ((Method) method).invoke(null, args);
                            } catch (Throwable e) {
                                // Any reflection failure leaves the labelled block and is
                                // unwrapped and rethrown after it.
                                failure = e;
                                break failed;
                            }
                            decoded[index] = result;
                        }
                        source = decoded;
                    }
                    // When a byte table exists the length comes from the undecoded table at an
                    // offset computed by a helper; otherwise it comes from stringShorts.
                    if (source != null) {
                        byte[] original = stringBytes;
                        int offsetKey = stringOffsetKey;
                        int offset;
                        try {
                            Object[] args = new Object[2];
                            args[1] = offsetKey;
                            args[0] = offsetSeed;
                            Object method = setAttestKeyAlias.ServicePaymentSuccessSummaryFragmentBindingImpl.get(-1932739849);
                            if (method == null) {
                                Class helperClass = (Class) setAttestKeyAlias.isValidPerfMetric((ViewConfiguration.getJumpTapTimeout()
                                        >> 16) + 4, 1636 - (android.os.Process.myTid() >> 22),
                                        (char) (30707 - (ViewConfiguration.getTouchSlop() >> 8)));
                                byte first = (byte) 0;
                                byte second = (byte) (first + 2);
                                Object[] name = new Object[1];
                                decodeName(first, second, (byte) (second - 2), name);
                                method = helperClass.getMethod((String) name[0], int.class, int.class);
                                setAttestKeyAlias.ServicePaymentSuccessSummaryFragmentBindingImpl.put(-1932739849, method);
                            }
                            offset = (Integer) ((Method) method).invoke(null, args);
                        } catch (Throwable e) {
                            failure = e;
                            break failed;
                        }
                        // Casting the XOR with the 64-bit constant to int and then byte keeps only
                        // its low bits, so the length here stays within byte range.
                        length = (byte) ((byte) (int) (original[offset] ^ 0x38ded71b10092fc0L)
                                + (int) (stringLengthKey ^ 0x38ded71b10092fc0L));
                    } else {
                        length = (short) ((short) (int) (stringShorts[offsetSeed
                                + (int) (stringOffsetKey ^ 0x38ded71b10092fc0L)]
                                ^ 0x38ded71b10092fc0L)
                                + (int) (stringLengthKey ^ 0x38ded71b10092fc0L));
                    }
                }
                // A length of zero or less skips all decoding, and out[0] receives an empty
                // string.
                if (length > 0) {
                    // Start index for reading; the byte path adds one more, and the loop below
                    // walks backwards from it, decrementing the position after each read.
                    int start = offsetSeed + length - 2
                            + (int) (stringOffsetKey ^ 0x38ded71b10092fc0L);
                    int shift;
                    if (fromBytes != 0) {
                        int counter = decodeCounterA + 23;
                        decodeCounterB = counter % 128;
                        shift = 1;
                    } else {
                        shift = 0;
                    }
                    state.CipherOutputStream = start + shift;
                    int charKey = stringCharKey;
                    Object appended;
                    try {
                        Object[] args = new Object[4];
                        args[3] = builder;
                        args[2] = charKey;
                        args[1] = charSeed;
                        args[0] = state;
                        // The third helper receives the state, charSeed, the character key and the
                        // builder, and its return value is cast back to StringBuilder before the
                        // first character is appended.
                        Object method = setAttestKeyAlias.ServicePaymentSuccessSummaryFragmentBindingImpl.get(1461278001);
                        if (method == null) {
                            int classSeed = 4 - (ViewConfiguration.getLongPressTimeout() >> 16);
                            long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
                            float complexToFloat = TypedValue.complexToFloat(0);
                            Class helperClass = (Class) setAttestKeyAlias.isValidPerfMetric(classSeed,
                                    (elapsedCpuTime < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1) + 988,
                                    (char) (complexToFloat > 0.0F ? 1 : complexToFloat == 0.0F ? 0 : -1));
                            byte first = (byte) 0;
                            byte second = (byte) (first + 1);
                            Object[] name = new Object[1];
                            decodeName(first, second, (byte) (second - 1), name);
                            method = helperClass.getMethod((String) name[0], Object.class, int.class, int.class,
                                    Object.class);
                            setAttestKeyAlias.ServicePaymentSuccessSummaryFragmentBindingImpl.put(1461278001, method);
                        }
                        appended = ((Method) method).invoke(null, args);
                    } catch (Throwable e) {
                        failure = e;
                        break failed;
                    }
                    ((StringBuilder) appended).append(state.addByteArrays);
                    // The appended character becomes the previous character that the next one is
                    // built on.
                    state.isValidPerfMetric = state.addByteArrays;
                    byte[] source = stringBytes;
                    if (source != null) {
                        int count = source.length;
                        byte[] decoded = new byte[count];
                        int index = 0;
                        while (index < count) {
                            int counter = decodeCounterB + 85;
                            decodeCounterA = counter % 128;
                            if (counter % 2 != 0) {
                                decoded[index] = (byte) (int) (source[index] | 0x38ded71b10092fc0L);
                                index >>>= 1;
                                continue;
                            }
                            decoded[index] = (byte) (int) (source[index] ^ 0x38ded71b10092fc0L);
                            index++;
                        }
                        int counter = decodeCounterB + 123;
                        decodeCounterA = counter % 128;
                        source = decoded;
                    }
                    int useBytes;
                    // useBytes picks which table the remaining characters are read from: the byte
                    // table if present, otherwise the short table.
                    if (source != null) {
                        int counter = decodeCounterA + 27;
                        decodeCounterB = counter % 128;
                        useBytes = 1;
                    } else {
                        useBytes = 0;
                    }
                    state.createTranslationAppearAnimator = 1;
                    // Counting from 1 means this loop adds length minus one characters, which with
                    // the first one gives a string of the requested length.
                    while (state.createTranslationAppearAnimator < length) {
                        if (useBytes != 0) {
                            byte encoded = (byte) (int) (stringBytes[state.CipherOutputStream--]
                                    ^ 0x38ded71b10092fc0L);
                            // Each character is the previous one plus (encoded + addend) XOR
                            // xorKey, wrapped to a char; for example a previous 65 with encoded +
                            // addend of 3 and xorKey 0 gives 68.
                            state.addByteArrays = (char) (state.isValidPerfMetric + ((byte) (encoded + addend) ^ xorKey));
                        } else {
                            short encoded = (short) (int) (stringShorts[state.CipherOutputStream--] ^ 0x38ded71b10092fc0L);
                            state.addByteArrays = (char) (state.isValidPerfMetric + ((short) (encoded + addend) ^ xorKey));
                        }
                        builder.append(state.addByteArrays);
                        state.isValidPerfMetric = state.addByteArrays;
                        state.createTranslationAppearAnimator++;
                    }
                }
                // The caller reads the result from index 0 of the array it passed in.
                out[0] = builder.toString();
                return;
            }
            Throwable cause = failure.getCause();
            if (cause != null) {
                throw cause;
            }
            throw failure;
        } catch (Throwable undeclared) {
            // Routes any throwable, checked or not, through rethrow so the method needs no throws
            // clause.
            throw rethrow(undeclared);
        }
    }

    /**
     * Builds the multipart image field; the media type, the form field name and the file name each
     * come from their own decodeString call, and the body content is supplied by
     * ImageUtils.saveBitmapWithTimestamp.
     */
    private static MultipartBody.Part createImagePart(Bitmap bitmap, Context cxt) {
        // resizedImage refers to the same bitmap that was passed in.
        Bitmap resizedImage = bitmap;
        short mediaAddend = (short) TextUtils.indexOf("", "", 0);
        float scrollFriction = ViewConfiguration.getScrollFriction();
        int mediaLengthSeed = (scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1) - 50;
        int mediaCharSeed = 1942206933 - (ViewConfiguration.getWindowTouchSlop() >> 8);
        byte mediaXorKey = (byte) (48 - AndroidCharacter.getMirror('0'));
        int mediaOffsetSeed = TextUtils.indexOf("", '0', 0) - 1448335146;
        Object[] mediaType = new Object[1];
        decodeString(mediaAddend, mediaLengthSeed, mediaCharSeed, mediaXorKey, mediaOffsetSeed, mediaType);
        // MediaType.parse receives the first decoded string, so that string must be a valid media
        // type for the request body to carry one.
        RequestBody requestImage = RequestBody.create(
                MediaType.parse(((String) mediaType[0]).intern()),
                ImageUtils.saveBitmapWithTimestamp(cxt, resizedImage));
        short nameAddend = (short) (ViewConfiguration.getEdgeSlop() >> 16);
        double decDegrees = CdmaCellLocation.convertQuartSecToDecDegrees(0);
        int nameLengthSeed = (decDegrees > 0.0 ? 1 : decDegrees == 0.0 ? 0 : -1) - 56;
        int nameCharSeed = (ViewConfiguration.getMaximumDrawingCacheSize() >> 24) + 1942206936;
        byte nameXorKey = (byte) (ViewConfiguration.getJumpTapTimeout() >> 16);
        long elapsedRealtime = SystemClock.elapsedRealtime();
        int nameOffsetSeed = (elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1) - 1448335130;
        Object[] partName = new Object[1];
        decodeString(nameAddend, nameLengthSeed, nameCharSeed, nameXorKey, nameOffsetSeed, partName);
        String formName = ((String) partName[0]).intern();
        short fileAddend = (short) Color.green(0);
        int fileLengthSeed = (android.os.Process.myTid() >> 22) - 56;
        long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
        int fileCharSeed = (zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1) + 1942206935;
        byte fileXorKey = (byte) (-1 - TextUtils.indexOf("", '0'));
        int fileOffsetSeed = View.resolveSize(0, 0) - 1448335129;
        Object[] fileName = new Object[1];
        decodeString(fileAddend, fileLengthSeed, fileCharSeed, fileXorKey, fileOffsetSeed, fileName);
        // The second and third decoded strings become the form field name and the file name of the
        // part.
        return MultipartBody.Part.createFormData(formName, ((String) fileName[0]).intern(), requestImage);
    }


    @Override
    public void deleteProduct(Context context) {
        this.view.showLoading(R.string.loading_deleting);
        Call<JsonObject> deleteProductCall = buildDeleteCall(String.valueOf(mappings.id));

        deleteProductCall.enqueue(new LegacyApiCallback<JsonObject>(context.getResources()) {
            @Override
            public void onSuccess(JsonObject response) {
                // The delete response carries no product, so the view gets the held product
                // wrapped with null and the true flag that marks a deletion.
                MappingBucket mappingBucket = new MappingBucket(getMappings(), null);
                view.terminateActivity(mappingBucket, true);
            }

            @Override
            public void onError(String errorMessage) {
                // Errors hide the loading state and keep the screen open, unlike success, which
                // hands control to terminateActivity.
                view.hideLoading();
                view.showError(errorMessage);
            }

            @Override
            public void onExpiredSession(String errorMessage) {
                view.expiredSession();
            }
        });
    }

    private Call<JsonObject> buildDeleteCall(String productId) {
        // A new service instance is created for each request, as in the save path.
        InventoriesInterface inventoryInterface = ApiClientModule.getServiceGenerator().createService(InventoriesInterface.class);
        return inventoryInterface.deleteProducts(this.loginData.credentials.getCacheHit(), productId);
    }

    /**
     * Lets the anonymous delete callback pass the held product to the view.
     */
    private InventoryProduct getMappings() {
        return this.mappings;
    }

    // Decodes a reflected method name from the name table
    private static void decodeName(int start, short base, short sizeSeed, Object[] out) {
        // The read position starts at 4 minus twice start, and the output length is 1 minus three
        // times sizeSeed.
        int position = 4 - start * 2;
        byte[] table = methodNameBytes;
        int length = 1 - sizeSeed * 3;
        int value = 106 - base;
        byte[] result = new byte[length];
        int index;
        // Without a table the start is adjusted by the length instead of reading from the table.
        if (table == null) {
            index = 0;
            position++;
            value += -length;
        } else {
            index = 0;
        }
        while (true) {
            result[index] = (byte) value;
            // Returns once length bytes are written; each later byte subtracts the next table
            // entry from the running value.
            if (++index == length) {
                // The two-argument String constructor with high byte 0 maps each byte b to the
                // char b & 0xff.
                out[0] = new String(result, 0);
                return;
            }
            byte next = table[position];
            position++;
            value += -next;
        }
    }

    /**
     * The unchecked cast to T is erased, so any Throwable propagates without being declared; the
     * RuntimeException return type lets callers write throw rethrow(e), although the method itself
     * never returns.
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
