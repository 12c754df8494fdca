package o

/**
 * The scheduler settings: the login view model takes the metric of the manual trigger for its
 * states, a checkout session holds the stream it runs on.
 */
class SchedulerHandler {
    class Config {
        class Metric
    }

    class Stream
}
