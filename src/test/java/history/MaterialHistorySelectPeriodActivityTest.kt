package history

import android.app.Application
import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.Button
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import com.ixvaza.core.analytics.analytics_public.AnalyticsLogger
import com.ixvaza.core.analytics.analytics_public.events.Event
import com.ixvaza.mpossdk.R
import java.util.Calendar
import java.util.Date
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.startKoin
import org.koin.core.context.stopKoin
import org.koin.dsl.module
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowToast

/** History: the period screen names its periods and hands the chosen one and its dates back to the history; a custom period without dates is refused. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class MaterialHistorySelectPeriodActivityTest {

    @Before
    fun startKoinWithAnAnalyticsLogger() {
        startKoin { modules(module { single<AnalyticsLogger> { object : AnalyticsLogger { override fun logEvent(event: Event) {} } } }) }
    }

    @After
    fun stopTheKoin() = stopKoin()

    /** Opens the screen as the history does, with the period shown until now, taps [option] and then the filter button. */
    private fun choose(option: Int): MaterialHistorySelectPeriodActivity {
        val intent = Intent(RuntimeEnvironment.getApplication(), MaterialHistorySelectPeriodActivity::class.java)
            .putExtra("com.ixvaza.history.selectPeriod", MaterialHistorySelectPeriodActivity.Period.LAST_WEEK)
        val activity = Robolectric.buildActivity(MaterialHistorySelectPeriodActivity::class.java, intent).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        activity.findViewById<View>(option).performClick()
        val toolbar = activity.findViewById<Toolbar>(R.id.toolbar)
        (toolbar.menu.findItem(R.id.action_refund).actionView as Button).performClick()
        return activity
    }

    private fun assertNear(expected: Date, actual: Date) =
        assertTrue("$actual is not $expected", Math.abs(expected.time - actual.time) < 60_000)

    @Test
    fun theLastMonthGoesBackToTheHistoryAsThirtyDaysUntilNow() {
        val activity = choose(R.id.last_month)
        // Each period row carries its word, so the user can tell which one they tap.
        assertTrue(listOf(R.id.today, R.id.last_week, R.id.last_month, R.id.custom).all { activity.findViewById<TextView>(it).text.isNotBlank() })

        val result = shadowOf(activity)
        assertTrue(activity.isFinishing)
        assertEquals(Activity.RESULT_OK, result.resultCode)
        val data = result.resultIntent
        assertEquals(MaterialHistorySelectPeriodActivity.Period.LASTH_MONTH, data.getSerializableExtra("com.ixvaza.history.selectPeriod"))
        assertNear(Calendar.getInstance().apply { add(Calendar.DAY_OF_YEAR, -30) }.time,
            data.getSerializableExtra("com.ixvaza.history.selectDateFrom") as Date)
        assertNear(Date(), data.getSerializableExtra("com.ixvaza.history.selectDateTo") as Date)
    }

    @Test
    fun aCustomPeriodWithoutDatesIsRefused() {
        val activity = choose(R.id.custom)

        assertFalse(activity.isFinishing)
        assertNull(shadowOf(activity).resultIntent)
        assertEquals("El per\u00edodo elegido no es v\u00e1lido", ShadowToast.getTextOfLatestToast())
    }
}
