/*
 * Holds one report about a named cue, for a given merchant and app, and a Builder that checks the
 * required values before it creates the report. Callers set the Builder's public fields and call
 * build(). build() checks each value, then passes them to the constructor, which copies identity
 * and context values into fields with JSON names. Counters begin at zero and change later through
 * the report's public mutable fields. equals, hashCode and toString cover every field except
 * channel, and they treat the category-code array by its contents.
 */
package o

import com.google.gson.annotations.SerializedName
import java.util.Arrays

class CueEvent(token: String,
               time: Long,
               distinctId: String,
               insertId: String,
               startTime: String,
               endTime: String,
               sdkVersion: String,
               applicationId: String,
               merchantName: String,
               merchantId: String,
               merchantCategoryCode: Array<String>,
               country: String,
               city: String?,
               cueName: String,
               cueVersion: String,
               failure: Int,
               success: Int,
               total: Int,
               animationOnly: Int,
               soundOnly: Int,
               animationAndSound: Int,
               animationFailure: Int,
               soundFailure: Int,
               animationAndSoundFailure: Int,
               unknownFailure: Int,
               mutedPlay: Int,
               hapticsEnabled: Boolean,
               hapticsSupported: Boolean,
               hapticsPlay: Int) {
    @JvmField @SerializedName("token")
    val token: String = token
    /**
     * time, insertId, endTime and cueVersion are var, so they can change after build(); build()
     * checks them only once, when it creates the report.
     */
    @JvmField @SerializedName("time")
    var time: Long = time
    @JvmField @SerializedName("distinct_id")
    val distinctId: String = distinctId
    @JvmField @SerializedName("insert_id")
    var insertId: String = insertId
    @JvmField @SerializedName("startTime")
    val startTime: String = startTime
    @JvmField @SerializedName("endTime")
    var endTime: String = endTime
    @JvmField @SerializedName("sdkVersion")
    val sdkVersion: String = sdkVersion
    @JvmField @SerializedName("applicationId")
    val applicationId: String = applicationId
    @JvmField @SerializedName("merchantName")
    val merchantName: String = merchantName
    @JvmField @SerializedName("merchantId")
    val merchantId: String = merchantId
    /**
     * The field keeps the array reference it was given, so the event and the Builder share one
     * array until the Builder field is set to another array.
     */
    @JvmField @SerializedName("mcc")
    val merchantCategoryCode: Array<String> = merchantCategoryCode
    @JvmField @SerializedName("country")
    val country: String = country
    /**
     * city is the only nullable field. build() passes it with no check, and with Gson's default
     * settings a null city is left out of the JSON.
     */
    @JvmField @SerializedName("city")
    val city: String? = city
    @JvmField @SerializedName("cueName")
    val cueName: String = cueName
    @JvmField @SerializedName("cueVersion")
    var cueVersion: String = cueVersion

    // Counters and flags always start at zero/false; the matching constructor arguments are ignored.
    @JvmField @SerializedName("failure")
    var failure: Int = 0
    @JvmField @SerializedName("success")
    var success: Int = 0
    @JvmField @SerializedName("total")
    var total: Int = 0
    @JvmField @SerializedName("animationOnly")
    var animationOnly: Int = 0
    @JvmField @SerializedName("soundOnly")
    var soundOnly: Int = 0
    @JvmField @SerializedName("animationAndSound")
    var animationAndSound: Int = 0
    @JvmField @SerializedName("animationFailure")
    var animationFailure: Int = 0
    @JvmField @SerializedName("soundFailure")
    var soundFailure: Int = 0
    @JvmField @SerializedName("animationAndSoundFailure")
    var animationAndSoundFailure: Int = 0
    @JvmField @SerializedName("unknownFailure")
    var unknownFailure: Int = 0
    @JvmField @SerializedName("mutedPlay")
    var mutedPlay: Int = 0
    @JvmField @SerializedName("hapticsEnabled")
    var hapticsEnabled: Boolean = false
    @JvmField @SerializedName("hapticsSupported")
    var hapticsSupported: Boolean = false
    @JvmField @SerializedName("hapticsPlay")
    var hapticsPlay: Int = 0
    /**
     * Every instance has the fixed value "Android" here; neither the constructor nor the Builder
     * can set it, and equals, hashCode and toString leave it out.
     */
    @JvmField @SerializedName("channel")
    val channel: String = "Android"

    /**
     * Callers set the public nullable fields directly and then call build(). A Builder can be
     * reused; each build() reads the current field values.
     */
    class Builder {
        @JvmField var token: String? = null
        @JvmField var time: Long? = null
        @JvmField var distinctId: String? = null
        @JvmField var insertId: String? = null
        @JvmField var startTime: String? = null
        @JvmField var endTime: String? = null
        @JvmField var sdkVersion: String? = null
        @JvmField var applicationId: String? = null
        @JvmField var merchantName: String? = null
        @JvmField var merchantId: String? = null
        @JvmField var merchantCategoryCode: Array<String>? = null
        @JvmField var country: String? = null
        @JvmField var city: String? = null
        @JvmField var cueName: String? = null
        @JvmField var cueVersion: String? = null
        /**
         * These private counters have no setters and nothing in this class changes them; the
         * constructor ignores them anyway. Counts reach an event only by changing its fields after
         * build().
         */
        private var failure: Int = 0
        private var success: Int = 0
        private var total: Int = 0
        private var animationOnly: Int = 0
        private var soundOnly: Int = 0
        private var animationAndSound: Int = 0
        private var animationFailure: Int = 0
        private var soundFailure: Int = 0
        private var animationAndSoundFailure: Int = 0
        private var unknownFailure: Int = 0
        private var mutedPlay: Int = 0
        private var hapticsEnabled: Boolean = false
        private var hapticsSupported: Boolean = false
        private var hapticsPlay: Int = 0

        fun build(): CueEvent {
            // Each required value is checked twice: requireNotNull throws IllegalArgumentException
            // if it is null, and require throws if it is empty. Both checks use the same message,
            // so the message does not say whether the value was null or empty.
            val token: String = requireNotNull(this.token, { "token must be initialized" })
            require(token.isNotEmpty(), { "token must be initialized" })
            val time: Long = requireNotNull(this.time, { "time must be initialized" })
            // time must be greater than zero, so a time of 0L gets past the null check but fails
            // here with the same message, as if it had never been set.
            require(time > 0L, { "time must be initialized" })
            val distinctId: String = requireNotNull(this.distinctId, { "distinctId must be initialized" })
            require(distinctId.isNotEmpty(), { "distinctId must be initialized" })
            val startTime: String = requireNotNull(this.startTime, { "startTime must be initialized" })
            require(startTime.isNotEmpty(), { "startTime must be initialized" })
            val endTime: String = requireNotNull(this.endTime, { "endTime must be initialized" })
            require(endTime.isNotEmpty(), { "endTime must be initialized" })
            val sdkVersion: String = requireNotNull(this.sdkVersion, { "sdkVersion must be initialized" })
            require(sdkVersion.isNotEmpty(), { "sdkVersion must be initialized" })
            val applicationId: String = requireNotNull(this.applicationId, { "applicationId must be initialized" })
            require(applicationId.isNotEmpty(), { "applicationId must be initialized" })
            val merchantName: String = requireNotNull(this.merchantName, { "merchantName must be initialized" })
            require(merchantName.isNotEmpty(), { "merchantName must be initialized" })
            val merchantId: String = requireNotNull(this.merchantId, { "merchantId must be initialized" })
            require(merchantId.isNotEmpty(), { "merchantId must be initialized" })
            // The array must hold at least one element; the elements are not checked, so
            // arrayOf("") passes.
            val merchantCategoryCode: Array<String> = requireNotNull(this.merchantCategoryCode, { "merchantCategoryCode must be initialized with size > 0" })
            require(merchantCategoryCode.isNotEmpty(), { "merchantCategoryCode must be initialized with size > 0" })
            val country: String = requireNotNull(this.country, { "country must be initialized with size > 0" })
            require(country.isNotEmpty(), { "country must be initialized with size > 0" })
            // The checks run in a fixed order and the first failure stops build(). If token and
            // cueName are both null, only the token message is reported.
            val cueName: String = requireNotNull(this.cueName, { "cueName must be initialized" })
            require(cueName.isNotEmpty(), { "cueName must be initialized" })
            val cueVersion: String = requireNotNull(this.cueVersion, { "cueVersion must be initialized" })
            require(cueVersion.isNotEmpty(), { "cueVersion must be initialized" })
            // insertId gets no require check. It is passed with !!, so if it is null, build()
            // throws NullPointerException instead of IllegalArgumentException, and an empty
            // insertId is accepted.
            return CueEvent(
                    token,
                    time,
                    distinctId,
                    insertId!!,
                    startTime,
                    endTime,
                    sdkVersion,
                    applicationId,
                    merchantName,
                    merchantId,
                    merchantCategoryCode,
                    country,
                    city,
                    cueName,
                    cueVersion,
                    failure,
                    success,
                    total,
                    animationOnly,
                    soundOnly,
                    animationAndSound,
                    animationFailure,
                    soundFailure,
                    animationAndSoundFailure,
                    unknownFailure,
                    mutedPlay,
                    hapticsEnabled,
                    hapticsSupported,
                    hapticsPlay)
        }
    }

    /**
     * Arrays.toString prints the category codes by their contents, for example "[5411, 5812]", and
     * not by array identity. channel is not printed.
     */
    override fun toString(): String {
        return "getContentScrim(token=$token, time=$time, distinctId=$distinctId, insertId=$insertId, startTime=$startTime, endTime=$endTime, sdkVersion=$sdkVersion, applicationId=$applicationId, merchantName=$merchantName, merchantId=$merchantId, merchantCategoryCode=${Arrays.toString(merchantCategoryCode)}, country=$country, city=$city, cueName=$cueName, cueVersion=$cueVersion, failure=$failure, success=$success, total=$total, animationOnly=$animationOnly, soundOnly=$soundOnly, animationAndSound=$animationAndSound, animationFailure=$animationFailure, soundFailure=$soundFailure, animationAndSoundFailure=$animationAndSoundFailure, unknownFailure=$unknownFailure, mutedPlay=$mutedPlay, hapticsEnabled=$hapticsEnabled, hapticsSupported=$hapticsSupported, hapticsPlay=$hapticsPlay)"
    }

    /**
     * Folds each field into the result as 31 * result + fieldHash, in the same field order that
     * equals uses, and Int overflow wraps silently. For example, token "a" has hash 97 and time 1L
     * has hash 1, so after two steps the result is 31 * 97 + 1 = 3008. Because the var fields are
     * included, changing one after the event is put in a HashSet or used as a HashMap key means it
     * is no longer found.
     */
    override fun hashCode(): Int {
        var result = token.hashCode()
        result = 31 * result + time.hashCode()
        result = 31 * result + distinctId.hashCode()
        result = 31 * result + insertId.hashCode()
        result = 31 * result + startTime.hashCode()
        result = 31 * result + endTime.hashCode()
        result = 31 * result + sdkVersion.hashCode()
        result = 31 * result + applicationId.hashCode()
        result = 31 * result + merchantName.hashCode()
        result = 31 * result + merchantId.hashCode()
        // Arrays.hashCode hashes the array by its contents, so two separate arrays with the same
        // codes in the same order give the same value, as equals needs.
        result = 31 * result + Arrays.hashCode(merchantCategoryCode)
        result = 31 * result + country.hashCode()
        // A null city adds 0, so two events whose cities are both null still hash the same, as
        // equals requires.
        result = 31 * result + (city?.hashCode() ?: 0)
        result = 31 * result + cueName.hashCode()
        result = 31 * result + cueVersion.hashCode()
        result = 31 * result + failure
        result = 31 * result + success
        result = 31 * result + total
        result = 31 * result + animationOnly
        result = 31 * result + soundOnly
        result = 31 * result + animationAndSound
        result = 31 * result + animationFailure
        result = 31 * result + soundFailure
        result = 31 * result + animationAndSoundFailure
        result = 31 * result + unknownFailure
        result = 31 * result + mutedPlay
        // Each Boolean adds 1 for true and 0 for false, so only the flag value affects the hash.
        result = 31 * result + (if (hapticsEnabled) 1 else 0)
        result = 31 * result + (if (hapticsSupported) 1 else 0)
        result = 31 * result + hapticsPlay
        return result
    }

    /**
     * Returns true at once when both references are the same object. Otherwise it checks the type,
     * then compares every field except channel and returns false at the first field that differs.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other)
            return true
        // A null other also fails this check and returns false. After the check, other is
        // smart-cast to CueEvent, so its fields can be read directly.
        if (other !is CueEvent)
            return false
        if (token != other.token)
            return false
        if (time != other.time)
            return false
        if (distinctId != other.distinctId)
            return false
        // Kotlin's != on Strings compares contents, so two events whose insertId strings are equal
        // but are separate objects still count as equal.
        if (insertId != other.insertId)
            return false
        if (startTime != other.startTime)
            return false
        if (endTime != other.endTime)
            return false
        if (sdkVersion != other.sdkVersion)
            return false
        if (applicationId != other.applicationId)
            return false
        if (merchantName != other.merchantName)
            return false
        if (merchantId != other.merchantId)
            return false
        // This compares the arrays by content, so two distinct arrays holding the same elements in
        // the same order compare equal, matching hashCode.
        if (!Arrays.equals(merchantCategoryCode, other.merchantCategoryCode))
            return false
        if (country != other.country)
            return false
        // city can be null on either side; Kotlin's != treats two nulls as equal and a null and a
        // non-null as different.
        if (city != other.city)
            return false
        if (cueName != other.cueName)
            return false
        if (cueVersion != other.cueVersion)
            return false
        // The counters and flags are compared as plain values, so two events that differ only in
        // one counter, for example success 1 and success 2, are not equal.
        if (failure != other.failure)
            return false
        if (success != other.success)
            return false
        if (total != other.total)
            return false
        if (animationOnly != other.animationOnly)
            return false
        if (soundOnly != other.soundOnly)
            return false
        if (animationAndSound != other.animationAndSound)
            return false
        if (animationFailure != other.animationFailure)
            return false
        if (soundFailure != other.soundFailure)
            return false
        if (animationAndSoundFailure != other.animationAndSoundFailure)
            return false
        if (unknownFailure != other.unknownFailure)
            return false
        if (mutedPlay != other.mutedPlay)
            return false
        if (hapticsEnabled != other.hapticsEnabled)
            return false
        if (hapticsSupported != other.hapticsSupported)
            return false
        if (hapticsPlay != other.hapticsPlay)
            return false
        // Reached only when every compared field matches, which keeps equals consistent with
        // hashCode.
        return true
    }
}
