// Stand-in for the vendored RxBus (thirdparty.hwangjr.rxbus): the tag an event is posted under.
package thirdparty.hwangjr.rxbus.annotation;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.RUNTIME)
public @interface Tag {
    String value();
}
