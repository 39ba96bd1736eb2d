package net.midalix.biomedithermod.mixin;

import net.minecraft.world.level.biome.BiomeManager;
import net.minecraft.world.level.biome.BiomeResolver;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.gen.Accessor;

@Mixin(BiomeManager.class)
public interface BiomeManagerAccessor {
    /**
     * Exposes private BiomeManager fields so an equivalent dithering manager can be built from
     * them.
     */
    @Accessor("noiseBiomeSource")
    BiomeResolver getNoiseBiomeSource();
    @Accessor("biomeZoomSeed")
    long getBiomeZoomSeed();
}
