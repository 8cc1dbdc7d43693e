package app.util.pool;

import android.util.Log;

import androidx.core.util.Pools;

import java.util.ArrayList;
import java.util.List;

/**
 * Provides pools that create new instances through a {@link Factory} and reset released instances through a
 * {@link Resetter}.
 */
public final class FactoryPools {
  /**
   * A single shared instance. createPool casts it to any element type, which works because it
   * never touches the object.
   */
  public static final Resetter<Object> NOOP_RESETTER = new NoOpResetter();


  /**
   * Interface for resetting instances before they are returned to the pool.
   *
   * @param <T> The type of instance to be reset.
   */
  public static interface Resetter<T> {

    /**
     * Reset the given instance.
     *
     * @param object The instance.
     */
    void reset(T object);
  }

  private static final String TAG = "FactoryPools";

  /**
   * Returns a pool backed by a {@link Pools.SynchronizedPool} of the given size that does not reset released instances.
   *
   * @param size    The maximum number of instances to allow to be cached.
   * @param factory The factory to use to create new instances when there are none left in the pool.
   * @param <T>     The type of object that will be pooled.
   */
  @SuppressWarnings("unchecked")
  public static <T extends Poolable> Pools.Pool<T> createPool(
      int size, Factory<T> factory) {
    Pools.Pool<T> pool = new Pools.SynchronizedPool(size);
    // A direct cast from Resetter<Object> to Resetter<T> does not compile. Going through the
    // wildcard makes the cast legal.
    Resetter<T> resetter = (Resetter<T>) (Resetter<?>) NOOP_RESETTER;
    return buildPool(pool, factory, resetter);
  }

  /**
   * Wraps the given pool so that the given factory produces new instances when the pool is empty and the given
   * resetter resets instances before they are released to the pool.
   *
   * @param instancePool    The pool to use to store instances
   * @param factory         The factory to create new instances when the pool is empty
   * @param resetInBackgroundResetter The resetter to reset returned instances
   * @param <T>             The type of object the pool will store.
   */
  public static <T> Pools.Pool<T> buildPool(Pools.Pool<T> instancePool,
      Factory<T> factory, Resetter<T> resetInBackgroundResetter) {
    // Every pool made here hands out factory-made instances when empty and resets instances on
    // release.
    return new FactoryPool<T>(instancePool, factory, resetInBackgroundResetter);
  }

  /**
   * Interface for creating new instances for a pool.
   *
   * @param <T> The type of instance that will be created
   */
  public static interface Factory<T> {
    /**
     * Create a new instance.
     */
    T create();
  }

  /**
   * A pool that delegates to a pool and a factory to generate new instances and a {@link Resetter} to reset returned
   * instances. {@link Poolable} instances are flagged as released or acquired.
   *
   * @param <T> The type of data the pool will store.
   */
  private static final class FactoryPool<T> implements Pools.Pool<T> {
    /**
     * The backing pool that stores released instances. This wrapper only adds creation, state
     * flags and resetting.
     */
    public final Pools.Pool<T> pool;
    public final Factory<T> factory;
    public final Resetter<T> resetter;


    public FactoryPool(Pools.Pool<T> pool, Factory<T> factory,
        Resetter<T> resettingInBackgroundResetter) {
      this.pool = pool;
      this.factory = factory;
      this.resetter = resettingInBackgroundResetter;
    }

    @Override
    public T acquire() {
      // A null result means the backing pool had nothing, so a new instance is made.
      T result = pool.acquire();
      if (result == null) {
        result = factory.create();
        if (Log.isLoggable(TAG, Log.VERBOSE)) {
          Log.v(TAG, "Created new " + result.getClass());
        }
      }
      // getPoolState() must return a StateVerifier.DefaultStateVerifier, or this cast throws
      // ClassCastException.
      if (result instanceof Poolable) {
        ((StateVerifier.DefaultStateVerifier) ((Poolable) result).getPoolState()).isReleased = false;
      }
      return result;
    }

    @Override
    public boolean release(T instance) {
      // The instance is flagged as released before it is reset and offered back.
      if (instance instanceof Poolable) {
        ((StateVerifier.DefaultStateVerifier) ((Poolable) instance).getPoolState()).isReleased = true;
      }
      // The reset runs whether or not the backing pool accepts the instance.
      resetter.reset(instance);
      // Passes through the backing pool's result unchanged.
      return pool.release(instance);
    }

  }

  /**
   * Each call gives a new, empty ArrayList.
   */
  private static final class ListFactory<T> implements Factory<List<T>> {
    @Override
    public List<T> create() {
      return new ArrayList<T>();
    }
  }

  /**
   * Lists are cleared on release, so a list taken from the pool starts empty.
   */
  private static final class ListResetter<T> implements Resetter<List<T>> {
    @Override
    public void reset(List<T> list) {
      list.clear();
    }
  }

  /**
   * Builds a pool of lists from ListFactory and ListResetter.
   */
  public static <T> Pools.Pool<List<T>> poolsForList() {
    FactoryPools.Factory<List<T>> factory = new FactoryPools.ListFactory<T>();
    FactoryPools.Resetter<List<T>> resetter = new FactoryPools.ListResetter<T>();
    Pools.Pool<List<T>> pool = new Pools.SynchronizedPool(20);
    return FactoryPools.buildPool(pool, factory, resetter);
  }

  /**
   * A no-op {@link Resetter}.
   *
   * @param <T> The type of object that does not need to be reset.
   */
  private static class NoOpResetter<T> implements Resetter<T> {
    @Override
    public void reset(T object) {
      //Do nothing.
    }
  }

  /**
   * An interface that can be implemented by the contents of a {@link FactoryPool} to allow
   * the pool to track the state of pooled instances.
   */
  public interface Poolable {

    /** Returns the {@link StateVerifier} for this instance. */
    StateVerifier getPoolState();
  }
}
