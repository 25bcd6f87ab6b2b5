/*
 * Deprecated, non-instantiable holder of empty nested annotation types that declare no members,
 * targets or retention.
 */
package app.jdk;

@Deprecated
public final class JdkConstants {
    public JdkConstants() {
        // The constructor is public but throws, so any new JdkConstants() fails with
        // AssertionError.
        throw new AssertionError("JdkConstants should not be instantiated");
    }

    public @interface FontStyle {
    }

    public @interface CursorType {
    }

    public @interface ScrollPolicy {
    }

    public @interface BorderStyle {
    }

    public @interface TextAlignment {
    }

    public @interface ComponentOrientation {
    }

    public @interface ColorSpace {
    }

    public @interface ButtonType {
    }

    public @interface ArrayKind {
    }

    public @interface ModalityType {
    }

    public @interface SocketOption {
    }

    public @interface AlignmentMode {
    }

    public @interface ActionMode {

    }

    public @interface StringSyntax {
    }

    public @interface DataFormat {
    }

    public @interface WindowState {

    }

    public @interface ImageType {

    }

}
