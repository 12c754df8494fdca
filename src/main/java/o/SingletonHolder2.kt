package o

object SingletonHolder2
