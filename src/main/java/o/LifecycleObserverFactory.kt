/*
 * Turns any object into a LifecycleEventObserver. Objects that already implement
 * DefaultLifecycleObserver or LifecycleEventObserver are wrapped or returned as they are. Other
 * classes are sorted by callbackKindOf into reflection or generated adapters. Results are cached
 * per class in two maps, so each class is inspected once. callbackKindOf must run before
 * generatedConstructors is read, since it fills that map whenever it returns 2. Generated adapters
 * are found by a naming convention and built by calling their constructors reflectively with the
 * observed object.
 */
package o

import androidx.lifecycle.CompositeGeneratedAdaptersObserver
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.DefaultLifecycleObserverAdapter
import androidx.lifecycle.GeneratedAdapter
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.ReflectiveGenericLifecycleObserver
import androidx.lifecycle.SingleGeneratedAdapterObserver
import java.lang.reflect.Constructor
import java.lang.reflect.InvocationTargetException
import java.util.ArrayList
import java.util.HashMap

object LifecycleObserverFactory {
    /**
     * Cached kind per class, 1 or 2 as documented on callbackKindOf.
     */
    private val callbackKinds: MutableMap<Class<*>, Int> = HashMap()
    /**
     * Adapter constructors per class, filled only for classes of kind 2: a single entry for a
     * direct adapter, otherwise superclass entries first, then interface entries.
     */
    private val generatedConstructors: MutableMap<Class<*>, List<Constructor<out GeneratedAdapter>>> = HashMap()

    @JvmStatic
    fun lifecycleObserverOf(`object`: Any): LifecycleEventObserver {
        val isLifecycleEventObserver = `object` is LifecycleEventObserver
        val isDefaultLifecycleObserver = `object` is DefaultLifecycleObserver
        // An object implementing both interfaces gets one adapter that serves both roles, so
        // neither set of callbacks is lost.
        if (isLifecycleEventObserver && isDefaultLifecycleObserver) {
            return DefaultLifecycleObserverAdapter((`object` as DefaultLifecycleObserver)!!, (`object` as LifecycleEventObserver)!!)
        }
        if (isDefaultLifecycleObserver) {
            return DefaultLifecycleObserverAdapter((`object` as DefaultLifecycleObserver)!!, null)
        }
        if (isLifecycleEventObserver) {
            return `object` as LifecycleEventObserver
        }
        // Plain objects go to per-class analysis, and that lookup also fills
        // generatedConstructors, which the !! below relies on.
        val klass: Class<*> = `object`.javaClass
        val type = callbackKindOf(klass)
        return if (type == 2) {
            val constructorsList = generatedConstructors[klass]
            val size = constructorsList!!.size
            // One constructor yields a single adapter. Otherwise each constructor, for example one
            // from a superclass and one from an interface, gets its own adapter inside a
            // composite.
            if (size == 1) {
                val generatedAdapter = createGeneratedAdapter(constructorsList[0], `object`)
                SingleGeneratedAdapterObserver(generatedAdapter)
            } else {
                val size = constructorsList.size
                val adapters = arrayOfNulls<GeneratedAdapter>(size)
                for (i in adapters.indices) {
                    adapters[i] = createGeneratedAdapter(constructorsList[i], `object`)
                }
                CompositeGeneratedAdaptersObserver(adapters)
            }
        } else {
            ReflectiveGenericLifecycleObserver(`object`)
        }
    }

    /**
     * Invokes an adapter constructor with the observed object and rethrows reflective failures as
     * an unchecked RuntimeException.
     */
    private fun createGeneratedAdapter(constructor: Constructor<out GeneratedAdapter>, `object`: Any): GeneratedAdapter {
        return try {
            constructor.newInstance(`object`) as GeneratedAdapter
        } catch (e: IllegalAccessException) {
            throw RuntimeException(e)
        } catch (e: InstantiationException) {
            throw RuntimeException(e)
        } catch (e: InvocationTargetException) {
            throw RuntimeException(e)
        }
    }

    /**
     * Derives the adapter class name from the canonical name, so a.b.Outer.Inner in package a.b
     * becomes a.b.Outer_Inner_LifecycleAdapter. Returns null when no such class exists, but throws
     * if the class has no constructor taking klass.
     */
    private fun generatedConstructorOf(klass: Class<*>?): Constructor<out GeneratedAdapter>? {
        return try {
            val aPackage = klass!!.getPackage()
            var name = klass.canonicalName
            val packageName = if (aPackage != null) aPackage.name else ""
            if (!packageName.isEmpty()) {
                name = name.substring(packageName.length + 1)
            }
            val adapterName = name.replace(".", "_") + "_LifecycleAdapter"
            val fullPackage = if (packageName.isEmpty()) adapterName else "$packageName.$adapterName"
            val aClass: Class<out GeneratedAdapter> = Class.forName(fullPackage) as Class<out GeneratedAdapter>
            val constructor = aClass.getDeclaredConstructor(klass!!)
            // Makes a non-public adapter constructor callable.
            if (!constructor.isAccessible) {
                constructor.isAccessible = true
            }
            constructor
        } catch (e: ClassNotFoundException) {
            null
        } catch (e: NoSuchMethodException) {
            throw RuntimeException(e)
        }
    }

    // 1: the observer is handled through reflection, 2: through generated adapters.
    private fun callbackKindOf(klass: Class<*>): Int {
        val type = callbackKinds.get(klass)
        if (type != null) {
            return type
        }
        // Classes without a canonical name, such as anonymous or local ones, cannot match the
        // naming rule, so reflection is chosen.
        if (klass.canonicalName == null) {
            callbackKinds[klass] = 1
            return 1
        }
        val adapterConstructor = generatedConstructorOf(klass)
        if (adapterConstructor != null) {
            generatedConstructors[klass] = listOf<Constructor<out GeneratedAdapter>>(adapterConstructor)
            callbackKinds[klass] = 2
            return 2
        }
        // A null entry in cache.isValidPerfMetric means the class has not been scanned yet. Any
        // method carrying clearOptimizeFor makes the class reflective. Otherwise false is stored,
        // so later lookups skip the scan and go on to the supertypes.
        val cache = getSchemeBytes.JCERSAPublicKey
        val hasLifecycleMethods = cache.isValidPerfMetric[klass]
        if (hasLifecycleMethods == null) {
            val methods = getSchemeBytes.addByteArrays(klass)
            for (method in methods) {
                if (method.getAnnotation(clearOptimizeFor::class.java) != null) {
                    cache.addByteArrays(klass, methods)
                    callbackKinds[klass] = 1
                    return 1
                }
            }
            cache.isValidPerfMetric[klass] = false
        } else if (hasLifecycleMethods) {
            callbackKinds[klass] = 1
            return 1
        }
        // From here the kind follows the supertypes assignable to
        // accessgetTermsAndConditionsRepositoryp. Any reflective supertype makes this class
        // reflective too; otherwise their constructor lists are merged.
        var superclass = klass.superclass
        var constructors: MutableList<Constructor<out GeneratedAdapter>>? = null
        if (superclass != null && accessgetTermsAndConditionsRepositoryp::class.java.isAssignableFrom(superclass)) {
            val superclassType = callbackKindOf(superclass)
            if (superclassType == 1) {
                callbackKinds[klass] = 1
                return 1
            }
            // Copied so that adding interface constructors does not change the superclass's cached
            // list.
            constructors = ArrayList(generatedConstructors[superclass]!!)
        }
        for (intrface in klass.interfaces!!) {
            if (intrface == null || !accessgetTermsAndConditionsRepositoryp::class.java.isAssignableFrom(intrface)) {
                continue
            }
            val interfaceType = callbackKindOf(intrface)
            if (interfaceType == 1) {
                callbackKinds[klass] = 1
                return 1
            }
            if (constructors == null) {
                constructors = ArrayList()
            }
            constructors.addAll(generatedConstructors[intrface]!!)
        }
        // A list exists only if some matching supertype was found, so the class uses generated
        // adapters.
        if (constructors != null) {
            generatedConstructors[klass] = constructors
            callbackKinds[klass] = 2
            return 2
        }
        // With no annotated methods, no adapter and no matching supertypes, the class falls back
        // to reflection.
        callbackKinds[klass] = 1
        return 1
    }
}
