/*
 * Drives a card reader from device selection to a configured and then disconnected reader, using a
 * chain of LiveData stages. Each stage switchMaps the step from the stage before it into an
 * operation, and that operation's success value builds the next step: device, reader lookup,
 * connect, configuration files, configure, disconnect. Every stage shares two mutable flags,
 * aborted and canAbort, which stop the chain and gate abort(). Each stage refreshes canAbort from
 * its step as it starts. Status and state from the stages are merged into readerStatus and
 * readerConfiguratorState, and the init block starts the chain by posting the first device step.
 */
package com.ixvaza.payments.transaction.core.transaction.reader.configuration

import androidx.lifecycle.LiveData
import com.ixvaza.cps.others.io.FileWrapperFactory
import com.ixvaza.cps.utils.general.versionmanager.Version
import com.ixvaza.cps.utils.general.versionmanager.VersionManagerOnlyLastValid
import com.ixvaza.cps.utils.operations.Operation
import com.ixvaza.cps.utils.operations.doWhenCompleted
import com.ixvaza.cps.utils.operations.doWhenError
import com.ixvaza.cps.utils.operations.doWhenLoading
import com.ixvaza.cps.utils.operations.doWhenSuccess
import com.ixvaza.cps.utils.operations.mapValueWhenSuccess
import com.ixvaza.cps.utils.operations.onComplete
import com.ixvaza.cps.utils.operations.operationError
import com.ixvaza.cps.utils.operations.operationSuccess
import com.ixvaza.cps.utils.viewModel.NonUiEventsSubscriber
import com.ixvaza.cps.utils.viewModel.TriggeredEvent
import com.ixvaza.cps.utils.viewModel.map
import com.ixvaza.cps.utils.viewModel.switchMap
import com.ixvaza.payments.transaction.core.transaction.reader.configuration.step.AbortStep
import com.ixvaza.payments.transaction.core.transaction.reader.configuration.step.ConfigureReaderStep
import com.ixvaza.payments.transaction.core.transaction.reader.configuration.step.ConnectReaderStep
import com.ixvaza.payments.transaction.core.transaction.reader.configuration.step.DisconnectStep
import com.ixvaza.payments.transaction.core.transaction.reader.configuration.step.GetReaderStep
import com.ixvaza.payments.transaction.core.transaction.reader.configuration.step.ReaderConfigurationStep
import com.ixvaza.payments.transaction.core.transaction.reader.configuration.step.RequireConfigurationStep
import com.ixvaza.payments.transaction.core.transaction.reader.configuration.step.RequireDeviceStep
import com.ixvaza.payments.transaction.model.exception.CannotAbortException
import com.ixvaza.payments.transaction.transaction.reader.configuration.ReaderConfigurationFiles
import com.ixvaza.payments.transaction.transaction.reader.configuration.ReaderConfiguratorIntent
import com.ixvaza.payments.transaction.transaction.reader.configuration.ReaderConfiguratorState
import com.ixvaza.reader.configuration.ReaderConfigurationBundleFinder
import com.ixvaza.reader.model.operation.ReaderError
import com.ixvaza.reader.reader.Reader
import com.ixvaza.reader.model.device.ReaderInfo
import com.ixvaza.reader.reader.ReaderStatus
import com.ixvaza.reader.service.ReadersService

import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData

/**
 * Builds its whole stage graph once, in property order. aborted is only ever set to true, so after
 * abort() no stage of this instance starts again.
 */
class ReaderConfiguratorIntentImpl(
    private val readersService: ReadersService,
    internal val fileWrapperFactory: FileWrapperFactory,
    internal val bundleFinder: ReaderConfigurationBundleFinder,
) : ReaderConfiguratorIntent {

    /**
     * Pairs the connected reader with the files returned by its configuration step; configureStep
     * unpacks both into a ConfigureReaderStep.
     */
    internal inner class ConfigurationUpdate(val reader: Reader, val files: ReaderConfigurationFiles)

    private var aborted = false
    /**
     * Holds what the step running now reports from canAbort(); abort() reads it and throws when it
     * is false.
     */
    private var canAbort = true

    /**
     * Steps get this lambda instead of a Boolean, so they read the flag at the moment they check
     * it and see an abort made after they were built.
     */
    internal val abortedProvider: () -> Boolean = { aborted }

    /**
     * Issues a version to each device step and configuration step; the init block invalidates all
     * of them once configuration ends.
     */
    private val versionManager = VersionManagerOnlyLastValid()

    private val subscriber = NonUiEventsSubscriber()

    /**
     * Entry of the chain: posting a RequireDeviceStep here starts everything from device
     * selection, or starts it again.
     */
    internal val deviceStep = MutableLiveData<RequireDeviceStep>()

    private val deviceLiveData = deviceStep.switchMap { step ->
        if (aborted) {
            // Every stage below uses the same guard. An empty MutableLiveData never emits, so
            // after abort() no later stage is reached, and switchMap stops listening to the
            // previous step's source.
            MutableLiveData()
        } else {
            step.require()
        }
    }

    private val getReaderStep = deviceLiveData.map { device ->
        GetReaderStep(readersService, device)
    }

    private val readerOperation = getReaderStep.switchMap { step ->
        if (aborted) {
            MutableLiveData()
        } else {
            // Set before the step starts, so an abort() that arrives during getReader is accepted
            // or refused as this step dictates.
            canAbort = step.canAbort()
            step.getReader()
        }
    }

    private val reader = readerOperation.operationSuccess().map { it }

    private val connectStep = reader.map { reader ->
        ConnectReaderStep(reader)
    }

    /**
     * Starts as NotConnected. The connect, disconnect and abort stages write it directly, and the
     * configure stage also updates it, so it follows the reader across stages.
     */
    internal val readerStatusData = MutableLiveData<ReaderStatus>(ReaderStatus.NotConnected)

    override val readerStatus: LiveData<ReaderStatus> = readerStatusData

    private val connectOperation = connectStep.switchMap { step ->
        if (aborted) {
            MutableLiveData()
        } else {
            canAbort = step.canAbort()
            // While connecting, the reader's status is published from its last known status; an
            // error resets it to NotConnected.
            step.connect()
                .doWhenLoading { updateReaderStatus(step.reader, CacheHitConnectedStatus(step)) }
                .doWhenError { readerStatusData.value = ReaderStatus.NotConnected }
                .doWhenSuccess(CacheHitReaderUpdate(this@ReaderConfiguratorIntentImpl, step))
        }
    }

    /**
     * Each successful connection yields a configuration step with a fresh version. Being internal
     * and mutable, it can also receive a step from outside this chain.
     */
    internal val requireConfigurationStep = MediatorLiveData<RequireConfigurationStep>().apply {
        addSource(connectOperation.operationSuccess()) { reader ->
            value = RequireConfigurationStep(reader, abortedProvider, newVersion())
        }
    }

    private val readerWithFilesLiveData = requireConfigurationStep.switchMap { step ->
        if (aborted) {
            MutableLiveData()
        } else {
            canAbort = step.canAbort()
            // Wraps the files the step returns, together with its reader, into a
            // ConfigurationUpdate.
            step.require().map(ConfigurationUpdateFactory(this@ReaderConfiguratorIntentImpl, step))
        }
    }

    private val configureStep = readerWithFilesLiveData.map { readerWithFiles ->
        ConfigureReaderStep(
            readerWithFiles.files,
            readerWithFiles.reader,
            fileWrapperFactory,
            bundleFinder
        )
    }

    private val configureOperation = configureStep.switchMap { step ->
        if (aborted) {
            MutableLiveData()
        } else {
            canAbort = step.canAbort()
            // On success the value is replaced by the step's reader, which the disconnect stage
            // needs.
            step.configure()
                .doWhenLoading(ConfigureReaderStatusUpdater(this@ReaderConfiguratorIntentImpl, step))
                .doWhenCompleted(ConfigureReaderOperationHandler(this@ReaderConfiguratorIntentImpl, step))
                .mapValueWhenSuccess(ConfigureReaderStepReaderGetter(step))
        }
    }

    private val disconnectStepLiveData = configureOperation.operationSuccess().map { reader ->
        DisconnectStep(reader)
    }

    /**
     * Last stage. When it completes, the status goes back to NotConnected and the state becomes
     * ConfigurationCompleted.
     */
    private val disconnectOperation: LiveData<Operation<ReaderError, Unit>> =
        disconnectStepLiveData.switchMap { step ->
            if (aborted) {
                MutableLiveData()
            } else {
                canAbort = step.canAbort()
                step.disconnect()
                    .doWhenCompleted { readerStatusData.value = ReaderStatus.NotConnected }
            }
        }

    /**
     * Always holds the latest step posted by any stage, so an abort acts on whichever step was
     * posted last.
     */
    private val readerConfigurationStep: MediatorLiveData<ReaderConfigurationStep> =
        MediatorLiveData<ReaderConfigurationStep>().apply {
            addSource(deviceStep) { value = it }
            addSource(getReaderStep) { value = it }
            addSource(connectStep) { value = it }
            addSource(requireConfigurationStep) { value = it }
            addSource(configureStep) { value = it }
            addSource(disconnectStepLiveData) { value = it }
        }

    /**
     * Fed the current step and the reader; abort() triggers it through call().
     */
    private val abortEvent = TriggeredEvent<AbortStep>().apply {
        withSources(
            readerConfigurationStep,
            this@ReaderConfiguratorIntentImpl.reader,
            StepPresenceCheck,
            AbortStepSetter(this)
        )
    }

    /**
     * Runs without the aborted guard, since the flag is already true by then; on completion the
     * reader is reported as NotConnected.
     */
    private val abortOperation = abortEvent.switchMap { step ->
        step.abort().doWhenCompleted { readerStatusData.value = ReaderStatus.NotConnected }
    }

    /**
     * Several sources write one value, and whichever emitted last is the current state.
     */
    private val mReaderConfiguratorState = MediatorLiveData<ReaderConfiguratorState>().apply {
        addSource(
            deviceStep.switchMap { it.configuratorState }
        ) { value = it }
        addSource(
            requireConfigurationStep.switchMap { step ->
                step.configuratorState
            }
        ) { value = it }
        addSource(
            disconnectOperation.onComplete()
        ) { value = ReaderConfiguratorState.ConfigurationCompleted }
        // Each recoverable error carries a one-time retry under a new version: reader and connection
        // errors start again from device selection, configuration errors configure the same reader again.
        addSource(readerOperation.operationError(), ReaderServiceErrorHandler(this, this@ReaderConfiguratorIntentImpl))
        addSource(connectOperation.operationError(), CertificateErrorHandler(this, this@ReaderConfiguratorIntentImpl))
        addSource(configureOperation.operationError(), ConfigureReaderErrorHandler(this, this@ReaderConfiguratorIntentImpl))
        addSource(abortOperation.operationSuccess(), AbortedStateSetter(this))
    }
    override val readerConfiguratorState: LiveData<ReaderConfiguratorState> =
        mReaderConfiguratorState

    internal fun newVersion(): Version = versionManager.newVersion()

    // Publishes the reader's last known status, mapping a connected reader's info through statusFromInfo
    internal fun updateReaderStatus(reader: Reader, statusFromInfo: (ReaderInfo) -> ReaderStatus) {
        // Example: a last status of Connecting is republished as Connecting(reader.device); any
        // status type not listed leaves the current value unchanged.
        when (val lastStatus = reader.lastStatus) {
            is ReaderStatus.NotConnected -> readerStatusData.value = ReaderStatus.NotConnected
            is ReaderStatus.Connected -> readerStatusData.value = statusFromInfo(lastStatus.readerInfo)
            is ReaderStatus.Connecting -> readerStatusData.value = ReaderStatus.Connecting(reader.device)
            else -> Unit
        }
    }

    @Throws(CannotAbortException::class)
    override fun abort() {
        if (!canAbort) {
            throw CannotAbortException()
        }
        // Set before the event is triggered, so every stage that starts afterwards sees it.
        // Clearing canAbort makes a second call throw CannotAbortException.
        aborted = true
        canAbort = false
        abortEvent.call()
    }

    init {
        /*
        Abort stays possible after a recoverable error; once configuration ends, either by a
        non-recoverable error or by completion, abort is disabled and all step versions are invalidated
         */
        subscriber.subscribe<ReaderConfiguratorState>(
            readerConfiguratorState,
        ) {
            when {
                it is ReaderConfiguratorState.RecoverableError -> {
                    canAbort = true
                }

                it is ReaderConfiguratorState.NonRecoverableError || it is ReaderConfiguratorState.ConfigurationCompleted -> {
                    canAbort = false
                    versionManager.invalidateAll()
                }
            }
        }
        // Runs after every property initializer and after the subscription above, so the whole
        // chain and the state handling exist before the first step is posted.
        deviceStep.value = RequireDeviceStep(abortedProvider, versionManager.newVersion())
    }
}
