// Stand-in for the game's XoroshiroRandomSource.
package net.minecraft.world.level.levelgen;

import java.util.random.*;
import net.minecraft.util.RandomSource;

public class XoroshiroRandomSource implements RandomSource {
    private final RandomGenerator random;

    public XoroshiroRandomSource(long seed) {
        random = RandomGeneratorFactory.of("Xoroshiro128PlusPlus").create(seed);
    }

    public int nextInt(int bound) {
        return random.nextInt(bound);
    }

    public PositionalRandomFactory forkPositional() {
        long seed = random.nextLong();
        // Keyed on the record's hashCode here, not on the game's coordinate hash.
        return pos -> new XoroshiroRandomSource(seed ^ pos.hashCode());
    }
}
