/*
 * Bundles the collaborators of one deserializer and, at construction, builds a NullDecoder and a
 * JsonUtils from the finished config. withAge and withAgeOf derive a config for a new owner that
 * keeps the same source and provider and passes the current decoder as the parent decoder, so
 * derived configs form a chain of decoders.
 */
package support;

import java.util.List;
import kotlin.jvm.internal.Intrinsics;

public final class DeserializerConfig {
    public final DeserializerSource source;
    public final ImageView view;
    public final DeserializerOwner age;
    public final SchedulerSource scheduler;
    public final ReadCardResultEmvChipOnlineResultDeclined declined;
    private final HistoryConfiguration configuration;
    public final InstallmentsModuleProvider provider;
    public final NullDecoder decoder;
    public final JsonUtils utils;

    /**
     * provider and parentDecoder are not null-checked; a null provider is handled by the container
     * name fallback below.
     */
    public DeserializerConfig(DeserializerSource source, ImageView view, DeserializerOwner age, SchedulerSource scheduler, ReadCardResultEmvChipOnlineResultDeclined declined, HistoryConfiguration configuration, InstallmentsModuleProvider provider, NullDecoder parentDecoder, List<ModifierTypes.Entry> modifiers) {
        Intrinsics.checkNotNull(source, "");
        Intrinsics.checkNotNull(view, "");
        Intrinsics.checkNotNull(age, "");
        Intrinsics.checkNotNull(scheduler, "");
        Intrinsics.checkNotNull(declined, "");
        Intrinsics.checkNotNull(configuration, "");
        Intrinsics.checkNotNull(modifiers, "");
        this.source = source;
        this.view = view;
        this.age = age;
        this.scheduler = scheduler;
        this.declined = declined;
        this.configuration = configuration;
        this.provider = provider;
        // For an owner whose display name is Foo, this gives: Deserializer for "Foo".
        String description = "Deserializer for \"" + this.age.getDisplayName() + '"';
        String containerName;
        // The fallback text is used both when there is no provider and when the provider returns
        // no container name.
        if (provider == null || (containerName = provider.getContainerName()) == null) {
            containerName = "[container not found]";
        }
        // Built after every other field is assigned, because both objects receive this.
        this.decoder = new NullDecoder(this, parentDecoder, modifiers, description, containerName);
        this.utils = new JsonUtils(this);
    }

    /**
     * Changes only the owner and modifiers, and reuses the given config's view, scheduler,
     * declined value and private configuration.
     */
    public static DeserializerConfig withAgeOf(DeserializerConfig selderixT658Device, DeserializerOwner age, List modifiers) {
        return selderixT658Device.withAge(age, modifiers, selderixT658Device.view, selderixT658Device.scheduler, selderixT658Device.declined, selderixT658Device.configuration);
    }

    public final DeserializerConfig withAge(DeserializerOwner age, List<ModifierTypes.Entry> modifiers, ImageView view, SchedulerSource scheduler, ReadCardResultEmvChipOnlineResultDeclined declined, HistoryConfiguration configuration) {
        Intrinsics.checkNotNull(age, "");
        Intrinsics.checkNotNull(modifiers, "");
        Intrinsics.checkNotNull(view, "");
        Intrinsics.checkNotNull(scheduler, "");
        Intrinsics.checkNotNull(declined, "");
        Intrinsics.checkNotNull(configuration, "");
        // the given table is only taken when the configuration is compatible
        return new DeserializerConfig(this.source, view, age, scheduler, !ConfigurationChecks.isCompatible(configuration) ? this.declined : declined, configuration, this.provider, this.decoder, modifiers);
    }
}
