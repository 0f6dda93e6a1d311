// Stand-in for ExoPlayer2's DrmInitData (library code not served here): only the members this app calls.
package com.google.android.exoplayer2.drm

open class DrmInitData : android.os.Parcelable {
    override fun describeContents(): Int = 0
    /**
     * Writes nothing here, while ExoPlayer's DrmInitData parcels its scheme data.
     */
    override fun writeToParcel(dest: android.os.Parcel, flags: Int) {}
}
