package o

/**
 * The page configuration that PagerOptions starts with.
 */
class DefaultPageConfig : PageConfig
