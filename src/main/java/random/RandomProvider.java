package random;

import java.util.Random;

/**
 * Hands out the Random that its callers should use.
 */
public abstract class RandomProvider {
    /**
     * Each subclass decides whether calls share one Random or get new ones.
     */
    public abstract Random createRandom();
}
