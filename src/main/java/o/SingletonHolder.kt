package o

object SingletonHolder
