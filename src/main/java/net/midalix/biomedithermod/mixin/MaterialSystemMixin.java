/*
 * At the start of each MaterialSystem.buildSurface call, swaps its first BiomeManager variable for
 * a dithering manager built from the same noise source and seed, so surface building samples
 * biomes at jittered positions.
 */
package net.midalix.biomedithermod.mixin;

import net.minecraft.world.level.biome.BiomeManager;
import net.minecraft.world.level.levelgen.material.MaterialSystem;
import net.midalix.biomedithermod.DitheringBiomeManager;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.ModifyVariable;

@Mixin(MaterialSystem.class)
public class MaterialSystemMixin {
    @ModifyVariable(method = "buildSurface", at = @At("HEAD"),
            ordinal = 0)
    private BiomeManager injectDitheringBiomeAccess(BiomeManager biomeManager) {
        var biomeManagerAccessor = (BiomeManagerAccessor) biomeManager;
        // Reusing the incoming seed ties the offsets to that seed, and the incoming manager itself
        // is not used afterwards.
        return new DitheringBiomeManager(biomeManagerAccessor.getNoiseBiomeSource(), biomeManagerAccessor.getBiomeZoomSeed());
    }
}
