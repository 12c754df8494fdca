package o

enum class GenderType { Male, Female }
