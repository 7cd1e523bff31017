// Stand-in for MineTweaker 3's minetweaker.util.IEventHandler (stubs/, never packaged into the mod).
package minetweaker.util;

/** A listener for one kind of MineTweaker event. */
public interface IEventHandler<T> {
    void handle(T event);
}
