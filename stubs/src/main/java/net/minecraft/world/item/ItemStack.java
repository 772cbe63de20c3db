// Stand-in for the game's ItemStack: only what tunes_n_tomes calls.
package net.minecraft.world.item;

public class ItemStack {
    public static final ItemStack EMPTY = new ItemStack((Item) null);
    private final Item item;

    public ItemStack(ItemLike item) {
        this.item = item == null ? null : item.asItem();
    }

    public Item getItem() { return item; }
    /**
     * There is no count, so only a null item is empty; the game also treats air and a count of
     * zero or less as empty.
     */
    public boolean isEmpty() { return item == null; }
    public boolean is(Item other) { return item == other; }

    @Override
    public String toString() {
        return isEmpty() ? "empty" : item.toString();
    }
}
