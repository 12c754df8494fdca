package com.ixvaza.history.presenter;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.ImageFormat;
import android.graphics.PointF;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.location.Location;
import android.media.AudioTrack;
import android.os.Bundle;
import android.os.SystemClock;
import android.telephony.cdma.CdmaCellLocation;
import android.text.AndroidCharacter;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import androidx.lifecycle.LiveData;

import com.telvavel.ixvaza.ApiClientModule;
import com.telvavel.ixvaza.interfaces.PaymentInterface;
import com.telvavel.ixvaza.model.ShareableLink;
import com.ixvaza.config.SDKFlavorConstants;
import com.ixvaza.core.analytics.analytics_public.AnalyticsLogger;
import com.ixvaza.core.analytics.analytics_public.events.CustomEvent;
import com.ixvaza.history.ReceiptDownloader;
import com.ixvaza.history.ReceiptLoader;
import com.ixvaza.model.Annulation;
import com.ixvaza.model.Constants;
import com.ixvaza.model.HistoryOperation;
import com.ixvaza.model.PaymentTypeMapper;
import com.ixvaza.mpossdk.R;
import com.ixvaza.payment.utils.CardRefundProcessor;
import com.ixvaza.platformservices.location.LocationProvider;
import com.ixvaza.platformservices.printer.receipt.ReceiptPrinter;
import com.ixvaza.platformservices.printer.receipt.model.PrintState;
import com.ixvaza.reader.selderix.hardware.PrinterError;
import com.ixvaza.repository.core.DataCallback;
import com.ixvaza.repository.core.RepositoryErrorLegacy;
import com.ixvaza.repository.operation.OperationsRepository;
import com.ixvaza.utils.CardUtility;
import com.ixvaza.utils.CustomTypefaceSpan;
import com.ixvaza.utils.NumberUtils;
import com.ixvaza.utils.httpClient.interfaces.HistoryApi;
import com.ixvaza.view.RobotoBoldTypefaceSpan;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.model.ixvaza.config.AppConfiguration;
import com.model.ixvaza.model.MaterialMoney;

import java.io.File;
import java.lang.reflect.Method;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.DateFormat;
import java.text.DecimalFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.AbstractCollection;
import java.util.AbstractMap;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Locale;

import model.DefaultCurrencyProvider;
import model.MaterialMoneyHelper;
import model.MaterialSignatureRequest;
import model.PaymentMethodConstants;

import support.CharDecodeState;
import kotlin.Unit;
import o.Currency2;
import o.CurrencyConfig;
import o.CurrencyConversion;
import common.LazyValue;
import androidx.lifecycle.LifecycleOwner;
import o.ReaderSettings;
import o.ReaderSettings2;
import o.ReaderType;
import o.Recharge;
import support.ReflectionCache;
import o.RobotoTypefaceProvider;
import internal.HistoryProduct;
import o.ServiceLocator;
import o.StringDecodeState;
import core.Tax;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ModernHistoryDetailPresenter {
    private static int xorKey;
    private static char[] charTable;
    private static long longKey;
    private static final byte[] nameBytes = {};
    private static final int nameSeed;
    private static int decodeCounterA;
    private static int decodeCounterB;
    static int flipA;
    static int flipB;

    private final LazyValue<OperationsRepository> operationsRepositoryProvider = ServiceLocator.lazy(OperationsRepository.class);
    private final LazyValue<ReceiptPrinter> receiptPrinterProvider = ServiceLocator.lazy(ReceiptPrinter.class);
    private final LocationProvider locationProvider = (LocationProvider) ServiceLocator.get(LocationProvider.class);
    private final LazyValue<AnalyticsLogger> analyticsLoggerProvider = ServiceLocator.lazy(AnalyticsLogger.class);
    private final LazyValue<AppConfiguration> appConfigurationProvider = ServiceLocator.lazy(AppConfiguration.class);
    private final ReaderSettings readerSettings = (ReaderSettings) ServiceLocator.lazy(ReaderSettings.class).getValue();
    private final HistoryDetailContract view;
    private final Context context;
    private HistoryOperation historyOperation;
    private final ReceiptDownloader receiptDownloader;
    private final ReceiptLoader receiptLoader;
    private final ReaderSettings2 readerSettings2;
    private final ReaderSettings taxRefundSettings;
    private final CurrencyConfig currencyConfig;

    boolean requestPending = false;

    static {
        nameSeed = 167;
        decodeCounterA = 0;
        decodeCounterB = 1;
        flipA = 0;
        flipB = 1;
        initDecodeKeys();
        KeyEvent.getModifierMetaStateMask();
        ViewConfiguration.getKeyRepeatDelay();
        ViewConfiguration.getFadingEdgeLength();
        int i = flipA + 49;
        flipB = i % 128;
        int i1 = i % 2;
    }

    // Routes either to the refund-without-card request or to the print state handler, depending on the selector arguments.
    public static Object dispatch(Object[] args, int i, int i1, int i2) {
        int i3 = ~i2 | i;
        Object result;
        if (i * -494 + i1 * -494 + ~(i | i1) * -495 + i3 * 495 + (~(~i | ~i1) | ~i3) * 495 != 1) {
            ModernHistoryDetailPresenter presenter = (ModernHistoryDetailPresenter) args[0];
            Location location = (Location) args[1];
            int i4 = 2 % 2;
            AbstractMap<String, String> params = new HashMap<>();
            int i5 = TextUtils.indexOf("", "") + 68;
            int i6 = Color.rgb(0, 0, 0) + 16777222;
            char c = (char) Color.blue(0);
            Object[] decoded = new Object[1];
            decryptString(i5, i6, c, decoded);
            params.put(((String) decoded[0]).intern(), Double.toString(presenter.getHistoryOperation().getTotal()));
            int i7 = 34 - TextUtils.getOffsetAfter("", 0);
            int i8 = 6 - (ViewConfiguration.getEdgeSlop() >> 16);
            char c1 = (char) ((byte) KeyEvent.getModifierMetaStateMask() + 1);
            Object[] decoded2 = new Object[1];
            decryptString(i7, i8, c1, decoded2);
            params.put(((String) decoded2[0]).intern(), Integer.toString(presenter.readerSettings2.getCacheHit()));
            int i9 = Color.rgb(0, 0, 0) + 16777221;
            int i10 = Gravity.getAbsoluteGravity(0, 0) + 192;
            char[] chars = {};
            int i11 = TextUtils.lastIndexOf("", '0', 0) + 12;
            Object[] decoded3 = new Object[1];
            decryptChars(false, i9, i10, chars, i11, decoded3);
            params.put(((String) decoded3[0]).intern(), Integer.toString(presenter.getHistoryOperation().getId()));
            int i12 = 4 - (ViewConfiguration.getTapTimeout() >> 16);
            int i13 = TextUtils.getCapsMode("", 0, 0) + 187;
            char[] chars2 = {};
            int i14 = 6 - (android.os.Process.myTid() >> 22);
            Object[] decoded4 = new Object[1];
            decryptChars(false, i12, i13, chars2, i14, decoded4);
            params.put(((String) decoded4[0]).intern(), Integer.toString(presenter.getHistoryOperation().getId()));
            if (location != null) {
                int i15 = flipB + 49;
                flipA = i15 % 128;
                int i16 = i15 % 2;
                long packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0);
                int i17 = (packedPositionForChild < 0L ? -1 : packedPositionForChild == 0L ? 0 : 1) + 9;
                int i18 = 195 - (ViewConfiguration.getKeyRepeatDelay() >> 16);
                char[] chars3 = {};
                long packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0);
                int i19 = 8 - (packedPositionForGroup < 0L ? -1 : packedPositionForGroup == 0L ? 0 : 1);
                Object[] decoded5 = new Object[1];
                decryptChars(true, i17, i18, chars3, i19, decoded5);
                params.put(((String) decoded5[0]).intern(), Double.toString(location.getLatitude()));
                int i20 = 4 - (ViewConfiguration.getKeyRepeatTimeout() >> 16);
                int i21 = TextUtils.indexOf("", "") + 195;
                char[] chars4 = {};
                int i22 = 9 - TextUtils.getOffsetBefore("", 0);
                Object[] decoded6 = new Object[1];
                decryptChars(false, i20, i21, chars4, i22, decoded6);
                params.put(((String) decoded6[0]).intern(), Double.toString(location.getLongitude()));
            }
            int i15 = 53 - KeyEvent.keyCodeFromString("");
            int i16 = View.combineMeasuredStates(0, 0) + 15;
            float complexToFraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
            char c2 = (char) ((complexToFraction > 0.0F ? 1 : complexToFraction == 0.0F ? 0 : -1) + 50278);
            Object[] decoded7 = new Object[1];
            decryptString(i15, i16, c2, decoded7);
            String key = ((String) decoded7[0]).intern();
            int i17 = (ViewConfiguration.getWindowTouchSlop() >> 8) + 6;
            int i18 = TextUtils.indexOf("", "", 0) + 164;
            char[] chars3 = {};
            int i19 = 7 - KeyEvent.getDeadChar(0, 0);
            Object[] decoded8 = new Object[1];
            decryptChars(true, i17, i18, chars3, i19, decoded8);
            params.put(key, ((String) decoded8[0]).intern());
            presenter.requestPending = true;
            ApiClientModule.getServiceGenerator().createService(PaymentInterface.class).makeRefundWithoutCard(params)
                    .enqueue(new Callback<JsonObject>() {
                @Override
                public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
                    if (response.isSuccessful()) {
                        presenter.detailView().onHistoryChanged(presenter.getHistoryOperation().getId());
                        presenter.onSendHistoryRefundReceiptRequested(presenter.getHistoryOperation().getId(), 1,
                                presenter.getHistoryOperation().getTotal());
                    } else if (response.code() == 401) {
                        presenter.detailView().goToLogin();
                    } else {
                        presenter.detailView().stopLoading();
                        presenter.detailView().showError(presenter.context.getString(R.string.error_inesperado));
                    }
                    presenter.requestPending = false;
                }

                @Override
                public void onFailure(Call<JsonObject> call, Throwable e) {
                    presenter.detailView().stopLoading();
                    presenter.detailView().showError(presenter.context.getString(R.string.error_inesperado));
                    presenter.requestPending = false;
                }
            });
            int i20 = flipA + 51;
            flipB = i20 % 128;
            int i21 = i20 % 2;
            result = null;
        } else {
            result = handlePrintStateArgs(args);
        }
        return result;
    }

    // Decodes an obfuscated string from the char table into out[0].
    private static void decryptString(int offset, int length, char key, Object[] out) {
        try {
            int i2 = 2 % 2;
            StringDecodeState state = new StringDecodeState();
            long[] values = new long[length];
            state.index = 0;
            Throwable error;
            while (true) {
                if (state.index >= length) {
                    char[] chars = new char[length];
                    state.index = 0;
                    while (true) {
                        if (state.index >= length) {
                            String result = new String(chars);
                            int i3 = decodeCounterA + 45;
                            decodeCounterB = i3 % 128;
                            if (i3 % 2 == 0) {
                                ((Object) null).hashCode();
                                throw null;
                            }
                            out[0] = result;
                            return;
                        }
                        int i3 = decodeCounterB + 37;
                        decodeCounterA = i3 % 128;
                        int i4 = i3 % 2;
                        chars[state.index] = (char) (int) values[state.index];
                        try {
                            Object[] invokeArgs = {state, state};
                            Object cached = ReflectionCache.methods.get(-688781509);
                            if (cached == null) {
                                int i5 = (KeyEvent.getMaxKeyCode() >> 16) + 17;
                                long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
                                long globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
                                Class decoderClass = (Class) ReflectionCache.loadClass(i5,
                                        936 - (zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1),
                                        (char) ((globalActionKeyTimeout < 0L ? -1 : globalActionKeyTimeout == 0L ? 0 : 1)
                                        - 1));
                                byte b = (byte) 0;
                                Object[] nameOut = new Object[1];
                                decodeMethodName(b, (byte) (b | 7), b, nameOut);
                                cached = decoderClass.getMethod((String) nameOut[0], Object.class, Object.class);
                                ReflectionCache.methods.put(-688781509, cached);
                            }
                            ((Method) cached).invoke(null, invokeArgs);
                        } catch (Throwable e1) {
                            error = e1;
                            break;
                        }
                    }
                    break;
                }
                int i3 = state.index;
                char c1 = charTable[offset + state.index];
                long longValue;
                try {
                    Object[] invokeArgs = {(int) c1};
                    Object cached = ReflectionCache.methods.get(-1345157123);
                    if (cached == null) {
                        int i4 = 54 - (ViewConfiguration.getKeyRepeatTimeout() >> 16);
                        double convertQuartSecToDecDegrees = CdmaCellLocation.convertQuartSecToDecDegrees(0);
                        Class decoderClass = (Class) ReflectionCache.loadClass(i4,
                                1047
                                - (convertQuartSecToDecDegrees > 0.0 ? 1 : convertQuartSecToDecDegrees == 0.0 ? 0 : -1),
                                (char) (ViewConfiguration.getKeyRepeatDelay() >> 16));
                        byte b = (byte) 0;
                        Object[] nameOut = new Object[1];
                        decodeMethodName(b, (byte) (b | 6), b, nameOut);
                        cached = decoderClass.getMethod((String) nameOut[0], int.class);
                        ReflectionCache.methods.put(-1345157123, cached);
                    }
                    longValue = (Long) ((Method) cached).invoke(null, invokeArgs);
                } catch (Throwable e1) {
                    error = e1;
                    break;
                }
                long position = state.index;
                long keyValue = longKey;
                long decodedValue;
                try {
                    Object[] invokeArgs = new Object[4];
                    invokeArgs[3] = (int) key;
                    invokeArgs[2] = keyValue;
                    invokeArgs[1] = position;
                    invokeArgs[0] = longValue;
                    Object cached = ReflectionCache.methods.get(755399885);
                    if (cached == null) {
                        int i4 = ExpandableListView.getPackedPositionType(0L) + 4;
                        int i5 = Drawable.resolveOpacity(0, 0) + 1620;
                        long currentThreadTimeMillis = SystemClock.currentThreadTimeMillis();
                        Class decoderClass = (Class) ReflectionCache.loadClass(i4, i5,
                                (char) ((currentThreadTimeMillis < -1L ? -1 : currentThreadTimeMillis == -1L ? 0 : 1)
                                - 1));
                        byte b = (byte) 0;
                        byte b1 = (byte) (b + 5);
                        Object[] nameOut = new Object[1];
                        decodeMethodName(b, b1, (byte) (b1 - 5), nameOut);
                        cached = decoderClass.getMethod((String) nameOut[0], long.class, long.class, long.class, int.class);
                        ReflectionCache.methods.put(755399885, cached);
                    }
                    decodedValue = (Long) ((Method) cached).invoke(null, invokeArgs);
                } catch (Throwable e1) {
                    error = e1;
                    break;
                }
                values[i3] = decodedValue;
                try {
                    Object[] invokeArgs = {state, state};
                    Object cached = ReflectionCache.methods.get(-688781509);
                    if (cached == null) {
                        Class decoderClass = (Class) ReflectionCache.loadClass(17
                                - (ViewConfiguration.getMaximumDrawingCacheSize() >> 24),
                                (android.os.Process.getThreadPriority(0) + 20 >> 6) + 935,
                                (char) KeyEvent.getDeadChar(0, 0));
                        byte b = (byte) 0;
                        Object[] nameOut = new Object[1];
                        decodeMethodName(b, (byte) (b | 7), b, nameOut);
                        cached = decoderClass.getMethod((String) nameOut[0], Object.class, Object.class);
                        ReflectionCache.methods.put(-688781509, cached);
                    }
                    ((Method) cached).invoke(null, invokeArgs);
                    continue;
                } catch (Throwable e1) {
                    error = e1;
                }
                break;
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

    // Decodes an obfuscated char sequence, optionally rotated and reversed, into out[0].
    private static void decryptChars(boolean reverse, int rotation, int offset, char[] chars, int length, Object[] out) {
        try {
            int i2 = 2 % 2;
            CharDecodeState state = new CharDecodeState();
            char[] result = new char[length];
            state.index = 0;
            Throwable error;
            decode: while (true) {
                if (state.index >= length) {
                    if (rotation > 0) {
                        int i3 = decodeCounterA + 85;
                        decodeCounterB = i3 % 128;
                        int i4 = i3 % 2;
                        state.rotation = rotation;
                        char[] copy = new char[length];
                        System.arraycopy(result, 0, copy, 0, length);
                        System.arraycopy(copy, 0, result, length - state.rotation, state.rotation);
                        System.arraycopy(copy, state.rotation, result, 0, length - state.rotation);
                    }
                    if (reverse) {
                        int i3 = decodeCounterB + 9;
                        decodeCounterA = i3 % 128;
                        char[] reversed;
                        if (i3 % 2 != 0) {
                            reversed = new char[length];
                            state.index = 1;
                        } else {
                            reversed = new char[length];
                            state.index = 0;
                        }
                        while (state.index < length) {
                            int i4 = decodeCounterA + 115;
                            decodeCounterB = i4 % 128;
                            int i5 = i4 % 2;
                            reversed[state.index] = result[length - state.index - 1];
                            try {
                                Object[] invokeArgs = {state, state};
                                Object cached = ReflectionCache.methods.get(-1901586004);
                                if (cached == null) {
                                    int i6 = 38 - TextUtils.indexOf("", '0');
                                    float pointLength = PointF.length(0.0F, 0.0F);
                                    Class decoderClass = (Class) ReflectionCache.loadClass(i6,
                                            (pointLength > 0.0F ? 1 : pointLength == 0.0F ? 0 : -1) + 407,
                                            (char) (ViewConfiguration.getScrollBarFadeDuration() >> 16));
                                    byte b = (byte) 0;
                                    byte b1 = (byte) b;
                                    Object[] nameOut = new Object[1];
                                    decodeMethodName(b, b1, (byte) b1, nameOut);
                                    cached = decoderClass.getMethod((String) nameOut[0], Object.class, Object.class);
                                    ReflectionCache.methods.put(-1901586004, cached);
                                }
                                ((Method) cached).invoke(null, invokeArgs);
                            } catch (Throwable e1) {
                                error = e1;
                                break decode;
                            }
                        }
                        result = reversed;
                    }
                    out[0] = new String(result);
                    return;
                }
                state.current = chars[state.index];
                result[state.index] = (char) (offset + state.current);
                int index = state.index;
                char c = result[index];
                int i3 = xorKey;
                char charValue;
                try {
                    Object[] invokeArgs = new Object[2];
                    invokeArgs[1] = i3;
                    invokeArgs[0] = (int) c;
                    Object cached = ReflectionCache.methods.get(-697320721);
                    if (cached == null) {
                        Class decoderClass = (Class) ReflectionCache.loadClass(Color.alpha(0) + 4,
                                (KeyEvent.getMaxKeyCode() >> 16) + 303, (char) View.combineMeasuredStates(0, 0));
                        byte b = (byte) 0;
                        byte b1 = (byte) (b + 1);
                        Object[] nameOut = new Object[1];
                        decodeMethodName(b, b1, (byte) (b1 - 1), nameOut);
                        cached = decoderClass.getMethod((String) nameOut[0], int.class, int.class);
                        ReflectionCache.methods.put(-697320721, cached);
                    }
                    charValue = (Character) ((Method) cached).invoke(null, invokeArgs);
                } catch (Throwable e1) {
                    error = e1;
                    break;
                }
                result[index] = charValue;
                try {
                    Object[] invokeArgs = {state, state};
                    Object cached = ReflectionCache.methods.get(-1901586004);
                    if (cached == null) {
                        long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
                        Class decoderClass = (Class) ReflectionCache.loadClass(40
                                - (zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1),
                                (ViewConfiguration.getWindowTouchSlop() >> 8) + 407,
                                (char) (TextUtils.lastIndexOf("", '0', 0) + 1));
                        byte b = (byte) 0;
                        byte b1 = (byte) b;
                        Object[] nameOut = new Object[1];
                        decodeMethodName(b, b1, (byte) b1, nameOut);
                        cached = decoderClass.getMethod((String) nameOut[0], Object.class, Object.class);
                        ReflectionCache.methods.put(-1901586004, cached);
                    }
                    ((Method) cached).invoke(null, invokeArgs);
                    continue;
                } catch (Throwable e1) {
                    error = e1;
                }
                break;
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

    public ModernHistoryDetailPresenter(HistoryDetailContract view, Context context, HistoryOperation historyOperation, ReaderSettings2 readerSettings2, ReaderSettings taxRefundSettings, CurrencyConfig currencyConfig) {
        this.view = view;
        this.context = context;
        this.historyOperation = historyOperation;
        this.readerSettings2 = readerSettings2;
        this.taxRefundSettings = taxRefundSettings;
        this.currencyConfig = currencyConfig;
        this.receiptDownloader = new ReceiptDownloader(readerSettings2);
        this.receiptLoader = new ReceiptLoader(readerSettings2);
    }

    final HistoryDetailContract detailView() {
        int i = 2 % 2;
        int i1 = flipB + 5;
        int i2 = flipA = i1 % 128;
        int i3 = i1 % 2;
        HistoryDetailContract contract = view;
        int i4 = i2 + 95;
        flipB = i4 % 128;
        int i5 = i4 % 2;
        return contract;
    }

    public void initializeViews() {
        int i = 2 % 2;
        String currencySymbol = getCurrencySymbol();
        detailView().cleanViews();
        initliazeProduct();
        initializePaymentMethod();
        initializeSaleDate();
        if (historyOperation.getReader() != null && !historyOperation.isInverse()
                && appConfigurationProvider.getValue().getShowUsedReaderDetail()) {
            addUsedReaderDetail();
        }
        if (isPaymentWithIDOperation()) {
            addUsedPaymentMethodDetail(context.getString(R.string.national_identification), R.drawable.document_icon);
        }
        addClientNameDetail();
        if (historyOperation.getReader() == null && !historyOperation.isInverse() && historyOperation.getUserName() != null
                && historyOperation.getUserName().length() > 0 && historyOperation.getUserId() != null) {
            if (historyOperation.getUserId().intValue() == readerSettings2.getCacheHit()) {
                int i1 = flipB + 23;
                flipA = i1 % 128;
                if (i1 % 2 != 0) {
                    boolean isAdmin = readerSettings2.isAdmin;
                    throw null;
                }
                if (readerSettings2.isAdmin || readerSettings2.isSupervisor) {
                    addUserNameDetail();
                }
            } else {
                addUserNameDetail();
            }
        }
        if (historyOperation.getExternalReceipt() != null) {
            int i1 = flipB + 49;
            flipA = i1 % 128;
            int i2 = i1 % 2;
            if (!historyOperation.getExternalReceipt().equals("")) {
                int i3 = flipB + 97;
                flipA = i3 % 128;
                if (i3 % 2 != 0) {
                    addExternalReceiptDetail();
                    throw null;
                }
                addExternalReceiptDetail();
            }
        }
        if (historyOperation.isHasRefund()) {
            int i1 = flipB + 5;
            flipA = i1 % 128;
            if (i1 % 2 != 0) {
                addRefundsDetail();
                ((Object) null).hashCode();
                throw null;
            }
            addRefundsDetail();
        }
        if (historyOperation.isCanceled()) {
            addAnnulationDetail();
            int i1 = flipA + 83;
            flipB = i1 % 128;
            int i2 = i1 % 2;
        }
        if (historyOperation.getRecharge() != null) {
            HistoryDetailContract contract = detailView();
            Recharge recharge = historyOperation.getRecharge();
            double total = historyOperation.getTotal();
            AbstractCollection<HistoryProduct> products = new ArrayList<>(1);
            HistoryProduct product = new HistoryProduct();
            product.price = total;
            product.name = recharge.description;
            products.add(product);
            contract.addProductsDetails(products, historyOperation.getCurrencyCode());
        } else if (!historyOperation.isInverse()) {
            detailView().addProductsDetails(historyOperation.getHistorySaleProducts().values(),
                    historyOperation.getCurrencyCode());
            if (historyOperation.hasDiscounts()) {
                detailView().addDiscountsDetails(historyOperation.getAppliedDiscounts());
            }
        } else {
            detailView().addOriginalSale();
            detailView().hideProductsDetail();
        }
        if (historyOperation.getDiscountAmount() > 0.0) {
            HistoryDetailContract contract = detailView();
            StringBuilder builder = new StringBuilder().append(context.getString(R.string.Descuentos));
            int i1 = (ViewConfiguration.getPressedStateDuration() >> 16) + 1;
            int i2 = Color.argb(0, 0, 0, 0) + 146;
            char[] chars = {'\0'};
            int i3 = Drawable.resolveOpacity(0, 0) + 1;
            Object[] decoded = new Object[1];
            decryptChars(true, i1, i2, chars, i3, decoded);
            String label = builder.append(((String) decoded[0]).intern()).toString();
            StringBuilder builder1 = new StringBuilder();
            int i4 = -16777215 - Color.rgb(0, 0, 0);
            int i5 = TextUtils.indexOf("", '0', 0) + 134;
            char[] chars2 = {'\0'};
            int i6 = -TextUtils.lastIndexOf("", '0');
            Object[] decoded2 = new Object[1];
            decryptChars(false, i4, i5, chars2, i6, decoded2);
            contract.addExtraInfo(label,
                    builder1.append(((String) decoded2[0]).intern())
                    .append(NumberUtils.getStringWithCurrency(historyOperation.getDiscountAmount(), currencySymbol))
                    .toString());
        }
        if (!historyOperation.isInverse()) {
            if (historyOperation.getTaxes() != null) {
                for (Tax tax : historyOperation.getTaxes()) {
                    if (!MaterialMoney.isZero(tax.amount.amount)) {
                        detailView().addExtraInfo(tax.name, MaterialMoneyHelper.asString(tax.amount));
                    }
                }
            }
            if (historyOperation.getServiceAmount() > 0.0) {
                detailView().addExtraInfo(context.getString(R.string.Servicio),
                        NumberUtils.getStringWithCurrency(historyOperation.getServiceAmount(), currencySymbol));
            }
            if (historyOperation.isAdjustTipAvailable() || historyOperation.getTipAmount() > 0.0) {
                detailView().addExtraInfo(context.getString(R.string.Propina),
                        NumberUtils.getStringWithCurrency(historyOperation.getTipAmount(), currencySymbol));
            }
            if (historyOperation.hasCashback() && historyOperation.getCashbackAmount() > 0.0) {
                int i1 = flipA + 71;
                flipB = i1 % 128;
                if (i1 % 2 == 0) {
                    detailView().addExtraInfo(context.getString(R.string.cashback),
                            NumberUtils.getStringWithCurrency(historyOperation.getCashbackAmount(), currencySymbol));
                    int i2 = 65 / 0;
                } else {
                    detailView().addExtraInfo(context.getString(R.string.cashback),
                            NumberUtils.getStringWithCurrency(historyOperation.getCashbackAmount(), currencySymbol));
                }
            }
        }
        taxInfo: {
            if (!historyOperation.isTaxReturnApply() && historyOperation.getTaxText() != null) {
                int i1 = flipA + 39;
                flipB = i1 % 128;
                if (i1 % 2 == 0) {
                    historyOperation.getTaxText().length();
                    throw null;
                }
                if (historyOperation.getTaxText().length() > 0) {
                    String label = new StringBuilder()
                            .append(context.getString(R.string.discount_law))
                            .append(getHistoryOperation().getTaxText()).toString();
                    String stringWithCurrency = NumberUtils.getStringWithCurrency(getHistoryOperation()
                            .getTaxRefundAmount(), currencySymbol);
                    HistoryDetailContract contract = detailView();
                    StringBuilder builder = new StringBuilder();
                    int i2 = 1 - TextUtils.indexOf("", '0', 0);
                    int i3 = 126 - (ViewConfiguration.getFadingEdgeLength() >> 16);
                    char[] chars = {'\ufffa', '\u0007'};
                    int i4 = 2 - (android.os.Process.myTid() >> 22);
                    Object[] decoded = new Object[1];
                    decryptChars(true, i2, i3, chars, i4, decoded);
                    contract.addExtraInfo(label,
                            builder.append(((String) decoded[0]).intern()).append(stringWithCurrency).toString());
                    break taxInfo;
                }
            }
            if (historyOperation.isHasTaxRefundAmount() || historyOperation.isTaxReturnApply()) {
                String refundLabel;
                if (taxRefundSettings.languageCode != null) {
                    int i1 = flipB + 1;
                    flipA = i1 % 128;
                    if (i1 % 2 != 0) {
                        String language = taxRefundSettings.languageCode;
                        int i2 = 46 % (ViewConfiguration.getMaximumFlingVelocity() >> 108);
                        int i3 = ViewConfiguration.getTouchSlop() * 54;
                        char c = (char) View.combineMeasuredStates(0, 1);
                        Object[] decoded = new Object[1];
                        decryptString(i2, i3, c, decoded);
                        if (language.equals(((String) decoded[0]).intern())) {
                            refundLabel = context.getString(R.string.isv_tax_refund_es);
                        } else {
                            refundLabel = context.getString(R.string.isv_tax_refund_en);
                        }
                    } else {
                        String language = taxRefundSettings.languageCode;
                        int i2 = (ViewConfiguration.getMaximumFlingVelocity() >> 16) + 32;
                        int i3 = 2 - (ViewConfiguration.getTouchSlop() >> 8);
                        char c = (char) View.combineMeasuredStates(0, 0);
                        Object[] decoded = new Object[1];
                        decryptString(i2, i3, c, decoded);
                        if (language.equals(((String) decoded[0]).intern())) {
                            refundLabel = context.getString(R.string.isv_tax_refund_es);
                        } else {
                            refundLabel = context.getString(R.string.isv_tax_refund_en);
                        }
                    }
                } else {
                    refundLabel = context.getString(R.string.isv_tax_refund_es);
                }
                String stringWithCurrency = NumberUtils.getStringWithCurrency(historyOperation.getTaxRefundAmount(),
                        currencySymbol);
                HistoryDetailContract contract = detailView();
                StringBuilder builder = new StringBuilder();
                int i1 = TextUtils.indexOf("", '0') + 3;
                int i2 = (ViewConfiguration.getMaximumDrawingCacheSize() >> 24) + 126;
                char[] chars = {'\ufffa', '\u0007'};
                float complexToFraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
                int i3 = 2 - (complexToFraction > 0.0F ? 1 : complexToFraction == 0.0F ? 0 : -1);
                Object[] decoded = new Object[1];
                decryptChars(true, i1, i2, chars, i3, decoded);
                contract.addExtraInfo(refundLabel,
                        builder.append(((String) decoded[0]).intern()).append(stringWithCurrency).toString());
            }
        }
        detailView().addBillingDetail(historyOperation.getBillInfo());
        if (!(historyOperation.getSubTotal() <= 0.0) && historyOperation.getSubTotal() != historyOperation.getTotal()) {
            detailView().setSubtotalText(NumberUtils.getStringWithCurrency(historyOperation.getSubTotal(), currencySymbol));
            if (historyOperation.getInstallmentsCost() != null) {
                int i1 = flipB + 55;
                flipA = i1 % 128;
                int i2 = i1 % 2;
                if (historyOperation.getInstallmentsCost().doubleValue() >= 0.0) {
                    int i3 = flipB + 27;
                    flipA = i3 % 128;
                    int i4 = i3 % 2;
                    detailView().setInstallmentsCost(NumberUtils.getStringWithCurrency(historyOperation.getInstallmentsCost()
                            .doubleValue(), currencySymbol));
                } else {
                    detailView().hideInstallmentsCost();
                }
            } else {
                detailView().hideInstallmentsCost();
            }
        } else {
            detailView().hideSubtotal();
            detailView().hideInstallmentsCost();
            detailView().hideResume();
        }
        detailView().setTotalText(NumberUtils.getStringWithCurrency(historyOperation.getTotal(), currencySymbol));
        if (hasDcc()) {
            addDcc();
        }
    }

    public Boolean isSamePlatform() {
        int i = 2 % 2;
        if (historyOperation.getReader() != null) {
            int i1 = flipA + 51;
            flipB = i1 % 128;
            if (i1 % 2 == 0) {
                historyOperation.getReader().type.equalsIgnoreCase(ReaderType.SMARTPOS.name());
                throw null;
            }
            if (historyOperation.getReader().type.equalsIgnoreCase(ReaderType.SMARTPOS.name())) {
                int i2 = flipA + 59;
                flipB = i2 % 128;
                if (i2 % 2 == 0) {
                    Boolean.valueOf(readerSettings.getReaderType().equals(ReaderType.SMARTPOS));
                    throw null;
                }
                return readerSettings.getReaderType().equals(ReaderType.SMARTPOS);
            }
        }
        Boolean sameType = readerSettings.getReaderType().equals(ReaderType.MPOS);
        int i1 = flipA + 105;
        flipB = i1 % 128;
        int i2 = i1 % 2;
        return sameType;
    }

    private boolean hasDcc() {
        int i = 2 % 2;
        CurrencyConversion currencyConversion = historyOperation.getDcc();
        boolean z;
        if (currencyConversion != null && currencyConversion.getCurrency() != null && currencyConversion.getExchangeRate() != null) {
            int i1 = flipA + 73;
            flipB = i1 % 128;
            if (i1 % 2 == 0) {
                Double totalTransactionAmount = currencyConversion.getTotalTransactionAmount();
                throw null;
            }
            if (currencyConversion.getTotalTransactionAmount() != null) {
                int i2 = flipA + 93;
                flipB = i2 % 128;
                int i3 = i2 % 2;
                z = true;
            } else {
                z = false;
            }
        } else {
            z = false;
        }
        int i1 = flipB + 99;
        flipA = i1 % 128;
        if (i1 % 2 != 0) {
            throw null;
        }
        return z;
    }

    public String getCurrencySymbol() {
        int i = 2 % 2;
        int i1 = flipB + 67;
        flipA = i1 % 128;
        int i2 = i1 % 2;
        String symbol = getCurrency().symbol;
        int i3 = flipB + 83;
        flipA = i3 % 128;
        int i4 = i3 % 2;
        return symbol;
    }

    public Currency2 getCurrency() {
        int i = 2 % 2;
        int i1 = flipA + 21;
        flipB = i1 % 128;
        int i2 = i1 % 2;
        Currency2 currency = DefaultCurrencyProvider.getInstance().getCurrencyFor(historyOperation.getCurrencyCode());
        int i3 = flipA + 103;
        flipB = i3 % 128;
        int i4 = i3 % 2;
        return currency;
    }

    public void initliazeProduct() {
        int i = 2 % 2;
        int i1 = flipA + 71;
        flipB = i1 % 128;
        if (i1 % 2 == 0) {
            historyOperation.getPromotionName();
            throw null;
        }
        if (historyOperation.getPromotionName() != null && !historyOperation.getPromotionName().isEmpty()) {
            detailView().setPaymentProductText(historyOperation.getPromotionName());
            int i2 = flipA + 83;
            flipB = i2 % 128;
            if (i2 % 2 == 0) {
                throw null;
            }
            return;
        }
        if (!isCashOperation()) {
            int i2 = flipA + 93;
            flipB = i2 % 128;
            if (i2 % 2 == 0) {
                boolean qrOperation = isQrOperation();
                int i3 = 80 / 0;
                if (qrOperation) {
                    detailView().hidePaymentProduct();
                    return;
                }
            } else if (isQrOperation()) {
                detailView().hidePaymentProduct();
                return;
            }
            if (historyOperation.getInstallments() > 0) {
                String installmentsLabel = historyOperation.getInstallments() > 1
                        ? context.getResources().getString(R.string.Cuotas)
                        : context.getResources().getString(R.string.Cuota);
                HistoryDetailContract contract = detailView();
                StringBuilder builder = new StringBuilder().append(historyOperation.getInstallments());
                int i3 = View.resolveSize(0, 0) + 10;
                int i4 = -TextUtils.lastIndexOf("", '0');
                char c = (char) (-1 - MotionEvent.axisFromString(""));
                Object[] decoded = new Object[1];
                decryptString(i3, i4, c, decoded);
                contract.setPaymentProductText(builder.append(((String) decoded[0]).intern()).append(installmentsLabel).toString());
                return;
            }
            detailView().hidePaymentProduct();
            return;
        }
        detailView().hidePaymentProduct();
    }

    public void initializePaymentMethod() {
        int i = 2 % 2;
        int i1 = flipB + 105;
        flipA = i1 % 128;
        int i2 = i1 % 2;
        int i3 = 10 - (ViewConfiguration.getMaximumDrawingCacheSize() >> 24);
        int i4 = 1 - View.resolveSize(0, 0);
        char c = (char) Color.alpha(0);
        Object[] decoded = new Object[1];
        decryptString(i3, i4, c, decoded);
        String infix = ((String) decoded[0]).intern();
        String code = "";
        int i5 = TextUtils.lastIndexOf("", '0') + 12;
        int i6 = 10 - (ViewConfiguration.getLongPressTimeout() >> 16);
        long elapsedRealtime = SystemClock.elapsedRealtime();
        char c1 = (char) ((elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1) - 1);
        Object[] decoded2 = new Object[1];
        decryptString(i5, i6, c1, decoded2);
        String spanFamily = ((String) decoded2[0]).intern();
        Typeface typeface = RobotoTypefaceProvider.getTypeface(context, 4);
        detailView().loadPaymentImageUrl(historyOperation.getImageUrl());
        if (!isCashOperation()) {
            if (isPaymentWithIDOperation()) {
                String label = context.getString(R.string.national_identification);
                String document = new StringBuilder().append(infix).append(historyOperation.getCardHolderDocument()).toString();
                StringBuilder builder = new StringBuilder().append(label).append(document);
                Spannable spannable = new SpannableString(builder.toString());
                spannable.setSpan(new RobotoBoldTypefaceSpan(spanFamily, RobotoTypefaceProvider.getBoldTypeface(context)),
                        label.length(), label.length() + document.length(), 33);
                detailView().setPaymentMethodText(spannable);
                String beneficiary = new StringBuilder()
                        .append(context.getString(R.string.beneficiario)).append(infix)
                        .toString();
                SpannableString beneficiaryText = new SpannableString(beneficiary);
                detailView().setAuthorizationText(beneficiaryText);
                return;
            }
            if (!isQrOperation() && !historyOperation.isWalletQrPayment()) {
                if (historyOperation.getPaymentMethod().equals(PaymentMethodConstants.INSTANCE.getPREPAID())) {
                    String cardText = new StringBuilder()
                            .append(context.getString(R.string.item_card_text)).append(infix)
                            .append(historyOperation.getPan()).toString();
                    Spannable spannable = new SpannableString(cardText);
                    spannable.setSpan(new RobotoBoldTypefaceSpan(spanFamily, RobotoTypefaceProvider.getBoldTypeface(context)),
                            context.getString(R.string.item_card_text).length(),
                            cardText.length(), 33);
                    detailView().setPaymentMethodText(spannable);
                    String transactionLabel = new StringBuilder()
                            .append(context.getString(R.string.item_transaction_text))
                            .append(infix).toString();
                    String authorizationCode = historyOperation.getAuthorizationCode();
                    if (authorizationCode != null) {
                        code = authorizationCode;
                    }
                    StringBuilder builder = new StringBuilder().append(transactionLabel).append(code);
                    Spannable authorizationSpannable = new SpannableString(builder.toString());
                    authorizationSpannable.setSpan(new RobotoBoldTypefaceSpan(spanFamily, typeface), transactionLabel.length(),
                            transactionLabel.length() + code.length(), 33);
                    detailView().setAuthorizationText(authorizationSpannable);
                    return;
                }
                if (historyOperation.getPaymentMethod().equals(Constants.RECHARGE)) {
                    detailView().hidePaymentMethodLayout();
                    StringBuilder builder = new StringBuilder();
                    String rechargeType = historyOperation.getRecharge().type;
                    int i7 = 22 - (ViewConfiguration.getPressedStateDuration() >> 16);
                    int i8 = ImageFormat.getBitsPerPixel(0) + 8;
                    char c2 = (char) (44707 - KeyEvent.normalizeMetaState(0));
                    Object[] decoded3 = new Object[1];
                    decryptString(i7, i8, c2, decoded3);
                    Context labelContext;
                    int labelRes;
                    if (rechargeType.equals(((String) decoded3[0]).intern())) {
                        labelContext = context;
                        labelRes = R.string.number;
                        int i9 = flipA + 69;
                        flipB = i9 % 128;
                        int i10 = i9 % 2;
                    } else {
                        labelContext = context;
                        labelRes = R.string.item_card_text;
                    }
                    String rechargeText = builder.append(labelContext.getString(labelRes)).append(infix)
                            .append(historyOperation.getRecharge().number).toString();
                    Spannable spannable = new SpannableString(rechargeText);
                    spannable.setSpan(new RobotoBoldTypefaceSpan(spanFamily, RobotoTypefaceProvider.getRegularTypeface(context)), 0,
                            rechargeText.length(), 33);
                    detailView().addExtraDetail(spannable, historyOperation.getRecharge().description,
                            R.drawable.ic_recarga);
                    Spannable commissionSpannable = new SpannableString(NumberUtils.getStringWithCurrency(historyOperation.getRecharge().commission
                            .doubleValue(), getCurrencySymbol()));
                    commissionSpannable.setSpan(new RobotoBoldTypefaceSpan(spanFamily, RobotoTypefaceProvider.getRegularTypeface(context)), 0,
                            commissionSpannable.length(), 33);
                    detailView().addExtraDetail(commissionSpannable,
                            context.getString(R.string.recharge_comission),
                            R.drawable.ic_commission);
                    return;
                }
                if (historyOperation.getPaymentMethod().equals(Constants.SERVICE)) {
                    detailView().hidePaymentMethodLayout();
                    SpannableString serviceText = new SpannableString(historyOperation.getServicePaymentOperation().title);
                    serviceText.setSpan(new CustomTypefaceSpan(spanFamily, RobotoTypefaceProvider.getRegularTypeface(context)), 0,
                            serviceText.length(), 0);
                    detailView().addExtraDetail(serviceText, historyOperation.getServicePaymentOperation().subtitle,
                            R.drawable.services);
                    return;
                }
                String issuerName;
                issuer: {
                    if (historyOperation.getIssuerName() != null) {
                        int i7 = flipB + 17;
                        flipA = i7 % 128;
                        if (i7 % 2 != 0) {
                            boolean equals = historyOperation.getIssuerName().equals("");
                            int i8 = 20 / 0;
                            if (equals) {
                                issuerName = CardUtility.getCardIssuerNameByNumber(historyOperation.getPan());
                                break issuer;
                            }
                        } else if (historyOperation.getIssuerName().equals("")) {
                            issuerName = CardUtility.getCardIssuerNameByNumber(historyOperation.getPan());
                            break issuer;
                        }
                        if (historyOperation.getIssuerName().length() > 1) {
                            issuerName = new StringBuilder()
                                    .append(historyOperation.getIssuerName().substring(0, 1).toUpperCase())
                                    .append(historyOperation.getIssuerName().substring(1).toLowerCase()).toString();
                        } else {
                            issuerName = CardUtility.getCardIssuerNameByNumber(historyOperation.getPan());
                        }
                    } else {
                        issuerName = CardUtility.getCardIssuerNameByNumber(historyOperation.getPan());
                    }
                }
                String cardText = new StringBuilder()
                        .append(context.getString(R.string.item_card_text)).append(infix)
                        .append(issuerName).toString();
                if (historyOperation.getPaymentMethodType() != null) {
                    int i7 = flipA + 21;
                    flipB = i7 % 128;
                    int i8 = i7 % 2;
                    if (!issuerName.toLowerCase()
                            .contains(context.getString(PaymentTypeMapper.INSTANCE.getPaymentTypeName(historyOperation.getPaymentMethodType()))
                            .toLowerCase())) {
                        int i9 = flipB + 27;
                        flipA = i9 % 128;
                        int i10 = i9 % 2;
                        cardText = cardText.concat(infix)
                                .concat(context.getString(PaymentTypeMapper.INSTANCE.getPaymentTypeName(historyOperation.getPaymentMethodType())));
                    }
                }
                StringBuilder builder = new StringBuilder();
                int i7 = (ViewConfiguration.getTouchSlop() >> 8) + 29;
                float complexToFloat = TypedValue.complexToFloat(0);
                int i8 = 3 - (complexToFloat > 0.0F ? 1 : complexToFloat == 0.0F ? 0 : -1);
                float maxVolume = AudioTrack.getMaxVolume();
                char c2 = (char) (1 - (maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1));
                Object[] decoded3 = new Object[1];
                decryptString(i7, i8, c2, decoded3);
                String lastNumbers = builder.append(((String) decoded3[0]).intern()).append(historyOperation.getLastNumbers())
                        .toString();
                StringBuilder builder1 = new StringBuilder().append(cardText).append(lastNumbers);
                Spannable spannable = new SpannableString(builder1.toString());
                spannable.setSpan(new RobotoBoldTypefaceSpan(spanFamily, typeface), cardText.length(),
                        cardText.length() + lastNumbers.length(), 33);
                detailView().setPaymentMethodText(spannable);
                String authorizationCode = historyOperation.getAuthorizationCode();
                if (authorizationCode == null) {
                    authorizationCode = "";
                }
                if (historyOperation.getExternalOperationId() != null) {
                    String externalOperationId = historyOperation.getExternalOperationId();
                    StringBuilder builder2 = new StringBuilder()
                            .append(context.getString(R.string.cod_auth)).append(infix)
                            .append(authorizationCode);
                    int i9 = (ViewConfiguration.getMinimumFlingVelocity() >> 16) + 2;
                    int i10 = TextUtils.getCapsMode("", 0, 0) + 125;
                    char[] chars = {};
                    int i11 = ExpandableListView.getPackedPositionChild(0L) + 4;
                    Object[] decoded4 = new Object[1];
                    decryptChars(false, i9, i10, chars, i11, decoded4);
                    String authorizationText = builder2.append(((String) decoded4[0]).intern())
                            .append(context.getString(R.string.num_op)).append(infix)
                            .append(externalOperationId).toString();
                    detailView().setAuthorizationText(new SpannableString(authorizationText));
                    return;
                }
                String authorizeLabel = new StringBuilder()
                        .append(context.getString(R.string.item_authorize_text)).append(infix)
                        .toString();
                StringBuilder builder2 = new StringBuilder().append(authorizeLabel).append(authorizationCode);
                Spannable authorizationSpannable = new SpannableString(builder2.toString());
                authorizationSpannable.setSpan(new RobotoBoldTypefaceSpan(spanFamily, typeface), authorizeLabel.length(),
                        authorizeLabel.length() + authorizationCode.length(), 33);
                detailView().setAuthorizationText(authorizationSpannable);
                return;
            }
            detailView().setPaymentMethodText(context.getString(R.string.pago_con_qr));
            if (historyOperation.getQrTagId() != null) {
                HistoryDetailContract contract = detailView();
                StringBuilder builder = new StringBuilder()
                        .append(context.getString(R.string.label_tag_id))
                        .append(historyOperation.getQrTagId());
                contract.setAuthorizationText(new SpannableString(builder.toString()));
                return;
            }
            String transactionLabel = new StringBuilder()
                    .append(context.getString(R.string.item_transaction_text)).append(infix)
                    .toString();
            String hash = historyOperation.getHash();
            if (hash != null) {
                int i7 = flipB + 65;
                flipA = i7 % 128;
                int i8 = i7 % 2;
                code = hash;
            }
            StringBuilder builder = new StringBuilder().append(transactionLabel).append(code);
            SpannableString authorizationText = new SpannableString(builder.toString());
            detailView().setAuthorizationText(authorizationText);
            return;
        }
        int i7 = flipB + 37;
        flipA = i7 % 128;
        int i8 = i7 % 2;
        detailView().setPaymentMethodText(context.getString(R.string.pago_en_efvo));
        detailView().hidePaymentAuthorization();
    }

    public void initializeSaleDate() {
        int i = 2 % 2;
        dateBlock: {
            try {
                int i1 = TextUtils.getOffsetBefore("", 0) + 17;
                float complexToFloat = TypedValue.complexToFloat(0);
                int i2 = 175 - (complexToFloat > 0.0F ? 1 : complexToFloat == 0.0F ? 0 : -1);
                char[] chars = {};
                int i3 = 19 - TextUtils.getTrimmedLength("");
                Object[] decoded = new Object[1];
                decryptChars(true, i1, i2, chars, i3, decoded);
                String pattern = ((String) decoded[0]).intern();
                Locale locale = Locale.getDefault();
                Date date = new SimpleDateFormat(pattern, locale).parse(historyOperation.getDateTime());
                detailView().setDateText(date);
            } catch (ParseException e) {
                detailView().setDateTextError();
                break dateBlock;
            }
            int i1 = flipA + 43;
            flipB = i1 % 128;
            int i2 = i1 % 2;
        }
        if (historyOperation.getLatitude() != null) {
            int i1 = flipA + 103;
            flipB = i1 % 128;
            if (i1 % 2 == 0) {
                historyOperation.getLongitude();
                ((Object) null).hashCode();
                throw null;
            }
            if (historyOperation.getLongitude() != null && historyOperation.getLatitude().length() > 0
                    && historyOperation.getLongitude().length() > 0) {
                int i2 = flipA + 73;
                flipB = i2 % 128;
                if (i2 % 2 == 0) {
                    detailView().showMap();
                    int i3 = 44 / 0;
                } else {
                    detailView().showMap();
                }
            }
        }
    }

    public void addClientNameDetail() {
        int i = 2 % 2;
        int i1 = flipB + 97;
        flipA = i1 % 128;
        Typeface typeface;
        String clientName;
        resolved: {
            fallback: {
                if (i1 % 2 != 0) {
                    typeface = RobotoTypefaceProvider.getTypeface(context, 4);
                    if (historyOperation.getClientId() <= 0) {
                        break fallback;
                    }
                } else {
                    typeface = RobotoTypefaceProvider.getTypeface(context, 4);
                    if (historyOperation.getClientId() <= 0) {
                        break fallback;
                    }
                }
                if (!TextUtils.isEmpty(historyOperation.getClientName())) {
                    clientName = historyOperation.getClientName();
                    break resolved;
                }
            }
            if (!TextUtils.isEmpty(historyOperation.getCardHolderName())) {
                int i2 = flipA + 99;
                flipB = i2 % 128;
                if (i2 % 2 == 0) {
                    historyOperation.getCardHolderName();
                    ((Object) null).hashCode();
                    throw null;
                }
                clientName = historyOperation.getCardHolderName();
            } else {
                clientName = "";
            }
        }
        if (!TextUtils.isEmpty(clientName)) {
            StringBuilder builder = new StringBuilder()
                    .append(context.getString(R.string.Cliente));
            int i2 = Drawable.resolveOpacity(0, 0) + 10;
            int i3 = 1 - (ViewConfiguration.getFadingEdgeLength() >> 16);
            char c = (char) (-1 - android.os.Process.getGidForName(""));
            Object[] decoded = new Object[1];
            decryptString(i2, i3, c, decoded);
            String text = builder.append(((String) decoded[0]).intern()).append(clientName).toString();
            Spannable spannable = new SpannableString(text);
            int i4 = (ViewConfiguration.getLongPressTimeout() >> 16) + 11;
            int i5 = ExpandableListView.getPackedPositionChild(0L) + 11;
            char c1 = (char) ExpandableListView.getPackedPositionType(0L);
            Object[] decoded2 = new Object[1];
            decryptString(i4, i5, c1, decoded2);
            String spanFamily = ((String) decoded2[0]).intern();
            spannable.setSpan(new RobotoBoldTypefaceSpan(spanFamily, typeface), 0, text.length(), 33);
            detailView().addExtraDetail(spannable, "", R.drawable.z_icn_detalle_historial_cliente);
        }
    }

    public void addRefundsDetail() {
        int i = 2 % 2;
        Typeface typeface = RobotoTypefaceProvider.getTypeface(context, 4);
        String currencySymbol = getCurrencySymbol();
        Iterator<HistoryOperation> iterator = historyOperation.getRefunds().values().iterator();
        int i1 = flipB + 121;
        flipA = i1 % 128;
        int i2 = i1 % 2;
        while (iterator.hasNext()) {
            HistoryOperation refund = iterator.next();
            StringBuilder builder = new StringBuilder()
                    .append(context.getString(R.string.item_refund_text));
            long packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0);
            int i3 = (packedPositionForChild < 0L ? -1 : packedPositionForChild == 0L ? 0 : 1) + 11;
            int i4 = TextUtils.indexOf("", "", 0, 0) + 1;
            char c = (char) (ViewConfiguration.getScrollBarSize() >> 8);
            Object[] decoded = new Object[1];
            decryptString(i3, i4, c, decoded);
            String label = builder.append(((String) decoded[0]).intern()).toString();
            String stringWithCurrency = NumberUtils.getStringWithCurrency(refund.getTotal(), currencySymbol);
            String text = new StringBuilder().append(label).append(stringWithCurrency).toString();
            Spannable spannable = new SpannableString(text);
            int i5 = 11 - Color.blue(0);
            int i6 = (byte) KeyEvent.getModifierMetaStateMask() + 11;
            long packedPositionForChild1 = ExpandableListView.getPackedPositionForChild(0, 0);
            char c1 = (char) ((packedPositionForChild1 < 0L ? -1 : packedPositionForChild1 == 0L ? 0 : 1) + 1);
            Object[] decoded2 = new Object[1];
            decryptString(i5, i6, c1, decoded2);
            String spanFamily = ((String) decoded2[0]).intern();
            spannable.setSpan(new RobotoBoldTypefaceSpan(spanFamily, typeface), label.length(),
                    label.length() + stringWithCurrency.length(), 33);
            StringBuilder builder1 = new StringBuilder()
                    .append(context.getString(R.string.item_show_invoice_number));
            int i7 = 1 - (ViewConfiguration.getPressedStateDuration() >> 16);
            int i8 = 121 - (ViewConfiguration.getJumpTapTimeout() >> 16);
            char[] chars = {'\uffff', '\u0002'};
            int i9 = 2 - (ViewConfiguration.getFadingEdgeLength() >> 16);
            Object[] decoded3 = new Object[1];
            decryptChars(true, i7, i8, chars, i9, decoded3);
            StringBuilder builder2 = builder1.append(((String) decoded3[0]).intern()).append(refund.getHash());
            float length = PointF.length(0.0F, 0.0F);
            int i10 = (length > 0.0F ? 1 : length == 0.0F ? 0 : -1) + 21;
            int i11 = (android.os.Process.myTid() >> 22) + 1;
            char c2 = (char) (KeyEvent.normalizeMetaState(0) + 37511);
            Object[] decoded4 = new Object[1];
            decryptString(i10, i11, c2, decoded4);
            String invoiceText = builder2.append(((String) decoded4[0]).intern()).toString();
            detailView().addExtraDetail(spannable, invoiceText, R.drawable.z_ico_reembolso,
                    context.getResources().getColor(R.color.primary), v -> showRefundDetail(refund));
            int i12 = flipA + 67;
            flipB = i12 % 128;
            if (i12 % 2 == 0) {
                int i13 = 5 % 4;
            }
        }
    }

    final void showRefundDetail(HistoryOperation operation) {
        int i = 2 % 2;
        int i1 = flipB + 61;
        flipA = i1 % 128;
        int i2 = i1 % 2;
        detailView().openRefundDetail(operation);
        if (i2 != 0) {
            throw null;
        }
    }

    public void addAnnulationDetail() {
        int i = 2 % 2;
        Typeface typeface = RobotoTypefaceProvider.getTypeface(context, 2);
        Annulation annulation = historyOperation.getAnnulation();
        int i1 = android.os.Process.getThreadPriority(0) + 20 >> 6;
        long elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos();
        int i2 = (elapsedRealtimeNanos < 0L ? -1 : elapsedRealtimeNanos == 0L ? 0 : 1) + 9;
        long packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0);
        char c = (char) ((packedPositionForGroup < 0L ? -1 : packedPositionForGroup == 0L ? 0 : 1) + 62114);
        Object[] decoded = new Object[1];
        decryptString(i1, i2, c, decoded);
        String pattern = ((String) decoded[0]).intern();
        Locale locale = Locale.getDefault();
        DateFormat format = new SimpleDateFormat(pattern, locale);
        boolean isCardPayment = historyOperation.getPaymentMethod().equals(Constants.PAYMENT_METHOD_CARD);
        float complexToFloat = TypedValue.complexToFloat(0);
        int i3 = (complexToFloat > 0.0F ? 1 : complexToFloat == 0.0F ? 0 : -1) + 10;
        int i4 = 1 - View.MeasureSpec.makeMeasureSpec(0, 0);
        long packedPositionForGroup1 = ExpandableListView.getPackedPositionForGroup(0);
        char c1 = (char) (packedPositionForGroup1 < 0L ? -1 : packedPositionForGroup1 == 0L ? 0 : 1);
        Object[] decoded2 = new Object[1];
        decryptString(i3, i4, c1, decoded2);
        String value = ((String) decoded2[0]).intern();
        String label;
        texts: {
            if (isCardPayment) {
                int i5 = flipB + 99;
                flipA = i5 % 128;
                int i6 = i5 % 2;
                if (annulation != null) {
                    java.sql.Date date = java.sql.Date.valueOf(annulation.getDateTime().substring(0, 10));
                    StringBuilder builder = new StringBuilder();
                    float scrollFriction = ViewConfiguration.getScrollFriction();
                    int i7 = 11 - (scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1);
                    int i8 = 1 - TextUtils.indexOf("", "", 0, 0);
                    long elapsedRealtime = SystemClock.elapsedRealtime();
                    char c2 = (char) ((elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1) - 1);
                    Object[] decoded3 = new Object[1];
                    decryptString(i7, i8, c2, decoded3);
                    value = builder.append(((String) decoded3[0]).intern()).append(format.format(date)).toString();
                    StringBuilder builder1 = new StringBuilder()
                            .append(context.getString(R.string.item_annulated_date));
                    int i9 = 10 - (ViewConfiguration.getMaximumFlingVelocity() >> 16);
                    int i10 = -TextUtils.indexOf("", '0');
                    char c3 = (char) (ViewConfiguration.getMinimumFlingVelocity() >> 16);
                    Object[] decoded4 = new Object[1];
                    decryptString(i9, i10, c3, decoded4);
                    label = builder1.append(((String) decoded4[0]).intern()).toString();
                    int i11 = flipA + 117;
                    flipB = i11 % 128;
                    int i12 = i11 % 2;
                    break texts;
                }
            }
            StringBuilder builder = new StringBuilder()
                    .append(context.getString(R.string.annulation));
            long globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
            int i5 = (globalActionKeyTimeout < 0L ? -1 : globalActionKeyTimeout == 0L ? 0 : 1) + 9;
            int i6 = TextUtils.getCapsMode("", 0, 0) + 1;
            char c2 = (char) View.MeasureSpec.getMode(0);
            Object[] decoded3 = new Object[1];
            decryptString(i5, i6, c2, decoded3);
            label = builder.append(((String) decoded3[0]).intern()).toString();
        }
        String text = new StringBuilder().append(label).append(value).toString();
        Spannable spannable = new SpannableString(text);
        int i5 = 10 - TextUtils.lastIndexOf("", '0');
        int i6 = 10 - Color.green(0);
        long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
        char c2 = (char) (1 - (zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1));
        Object[] decoded3 = new Object[1];
        decryptString(i5, i6, c2, decoded3);
        String spanFamily = ((String) decoded3[0]).intern();
        spannable.setSpan(new RobotoBoldTypefaceSpan(spanFamily, typeface), label.length(), label.length() + value.length(), 33);
        detailView().addExtraDetail(spannable, "", R.drawable.icn_detalle_historial_anula);
    }

    public void addUserNameDetail() {
        int i = 2 % 2;
        int i1 = flipB + 15;
        flipA = i1 % 128;
        Typeface typeface;
        String label;
        labelChosen: {
            if (i1 % 2 != 0) {
                typeface = RobotoTypefaceProvider.getTypeface(context, 2);
                if (!historyOperation.isInverse()) {
                    label = context.getString(R.string.item_charged_by_text);
                    break labelChosen;
                }
            } else {
                typeface = RobotoTypefaceProvider.getTypeface(context, 4);
                if (!historyOperation.isInverse()) {
                    label = context.getString(R.string.item_charged_by_text);
                    break labelChosen;
                }
            }
            int i2 = flipA + 89;
            flipB = i2 % 128;
            if (i2 % 2 == 0) {
                context.getString(R.string.item_refunded_by_text);
                ((Object) null).hashCode();
                throw null;
            }
            label = context.getString(R.string.item_refunded_by_text);
        }
        StringBuilder builder = new StringBuilder();
        int i2 = (android.os.Process.getThreadPriority(0) + 20 >> 6) + 10;
        int i3 = Gravity.getAbsoluteGravity(0, 0) + 1;
        char c = (char) TextUtils.indexOf("", "");
        Object[] decoded = new Object[1];
        decryptString(i2, i3, c, decoded);
        String userText = builder.append(((String) decoded[0]).intern()).append(historyOperation.getUserName()).toString();
        String text = new StringBuilder().append(label).append(userText).toString();
        Spannable spannable = new SpannableString(text);
        int i4 = 11 - KeyEvent.getDeadChar(0, 0);
        int i5 = MotionEvent.axisFromString("") + 11;
        char c1 = (char) (ViewConfiguration.getScrollBarFadeDuration() >> 16);
        Object[] decoded2 = new Object[1];
        decryptString(i4, i5, c1, decoded2);
        String spanFamily = ((String) decoded2[0]).intern();
        spannable.setSpan(new RobotoBoldTypefaceSpan(spanFamily, typeface), label.length(), label.length() + userText.length(), 33);
        detailView().addExtraDetail(spannable, "", R.drawable.z_icn_usuarios);
    }

    public void addUsedReaderDetail() {
        int i = 2 % 2;
        Typeface typeface = RobotoTypefaceProvider.getTypeface(context, 4);
        String label = context.getString(R.string.item_charged_with_text);
        StringBuilder builder = new StringBuilder();
        float complexToFraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
        String userText = "";
        int i1 = -ExpandableListView.getPackedPositionChild(0L);
        char c = (char) (android.os.Process.myPid() >> 22);
        Object[] decoded = new Object[1];
        decryptString(10 - (complexToFraction > 0.0F ? 1 : complexToFraction == 0.0F ? 0 : -1), i1, c, decoded);
        String readerText = builder.append(((String) decoded[0]).intern()).append(historyOperation.getReader().name).toString();
        String text = new StringBuilder().append(label).append(readerText).toString();
        Spannable spannable = new SpannableString(text);
        int i2 = ImageFormat.getBitsPerPixel(0) + 12;
        int i3 = 10 - (android.os.Process.myTid() >> 22);
        char c1 = (char) Drawable.resolveOpacity(0, 0);
        Object[] decoded2 = new Object[1];
        decryptString(i2, i3, c1, decoded2);
        String spanFamily = ((String) decoded2[0]).intern();
        spannable.setSpan(new RobotoBoldTypefaceSpan(spanFamily, typeface), label.length(), label.length() + readerText.length(),
                33);
        if (historyOperation.getUserName() != null) {
            int i4 = flipB + 81;
            flipA = i4 % 128;
            if (i4 % 2 != 0) {
                historyOperation.getUserName().isEmpty();
                ((Object) null).hashCode();
                throw null;
            }
            if (!historyOperation.getUserName().isEmpty() && historyOperation.getUserId() != null) {
                int i5 = flipA + 107;
                flipB = i5 % 128;
                if (i5 % 2 == 0) {
                    historyOperation.getUserId().intValue();
                    int userId = readerSettings2.getCacheHit();
                    throw null;
                }
                if (historyOperation.getUserId().intValue() == readerSettings2.getCacheHit()
                        && !readerSettings2.isAdmin) {
                    int i6 = flipA + 89;
                    flipB = i6 % 128;
                    int i7 = i6 % 2;
                    if (!readerSettings2.isSupervisor) {
                        detailView().addExtraDetail(spannable, userText, historyOperation.getReader().icon);
                        return;
                    }
                }
                StringBuilder builder1 = new StringBuilder()
                        .append(context.getString(R.string.by));
                int i6 = 10 - Gravity.getAbsoluteGravity(0, 0);
                float scrollFriction = ViewConfiguration.getScrollFriction();
                int i7 = scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1;
                char c2 = (char) (-1 - TextUtils.lastIndexOf("", '0', 0, 0));
                Object[] decoded3 = new Object[1];
                decryptString(i6, i7, c2, decoded3);
                userText = builder1.append(((String) decoded3[0]).intern()).append(historyOperation.getUserName()).toString();
            }
        }
        detailView().addExtraDetail(spannable, userText, historyOperation.getReader().icon);
    }

    public void addDcc() {
        int i = 2 % 2;
        Typeface typeface = RobotoTypefaceProvider.getTypeface(context, 4);
        String label = context.getString(R.string.item_dcc_exchange);
        Spannable spannable = new SpannableString(label);
        int i1 = TextUtils.lastIndexOf("", '0') + 12;
        int i2 = 10 - TextUtils.getOffsetAfter("", 0);
        char c = (char) (ViewConfiguration.getTapTimeout() >> 16);
        Object[] decoded = new Object[1];
        decryptString(i1, i2, c, decoded);
        String spanFamily = ((String) decoded[0]).intern();
        spannable.setSpan(new RobotoBoldTypefaceSpan(spanFamily, typeface), 0, label.length(), 33);
        int i3 = 1 - TextUtils.getOffsetBefore("", 0);
        long elapsedRealtime = SystemClock.elapsedRealtime();
        int i4 = (elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1) + 122;
        char[] chars = {'\0'};
        int i5 = View.MeasureSpec.getMode(0) + 1;
        Object[] decoded2 = new Object[1];
        decryptChars(false, i3, i4, chars, i5, decoded2);
        String pattern = ((String) decoded2[0]).intern();
        DecimalFormat format = new DecimalFormat(pattern);
        format.setMaximumFractionDigits(8);
        StringBuilder builder = new StringBuilder().append(historyOperation.getDcc().getCurrency());
        int i6 = 10 - View.resolveSize(0, 0);
        int i7 = 1 - (android.os.Process.myPid() >> 22);
        char c1 = (char) Color.green(0);
        Object[] decoded3 = new Object[1];
        decryptString(i6, i7, c1, decoded3);
        String exchangeText = builder.append(((String) decoded3[0]).intern())
                .append(format.format(historyOperation.getDcc().getExchangeRate())).toString();
        String totalText = format.format(historyOperation.getDcc().getTotalTransactionAmount());
        detailView().addExtraDetail(spannable, exchangeText, R.drawable.z_icon_dcc);
        detailView().setTotalDcc(context.getString(R.string.TotalWithColonsDcc,
                historyOperation.getDcc().getCurrency()), totalText);
        int i8 = flipA + 89;
        flipB = i8 % 128;
        if (i8 % 2 == 0) {
            throw null;
        }
    }

    public void addUsedPaymentMethodDetail(String str, Integer num) {
        int i = 2 % 2;
        Typeface typeface = RobotoTypefaceProvider.getTypeface(context, 4);
        String label = context.getString(R.string.item_charged_with_text);
        StringBuilder builder = new StringBuilder();
        int i1 = 10 - View.MeasureSpec.makeMeasureSpec(0, 0);
        int i2 = 1 - (ViewConfiguration.getWindowTouchSlop() >> 8);
        char c = (char) ExpandableListView.getPackedPositionType(0L);
        Object[] decoded = new Object[1];
        decryptString(i1, i2, c, decoded);
        String methodText = builder.append(((String) decoded[0]).intern()).append(str).toString();
        String text = new StringBuilder().append(label).append(methodText).toString();
        Spannable spannable = new SpannableString(text);
        int i3 = View.getDefaultSize(0, 0) + 11;
        String userText = "";
        int i4 = TextUtils.lastIndexOf("", '0', 0) + 11;
        char c1 = (char) (ImageFormat.getBitsPerPixel(0) + 1);
        Object[] decoded2 = new Object[1];
        decryptString(i3, i4, c1, decoded2);
        String spanFamily = ((String) decoded2[0]).intern();
        spannable.setSpan(new RobotoBoldTypefaceSpan(spanFamily, typeface), label.length(), label.length() + methodText.length(),
                33);
        if (historyOperation.getUserName() != null) {
            int i5 = flipB + 101;
            flipA = i5 % 128;
            if (i5 % 2 != 0) {
                historyOperation.getUserName().isEmpty();
                ((Object) null).hashCode();
                throw null;
            }
            if (!historyOperation.getUserName().isEmpty()) {
                int i6 = flipA + 11;
                flipB = i6 % 128;
                if (i6 % 2 == 0) {
                    historyOperation.getUserId();
                    throw null;
                }
                if (historyOperation.getUserId() != null && (historyOperation.getUserId().intValue()
                        != readerSettings2.getCacheHit()
                        || readerSettings2.isAdmin
                        || readerSettings2.isSupervisor)) {
                    StringBuilder builder1 = new StringBuilder()
                            .append(context.getString(R.string.by));
                    int i7 = TextUtils.indexOf("", '0') + 11;
                    int i8 = ExpandableListView.getPackedPositionType(0L) + 1;
                    char c2 = (char) (ViewConfiguration.getScrollDefaultDelay() >> 16);
                    Object[] decoded3 = new Object[1];
                    decryptString(i7, i8, c2, decoded3);
                    userText = builder1.append(((String) decoded3[0]).intern()).append(historyOperation.getUserName()).toString();
                }
            }
        }
        detailView().addExtraDetail(spannable, userText, num.intValue());
        int i5 = flipB + 115;
        flipA = i5 % 128;
        if (i5 % 2 != 0) {
            ((Object) null).hashCode();
            throw null;
        }
    }

    public void addExternalReceiptDetail() {
        int i = 2 % 2;
        Typeface typeface = RobotoTypefaceProvider.getTypeface(context, 4);
        StringBuilder builder = new StringBuilder()
                .append(context.getString(R.string.text_invoice_number));
        long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
        int i1 = 11 - (zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1);
        long uptimeMillis = SystemClock.uptimeMillis();
        int i2 = uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1;
        char c = (char) View.combineMeasuredStates(0, 0);
        Object[] decoded = new Object[1];
        decryptString(i1, i2, c, decoded);
        String label = builder.append(((String) decoded[0]).intern()).toString();
        String externalReceipt = historyOperation.getExternalReceipt();
        String text = new StringBuilder().append(label).append(externalReceipt).toString();
        Spannable spannable = new SpannableString(text);
        long packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0);
        int i3 = 10 - (packedPositionForChild < 0L ? -1 : packedPositionForChild == 0L ? 0 : 1);
        int i4 = View.getDefaultSize(0, 0) + 10;
        char c1 = (char) (TextUtils.indexOf("", '0') + 1);
        Object[] decoded2 = new Object[1];
        decryptString(i3, i4, c1, decoded2);
        String spanFamily = ((String) decoded2[0]).intern();
        spannable.setSpan(new RobotoBoldTypefaceSpan(spanFamily, typeface), label.length(), label.length() + externalReceipt.length(),
                33);
        detailView().addExtraDetail(spannable, "", R.drawable.z_icn_detalle_historial_numfactura2);
        int i5 = flipA + 49;
        flipB = i5 % 128;
        if (i5 % 2 == 0) {
            throw null;
        }
    }

    public void onAnnulate() {
        int i = 2 % 2;
        int i1 = flipA + 97;
        flipB = i1 % 128;
        int i2 = i1 % 2;
        detailView().annulateDialog();
        int i3 = flipA + 3;
        flipB = i3 % 128;
        if (i3 % 2 == 0) {
            throw null;
        }
    }

    public void realizeCashAnnulation() {
        int i = 2 % 2;
        detailView().startLoading();
        ModernHistoryDetailPresenter presenter = this;
        CardRefundProcessor.makeCashAnnulation(readerSettings2, historyOperation,
                context, new CardRefundProcessor.CardRefundProcessorResponse() {
            @Override
            public final void onSuccess(HistoryOperation operation, String s, String s1) {
                ModernHistoryDetailPresenter.viewOf(presenter).goToCashAnnulationDescription();
                presenter.onSendHistoryRefundReceiptRequested(presenter.getHistoryOperation().getId(), 2,
                        presenter.getHistoryOperation().getTotal());
            }

            @Override
            public final void onFailed(String s) {
                ModernHistoryDetailPresenter.viewOf(presenter).stopLoading();
                ModernHistoryDetailPresenter.viewOf(presenter).showError(s);
            }

            @Override
            public final void onUnauthorized() {
                ModernHistoryDetailPresenter.viewOf(presenter).stopLoading();
                ModernHistoryDetailPresenter.viewOf(presenter).goToLogin();
            }

            @Override
            public final void onFailure() {
                ModernHistoryDetailPresenter.viewOf(presenter).stopLoading();
                ModernHistoryDetailPresenter.viewOf(presenter).showNetworkProblemDialog();
            }

            @Override
            public final void onOnlineDenied(String s, String s1) {}
        });
        int i1 = flipB + 41;
        flipA = i1 % 128;
        if (i1 % 2 != 0) {
            int i2 = 21 / 0;
        }
    }

    public void setHistoryOperation(HistoryOperation historyOperation2) {
        int i = 2 % 2;
        int i1 = flipA + 67;
        int i2 = flipB = i1 % 128;
        int i3 = i1 % 2;
        this.historyOperation = historyOperation2;
        int i4 = i2 + 15;
        flipA = i4 % 128;
        if (i4 % 2 != 0) {
            ((Object) null).hashCode();
            throw null;
        }
    }

    public void onRefund() {
        int i = 2 % 2;
        int i1 = flipB + 63;
        flipA = i1 % 128;
        if (i1 % 2 != 0) {
            boolean z = SDKFlavorConstants.HAS_PARTIAL_REFUND;
            ((Object) null).hashCode();
            throw null;
        }
        if (SDKFlavorConstants.HAS_PARTIAL_REFUND) {
            int i2 = flipA + 63;
            flipB = i2 % 128;
            if (i2 % 2 == 0) {
                detailView().refundDialog();
                throw null;
            }
            detailView().refundDialog();
            return;
        }
        detailView().startRefund(round(getHistoryOperation().getAmountForRefund(), 2));
    }

    public static double round(double d, int i) {
        int i1 = 2 % 2;
        int i2 = flipA + 123;
        flipB = i2 % 128;
        if (i2 % 2 == 0) {
            ((Object) null).hashCode();
            throw null;
        }
        if (i < 0) {
            throw new IllegalArgumentException();
        }
        double doubleValue = new BigDecimal(d).setScale(i, RoundingMode.HALF_UP).doubleValue();
        int i3 = flipA + 15;
        flipB = i3 % 128;
        if (i3 % 2 == 0) {
            int i4 = 32 / 0;
        }
        return doubleValue;
    }

    public boolean isCashOperation() {
        int i = 2 % 2;
        int i1 = flipB + 29;
        flipA = i1 % 128;
        boolean equals;
        if (i1 % 2 != 0) {
            equals = historyOperation.getPaymentMethod().equals(Constants.PAYMENT_METHOD_CASH);
            int i2 = 88 / 0;
        } else {
            equals = historyOperation.getPaymentMethod().equals(Constants.PAYMENT_METHOD_CASH);
        }
        int i2 = flipB + 37;
        flipA = i2 % 128;
        if (i2 % 2 != 0) {
            int i3 = 78 / 0;
        }
        return equals;
    }

    public boolean isPaymentWithIDOperation() {
        int i = 2 % 2;
        int i1 = flipB + 125;
        flipA = i1 % 128;
        if (i1 % 2 != 0) {
            historyOperation.getPaymentMethod().equals(Constants.PAYMENT_WITH_ID);
            throw null;
        }
        boolean equals = historyOperation.getPaymentMethod().equals(Constants.PAYMENT_WITH_ID);
        int i2 = flipA + 81;
        flipB = i2 % 128;
        int i3 = i2 % 2;
        return equals;
    }

    public boolean isQrOperation() {
        int i = 2 % 2;
        int i1 = flipA + 113;
        flipB = i1 % 128;
        boolean equals;
        if (i1 % 2 == 0) {
            equals = historyOperation.getPaymentMethod().equals(Constants.PAYMENT_METHOD_QR);
            int i2 = 53 / 0;
        } else {
            equals = historyOperation.getPaymentMethod().equals(Constants.PAYMENT_METHOD_QR);
        }
        int i2 = flipA + 49;
        flipB = i2 % 128;
        int i3 = i2 % 2;
        return equals;
    }

    public boolean canAnnulate() {
        int i = 2 % 2;
        int i1 = flipB + 17;
        flipA = i1 % 128;
        int i2 = i1 % 2;
        boolean allowed = readerSettings2.getPermissions().canAnnulate;
        boolean z1 = false;
        if (allowed) {
            int i3 = flipB + 115;
            flipA = i3 % 128;
            cashCheck: {
                if (i3 % 2 != 0) {
                    boolean cashOperation = isCashOperation();
                    int i4 = 78 / 0;
                    if (!cashOperation) {
                        break cashCheck;
                    }
                } else if (!isCashOperation()) {
                    break cashCheck;
                }
                if (historyOperation.isCanAnnulate()) {
                    return true;
                }
            }
            if (!historyOperation.isClose() && historyOperation.isCanAnnulate()) {
                return true;
            }
        }
        if (!isAnnulationButtonBlocked()) {
            return z1;
        }
        return true;
    }

    public boolean canRefund() {
        int i = 2 % 2;
        boolean allowed = readerSettings2.getPermissions().canRefund;
        boolean z1 = true;
        if (allowed) {
            int i1 = flipB + 93;
            flipA = i1 % 128;
            int i2 = i1 % 2;
            if (historyOperation.isCanRefund()) {
                int i3 = flipB + 121;
                flipA = i3 % 128;
                int i4 = i3 % 2;
                if (!isCashOperation() && !historyOperation.isCanceled()) {
                    int i5 = flipB + 83;
                    flipA = i5 % 128;
                    int i6 = i5 % 2;
                    return z1;
                }
            }
        }
        return false;
    }

    public HistoryOperation getHistoryOperation() {
        int i = 2 % 2;
        int i1 = flipA + 51;
        flipB = i1 % 128;
        if (i1 % 2 == 0) {
            ((Object) null).hashCode();
            throw null;
        }
        return historyOperation;
    }

    public void goToOriginalSale(LinkedHashMap<String, HistoryOperation> linkedHashMap) {
        int i = 2 % 2;
        int originalSaleId = historyOperation.getOriginalSaleId();
        if (!linkedHashMap.containsKey(String.valueOf(originalSaleId))) {
            int i1 = flipB + 45;
            flipA = i1 % 128;
            int i2 = i1 % 2;
            fetchOriginalSale(originalSaleId, linkedHashMap);
            return;
        }
        detailView().goToOriginalSale();
        int i1 = flipA + 3;
        flipB = i1 % 128;
        int i2 = i1 % 2;
    }

    private void fetchOriginalSale(int i, LinkedHashMap<String, HistoryOperation> linkedHashMap) {
        int i1 = 2 % 2;
        detailView().startLoading();
        this.requestPending = true;
        Call<LinkedHashMap<String, HistoryOperation>> operation = ApiClientModule.getServiceGenerator()
                .createService(HistoryApi.class)
                .getOperation(Integer.valueOf(readerSettings2.getCacheHit()), i);
        Resources resources = context.getResources();
        operation.enqueue(new Callback<LinkedHashMap<String, HistoryOperation>>() {
            @Override
            public void onResponse(Call<LinkedHashMap<String, HistoryOperation>> call, Response<LinkedHashMap<String, HistoryOperation>> response) {
                detailView().stopLoading();
                requestPending = false;
                if (response.isSuccessful() && response.body() != null) {
                    linkedHashMap.putAll(response.body());
                    detailView().goToOriginalSale();
                } else if (response.code() == 401) {
                    detailView().goToLogin();
                } else {
                    detailView().showError(resources.getString(R.string.error_inesperado));
                }
            }

            @Override
            public void onFailure(Call<LinkedHashMap<String, HistoryOperation>> call, Throwable th) {
                detailView().stopLoading();
                detailView().showError(resources.getString(R.string.error_inesperado));
                requestPending = false;
            }
        });
        int i2 = flipA + 1;
        flipB = i2 % 128;
        int i3 = i2 % 2;
    }

    public void downloadReceipt() {
        int i = 2 % 2;
        int i1 = flipA + 15;
        flipB = i1 % 128;
        int i2 = i1 % 2;
        downloadReceiptFile(false);
        int i3 = flipB + 1;
        flipA = i3 % 128;
        if (i3 % 2 != 0) {
            int i4 = 36 / 0;
        }
    }

    public void showHtmlReceipt() {
        int i = 2 % 2;
        int i1 = flipA + 53;
        flipB = i1 % 128;
        int i2 = i1 % 2;
        loadReceiptHtml();
        int i3 = flipA + 39;
        flipB = i3 % 128;
        if (i3 % 2 == 0) {
            throw null;
        }
    }

    public void onShareReceiptRequested() {
        int i = 2 % 2;
        int i1 = flipB + 35;
        flipA = i1 % 128;
        downloadReceiptFile(i1 % 2 == 0);
        int i2 = flipA + 119;
        flipB = i2 % 128;
        int i3 = i2 % 2;
    }

    private void downloadReceiptFile(boolean share) {
        int i = 2 % 2;
        detailView().startLoading();
        ModernHistoryDetailPresenter presenter = this;
        receiptDownloader.downloadReceipt(historyOperation.getId(), context,
                new ReceiptDownloader.Callback() {
            @Override
            public final void onReceiptDownloaded(File file) {
                ModernHistoryDetailPresenter.viewOf(presenter).stopLoading();
                if (share) {
                    ModernHistoryDetailPresenter.viewOf(presenter).shareReceipt(file);
                    return;
                }
                ModernHistoryDetailPresenter.viewOf(presenter).onReceiptDownloaded(file);
            }

            @Override
            public final void onError(String s) {
                ModernHistoryDetailPresenter.viewOf(presenter).stopLoading();
                ModernHistoryDetailPresenter.viewOf(presenter).showError(s);
            }

            @Override
            public final void onSessionExpired(String s) {
                ModernHistoryDetailPresenter.viewOf(presenter).goToLogin();
            }
        });
        int i1 = flipB + 113;
        flipA = i1 % 128;
        int i2 = i1 % 2;
    }

    private void loadReceiptHtml() {
        int i = 2 % 2;
        ModernHistoryDetailPresenter presenter = this;
        receiptLoader.loadReceipt(this.historyOperation.getId(), context,
                readerSettings.receiptOptions,
                new ReceiptLoader.OnReceiptLoadedCallBack() {
            @Override
            public final void onReceiptLoaded(String s) {
                ModernHistoryDetailPresenter.viewOf(presenter).stopLoading();
                ModernHistoryDetailPresenter.viewOf(presenter).goToHtmlView(s);
            }

            @Override
            public final void onError(String s) {
                ModernHistoryDetailPresenter.viewOf(presenter).stopLoading();
                ModernHistoryDetailPresenter.viewOf(presenter).showError(s);
            }

            @Override
            public final void onSessionExpired(String s) {
                ModernHistoryDetailPresenter.viewOf(presenter).goToLogin();
            }
        });
        int i1 = flipA + 83;
        flipB = i1 % 128;
        int i2 = i1 % 2;
    }

    public void onSendReceiptRequested() {
        int i = 2 % 2;
        int i1 = flipB + 19;
        flipA = i1 % 128;
        if (i1 % 2 != 0) {
            detailView().goToSendReceiptViewFor(getHistoryOperation().getEmail(), getHistoryOperation().getId(), null, null);
            int i2 = 50 / 0;
        } else {
            detailView().goToSendReceiptViewFor(getHistoryOperation().getEmail(), getHistoryOperation().getId(), null, null);
        }
    }

    public void onSendHistoryRefundReceiptRequested(int i, int i1, double d) {
        int i2 = 2 % 2;
        int i3 = flipA + 59;
        flipB = i3 % 128;
        int i4 = i3 % 2;
        detailView().goToSendReceiptViewFor(getHistoryOperation().getEmail(), i, i1, d);
        int i5 = flipA + 91;
        flipB = i5 % 128;
        int i6 = i5 % 2;
    }

    public void onSendToSingRefund(MaterialSignatureRequest materialSignatureRequest) {
        int i = 2 % 2;
        int i1 = flipB + 93;
        flipA = i1 % 128;
        int i2 = i1 % 2;
        detailView().goToSignRefundView(materialSignatureRequest);
        if (i2 != 0) {
            int i3 = 29 / 0;
        }
    }

    public void onSendReceiptByWhatsaappRequested() {
        int i = 2 % 2;
        Bundle bundle = new Bundle();
        int i1 = (ViewConfiguration.getTapTimeout() >> 16) + 74;
        int i2 = Drawable.resolveOpacity(0, 0) + 12;
        long elapsedRealtime = SystemClock.elapsedRealtime();
        char c = (char) (3840 - (elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1));
        Object[] decoded = new Object[1];
        decryptString(i1, i2, c, decoded);
        bundle.putSerializable(((String) decoded[0]).intern(), getHistoryOperation().getId());
        AnalyticsLogger logger = analyticsLoggerProvider.getValue();
        int i3 = 13 - (ViewConfiguration.getScrollBarFadeDuration() >> 16);
        int i4 = ImageFormat.getBitsPerPixel(0) + 196;
        char[] chars = {};
        int i5 = 30 - (ViewConfiguration.getScrollBarSize() >> 8);
        Object[] decoded2 = new Object[1];
        decryptChars(false, i3, i4, chars, i5, decoded2);
        String eventName = ((String) decoded2[0]).intern();
        logger.logEvent(new CustomEvent(eventName, bundle));
        detailView().goToSendReceiptByWhatsapp(getHistoryOperation().getId());
        int i6 = flipB + 125;
        flipA = i6 % 128;
        int i7 = i6 % 2;
    }

    public void onSendReceiptBySmsRequested() {
        int i = 2 % 2;
        detailView().startLoading();
        ModernHistoryDetailPresenter presenter = this;
        operationsRepositoryProvider.getValue().getSmsShareMessage(historyOperation.getId(), new DataCallback() {
            @Override
            public final void onDataRetrieved(Object data) {
                ShareableLink link = (ShareableLink) data;
                ModernHistoryDetailPresenter.viewOf(presenter).stopLoading();
                ModernHistoryDetailPresenter.viewOf(presenter).goToSendReceiptBySms(link);
            }

            @Override
            public final void onError(RepositoryErrorLegacy repositoryErrorLegacy) {
                ModernHistoryDetailPresenter.viewOf(presenter).stopLoading();
                ModernHistoryDetailPresenter.viewOf(presenter).showError(repositoryErrorLegacy.getDetails());
            }

            @Override
            public final void onSessionExpired(String s) {
                ModernHistoryDetailPresenter.viewOf(presenter).stopLoading();
                ModernHistoryDetailPresenter.viewOf(presenter).goToLogin();
            }
        });
        int i1 = flipB + 99;
        flipA = i1 % 128;
        int i2 = i1 % 2;
    }

    public void performAnnulationWithoutCard() {
        int i = 2 % 2;
        detailView().startLoading();
        locationProvider.getLocation(location -> {
            int i2 = 2 % 2;
            AbstractMap<String, String> params = new HashMap<>();
            int i3 = 33 - TextUtils.lastIndexOf("", '0', 0, 0);
            int i4 = (android.os.Process.myTid() >> 22) + 6;
            float complexToFraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
            char c = (char) (complexToFraction > 0.0F ? 1 : complexToFraction == 0.0F ? 0 : -1);
            Object[] decoded = new Object[1];
            decryptString(i3, i4, c, decoded);
            params.put(((String) decoded[0]).intern(), Integer.toString(readerSettings2.getCacheHit()));
            int i5 = 39 - TextUtils.indexOf("", '0', 0, 0);
            int i6 = 12 - TextUtils.indexOf("", '0', 0);
            char c1 = (char) (ViewConfiguration.getMinimumFlingVelocity() >> 16);
            Object[] decoded2 = new Object[1];
            decryptString(i5, i6, c1, decoded2);
            params.put(((String) decoded2[0]).intern(), getHistoryOperation().getPaymentMethod());
            int i7 = 4 - TextUtils.indexOf("", '0', 0, 0);
            int i8 = TextUtils.indexOf("", '0') + 193;
            char[] chars = {};
            float maxVolume = AudioTrack.getMaxVolume();
            int i9 = 12 - (maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1);
            Object[] decoded3 = new Object[1];
            decryptChars(false, i7, i8, chars, i9, decoded3);
            params.put(((String) decoded3[0]).intern(), Integer.toString(getHistoryOperation().getId()));
            int i10 = 4 - Drawable.resolveOpacity(0, 0);
            float maxVolume1 = AudioTrack.getMaxVolume();
            int i11 = 188 - (maxVolume1 > 0.0F ? 1 : maxVolume1 == 0.0F ? 0 : -1);
            char[] chars2 = {};
            long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
            int i12 = (elapsedCpuTime < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1) + 5;
            Object[] decoded4 = new Object[1];
            decryptChars(false, i10, i11, chars2, i12, decoded4);
            params.put(((String) decoded4[0]).intern(), Integer.toString(getHistoryOperation().getId()));
            int i13 = 2 - ExpandableListView.getPackedPositionGroup(0L);
            int i14 = 197 - (ViewConfiguration.getTapTimeout() >> 16);
            char[] chars3 = {};
            long elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos();
            int i15 = 9 - (elapsedRealtimeNanos < 0L ? -1 : elapsedRealtimeNanos == 0L ? 0 : 1);
            Object[] decoded5 = new Object[1];
            decryptChars(false, i13, i14, chars3, i15, decoded5);
            params.put(((String) decoded5[0]).intern(), getHistoryOperation().getCurrencyCode());
            if (location != null) {
                int i16 = flipB + 71;
                flipA = i16 % 128;
                int i17 = i16 % 2;
                int i18 = 8 - KeyEvent.normalizeMetaState(0);
                int i19 = 195 - (android.os.Process.myTid() >> 22);
                char[] chars4 = {};
                int i20 = android.os.Process.getGidForName("") + 9;
                Object[] decoded6 = new Object[1];
                decryptChars(true, i18, i19, chars4, i20, decoded6);
                params.put(((String) decoded6[0]).intern(), Double.toString(location.getLatitude()));
                int i21 = Color.rgb(0, 0, 0) + 16777220;
                int i22 = ImageFormat.getBitsPerPixel(0) + 196;
                char[] chars5 = {};
                int i23 = 9 - TextUtils.getOffsetBefore("", 0);
                Object[] decoded7 = new Object[1];
                decryptChars(false, i21, i22, chars5, i23, decoded7);
                params.put(((String) decoded7[0]).intern(), Double.toString(location.getLongitude()));
                int i24 = flipB + 45;
                flipA = i24 % 128;
                int i25 = i24 % 2;
            }
            int i16 = 52 - android.os.Process.getGidForName("");
            int i17 = 15 - (ViewConfiguration.getKeyRepeatTimeout() >> 16);
            char c2 = (char) ((ViewConfiguration.getKeyRepeatDelay() >> 16) + 50278);
            Object[] decoded6 = new Object[1];
            decryptString(i16, i17, c2, decoded6);
            String key = ((String) decoded6[0]).intern();
            int i18 = MotionEvent.axisFromString("") + 7;
            int i19 = ExpandableListView.getPackedPositionChild(0L) + 165;
            char[] chars4 = {};
            int i20 = 7 - (ViewConfiguration.getDoubleTapTimeout() >> 16);
            Object[] decoded7 = new Object[1];
            decryptChars(true, i18, i19, chars4, i20, decoded7);
            params.put(key, ((String) decoded7[0]).intern());
            requestPending = true;
            ModernHistoryDetailPresenter presenter = this;
            ApiClientModule.getServiceGenerator().createService(PaymentInterface.class).makeAnnulationWithoutCard(params)
                    .enqueue(new Callback<JsonObject>() {
                private static final byte[] callbackNameBytes = {};
                private static final int callbackNameSeed;
                private static int callbackCounterA;
                private static int callbackCounterB;
                private static int callbackFlipA;
                private static int callbackFlipB;
                private static char[] callbackCharTable;
                private static long callbackLongKey;

                static {
                    callbackNameSeed = 8;
                    callbackCounterA = 0;
                    callbackCounterB = 1;
                    callbackFlipA = 0;
                    callbackFlipB = 1;
                    callbackCharTable = new char[]{};
                    callbackLongKey = 791216646462429391L;
                }

                // Decodes an obfuscated string from this callback's char table into out[0].
                private static void decryptString(int offset, int length, char key, Object[] out) {
                    try {
                        int i2 = 2 % 2;
                        StringDecodeState state = new StringDecodeState();
                        long[] values = new long[length];
                        state.index = 0;
                        int i3 = callbackCounterB + 49;
                        callbackCounterA = i3 % 128;
                        int i4 = i3 % 2;
                        Throwable error;
                        while (true) {
                            if (state.index >= length) {
                                char[] chars = new char[length];
                                state.index = 0;
                                int i5 = callbackCounterA + 99;
                                callbackCounterB = i5 % 128;
                                if (i5 % 2 == 0) {
                                    int i6 = 5 / 3;
                                }
                                while (true) {
                                    if (state.index >= length) {
                                        out[0] = new String(chars);
                                        return;
                                    }
                                    int i6 = callbackCounterB + 57;
                                    callbackCounterA = i6 % 128;
                                    if (i6 % 2 != 0) {
                                        chars[state.index] = (char) (int) values[state.index];
                                        try {
                                            Object[] invokeArgs = {state, state};
                                            Object cached = ReflectionCache.methods.get(-688781509);
                                            if (cached == null) {
                                                Class decoderClass = (Class) ReflectionCache.loadClass(17
                                                        - (ViewConfiguration.getMaximumFlingVelocity() >> 16),
                                                        935 - (ViewConfiguration.getScrollDefaultDelay() >> 16),
                                                        (char) Color.green(0));
                                                byte b = (byte) 0;
                                                byte b1 = (byte) b;
                                                Object[] nameOut = new Object[1];
                                                decodeMethodName(b, b1, (byte) b1, nameOut);
                                                cached = decoderClass.getMethod((String) nameOut[0], Object.class, Object.class);
                                                ReflectionCache.methods.put(-688781509, cached);
                                            }
                                            ((Method) cached).invoke(null, invokeArgs);
                                        } catch (Throwable e1) {
                                            error = e1;
                                            break;
                                        }
                                        throw null;
                                    }
                                    chars[state.index] = (char) (int) values[state.index];
                                    try {
                                        Object[] invokeArgs = {state, state};
                                        Object cached = ReflectionCache.methods.get(-688781509);
                                        if (cached == null) {
                                            Class decoderClass = (Class) ReflectionCache.loadClass(KeyEvent.normalizeMetaState(0)
                                                    + 17, TextUtils.indexOf("", '0', 0) + 936,
                                                    (char) TextUtils.getOffsetBefore("", 0));
                                            byte b = (byte) 0;
                                            byte b1 = (byte) b;
                                            Object[] nameOut = new Object[1];
                                            decodeMethodName(b, b1, (byte) b1, nameOut);
                                            cached = decoderClass.getMethod((String) nameOut[0], Object.class, Object.class);
                                            ReflectionCache.methods.put(-688781509, cached);
                                        }
                                        ((Method) cached).invoke(null, invokeArgs);
                                    } catch (Throwable e1) {
                                        error = e1;
                                        break;
                                    }
                                }
                                break;
                            }
                            int i5 = callbackCounterA + 19;
                            callbackCounterB = i5 % 128;
                            if (i5 % 2 == 0) {
                                int i6 = state.index;
                                char c1 = callbackCharTable[offset >>> state.index];
                                long longValue;
                                try {
                                    Object[] invokeArgs = {(int) c1};
                                    Object cached = ReflectionCache.methods.get(-1345157123);
                                    if (cached == null) {
                                        int i7 = 54 - View.resolveSizeAndState(0, 0, 0);
                                        int i8 = 1047 - View.MeasureSpec.getMode(0);
                                        long elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos();
                                        Class decoderClass = (Class) ReflectionCache.loadClass(i7, i8,
                                                (char) (1
                                                - (elapsedRealtimeNanos < 0L ? -1 : elapsedRealtimeNanos == 0L ? 0 : 1)));
                                        byte b = (byte) 1;
                                        byte b1 = (byte) (b - 1);
                                        Object[] nameOut = new Object[1];
                                        decodeMethodName(b, b1, (byte) b1, nameOut);
                                        cached = decoderClass.getMethod((String) nameOut[0], int.class);
                                        ReflectionCache.methods.put(-1345157123, cached);
                                    }
                                    longValue = (Long) ((Method) cached).invoke(null, invokeArgs);
                                } catch (Throwable e1) {
                                    error = e1;
                                    break;
                                }
                                long position = state.index;
                                long keyValue = callbackLongKey;
                                long decodedValue;
                                try {
                                    Object[] invokeArgs = new Object[4];
                                    invokeArgs[3] = (int) key;
                                    invokeArgs[2] = keyValue;
                                    invokeArgs[1] = position;
                                    invokeArgs[0] = longValue;
                                    Object cached = ReflectionCache.methods.get(755399885);
                                    if (cached == null) {
                                        long elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos();
                                        Class decoderClass = (Class) ReflectionCache.loadClass(5
                                                - (elapsedRealtimeNanos < 0L ? -1 : elapsedRealtimeNanos == 0L ? 0 : 1),
                                                1620 - View.resolveSize(0, 0), (char) Drawable.resolveOpacity(0, 0));
                                        byte b = (byte) (callbackNameSeed >>> 2);
                                        byte b1 = (byte) (b - 2);
                                        Object[] nameOut = new Object[1];
                                        decodeMethodName(b, b1, (byte) b1, nameOut);
                                        cached = decoderClass.getMethod((String) nameOut[0], long.class, long.class, long.class,
                                                int.class);
                                        ReflectionCache.methods.put(755399885, cached);
                                    }
                                    decodedValue = (Long) ((Method) cached).invoke(null, invokeArgs);
                                } catch (Throwable e1) {
                                    error = e1;
                                    break;
                                }
                                values[i6] = decodedValue;
                                try {
                                    Object[] invokeArgs = {state, state};
                                    Object cached = ReflectionCache.methods.get(-688781509);
                                    if (cached == null) {
                                        Class decoderClass = (Class) ReflectionCache.loadClass(AndroidCharacter.getMirror('0')
                                                - 31, 983 - AndroidCharacter.getMirror('0'),
                                                (char) (ImageFormat.getBitsPerPixel(0) + 1));
                                        byte b = (byte) 0;
                                        byte b1 = (byte) b;
                                        Object[] nameOut = new Object[1];
                                        decodeMethodName(b, b1, (byte) b1, nameOut);
                                        cached = decoderClass.getMethod((String) nameOut[0], Object.class, Object.class);
                                        ReflectionCache.methods.put(-688781509, cached);
                                    }
                                    ((Method) cached).invoke(null, invokeArgs);
                                    continue;
                                } catch (Throwable e1) {
                                    error = e1;
                                }
                            } else {
                                int i6 = state.index;
                                char c1 = callbackCharTable[offset + state.index];
                                long longValue;
                                try {
                                    Object[] invokeArgs = {(int) c1};
                                    Object cached = ReflectionCache.methods.get(-1345157123);
                                    if (cached == null) {
                                        Class decoderClass = (Class) ReflectionCache.loadClass(53
                                                - ExpandableListView.getPackedPositionChild(0L),
                                                (ViewConfiguration.getMaximumFlingVelocity() >> 16) + 1047,
                                                (char) TextUtils.indexOf("", "", 0, 0));
                                        byte b = (byte) 1;
                                        byte b1 = (byte) (b - 1);
                                        Object[] nameOut = new Object[1];
                                        decodeMethodName(b, b1, (byte) b1, nameOut);
                                        cached = decoderClass.getMethod((String) nameOut[0], int.class);
                                        ReflectionCache.methods.put(-1345157123, cached);
                                    }
                                    longValue = (Long) ((Method) cached).invoke(null, invokeArgs);
                                } catch (Throwable e1) {
                                    error = e1;
                                    break;
                                }
                                long position = state.index;
                                long keyValue = callbackLongKey;
                                long decodedValue;
                                try {
                                    Object[] invokeArgs = new Object[4];
                                    invokeArgs[3] = (int) key;
                                    invokeArgs[2] = keyValue;
                                    invokeArgs[1] = position;
                                    invokeArgs[0] = longValue;
                                    Object cached = ReflectionCache.methods.get(755399885);
                                    if (cached == null) {
                                        Class decoderClass = (Class) ReflectionCache.loadClass(4
                                                - (ViewConfiguration.getKeyRepeatDelay() >> 16),
                                                (ViewConfiguration.getPressedStateDuration() >> 16) + 1620,
                                                (char) (ViewConfiguration.getTouchSlop() >> 8));
                                        byte b = (byte) (callbackNameSeed >>> 2);
                                        byte b1 = (byte) (b - 2);
                                        Object[] nameOut = new Object[1];
                                        decodeMethodName(b, b1, (byte) b1, nameOut);
                                        cached = decoderClass.getMethod((String) nameOut[0], long.class, long.class, long.class,
                                                int.class);
                                        ReflectionCache.methods.put(755399885, cached);
                                    }
                                    decodedValue = (Long) ((Method) cached).invoke(null, invokeArgs);
                                } catch (Throwable e1) {
                                    error = e1;
                                    break;
                                }
                                values[i6] = decodedValue;
                                try {
                                    Object[] invokeArgs = {state, state};
                                    Object cached = ReflectionCache.methods.get(-688781509);
                                    if (cached == null) {
                                        long globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
                                        Class decoderClass = (Class) ReflectionCache.loadClass(18
                                                - (globalActionKeyTimeout < 0L ? -1 : globalActionKeyTimeout == 0L ? 0 : 1),
                                                935 - (ViewConfiguration.getLongPressTimeout() >> 16),
                                                (char) View.MeasureSpec.getMode(0));
                                        byte b = (byte) 0;
                                        byte b1 = (byte) b;
                                        Object[] nameOut = new Object[1];
                                        decodeMethodName(b, b1, (byte) b1, nameOut);
                                        cached = decoderClass.getMethod((String) nameOut[0], Object.class, Object.class);
                                        ReflectionCache.methods.put(-688781509, cached);
                                    }
                                    ((Method) cached).invoke(null, invokeArgs);
                                    continue;
                                } catch (Throwable e1) {
                                    error = e1;
                                }
                            }
                            break;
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

                @Override
                public final void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
                    int i26 = 2 % 2;
                    if (response.isSuccessful()) {
                        ModernHistoryDetailPresenter.viewOf(presenter)
                                .onHistoryChanged(presenter.getHistoryOperation().getId());
                        presenter.onSendHistoryRefundReceiptRequested(presenter.getHistoryOperation().getId(), 2,
                                presenter.getHistoryOperation().getTotal());
                        int i27 = callbackFlipB + 67;
                        callbackFlipA = i27 % 128;
                        if (i27 % 2 != 0) {
                            int i28 = 4 % 5;
                        }
                    } else if (response.code() == 401) {
                        ModernHistoryDetailPresenter.viewOf(presenter).goToLogin();
                        int i27 = callbackFlipA + 5;
                        callbackFlipB = i27 % 128;
                        int i28 = i27 % 2;
                    } else {
                        try {
                            ModernHistoryDetailPresenter.viewOf(presenter).stopLoading();
                            if (response.errorBody() != null) {
                                String errorBody = response.errorBody().string();
                                JsonObject errorJson = new JsonParser().parse(errorBody).getAsJsonObject();
                                int i27 = ViewConfiguration.getPressedStateDuration() >> 16;
                                int i28 = TextUtils.indexOf("", "", 0, 0) + 8;
                                char c3 = (char) ((ViewConfiguration.getScrollBarFadeDuration() >> 16) + 21648);
                                Object[] decoded8 = new Object[1];
                                decryptString(i27, i28, c3, decoded8);
                                JsonObject nestedJson = errorJson.get(((String) decoded8[0]).intern())
                                        .getAsJsonObject();
                                float minVolume = AudioTrack.getMinVolume();
                                int i29 = (minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1) + 8;
                                int i30 = Gravity.getAbsoluteGravity(0, 0) + 7;
                                char c4 = (char) (-1 - MotionEvent.axisFromString(""));
                                Object[] decoded9 = new Object[1];
                                decryptString(i29, i30, c4, decoded9);
                                String message = nestedJson.get(((String) decoded9[0]).intern()).getAsString();
                                ModernHistoryDetailPresenter.viewOf(presenter).showError(message);
                            }
                        } catch (Exception e) {
                            ModernHistoryDetailPresenter.viewOf(presenter).stopLoading();
                            ModernHistoryDetailPresenter.viewOf(presenter)
                                    .showError(ModernHistoryDetailPresenter.getContext(presenter)
                                    .getString(R.string.error_inesperado));
                        }
                    }
                    ModernHistoryDetailPresenter.clearRequestPending(presenter);
                    int i27 = callbackFlipB + 125;
                    callbackFlipA = i27 % 128;
                    if (i27 % 2 != 0) {
                        int i28 = 47 / 0;
                    }
                }

                @Override
                public final void onFailure(Call<JsonObject> call, Throwable e) {
                    int i26 = 2 % 2;
                    int i27 = callbackFlipB + 63;
                    callbackFlipA = i27 % 128;
                    if (i27 % 2 != 0) {
                        ModernHistoryDetailPresenter.viewOf(presenter).stopLoading();
                        ModernHistoryDetailPresenter.viewOf(presenter)
                                .showError(ModernHistoryDetailPresenter.getContext(presenter)
                                .getString(R.string.error_inesperado));
                        ModernHistoryDetailPresenter.clearRequestPending(presenter);
                        int i28 = 33 / 0;
                    } else {
                        ModernHistoryDetailPresenter.viewOf(presenter).stopLoading();
                        ModernHistoryDetailPresenter.viewOf(presenter)
                                .showError(ModernHistoryDetailPresenter.getContext(presenter)
                                .getString(R.string.error_inesperado));
                        ModernHistoryDetailPresenter.clearRequestPending(presenter);
                    }
                }

                // Decodes a reflected method name into out[0].
                private static void decodeMethodName(int i, int i1, short s, Object[] out) {
                    int i2 = i + 66;
                    byte[] source = callbackNameBytes;
                    int i3 = i1 * 4;
                    int i4 = s * 3 + 4;
                    byte[] bytes = new byte[1 - i3];
                    int i5 = 0 - i3;
                    int i6;
                    if (source == null) {
                        i2 = i5 + -i4;
                        i4++;
                        i6 = 0;
                    } else {
                        i6 = 0;
                    }
                    while (true) {
                        bytes[i6] = (byte) i2;
                        if (i6 == i5) {
                            out[0] = new String(bytes, 0);
                            return;
                        }
                        byte b = source[i4];
                        i6++;
                        i2 += -b;
                        i4++;
                    }
                }
            });
            return null;
        });
        int i1 = flipA + 37;
        flipB = i1 % 128;
        if (i1 % 2 == 0) {
            throw null;
        }
    }

    public void performRefundWithoutCard() {
        int i = 2 % 2;
        detailView().startLoading();
        locationProvider.getLocation(location -> refundWithoutCardRequest(location));
        int i1 = flipB + 87;
        flipA = i1 % 128;
        int i2 = i1 % 2;
    }

    public void onBackRequested() {
        int i = 2 % 2;
        int i1 = flipA + 79;
        flipB = i1 % 128;
        int i2 = i1 % 2;
        if (!this.requestPending) {
            detailView().goBack();
            int i3 = flipB + 49;
            flipA = i3 % 128;
            int i4 = i3 % 2;
        }
    }

    public void onPrintReceiptRequested(LifecycleOwner lifecycleHost) {
        int i = 2 % 2;
        LiveData data = receiptPrinterProvider.getValue().print(historyOperation.getReferenceNumber());
        data.observe(lifecycleHost, state -> onPrintStateChanged(data, lifecycleHost, (PrintState) state));
        int i1 = flipB + 43;
        flipA = i1 % 128;
        if (i1 % 2 != 0) {
            throw null;
        }
    }

    private static Object handlePrintStateArgs(Object[] args) {
        ModernHistoryDetailPresenter presenter = (ModernHistoryDetailPresenter) args[0];
        LiveData data = (LiveData) args[1];
        LifecycleOwner lifecycleHost = (LifecycleOwner) args[2];
        PrintState state = (PrintState) args[3];
        int i = 2 % 2;
        int i1 = flipA;
        int i2 = i1 + 13;
        flipB = i2 % 128;
        if (i2 % 2 == 0) {
            boolean z = state instanceof PrintState.Loading;
            throw null;
        }
        if (!(state instanceof PrintState.Loading) && !(state instanceof PrintState.Printing)) {
            if (!(state instanceof PrintState.RemoteError) && !(state instanceof PrintState.DecodeError)) {
                if (state instanceof PrintState.Finished) {
                    i1 += 11;
                    flipB = i1 % 128;
                    int i3 = i1 % 2;
                    presenter.stopObserving(data, lifecycleHost);
                    return null;
                }
                if (state instanceof PrintState.PrintError) {
                    presenter.handlePrintError((PrintState.PrintError) state);
                } else {
                    presenter.detailView().showDefaultPrintingErrorDialog();
                }
                presenter.stopObserving(data, lifecycleHost);
                return null;
            }
            presenter.stopObserving(data, lifecycleHost);
            presenter.detailView().showRemotePrintingErrorDialog();
            return null;
        }
        presenter.detailView().startLoading();
        int i3 = flipB + 117;
        flipA = i3 % 128;
        int i4 = i3 % 2;
        return null;
    }

    public void onShareToPrint(Context context2) {
        int i = 2 % 2;
        detailView().startLoading();
        ModernHistoryDetailPresenter presenter = this;
        receiptDownloader.downloadReceipt(getHistoryOperation().getId(), context2,
                new ReceiptDownloader.Callback() {
            @Override
            public final void onReceiptDownloaded(File file) {
                ModernHistoryDetailPresenter.viewOf(presenter).stopLoading();
                ModernHistoryDetailPresenter.viewOf(presenter).showReceipt(file);
            }

            @Override
            public final void onError(String s) {
                ModernHistoryDetailPresenter.viewOf(presenter).stopLoading();
                ModernHistoryDetailPresenter.viewOf(presenter).showError(s);
            }

            @Override
            public final void onSessionExpired(String s) {
                ModernHistoryDetailPresenter.viewOf(presenter).goToLogin();
            }
        });
        int i1 = flipB + 101;
        flipA = i1 % 128;
        if (i1 % 2 != 0) {
            int i2 = 98 / 0;
        }
    }

    private void handlePrintError(PrintState.PrintError printError) {
        int i = 2 % 2;
        if (printError.getError() == PrinterError.ERROR_PAPERENDED) {
            int i1 = flipA + 11;
            flipB = i1 % 128;
            int i2 = i1 % 2;
            detailView().showNoPaperPrintingErrorDialog();
            return;
        }
        detailView().showDefaultPrintingErrorDialog();
        int i1 = flipB + 119;
        flipA = i1 % 128;
        if (i1 % 2 != 0) {
            ((Object) null).hashCode();
            throw null;
        }
    }

    private void stopObserving(LiveData<PrintState> liveData, LifecycleOwner lifecycleHost) {
        int i = 2 % 2;
        int i1 = flipB + 107;
        flipA = i1 % 128;
        int i2 = i1 % 2;
        detailView().stopLoading();
        liveData.removeObservers(lifecycleHost);
        int i3 = flipA + 101;
        flipB = i3 % 128;
        if (i3 % 2 == 0) {
            ((Object) null).hashCode();
            throw null;
        }
    }

    public boolean isAnnulationButtonBlocked() {
        int i = 2 % 2;
        int i1 = flipB + 77;
        int i2 = i1 % 128;
        flipA = i2;
        if (i1 % 2 != 0) {
            throw null;
        }
        HistoryOperation operation = historyOperation;
        if (operation != null) {
            i2 += 25;
            flipB = i2 % 128;
            if (i2 % 2 == 0) {
                operation.getRefundReason();
                throw null;
            }
            if (operation.getRefundReason() != null) {
                int i3 = flipA + 103;
                flipB = i3 % 128;
                int i4 = i3 % 2;
                return true;
            }
        }
        return false;
    }

    static void initDecodeKeys() {
        charTable = new char[]{};
        longKey = -4947604737648857811L;
        xorKey = 1640644232;
    }

    final Unit refundWithoutCardRequest(Location location) {
        return (Unit) dispatch(new Object[]{this, location}, -45147733, 45147733,
                System.identityHashCode(this));
    }

    final void onPrintStateChanged(LiveData data, LifecycleOwner lifecycleHost, PrintState state) {
        dispatch(new Object[]{this, data, lifecycleHost, state}, -1037922010, 1037922011,
                System.identityHashCode(this));
    }

    static HistoryDetailContract viewOf(ModernHistoryDetailPresenter presenter) {
        int i = 2 % 2;
        int i1 = flipB + 11;
        flipA = i1 % 128;
        int i2 = i1 % 2;
        HistoryDetailContract contract = presenter.detailView();
        if (i2 != 0) {
            int i3 = 61 / 0;
        }
        return contract;
    }

    static void clearRequestPending(ModernHistoryDetailPresenter presenter) {
        int i = 2 % 2;
        int i1 = flipB + 21;
        int i2 = flipA = i1 % 128;
        int i3 = i1 % 2;
        presenter.requestPending = false;
        int i4 = i2 + 105;
        flipB = i4 % 128;
        if (i4 % 2 == 0) {
            ((Object) null).hashCode();
            throw null;
        }
    }

    static Context getContext(ModernHistoryDetailPresenter presenter) {
        int i = 2 % 2;
        int i1 = flipA + 109;
        flipB = i1 % 128;
        int i2 = i1 % 2;
        Context context2 = presenter.context;
        if (i2 == 0) {
            throw null;
        }
        return context2;
    }

    // Decodes a reflected method name into out[0].
    private static void decodeMethodName(byte lengthSeed, byte valueSeed, int offsetSeed, Object[] out) {
        int i1 = 4 - offsetSeed * 3;
        int i2 = lengthSeed * 2;
        byte[] source = nameBytes;
        int i3 = 73 - valueSeed;
        byte[] bytes = new byte[1 - i2];
        int i4 = 0 - i2;
        int i5 = -1;
        if (source == null) {
            i3 = i1 + i3;
            i1++;
            i5 = -1;
        }
        while (true) {
            i5++;
            bytes[i5] = (byte) i3;
            if (i5 == i4) {
                out[0] = new String(bytes, 0);
                return;
            }
            i3 += source[i1];
            i1++;
        }
    }

    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
