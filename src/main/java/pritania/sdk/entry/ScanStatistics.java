/*
 * Carries the scan time, elapsed time and total count of one scan as a Parcelable.
 */
package pritania.sdk.entry;

import android.os.Parcel;
import android.os.Parcelable;

public class ScanStatistics implements Parcelable {
    public long scanTime;
    public long elapsedTime;
    public long totalCount;

    @Override
    public final int describeContents() {
        return 0;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int i) {
        parcel.writeLong(this.scanTime);
        parcel.writeLong(this.elapsedTime);
        parcel.writeLong(this.totalCount);
    }

    public static final Parcelable.Creator<ScanStatistics> CREATOR = new Parcelable.Creator() {
        @Override
        public final Object createFromParcel(Parcel parcel) {
            return new ScanStatistics(parcel);
        }

        @Override
        public final Object[] newArray(int i) {
            return new ScanStatistics[i];
        }
    };

    public ScanStatistics(Parcel parcel) {
        this.scanTime = parcel.readLong();
        this.elapsedTime = parcel.readLong();
        this.totalCount = parcel.readLong();
    }

    public ScanStatistics() {
    }

}
