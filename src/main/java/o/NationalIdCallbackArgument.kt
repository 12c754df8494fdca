package o

/** The value the national id screen's no-op callback (NationalIdFragmentLambda) receives; it reads no member of it. */
class NationalIdCallbackArgument
