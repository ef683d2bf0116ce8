package com.mellenex.support;

import androidx.room.Entity;
import androidx.room.PrimaryKey;

/**
 * One photo in the recycle bin: the file now lies at recycleBinPath and is restored to
 * originPath. deleteTime is when it was moved in; entries older than seven days are purged.
 */
@Entity(tableName = "RecyclerBin")
public class RecycleBinEntity {
    @PrimaryKey(autoGenerate = true)
    public int id;
    public String originPath;
    public String recycleBinPath;
    public String originName;
    public long deleteTime;
    public boolean isSelected;
    public long fileSize;

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof RecycleBinEntity)) {
            return false;
        }
        RecycleBinEntity other = (RecycleBinEntity) o;
        return id == other.id && android.text.TextUtils.equals(recycleBinPath, other.recycleBinPath);
    }

    @Override
    public int hashCode() {
        return id * 31 + (recycleBinPath == null ? 0 : recycleBinPath.hashCode());
    }
}
