package o

import java.io.Serializable

class IndicatorSettings : Serializable
