package o

import androidx.databinding.BaseObservable
import support.StaffFields

/** The staff form as its screen binds it: the fields and the error (a string id) under each text field. */
class StaffFormState(@JvmField val fields: StaffFields = StaffFields()) : BaseObservable() {

    @JvmField val errors = Errors()

    class Errors {
        @JvmField var namesError: Int? = null
        @JvmField var lastNamesError: Int? = null
        @JvmField var emailError: Int? = null
        @JvmField var idNumberError: Int? = null
    }
}
