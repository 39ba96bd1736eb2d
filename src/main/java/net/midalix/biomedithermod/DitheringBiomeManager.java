package net.midalix.biomedithermod;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Holder;
import net.minecraft.util.RandomSource;
import net.minecraft.world.level.biome.Biome;
import net.minecraft.world.level.biome.BiomeManager;
import net.minecraft.world.level.levelgen.PositionalRandomFactory;
import net.minecraft.world.level.levelgen.XoroshiroRandomSource;
import net.midalix.biomedithermod.mixin.BiomeManagerAccessor;

public class DitheringBiomeManager extends BiomeManager {

    private final PositionalRandomFactory factory;

    public DitheringBiomeManager(NoiseBiomeSource storage, long seed) {
        super(storage, seed);
        // Seeded only from the world seed, so the same seed and position always yield the same
        // offset.
        // Offsets are derived only from the seed and position, so biome dithering is reproducible
        // across sessions.
        this.factory = new XoroshiroRandomSource(seed).forkPositional();
    }

    @Override
    public BiomeManager withDifferentSource(NoiseBiomeSource storage) {
        // Reuses the zoom seed so the copy over a new source dithers exactly like this one.
        long seed = ((BiomeManagerAccessor) this).getBiomeZoomSeed();
        return new DitheringBiomeManager(storage, seed);
    }

    @Override
    public Holder<Biome> getBiome(BlockPos blockPos) {
        // Sample the biome at a position-seeded random offset of up to 2 blocks on each axis
        RandomSource randomSource = factory.at(blockPos);
        // nextInt(5) - 2 gives -2 through 2; for example, a draw of 0 shifts by -2 and a draw of 4
        // shifts by +2.
        // Each nextInt(5) - 2 yields -2..2 inclusive, and the x, y, z draws happen in that order.
        // Reordering them or changing the bound moves every sampled biome. Because the same
        // position always gives the same source, repeated lookups agree.
        return super.getBiome(blockPos.offset(
                randomSource.nextInt(5) - 2,
                randomSource.nextInt(5) - 2,
                randomSource.nextInt(5) - 2
        ));
    }

}
