/*
 * Supplies RandomProvider with the calling thread's ThreadLocalRandom, which Kotlin's Intrinsics
 * checks is non-null before returning it.
 */
package randomsource;

import java.util.Random;
import java.util.concurrent.ThreadLocalRandom;

import kotlin.jvm.internal.Intrinsics;
import random.RandomProvider;

public final class ThreadLocalRandomProvider extends RandomProvider {
    @Override
    public Random createRandom() {
        Random current = ThreadLocalRandom.current();
        Intrinsics.checkNotNullExpressionValue(current, "current()");
        return current;
    }
}
