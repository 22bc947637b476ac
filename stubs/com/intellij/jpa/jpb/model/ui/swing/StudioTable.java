// Stand-in for the JPA model library's table.
package com.intellij.jpa.jpb.model.ui.swing;

public class StudioTable {
  public static class ValueWrapper<T> {
    private T value;

    public ValueWrapper(T value) { this.value = value; }

    public T getValue() { return value; }

    public void setValue(T value) { this.value = value; }
  }
}
