/*
 * Room entity mapping one training row to the t_training table; fields without @ColumnInfo keep
 * their field names as column names, so bestScene is stored as bestScene.
 */
package storage;

import androidx.annotation.NonNull;
import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

/**
 * One training kept on the device (table t_training, as AppDatabase_Impl creates it).
 */
@Entity(tableName = "t_training")
public class TrainingRecord {
    @PrimaryKey
    @NonNull
    public String id = "";
    @ColumnInfo(name = "user_id")
    public String userId;
    public String datetime;
    public String device;
    public double duration;
    @ColumnInfo(name = "is_upload")
    public int isUpload;
    public int integral;
    public String bestScene;
    /**
     * Both time columns declare CURRENT_TIMESTAMP as their SQL default.
     */
    @ColumnInfo(name = "create_time", defaultValue = "CURRENT_TIMESTAMP")
    public String createTime;
    @ColumnInfo(name = "update_time", defaultValue = "CURRENT_TIMESTAMP")
    public String updateTime;
}
