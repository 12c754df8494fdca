package o

/**
 * One brand logo of a TapToPhoneBrandLogoConfiguration's set.
 */
class BrandLogo
