/*
 * Holds one selectable color swatch: a fill color, a stroke color, a text color, a display name, a
 * numeric id and a selection flag. genData builds a fixed set of five entries from three parallel
 * color arrays, and every item starts unselected. Setters store null as given, but each string
 * getter returns an empty string for null, so callers need no null checks.
 */
package com.prilarex.xinmei.merchant.ui.workbench.view.staff.model;

import java.util.ArrayList;
import java.util.List;

public class ColorItem {

  private String color;
  private int colorId;
  private String name;
  private boolean selected;
  private String strokeColor;
  private String textColor;

  public ColorItem(int colorId, String color, String strokeColor, String textColor, String name,
      boolean selected) {
    this.colorId = colorId;
    this.color = color;
    this.textColor = textColor;
    this.strokeColor = strokeColor;
    this.name = name;
    this.selected = selected;
  }

  // The arrays are read from index 1 to 5, matching the color ids.
  public static List<ColorItem> genData(String[] colors, String[] strokeColors,
      String[] textColors) {
    List<ColorItem> colorItems = new ArrayList<>();
    // Five passes run, and pass i yields color id i + 1, so the ids run from 1 to 5. Index 0 of
    // each array is never read, and each array needs at least six entries or the lookup throws
    // ArrayIndexOutOfBoundsException.
    for (int i = 0; i < 5; i++) {
      // This initial name is kept only for i = 0, which reaches the empty default branch; cases 1
      // to 4 replace it with their own name.
      String itemName = "绿色";
      switch (i) {
        case 1:
          itemName = "蓝色";
          break;
        case 2:
          itemName = "黄色";
          break;
        case 3:
          itemName = "橙色";
          break;
        case 4:
          itemName = "红色";
          break;
        default:
      }

      ColorItem colorItem = new ColorItem(i + 1, colors[i + 1], strokeColors[i + 1],
          textColors[i + 1], itemName, false);
      colorItems.add(colorItem);
    }
    return colorItems;
  }

  public String getColor() {
    return color == null ? "" : color;
  }

  public int getColorId() {
    return colorId;
  }

  public String getName() {
    return name == null ? "" : name;
  }

  public String getStrokeColor() {
    return strokeColor == null ? "" : strokeColor;
  }

  public String getTextColor() {
    return textColor == null ? "" : textColor;
  }

  public boolean isSelected() {
    return selected;
  }

  public void setColor(String color) {
    this.color = color;
  }

  public void setColorId(int colorId) {
    this.colorId = colorId;
  }

  public void setName(String name) {
    this.name = name;
  }

  public void setSelected(boolean selected) {
    this.selected = selected;
  }

  public void setStrokeColor(String strokeColor) {
    this.strokeColor = strokeColor;
  }

  public void setTextColor(String textColor) {
    this.textColor = textColor;
  }
}
