/*
 * Weak reference whose equality and hash follow its referent. A wrapper compares equal to its raw
 * listener, or to another wrapper of an equal listener, so collections can find or remove wrappers
 * by the listener itself.
 */
package im.crisp.client.internal.serialization;

import java.lang.ref.Reference;
import java.lang.ref.ReferenceQueue;
import java.lang.ref.WeakReference;

public final class WeakListener<T> extends WeakReference<T> {
    public WeakListener(T ref) {
        super(ref);
    }

    public WeakListener(T ref, ReferenceQueue<? super T> queue) {
        super(ref, queue);
    }

    @Override
    public boolean equals(Object obj) {
        return this.get().equals(
                obj instanceof Reference
                        ? ((Reference<?>) obj).get()
                        : obj
        );
    }

    @Override
    public int hashCode() {
        return get().hashCode();
    }
}
