// Stand-in for the vendored RxBus (thirdparty.hwangjr.rxbus): marks a method that receives the events
// posted under its tags, on the thread it names.
package thirdparty.hwangjr.rxbus.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

import thirdparty.hwangjr.rxbus.thread.EventThread;

@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.METHOD)
public @interface Subscribe {
    Tag[] tags() default {};

    EventThread thread() default EventThread.MAIN_THREAD;
}
