/*
 * Groups the interfaces of a flow made of a presenter, its view and a router. Presenter callbacks
 * report an incoming intent, a cancel or an error. The view shows progress, messages, errors and
 * codes, restores state from a Bundle and handles deep links. Router callbacks navigate, open a
 * target with a CodeBuilder, go back or pass on a result intent.
 */
package o;

import android.content.Intent;
import android.os.Bundle;

public interface FlowContract {

    public interface Presenter {

        public interface Callbacks {
            void handleIntent(Intent intent);

            void onCancel();

            void onError(String str);
        }

        public interface View {
            void handleDeepLink(Intent intent);

            void hideProgress();

            void restoreState(FlowState state, Bundle bundle);

            void showCode(String str, CodeBuilder codeBuilder);

            void showError(FlowError error, CodeBuilder codeBuilder);

            void showMessage(String str, String str2);

            /**
             * This overload takes a FlowError where the other one takes a second string.
             */
            void showMessage(String str, FlowError error);

            void showProgress(String str);
        }
    }

    public interface Router {

        public interface Callbacks {
            void handleResultIntent(Intent intent);

            void navigate(String str, FlowError error);

            void onBack();

            void open(String str, CodeBuilder codeBuilder);
        }
    }
}
