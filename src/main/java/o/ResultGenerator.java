/*
 * Reports whether it is ready and can be reset; Callback delivers an error, a result with its
 * related request, or completion.
 */
package o;

interface ResultGenerator {

    interface Callback {
        void onError(Request request, Exception exception, Subscriber<?> subscriber, Token token);

        void onResult(Request request, java.lang.Object result, Subscriber<?> subscriber, Token token,
                Request otherRequest);

        void onComplete();
    }

    boolean isReady();
    void reset();
}
