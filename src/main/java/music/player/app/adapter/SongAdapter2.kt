package music.player.app.adapter

import androidx.fragment.app.FragmentActivity
import music.player.app.model.Song
import music.player.core.adapters.SongAdapter

/** The search's rows: the media store's songs, listed and played as the player's songs. */
class SongAdapter2(songs: ArrayList<Song>, activity: FragmentActivity?) : SongAdapter(activity,
        songs.mapTo(ArrayList()) { music.player.core.models.Song(it.id, it.title, it.artist, it.path, it.dateAdded.toInt()) })
