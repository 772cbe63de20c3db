package net.fentarel.tunes_n_tomes.util;

import net.minecraft.core.particles.ParticleOptions;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.util.RandomSource;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.Vec3;

public class CylinderParticleManager {
    public enum ParticleDirection {
        UPWARD
    }

    /**
     * Server only: sends count particles at random points of an upright cylinder (radius, height)
     * standing on pos, each moving in the direction at the speed.
     */
    public static void spawnParticlesAtBlockPos(Level level, Vec3 pos, int count, ParticleOptions particle,
                                                ParticleDirection direction, double speed, double radius, double height) {
        if (!(level instanceof ServerLevel serverLevel)) return;
        RandomSource random = level.getRandom();
        Vec3 motion = switch (direction) {
            case UPWARD -> new Vec3(0, 1, 0);
        };
        for (int i = 0; i < count; i++) {
            double angle = random.nextDouble() * Math.PI * 2;
            double r = radius * Math.sqrt(random.nextDouble());
            // A count of 0 makes the offsets a motion vector scaled by speed.
            serverLevel.sendParticles(particle, pos.x + Math.cos(angle) * r, pos.y + random.nextDouble() * height,
                    pos.z + Math.sin(angle) * r, 0, motion.x, motion.y, motion.z, speed);
        }
    }
}
