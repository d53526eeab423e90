/*
 * Shows one row per song with its title and artist. Tapping a row builds a NowPlayingFragment with
 * the row's position and the whole list in its bundle, then swaps it into details_fragment and
 * pushes it on the back stack under a name. The bundle keys songPosition and songsData must match
 * the ones NowPlayingFragment reads. When activity is null, a tap does nothing.
 */
package music.player.core.adapters

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import com.playmusic.download.R
import example.com.refresh.fragments.NowPlayingFragment
import music.player.core.models.Song

/** Rows of songs; a tapped row opens the player on it, with the listed songs as the player's list. */
open class SongAdapter(private val activity: FragmentActivity?, private val songs: ArrayList<Song>) :
        RecyclerView.Adapter<SongAdapter.SongHolder>() {

    /**
     * Looks the two labels up once per created row, so binding does not search the view tree
     * again.
     */
    class SongHolder(view: View) : RecyclerView.ViewHolder(view) {
        val title = view.findViewById(R.id.rowTitle) as TextView
        val artist = view.findViewById(R.id.rowArtist) as TextView
    }

    override fun getItemCount() = songs.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
            SongHolder(LayoutInflater.from(parent.context).inflate(R.layout.song_row, parent, false))

    override fun onBindViewHolder(holder: SongHolder, position: Int) {
        val song = songs[position]
        holder.title.text = song.songTitle
        holder.artist.text = song.songArtist
        // The listener is set again on each bind, so a recycled row opens its new position and not
        // the one it held before.
        holder.itemView.setOnClickListener {
            val fragment = NowPlayingFragment()
            val bundle = Bundle()
            bundle.putInt("songPosition", position)
            // putParcelableArrayList needs Parcelable elements, which this Song is.
            bundle.putParcelableArrayList("songsData", songs)
            fragment.arguments = bundle
            activity?.supportFragmentManager?.beginTransaction()?.replace(R.id.details_fragment, fragment)
                    ?.addToBackStack("SongPlayingFragment")?.commit()
        }
    }
}
