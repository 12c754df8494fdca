/*
 * Contract for adding and removing consumers that receive Configuration objects on configuration
 * changes.
 */
package o;

public interface MessagesProtoCardMessageBuilder {
    void addOnConfigurationChangedListener(androidx.core.util.Consumer<android.content.res.Configuration> listener);

    void removeOnConfigurationChangedListener(androidx.core.util.Consumer<android.content.res.Configuration> listener);
}
