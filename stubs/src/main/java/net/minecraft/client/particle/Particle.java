// Stand-in for the game's Particle: only what tunes_n_tomes calls.
package net.minecraft.client.particle;

import net.minecraft.client.multiplayer.ClientLevel;

public abstract class Particle {
    protected double xd, yd, zd;
    protected int lifetime;
    protected float gravity;

    protected Particle(ClientLevel level, double x, double y, double z) {
    }

    public abstract ParticleRenderType getRenderType();
}
