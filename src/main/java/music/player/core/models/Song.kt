package music.player.core.models

import android.os.Parcel
import android.os.Parcelable

/** A song as the player and the favourites hold it; parcelable, since the player's bundle carries a list. */
class Song(val songId: Long, val songTitle: String, val songArtist: String, val songData: String, val dateAdded: Int) : Parcelable {

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeLong(songId)
        dest.writeString(songTitle)
        dest.writeString(songArtist)
        dest.writeString(songData)
        dest.writeInt(dateAdded)
    }

    companion object CREATOR : Parcelable.Creator<Song> {
        override fun createFromParcel(source: Parcel) =
                Song(source.readLong(), source.readString()!!, source.readString()!!, source.readString()!!, source.readInt())

        override fun newArray(size: Int) = arrayOfNulls<Song>(size)
    }
}
