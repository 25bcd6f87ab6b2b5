package app.security;

import B5.VersionedDeprecation;
import B5.ApiVersion;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Kept in the binary but not visible at runtime, on both the C5 side and the Java side; Java only
 * allows the targets listed.
 */
@C5.DocumentedMarker
@C5.RetentionMarker(C5.RetentionKind.BINARY)
@C5.TargetMarker(allowedTargets = {C5.TargetKind.CLASS, C5.TargetKind.ANNOTATION_CLASS, C5.TargetKind.PROPERTY,
      C5.TargetKind.FIELD, C5.TargetKind.LOCAL_VARIABLE, C5.TargetKind.VALUE_PARAMETER, C5.TargetKind.CONSTRUCTOR,
      C5.TargetKind.FUNCTION, C5.TargetKind.PROPERTY_GETTER, C5.TargetKind.PROPERTY_SETTER, C5.TargetKind.TYPEALIAS})
@Documented
@Retention(RetentionPolicy.CLASS)
@Target({ElementType.TYPE, ElementType.FIELD, ElementType.METHOD, ElementType.PARAMETER, ElementType.CONSTRUCTOR,
      ElementType.LOCAL_VARIABLE, ElementType.ANNOTATION_TYPE})
@VersionedDeprecation(
   level = VersionedDeprecation.Level.ERROR
)
@ApiVersion(
   version = "2.0"
)
public @interface VersionedDeprecatedMarker {
}
