/*
 * Base type whose only shown subclass keeps a public released flag that callers set and read.
 */
package app.util.pool;

/**
 * The pool state that a {@link FactoryPools.Poolable} carries: whether it is back in its pool.
 */
public abstract class StateVerifier {

    public static class DefaultStateVerifier extends StateVerifier {
        public boolean isReleased;
    }
}
