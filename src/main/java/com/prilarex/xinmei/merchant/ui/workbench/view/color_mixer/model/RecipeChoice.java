/*
 * One selectable recipe option in a task's recipeChoiceList. The id and name fall back to an empty
 * string when null, and the choice flag marks the selected option.
 */
package com.prilarex.xinmei.merchant.ui.workbench.view.color_mixer.model;

public class RecipeChoice {
    private String recipeColorId;
    private String recipeName;
    /**
     * A primitive flag, false until setChoice stores true.
     */
    private boolean choice;

    public String getRecipeColorId() {
        return recipeColorId == null ? "" : recipeColorId;
    }

    public String getRecipeName() {
        return recipeName == null ? "" : recipeName;
    }

    public boolean isChoice() {
        return choice;
    }

    public void setChoice(boolean choice) {
        this.choice = choice;
    }

    public void setRecipeColorId(String recipeColorId) {
        this.recipeColorId = recipeColorId;
    }

    public void setRecipeName(String recipeName) {
        this.recipeName = recipeName;
    }
}
