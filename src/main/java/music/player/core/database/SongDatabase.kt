/*
 * Keeps favourite songs in an SQLite table keyed by SongID, inside the database FavouriteDatabase
 * at version 1. storeAsFavourite writes or replaces one row, getAllSongs reads every row back as a
 * Song, and songCount counts the rows. Callers close the helper themselves, as NowPlayingFragment
 * does with use.
 */
package music.player.core.database

import android.content.ContentValues
import android.content.Context
import android.database.DatabaseUtils
import android.database.sqlite.SQLiteDatabase
import android.database.sqlite.SQLiteOpenHelper
import music.player.core.models.Song

/** The favourite songs, one row each. */
class SongDatabase(context: Context?) : SQLiteOpenHelper(context, "FavouriteDatabase", null, 1) {

    /**
     * queryNumEntries runs a COUNT over the table, and its Long result is narrowed to Int.
     */
    val songCount: Int
        get() = DatabaseUtils.queryNumEntries(readableDatabase, TABLE).toInt()

    override fun onCreate(db: SQLiteDatabase) {
        // getAllSongs reads columns by index 0 to 4, so their order here must match the order of
        // Song's constructor arguments.
        db.execSQL("CREATE TABLE $TABLE (SongID INTEGER PRIMARY KEY, SongTitle TEXT, SongArtist TEXT, SongPath TEXT, DateAdded INTEGER)")
    }

    override fun onUpgrade(db: SQLiteDatabase, oldVersion: Int, newVersion: Int) {
    }

    fun storeAsFavourite(song: Song) {
        val values = ContentValues()
        values.put("SongID", song.songId)
        values.put("SongTitle", song.songTitle)
        values.put("SongArtist", song.songArtist)
        values.put("SongPath", song.songData)
        values.put("DateAdded", song.dateAdded)
        // A second song with the same SongID overwrites the first, so storing a song twice leaves
        // one row.
        writableDatabase.insertWithOnConflict(TABLE, null, values, SQLiteDatabase.CONFLICT_REPLACE)
    }

    fun getAllSongs(): ArrayList<Song> {
        val songs = ArrayList<Song>()
        // use closes the cursor even if reading throws. An empty table gives an empty list, and
        // without an ORDER BY the row order is SQLite's.
        readableDatabase.query(TABLE, null, null, null, null, null, null).use { cursor ->
            while (cursor.moveToNext()) {
                songs.add(Song(cursor.getLong(0), cursor.getString(1), cursor.getString(2), cursor.getString(3), cursor.getInt(4)))
            }
        }
        return songs
    }

    companion object {
        const val TABLE = "FavouriteTable"
    }
}
