// Stand-in for the game's BlockHitResult: only what tunes_n_tomes calls. There are no blocks, so it is always a miss.
package net.minecraft.world.phys;

public class BlockHitResult extends HitResult {
    public BlockHitResult(Vec3 location) {
        super(location);
    }

    @Override
    public Type getType() {
        return Type.MISS;
    }
}
