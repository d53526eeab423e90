/*
 * Robolectric tests of playback through the shared NowPlayingCompanion state: picking a search
 * result, the favourites player bar, and the end of the list. Songs come from DeviceSongs and last
 * 60 s each, so moving the main looper on by 60 s ends a song. Because the player state is global,
 * the tests read it directly and use assertSame to check that one MediaPlayer instance is reused.
 */
package example.com.refresh.fragments

import android.media.MediaPlayer
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.playmusic.download.R
import example.com.refresh.fragments.DeviceSongs.Companion.idle
import example.com.refresh.fragments.DeviceSongs.Companion.screen
import example.com.refresh.fragments.DeviceSongs.Companion.select
import example.com.refresh.fragments.NowPlayingFragment.NowPlayingCompanion
import example.com.refresh.fragments.NowPlayingFragment.PlaybackListener
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper
import java.util.concurrent.TimeUnit

@RunWith(RobolectricTestRunner::class)
class NowPlayingTest {
    private fun text(view: View, id: Int) = (view.findViewById(id) as TextView).text.toString()

    @Test
    fun pickedSongPlaysThenTheNextAndIsStoredAsFavourite() {
        DeviceSongs.put("Song One" to "A", "Song Two" to "B", "Song Three" to "C")
        val start = DeviceSongs.start()
        val search = start.screen() as SearchFragment
        // Typing "song" and idling fills the results; the row at position 1 is "Song Two".
        search.searchBox!!.setText("song")
        idle()
        // The click goes through SongAdapter, which opens NowPlayingFragment at index 1 and plays
        // it.
        search.recyclerView!!.findViewHolderForAdapterPosition(1)!!.itemView.performClick()
        idle()
        val player = NowPlayingCompanion.mediaPlayer!!
        val playing = start.screen()!!.requireView()
        assertTrue(player.isPlaying)
        assertEquals("Song Two", text(playing, R.id.nowPlayingTitle))
        assertEquals("B", text(playing, R.id.nowPlayingArtist))
        // One song's length: completion fires, onPlaybackCompleted plays index 2 on the same
        // player, and showCurrentSong moves the labels to Song Three.
        ShadowLooper.idleMainLooper(60, TimeUnit.SECONDS)
        assertSame(player, NowPlayingCompanion.mediaPlayer)
        assertTrue(player.isPlaying)
        assertEquals("Song Three", NowPlayingCompanion.songTitle)
        assertEquals("Song Three", text(playing, R.id.nowPlayingTitle))
        // Stores the current song, Song Three, so the favourites list then shows only that row.
        playing.findViewById<View>(R.id.favouriteButton).performClick()
        val favourites = start.select(R.id.action_favourites)!!.requireView().findViewById<RecyclerView>(R.id.favouriteRecycler)
        assertEquals(listOf("Song Three"), (0 until favourites!!.childCount).map { text(favourites.getChildAt(it), R.id.rowTitle) })
    }

    @Test
    fun playerBarShowsPausesResumesAndOpensThePlayer() {
        val songs = DeviceSongs.put("Song One" to "A", "Song Two" to "B")
        // Sets up playback directly, as if a song had been playing before the favourites screen
        // opened.
        NowPlayingCompanion.songList = ArrayList(songs)
        val player = MediaPlayer()
        NowPlayingCompanion.mediaPlayer = player
        PlaybackListener.play(0)
        val start = DeviceSongs.start()
        val bar = start.select(R.id.action_favourites)!!.requireView()
        val button = bar.findViewById<View>(R.id.playpauseButton)
        assertEquals(View.VISIBLE, bar.findViewById<View>(R.id.hiddenBar).visibility)
        assertEquals("Song One", text(bar, R.id.songTitle))
        ShadowLooper.idleMainLooper(10, TimeUnit.SECONDS)
        button.performClick()
        assertFalse(player.isPlaying)
        val pausedAt = player.currentPosition
        // createdFromResId tells which drawable the button's background came from; it shows play
        // while paused.
        assertEquals(R.drawable.play, shadowOf(button.background).createdFromResId)
        // 5 s pass while paused; the position must not move, as the check after resuming confirms.
        ShadowLooper.idleMainLooper(5, TimeUnit.SECONDS)
        button.performClick()
        idle()
        assertTrue(player.isPlaying)
        assertEquals(pausedAt, player.currentPosition)
        assertEquals(R.drawable.pause, shadowOf(button.background).createdFromResId)
        // 10 s played before the pause plus 50 s after the resume add up to the 60 s length, so
        // Song One ends and the bar shows Song Two.
        ShadowLooper.idleMainLooper(50, TimeUnit.SECONDS)
        assertEquals("Song Two", text(bar, R.id.songTitle))
        // Tapping the bar opens the player, and assertSame confirms that the playing player was
        // adopted rather than a new one made.
        bar.findViewById<View>(R.id.hiddenBar).performClick()
        idle()
        assertTrue(start.screen() is NowPlayingFragment)
        assertSame(player, NowPlayingCompanion.mediaPlayer)
        assertTrue(player.isPlaying)
        assertEquals("Song Two", text(start.screen()!!.requireView(), R.id.nowPlayingTitle))
    }

    @Test
    fun playbackEndsAfterTheLastSong() {
        // Plays index 1, the last of two songs, and lets its 60 s run out. The test then calls
        // onPlaybackCompleted itself: next is 2, which is not less than 2, so nothing plays and
        // currentSong stays at 1.
        NowPlayingCompanion.songList = ArrayList(DeviceSongs.put("Song One" to "A", "Song Two" to "B"))
        NowPlayingCompanion.mediaPlayer = MediaPlayer()
        PlaybackListener.play(1)
        ShadowLooper.idleMainLooper(60, TimeUnit.SECONDS)
        PlaybackListener.onPlaybackCompleted()
        assertFalse(NowPlayingCompanion.mediaPlayer!!.isPlaying)
        assertEquals(1, NowPlayingCompanion.currentSong.currentPosition)
        assertEquals("Song Two", NowPlayingCompanion.songTitle)
    }
}
