package com.rendatra.kunpeng.jobs

import android.app.Activity
import android.content.Intent
import android.os.Parcel
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import org.junit.Assert.assertEquals
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController

/** What a user sees and taps, read from the real views. */
object SeenOnScreen {
    /** Rows a RecyclerView has laid out, in adapter order. */
    fun rows(list: RecyclerView): List<View> {
        // Measures and lays out at a fixed 1080x1920 so that rows bind without a window. Only rows
        // that fit have holders; the rest are dropped by mapNotNull.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 1080, 1920)
        return (0 until (list.adapter?.itemCount ?: 0)).mapNotNull { list.findViewHolderForAdapterPosition(it)?.itemView }
    }

    /** The texts (or hints) a user sees under a view. */
    fun visibleTexts(view: View): List<String> = when {
        !view.isShown -> emptyList()
        view is ViewGroup -> (0 until view.childCount).flatMap { visibleTexts(view.getChildAt(it)) }
        // An empty text falls back to the hint, and blank results are dropped.
        view is TextView -> listOf(view.text.ifEmpty { view.hint ?: "" }.toString()).filter { it.isNotBlank() }
        else -> emptyList()
    }

    /** The shown TextView under [view] reading [text], as a user finds a button. */
    fun viewWithText(view: View, text: String): TextView? = when {
        !view.isShown -> null
        view is TextView -> view.takeIf { it.text.toString() == text }
        view is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { viewWithText(view.getChildAt(it), text) }
        else -> null
    }

    /**
     * Starts the activity the [from] screen asked for, as Android would (its intent crosses a
     * Parcel, so Serializable extras arrive as copies), and checks its class.
     */
    inline fun <reified T : Activity> start(from: Activity): T {
        val asked: Intent? = shadowOf(from).nextStartedActivity
        // A missing intent fails here with a readable class mismatch, before the `!!` below.
        assertEquals(T::class.java.name, asked?.component?.className)
        return open(Robolectric.buildActivity(T::class.java, parcelled(asked!!)))
    }

    /** Screens opened through [open], destroyed by [closeAll] as Android destroys finished ones. */
    val opened = mutableListOf<ActivityController<*>>()

    fun <T : Activity> open(controller: ActivityController<T>): T = controller.setup().also { opened += it }.get()

    /**
     * Last opened is closed first, as a back stack unwinds. Then the list is emptied for the next
     * test.
     */
    fun closeAll() = opened.reversed().forEach { it.close() }.also { opened.clear() }

    fun parcelled(intent: Intent): Intent {
        val parcel = Parcel.obtain()
        try {
            intent.writeToParcel(parcel, 0)
            // Rewinds the parcel so the copy is read from its start.
            parcel.setDataPosition(0)
            return Intent.CREATOR.createFromParcel(parcel)
        } finally {
            // Recycled in finally even if reading the intent throws.
            parcel.recycle()
        }
    }
}
