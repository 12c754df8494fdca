package o

import java.io.Serializable

class OptionHolder(val state: OptionState) : Serializable
