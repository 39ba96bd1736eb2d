// Stand-in for the game's MaterialSystem; main is the example.
package net.minecraft.world.level.levelgen.material;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Holder;
import net.minecraft.world.level.biome.Biome;
import net.minecraft.world.level.biome.BiomeManager;

public class MaterialSystem {
    public String buildSurface(BiomeManager biomeManager, int minX, int minZ) {
        StringBuilder map = new StringBuilder();
        for (int z = minZ; z < minZ + 16; z++) {
            for (int x = minX; x < minX + 16; x++) {
                map.append(biomeManager.getBiome(new BlockPos(x, 64, z)).value().name().charAt(0));
            }
            map.append('\n');
        }
        return map.toString();
    }

    public static void main(String[] args) {
        BiomeManager.NoiseBiomeSource source = (x, y, z) -> new Holder<>(new Biome(x < 0 ? "desert" : "plains"));
        System.out.print(new MaterialSystem().buildSurface(new BiomeManager(source, Long.parseLong(args[0])), -8, 0));
    }
}
