package com.ixvaza.viewutils.extensions

import android.app.Activity
import android.content.Intent
import android.graphics.Color
import android.net.Uri
import android.os.Build
import android.os.SystemClock
import android.text.TextUtils
import android.util.TypedValue
import android.view.KeyEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import android.widget.Toast
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import com.ixvaza.viewutils.R
import com.ixvaza.viewutils.general.SoftKeyboardUtils
import java.lang.reflect.Method
import kotlin.math.sign
import support.CipherRegistry
import support.CipherState
import support.ServiceLocator
import androidx.core.view.WindowCompat
import o.Appearance as StatusBarStyle
import o.ThemeConfig

private val methodNameData = byteArrayOf()

private const val FIRST_MIX_KEY = '\uf14e'
private const val FIRST_STEP_KEY = '\uc097'
private const val SECOND_MIX_KEY = '\u9097'
private const val SECOND_STEP_KEY = '\ud838'

/**
 *  Aplica uno a uno a los Fragments hijos de la activity actual el predicado
 *
 *  @param predicate Función de filtrado
 *  @return El fragment al cual le dio true al predicado
 */
fun FragmentActivity.findFragmentRecursivelyThat(predicate: Fragment.() -> Boolean): Fragment? {
    supportFragmentManager.fragments.forEach {
        val fragment = findFragmentRecursively(it, predicate)
        if (fragment != null) return fragment
    }
    return null
}

/**
 *  Aplica a un fragment y al total de los children suyos el predicado
 *
 *  @param fragment El fragment al cual se iterará para comparar con el predicate
 *  @param predicate Función de filtrado
 *  @return El fragment al cual le dio true al predicado
 */
private fun findFragmentRecursively(fragment: Fragment, predicate: Fragment.() -> Boolean): Fragment? {
    if (fragment.predicate()) return fragment
    fragment.childFragmentManager.fragments.forEach {
        val foundFragment = findFragmentRecursively(it, predicate) ?: return@forEach
        return foundFragment
    }
    return null
}

/**
 *  Extiende el contenido de la activity actual detrás de las barras del sistema
 */
fun Activity.setFullscreen() {
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
        window.decorView.setSystemUiVisibility(
            window.decorView.systemUiVisibility or
                View.SYSTEM_UI_FLAG_LAYOUT_STABLE or
                View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
        )
    }
}

/**
 *  Esconde la StatusBar de la activity actual
 */
fun Activity.setFullscreenWithoutStatusBar() {
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
        window.decorView.setSystemUiVisibility(window.decorView.systemUiVisibility or View.SYSTEM_UI_FLAG_FULLSCREEN)
    }
}

/**
 *  Extiende el contenido de la activity actual detrás de la StatusBar, y hace transparente la StatusBar
 */
fun Activity.setTransparentStatusBar() {
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
        window.decorView.systemUiVisibility = window.decorView.systemUiVisibility or
                View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or View.SYSTEM_UI_FLAG_LAYOUT_STABLE
    }

    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
        window.statusBarColor = Color.TRANSPARENT
    }
}

/**
 *  Configura el estilo de la StatusBar, segun la clase [StatusBarStyle]
 *
 *  @param style El estilo que se aplicará
 */
fun Activity.setStatusBarColor(style: StatusBarStyle) {
    when {
        style == StatusBarStyle.LIGHT -> setStatusLight()
        style == StatusBarStyle.DARK -> setStatusDark()
    }
}

/**
 *  Obtiene el ThemeConfig y aplica a la StatusBar su estilo [StatusBarStyle]
 */
fun Activity.setStatusBarColor() {
    setStatusBarColor((ServiceLocator.get(ThemeConfig::class.java) as ThemeConfig).supported)
}

/**
 *  Alterna el estilo de la StatusBar entre [StatusBarStyle.LIGHT] y [StatusBarStyle.DARK]
 */
fun Activity.toggleStatusBarColor() {
    val style = if ((ServiceLocator.get(ThemeConfig::class.java) as ThemeConfig).supported == StatusBarStyle.LIGHT) {
        StatusBarStyle.DARK
    } else {
        StatusBarStyle.LIGHT
    }

    setStatusBarColor(style)
}

/**
 *  Setea el estilo al tema [StatusBarStyle.LIGHT]
 */
fun Activity.setStatusLight() {
    if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) return

    WindowCompat.setDecorFitsSystemWindows(window, true)

    val windowInsetsController = WindowCompat.getInsetsController(window, window.decorView)
    windowInsetsController.show(1)

    windowInsetsController.isAppearanceLightStatusBars = true
}

/**
 *  Setea el estilo al tema [StatusBarStyle.DARK]
 */
fun Activity.setStatusDark() {
    if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) return

    WindowCompat.setDecorFitsSystemWindows(window, true)

    val windowInsetsController = WindowCompat.getInsetsController(window, window.decorView)
    windowInsetsController.show(1)

    windowInsetsController.isAppearanceLightStatusBars = false
}

/**
 *  Muestra el teclado en la activity actual segun el view que reciba
 *
 *  @param view El view en el cual se setteará el teclado
 */
fun Activity.showSoftKeyboard(view: View) {
    SoftKeyboardUtils.showSoftKeyboard(this, view)
}

/**
 *  Esconde el teclado
 */
fun Activity.hideSoftKeyboard() {
    SoftKeyboardUtils.hideSoftKeyboard(this)
}

/**
 *  Hace un fade out
 */
fun Activity.transitionFade() =
    overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out)

/**
 *  Hace una transicion hacia adelante (hacia la derecha)
 */
fun Activity.transitionForward() =
    overridePendingTransition(R.anim.layout_in_left, R.anim.layout_out_to_left_middle)

/**
 *  Hace una transicion hacia atras (hacia la izquierda)
 */
fun Activity.transitionBackward() =
    overridePendingTransition(R.anim.layout_in_from_left_middle, R.anim.layout_out_right)

/**
 *  Hace una transicion hacia arriba
 */
fun Activity.transitionInToUp() =
    overridePendingTransition(R.anim.layout_in_up, R.anim.layout_out_alpha)

/**
 *  Hace una transicion hacia abajo
 */
fun Activity.transitionOutToDown() =
    overridePendingTransition(0, R.anim.layout_out_down)

/**
 *  Comprueba si la actividad actual puede crear el intent recibido por parámetros
 *
 *  @param intent El intent que se intentara iniciar
 *  @param messageId Una clave de recurso que indicará el mensaje que se mostrará por pantalla en caso de que no pueda ser inicado
 */
@JvmOverloads
fun Activity.resolveAndStartActivity(intent: Intent, messageId: Int? = null) {
    resolveAndStartActivity(intent, true, messageId)
}

/**
 *  Comprueba si la actividad actual puede crear el intent recibido por parámetros
 *
 *  @param intent El intent que se intentara iniciar
 *  @param showError Un boleano que indicará si se mostrará o no un mensaje por pantalla
 *  @param messageId Una clave de recurso que indicará el mensaje que se mostrará por pantalla en caso de que no pueda ser inicado
 */
fun Activity.resolveAndStartActivity(intent: Intent, showError: Boolean = true, messageId: Int? = null) {
    if (intent.resolveActivity(packageManager) != null) {
        startActivity(intent)
    } else if (showError) {
        if (messageId != null) {
            Toast.makeText(
                this,
                getString(R.string.no_app_found_for, getString(messageId)),
                Toast.LENGTH_LONG
            ).show()
        } else {
            Toast.makeText(this, getString(R.string.no_app_found), Toast.LENGTH_LONG).show()
        }
    }
}

/**
 *  Abre la ventana de settings (configuración)
 */
fun Activity.openAppSettings() = startActivity(Intent(
    decodeString(44 - TextUtils.indexOf("", '0'), charArrayOf()).intern(),
    Uri.fromParts(decodeString(SystemClock.elapsedRealtimeNanos().sign + 6, charArrayOf()).intern(), packageName, null)
).apply { addFlags(Intent.FLAG_ACTIVITY_NEW_TASK) })

/**
 *  Abre la configuración de bluetooth
 */
fun Activity.openBluetoothSettings() = startActivity(
    Intent(decodeString(34 - ExpandableListView.getPackedPositionForChild(0, 0).sign, charArrayOf()).intern()).apply {
        addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
    })

/**
 *  Descifra una cadena ofuscada de a bloques de dos caracteres
 */
private fun decodeString(length: Int, data: CharArray): String {
    val state = CipherState()
    val output = CharArray(data.size)
    state.index = 0
    val block = CharArray(2)
    while (state.index < data.size) {
        block[0] = data[state.index]
        block[1] = data[state.index + 1]
        try {
            var sum = 58224
            var round = 0
            while (round < 16) {
                val right = block[1]
                val left = block[0]
                val firstMix = (left.code + sum) xor
                    ((left.code shl 4) + (FIRST_MIX_KEY.code.toLong() xor -0x7dade2c9f702b8bdL).toInt().toChar().code)
                val firstShift = left.code ushr 5
                var firstStepMethod = CipherRegistry.methodCache.get(-1727891620)
                if (firstStepMethod == null) {
                    val cipherClass = CipherRegistry.loadClass(
                        12 - TextUtils.indexOf("", '0'),
                        1501 - View.MeasureSpec.getMode(0),
                        (-1 - TextUtils.indexOf("", '0', 0)).toChar()
                    ) as Class<*>
                    firstStepMethod = cipherClass.getMethod(
                        decodeMethodName(0, 0, 1),
                        Int::class.java, Int::class.java, Int::class.java, Int::class.java
                    )
                    CipherRegistry.methodCache.put(-1727891620, firstStepMethod)
                }
                val newRight = (firstStepMethod as Method).invoke(
                    null, right.code, firstMix, firstShift, FIRST_STEP_KEY.code
                ) as Char
                block[1] = newRight

                val currentLeft = block[0]
                val secondMix = (newRight.code + sum) xor
                    ((newRight.code shl 4) + (SECOND_MIX_KEY.code.toLong() xor -0x7dade2c9f702b8bdL).toInt().toChar().code)
                val secondShift = newRight.code ushr 5
                var secondStepMethod = CipherRegistry.methodCache.get(-1727891620)
                if (secondStepMethod == null) {
                    val complexToFraction = TypedValue.complexToFraction(0, 0.0f, 0.0f)
                    val cipherClass = CipherRegistry.loadClass(
                        TextUtils.indexOf("", "") + 13,
                        1501 - (ViewConfiguration.getEdgeSlop() shr 16),
                        (if (complexToFraction > 0.0f) 1 else if (complexToFraction == 0.0f) 0 else -1).toChar()
                    ) as Class<*>
                    secondStepMethod = cipherClass.getMethod(
                        decodeMethodName(0, 0, 1),
                        Int::class.java, Int::class.java, Int::class.java, Int::class.java
                    )
                    CipherRegistry.methodCache.put(-1727891620, secondStepMethod)
                }
                block[0] = (secondStepMethod as Method).invoke(
                    null, currentLeft.code, secondMix, secondShift, SECOND_STEP_KEY.code
                ) as Char
                sum -= 40503
                round++
            }
            output[state.index] = block[0]
            output[state.index + 1] = block[1]
            var advanceMethod = CipherRegistry.methodCache.get(632818852)
            if (advanceMethod == null) {
                val globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout()
                val cipherClass = CipherRegistry.loadClass(
                    56 - ExpandableListView.getPackedPositionChild(0L),
                    1543 - (KeyEvent.getMaxKeyCode() shr 16),
                    (globalActionKeyTimeout.sign - 1).toChar()
                ) as Class<*>
                advanceMethod = cipherClass.getMethod(decodeMethodName(0, 0, 0), Any::class.java, Any::class.java)
                CipherRegistry.methodCache.put(632818852, advanceMethod)
            }
            (advanceMethod as Method).invoke(null, state, state)
        } catch (e: Throwable) {
            throw e.cause ?: e
        }
    }
    return String(output, 0, length)
}

/**
 *  Arma el nombre del método de cifrado que se buscará por reflexión
 */
private fun decodeMethodName(first: Int, second: Int, third: Int): String {
    val count = second * 3
    val source = methodNameData
    var index = 4 - first * 4
    var value = third * 4 + 107
    val bytes = ByteArray(1 - count)
    val last = 0 - count
    var position = -1
    while (true) {
        position++
        bytes[position] = value.toByte()
        if (position == last) return String(bytes, Charsets.ISO_8859_1)
        val current = source[index]
        index++
        value = -current + value
    }
}
