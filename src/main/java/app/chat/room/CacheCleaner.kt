package app.chat.room

import com.blankj.utilcode.util.CleanUtils

/**
 * Empties the app's cache folders (internal and external). Called when the main screen goes away
 * and whenever the login is dropped (log out, account cancelled, login expired), so nothing cached
 * for one account is left for the next.
 */
object CacheCleaner {

    fun clearCaches() {
        CleanUtils.cleanInternalCache()
        CleanUtils.cleanExternalCache()
    }
}
