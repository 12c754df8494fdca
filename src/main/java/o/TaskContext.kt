package o

/** The context the login view models are started in (they take it at creation). */
class TaskContext
