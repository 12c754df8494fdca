/*
 * Unchecked exception that carries only a message.
 */
package o;

final class CardReaderSettingsDeserializer extends RuntimeException {
    public CardReaderSettingsDeserializer(String str) {
        super(str);
    }
}
