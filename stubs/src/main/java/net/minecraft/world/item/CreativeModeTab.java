// Stand-in for the game's CreativeModeTab: only what tunes_n_tomes calls.
package net.minecraft.world.item;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Supplier;

import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;

public class CreativeModeTab {
    private final Component displayName;
    private final Supplier<ItemStack> icon;
    private final DisplayItemsGenerator generator;
    private final List<ResourceLocation> tabsBefore;
    private final List<ItemStack> displayItems = new ArrayList<>();

    private CreativeModeTab(Builder b) {
        displayName = b.title;
        icon = b.icon;
        generator = b.generator;
        tabsBefore = b.tabsBefore;
    }

    public static Builder builder() {
        return new Builder();
    }

    // Runs the display-items generator anew.
    public void buildContents(ItemDisplayParameters parameters) {
        displayItems.clear();
        // Duplicate stacks are simply kept here; the game throws IllegalStateException when the
        // same stack is added to a tab twice, and NeoForge also lets other code add entries
        // through BuildCreativeModeTabContentsEvent.
        generator.accept(parameters, stack -> displayItems.add(stack));
    }

    public List<ItemStack> getDisplayItems() { return displayItems; }

    public record ItemDisplayParameters() {
    }

    public interface Output {
        void accept(ItemStack stack);

        default void accept(ItemLike item) {
            accept(new ItemStack(item));
        }
    }

    public interface DisplayItemsGenerator {
        void accept(ItemDisplayParameters parameters, Output output);
    }

    public static class Builder {
        private Component title;
        private Supplier<ItemStack> icon = () -> ItemStack.EMPTY;
        private DisplayItemsGenerator generator = (p, o) -> {};
        private List<ResourceLocation> tabsBefore = List.of();

        public Builder title(Component title) { this.title = title; return this; }
        public Builder icon(Supplier<ItemStack> icon) { this.icon = icon; return this; }
        public Builder displayItems(DisplayItemsGenerator generator) { this.generator = generator; return this; }
        public Builder withTabsBefore(ResourceLocation... tabs) { this.tabsBefore = List.of(tabs); return this; }
        public CreativeModeTab build() { return new CreativeModeTab(this); }
    }
}
