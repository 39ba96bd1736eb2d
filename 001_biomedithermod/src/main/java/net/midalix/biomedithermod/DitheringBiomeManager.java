package net.midalix.biomedithermod;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Holder;
import net.minecraft.util.RandomSource;
import net.minecraft.world.level.biome.Biome;
import net.minecraft.world.level.biome.BiomeManager;
import net.minecraft.world.level.biome.BiomeResolver;
import net.minecraft.world.level.levelgen.PositionalRandomFactory;
import net.minecraft.world.level.levelgen.XoroshiroRandomSource;
import net.midalix.biomedithermod.mixin.BiomeManagerAccessor;

public class DitheringBiomeManager extends BiomeManager {

    private final PositionalRandomFactory factory;

    public DitheringBiomeManager(BiomeResolver biomeResolver, long seed) {
        super(biomeResolver, seed);
        // Seeded only from the world seed, so the same seed and position always yield the same
        // offset.
        this.factory = (new XoroshiroRandomSource(seed)).forkPositional();
    }

    @Override
    public BiomeManager withDifferentSource(BiomeResolver biomeResolver) {
        // Reuses the zoom seed so the copy over a new source dithers exactly like this one.
        long seed = ((BiomeManagerAccessor) this).getBiomeZoomSeed();
        return new DitheringBiomeManager(biomeResolver, seed);
    }

    @Override
    public Holder<Biome> getBiome(BlockPos blockPos) {
        // Sample the biome at a position-seeded random offset of up to 2 blocks on each axis
        RandomSource randomSource = factory.at(blockPos);
        // nextInt(5) - 2 gives -2 through 2; for example, a draw of 0 shifts by -2 and a draw of 4
        // shifts by +2.
        return super.getBiome(blockPos.offset(
                randomSource.nextInt(5) - 2,
                randomSource.nextInt(5) - 2,
                randomSource.nextInt(5) - 2
        ));
    }

}
