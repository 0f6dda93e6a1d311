/*
 * Seven untyped slots that g() turns into an InstallationEntry, casting each slot to its field's
 * type. j() fills only the status slot. Before g() runs, b must hold a RegistrationStatus and e
 * and f must hold non-null Longs, or the casts throw. The remaining slots may stay null.
 */
package androidx.appcompat.widget

/** Binding of layout_file_category_head, filled field by field (a_4 is the root). */
class m3_2 {
    var a_4: Any? = null
    var b: Any? = null
    var c: Any? = null
    var d: Any? = null
    var e: Any? = null
    var f: Any? = null
    var g: Any? = null

    // Firebase PersistedInstallationEntry.Builder part (VersatileHolder.readInstallation).
    fun j(status: persist.RegistrationStatus) {
        b = status
    }

    // Firebase ComponentContainer part (ArgumentDispatcher.create; library branch: empty).
    fun f(type: app.components.QualifiedType): Any? = null

    fun g(): persist.InstallationEntry = persist.InstallationEntry().also {
        it.fid = a_4 as String?
        it.status = b as persist.RegistrationStatus
        it.authToken = c as String?
        it.refreshToken = d as String?
        it.expiresInSecs = e as Long
        it.tokenCreationEpochInSecs = f as Long
        it.fisError = g as String?
    }
}
