package o

/**
 * The output sink that StreamFactory.createSink opens.
 */
class OutputSink2
