/*
 * Declares, without any behavior of its own, a set of operations over Android UI objects.
 * Implementers hand out a Context, a Menu and a ViewGroup. They accept drawables, text, int and
 * boolean values, a Window.Callback, a ScrollingTabContainerView, and a Menu paired with an
 * N.createTranslationAppearAnimator object.
 */
package o;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.Menu;
import android.view.ViewGroup;
import android.view.Window;

import androidx.appcompat.view.menu.MenuBuilder;

public interface U {
    void BankAccountInfoViewModelCompanion();

    Context CipherOutputStream();

    FlowKt__ZipKtcombine51 CipherOutputStream(int p0, long p1);

    void CipherOutputStream(int p0);

    void CipherOutputStream(androidx.appcompat.widget.ScrollingTabContainerView p0);

    boolean EndlessRecyclerViewScrollListener();

    int FlowableBufferPublisherBufferExactSubscriber();

    void FlowableBufferPublisherBufferExactSubscriber(int p0);

    boolean GOST28147Mappings();

    /**
     * JCERSAPublicKey, addByteArrays and createTranslationAppearAnimator each come in int and
     * CharSequence forms. Java picks the form by the argument's static type at compile time, so an
     * int argument never reaches the CharSequence version.
     */
    void JCERSAPublicKey(int p0);

    void JCERSAPublicKey(CharSequence p0);

    void JCERSAPublicKey(N.createTranslationAppearAnimator p0, MenuBuilder.CipherOutputStream p1);

    boolean JCERSAPublicKey();

    boolean PaymentMethodManager();

    void access43200();

    void addByteArrays();

    void addByteArrays(int p0);

    void addByteArrays(CharSequence p0);

    int createTranslationAppearAnimator();

    void createTranslationAppearAnimator(int p0);

    void createTranslationAppearAnimator(CharSequence p0);

    void createTranslationAppearAnimator(boolean p0);

    void getFlipperNetworkModule();

    Menu iV_();

    ViewGroup iW_();

    void iX_(Drawable p0);

    void iY_(Menu p0, N.createTranslationAppearAnimator p1);

    void iZ_(Drawable p0);

    void isValidPerfMetric();

    void isValidPerfMetric(int p0);

    void ja_(Window.Callback p0);

    boolean scheduleImpl();

    boolean setMaxEms();
}
