package storage;

import androidx.room.Dao;

/**
 * Access to t_training; the app runs no query on it yet.
 */
@Dao
public interface TrainingDao {
}
