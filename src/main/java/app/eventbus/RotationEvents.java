/*
 * Singleton event type carrying Rotation, an immutable pair of a float rotation and an int
 * position with value equality and a readable toString. The fields are final, so changed values
 * are made with copy or copy$default rather than by mutation.
 */
package app.eventbus;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class RotationEvents extends FlowEvent<RotationEvents.Rotation> {
    @NotNull
    public static final RotationEvents INSTANCE = new RotationEvents();

    public static final class Rotation {
        public final float rotation;
        public final int position;

        public Rotation(float rotation, int position) {
            this.rotation = rotation;
            this.position = position;
        }

        public final float component1() {
            return this.rotation;
        }

        public final int component2() {
            return this.position;
        }

        @NotNull
        public final Rotation copy(float rotation, int position) {
            return new Rotation(rotation, position);
        }

        // bit 0 of the mask keeps the current rotation, bit 1 the current position
        public static Rotation copy$default(Rotation event, float rotation, int position, int mask, Object marker) {
            // Example: with an event of (1.5f, 3), copy$default(event, 0f, 7, 2, null) keeps
            // position 3 and takes rotation 0.0, giving (0.0, 3); mask 3 returns an equal copy.
            return event.copy((mask & 1) != 0 ? event.rotation : rotation, (mask & 2) != 0 ? event.position : position);
        }

        public final int getPosition() {
            return this.position;
        }

        public final float getRotation() {
            return this.rotation;
        }

        @Override
        @NotNull
        public String toString() {
            // Produces text such as Event(rotation=1.5, pos=3); the position label is abbreviated.
            String rotationText = String.valueOf(this.rotation);
            StringBuilder sb = new StringBuilder();
            sb.append("Event").append("(");
            sb.append("rotation=");
            sb.append(rotationText).append(", ");
            String positionText = String.valueOf(this.position);
            sb.append("pos=").append(positionText).append(")");
            return sb.toString();
        }

        @Override
        public int hashCode() {
            // Example: rotation 0.0f hashes to 0, so Rotation(0f, 3) hashes to 31 * 0 + 3 = 3.
            int result = Float.hashCode(this.rotation);
            result = 31 * result + Integer.hashCode(this.position);
            return result;
        }

        @Override
        public boolean equals(@Nullable Object other) {
            if (this == other) {
                return true;
            }
            if (!(other instanceof Rotation)) {
                return false;
            }
            Rotation event = (Rotation) other;
            // Float.compare rather than == makes NaN equal to NaN and tells 0.0f apart from -0.0f,
            // which matches Float.hashCode, so equal objects hash alike.
            if (Float.compare(this.rotation, event.rotation) != 0) {
                return false;
            }
            return this.position == event.position;
        }
    }
}
