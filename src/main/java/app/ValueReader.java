package app;

import java.io.IOException;

public interface ValueReader<T> {

    /**
     * Creates a ValueReader for a specific type.
     *
     * @param <T> The type that will be read by the reader.
     */
    interface Factory<T> {
        /**
         * The default value is handed to each new reader; what it is used for is up to the reader.
         */
        ValueReader<T> create(T defaultValue);

        Class<T> getType();
    }

    /**
     * Reads an instance of type {@code T}
     *
     * @return An instance of type {@code T}.
     * @throws IOException If reading fails.
     */
    T readValue() throws IOException;

    /**
     * Resets the reader's state.
     */
    void reset();

}
