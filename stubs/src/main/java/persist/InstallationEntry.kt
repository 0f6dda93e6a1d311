// Stand-in for Firebase Installations' PersistedInstallationEntry (library code not served here): only the members this app calls.
package persist

class InstallationEntry {
    @JvmField var fid: String? = null
    @JvmField var status: RegistrationStatus = RegistrationStatus.ATTEMPT_MIGRATION
    @JvmField var authToken: String? = null
    @JvmField var refreshToken: String? = null
    @JvmField var tokenCreationEpochInSecs: Long = 0L
    @JvmField var expiresInSecs: Long = 0L
    @JvmField var fisError: String? = null
}
