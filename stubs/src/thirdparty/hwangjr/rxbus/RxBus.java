// Stand-in for the vendored RxBus (thirdparty.hwangjr.rxbus): one process-wide bus. register() finds the
// @Subscribe methods of an object by reflection; post(tag, event) calls each registered method that
// lists the tag and takes the event's type, on the thread the method names.
package thirdparty.hwangjr.rxbus;

import android.os.Handler;
import android.os.Looper;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import thirdparty.hwangjr.rxbus.annotation.Subscribe;
import thirdparty.hwangjr.rxbus.annotation.Tag;
import thirdparty.hwangjr.rxbus.thread.EventThread;

public class RxBus {
    private static final RxBus BUS = new RxBus();

    private final List<Subscriber> subscribers = new CopyOnWriteArrayList<>();
    private Handler mainHandler;

    public static RxBus get() {
        return BUS;
    }

    /** Registers the @Subscribe methods declared in the object's class. */
    public void register(Object object) {
        register(object, object.getClass());
    }

    /** Registers the @Subscribe methods of the object's class and its superclasses up to {@code upTo}. */
    public void register(Object object, Class<?> upTo) {
        for (Class<?> c = object.getClass(); c != null; c = c.getSuperclass()) {
            for (Method method : c.getDeclaredMethods()) {
                Subscribe subscribe = method.getAnnotation(Subscribe.class);
                if (subscribe == null || method.getParameterTypes().length != 1 || find(object, method) != null) {
                    continue;
                }
                method.setAccessible(true);
                subscribers.add(new Subscriber(object, method, subscribe));
            }
            if (c == upTo) {
                break;
            }
        }
    }

    /** Removes every method registered for the object; an object that is not registered is ignored. */
    public void unregister(Object object) {
        unregister(object, Object.class);
    }

    /** Removes the object's methods declared in its class and superclasses up to {@code upTo}. */
    public void unregister(Object object, Class<?> upTo) {
        for (Subscriber s : subscribers) {
            if (s.target == object && upTo.isAssignableFrom(s.method.getDeclaringClass())) {
                subscribers.remove(s);
            }
        }
    }

    /** Delivers the event to every registered method that lists the tag and accepts the event. */
    public void post(String tag, Object event) {
        for (Subscriber s : subscribers) {
            if (s.accepts(tag, event)) {
                deliver(s, event);
            }
        }
    }

    private Subscriber find(Object target, Method method) {
        for (Subscriber s : subscribers) {
            if (s.target == target && s.method.equals(method)) {
                return s;
            }
        }
        return null;
    }

    private void deliver(final Subscriber s, final Object event) {
        if (s.thread == EventThread.MAIN_THREAD && Looper.myLooper() != Looper.getMainLooper()) {
            synchronized (this) {
                if (mainHandler == null) {
                    mainHandler = new Handler(Looper.getMainLooper());
                }
            }
            mainHandler.post(new Runnable() {
                @Override
                public void run() {
                    // it may have been unregistered while the event waited for the main thread
                    if (subscribers.contains(s)) {
                        s.invoke(event);
                    }
                }
            });
        } else {
            s.invoke(event);
        }
    }

    private static final class Subscriber {
        final Object target;
        final Method method;
        final String[] tags;
        final EventThread thread;

        Subscriber(Object target, Method method, Subscribe subscribe) {
            this.target = target;
            this.method = method;
            Tag[] t = subscribe.tags();
            this.tags = new String[t.length];
            for (int i = 0; i < t.length; i++) {
                tags[i] = t[i].value();
            }
            this.thread = subscribe.thread();
        }

        boolean accepts(String tag, Object event) {
            boolean tagged = false;
            for (String t : tags) {
                tagged |= t.equals(tag);
            }
            return tagged && (event == null || method.getParameterTypes()[0].isInstance(event));
        }

        void invoke(Object event) {
            try {
                method.invoke(target, event);
            } catch (InvocationTargetException e) {
                Throwable cause = e.getCause();
                if (cause instanceof RuntimeException) {
                    throw (RuntimeException) cause;
                }
                if (cause instanceof Error) {
                    throw (Error) cause;
                }
                throw new RuntimeException(cause);
            } catch (IllegalAccessException e) {
                throw new IllegalStateException(e);
            }
        }
    }
}
