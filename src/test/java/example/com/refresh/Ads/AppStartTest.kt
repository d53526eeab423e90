/*
 * Robolectric tests of the launch flow against a local ad-service stub. Before each test the stub
 * starts on the temporary folder, and the adservice system properties point at its port. Tests
 * write the JSON the stub serves into that folder. The tests check three things: that the splash
 * screen parses the config, shows its ad and then opens Start_Activity; that MyApplication loads
 * promoted apps and reports through its listener; and how the launcher handles denied permissions,
 * API 21, a missing config key and a promoted app lacking a field. The main looper is idled by
 * hand, since Robolectric holds posted work until then.
 */
package example.com.refresh.Ads

import adservice.AdServiceStub
import android.Manifest.permission.MODIFY_AUDIO_SETTINGS
import android.Manifest.permission.READ_EXTERNAL_STORAGE
import android.Manifest.permission.RECORD_AUDIO
import android.os.Build
import android.os.Looper
import android.view.View
import com.sun.net.httpserver.HttpServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowToast
import org.robolectric.util.ReflectionHelpers
import java.io.File
import java.util.concurrent.TimeUnit

@RunWith(RobolectricTestRunner::class)
class AppStartTest {
    @get:Rule
    val folder = TemporaryFolder()
    private lateinit var server: HttpServer
    private val permissions = arrayOf(RECORD_AUDIO, READ_EXTERNAL_STORAGE, MODIFY_AUDIO_SETTINGS)

    @Before
    fun startAdService() {
        // Port 0 lets the system pick a free port, which is then read back from server.address.
        server = AdServiceStub.start(folder.root, 0)
        val host = "http://127.0.0.1:" + server.address.port
        // Both URLs use the stub's host and port, so every request stays on this machine.
        System.setProperty("adservice.config_url", "$host/random_adservice/get_adconfig.php")
        System.setProperty("adservice.ads_url", "$host/prank_adservice/getalladsnew.php")
    }

    @After
    fun stopAdService() = server.stop(0)

    /**
     * Every served file wraps its items in a data array with success set to 1; name picks the
     * file, for example get_adconfig.json.
     */
    private fun serve(name: String, items: String) = File(folder.root, "$name.json").writeText("""{"success": 1, "data": [$items]}""")

    /**
     * Each value from "1" to "7" is distinct, so an assert can tell which field got which one; for
     * example lyricsNative is "7". Renaming lastKey leaves the config without lirycsnativ.
     */
    private fun config(admobAppId: String, lastKey: String = "lirycsnativ") = """{"admob_appid": "$admobAppId", "splash_inter": "1",
        "start_inter": "2", "taptostart_inter": "3", "start_nativ": "4", "taptostart_nativ": "5", "lirycsinter": "6", "$lastKey": "7"}"""

    /**
     * Every field is derived from name, so "two" gives com.two, two.png, two/policy and two/more.
     * lastKey can drop admob_native.
     */
    private fun adItem(name: String, lastKey: String = "admob_native") = """{"app_name": "$name", "package_name": "com.$name",
        "app_icon": "$name.png", "privacypolicy": "$name/policy", "moreapps": "$name/more", "admob_inter": "", "admob_banner": "",
        "admob_appid": "", "$lastKey": ""}"""

    /**
     * Polls every 20 ms and idles the main looper each time so that posted callbacks run, then
     * asserts the condition, so a timeout fails the test.
     */
    private fun waitFor(seconds: Int, done: () -> Boolean) {
        val end = System.currentTimeMillis() + seconds * 1000L
        while (!done() && System.currentTimeMillis() < end) {
            Thread.sleep(20)
            shadowOf(Looper.getMainLooper()).idle()
        }
        assertTrue(done())
    }

    /**
     * Reading nextStartedActivity removes it from the shadow's queue, so a second read returns
     * null unless another start has happened.
     */
    private fun startedActivity(splash: Splash_Screen_Activity) = shadowOf(splash).nextStartedActivity?.component?.className

    @Test
    fun admobInterstitialThenStartScreen() {
        serve("get_adconfig", config("ca-app-pub-1234/5678"))
        // Granting the permissions before setup means the launcher has nothing to request and goes
        // straight to the ad.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(*permissions)
        val splash = Robolectric.buildActivity(Splash_Screen_Activity::class.java).setup().get()
        waitFor(5) { splash.showingAd.visibility == View.VISIBLE }
        assertEquals("ca-app-pub-1234/5678", Splash_Screen_Activity.adConfigs[0].adMobAppId)
        assertEquals("7", Splash_Screen_Activity.adConfigs[0].lyricsNative)
        // Moving the looper clock on by 2 s runs the delayed steps that hide the ad and open
        // Start_Activity.
        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS)
        assertEquals(View.GONE, splash.showingAd.visibility)
        assertEquals(Start_Activity::class.java.name, startedActivity(splash))
        assertTrue(splash.isFinishing)
    }

    @Test
    fun promotedAppsLoad() {
        // Two items joined by a comma become the data array.
        serve("getalladsnew", adItem("one") + "," + adItem("two"))
        val events = ArrayList<String>()
        (RuntimeEnvironment.getApplication() as MyApplication).setListenerAndLoad(object : MyApplication.AdsListener {
            override fun onFailed() { events.add("failed") }
            override fun onLoaded() { events.add("loaded") }
        })
        waitFor(5) { events.isNotEmpty() }
        // Exactly one callback is expected, and it must be loaded.
        assertEquals(listOf("loaded"), events)
        assertEquals(listOf("one", "two"), MyApplication.adItems.map { it.appName })
        val second = MyApplication.adItems[1]
        assertEquals(listOf("com.two", "two.png", "two/policy", "two/more"),
                listOf(second.packageName, second.appIcon, second.privacyPolicy, second.moreApps))
    }

    @Test
    fun permissionsFailedAdsAndMissingKeys() {
        // Without the permissions the launcher asks for them and closes when they are denied. Once
        // the record permission alone is granted, an empty placement id fails on the Facebook path,
        // which toasts its code and opens the start screen.
        serve("get_adconfig", config(""))
        // No permissions are granted yet, so the launcher requests them, and a result of -1,
        // PERMISSION_DENIED, for all three closes it.
        val denied = Robolectric.buildActivity(Splash_Screen_Activity::class.java).setup().get()
        denied.onRequestPermissionsResult(1, permissions, intArrayOf(-1, -1, -1))
        assertTrue(denied.isFinishing)
        val splash = Robolectric.buildActivity(Splash_Screen_Activity::class.java).setup().get()
        assertEquals(permissions.toList(), shadowOf(splash).lastRequestedPermission.requestedPermissions.toList())
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(RECORD_AUDIO)
        // 0 is PERMISSION_GRANTED, matching the shadow, where only RECORD_AUDIO has been granted.
        splash.onRequestPermissionsResult(1, permissions, intArrayOf(0, -1, 0))
        waitFor(5) { ShadowToast.getTextOfLatestToast() == "1001" }
        assertEquals(Start_Activity::class.java.name, startedActivity(splash))

        // On API 21, before runtime permissions, the launcher asks for none and goes on.
        ReflectionHelpers.setStaticField(Build.VERSION::class.java, "SDK_INT", 21)
        val api21 = try { Robolectric.buildActivity(Splash_Screen_Activity::class.java).setup().get() }
                finally { ReflectionHelpers.setStaticField(Build.VERSION::class.java, "SDK_INT", 35) }
        waitFor(5) { api21.isFinishing }
        assertEquals(Start_Activity::class.java.name, startedActivity(api21))

        // A config with a key missing shows no ad: the timer opens the start screen after 7 s.
        serve("get_adconfig", config("ca-app-pub-1234/5678", lastKey = "other"))
        val untimely = Robolectric.buildActivity(Splash_Screen_Activity::class.java).setup().get()
        // The test sleeps in real time and only idles the looper, so the 7 s wait is checked
        // against the wall clock: nothing has started at 5 s, and the start must come within the
        // next 4 s.
        Thread.sleep(5000)
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(null, startedActivity(untimely))
        waitFor(4) { untimely.isFinishing }
        assertEquals(View.GONE, untimely.showingAd.visibility)
        assertEquals(Start_Activity::class.java.name, startedActivity(untimely))

        // A promoted app without admob_native fails the whole load.
        serve("getalladsnew", adItem("one", lastKey = "other"))
        var failed = false
        (RuntimeEnvironment.getApplication() as MyApplication).setListenerAndLoad(object : MyApplication.AdsListener {
            override fun onFailed() { failed = true }
            override fun onLoaded() {}
        })
        waitFor(5) { failed }
    }
}
