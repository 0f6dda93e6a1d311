// Stand-in for Firebase Installations' PersistedInstallation.RegistrationStatus (library code not served here): only the members this app calls.
package persist

enum class RegistrationStatus {
    ATTEMPT_MIGRATION,
    NOT_GENERATED,
    UNREGISTERED,
    REGISTERED,
    REGISTER_ERROR
}
