// Stand-in for RongCloud IM SDK io.rong.imlib.MessageTag: a message class's wire name and store flags.
package io.rong.imlib;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.TYPE)
public @interface MessageTag {
    int NONE = 0;
    int ISPERSISTED = 1;
    int ISCOUNTED = 3;

    String value();

    int flag() default NONE;

    Class<? extends io.rong.message.MessageHandler> messageHandler() default io.rong.message.MessageHandler.class;
}
