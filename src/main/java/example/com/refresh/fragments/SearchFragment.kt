/*
 * Shows audio files from the device's MediaStore and filters them as the user types in a search
 * box. Each text change runs updateResults, which calls searchSongs, which re-reads every audio
 * row through queryAudioFiles and keeps the matches. The songs field is shared state:
 * queryAudioFiles stores the full list there, then searchSongs overwrites it with the filtered
 * list. Each search builds a fresh SongAdapter2 and attaches it to the RecyclerView.
 */
package example.com.refresh.fragments

import android.os.Bundle
import android.provider.MediaStore
import android.text.Editable
import android.text.InputType
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.playmusic.download.R
import music.player.app.adapter.SongAdapter2
import music.player.app.model.Song

class SearchFragment : Fragment() {

    var searchBox: EditText? = null
        private set
    var recyclerView: RecyclerView? = null
        private set
    var adapter: SongAdapter2? = null
        private set

    /**
     * Starts empty, so the list attached in onCreateView shows nothing until the first text
     * change, unless a recreated view reuses the last filtered list.
     */
    private var songs = ArrayList<Song>()

    // Keeps the songs whose title or artist contains the query, ignoring case
    private fun searchSongs(query: String): ArrayList<Song> {
        val filtered = ArrayList<Song>()
        // If iteration throws, the songs matched before the failure are still returned.
        return try {
            for (song in queryAudioFiles()) {
                // A query of "ab" matches the title "Abba Gold" or the artist "Cab". An empty
                // query matches every song, because contains("") is true.
                if (song.title.contains(query, ignoreCase = true) || song.artist.contains(
                        query,
                        ignoreCase = true
                    )
                ) {
                    filtered.add(song)
                }
            }
            songs = filtered
            filtered
        } catch (e: Exception) {
            songs = filtered
            filtered
        }
    }

    private fun updateResults(query: String) {
        songs = searchSongs(query)
        val newResults = searchSongs(query)
        // The adapter field is updated to the new instance, so notifyDataSetChanged in the
        // listener reaches the adapter that is now attached.
        adapter = SongAdapter2(newResults, activity)
        recyclerView?.adapter = adapter
    }

    private fun queryAudioFiles(): ArrayList<Song> {
        val songs = ArrayList<Song>()
        // When the fragment is detached, activity is null, the cursor is null, and the result is
        // an empty list.
        val contentResolver = activity?.contentResolver
        val uri = MediaStore.Audio.Media.EXTERNAL_CONTENT_URI
        // The null projection, selection and sort order request all columns and all rows in the
        // provider's default order.
        val cursor = contentResolver?.query(uri, null, null, null, null)

        try {
            if (cursor != null && cursor.moveToFirst()) {
                // getColumnIndex returns -1 for a missing column. The getters then throw, and the
                // catch below keeps the rows read so far.
                val idColumn = cursor.getColumnIndex(MediaStore.Audio.Media._ID)
                val titleColumn = cursor.getColumnIndex(MediaStore.Audio.Media.TITLE)
                val artistColumn = cursor.getColumnIndex(MediaStore.Audio.Media.ARTIST)
                val pathColumn = cursor.getColumnIndex(MediaStore.Audio.Media.DATA)
                val dateAddedColumn = cursor.getColumnIndex(MediaStore.Audio.Media.DATE_ADDED)

                do {
                    val id = cursor.getLong(idColumn)
                    val currentTitle = cursor.getString(titleColumn)
                    val currentArtist = cursor.getString(artistColumn)
                    val path = cursor.getString(pathColumn)
                    val dateAdded = cursor.getLong(dateAddedColumn)
                    songs.add(Song(id, currentTitle, currentArtist, path, dateAdded))
                } while (cursor.moveToNext())
            }
        } catch (_: Exception) {
        }
        // The cursor is closed after the try, so it is closed even when a read fails.
        cursor?.close()
        this.songs = songs
        return songs
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View? {
        val v = inflater.inflate(R.layout.fragment_search, container, false)
        searchBox = v.findViewById(R.id.search_box)
        recyclerView = v.findViewById(R.id.searchRecyclerView)

        searchBox?.inputType = InputType.TYPE_CLASS_TEXT
        searchBox?.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable) {
                // Every edit re-queries the whole MediaStore.
                updateResults(searchBox?.text.toString())
                adapter?.notifyDataSetChanged()
                recyclerView?.refreshDrawableState()
            }
        })

        adapter = SongAdapter2(songs, activity)
        (recyclerView as RecyclerView).layoutManager = LinearLayoutManager(activity)
        (recyclerView as RecyclerView).itemAnimator = DefaultItemAnimator()
        (recyclerView as RecyclerView).adapter = adapter
        return v
    }
}
