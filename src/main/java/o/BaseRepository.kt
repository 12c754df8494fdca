package o

/**
 * The base that ProxyEventListener extends; it adds no members.
 */
interface BaseRepository
