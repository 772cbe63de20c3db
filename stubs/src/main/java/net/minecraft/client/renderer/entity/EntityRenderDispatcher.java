// Stand-in for the game's EntityRenderDispatcher: only what tunes_n_tomes calls.
package net.minecraft.client.renderer.entity;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.client.player.AbstractClientPlayer;
import net.minecraft.client.renderer.entity.player.PlayerRenderer;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;

public class EntityRenderDispatcher {
    public final Map<EntityType<?>, EntityRenderer<?>> renderers = new HashMap<>();
    public final PlayerRenderer playerRenderer = new PlayerRenderer(new EntityRendererProvider.Context());

    @SuppressWarnings("unchecked")
    public <T extends Entity> EntityRenderer<? super T> getRenderer(T entity) {
        // Every client player gets one renderer; the game chooses by skin model.
        return (EntityRenderer<? super T>) (entity instanceof AbstractClientPlayer ? playerRenderer : renderers.get(entity.getType()));
    }
}
