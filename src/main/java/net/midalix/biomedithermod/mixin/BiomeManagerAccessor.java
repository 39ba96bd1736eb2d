/*
 * Exposes BiomeManager's noise biome source and biome zoom seed as getters, so another manager can
 * be rebuilt from an existing one's source and seed.
 */
package net.midalix.biomedithermod.mixin;

import net.minecraft.world.level.biome.BiomeManager;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.gen.Accessor;

@Mixin(BiomeManager.class)
public interface BiomeManagerAccessor {
    @Accessor("noiseBiomeSource")
    BiomeManager.NoiseBiomeSource getNoiseBiomeSource();
    @Accessor("biomeZoomSeed")
    long getBiomeZoomSeed();
}
