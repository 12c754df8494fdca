package support;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.ixvaza.crm.livechat.model.LiveChatRequest;
import com.ixvaza.crm.livechat.navigation.LiveChatNavigation;
import com.ixvaza.model.MenuDestination;
import com.ixvaza.onboardingAuthenticationServicePublic.AuthService;
import com.ixvaza.onboardingLoginDataServicePublic.LoginDataService;
import com.model.ixvaza.model.MaterialLoginData;
import com.model.ixvaza.model.reader.ReaderModel;

import org.koin.java.KoinJavaComponent;

import java.util.Collections;
import java.util.Iterator;
import java.util.Locale;

import o.Resource;
import o.ValueHolder;

/**
 * The home screen's view model (main.MaterialCommonActivity takes it from a ViewModelProvider):
 * the login data the drawer is built from, the session state, and the event streams the screen
 * turns into dialogs and navigation. Its login data and session come from the LoginDataService
 * and AuthService of the Koin graph.
 */
public class CommonViewModel extends ViewModel {

    /** An alert the screen shows; its OK button reports {@link #id} to onAlertAccepted. */
    public static final class Alert {
        public final int id;
        public final String title;
        public final String message;

        public Alert(int id, String title, String message) {
            this.id = id;
            this.title = title;
            this.message = message;
        }
    }

    private final LoginDataService loginDataService = (LoginDataService) KoinJavaComponent.get(LoginDataService.class);
    private final AuthService authService = (AuthService) KoinJavaComponent.get(AuthService.class);

    private final MediatorLiveData<MaterialLoginData> loginData = new MediatorLiveData<>();
    private final MutableLiveData<Alert> alerts = new MutableLiveData<>();
    private final MutableLiveData<ValueHolder<ReaderModel>> readerUpdates = new MutableLiveData<>();
    private final MutableLiveData<Boolean> readerSelections = new MutableLiveData<>();
    private final MutableLiveData<MerchantStatus> merchantStatus = new MutableLiveData<>();
    private final MutableLiveData<DestinationRequest> destinations = new MutableLiveData<>();
    private final MutableLiveData<LiveChatNavigation> liveChats = new MutableLiveData<>();
    private final MutableLiveData<Integer> feedbackMessageCount = new MutableLiveData<>(0);
    private final MutableLiveData<MaterialLoginData> menuState = new MutableLiveData<>();

    public final LiveData<Alert> alertEvents = alerts;
    public final ReadOnlyLiveDataHolder<Object> screenEvents = new ReadOnlyLiveDataHolder<>(new MutableLiveData<>());
    public final ReadOnlyLiveDataHolder<Object> scheduledEvents = new ReadOnlyLiveDataHolder<>(new MutableLiveData<>());
    public final ReadOnlyLiveDataHolder<Object> menuEvents = new ReadOnlyLiveDataHolder<>(new MutableLiveData<>());
    public final ReadOnlyLiveDataHolder<ValueHolder<ReaderModel>> readerUpdateEvents = new ReadOnlyLiveDataHolder<>(readerUpdates);
    public final ReadOnlyLiveDataHolder<Boolean> readerSelectionEvents = new ReadOnlyLiveDataHolder<>(readerSelections);
    public final ReadOnlyLiveDataHolder<MerchantStatus> merchantStatusEvents = new ReadOnlyLiveDataHolder<>(merchantStatus);
    public final ReadOnlyLiveDataHolder<Object> networkEvents = new ReadOnlyLiveDataHolder<>(new MutableLiveData<>());
    public final ReadOnlyLiveDataHolder<Object> biometricEvents = new ReadOnlyLiveDataHolder<>(new MutableLiveData<>());
    public final ReadOnlyLiveDataHolder<DestinationRequest> destinationEvents = new ReadOnlyLiveDataHolder<>(destinations);
    public final ReadOnlyLiveDataHolder<LiveChatNavigation> liveChatEvents = new ReadOnlyLiveDataHolder<>(liveChats);
    public final ReadOnlyLiveDataHolder<Object> certificateEvents = new ReadOnlyLiveDataHolder<>(new MutableLiveData<>());
    public final ReadOnlyLiveDataHolder<Object> pendingEvents = new ReadOnlyLiveDataHolder<>(new MutableLiveData<>());
    /** Login data that the current destination is shown again with (a login result, a reload). */
    public final MutableLiveData<ValueHolder<DestinationData>> loginDataUpdates = new MutableLiveData<>();
    /** False once the login data service holds no login data any more. */
    public final MediatorLiveData<Boolean> sessionValid = new MediatorLiveData<>();

    public CommonViewModel() {
        LiveData<Resource<MaterialLoginData>> source = loginDataService.getLoginData();
        loginData.addSource(source, resource -> {
            if (resource != null && resource.isPresent() && resource.getValue() != null) {
                loginData.setValue(resource.getValue());
            }
        });
        sessionValid.addSource(source, resource -> {
            if (resource != null && (resource.isPresent() || resource.getStatus() == Resource.Status.Empty)) {
                sessionValid.setValue(resource.isPresent());
            }
        });
    }

    /**
     * The view model's actions behind the screen's dispatch keys (the sum of the first two ints):
     * 3 ends the lost session, 4 gives the login data stream, 6 turns a deep link's name into a
     * MenuDestination ordinal (NO_DESTINATION's when no destination has that name).
     */
    public static Object invokeAction(Object[] args, int first, int second, int salt) {
        switch (first + second) {
            case 3:
                ((CommonViewModel) args[0]).authService.expireSessionAndGoToLogin(true);
                return null;
            case 4:
                return ((CommonViewModel) args[0]).loginData;
            case 6:
                return destinationOrdinal((String) args[0]);
            default:
                throw new IllegalArgumentException("No action " + (first + second));
        }
    }

    /** The same actions under the other name the screen calls them by. */
    public static Object CipherOutputStream(Object[] args, int first, int second, int salt) {
        return invokeAction(args, first, second, salt);
    }

    private static Integer destinationOrdinal(String name) {
        if (name != null) {
            for (MenuDestination destination : MenuDestination.values()) {
                if (destination.name().replace("_", "").toLowerCase(Locale.ROOT).equals(name.replace("_", "").toLowerCase(Locale.ROOT))) {
                    return destination.ordinal();
                }
            }
        }
        return MenuDestination.NO_DESTINATION.ordinal();
    }

    /** Opens the deep-linked destination with this ordinal (none for NO_DESTINATION). */
    public void isValidPerfMetric(int ordinal) {
        MenuDestination[] destinations = MenuDestination.values();
        if (ordinal > 0 && ordinal < destinations.length) {
            this.destinations.setValue(new DestinationRequest(destinations[ordinal]));
        }
    }

    public void onFirstLoad() {
        menuState.setValue(loginData.getValue());
    }

    /** The alert with this id was confirmed; the alert stream has no other source in the tree to go on with. */
    public void onAlertAccepted(Integer id) {
    }

    /** A flexible reader update: accepted, the update screen opens for the login data's reader. */
    public void onFlexibleUpdateAnswer(Boolean accepted) {
        if (Boolean.TRUE.equals(accepted)) {
            openReaderUpdate();
        }
    }

    /** An immediate reader update: accepted, the update opens; refused, another reader is chosen. */
    public void onImmediateUpdateAnswer(Boolean accepted) {
        if (Boolean.TRUE.equals(accepted)) {
            openReaderUpdate();
        } else {
            readerSelections.setValue(Boolean.TRUE);
        }
    }

    private void openReaderUpdate() {
        MaterialLoginData data = loginData.getValue();
        if (data != null) {
            Iterator<ReaderModel> readers = data.readerSettings.getReaders().iterator();
            if (readers.hasNext()) {
                readerUpdates.setValue(new ValueHolder<>(readers.next()));
            }
        }
    }

    /** The help-chat drawer item (its only caller): the reader selection opens. */
    public void PaymentMethodManager() {
        readerSelections.setValue(Boolean.TRUE);
    }

    /** The live-chat drawer item: the support chat opens (the login data carries no user fields). */
    public void setIconSize() {
        liveChats.setValue(new LiveChatNavigation(new LiveChatRequest(Collections.<String, String>emptyMap())));
    }

    /** R8's name of a refresh; no line of the screen reaches it (dispatch key 9 has no caller). */
    public void FlowableBufferPublisherBufferExactSubscriber() {
        refresh();
    }

    /** Asks the server for the login data again; the drawer is rebuilt when it arrives. */
    public void refresh() {
        authService.refreshLogin();
    }

    /** The current destination is shown again with the login data held now. */
    public void reload() {
        MaterialLoginData data = loginData.getValue();
        if (data != null) {
            loginDataUpdates.setValue(new ValueHolder<>(new DestinationData(data)));
        }
    }

    /** A login result: the service keeps it, and the current destination is shown with it. */
    public void setLoginData(MaterialLoginData data) {
        loginDataService.updateOnMainThread(data);
        loginData.setValue(data);
        loginDataUpdates.setValue(new ValueHolder<>(new DestinationData(data)));
    }

    /** Shipment tracking: the tree holds no source of tracking packages for the home to open. */
    public void onTrackingClicked() {
    }

    public LiveData<Integer> getFeedbackMessageCount() {
        return feedbackMessageCount;
    }

    public LiveData<MaterialLoginData> getMenuStateUpdates() {
        return menuState;
    }
}
