/*
 * Lists the favourite songs stored in SongDatabase that still exist on the device, and drives a
 * bottom bar for whatever NowPlayingFragment is playing. onCreateView inflates the views and
 * creates the database. onActivityCreated then calls loadFavourites, which matches stored songs
 * against a MediaStore query by id and feeds the matches to a SongAdapter. It also calls
 * setupPlayer, which wires the bar. Playback is shared through NowPlayingFragment's companion
 * objects and PlayerHolder, and the play/pause state and paused position go through playbackPrefs.
 */
package example.com.refresh.fragments

import android.app.Activity
import android.content.ContentResolver
import android.content.Context
import android.database.Cursor
import android.media.MediaPlayer
import android.net.Uri
import android.os.Bundle
import android.provider.MediaStore
import android.provider.MediaStore.Audio.Media
import android.view.LayoutInflater
import android.view.Menu
import android.view.View
import android.view.ViewGroup
import android.widget.ImageButton
import android.widget.RelativeLayout
import android.widget.TextView
import android.widget.Toast
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.playmusic.download.R
import music.player.core.adapters.SongAdapter
import music.player.core.database.SongDatabase
import music.player.core.models.Song
import example.com.refresh.utils.PlaybackPrefs

class FavouritesFragment() : Fragment() {

    /**
     * Process-wide holder; a click on the bar stores the current MediaPlayer here before opening
     * NowPlayingFragment.
     */
    object PlayerHolder {
        var player: MediaPlayer? = null
    }

    private var hiddenBar:RelativeLayout?=null
    private var database: SongDatabase? = null
    private var songs: ArrayList<Song>? = null
    private var favouriteSongs: ArrayList<Song>? = null
    private var recyclerView: RecyclerView? = null
    /**
     * Records whether playback is running and the paused position, written by setupPlayer and read
     * and written by the play/pause listener.
     */
    var playbackPrefs=PlaybackPrefs()
    var myActivity: Activity? = null
    var songTitleText: TextView? = null
    var playPauseButton: ImageButton? = null
    private var noFavouritesText: TextView? = null

    override fun onStart() {
        super.onStart()
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Both onAttach overloads store the host; myActivity is the Toast context when opening the
        // player fails.
        myActivity = context as Activity?
    }

    override fun onAttach(activity: Activity) {
        super.onAttach(activity)
        myActivity = activity
    }

    /**
     * Runs after onCreateView, so database, recyclerView and the bar views are set before
     * loadFavourites and setupPlayer use them.
     */
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        loadFavourites()
        setupPlayer()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setHasOptionsMenu(true)
    }

    fun setupPlayer() {
        hiddenBar?.isClickable=false
        setupClickListeners()

        try {
            songTitleText?.text = NowPlayingFragment.NowPlayingCompanion.songTitle
            // Sets the completion listener on the shared player so the bar title is refreshed
            // after onPlaybackCompleted handles the end of a track.
            NowPlayingFragment.NowPlayingCompanion.mediaPlayer?.setOnCompletionListener {
                NowPlayingFragment.PlaybackListener.onPlaybackCompleted()
                songTitleText?.text = NowPlayingFragment.NowPlayingCompanion.songTitle
            }
            // With no player, the null cast to Boolean throws, and the catch leaves the bar hidden
            // and playbackPrefs as onCreateView set it.
            val isPlaying = NowPlayingFragment.NowPlayingCompanion.mediaPlayer?.isPlaying as Boolean
            if (isPlaying) {
                // Mirrors the player's real state so that the first play/pause press takes the
                // right branch.
                playbackPrefs.setPlaying(true)
                hiddenBar?.visibility = View.VISIBLE
            } else {
                playbackPrefs.setPlaying(false)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    private fun setupClickListeners(){
        hiddenBar?.setOnClickListener {
            try {
                // Rebuilds the arguments NowPlayingFragment reads from the current song and song
                // list, plus a FavBottomBar marker; a missing current song lands in the catch and
                // shows the Toast.
                val fragment = NowPlayingFragment()
                PlayerHolder.player=NowPlayingFragment.NowPlayingCompanion.mediaPlayer
                val songsList:ArrayList<Song> = NowPlayingFragment.NowPlayingCompanion.songList
                val bundle= Bundle()
                bundle.putString("songTitle",NowPlayingFragment.NowPlayingCompanion.currentSong.songTitle)
                bundle.putString("songArtist", NowPlayingFragment.NowPlayingCompanion.currentSong.songArtist)
                bundle.putInt("songPosition", NowPlayingFragment.NowPlayingCompanion.currentSong
                        .currentPosition)
                // toInt keeps only the low 32 bits of the Long id, so an id above Int.MAX_VALUE
                // arrives changed.
                bundle.putInt("SongId", NowPlayingFragment.NowPlayingCompanion.currentSong.songId.toInt())
                bundle.putString("FavBottomBar","success")
                bundle.putParcelableArrayList("songsData",songsList)
                fragment.arguments= bundle
                // Adding to the back stack makes Back return to this list instead of leaving the
                // screen.
                fragmentManager?.beginTransaction()?.replace(R.id.details_fragment, fragment)?.addToBackStack("SongPlayingFragment")?.commit()
            } catch (e: Exception) {
                e.printStackTrace()
                Toast.makeText(myActivity, "Something went wrong", Toast.LENGTH_SHORT).show()
            }
        }

        playPauseButton?.setOnClickListener {
            // Pausing saves the position so the next press seeks back to it before start; the !!
            // throws if no player exists.
            if(playbackPrefs.isPlaying()){
                NowPlayingFragment.NowPlayingCompanion.mediaPlayer?.pause()
                playbackPrefs.setPlaybackProgress(NowPlayingFragment.NowPlayingCompanion.mediaPlayer?.currentPosition!!)
                playbackPrefs.setPlaying(false)
                playPauseButton?.setBackgroundResource(R.drawable.play)
            }
            else{
                NowPlayingFragment.NowPlayingCompanion.mediaPlayer?.seekTo(playbackPrefs.getPlaybackProgress())
                NowPlayingFragment.NowPlayingCompanion.mediaPlayer?.start()
                playbackPrefs.setPlaying(true)
                playPauseButton?.setBackgroundResource(R.drawable.pause)
            }
        }
    }


    fun loadFavourites(){
        // database is created in onCreateView; if it were still null, this cast would throw.
        val songsCount: Int =database?.songCount as Int
        if(songsCount>0){
            noFavouritesText?.visibility=View.INVISIBLE
            favouriteSongs = ArrayList<Song>()
            // songs holds the stored favourites, while the local songs below shadows it with the
            // device list, hence this.songs inside the loop.
            songs = (database as SongDatabase).getAllSongs()
            val songs: ArrayList<Song>? = queryDeviceSongs()
            // keep only the stored favourites that are still on the device
            if (songs != null) {
                // Compares every device song with every stored song: 3 favourites against 100
                // device tracks is 300 checks. Matches follow device order, and a stored id that
                // appears twice is added twice.
                for (i in songs.indices) {
                    for (k in this.songs?.indices!!) {
                        if (this.songs!![k].songId == songs[i].songId) {
                            favouriteSongs!!.add(this.songs!![k])
                        }
                    }
                }
            }
            // Empty when no stored favourite is on the device or the query returned null; the
            // adapter is still attached to the empty list.
            if(favouriteSongs!!.size==0){
                recyclerView?.visibility=View.INVISIBLE
                noFavouritesText?.visibility=View.VISIBLE
            }
            val songAdapter = SongAdapter(activity, this.favouriteSongs!!)
            val mLayoutManager= LinearLayoutManager(activity)
            recyclerView?.layoutManager = mLayoutManager
            recyclerView?.itemAnimator= DefaultItemAnimator()
            recyclerView?.adapter= songAdapter
            recyclerView?.setHasFixedSize(true)
        }
        else{
            recyclerView?.visibility=View.INVISIBLE
            noFavouritesText?.visibility=View.VISIBLE
        }
    }

    /**
     * Reads every row and column of external audio into Song objects. It returns null when there
     * is no resolver or cursor, or when there are no rows.
     */
    fun queryDeviceSongs(): ArrayList<Song>? {
        val musicResolver: ContentResolver? = activity?.getContentResolver()
        val musicUri: Uri = Media.EXTERNAL_CONTENT_URI
        val musicCursor: Cursor? = musicResolver?.query(musicUri, null, null, null, null)
        val songs = ArrayList<Song>()
        try {
            if (musicCursor != null &&
                            musicCursor.moveToFirst()) {
                // Column indices are looked up once before the loop; getColumnIndex gives -1 for
                // an absent column, and reading -1 throws.
                val id: Int = musicCursor.getColumnIndex(Media
                        ._ID)
                val title: Int = musicCursor.getColumnIndex(Media
                        .TITLE)
                val artist: Int = musicCursor.getColumnIndex(Media
                        .ARTIST)
                val data: Int = musicCursor.getColumnIndex(Media.DATA)
                do {
                    val thisId: Long = musicCursor.getLong(id)
                    val currentTitle = musicCursor.getString(title)
                    val currentArtist = musicCursor.getString(artist)
                    val songFile = musicCursor.getString(data)
                    // The date column is looked up on every row and passed to Song as an Int.
                    val dateIndex = musicCursor.getColumnIndex(MediaStore.Audio.AudioColumns.DATE_MODIFIED)
                    songs.add(Song(thisId, currentTitle, currentArtist, songFile, musicCursor.getInt(dateIndex)))
                } while (musicCursor.moveToNext())
                // An exception inside the loop leaves the cursor open and returns the songs read
                // so far.
                musicCursor.close()
            } else {
                musicCursor?.close()
                return null
            }
        }catch (e:Exception){
        }
        return songs
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {

        val view: View=inflater.inflate(R.layout.favouritefragment,container,false)
        activity?.title="Favorites"

        // Each new view starts as not playing; setupPlayer later sets the real state when a player
        // exists.
        playbackPrefs.setPlaying(false)
        database= SongDatabase(activity)
        noFavouritesText=view.findViewById(R.id.noFavourites) as TextView
        hiddenBar=view.findViewById(R.id.hiddenBar) as RelativeLayout
        songTitleText=view.findViewById(R.id.songTitle) as TextView
        playPauseButton=view.findViewById(R.id.playpauseButton) as ImageButton
        // Starts unclickable; setupPlayer makes the bar visible only while the player is playing.
        hiddenBar?.isClickable=false
        recyclerView=view.findViewById(R.id.favouriteRecycler) as RecyclerView
        return view
    }

    override fun onPrepareOptionsMenu(menu: Menu) {
        // The safe calls skip either item if the current menu does not contain it.
        menu.findItem(R.id.action_sort)?.setVisible(false)
        menu.findItem(R.id.action_search)?.setVisible(false)
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

}
