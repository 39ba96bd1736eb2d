// Stand-in for the game's BiomeManager.
package net.minecraft.world.level.biome;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Holder;

public class BiomeManager {
    private final NoiseBiomeSource noiseBiomeSource;
    private final long biomeZoomSeed;

    public BiomeManager(NoiseBiomeSource noiseBiomeSource, long biomeZoomSeed) {
        this.noiseBiomeSource = noiseBiomeSource;
        this.biomeZoomSeed = biomeZoomSeed;
    }

    public BiomeManager withDifferentSource(NoiseBiomeSource source) {
        return new BiomeManager(source, biomeZoomSeed);
    }

    /**
     * Uses block coordinates directly, unlike the game's seeded quarter-resolution lookup.
     */
    public Holder<Biome> getBiome(BlockPos pos) {
        return noiseBiomeSource.getNoiseBiome(pos.x(), pos.y(), pos.z());
    }

    public interface NoiseBiomeSource {
        Holder<Biome> getNoiseBiome(int x, int y, int z);
    }
}
