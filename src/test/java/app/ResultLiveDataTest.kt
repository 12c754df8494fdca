package app

import android.app.Application
import androidx.lifecycle.MutableLiveData
import common.Result
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** Guards the split of a result stream into values, errors and loading that the terms, share and recharge screens observe. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ResultLiveDataTest {
    @Test
    fun eachPartKeepsOnlyItsOwnKindOfResult() {
        val results = MutableLiveData<Result<String, Int>>()
        val values = mutableListOf<Int>()
        val errors = mutableListOf<String>()
        val loading = mutableListOf<Boolean>()
        results.successValues().observeForever { values += it }
        results.errorValues().observeForever { errors += it }
        results.isLoading().observeForever { loading += it }
        results.value = Result.Loading()
        results.value = Result.Error("refused")
        results.value = Result.Success(7)
        assertEquals(listOf(7), values)
        assertEquals(listOf("refused"), errors)
        assertEquals(listOf(true, false, false), loading)
    }
}
