/*
 * Subclass of OnBoardingBiometricHardwareNavigationCompanion adding only a public no-argument
 * constructor.
 */
package o;

class getLoggersWiringModule extends OnBoardingBiometricHardwareNavigationCompanion {
    public getLoggersWiringModule() {
    }
}
