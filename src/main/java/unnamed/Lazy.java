/*
 * Caches the first non-null result of the wrapped supplier.
 */
package unnamed;

import java.util.function.Supplier;

import lombok.RequiredArgsConstructor;

@RequiredArgsConstructor
public class Lazy<T> implements Supplier<T> {

    private final Supplier<T> supplier;
    private T value;

    @Override
    public T get() {
        // Null results aren't stored, so the supplier reruns until it returns non-null.
        if (value == null) value = supplier.get();
        return value;
    }
}
