/*
 * Keeps one shared player state in two singleton objects. NowPlayingCompanion holds the
 * MediaPlayer, the song list and the current song, and PlaybackListener plays a position and moves
 * on to the next one. onCreateView takes the list from its arguments. It then either adopts the
 * favourites screen's player or releases any earlier player, builds a new one whose completion
 * listener advances and refreshes the labels, and plays the requested position. Because this state
 * lives in objects rather than in the fragment, it outlives each fragment instance, and tests set
 * and read it directly.
 */
package example.com.refresh.fragments

import android.media.MediaPlayer
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.playmusic.download.R
import music.player.core.database.SongDatabase
import music.player.core.models.Song

/** The player: plays the picked song of a list, then the next ones, and stores a favourite. */
class NowPlayingFragment : Fragment() {

    /**
     * The playing song's title, artist, id and index in songList. play replaces the whole object
     * rather than editing its fields, and a new instance has position 0.
     */
    class CurrentSong {
        var songTitle: String? = null
        var songArtist: String? = null
        var currentPosition = 0
        var songId: Long = 0
    }

    object NowPlayingCompanion {
        /**
         * Reads through currentSong, so it follows each replacement made by play.
         */
        val songTitle: String?
            get() = currentSong.songTitle
        /**
         * play casts this to MediaPlayer, so it must be set before play is called.
         */
        var mediaPlayer: MediaPlayer? = null
        var songList = ArrayList<Song>()
        var currentSong = CurrentSong()
    }

    object PlaybackListener {
        /** Plays the next song of the list on the same player; after the last one playback ends. */
        fun onPlaybackCompleted() {
            // With three songs: at index 1, next is 2, which is less than 3, so song 2 plays; at
            // index 2, next is 3, which is not less than 3, so nothing plays and currentSong stays
            // at 2.
            val next = NowPlayingCompanion.currentSong.currentPosition + 1
            if (next < NowPlayingCompanion.songList.size) {
                play(next)
            }
        }

        /**
         * reset returns the same player to its idle state so that a new data source can be set.
         * prepare runs synchronously before start, and currentSong is replaced only after start
         * returns, so a failing setDataSource or prepare leaves the previous song recorded.
         */
        fun play(position: Int) {
            val song = NowPlayingCompanion.songList[position]
            val player = NowPlayingCompanion.mediaPlayer as MediaPlayer
            player.reset()
            player.setDataSource(song.songData)
            player.prepare()
            player.start()
            NowPlayingCompanion.currentSong = CurrentSong().apply {
                songTitle = song.songTitle
                songArtist = song.songArtist
                currentPosition = position
                songId = song.songId
            }
        }
    }

    private var titleText: TextView? = null
    private var artistText: TextView? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val view = inflater.inflate(R.layout.fragment_now_playing, container, false)
        titleText = view.findViewById(R.id.nowPlayingTitle)
        artistText = view.findViewById(R.id.nowPlayingArtist)
        // Throws if the fragment was created without arguments; SongAdapter supplies songPosition
        // and songsData.
        val arguments = requireArguments()
        NowPlayingCompanion.songList = arguments.getParcelableArrayList<Song>("songsData") ?: ArrayList()
        // In this branch no listener is attached and play is not called, so currentSong still
        // describes the song already playing, and the labels show it.
        if (arguments.getString("FavBottomBar") != null) {
            // Opened from the favourites' player bar: the song there keeps playing.
            NowPlayingCompanion.mediaPlayer = FavouritesFragment.PlayerHolder.player
        } else {
            // Frees the previous player before replacing it, so two players do not sound at once;
            // ?. skips this on first use.
            NowPlayingCompanion.mediaPlayer?.release()
            val player = MediaPlayer()
            // Advances first and refreshes the labels second, so they show the new currentSong.
            // After the last song nothing advances and the labels keep the finished song.
            player.setOnCompletionListener {
                PlaybackListener.onPlaybackCompleted()
                showCurrentSong()
            }
            NowPlayingCompanion.mediaPlayer = player
            // Bundle.getInt gives 0 when the key is absent.
            PlaybackListener.play(arguments.getInt("songPosition"))
        }
        showCurrentSong()
        (view.findViewById(R.id.favouriteButton) as Button).setOnClickListener {
            // Stores the song at the current index. use closes the helper after the insert, and
            // storing the same song again replaces its row because SongDatabase inserts with
            // CONFLICT_REPLACE.
            SongDatabase(activity).use { it.storeAsFavourite(NowPlayingCompanion.songList[NowPlayingCompanion.currentSong.currentPosition]) }
        }
        return view
    }

    /**
     * The ?. calls do nothing while the labels are unset.
     */
    private fun showCurrentSong() {
        titleText?.text = NowPlayingCompanion.currentSong.songTitle
        artistText?.text = NowPlayingCompanion.currentSong.songArtist
    }
}
