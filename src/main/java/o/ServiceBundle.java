/*
 * Gathers twenty collaborators into one bundle, mostly exposed as final fields, and derives a
 * FirebaseModelManager from the finished bundle. The primary constructor passes each argument to
 * addByteArrays, stores it in a field, and builds the manager last. The int-mask constructor swaps
 * in defaults for five of the arguments before delegating to the primary one. bindImage then
 * combines the bundle with per-call view and scheduling inputs into a new ImageBinding.
 */
package o;

import com.ixvaza.repository.subsidiary.SubsidiaryRepository;
import android.widget.ImageView;
import java.util.Collections;
import java.util.List;

public final class ServiceBundle {
    public final LocaleProvider locale;
    final ObservableTakeLastTakeLastObserver observer;
    public final ParameterSet parameterSet;
    final ObjectWriter object;
    public final SchedulerProvider scheduler;
    final ActiveAnnotations activeAnnotations;
    public final AttributeDescriptor attributeDescriptor;
    /**
     * The only field not taken from a constructor argument.
     */
    public final FirebaseModelManager helper;
    public final Http2StreamFramingSource source;
    private final TransitionValues values;
    /**
     * Receives an unmodifiable singleton list holding DefaultAttributeValidator.INSTANCE when the
     * mask constructor is called with bit 262144 set.
     */
    final List<AttributeValidator> attributes;
    public final SubsidiaryRepository subsidiaryRepository;
    public final ApiExceptionMapper mapper;
    /**
     * Typed with exact type arguments even though the constructor accepts wildcard bounds; see the
     * cast where it is assigned.
     */
    public final TimeoutRegistry<PublicKeyFactoryLMSConverter, ChannelHandle<?>> timeout;
    public final SubsidiaryInterface subsidiaryInterface;
    public final Iterable<IResultReceiverStubProxy> iterable;
    public final FocusIdentifier id;
    final PageList list;
    public final InsetsTypes insetsTypes;
    final SubscriptionFactory subscriptionFactory;
    public final SingleFromPublisherToSingleObserver singleObserver;

    public ServiceBundle(LocaleProvider localeProvider, SchedulerProvider schedulerProvider, SubsidiaryInterface subsidiaryInterface, SubscriptionFactory subscriptionFactory, TimeoutRegistry<? extends PublicKeyFactoryLMSConverter, ? extends ChannelHandle<?>> timeoutRegistry, ObjectWriter objectWriter, ActiveAnnotations activeAnnotations, SubsidiaryRepository subsidiaryRepository, ParameterSet parameterSet, PageList pageList, Iterable<? extends IResultReceiverStubProxy> iterable, SingleFromPublisherToSingleObserver singleFromPublisherToSingleObserver, ObservableTakeLastTakeLastObserver observableTakeLastTakeLastObserver, ApiExceptionMapper apiExceptionMapper, FocusIdentifier focusIdentifier, AttributeDescriptor attributeDescriptor, Http2StreamFramingSource http2StreamFramingSource, TransitionValues transitionValues, List<? extends AttributeValidator> list, InsetsTypes insetsTypes) {
        // Every argument goes through addByteArrays before any field is assigned.
        accessgetQposModuleFactoryp.addByteArrays(localeProvider, "");
        accessgetQposModuleFactoryp.addByteArrays(schedulerProvider, "");
        accessgetQposModuleFactoryp.addByteArrays(subsidiaryInterface, "");
        accessgetQposModuleFactoryp.addByteArrays(subscriptionFactory, "");
        accessgetQposModuleFactoryp.addByteArrays(timeoutRegistry, "");
        accessgetQposModuleFactoryp.addByteArrays(objectWriter, "");
        accessgetQposModuleFactoryp.addByteArrays(activeAnnotations, "");
        accessgetQposModuleFactoryp.addByteArrays(subsidiaryRepository, "");
        accessgetQposModuleFactoryp.addByteArrays(parameterSet, "");
        accessgetQposModuleFactoryp.addByteArrays(pageList, "");
        accessgetQposModuleFactoryp.addByteArrays(iterable, "");
        accessgetQposModuleFactoryp.addByteArrays(singleFromPublisherToSingleObserver, "");
        accessgetQposModuleFactoryp.addByteArrays(observableTakeLastTakeLastObserver, "");
        accessgetQposModuleFactoryp.addByteArrays(apiExceptionMapper, "");
        accessgetQposModuleFactoryp.addByteArrays(focusIdentifier, "");
        accessgetQposModuleFactoryp.addByteArrays(attributeDescriptor, "");
        accessgetQposModuleFactoryp.addByteArrays(http2StreamFramingSource, "");
        accessgetQposModuleFactoryp.addByteArrays(transitionValues, "");
        accessgetQposModuleFactoryp.addByteArrays(list, "");
        accessgetQposModuleFactoryp.addByteArrays(insetsTypes, "");
        this.locale = localeProvider;
        this.scheduler = schedulerProvider;
        this.subsidiaryInterface = subsidiaryInterface;
        this.subscriptionFactory = subscriptionFactory;
        // An unchecked cast through the raw type narrows the wildcard-bounded registry to the
        // exact field type, and nothing is checked at runtime; the iterable and the validator list
        // below get the same treatment.
        this.timeout = (TimeoutRegistry<PublicKeyFactoryLMSConverter, ChannelHandle<?>>) (TimeoutRegistry) timeoutRegistry;
        this.object = objectWriter;
        this.activeAnnotations = activeAnnotations;
        this.subsidiaryRepository = subsidiaryRepository;
        this.parameterSet = parameterSet;
        this.list = pageList;
        this.iterable = (Iterable<IResultReceiverStubProxy>) iterable;
        this.singleObserver = singleFromPublisherToSingleObserver;
        this.observer = observableTakeLastTakeLastObserver;
        this.mapper = apiExceptionMapper;
        this.id = focusIdentifier;
        this.attributeDescriptor = attributeDescriptor;
        this.source = http2StreamFramingSource;
        this.values = transitionValues;
        this.attributes = (List<AttributeValidator>) list;
        this.insetsTypes = insetsTypes;
        // Created last, so every other field is already assigned when the manager receives this
        // bundle.
        this.helper = new FirebaseModelManager(this);
    }

    // Each set bit in the mask replaces the matching argument with its default value.
    public ServiceBundle(LocaleProvider localeProvider, SchedulerProvider schedulerProvider, SubsidiaryInterface subsidiaryInterface, SubscriptionFactory subscriptionFactory, TimeoutRegistry timeoutRegistry, ObjectWriter objectWriter, ActiveAnnotations activeAnnotations, SubsidiaryRepository subsidiaryRepository, ParameterSet parameterSet, PageList pageList, Iterable iterable, SingleFromPublisherToSingleObserver singleFromPublisherToSingleObserver, ObservableTakeLastTakeLastObserver observableTakeLastTakeLastObserver, ApiExceptionMapper apiExceptionMapper, FocusIdentifier focusIdentifier, AttributeDescriptor attributeDescriptor, Http2StreamFramingSource http2StreamFramingSource, TransitionValues transitionValues, List list, InsetsTypes insetsTypes, int i) {
        // Only bits 8192, 16384, 65536, 262144 and 524288 are tested, matching the mapper, focus
        // identifier, HTTP/2 source, validator list and insets (bit n for zero-based parameter
        // position n); other bits change nothing. Example: i = 8192 | 524288 = 532480 passes
        // ApiExceptionMapper.Default.INSTANCE and InsetsTypes.Default.INSTANCE in place of the
        // given mapper and insets, leaving the rest unchanged. The HTTP/2 source default calls
        // Http2StreamFramingSource.Factory.create() each time its bit is set.
        this(localeProvider, schedulerProvider, subsidiaryInterface, subscriptionFactory, timeoutRegistry, objectWriter, activeAnnotations, subsidiaryRepository, parameterSet, pageList, iterable, singleFromPublisherToSingleObserver, observableTakeLastTakeLastObserver, (i & 8192) != 0 ? (ApiExceptionMapper) ApiExceptionMapper.Default.INSTANCE : apiExceptionMapper, (i & 16384) != 0 ? (FocusIdentifier) FocusIdentifier.Default.INSTANCE : focusIdentifier, attributeDescriptor, (65536 & i) != 0 ? (Http2StreamFramingSource) Http2StreamFramingSource.Factory.create() : http2StreamFramingSource, transitionValues, (262144 & i) != 0 ? Collections.singletonList(DefaultAttributeValidator.INSTANCE) : list, (524288 & i) != 0 ? (InsetsTypes) InsetsTypes.Default.INSTANCE : insetsTypes);
    }

    /**
     * Builds a new ImageBinding on every call, sharing this bundle; bindings are not cached or
     * reused here.
     */
    public final ImageBinding bindImage(InputBuffer inputBuffer, ImageView imageView, ComputeScheduler computeScheduler, ReadCardResultEmvChipOnlineResultDeclined readCardResultEmvChipOnlineResultDeclined, HistoryConfiguration historyConfiguration, InstallmentsModuleProvider installmentsModuleProvider) {
        accessgetQposModuleFactoryp.addByteArrays(inputBuffer, "");
        accessgetQposModuleFactoryp.addByteArrays(imageView, "");
        accessgetQposModuleFactoryp.addByteArrays(computeScheduler, "");
        accessgetQposModuleFactoryp.addByteArrays(readCardResultEmvChipOnlineResultDeclined, "");
        // installmentsModuleProvider is forwarded without going through addByteArrays, unlike the
        // other five arguments.
        accessgetQposModuleFactoryp.addByteArrays(historyConfiguration, "");
        // The cast to CachedInput throws ClassCastException for a non-null inputBuffer of any
        // other InputBuffer type. The eighth argument is always null, and the last is the static
        // DigestFactory3.createTranslationAppearAnimator viewed as a raw List.
        return new ImageBinding(this, imageView, (CachedInput) inputBuffer, computeScheduler, readCardResultEmvChipOnlineResultDeclined, historyConfiguration, installmentsModuleProvider, null, (List) DigestFactory3.createTranslationAppearAnimator);
    }
}
