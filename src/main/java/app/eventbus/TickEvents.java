/*
 * Singleton event type whose payload, Tick, holds one immutable int count and compares, hashes and
 * prints by that value alone; getCount and component1 read the same field.
 */
package app.eventbus;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class TickEvents extends FlowEvent<TickEvents.Tick> {
    /**
     * Shared instance, created once during class initialisation.
     */
    @NotNull
    public static final TickEvents INSTANCE = new TickEvents();

    public static final class Tick {
        public final int count;

        public Tick(int count) {
            this.count = count;
        }

        public final int component1() { return this.count; }

        @NotNull
        public final Tick copy(int count) {
            return new Tick(count);
        }

        // bit 0 of the mask keeps the current count
        public static Tick copy$default(Tick event, int count, int mask, Object marker) {
            // Example: copy$default(new Tick(2), 8, 0, null) yields Tick(8); with mask 1 the
            // result equals the original Tick(2).
            return event.copy((mask & 1) != 0 ? event.count : count);
        }

        public final int getCount() {
            return this.count;
        }

        @Override
        @NotNull
        public String toString() {
            // Output looks like Event(count=8), the same text a Count with that value prints, so
            // the text alone does not reveal which type it came from.
            String value = String.valueOf(this.count);
            StringBuilder sb = new StringBuilder();
            sb.append("Event").append("(");
            sb.append("count=");
            sb.append(value).append(")");
            return sb.toString();
        }

        @Override
        public int hashCode() {
            return Integer.hashCode(this.count);
        }

        @Override
        public boolean equals(@Nullable Object other) {
            if (this == other) {
                return true;
            }
            if (!(other instanceof Tick)) {
                return false;
            }
            return this.count == ((Tick) other).count;
        }
    }
}
