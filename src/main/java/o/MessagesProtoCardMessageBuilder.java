package o;

/**
 * Source of configuration changes; listeners are added and removed by the same instance.
 */
public interface MessagesProtoCardMessageBuilder {
    void addOnConfigurationChangedListener(ValueListener<android.content.res.Configuration> listener);

    void removeOnConfigurationChangedListener(ValueListener<android.content.res.Configuration> listener);
}
