/*
 * Keeps login state as LiveData built from one account user holder. Authentication triggers the
 * user load. Login data combined with that user produces the reader settings. The user load then
 * drives a coroutine capabilities request whose errors are normalized. selectReader and
 * addReaderId change the reader settings, and read ids are persisted through DiskIO. The nested
 * callbacks send repository results back into the holder, into the login data service or to a
 * caller's LoginCallback.
 */
package o

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.map
import androidx.lifecycle.switchMap
import com.telvavel.ixvaza.model.AccountApiUser
import com.telvavel.ixvaza.model.CapabilitiesError
import com.telvavel.ixvaza.model.Capability
import com.telvavel.ixvaza.model.UserCapabilities
import com.ixvaza.crashLoggerPublic.CrashLogger
import com.ixvaza.onboardingAuthenticationServicePublic.AuthService
import com.ixvaza.onboardingLoginDataServicePublic.LoginDataService
import com.ixvaza.repository.core.DataCallback
import com.ixvaza.repository.core.EventCallback
import com.ixvaza.repository.core.RepositoryErrorLegacy
import com.ixvaza.repository.core.disk.DiskIO
import com.ixvaza.repository.user.UserRepository
import com.model.ixvaza.model.MaterialLoginData
import com.model.ixvaza.model.reader.ReaderModel
import kotlinx.coroutines.CoroutineScope

class LoginViewModel(
    private val loginDataService: LoginDataService,
    val userRepository: UserRepository,
    private val diskIO: DiskIO,
    val authService: AuthService,
    private val hasAccountUserData: Boolean,
    private val crashLogger: CrashLogger,
    private val coroutineScope: CoroutineScope
) : dn {

    /**
     * When authenticated, getMe loads the account user into this holder; otherwise the holder is
     * only flagged done. It is declared first because the init block, identityVerification and
     * capabilities all read it, and Kotlin runs initializers in source order.
     */
    private var breRawData: MutableLiveData<Resource<AccountApiUser>> =
        authService.getAuthenticated().observeInto { authenticated: Boolean, result: MutableLiveData<Resource<AccountApiUser>> ->
            if (authenticated) {
                getMe()
            } else {
                result.flagDone()
            }
        }

    var readerSelection: MutableLiveData<Resource<ReaderSettings>>

    init {
        val loginData = loginDataService.getLoginData()
        val mediator = MediatorLiveData<Resource<ReaderSettings>>()
        // switchMap re-runs for each login data emission and drops the previous inner source, so
        // only the latest settings are published. For each emission, read ids are restored from
        // disk and the crash logger gets the user id before anything is emitted.
        mediator.addSource(loginData.switchMap { data: MaterialLoginData ->
            val settings = data.readerSettings
            restoreReadersId(settings)
            crashLogger.setUserId(settings.userId)
            // With account data, emission waits for the user. The user's non-null fields are
            // copied onto the settings, and then the settings are published. Without account data,
            // the settings are published at once.
            if (hasAccountUserData) {
                breRawData.observeInto { user: AccountApiUser, result: MutableLiveData<Resource<ReaderSettings>> ->
                    UserDataFiller(settings).fill(user)
                    result.value = Resource.success(settings)
                }
            } else {
                val result = MutableLiveData<Resource<ReaderSettings>>()
                result.value = Resource.success(settings)
                result
            }
        }) { resource ->
            mediator.value = resource
        }
        readerSelection = mediator
    }

    private var identityVerification: MutableLiveData<Resource<IdentityVerification>> =
        breRawData.flatMapData(IdentityVerificationMapper::map)

    val capabilities: LiveData<OperationResult2<OperationResult, UserCapabilities>> = buildCapabilities()

    fun selectReader(model: ReaderModel, callback: LoginCallback? = null) {
        // NotSet is rejected before any state changes, so neither the login data nor the
        // repository ever sees it.
        if (model == ReaderModel.NotSet) {
            throw IllegalArgumentException("Reader enum NOT_SET is not valid")
        }
        // Login data is updated first. The repository outcome reaches only the optional callback;
        // with a null callback it is ignored.
        loginDataService.updateSelectedReader(model)
        userRepository.selectReader(model.id, EventCallbackImpl(callback, this))
    }

    fun addReaderId(id: Int) {
        // This is skipped while a previous change is loading, and value!! assumes a resource
        // exists once loading ends. Example: readIds [3, 5] plus 7 becomes [3, 5, 7]. An id that
        // is already present is appended again.
        if (readerSelection.isNotLoading) {
            val settings = readerSelection.value!!.data
            readerSelection.setLoading()
            val ids = settings.readIds.toMutableList()
            ids.add(id)
            settings.readIds = ids
            // The list is saved under the same key that restoreReadersId reads, and postValue then
            // replaces the loading state.
            diskIO.saveObject(userDataReadKey(settings.id.toString()), settings.readIds)
            readerSelection.postValue(Resource.success(settings))
        }
    }

    private fun getMe() {
        // Without account data, no user request is sent and the holder is only flagged done.
        if (hasAccountUserData) {
            breRawData.setLoading()
            userRepository.getMe(UserDataCallback(this))
        } else {
            breRawData.flagDone()
        }
    }

    /**
     * Not found yields empty capabilities. Not initialized yields empty capabilities when there is
     * no account data, and otherwise an Error wrapping OperationResult.Loading. Any other error
     * expires the session and goes to login, then surfaces that error's message and code.
     */
    fun buildCapabilities(): LiveData<OperationResult2<OperationResult, UserCapabilities>> =
        breRawData
            .asOperationResult()
            .mapFailure(CapabilitiesErrorMapper::map)
            .switchMapSuccess { loadCapabilities() }
            .map { result ->
                when (result) {
                    is OperationResult2.Success ->
                        OperationResult2.Success(UserCapabilities(result.value))
                    is OperationResult2.Loading ->
                        OperationResult2.Loading()
                    is OperationResult2.Error -> {
                        val error = result.error
                        if (error is CapabilitiesError.CapabilitiesNotFound) {
                            OperationResult2.Success(UserCapabilities(emptyList()))
                        } else if (error is CapabilitiesError.CapabilitiesNotInitialized) {
                            if (hasAccountUserData) {
                                OperationResult2.Error(OperationResult.Loading)
                            } else {
                                OperationResult2.Success(UserCapabilities(emptyList()))
                            }
                        } else {
                            authService.expireSessionAndGoToLogin(false)
                            OperationResult2.Error(
                                OperationResult.Error(
                                    (result.error as CapabilitiesError.Other).error.message,
                                    (result.error as CapabilitiesError.Other).error.code
                                )
                            )
                        }
                    }
                }
            }

    /**
     * The repository call runs in coroutineScope and its result is posted. Errors pass through
     * RepositoryErrorMapper, which can expire the session, and a success keeps only its data list.
     */
    private fun loadCapabilities(): LiveData<OperationResult2<CapabilitiesError, List<Capability>>> =
        addSuspendData(coroutineScope) { result ->
            val response = userRepository.getCapabilities()
            result.postValue(response.mapResponse({ error -> RepositoryErrorMapper.map(authService, error) }) { it.data })
        }

    @Suppress("UNCHECKED_CAST")
    private fun restoreReadersId(settings: ReaderSettings) {
        // If no list is stored, readIds becomes an empty list, so it is never null after a
        // restore.
        val readIds = diskIO.getObject(
            userDataReadKey(settings.id.toString()),
            IntegerListTypeToken().type
        ) as List<Int>?
        settings.readIds = readIds ?: emptyList()
    }

    class EventCallbackImpl(
        private val loginCallback: LoginCallback?,
        private val viewModel: LoginViewModel
    ) : EventCallback {
        override fun onSuccess() {
            loginCallback?.onSuccess(null)
        }

        override fun onError(legacy: RepositoryErrorLegacy) {
            loginCallback?.onError(ErrorResult(legacy))
        }

        /**
         * The error is reported to the caller before the session expires. LoginDataCallback
         * performs the same two steps in the reverse order.
         */
        override fun onSessionExpired(msg: String) {
            loginCallback?.onError(ErrorResult(msg))
            viewModel.authService.expireSession()
        }
    }

    class UserDataCallback(private val viewModel: LoginViewModel) : DataCallback<Any?> {
        override fun onDataRetrieved(data: Any?) {
            // The cast assumes the repository delivers an AccountApiUser. postValue allows
            // delivery off the main thread.
            val accountUser = data as AccountApiUser
            viewModel.breRawData.postValue(Resource.success(accountUser))
        }

        override fun onError(legacy: RepositoryErrorLegacy) {
            viewModel.breRawData.initializeWithError(legacy)
        }

        override fun onSessionExpired(msg: String) {
            viewModel.authService.expireSession()
        }
    }

    class LoginDataCallback(
        private val viewModel: LoginViewModel,
        private val loginCallback: LoginCallback?
    ) : DataCallback<Any?> {

        override fun onDataRetrieved(data: Any?) {
            val userData = data as MaterialLoginData
            viewModel.loginDataService.update(userData)
            loginCallback?.onSuccess(null)
        }

        override fun onError(legacy: RepositoryErrorLegacy) {
            loginCallback?.onError(ErrorResult(legacy))
        }

        override fun onSessionExpired(msg: String) {
            viewModel.authService.expireSession()
            loginCallback?.onError(ErrorResult(msg))
        }
    }

    companion object {
        // Disk key under which the read ids of a user are stored
        fun userDataReadKey(userId: String): String {
            return "${userId}_com.services.ixvaza.services.UserService.KEY_USER_DATA_READ_NOTIFICATIONS"
        }
    }
}
