// Stand-in for the Bukkit server API, written for this plug-in's calls; not the real API.
package org.bukkit.inventory;

import java.util.HashMap;
import java.util.Map;

import org.bukkit.Material;

public class ShapedRecipe {

    private final ItemStack result;
    private final Map<Character, Material> ingredients = new HashMap<>();
    private String[] shape;

    public ShapedRecipe(ItemStack result) {
        this.result = result;
    }

    public ItemStack getResult() {
        return result;
    }

    public void shape(String... shape) {
        this.shape = shape;
    }

    public void setIngredient(char key, Material ingredient) {
        ingredients.put(key, ingredient);
    }

    /** A 3x3 grid, row by row, matches when each cell holds its ingredient; a cell with none is AIR. */
    public boolean matches(Material[] grid) {
        for (int cell = 0; cell < 9; cell++) {
            String row = cell / 3 < shape.length ? shape[cell / 3] : "";
            Material wanted = cell % 3 < row.length() ? ingredients.getOrDefault(row.charAt(cell % 3), Material.AIR) : Material.AIR;
            if (grid[cell] != wanted) {
                return false;
            }
        }
        return true;
    }
}
