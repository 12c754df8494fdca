package support

class SdkAwareCallbackProvider() : CallbackProvider() {
    // The stub is used on API 34+ and whenever the SDK level cannot be read.
    override val callback: Callback
        get() {
            val sdkInt = SdkVersion.sdkInt
            return if (sdkInt == null || sdkInt >= 34) {
                StubCallback()
            } else {
                super.callback
            }
        }

    private object SdkVersion {
        /**
         * Read by reflection so it also runs where the Android Build class is absent; a non-Int,
         * zero, negative value or any thrown error gives null.
         */
        val sdkInt: Int? = try {
            (Class.forName("android.os.Build\$VERSION").getField("SDK_INT").get(null) as? Int)
                ?.takeIf { it > 0 }
        } catch (ignored: Throwable) {
            null
        }
    }
}
