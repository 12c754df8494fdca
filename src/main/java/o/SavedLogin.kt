package o

import com.model.ixvaza.model.MaterialLoginData

/** A login kept for the next start: its login data, which the login screen applies again when the session is still valid. */
class SavedLogin(val loginData: MaterialLoginData)
