/*
 * Test content provider that put registers under the authority media, so the search's media-store
 * queries get a MatrixCursor built from the songs in the companion. put also gives each song's
 * path a 60 s media entry in ShadowMediaPlayer, so a player can prepare and play it. It clears the
 * shared player, so no test starts with one. The companion also offers helpers to start
 * Start_Activity, idle the main looper, pick a menu item and read the fragment in
 * details_fragment.
 */
package example.com.refresh.fragments

import android.content.ContentProvider
import android.content.ContentValues
import android.database.Cursor
import android.database.MatrixCursor
import android.net.Uri
import android.os.Looper
import androidx.fragment.app.Fragment
import com.playmusic.download.R
import example.com.refresh.Ads.Start_Activity
import music.player.core.models.Song
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.fakes.RoboMenuItem
import org.robolectric.shadow.api.Shadow
import org.robolectric.shadows.ShadowMediaPlayer
import org.robolectric.shadows.util.DataSource

/** The device's media store in the tests: answers MediaStore.Audio.Media queries with the songs put on it. */
class DeviceSongs : ContentProvider() {
    override fun onCreate() = true

    override fun query(uri: Uri, projection: Array<String>?, selection: String?, args: Array<String>?, sortOrder: String?) =
            MatrixCursor(arrayOf("_id", "title", "artist", "_data", "date_added", "date_modified")).apply {
                songs.forEach { addRow(arrayOf<Any>(it.songId, it.songTitle, it.songArtist, it.songData, 0, 0)) }
                // Each cursor returned is also kept in cursors, which put empties.
                cursors.add(this)
            }

    override fun getType(uri: Uri): String? = null
    override fun insert(uri: Uri, values: ContentValues?): Uri? = null
    override fun delete(uri: Uri, selection: String?, args: Array<String>?) = 0
    override fun update(uri: Uri, values: ContentValues?, selection: String?, args: Array<String>?) = 0

    companion object {
        var songs = listOf<Song>()
        val cursors = ArrayList<Cursor>()

        /** Puts songs (title to artist) on the device, each a minute long; returns them. */
        fun put(vararg titles: Pair<String, String>): List<Song> {
            cursors.clear()
            // Ids start at 1 and paths use the index, so "Song One" to "A" becomes Song(1, "Song
            // One", "A", "/music/0.mp3", 0).
            songs = titles.mapIndexed { i, (title, artist) -> Song(i + 1L, title, artist, "/music/$i.mp3", 0) }
            // MediaInfo(60000, 0) means a duration of 60000 ms and no preparation delay, so
            // prepare completes at once and a song ends after 60 s of looper time.
            songs.forEach { ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(it.songData), ShadowMediaPlayer.MediaInfo(60000, 0)) }
            Robolectric.setupContentProvider(DeviceSongs::class.java, "media")
            // The player is a singleton field, so a test would otherwise begin with the player an
            // earlier test left behind.
            NowPlayingFragment.NowPlayingCompanion.mediaPlayer = null
            return songs
        }

        fun start(): Start_Activity = Robolectric.buildActivity(Start_Activity::class.java).setup().get()

        fun idle() = shadowOf(Looper.getMainLooper()).idle()

        fun Start_Activity.select(itemId: Int): Fragment? {
            // Hands a fake menu item to onOptionsItemSelected, then idles so the committed
            // transaction runs before the fragment is read.
            onOptionsItemSelected(RoboMenuItem(itemId))
            idle()
            return screen()
        }

        fun Start_Activity.screen() = supportFragmentManager.findFragmentById(R.id.details_fragment)
    }
}
