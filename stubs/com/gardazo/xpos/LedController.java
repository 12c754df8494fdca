package com.gardazo.xpos;

/**
 * Stand-in for the QPOS SDK's LED controller: it keeps the state of the reader's four LEDs (the
 * reader itself is not reachable from this host).
 */
public class LedController {

    public final Leds leds = new Leds();

    public static class Leds {
        private boolean blue;
        private boolean yellow;
        private boolean green;
        private boolean red;

        public void showBlue(boolean show) { blue = show; }
        public void showYellow(boolean show) { yellow = show; }
        public void showGreen(boolean show) { green = show; }
        public void showRed(boolean show) { red = show; }
        public boolean isBlueLedShow() { return blue; }
        public boolean isYellowLedShow() { return yellow; }
        public boolean isGreenLedShow() { return green; }
        public boolean isRedLedShow() { return red; }
        public boolean isAllLedShow() { return blue && yellow && green && red; }
        public boolean isAllLedHide() { return !blue && !yellow && !green && !red; }
    }
}
