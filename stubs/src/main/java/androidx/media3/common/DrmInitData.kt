// Stand-in for media3's DrmInitData (library code not served here): only the members this app calls.
package androidx.media3.common

open class DrmInitData : android.os.Parcelable {
    override fun describeContents(): Int = 0
    /**
     * Writes nothing, while media3's DrmInitData writes its scheme data.
     */
    override fun writeToParcel(dest: android.os.Parcel, flags: Int) {}
}
