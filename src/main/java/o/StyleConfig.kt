package o

/** The app's style settings: the login view model takes the app style for its login states. */
class StyleConfig {
    class Style {
        class AppStyle
    }
}
