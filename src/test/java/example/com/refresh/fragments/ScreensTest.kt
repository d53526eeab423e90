/*
 * Drives the app's screens under Robolectric through DeviceSongs: start() gives the activity,
 * screen() the fragment shown, select(id) switches screens by menu item id, and put(...) and songs
 * set the songs on the device. Tests seed songs before start() and call idle() before checking
 * what a click, text change or back press led to.
 */
package example.com.refresh.fragments

import android.view.View
import android.view.Window
import android.widget.Button
import android.widget.PopupMenu
import android.widget.ScrollView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.playmusic.download.R
import example.com.refresh.fragments.DeviceSongs.Companion.idle
import example.com.refresh.fragments.DeviceSongs.Companion.screen
import example.com.refresh.fragments.DeviceSongs.Companion.select
import music.player.core.database.SongDatabase
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class ScreensTest {
    /**
     * Reads rowTitle from each child view the list has laid out, in order, so it sees only rows
     * that were bound.
     */
    private fun titles(list: RecyclerView?) = (0 until list!!.childCount).map { (list.getChildAt(it).findViewById(R.id.rowTitle) as TextView).text.toString() }

    @Test
    fun startScreenOpensEachScreen() {
        val start = DeviceSongs.start()
        assertTrue(start.screen() is SearchFragment)
        assertTrue(start.select(R.id.action_favourites) is FavouritesFragment)
        assertEquals("Favorites", start.title)
        assertTrue(start.select(R.id.action_about) is AboutUsFragment)
        assertEquals("About us", start.title)
        // Back from About is expected to land on Favourites, not the first screen, so screen
        // switches must be undone one step at a time.
        start.onBackPressed()
        idle()
        assertTrue(start.screen() is FavouritesFragment)
    }

    @Test
    fun aboutUsHidesTheMenuAndShowsTheLicenses() {
        val start = DeviceSongs.start()
        start.select(R.id.action_about)
        // The PopupMenu only supplies an empty Menu to inflate main_menu into, so onPreparePanel
        // can be run on it directly.
        val menu = PopupMenu(start, View(start)).menu
        start.menuInflater.inflate(R.menu.main_menu, menu)
        start.onPreparePanel(Window.FEATURE_OPTIONS_PANEL, null, menu)
        assertFalse(menu.findItem(R.id.action_search).isVisible)
        assertFalse(menu.findItem(R.id.action_sort).isVisible)
        start.findViewById<Button>(R.id.liscence).performClick()
        idle()
        val licenses = start.supportFragmentManager.findFragmentByTag("Open Source Licenses") as LicenseDialogFragment
        assertTrue(licenses.requireDialog().isShowing)
        assertEquals("Open Source Licenses", shadowOf(licenses.requireDialog()).title)
        assertTrue(((licenses.view as ScrollView).getChildAt(0) as TextView).text.contains("android-async-http"))
    }

    @Test
    fun searchFiltersByTitleOrArtist() {
        // "bea" should match "Beach Walk" by title and "The BEATLES" by artist regardless of case,
        // and nothing from "Rain" by "Bob".
        DeviceSongs.put("Beach Walk" to "Ann", "Night" to "The BEATLES", "Rain" to "Bob")
        val search = DeviceSongs.start().screen() as SearchFragment
        search.searchBox!!.setText("bea")
        idle()
        assertEquals(listOf("Beach Walk", "Night"), titles(search.recyclerView!!))
        search.searchBox!!.setText("zzz")
        idle()
        assertEquals(0, search.recyclerView!!.adapter!!.itemCount)
        // Every cursor opened for the two queries must be closed afterwards.
        assertTrue(DeviceSongs.cursors.all { it.isClosed })
    }

    @Test
    fun favouritesListsTheStoredSongsOnTheDevice() {
        val (a, b, c) = DeviceSongs.put("A" to "x", "B" to "x", "C" to "x", "D" to "x")
        val start = DeviceSongs.start()
        listOf(a, b, c).forEach { SongDatabase(start).storeAsFavourite(it) }
        // b stays stored as a favourite but leaves the device, and D is never stored, so only A
        // and C are listed.
        DeviceSongs.songs = DeviceSongs.songs - b
        val favourites = start.select(R.id.action_favourites)!!.requireView()
        assertEquals(listOf("A", "C"), titles(favourites.findViewById(R.id.favouriteRecycler)))
        assertEquals(View.INVISIBLE, favourites.findViewById<View>(R.id.noFavourites).visibility)
    }

    @Test
    fun favouritesSaysThereAreNone() {
        val (a, b) = DeviceSongs.put("A" to "x", "B" to "x")
        val start = DeviceSongs.start()
        // First pass has no favourite stored; the second has b stored but missing from the device;
        // both must show the notice and hide the list.
        for (stored in listOf(false, true)) {
            if (stored) SongDatabase(start).storeAsFavourite(b)
            DeviceSongs.songs = listOf(a)
            val favourites = start.select(R.id.action_favourites)!!.requireView()
            assertEquals(View.VISIBLE, favourites.findViewById<View>(R.id.noFavourites).visibility)
            assertEquals(View.INVISIBLE, favourites.findViewById<View>(R.id.favouriteRecycler).visibility)
        }
    }
}
