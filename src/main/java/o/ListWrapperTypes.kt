package o

/** The types ListWrapper's members name; the tree gives them no members. */
interface BaseWrapper

interface RowMetadata

interface CacheState

interface RowData
