/*
 * Provides the SQL text for seven reusable playlist and song write statements, chosen by the kind
 * passed at construction; any kind outside 0 to 5 gets the isLike toggle.
 */
package app.database;

import androidx.room.SharedSQLiteStatement;
import androidx.room.RoomDatabase;

public final class PlaylistSongStatement extends SharedSQLiteStatement {
   public final int kind;

   public PlaylistSongStatement(RoomDatabase database, int kind) {
      super(database);
      this.kind = kind;
   }

   @Override
   public final String createQuery() {
      switch (this.kind) {
         case 0:
            return "delete from `playlist` where id = ?";
         case 1:
            return "delete from `song` where id =? and playlistId=?";
         case 2:
            return "update `song` set listPlaylist=? where id =?";
         case 3:
            return "delete from `playlist`";
         case 4:
            return "update `song` set name =? where id=? and playlistId=?";
         case 5:
            return "update `playlist` set name =? where id=?";
         default:
            // not isLike turns 0 into 1 and any nonzero value into 0, while a NULL isLike stays
            // NULL.
            return "update `playlist` set isLike = not isLike where id =?";
      }
   }
}
