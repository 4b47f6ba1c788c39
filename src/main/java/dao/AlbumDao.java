package dao;

/**
 * DAO of the `album` table; app/database/StatsCollector's database form is its Room implementation
 * (the album insert, update and delete statements). No caller reads through it yet.
 */
public interface AlbumDao {
}
