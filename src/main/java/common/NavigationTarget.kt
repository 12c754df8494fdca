package common

/** Where a dynamic link leads once the splash is gone. */
sealed class NavigationTarget {

    /**
     * The target that keeps the last routed request for the screen that opens next; Koin builds it
     * with the request it starts with (none at the start).
     */
    class Default(request: DynamicLinkRequest?) : NavigationTarget() {
        var request: DynamicLinkRequest? = request
            private set

        fun route(request: DynamicLinkRequest) {
            this.request = request
        }
    }
}
