package music.player.app.model

/** A song of the device's media store, as the search lists it. */
class Song(val id: Long, val title: String, val artist: String, val path: String, val dateAdded: Long)
