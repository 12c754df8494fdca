/*
 * Bundles twenty-four collaborators into one holder whose fields are all public and final, so they
 * cannot be reassigned after construction. The public constructor takes twenty-three of them and
 * delegates to the private one, adding a ResultHolder from ResultHolder.Factory.create(). The
 * private constructor passes each argument through ArgumentGuard.checkParameter, in parameter
 * order, before it assigns any field.
 */
package o;

/**
 * Holds the components that are passed in at construction.
 */
public final class Dependencies {
    /**
     * Field order differs from constructor parameter order, and several names change on assignment
     * (templateInfo becomes template, longList becomes longs, saleTransaction becomes
     * transaction), so when adding a collaborator match it by name in the assignments, not by
     * position.
     */
    public final MonitoringDestination monitoringDestination;
    public final DebugFlag debugFlag;
    public final RequestFactory requestFactory;
    public final TemplateInfo template;
    public final ClientAddress clientAddress;
    public final SetupLauncher setupLauncher;
    public final Repository repository;
    public final LocaleInfo locale;
    public final Coupon coupon;
    public final ResultHolder resultHolder;
    public final SignalStrength signalStrength;
    public final MccCode mccCode;
    public final ActivityInfo activity;
    public final TaskInfo task;
    public final LmotsParam lmotsParam;
    public final RsaUtil rsaUtil;
    public final Flags flags;
    public final KdfParams kdfParams;
    public final PipMode pipMode;
    public final LongList longs;
    public final StreamSource streamSource;
    public final SignInfo signInfo;
    public final TransitionValues values;
    public final SaleTransaction transaction;

    /**
     * Every parameter has a distinct type, so a call with two arguments swapped fails to compile
     * instead of silently mixing up collaborators.
     */
    public Dependencies(LocaleInfo localeInfo, ClientAddress clientAddress, MonitoringDestination monitoringDestination, SetupLauncher setupLauncher, TemplateInfo templateInfo, Repository repository, MccCode mccCode, SaleTransaction saleTransaction, TransitionValues transitionValues, SignalStrength signalStrength, RequestFactory requestFactory, RsaUtil rsaUtil, LongList longList, LmotsParam lmotsParam, DebugFlag debugFlag, TaskInfo taskInfo, Coupon coupon, PipMode pipMode, SignInfo signInfo, KdfParams kdfParams, StreamSource streamSource, ActivityInfo activityInfo, Flags flags) {
        // Each instance gets a fresh ResultHolder from the factory, appended as the last argument.
        this(localeInfo, clientAddress, monitoringDestination, setupLauncher, templateInfo, repository, mccCode, saleTransaction, transitionValues, signalStrength, requestFactory, rsaUtil, longList, lmotsParam, debugFlag, taskInfo, coupon, pipMode, signInfo, kdfParams, streamSource, activityInfo, flags, ResultHolder.Factory.create());
    }

    /**
     * Private, so the result holder can only come from the public constructor's factory call.
     */
    private Dependencies(LocaleInfo localeInfo, ClientAddress clientAddress, MonitoringDestination monitoringDestination, SetupLauncher setupLauncher, TemplateInfo templateInfo, Repository repository, MccCode mccCode, SaleTransaction saleTransaction, TransitionValues transitionValues, SignalStrength signalStrength, RequestFactory requestFactory, RsaUtil rsaUtil, LongList longList, LmotsParam lmotsParam, DebugFlag debugFlag, TaskInfo taskInfo, Coupon coupon, PipMode pipMode, SignInfo signInfo, KdfParams kdfParams, StreamSource streamSource, ActivityInfo activityInfo, Flags flags, ResultHolder resultHolder) {
        // Each check passes an empty message, and all checks run before the first assignment, so
        // whatever the guard does with a rejected value happens before any field is set.
        ArgumentGuard.checkParameter(localeInfo, "");
        ArgumentGuard.checkParameter(clientAddress, "");
        ArgumentGuard.checkParameter(monitoringDestination, "");
        ArgumentGuard.checkParameter(setupLauncher, "");
        ArgumentGuard.checkParameter(templateInfo, "");
        ArgumentGuard.checkParameter(repository, "");
        ArgumentGuard.checkParameter(mccCode, "");
        ArgumentGuard.checkParameter(saleTransaction, "");
        ArgumentGuard.checkParameter(transitionValues, "");
        ArgumentGuard.checkParameter(signalStrength, "");
        ArgumentGuard.checkParameter(requestFactory, "");
        ArgumentGuard.checkParameter(rsaUtil, "");
        ArgumentGuard.checkParameter(longList, "");
        ArgumentGuard.checkParameter(lmotsParam, "");
        ArgumentGuard.checkParameter(debugFlag, "");
        ArgumentGuard.checkParameter(taskInfo, "");
        ArgumentGuard.checkParameter(coupon, "");
        ArgumentGuard.checkParameter(pipMode, "");
        ArgumentGuard.checkParameter(signInfo, "");
        ArgumentGuard.checkParameter(kdfParams, "");
        ArgumentGuard.checkParameter(streamSource, "");
        ArgumentGuard.checkParameter(activityInfo, "");
        ArgumentGuard.checkParameter(flags, "");
        ArgumentGuard.checkParameter(resultHolder, "");
        this.locale = localeInfo;
        this.clientAddress = clientAddress;
        this.monitoringDestination = monitoringDestination;
        this.setupLauncher = setupLauncher;
        this.template = templateInfo;
        this.repository = repository;
        this.mccCode = mccCode;
        this.transaction = saleTransaction;
        this.values = transitionValues;
        this.signalStrength = signalStrength;
        this.requestFactory = requestFactory;
        this.rsaUtil = rsaUtil;
        this.longs = longList;
        this.lmotsParam = lmotsParam;
        this.debugFlag = debugFlag;
        this.task = taskInfo;
        this.coupon = coupon;
        this.pipMode = pipMode;
        this.signInfo = signInfo;
        this.kdfParams = kdfParams;
        this.streamSource = streamSource;
        this.activity = activityInfo;
        this.flags = flags;
        this.resultHolder = resultHolder;
    }
}
