package dao;

/**
 * DAO of the `artist` table; app/database/WifiTransferBinding's kind 0 is its Room implementation
 * (the artist insert, update and delete statements). No caller reads through it yet.
 */
public interface ArtistDao {
}
