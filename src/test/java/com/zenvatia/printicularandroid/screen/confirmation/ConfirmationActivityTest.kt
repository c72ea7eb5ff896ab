package com.zenvatia.printicularandroid.screen.confirmation

import android.content.Intent
import android.graphics.Color
import android.os.Looper
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout

import com.zenvatia.printicularandroid.PrinticularApplication
import com.zenvatia.printicularandroid.R
import com.zenvatia.printicularandroid.model.ContentRepository
import com.zenvatia.printicularandroid.model.PrinticularOrder

import java.net.InetAddress

import okhttp3.mockwebserver.Dispatcher
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import okhttp3.mockwebserver.RecordedRequest
import okio.Buffer
import okio.ByteString.Companion.decodeBase64

import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** Starts the app with MockWebServer playing the API at the base URL setting. */
@RunWith(RobolectricTestRunner::class)
class ConfirmationActivityTest {

    /**
     * Each test instance starts its own server as it is built, and tearDown frees the port again.
     */
    private val server = MockWebServer().apply {
        dispatcher = object : Dispatcher() {
            override fun dispatch(request: RecordedRequest) =
                if (request.path == "/thumb.png") MockResponse().setBody(Buffer().write(PNG.decodeBase64()!!))
                else MockResponse().setBody(CONTENTS)
        }
        start(InetAddress.getByName("127.0.0.1"), 8089)
    }

    @After
    fun tearDown() = server.shutdown()

    private fun start(printServiceId: Int): ConfirmationActivity {
        // This is written to the shared order before the activity is built, so the activity sees
        // the service id from its first start.
        PrinticularApplication.getPrinticularOrder().printServiceId = printServiceId
        val controller = Robolectric.buildActivity(ConfirmationActivity::class.java).setup()
        // This separate order, always on service 7, is only a probe. The wait ends once any
        // content for it is loaded, so start(99) waits just as long even though nothing fits
        // service 99.
        val fitting = PrinticularOrder().apply { this.printServiceId = 7 }
        await { ContentRepository().getConfirmationContent(RuntimeEnvironment.getApplication(), fitting) != null }
        // Once content has loaded, the pause and resume take the activity through onResume again.
        controller.pause().resume()
        return controller.get()
    }

    /**
     * The loop runs up to 100 rounds: it idles the main looper so that posted callbacks run,
     * checks the condition, then sleeps 50 ms, which gives about 5 seconds in all. A last check
     * either passes or fails with "timed out".
     */
    private fun await(condition: () -> Boolean) {
        for (i in 0 until 100) {
            shadowOf(Looper.getMainLooper()).idle()
            if (condition()) return
            Thread.sleep(50)
        }
        assertTrue("timed out", condition())
    }

    @Test
    fun showsTheContentThatFitsTheOrder() {
        // Service 7 matches Content 2, whose printServices names PrintService 7; Content 1 names
        // service 2 and must not be chosen.
        val activity = start(7)
        val title = activity.findViewById<TextView>(R.id.textViewTitle)
        val message = activity.findViewById<TextView>(R.id.textViewMessage)
        // headerText is "<b>Thanks</b>", so the markup must be rendered, not shown as raw tags;
        // #FF0000 and #0000FF are Color.RED and Color.BLUE.
        assertEquals("Thanks", title.text.toString())
        assertEquals(Color.RED, title.currentTextColor)
        assertEquals("Pick up soon", message.text.toString())
        assertEquals(Color.BLUE, message.currentTextColor)
        val image = activity.findViewById<ImageView>(R.id.imageView)
        // thumbnailWidth 3 and thumbnailHeight 2 must give the ratio "W, 3:2".
        assertEquals("W, 3:2", (image.layoutParams as ConstraintLayout.LayoutParams).dimensionRatio)
        // The thumbnail is fetched from /thumb.png in the background, so the test waits for the
        // drawable.
        await { image.drawable != null }
        (title.parent as View).performClick()
        // A click on the title's parent must start a chooser that wraps an intent whose data is
        // the Content's link.
        val chooser = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_CHOOSER, chooser.action)
        assertEquals("https://example.com/offer", chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!.dataString)
    }

    @Test
    fun staysEmptyWhenNoContentFits() {
        // No Content names service 99, so the title stays empty and no image is loaded.
        val activity = start(99)
        assertEquals("", activity.findViewById<TextView>(R.id.textViewTitle).text.toString())
        assertNull(activity.findViewById<ImageView>(R.id.imageView).drawable)
    }

    companion object {
        const val PNG = "iVBORw0KGgoAAAANSUhEUgAAAAEAAAABCAYAAAAfFcSJAAAADUlEQVR42mP8z8BQDwAEhQGAhKmMIQAAAABJRU5ErkJggg=="
        /**
         * The included array holds both print services, so the printServices relationships can be
         * resolved within the document.
         */
        const val CONTENTS = """{"data":[
{"type":"Content","id":"1","attributes":{"headerText":"Other"},"relationships":{"printServices":{"data":[{"type":"PrintService","id":"2"}]}}},
{"type":"Content","id":"2","attributes":{"headerText":"<b>Thanks</b>","headerTextColor":"#FF0000","bodyText":"<i>Pick up soon</i>",
"bodyTextColor":"#0000FF","thumbnailUrl":"http://127.0.0.1:8089/thumb.png","thumbnailWidth":3,"thumbnailHeight":2,
"link":"https://example.com/offer","linkTitle":"Offer"},"relationships":{"printServices":{"data":[{"type":"PrintService","id":"7"}]}}}],
"included":[{"type":"PrintService","id":"2"},{"type":"PrintService","id":"7"}]}"""
    }
}
