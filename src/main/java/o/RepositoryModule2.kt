/*
 * Fills a Koin module with the repository layer's definitions: two error handlers, two named cache
 * maps, a cache cleaner, disk IO and a set of repositories. invoke passes the module to
 * declareDefinitions, which registers each type through the factory or single helper; both wrap a
 * definition function in a root-scope BeanDefinition and register it with the module. The names of
 * the two map qualifiers are computed at runtime by decodeString, which builds each character
 * through helper methods looked up by reflection and stored in ReflectionCache via cachedMethod
 * and decodeMethodName. The init block runs initDecodeTables first, so decodeKey and encodedChars
 * are set before any decodeString call, and the flow and decode counters are rewritten as a side
 * effect of each call.
 */
package o

import android.graphics.Color
import android.graphics.ImageFormat
import android.os.SystemClock
import android.text.TextUtils
import android.view.KeyEvent
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView

import com.telvavel.ixvaza.core.ApiErrorHandler
import com.ixvaza.repository.account.AccountRepository
import com.ixvaza.repository.address.LocationRepository
import com.ixvaza.repository.cards.CardsRepository
import com.ixvaza.repository.category.CategoryRepository
import com.ixvaza.repository.clients.ClientsRepository
import com.ixvaza.repository.company.CompaniesRepository
import com.ixvaza.repository.core.RepositoryErrorHandler
import com.ixvaza.repository.core.cache.CacheCleaner
import com.ixvaza.repository.core.disk.DiskIO
import com.ixvaza.repository.deposits.DepositsRepository
import com.ixvaza.repository.financingcost.FinancingCostRepository
import com.ixvaza.repository.inventory.InventoryRepository
import com.ixvaza.repository.localsettings.LocalSettingsRepository
import com.ixvaza.repository.movements.MovementsRepository
import com.ixvaza.repository.operation.OperationsRepository
import com.ixvaza.repository.paymentButton.PaymentButtonRepository
import com.ixvaza.repository.paymentaccount.PaymentAccountRepository
import com.ixvaza.repository.paymentmethod.PaymentMethodRepository
import com.ixvaza.repository.pendingMovements.PendingMovementsRepository
import com.ixvaza.repository.qr.QrRepository
import com.ixvaza.repository.role.RoleRepository
import com.ixvaza.repository.services.ServicesRepository
import com.ixvaza.repository.staff.StaffRepository
import com.ixvaza.repository.subsidiary.SubsidiaryRepository
import com.ixvaza.repository.tracking.TrackingRepository
import com.ixvaza.repository.user.UserRepository

import java.lang.reflect.Method

import kotlin.math.sign
import support.IndexHolder
import support.ReflectionCache
import org.koin.core.module.Module
import support.LambdaBase as BaseLambda
import kotlin.Unit
import support.ClassReferences as ClassRefs
import org.koin.core.definition.BeanDefinition
import support.EmptyValues as DefaultLists
import org.koin.core.definition.KoinDefinition
import org.koin.core.qualifier.Qualifier
import org.koin.core.instance.FactoryInstanceFactory
import org.koin.core.definition.Kind
import org.koin.core.qualifier.StringQualifier
import org.koin.core.instance.SingleInstanceFactory
import support.createdAtStart
import support.registerFactory
import support.RootScopeQualifier as ScopeTable

/**
 * Implements (Module) -> Unit, so the object itself can be handed to code that expects a
 * module-declaration lambda; that code calls invoke with the module to fill.
 */
internal object RepositoryModule2 : Function1<Module, Unit>, BaseLambda(1) {
    /**
     * Passed as the third Long argument to the second reflective helper for every character
     * decodeString produces; only initDecodeTables assigns it.
     */
    private var decodeKey = 0L

    /**
     * Source characters decodeString reads, one per output character, starting at the given
     * offset; initDecodeTables replaces this array.
     */
    private var encodedChars: CharArray = charArrayOf()

    /**
     * Per-step deltas that decodeMethodName adds to its running value when it builds a name longer
     * than one byte.
     */
    private val methodNameBytes: ByteArray = byteArrayOf()

    private const val NAME_SEED = 246

    /**
     * Read on each iteration of both decodeString loops; its parity picks the branch, and seed %
     * 128 goes into decodeState.
     */
    private var decodeSeed = 0

    private var decodeState = 1

    /**
     * flowSeed and flowState feed each other: init and invoke derive flowState from flowSeed, and
     * declareDefinitions derives flowSeed from flowState.
     */
    private var flowSeed = 0

    private var flowState = 1

    /**
     * Runs once, before any member is used, so the decode key and table are in place before
     * declareDefinitions asks decodeString for qualifier names.
     */
    init {
        initDecodeTables()
        val seed = flowSeed + 43
        flowState = seed % 128
        if (seed % 2 == 0) {
            throw NullPointerException()
        }
    }

    /**
     * Registers every definition in a fixed order; because Koin keys definitions by type plus
     * qualifier, the two Map singletons stay distinct only because their decoded qualifier names
     * differ.
     */
    fun declareDefinitions(module: Module) {
        factory(module, ApiErrorHandler::class.java, ErrorHandlerFactory)
        factory(module, RepositoryErrorHandler::class.java, RepositoryErrorHandlerFactory)

        // Single-slot out parameter that decodeString fills with the decoded String.
        val primaryName = arrayOfNulls<Any>(1)
        // The offset, length and key character are computed from platform calls at runtime rather
        // than passed as literals.
        decodeString(KeyEvent.getDeadChar(0, 0), ExpandableListView.getPackedPositionForChild(0, 0).sign + 10,
            (52873 - MotionEvent.axisFromString("")).toChar(), primaryName)
        // intern returns the JVM's canonical instance for this text, so equal qualifier names
        // share one String object.
        val primaryQualifier = StringQualifier((primaryName[0] as String).intern())
        single(module, Map::class.java, primaryQualifier, CacheMapFactory)

        val secondaryName = arrayOfNulls<Any>(1)
        decodeString(9 - (ViewConfiguration.getScrollBarSize() shr 8), View.resolveSize(0, 0) + 14,
            (ImageFormat.getBitsPerPixel(0) + 1).toChar(), secondaryName)
        val secondaryQualifier = StringQualifier((secondaryName[0] as String).intern())
        // The trailing lambda runs only when the module is createdAtStart and this singleton was
        // added to its eager list.
        single(module, Map::class.java, secondaryQualifier, CacheMapFactory) {
            flowSeed = (flowState + 87) % 128
        }

        // Registered without a qualifier, so lookups by CacheCleaner type alone resolve to this
        // single shared instance.
        single(module, CacheCleaner::class.java, null, CacheCleanerFactory)

        // Each factory call registers a definition that builds a new instance on every request, in
        // contrast to the singletons above.
        factory(module, DiskIO::class.java, DiskIOProvider)
        factory(module, CategoryRepository::class.java, CategoryRepositoryFactory)
        factory(module, DepositsRepository::class.java, DepositsRepositoryProvider)
        factory(module, OperationsRepository::class.java, OperationsRepositoryProvider)
        factory(module, PaymentMethodRepository::class.java, PaymentMethodRepositoryFactory)
        factory(module, QrRepository::class.java, QrRepositoryFactory)
        factory(module, RoleRepository::class.java, RoleRepositoryFactory)
        factory(module, SubsidiaryRepository::class.java, SubsidiaryRepositoryProvider)
        factory(module, UserRepository::class.java, UserRepositoryFactory)
        factory(module, PaymentAccountRepository::class.java, PaymentAccountRepositoryFactory)
        factory(module, AccountRepository::class.java, AccountRepositoryFactory)
        factory(module, MovementsRepository::class.java, MovementsRepositoryFactory)
        factory(module, PendingMovementsRepository::class.java, PendingMovementsRepositoryFactory)
        factory(module, CardsRepository::class.java, CardsRepositoryFactory)
        factory(module, FinancingCostRepository::class.java, FinancingCostRepositoryFactory)
        factory(module, StaffRepository::class.java, StaffRepositoryFactory)
        factory(module, PaymentButtonRepository::class.java, PaymentButtonRepositoryFactory)
        factory(module, TrackingRepository::class.java, TrackingRepositoryFactory)
        factory(module, ClientsRepository::class.java, ClientsRepositoryFactory)
        factory(module, CompaniesRepository::class.java, CompaniesRepositoryFactory)
        // The only definition passed as an instance constructed here; all the others are passed as
        // existing object references.
        factory(module, InventoryRepository::class.java, InventoryRepositoryProvider())
        factory(module, LocalSettingsRepository::class.java, LocalSettingsRepositoryFactory)
        factory(module, ServicesRepository::class.java, ServicesRepositoryProvider)
        factory(module, LocationRepository::class.java, LocationRepositoryFactory)

        flowSeed = (flowState + 13) % 128
    }

    // Registers a definition that creates a new instance on every request.
    private fun factory(module: Module, type: Class<*>, definition: Function2<*, *, *>) {
        // Arguments follow Koin's BeanDefinition order: scope qualifier, primary type, qualifier
        // (none here), definition, kind, secondary types.
        val provider = FactoryInstanceFactory(BeanDefinition(ScopeTable.rootQualifier(), ClassRefs.of(type), null,
            definition.asDefinition(), Kind.Factory, DefaultLists.empty))
        module.registerFactory(provider)
        KoinDefinition(module, provider)
    }

    // Registers a shared definition; onEager runs after it was queued for eager creation.
    private fun single(
        module: Module,
        type: Class<*>,
        qualifier: Qualifier?,
        definition: Function2<*, *, *>,
        onEager: () -> Unit = {},
    ) {
        // Same shape as factory, but it uses Kind.Singleton and the caller's qualifier, so one
        // instance is shared per type and qualifier pair.
        val provider = SingleInstanceFactory(BeanDefinition(ScopeTable.rootQualifier(), ClassRefs.of(type),
            qualifier, definition.asDefinition(), Kind.Singleton, DefaultLists.empty))
        module.registerFactory(provider)
        // For modules created at start, the provider is queued in eagerInstances so Koin builds it
        // when the application starts instead of on first request.
        if (module.createdAtStart) {
            module.eagerInstances.add(provider)
            onEager()
        }
        KoinDefinition(module, provider)
    }

    // Koin calls a definition as (Scope, ParametersHolder) -> T; the factories above are such functions.
    @Suppress("UNCHECKED_CAST")
    private fun Function2<*, *, *>.asDefinition() =
        this as Function2<org.koin.core.scope.Scope, org.koin.core.parameter.ParametersHolder, Any>

    /**
     * Sets the decode source and key that decodeString reads; it must run before any decodeString
     * call.
     */
    internal fun initDecodeTables() {
        encodedChars = charArrayOf()
        decodeKey = -3821867167067672834L
    }

    // Decodes `length` chars of encodedChars starting at `offset` through reflectively resolved helpers.
    private fun decodeString(offset: Int, length: Int, key: Char, result: Array<Any?>) {
        // The counter is a shared mutable holder because the index is advanced inside a reflective
        // helper; neither loop increments counter.index directly, so each loop ends only if that
        // helper moves it forward.
        val counter = IndexHolder()
        val values = LongArray(length)
        counter.index = 0
        // First pass: turns each source character into one Long by chaining two helpers, the
        // second also taking the position, decodeKey and key.
        while (counter.index < length) {
            val seed = decodeSeed + 61
            decodeState = seed % 128
            val position = counter.index
            // Both branches make the same three helper calls under the same cache keys; they
            // differ only in how the source index and owner-class arguments are formed.
            if (seed % 2 == 0) {
                val encoded = encodedChars[offset shl counter.index]
                val mixed = unwrapping {
                    // cachedMethod invokes the owner lambda only on a cache miss, so these
                    // platform calls run at most until the method for this key is stored.
                    cachedMethod(-1345157123, 1, {
                        ReflectionCache.loadClass(ImageFormat.getBitsPerPixel(0) + 55,
                            1047 - (ViewConfiguration.getScrollDefaultDelay() shr 16),
                            View.resolveSizeAndState(0, 0, 0).toChar())
                    }, Int::class.java).invoke(null, encoded.code) as Long
                }
                val scrambled = unwrapping {
                    cachedMethod(755399885, 2, {
                        val elapsedRealtime = SystemClock.elapsedRealtime()
                        ReflectionCache.loadClass(elapsedRealtime.sign + 3,
                            1619 - KeyEvent.getModifierMetaStateMask().toByte(),
                            (ViewConfiguration.getScrollDefaultDelay() shr 16).toChar())
                    }, Long::class.java, Long::class.java, Long::class.java, Int::class.java)
                        .invoke(null, mixed, counter.index.toLong(), decodeKey, key.code) as Long
                }
                values[position] = scrambled
                // Receives the counter twice; this call is what advances counter.index to the next
                // position.
                unwrapping {
                    cachedMethod(-688781509, 0, {
                        val classId = 16 - TextUtils.indexOf("", '0', 0)
                        val classOffset = (ViewConfiguration.getMaximumDrawingCacheSize() shr 24) + 935
                        val packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0)
                        ReflectionCache.loadClass(classId, classOffset, packedPositionForGroup.sign.toChar())
                    }, Any::class.java, Any::class.java).invoke(null, counter, counter)
                }
                continue
            }
            val encoded = encodedChars[offset + counter.index]
            val mixed = unwrapping {
                cachedMethod(-1345157123, 1, {
                    val zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout()
                    val classId = zoomControlsTimeout.sign + 53
                    val classOffset = Color.alpha(0) + 1047
                    val elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos()
                    ReflectionCache.loadClass(classId, classOffset, (1 - elapsedRealtimeNanos.sign).toChar())
                }, Int::class.java).invoke(null, encoded.code) as Long
            }
            val scrambled = unwrapping {
                cachedMethod(755399885, 2, {
                    ReflectionCache.loadClass(4 - (KeyEvent.getMaxKeyCode() shr 16),
                        MotionEvent.axisFromString("") + 1621,
                        (ViewConfiguration.getWindowTouchSlop() shr 8).toChar())
                }, Long::class.java, Long::class.java, Long::class.java, Int::class.java)
                    .invoke(null, mixed, counter.index.toLong(), decodeKey, key.code) as Long
            }
            values[position] = scrambled
            unwrapping {
                cachedMethod(-688781509, 0, {
                    val elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos()
                    ReflectionCache.loadClass(elapsedRealtimeNanos.sign + 16,
                        (ViewConfiguration.getLongPressTimeout() shr 16) + 935,
                        (-16777216 - Color.rgb(0, 0, 0)).toChar())
                }, Any::class.java, Any::class.java).invoke(null, counter, counter)
            }
        }
        // Second pass: narrows each Long to a Char, which keeps its low 16 bits; for example
        // 0x10041 becomes Int 65601 and then Char 0x0041, 'A'.
        val chars = CharArray(length)
        counter.index = 0
        while (counter.index < length) {
            val seed = decodeSeed + 57
            decodeState = seed % 128
            if (seed % 2 == 0) {
                chars[counter.index] = values[counter.index].toInt().toChar()
                unwrapping {
                    cachedMethod(-688781509, 0, {
                        val elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos()
                        ReflectionCache.loadClass(18 - elapsedRealtimeNanos.sign,
                            934 - TextUtils.indexOf("", '0', 0),
                            TextUtils.getCapsMode("", 0, 0).toChar())
                    }, Any::class.java, Any::class.java).invoke(null, counter, counter)
                }
                @Suppress("DIVISION_BY_ZERO")
                val trap = 59 / 0
                continue
            }
            chars[counter.index] = values[counter.index].toInt().toChar()
            unwrapping {
                cachedMethod(-688781509, 0, {
                    ReflectionCache.loadClass(View.MeasureSpec.makeMeasureSpec(0, 0) + 17,
                        ExpandableListView.getPackedPositionGroup(0L) + 935,
                        TextUtils.getOffsetBefore("", 0).toChar())
                }, Any::class.java, Any::class.java).invoke(null, counter, counter)
            }
        }
        // The whole decoded text is returned through the single-slot array.
        result[0] = String(chars)
    }

    // Rethrows the cause of a reflective failure when there is one.
    private inline fun <T> unwrapping(block: () -> T): T =
        try {
            block()
        } catch (e: Throwable) {
            throw e.cause ?: e
        }

    // Looks up a helper method in the shared cache, resolving and storing it on first use.
    private fun cachedMethod(cacheKey: Int, nameIndex: Int, ownerClass: () -> Any?, vararg parameterTypes: Class<*>): Method {
        // Lookup in the shared ReflectionCache by integer key; a hit skips both class loading and
        // name building.
        var method = ReflectionCache.methods[cacheKey]
        if (method == null) {
            val owner = ownerClass() as Class<*>
            // With base 0 the index equals nameIndex, so the length passed on is always 0; for
            // nameIndex 2, shift is 2 and length is 0.
            val base: Byte = 0
            val index = (base + nameIndex).toByte()
            val name = arrayOfNulls<Any>(1)
            decodeMethodName(base, index.toShort(), (index - nameIndex).toShort(), name)
            // getMethod finds only public methods, including inherited ones, with exactly these
            // parameter types; the methods are then invoked with a null receiver, so they must be
            // static.
            method = owner.getMethod(name[0] as String, *parameterTypes)
            ReflectionCache.methods[cacheKey] = method
        }
        return method as Method
    }

    private fun decodeMethodName(base: Byte, shift: Short, length: Short, result: Array<Any?>) {
        // The first output byte is shift + 66; each later byte adds the next delta from
        // methodNameBytes to the previous one.
        var value = shift + 66
        val source = methodNameBytes
        // With base 0 this starts at 3, and because it is incremented before each read, the first
        // delta comes from index 4.
        var sourceIndex = 3 - base * 2
        // Bytes written are length * 4 + 1, so a length of 0 yields one byte and methodNameBytes
        // is never read.
        val last = length * 4
        val bytes = ByteArray(last + 1)
        var position = -1
        if (source == null) {
            value = last + value
        }
        // Writes the current value, stops once position reaches last, and otherwise adds the next
        // source delta; overflow wraps silently when the value is narrowed to a byte.
        while (true) {
            position++
            bytes[position] = value.toByte()
            sourceIndex++
            if (position == last) {
                // ISO-8859-1 maps each byte to exactly one character in the range 0 to 255, so the
                // name has as many characters as bytes were written.
                result[0] = String(bytes, Charsets.ISO_8859_1)
                return
            }
            value += source[sourceIndex]
        }
    }

    /**
     * Updates flowState from flowSeed before delegating all registration to declareDefinitions.
     */
    override fun invoke(module: Module): Unit {
        val seed = flowSeed + 17
        flowState = seed % 128
        val parity = seed % 2
        declareDefinitions(module)
        val result = Unit
        if (parity == 0) {
            throw NullPointerException()
        }
        return result
    }
}
