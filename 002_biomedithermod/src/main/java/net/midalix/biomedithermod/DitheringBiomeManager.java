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

		// Offsets are derived only from the seed and position, so biome dithering is reproducible
		// across sessions.
		this.factory = new XoroshiroRandomSource(seed).forkPositional();
	}

	@Override
	public BiomeManager withDifferentSource(NoiseBiomeSource storage) {
		// Reuses the existing zoom seed, so a manager with a new source keeps the same offsets.
		long seed = ((BiomeManagerAccessor) this).getBiomeZoomSeed();
		return new DitheringBiomeManager(storage, seed);
	}

	@Override
	public Holder<Biome> getBiome(BlockPos pos) {
		// Shift the sampled position by a deterministic per-position offset of -2..2 on each axis
		RandomSource random = factory.at(pos);
		// Each nextInt(5) - 2 yields -2..2 inclusive, and the x, y, z draws happen in that order.
		// Reordering them or changing the bound moves every sampled biome. Because the same
		// position always gives the same source, repeated lookups agree.
		return super.getBiome(pos.offset(random.nextInt(5) - 2, random.nextInt(5) - 2, random.nextInt(5) - 2));
	}
}
