// Stand-in for the game's PostChain: only what tunes_n_tomes calls.
package net.minecraft.client.renderer;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

import com.mojang.blaze3d.pipeline.RenderTarget;

import net.minecraft.client.renderer.texture.TextureManager;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.packs.resources.ResourceManager;

// Keeps its uniforms, size and process count; draws nothing.
public class PostChain implements AutoCloseable {
    public static PostChain last;
    public final ResourceLocation location;
    private final Map<String, Float> uniforms = new HashMap<>();
    public int width, height, processCount;
    public boolean closed;

    public PostChain(TextureManager textureManager, ResourceManager resourceManager, RenderTarget target,
                     ResourceLocation location) throws IOException {
        // Reads no shader file, so the declared IOException never comes; the game's constructor
        // loads the chain and throws on a bad file.
        this.location = location;
        last = this;
    }

    public void setUniform(String name, float value) {
        uniforms.put(name, value);
    }

    public Float getUniform(String name) {
        return uniforms.get(name);
    }

    public void process(float partialTick) {
        processCount++;
    }

    public void resize(int width, int height) {
        this.width = width;
        this.height = height;
    }

    @Override
    public void close() {
        closed = true;
    }
}
