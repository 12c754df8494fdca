/*
 * Shows a help page in a WebView and picks its URL from login data passed as a serialized fragment
 * argument. newInstance stores that data; onCreate reads it and applies its language, and clears
 * dataAvailable when it cannot be read. onCreateView shows a loading popup and calls setupWebView,
 * which chooses and loads the URL; the WebViewClient hides the popup when a page finishes. The
 * hosting activity drives back navigation through canGoBackWebView and goBackWebView, while
 * onResume, onCreateOptionsMenu and onDestroy manage orientation and the action bar.
 */
package help;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.Color;
import android.media.AudioTrack;
import android.net.Uri;
import android.os.Bundle;
import android.telephony.cdma.CdmaCellLocation;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.FrameLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

import com.ixvaza.core.analytics.analytics_public.AnalyticsLogger;
import com.ixvaza.core.analytics.analytics_public.events.ScreenViewEvent;
import com.ixvaza.core.system.informationPublic.SystemInformation;
import com.ixvaza.featureAnalyticsWebviewEventsFirebasePublic.AnalyticsWebView;
import com.ixvaza.featureAnalyticsWebviewEventsFirebasePublic.AnalyticsWebViewInterface;
import com.ixvaza.model.Constants;
import com.ixvaza.mpossdk.R;
import com.ixvaza.utils.LanguageHelper;
import com.ixvaza.view.loading.LoadingPopUp;
import com.model.ixvaza.model.MaterialLoginData;

import java.lang.reflect.Method;

import support.DecodeState;
import kotlin.Lazy;
import support.ReflectionCache;
import support.ServiceLocator;
import o.WebViewController;

public class MaterialHelpFragment extends Fragment implements WebViewController {

    /**
     * Set in onCreate from getActivity(); the orientation and action bar calls in later lifecycle
     * methods rely on onCreate having run first.
     */
    private AppCompatActivity activity;
    private WebView webView;
    /**
     * Stays null when the arguments or the serialized entry are missing, and dataAvailable then
     * guards every later read.
     */
    private MaterialLoginData loginData;
    /**
     * The Lazy from ServiceLocator is read through getValue() only when a screen view is logged in
     * onResume.
     */
    private final Lazy<AnalyticsLogger> analyticsLoggerProvider = ServiceLocator.locate(AnalyticsLogger.class);
    private LoadingPopUp loadingPopUp;
    private Lazy<AnalyticsWebViewInterface> webViewInterfaceProvider = ServiceLocator.locate(AnalyticsWebViewInterface.class);
    /**
     * True until onCreate fails to read the login data; setupWebView uses it to choose between the
     * default and the configured URL, and onCreateOptionsMenu uses it to decide on the up arrow.
     */
    private Boolean dataAvailable = true;
    private Lazy<SystemInformation> systemInfoProvider = ServiceLocator.locate(SystemInformation.class);

    public MaterialHelpFragment() {
        super();
    }

    /**
     * Arguments are used instead of constructor parameters because the fragment manager keeps the
     * Bundle and can rebuild the fragment with the no-arg constructor.
     */
    public static MaterialHelpFragment newInstance(MaterialLoginData materialLoginData) {
        Bundle args = new Bundle();
        args.putSerializable(Constants.KEY_MATERIAL_LOGIN_DATA, materialLoginData);
        MaterialHelpFragment fragment = new MaterialHelpFragment();
        fragment.setArguments(args);
        cycleCounterB = (cycleCounterA + 13) % 128;
        if (cycleCounterB % 2 == 0) {
            throw null;
        }
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        cycleCounterA = (cycleCounterB + 67) % 128;

        super.onCreate(savedInstanceState);
        activity = (AppCompatActivity) getActivity();
        try {
            // getArguments() is null when the fragment was built with the plain constructor, as
            // MaterialLoginHelpActivity does, and a null entry or null readerSettings fails on the
            // next line; each of these ends in the NullPointerException caught below.
            loginData = (MaterialLoginData) getArguments().getSerializable(Constants.KEY_MATERIAL_LOGIN_DATA);

            LanguageHelper.changeLanguage(loginData.readerSettings.languageCode,getContext(),loginData.readerSettings.countryCode);

        } catch (NullPointerException e) {
            // Returning here leaves loginData unusable, so later code must check dataAvailable
            // before touching it.
            dataAvailable = false;
            return;
        }
        cycleCounterB = (cycleCounterA + 3) % 128;
        if (cycleCounterB % 2 == 0) {
            throw null;
        }
    }
    private static char maskChar = '\ueca2';
    private static int stepCounterA = 0;
    private static int stepCounterB = 1;
    private static long maskLong = 8205551751029217665L;

    /**
     * The orientation requested here replaces the portrait request made in onResume for as long as
     * the fragment stays paused.
     */
    @Override
    public void onPause() {
        cycleCounterA = (cycleCounterB + 15) % 128;
        if (cycleCounterA % 2 != 0) {
            super.onPause();
            this.activity.setRequestedOrientation(42);
        }
        else {
            super.onPause();
            this.activity.setRequestedOrientation(10);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        View root = inflater.inflate(R.layout.help_activity, container, false);

        FrameLayout contentView = root.findViewById(R.id.frameContainer);
        // The popup is attached to the frame container and shown before any loading starts, so it
        // stays up until onPageFinished hides it.
        loadingPopUp = new LoadingPopUp(getActivity(), contentView);
        loadingPopUp.show("Cargando");

        webView = root.findViewById(R.id.webView1);
        // webView must be assigned first, because setupWebView configures and loads that field.
        setupWebView();
        cycleCounterB = (cycleCounterA + 53) % 128;
        if (cycleCounterB % 2 == 0) {
            throw null;
        }

        return root;
    }

    // Decodes an obfuscated string into result[0], resolving the mixing steps through reflection.
    private static void decodeString(char seed, char[] keyChars, char[] tableChars, int shift, char[] encoded, Object[] result) {
        try {
            DecodeState state = new DecodeState();
            char[] keyCopy = new char[keyChars.length];
            char[] tableCopy = new char[tableChars.length];

            // The working copies are changed in place below (first key char, third table char, and
            // entries at secondIndex on every step), so copying keeps the caller's arrays
            // unchanged.
            System.arraycopy(keyChars, 0, keyCopy, 0, keyChars.length);
            System.arraycopy(tableChars, 0, tableCopy, 0, tableChars.length);

            keyCopy[0] ^= seed;
            tableCopy[2] += (char) shift;

            char[] decoded = new char[encoded.length];
            state.index = 0;
            stepCounterA = (stepCounterB + 43) % 128;
            // Each pass produces exactly one output char at state.index, and the helper methods
            // invoked below read and update that shared DecodeState.
            while (state.index < encoded.length) {
                Throwable failure;
                attempt: {
                    int firstIndex;
                    int secondIndex;
                    try {
                        Object[] args = {state};
                        // Each Method is cached in ReflectionCache under a fixed integer key, so
                        // the class resolution and the name built by buildLookupName run only on
                        // the first miss.
                        Object method = ReflectionCache.methods.get(1264827685);
                        if (method == null) {
                            Class<?> owner = (Class<?>) ReflectionCache.resolveClass(14
                                    - KeyEvent.getDeadChar(0, 0), (android.os.Process.myPid() >> 22) + 971,
                                    (char) KeyEvent.normalizeMetaState(0));
                            byte zero = (byte) 0;
                            byte minusOne = (byte) (zero - 1);
                            Object[] name = new Object[1];
                            buildLookupName(zero, minusOne, (byte) (minusOne + 3), name);
                            method = owner.getMethod((String) name[0], Object.class);
                            ReflectionCache.methods.put(1264827685, method);
                        }
                        // The index returned here selects the table entry read for the mixing
                        // steps below.
                        firstIndex = (Integer) ((Method) method).invoke(null, args);
                        Object[] secondArgs = {state};
                        Object secondMethod = ReflectionCache.methods.get(1116259111);
                        if (secondMethod == null) {
                            float maxVolume = AudioTrack.getMaxVolume();
                            Class<?> owner = (Class<?>) ReflectionCache.resolveClass((maxVolume > 0.0F ? 1
                                    : maxVolume == 0.0F ? 0 : -1) + 38, 523 - TextUtils.indexOf("", '0', 0),
                                    (char) (-16777216 - Color.rgb(0, 0, 0)));
                            byte zero = (byte) 0;
                            byte minusOne = (byte) (zero - 1);
                            Object[] name = new Object[1];
                            buildLookupName(zero, minusOne, (byte) -minusOne, name);
                            secondMethod = owner.getMethod((String) name[0], Object.class);
                            ReflectionCache.methods.put(1116259111, secondMethod);
                        }
                        secondIndex = (Integer) ((Method) secondMethod).invoke(null, secondArgs);
                    } catch (Throwable e) {
                        failure = e;
                        break attempt;
                    }
                    // The key char used here cycles through positions 0 to 3 of keyCopy as
                    // state.index advances.
                    int mixed = keyCopy[state.index % 4] * 32718;
                    char tableValue = tableCopy[firstIndex];
                    try {
                        Object[] args = {state, mixed, (int) tableValue};
                        Object method = ReflectionCache.methods.get(-1432081152);
                        if (method == null) {
                            int classId = MotionEvent.axisFromString("") + 24;
                            int offset = (android.os.Process.myTid() >> 22) + 307;
                            float fraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
                            Class<?> owner = (Class<?>) ReflectionCache.resolveClass(classId, offset,
                                    (char) (fraction > 0.0F ? 1 : fraction == 0.0F ? 0 : -1));
                            byte zero = (byte) 0;
                            byte minusOne = (byte) (zero - 1);
                            Object[] name = new Object[1];
                            buildLookupName(zero, minusOne, (byte) (minusOne + 1), name);
                            method = owner.getMethod((String) name[0], Object.class, int.class, int.class);
                            ReflectionCache.methods.put(-1432081152, method);
                        }
                        ((Method) method).invoke(null, args);
                    } catch (Throwable e) {
                        failure = e;
                        break attempt;
                    }
                    int mixedSecond = keyCopy[secondIndex] * 32718;
                    char tableSecond = tableCopy[firstIndex];
                    char replaced;
                    try {
                        Object[] args = {mixedSecond, (int) tableSecond};
                        Object method = ReflectionCache.methods.get(350408302);
                        if (method == null) {
                            int classId = View.combineMeasuredStates(0, 0) + 33;
                            int offset = 130 - android.os.Process.getGidForName("");
                            long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
                            method = ((Class<?>) ReflectionCache.resolveClass(classId, offset,
                                    (char) ((zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1) + 18514)))
                                    .getMethod("", int.class, int.class);
                            ReflectionCache.methods.put(350408302, method);
                        }
                        replaced = (Character) ((Method) method).invoke(null, args);
                    } catch (Throwable e) {
                        failure = e;
                        break attempt;
                    }
                    // Writing the replaced table value and state.lastValue back at secondIndex
                    // makes every later output char depend on the chars decoded before it.
                    tableCopy[secondIndex] = replaced;
                    keyCopy[secondIndex] = (char) state.lastValue;
                    int position = state.index;
                    char encodedChar = encoded[state.index];
                    // The output char is the updated key char XORed with the encoded char and with
                    // three masks derived from the static fields maskLong, maskInt and maskChar.
                    decoded[position] = (char) (int) (keyCopy[secondIndex] ^ encodedChar ^ (maskLong ^ 0x71dff9d7ba2e5981L)
                            ^ (int) (maskInt ^ 0x71dff9d7ba2e5981L)
                            ^ (char) (int) (maskChar ^ 0x71dff9d7ba2e5981L));
                    state.index++;
                    continue;
                }
                // Method.invoke wraps exceptions thrown by the target in
                // InvocationTargetException, so the cause is rethrown when present to surface the
                // real exception.
                Throwable cause = failure.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw failure;
            }
            String res = new String(decoded);
            stepCounterB = (stepCounterA + 79) % 128;
            result[0] = res;
        } catch (Throwable undeclared) {
            // Rethrows any Throwable, checked ones included, without declaring it on the method.
            throw sneakyThrow(undeclared);
        }
    }
    private static int cycleCounterB = 1;

    @Override
    public void onResume() {
        super.onResume();
        // A ScreenViewEvent is logged on every resume, so returning to this screen from another
        // activity counts as another view.
        analyticsLoggerProvider.getValue().logEvent(new ScreenViewEvent("Help", "MaterialHelpFragment"));

        // Portrait is requested on each resume, and onPause replaces the request, so the lock only
        // holds while the fragment is in the foreground.
        this.activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        cycleCounterB = (cycleCounterA + 17) % 128;
        if (cycleCounterB % 2 == 0) {
            throw null;
        }

    }

    private static final int keyLength = 148;

    private static final byte[] xorKeyBytes = {};

    private static int maskInt = -1171367551;

    // Builds a reflective member name from the byte table into result[0].
    private static void buildLookupName(int count, int offset, int base, Object[] result) {
        // Reading starts four entries past offset, and index is advanced before each table read.
        int index = offset + 4;
        int value = 116 - base * 3;
        byte[] table = xorKeyBytes;
        // The buffer holds count * 3 + 1 bytes; the first byte comes from base and each later byte
        // is the previous one minus the next table entry.
        int length = count * 3 + 1;
        byte[] buffer = new byte[length];
        int position;
        if (table == null) {
            value = index + -length;
            position = 0;
        } else {
            position = 0;
        }
        while (true) {
            int next = position + 1;
            buffer[position] = (byte) value;
            index++;
            if (next == length) {
                // The String(byte[], int) constructor uses 0 as the high byte of every char, so
                // each byte becomes one char.
                result[0] = new String(buffer, 0);
                return;
            }
            value += -table[index];
            position = next;
        }
    }

    private static int cycleCounterA = 0;

    private void setupWebView() {
        // JavaScript must be enabled for the page to reach the interface added through
        // addJavascriptInterface at the end of this method.
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setDomStorageEnabled(true);
        MaterialHelpFragment fragment = this;

        webView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {

                // Links that are not http or https are passed to another app through ACTION_VIEW,
                // and returning true stops the WebView from loading them; a failure to start that
                // activity is ignored.
                if (!url.matches("^(http|https)://.*")) {
                    try {
                        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                        startActivity(intent);
                    } catch (Exception e) {
                    }
                    return true;
                }

                // Returning false lets the WebView load http and https links itself.
                return false;
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                // The popup is hidden after every finished page, so later navigations within the
                // WebView do not bring it back.
                MaterialHelpFragment.getLoadingPopUp(fragment).hide();
            }
        });

        // This default stays in place when no login data was read, or when the chosen URL is null
        // or empty.
        String url = getString(R.string.url_help_default);

        if (dataAvailable) {
            // A language code matching the decoded string selects helpUrl, and any other code
            // selects fallbackHelpUrl; each replaces the default only when it is non-null and
            // non-empty.
            String configKey = loginData.readerSettings.languageCode;
            double degrees = CdmaCellLocation.convertQuartSecToDecDegrees(0);
            char seed = (char) ((degrees > 0.0 ? 1 : degrees == 0.0 ? 0 : -1) + 33603);
            char[] keyChars = {};
            char[] tableChars = {};
            long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
            int shift = 1 - (elapsedCpuTime < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1);
            char[] encoded = {'\ucab8', '\u159f'};
            Object[] res = new Object[1];
            // The decoded text is returned through res[0], because decodeString reports its result
            // through that array.
            decodeString(seed, keyChars, tableChars, shift, encoded, res);

            boolean hasConfigKey = configKey.equals(((String) res[0]).intern());
            if (hasConfigKey) {
                cycleCounterB = (cycleCounterA + 21) % 128;
                if (cycleCounterB % 2 == 0) {
                    int fault = 29 / 0;
                }
                if (loginData.readerSettings.helpUrl != null) {
                    if (loginData.readerSettings.helpUrl.length() > 0){
                        cycleCounterA = (cycleCounterB + 69) % 128;

                        if (cycleCounterA % 2 != 0) {
                            throw null;
                        }
                        url = loginData.readerSettings.helpUrl;}
                }

            } else if (loginData.readerSettings.fallbackHelpUrl != null) {
                if (loginData.readerSettings.fallbackHelpUrl.length() > 0) {

                    url = loginData.readerSettings.fallbackHelpUrl;
                    cycleCounterB = (cycleCounterA + 105) % 128;

                }
            }
        }

        webView.loadUrl(url);
        AnalyticsWebView analyticInterface = webViewInterfaceProvider.getValue().getAnalyticsInterface();
        // The interface is exposed under the name returned by getTag(), which page scripts use to
        // reach the analytics object.
        webView.addJavascriptInterface(analyticInterface, analyticInterface.getTag());

    }

    /**
     * Steps back one history entry, and does nothing when the WebView has no earlier page.
     */
    @Override
    public void goBackWebView() {
        cycleCounterB = (cycleCounterA + 31) % 128;
        if (cycleCounterB % 2 == 0) {
            boolean canGoBack = webView.canGoBack();
            int fault = 83 / 0;
            if (!canGoBack) {
                return;
            }
        } else if (!webView.canGoBack()) {
            return;
        }
        webView.goBack();
        cycleCounterB = (cycleCounterA + 91) % 128;

    }

    @Override
    public boolean canGoBackWebView() {
        cycleCounterB = (cycleCounterA + 37) % 128;
        boolean canGoBack = webView.canGoBack();
        cycleCounterA = (cycleCounterB + 69) % 128;

        return canGoBack;

    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        cycleCounterA = (cycleCounterB + 29) % 128;
        if (cycleCounterA % 2 != 0) {
            setHasOptionsMenu(false);
        } else {
            setHasOptionsMenu(true);
        }
        super.onActivityCreated(savedInstanceState);
        cycleCounterA = (cycleCounterB + 45) % 128;
        if (cycleCounterA % 2 != 0) {
            int fault = 23 / 0;
        }
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        // The up arrow is shown only when no login data was read, which is the case for the
        // argument-less fragment created by MaterialLoginHelpActivity, whose onOptionsItemSelected
        // handles the home id.
        if (!dataAvailable) {
            cycleCounterA = (cycleCounterB + 59) % 128;

            this.activity.getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }
        this.activity.getSupportActionBar().show();
        this.activity.getSupportActionBar().setTitle(this.activity.getString(R.string.Ayuda));

        // The subtitle shows the app version name from SystemInformation, and onDestroy clears it
        // again.
        this.activity.getSupportActionBar().setSubtitle(systemInfoProvider.getValue().getVersionName());
        cycleCounterA = (cycleCounterB + 69) % 128;

    }

    @Override
    public void onDestroy() {
        cycleCounterB = (cycleCounterA + 11) % 128;
        if (cycleCounterB % 2 == 0) {
            super.onDestroy();
            this.activity.getSupportActionBar().setSubtitle(null);
            int fault = 79 / 0;
        } else {
            super.onDestroy();
            this.activity.getSupportActionBar().setSubtitle(null);
        }
    }

    /**
     * A static accessor that lets the anonymous WebViewClient in setupWebView reach the private
     * loadingPopUp field.
     */
    static LoadingPopUp getLoadingPopUp(MaterialHelpFragment fragment) {
        int counter = cycleCounterA;
        cycleCounterB = (counter + 7) % 128;

        LoadingPopUp result = fragment.loadingPopUp;
        cycleCounterB = (counter + 39) % 128;

        return result;
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
