package com.ixvaza.payments.receipt.sharingmethods.decorator

import android.app.Application
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Rect
import android.graphics.drawable.ColorDrawable
import android.view.View
import android.view.View.MeasureSpec
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class HorizontalDividerDecoratorTest {

    private class RecordingDivider : ColorDrawable(Color.GRAY) {
        val drawnAt = mutableListOf<Rect>()
        override fun getIntrinsicWidth() = 2
        override fun draw(canvas: Canvas) {
            drawnAt += Rect(bounds)
        }
    }

    @Test
    fun aDividerStandsAfterEachSharingMethodButTheLast() {
        val context = RuntimeEnvironment.getApplication()
        val methods = RecyclerView(context).apply {
            layoutManager = LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
            setPadding(0, 5, 0, 7)
            adapter = object : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
                override fun getItemCount() = 3
                override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
                    object : RecyclerView.ViewHolder(View(context).apply { layoutParams = RecyclerView.LayoutParams(50, 50) }) {}
                override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {}
            }
        }
        val divider = RecordingDivider()
        methods.addItemDecoration(HorizontalDividerDecorator(divider))

        methods.measure(MeasureSpec.makeMeasureSpec(300, MeasureSpec.EXACTLY), MeasureSpec.makeMeasureSpec(62, MeasureSpec.EXACTLY))
        methods.layout(0, 0, 300, 62)
        methods.draw(Canvas(Bitmap.createBitmap(300, 62, Bitmap.Config.ARGB_8888)))

        assertEquals(listOf(Rect(48, 5, 50, 55), Rect(98, 5, 100, 55)), divider.drawnAt)
    }
}
