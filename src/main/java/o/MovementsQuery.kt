package o

/** The key under which MovementsViewModel keeps a movements request's pages and lists. */
class MovementsQuery
