/*
 * Launches and hosts the card-payment signature screen. buildIntent packs a
 * MaterialSignatureRequest into a Bundle under fixed keys, two of which are produced at runtime by
 * decryptString. onCreate fits the window to phone or tablet and adds a MaterialSignatureFragment
 * only once. createFragment checks the required extras and derives two keys through decryptString
 * to read the invocation bundle and send-receipt flag. decryptString works through CharDecoder and
 * two methods found by reflection and cached in ReflectionCache.methodCache. Back presses are
 * ignored, so the screen can only be left through the fragment.
 */
package signature;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.WindowManager;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.ixvaza.model.Constants;
import com.ixvaza.mpossdk.R;
import com.ixvaza.utils.LanguageHelper;
import com.model.ixvaza.model.MaterialLoginData;
import com.model.ixvaza.model.MaterialMoney;
import com.utils.geopagos.architecture.ActivityIntentBuilder;

import java.lang.reflect.Method;

import model.MaterialSignatureRequest;

import o.BundleKeys;
import support.CardData;
import support.CharDecoder;
import support.ReflectionCache;

public class MaterialSignatureActivity extends AppCompatActivity {

    /**
     * Each request field is stored as a Serializable or Bundle extra. The returned builder carries
     * only the target class and this Bundle, and nothing is started here.
     */
    public static ActivityIntentBuilder buildIntent(MaterialSignatureRequest request) {
        final Bundle activityParameters = new Bundle();
        activityParameters.putSerializable(BundleKeys.KEY_MATERIAL_LOGIN_DATA, request.getMaterialLoginData());
        activityParameters.putSerializable(BundleKeys.KEY_OPERATION_ID, request.getOperationId());
        activityParameters.putSerializable("key_signature_model", request.getMaterialSignatureViewData());
        activityParameters.putSerializable(BundleKeys.KEY_MATERIAL_AMOUNT, request.getOperationAmount());
        activityParameters.putSerializable(BundleKeys.MATERIAL_KEY_IS_ANNULMENT, request.isAnnulment());
        activityParameters.putSerializable(BundleKeys.MATERIAL_KEY_IS_REFUND, request.isRefund());
        // decryptString hands back its String through a one-element array. The interned result
        // becomes the key for the send-receipt value, with the offset taken from the process id
        // shifted right by 22 bits.
        Object[] sendReceiptKey = new Object[1];
        decryptString(android.os.Process.myPid() >> 22, new char[]{}, sendReceiptKey);
        activityParameters.putSerializable(((String) sendReceiptKey[0]).intern(), request.getSendReceipt());
        Object[] invocationBundleKey = new Object[1];
        // uptimeMillis is never negative, so Long.compare gives 0 or 1, and the offset is -1 or 0.
        decryptString(Long.compare(SystemClock.uptimeMillis(), 0L) - 1, new char[]{}, invocationBundleKey);
        activityParameters.putBundle(((String) invocationBundleKey[0]).intern(), request.getInvocationBundle());
        activityParameters.putSerializable(Constants.MATERIAL_CARD_DATA_KEY, request.getCardData());
        activityParameters.putSerializable(Constants.KEY_HOLDER_DOCUMENT, request.getHolderDocument());
        activityParameters.putSerializable("com.ixvaza.sdk_response", request.getSdkResponse());
        final ActivityIntentBuilder intentParams = new ActivityIntentBuilder();
        intentParams.setClass(MaterialSignatureActivity.class);
        intentParams.setData(activityParameters);
        return intentParams;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The requested language code goes to LanguageHelper before the layout is inflated.
        if (getIntent().hasExtra(Constants.APP_LANGUAGE_CODE)) {
            LanguageHelper.changeLanguage(getIntent().getStringExtra(Constants.APP_LANGUAGE_CODE), getApplicationContext(), getIntent().getStringExtra(Constants.APP_LANGUAGE_CODE));
        }

        // Phones get a full-screen window with the toolbar hidden. Tablets keep the status bar and
        // use the toolbar as the action bar.
        if (!getResources().getBoolean(R.bool.isTablet)) {
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                    WindowManager.LayoutParams.FLAG_FULLSCREEN);

        }
        setContentView(R.layout.material_fragment_container_full_screen_layout);
        Toolbar toolbar = findViewById(R.id.toolbar);
        if (getResources().getBoolean(R.bool.isTablet)) {
            toolbar.setVisibility(View.VISIBLE);
            setSupportActionBar(toolbar);
        } else {
            toolbar.setVisibility(View.GONE);
        }
        Fragment fragment = getSupportFragmentManager().findFragmentByTag(getFragmentTag());
        // After recreation the FragmentManager restores the existing fragment. Adding only when
        // there is no saved state and no fragment with the tag keeps a second copy from being
        // stacked.
        if (savedInstanceState == null && fragment == null) {
            fragment = createFragment();
            FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
            fragmentTransaction.add(R.id.fragmentContainer, fragment, getFragmentTag());
            fragmentTransaction.commit();
        }
    }

    private Fragment createFragment() {
        try {
            // The checks run in order: login data, operation id, then signature view data. The
            // first one missing raises its own IllegalArgumentException. The other extras are
            // optional: absent ones read as null, operationId defaults to 0, both flags default to
            // false, and send receipt defaults to true.
            if (getIntent().hasExtra(Constants.KEY_MATERIAL_LOGIN_DATA)) {
                if (getIntent().hasExtra(Constants.KEY_OPERATION_ID)) {
                    if (getIntent().hasExtra("key_signature_model")) {
                        MaterialLoginData materialLoginData = (MaterialLoginData) getIntent().getSerializableExtra(Constants.KEY_MATERIAL_LOGIN_DATA);
                        int operationId = getIntent().getIntExtra(Constants.KEY_OPERATION_ID, 0);
                        MaterialSignatureViewData materialSignatureViewData = (MaterialSignatureViewData) getIntent().getSerializableExtra("key_signature_model");
                        MaterialMoney operationAmount = (MaterialMoney) getIntent().getSerializableExtra(Constants.KEY_MATERIAL_AMOUNT);
                        String authorizationKey = getIntent().getStringExtra("AUTHORIZATION_KEY");
                        String holderDocument = getIntent().getStringExtra(Constants.KEY_HOLDER_DOCUMENT);
                        CardData cardData = (CardData) getIntent().getSerializableExtra(Constants.MATERIAL_CARD_DATA_KEY);
                        String sdk_response = getIntent().getStringExtra("com.ixvaza.sdk_response");
                        // The offset is the code point at index 3 of a string resource, minus 115.
                        // The resource is read through the Application returned by
                        // ActivityThread.currentApplication, called reflectively.
                        int invocationBundleKeyOffset = ((Context) Class.forName("android.app.ActivityThread").getMethod("currentApplication")
                                .invoke(null, null)).getApplicationContext().getResources()
                                .getString(com.ixvaza.R.string.joda_time_android_date_time).substring(2, 4).codePointAt(1)
                                - 115;
                        Object[] invocationBundleKey = new Object[1];
                        decryptString(invocationBundleKeyOffset, new char[]{}, invocationBundleKey);
                        ((Context) Class.forName("android.app.ActivityThread").getMethod("currentApplication")
                                .invoke(null, null)).getApplicationContext();
                        int sendReceiptKeyOffset = "".codePointAt(0) - 37;
                        Object[] sendReceiptKey = new Object[1];
                        decryptString(sendReceiptKeyOffset, new char[]{}, sendReceiptKey);
                        return MaterialSignatureFragment.Companion.newInstance(
                                materialLoginData,
                                operationId,
                                materialSignatureViewData,
                                operationAmount,
                                getIntent().getBooleanExtra(Constants.MATERIAL_KEY_IS_ANNULMENT, false),
                                getIntent().getBooleanExtra(Constants.MATERIAL_KEY_IS_REFUND, false),
                                getIntent().getBundleExtra(((String) invocationBundleKey[0]).intern()),
                                getIntent().getBooleanExtra(((String) sendReceiptKey[0]).intern(), true),
                                cardData,
                                holderDocument,
                                sdk_response,
                                authorizationKey
                        );
                    } else {
                        throw new IllegalArgumentException("Firma: datos de pantalla no recibidos");
                    }
                } else {
                    throw new IllegalArgumentException("Firma: operation id no recibido");
                }
            } else {
                throw new IllegalArgumentException("Firma: Datos de settings no recibidos");
            }
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }

    @Override
    public void attachBaseContext(Context newBase) {
        super.attachBaseContext(newBase);
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onBackPressed() {
        // Back navigation is ignored on the signature screen
    }

    /**
     * The same tag is used both for the lookup and for the add in onCreate.
     */
    private static String getFragmentTag() {
        return "MaterialSignatureFragment";
    }

    /**
     * This is the table buildDecodedString reads when it builds a name.
     */
    private static final byte[] emptyBytes = {};
    private static final int byteMask = 247;
    /**
     * decodeKey is XORed with a constant before CharDecoder.decode and is also passed unchanged to
     * each per-character decode call.
     */
    private static long decodeKey = -5944857092754519711L;

    /**
     * Writes length bytes into a String. The first byte is value, and each later byte is the
     * previous value minus table[position]. With the zero arguments used in this file, length is
     * 1, so one byte is written and returned before the table is ever read. The String constructor
     * with a high byte of 0 maps each byte to one char.
     */
    private static void buildDecodedString(short tableOffset, short valueOffset, short lengthOffset, Object[] result) {
        int length = 1 - lengthOffset * 4;
        int value = 122 - valueOffset * 2;
        int position = 4 - tableOffset * 4;
        byte[] table = emptyBytes;
        byte[] bytes = new byte[length];
        int written = 0;
        if (table == null) {
            value = -value + length;
            position++;
        }
        while (true) {
            int next = written + 1;
            bytes[written] = (byte) value;
            if (next == length) {
                result[0] = new String(bytes, 0);
                return;
            }
            value = -table[position] + value;
            position++;
            written = next;
        }
    }

    /**
     * CharDecoder.decode produces a char array whose first four chars act as a mask. From index 4,
     * each char is XORed with chars[index % 4] and passed, with its position and decodeKey, to a
     * reflected method whose result replaces it. A second reflected method then advances the
     * decoder.
     */
    private static void decryptString(int offset, char[] data, Object[] result) {
        try {
            CharDecoder decoder = new CharDecoder();
            char[] chars = CharDecoder.decode(decodeKey ^ 0x6b41b274e570c68dL, data, offset);
            decoder.index = 4;
            while (decoder.index < chars.length) {
                decoder.position = decoder.index - 4;
                int index = decoder.index;
                Object[] charArgs = {(long) (chars[decoder.index] ^ chars[decoder.index % 4]), (long) decoder.position, decodeKey};
                try {
                    // Both reflected methods are resolved once and cached under fixed int ids, so
                    // later calls skip class loading and method lookup.
                    Object decodeMethod = ReflectionCache.methodCache.get(-1235113930);
                    if (decodeMethod == null) {
                        Class decoderClass = (Class) ReflectionCache.loadClass((ViewConfiguration.getTouchSlop() >> 8) + 4,
                                1435 - Color.green(0), (char) (ViewConfiguration.getDoubleTapTimeout() >> 16));
                        byte zero = (byte) 0;
                        Object[] methodName = new Object[1];
                        buildDecodedString(zero, zero, zero, methodName);
                        decodeMethod = decoderClass.getMethod((String) methodName[0], long.class, long.class, long.class);
                        ReflectionCache.methodCache.put(-1235113930, decodeMethod);
                    }
                    chars[index] = (Character) ((Method) decodeMethod).invoke(null, charArgs);

                    Object[] stepArgs = {decoder, decoder};
                    Object stepMethod = ReflectionCache.methodCache.get(234402381);
                    if (stepMethod == null) {
                        int classIndex = 9 - TextUtils.indexOf("", "", 0, 0);
                        int classOffset = 174 - KeyEvent.keyCodeFromString("");
                        char classSalt = (char) (Long.compare(SystemClock.currentThreadTimeMillis(), -1L) + 724);
                        stepMethod = ((Class) ReflectionCache.loadClass(classIndex, classOffset, classSalt))
                                .getMethod("", Object.class, Object.class);
                        ReflectionCache.methodCache.put(234402381, stepMethod);
                    }
                    // Advances the decoder position
                    ((Method) stepMethod).invoke(null, stepArgs);
                } catch (Throwable e) {
                    // Reflective invoke wraps the target's own exception in another exception.
                    // Rethrowing the cause surfaces the real error, and a throwable without a
                    // cause is rethrown as is.
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
            }
            // The first four chars served only as the mask, so the result starts at index 4 and is
            // four chars shorter.
            result[0] = new String(chars, 4, chars.length - 4);
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }

    // Rethrows any throwable without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The unchecked cast to T lets the original throwable propagate without being wrapped. The
        // RuntimeException return type lets call sites write throw sneakyThrow(...) so control
        // visibly ends there.
        throw (T) thrown;
    }
}
