/*
 * Singleton event type whose payload, Count, is an immutable wrapper around one int with value
 * equality. Senders build a Count, and readers call getCount() or component1(), which return the
 * same field.
 */
package app.eventbus;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * 计数更新事件
 */
public final class CountEvents extends FlowEvent<CountEvents.Count> {
    /**
     * Shared singleton, built once when the class initialises.
     */
    @NotNull
    public static final CountEvents INSTANCE = new CountEvents();

    public static final class Count {
        public final int count;

        public Count(int count) {
            this.count = count;
        }

        public final int component1() { return this.count; }

        @NotNull
        public final Count copy(int count) {
            return new Count(count);
        }

        // bit 0 of the mask keeps the current count
        public static Count copy$default(Count event, int count, int mask, Object marker) {
            // Example: copy$default(new Count(5), 9, 1, null) keeps 5, while mask 0 gives a Count
            // of 9; the marker argument is ignored.
            return event.copy((mask & 1) != 0 ? event.count : count);
        }

        public final int getCount() {
            return this.count;
        }

        @Override
        @NotNull
        public String toString() {
            String value = String.valueOf(this.count);
            StringBuilder sb = new StringBuilder();
            sb.append("Event").append("(");
            sb.append("count=");
            sb.append(value).append(")");
            return sb.toString();
        }

        /**
         * Equal counts always give equal hashes, which keeps hashCode consistent with equals
         * below.
         */
        @Override
        public int hashCode() {
            return Integer.hashCode(this.count);
        }

        @Override
        public boolean equals(@Nullable Object other) {
            if (this == other) {
                return true;
            }
            if (!(other instanceof Count)) {
                return false;
            }
            return this.count == ((Count) other).count;
        }
    }
}
