package o

/**
 * The page configuration that PagerOptions holds; DefaultPageConfig is the one it starts with.
 */
interface PageConfig
