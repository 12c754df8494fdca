package o

import java.io.Serializable

class OptionState(val enabled: Boolean) : Serializable
