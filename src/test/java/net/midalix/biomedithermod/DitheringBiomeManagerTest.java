/*
 * Builds a surface over a source that is desert where x < 0 and plains elsewhere, checks that it
 * is dithered, and checks that a same-seed copy reproduces its first row.
 */
package net.midalix.biomedithermod;

import static org.junit.Assert.*;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Holder;
import net.minecraft.world.level.biome.Biome;
import net.minecraft.world.level.biome.BiomeManager;
import net.minecraft.world.level.levelgen.material.MaterialSystem;
import org.junit.Test;

public class DitheringBiomeManagerTest {
    private final BiomeManager.NoiseBiomeSource source = (x, y, z) -> new Holder<>(new Biome(x < 0 ? "desert" : "plains"));

    @Test
    public void surfaceIsDitheredAndCopiesKeepTheOffsets() {
        String map = new MaterialSystem().buildSurface(new BiomeManager(source, 42), -8, 0);
        // With offsets of at most 2, columns -8..-3 always sample desert and columns 2..7 always
        // sample plains, so only columns -2..1 may mix.
        assertTrue(map, map.matches("(dddddd[dp]{4}pppppp\n){16}"));
        // An undithered row reads eight d then eight p, which still fits the pattern, so only a pd
        // pair shows that dithering happened.
        assertTrue(map, map.contains("pd"));
        BiomeManager copy = new DitheringBiomeManager(null, 42).withDifferentSource(source);
        for (int x = -8; x < 8; x++) {
            // Index x + 8 falls in row z = 0, which buildSurface also sampled at y = 64.
            assertEquals(map.charAt(x + 8), copy.getBiome(new BlockPos(x, 64, 0)).value().name().charAt(0));
        }
    }
}
