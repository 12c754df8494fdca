/*
 * Callback contract whose methods all return void. Most are no-argument notifications; the others
 * carry a SchemaManager, a BluetoothDevice, a string with a CodeBuilder, a stopIgnoringView event,
 * or a string list with an int. Three methods take a BluetoothDevice and three take a
 * SchemaManager, so callers choose the event by method name, not by argument type.
 */
package o;

import android.bluetooth.BluetoothDevice;

import java.util.List;

public interface DSTU4145ECBinary {
    void BCC();

    void CipherOutputStream(SchemaManager schemaManager);

    void GOST28147Mappings();

    void JCERSAPublicKey(SchemaManager schemaManager);

    void JG_(BluetoothDevice bluetoothDevice);

    void JH_(BluetoothDevice bluetoothDevice);

    void JI_(BluetoothDevice bluetoothDevice);

    void OptionalProviderExternalSyntheticLambda0();

    void OptionalProviderExternalSyntheticLambda1();

    void OptionalProviderExternalSyntheticLambda2();

    void ServicePaymentSuccessSummaryFragmentBindingImpl();

    void addByteArrays(String str, CodeBuilder codeBuilder);

    void addByteArrays(SchemaManager schemaManager);

    void addByteArrays(stopIgnoringView.createTranslationAppearAnimator event);

    void createTranslationAppearAnimator(List<String> list, int i);

    void createTranslationAppearAnimator(SchemaManager schemaManager);

    void getCacheHit();

    void getEndY();

    void isLayoutRequested();

    void isOngoing();

    void printStackTrace();

    void setViewTopMarginAndGravity();

    void updateHead();
}
