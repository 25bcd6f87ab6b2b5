/*
 * Documented marker annotation with no elements, kept at runtime and allowed on modules, packages,
 * types, methods and constructors.
 */
package app.annotation.meta;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Documented
@Retention(RetentionPolicy.RUNTIME)
@Target({
      ElementType.MODULE,
      ElementType.PACKAGE,
      ElementType.TYPE,
      ElementType.METHOD,
      ElementType.CONSTRUCTOR
})
public @interface ModuleScopeAnnotation {
}
