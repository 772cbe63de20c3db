// Stand-in for the game's Item: only what tunes_n_tomes calls.
package net.minecraft.world.item;

/**
 * Keeps the Properties object itself, where the game's Item turns it into item components.
 */
public class Item implements ItemLike {
    private final Properties properties;

    public Item(Properties properties) {
        this.properties = properties;
    }

    public Properties properties() {
        return properties;
    }

    @Override
    public Item asItem() {
        return this;
    }

    public static class Properties {
        public int maxStackSize = 64;
        public Rarity rarity = Rarity.COMMON;
        public net.minecraft.world.item.component.ItemAttributeModifiers attributeModifiers;

        public Properties stacksTo(int size) {
            maxStackSize = size;
            return this;
        }

        public Properties rarity(Rarity rarity) {
            this.rarity = rarity;
            return this;
        }

        public Properties attributes(net.minecraft.world.item.component.ItemAttributeModifiers modifiers) {
            attributeModifiers = modifiers;
            return this;
        }
    }
}
