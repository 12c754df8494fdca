package common

/** What the splash screen gets from Koin. */
interface SplashDependency
